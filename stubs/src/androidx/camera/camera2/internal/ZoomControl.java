/*
 * Stand-in for androidx.camera.camera2.internal.ZoomControl of CameraX (camera-camera2), which stays a stand-in though served: no camera device is here (see the README). Only the members the R8-merged app/callbacks/TaskRunner kind 20
 * (submitting a zoom ratio on the camera executor) uses.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;

public final class ZoomControl {
    public boolean active;
    public final ZoomStateImpl zoomState;
    public final ZoomImpl zoomRequester;
    public final Camera2CameraControlImpl cameraController;
    private final MutableLiveData<ZoomState> liveData = new MutableLiveData<>();

    public ZoomControl(Camera2CameraControlImpl cameraController, ZoomStateImpl zoomState, ZoomImpl zoomRequester) {
        this.cameraController = cameraController;
        this.zoomState = zoomState;
        this.zoomRequester = zoomRequester;
    }

    /** Publishes the zoom state (setValue on the main thread, else postValue). */
    public void updateZoomState(ZoomState state) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            liveData.setValue(state);
        } else {
            liveData.postValue(state);
        }
    }

    public MutableLiveData<ZoomState> getZoomStateLiveData() {
        return liveData;
    }

    /** Applies a zoom ratio to the capture request; completes the completer once applied. */
    public interface ZoomImpl {
        void submitRatio(float ratio, CallbackToFutureAdapter.Completer<Void> completer);
    }
}
