// Stand-in for a CameraX camera-core internal (CameraX is served, but no camera device is here: see the README), under the R8 name that
// app/runnables/DispatchRunnable kind 20 uses. Only the members it uses.
// Stands for androidx.camera.core.processing.SurfaceProcessorNode: Z = mOutput, its output edges (null before transform).
package S6;

import L.q_2;

public final class f_2 {
    public q_2 Z;
}
