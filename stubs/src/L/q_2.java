// Stand-in for a CameraX camera-core internal (CameraX is served, but no camera device is here: see the README), under the R8 name that app/runnables/DispatchRunnable uses. Only the members it uses.
// Stands for androidx.camera.core.processing.SurfaceProcessorNode.Out: the node's output edges by output config.
package L;

import java.util.HashMap;

public final class q_2 extends HashMap<Object, o_2> {
}
