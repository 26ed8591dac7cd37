// Stand-in for an unidentified library internal that a branch of the R8-merged app/listeners/RunnableTask uses (CameraX camera2 capture/attach state, a BLE reader); only the members that branch uses.
package app.listeners;

import java.util.HashSet;

/** The pending capture-result conditions; satisfied ones are removed (RunnableTask kind 1). */
public class CaptureResultListeners {
    public Object predicates = new HashSet<CaptureResultPredicate>();
}
