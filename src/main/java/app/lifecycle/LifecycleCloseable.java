package app.lifecycle;

import androidx.lifecycle.N_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.z;

import com.google.android.gms.common.api.o_2;

import java.io.Closeable;

/**
 * {@code ON_DESTROY} で {@link #close()} が呼ばれる Closeable。
 */
public interface LifecycleCloseable extends Closeable, z, o_2 {
    /**
     * Because of the ON_DESTROY annotation, close() runs when the observed lifecycle is destroyed.
     */
    @Override
    @N_2(p_2.ON_DESTROY)
    void close();
}
