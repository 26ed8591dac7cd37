/*
 * Stand-in for androidx.camera.core.impl.utils.futures.AsyncFunction of CameraX (camera-core),
 * which stays a stand-in though served: no camera device is here (see the README): a transformation whose result comes later.
 */
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncFunction<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
