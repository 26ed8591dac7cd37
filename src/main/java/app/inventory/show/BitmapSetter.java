/*
 * Coroutine body that sets a held bitmap on a thumbnail binding's image view. It has no suspension
 * point, so one call to invokeSuspend finishes the work.
 */
package app.inventory.show;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.databinding.ImageBindingBase;

import android.graphics.Bitmap;

public final class BitmapSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageBindingBase binding;
    public final Bitmap bitmap;

    public BitmapSetter(ImageBindingBase imageBindingBase, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.binding = imageBindingBase;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance tied to the given continuation; the scope argument is
        // ignored.
        return new BitmapSetter(this.binding, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BitmapSetter bitmapSetter = (BitmapSetter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bitmapSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the view is touched.
        ResultKt.throwOnFailure(obj);
        // This changes a view, so it must run on the main thread, as Android views require.
        this.binding.thumbnailImage.setImageBitmap(this.bitmap);
        return Unit.INSTANCE;
    }
}
