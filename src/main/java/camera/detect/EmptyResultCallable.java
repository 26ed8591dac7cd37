/*
 * Singleton Callable that reads ModelLoader.logger into a local and always returns null.
 */
package camera.detect;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.concurrent.Callable;

public final class EmptyResultCallable implements Callable {
    public static final EmptyResultCallable INSTANCE = new EmptyResultCallable();

    @Override
    public final Object call() {
        GmsLogger DetectionResultDescription = null;
        DetectionResultDescription = ModelLoader.logger;
        return null;
    }
}
