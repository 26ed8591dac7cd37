package app.lifecycle;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.android.gms.common.api.o_2;

import java.io.Closeable;

/**
 * {@code ON_DESTROY} で {@link #close()} が呼ばれる Closeable。
 */
public interface LifecycleCloseable extends Closeable, DefaultLifecycleObserver, o_2 {
    /**
     * Because of the ON_DESTROY annotation, close() runs when the observed lifecycle is destroyed.
     */
    @Override
    @OnLifecycleEvent(Event.ON_DESTROY)
    void close();
}
