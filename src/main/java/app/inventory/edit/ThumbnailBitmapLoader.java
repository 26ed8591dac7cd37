/*
 * Coroutine body that puts a ready bitmap into a thumbnail tile's image view. It keeps no state
 * beyond the target binding and the bitmap, and it finishes in one step without suspending.
 */
package app.inventory.edit;

import app.databinding.ImageBindingBase;

import android.graphics.Bitmap;

import intrinsics.CoroutineSingletons;
import suspending.SuspendLambda;
import stdlib.Unit;
import functions.Function2;
import camera.detect.ChoreographerLoop;
import coroutine.Continuation;
import async.CoroutineScope;

public final class ThumbnailBitmapLoader extends SuspendLambda implements Function2 {
    public final ImageBindingBase binding;
    public final Bitmap bitmap;

    public ThumbnailBitmapLoader(ImageBindingBase binding, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
        this.bitmap = bitmap;
    }

    @Override // suspending.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Each continuation gets a fresh instance carrying the same binding and bitmap. The scope
        // argument is ignored.
        return new ThumbnailBitmapLoader(binding, bitmap, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds that instance and runs its body at once, returning Unit whatever the body
        // does.
        ThumbnailBitmapLoader thumbnailBitmapLoader = (ThumbnailBitmapLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        thumbnailBitmapLoader.invokeSuspend(unit);
        return unit;
    }

    @Override // suspending.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through throwOnFailure before any view is touched.
        ChoreographerLoop.throwOnFailure(obj);
        // This touches a view, so under Android's threading rule it must run on the main thread.
        // Choosing the dispatcher is the launcher's job.
        binding.thumbnailImage.setImageBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
