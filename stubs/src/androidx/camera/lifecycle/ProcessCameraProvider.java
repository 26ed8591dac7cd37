/*
 * Stand-in for androidx.camera.lifecycle.ProcessCameraProvider of CameraX (camera-lifecycle), which stays a stand-in though served: no camera device is here (see the README). A plain stand-in: no camera opens, so no frame
 * arrives; the calls succeed so that the screens run.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    /** The process-wide provider (CameraX's sAppInstance); the same instance getInstance hands out. */
    public static final ProcessCameraProvider sAppInstance = INSTANCE;

    /** Guards mCameraXInitializeFuture. */
    public final Object mLock = new Object();

    /** The initialisation of the CameraX instance, made once by the first caller under mLock. */
    public ListenableFuture<?> mCameraXInitializeFuture;

    /** The CameraX instance and application context the provider was set up with (attach). */
    private Object cameraX;
    private Context context;

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /**
     * The resolver step of getOrCreateCameraXInstance: completes the initialisation future with the CameraX instance
     * (no camera service starts here, so it is ready at once) and returns the future's debug label.
     */
    public Object initializeCameraX(Object cameraX, CallbackToFutureAdapter.Completer<Object> completer) {
        synchronized (mLock) {
            completer.set(cameraX);
        }
        return "ProcessCameraProvider-initializeCameraX";
    }

    /** The transform step of getInstance: keeps the CameraX instance and the application context, returns this provider. */
    public ProcessCameraProvider attach(Object cameraX, Context context) {
        this.cameraX = cameraX;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return this;
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase != null && !bound.contains(useCase)) {
                bound.add(useCase);
            }
        }
        return new LocalCamera();
    }

    public boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    public List<UseCase> getBoundUseCases() {
        return Collections.unmodifiableList(new ArrayList<>(bound));
    }

    public void unbind(UseCase... useCases) {
        bound.removeAll(Arrays.asList(useCases));
    }

    public void unbindAll() {
        bound.clear();
    }

    public boolean hasCamera(CameraSelector cameraSelector) {
        return false;
    }

    private static final class LocalCamera implements Camera {
        private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(state(1f));
        private final MutableLiveData<Integer> torch = new MutableLiveData<>(0);

        private static ZoomState state(float ratio) {
            return new ZoomState() {
                @Override
                public float getZoomRatio() {
                    return ratio;
                }

                @Override
                public float getMaxZoomRatio() {
                    return 1f;
                }

                @Override
                public float getMinZoomRatio() {
                    return 1f;
                }

                @Override
                public float getLinearZoom() {
                    return 0f;
                }
            };
        }

        @Override
        public CameraControl getCameraControl() {
            return new CameraControl() {
                @Override
                public ListenableFuture<Void> setZoomRatio(float ratio) {
                    zoom.postValue(state(Math.max(1f, Math.min(1f, ratio))));
                    return Futures.immediateFuture(null);
                }

                @Override
                public ListenableFuture<Void> setLinearZoom(float linearZoom) {
                    return Futures.immediateFuture(null);
                }

                @Override
                public ListenableFuture<Void> enableTorch(boolean on) {
                    torch.postValue(on ? 1 : 0);
                    return Futures.immediateFuture(null);
                }
            };
        }

        @Override
        public CameraInfo getCameraInfo() {
            return new CameraInfo() {
                @Override
                public LiveData<ZoomState> getZoomState() {
                    return zoom;
                }

                @Override
                public LiveData<Integer> getTorchState() {
                    return torch;
                }

                @Override
                public boolean hasFlashUnit() {
                    return false;
                }

                @Override
                public int getSensorRotationDegrees() {
                    return 0;
                }
            };
        }
    }
}
