// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (the reposting of a CameraX PreviewView surface request to the main thread). Only members used.
package app.runnables;

/** Runs a preview surface request again on the main thread. */
public class DeferredCall implements Runnable {
    public final int kind;
    public final Object provider;
    public final Object request;

    public DeferredCall(int kind, Object provider, Object request) {
        this.kind = kind;
        this.provider = provider;
        this.request = request;
    }

    @Override
    public void run() {
        if (provider instanceof app.camera.SurfaceRequestHandler && request instanceof app.camera.SurfaceRequestInfo) {
            ((app.camera.SurfaceRequestHandler) provider).bindPreview((app.camera.SurfaceRequestInfo) request);
        }
    }
}
