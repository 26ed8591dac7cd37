// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (CameraX PreviewStreamStateObserver; CameraX is served, but no camera device is here: see the README). Only members used.
package app.preview;

/** Follows the camera state to report whether the preview is streaming. */
public class StreamStateObserver {
    public final Object cameraInfo;
    public final Object streamState;
    public final NewsViewHolder implementation;

    public StreamStateObserver(Object cameraInfo, Object streamState, NewsViewHolder implementation) {
        this.cameraInfo = cameraInfo;
        this.streamState = streamState;
        this.implementation = implementation;
    }
}
