/*
 * Stand-in for androidx.camera.core.impl.LiveDataObservable of CameraX (camera-core), which stays a stand-in though served: no camera device is here (see the README). As in CameraX, the value is published through a MutableLiveData and each observer is
 * wrapped in an adapter that delivers the value on the observer's executor; adding an observer again
 * replaces its previous adapter. The registration on the LiveData itself runs on the main thread.
 */
package androidx.camera.core.impl;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LiveDataObservable<T> {

    /** A value or an error, as delivered to the observers. */
    public static final class Result<T> {
        public final T value;
        public final Throwable error;

        Result(T value, Throwable error) {
            this.value = value;
            this.error = error;
        }
    }

    /** The observer side of CameraX's Observable. */
    public interface ObservableObserver<T> {
        void onNewData(T value);

        void onError(Throwable t);
    }

    /** Adapter registered on the LiveData for one observer; inactive once replaced or removed. */
    public static final class LiveDataObserverAdapter<T> implements Observer<Result<T>> {
        public final AtomicBoolean active = new AtomicBoolean(true);
        final ObservableObserver<? super T> observer;
        final Executor executor;

        LiveDataObserverAdapter(Executor executor, ObservableObserver<? super T> observer) {
            this.executor = executor;
            this.observer = observer;
        }

        @Override
        public void onChanged(Result<T> result) {
            executor.execute(() -> {
                if (!active.get()) {
                    return;
                }
                if (result.error == null) {
                    observer.onNewData(result.value);
                } else {
                    observer.onError(result.error);
                }
            });
        }
    }

    public final MutableLiveData<Result<T>> liveData = new MutableLiveData<>();
    public final Map<ObservableObserver<? super T>, LiveDataObserverAdapter<T>> observers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void postValue(T value) {
        liveData.postValue(new Result<>(value, null));
    }

    public void postError(Throwable error) {
        liveData.postValue(new Result<>(null, error));
    }

    public T fetchData() {
        Result<T> result = liveData.getValue();
        return result == null ? null : result.value;
    }

    public void addObserver(Executor executor, ObservableObserver<? super T> observer) {
        synchronized (observers) {
            LiveDataObserverAdapter<T> old = observers.get(observer);
            if (old != null) {
                old.active.set(false);
            }
            LiveDataObserverAdapter<T> adapter = new LiveDataObserverAdapter<>(executor, observer);
            observers.put(observer, adapter);
            mainHandler.post(() -> {
                if (old != null) {
                    liveData.removeObserver(old);
                }
                liveData.observeForever(adapter);
            });
        }
    }

    public void removeObserver(ObservableObserver<? super T> observer) {
        synchronized (observers) {
            LiveDataObserverAdapter<T> adapter = observers.remove(observer);
            if (adapter != null) {
                adapter.active.set(false);
                mainHandler.post(() -> liveData.removeObserver(adapter));
            }
        }
    }
}
