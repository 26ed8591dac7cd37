// stand-in for an unidentified library internal that the R8-merged branch 6 of app/callbacks/TaskRunner calls; only the called members
package app.shared;

import app.futures.EntryTarget;

import java.util.Map;

/** Hands one map entry to its target (nothing is handed on for a missing target or entry). */
public class IncludedLayouts {
    public void applyEntry(EntryTarget target, Map.Entry<?, ?> entry) {
        if (target != null && entry != null) {
            target.accept(entry.getKey(), entry.getValue());
        }
    }
}
