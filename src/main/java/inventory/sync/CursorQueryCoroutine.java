/*
 * Coroutine body that reads every row of a content provider query and maps each row through
 * AttributeListBinding.fromCursor. It takes the Context, Uri, selection and sort order from the
 * binding it was built with. create makes a fresh instance around the same binding, and invoke
 * runs its body at once. The body never suspends, so it returns the list directly. Any exception
 * is logged and dropped, and the rows read before it are still returned.
 */
package inventory.sync;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import app.inventory.dao.AttributeListBinding;
import app.concurrent.BindingAdapters;
import kotlin.ResultKt;
import app.dispatch5.TaggedHandler;

public final class CursorQueryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Query inputs read by casts: source as Context, dependency as Uri, state as selection, holder
     * as sort order.
     */
    public final AttributeListBinding $binding;


    public CursorQueryCoroutine(AttributeListBinding attributeListBinding, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$binding = attributeListBinding;
    }


    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CursorQueryCoroutine(this.$binding, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CursorQueryCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {

        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any query runs.
        ResultKt.throwOnFailure(obj);
        AttributeListBinding attributeListBinding = this.$binding;
        ArrayList arrayList = new ArrayList();
        try {
            // No selection arguments are passed, so the selection string must hold its values
            // inline.
            Cursor cursor = ((Context) attributeListBinding.source).getContentResolver().query((Uri) attributeListBinding.dependency, null, (String) attributeListBinding.state, null, (String) attributeListBinding.holder);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        arrayList.add(AttributeListBinding.fromCursor(cursor));
                    }
                } catch (Throwable e) {
                    // close the cursor with the failure attached, then let the outer handler log it
                    BindingAdapters.closeFinally(cursor, e);
                    throw e;
                }
                BindingAdapters.closeFinally(cursor, null);
            }
        } catch (Exception unused) {
            TaggedHandler.logInfo(new Object[0]);
        }
        return arrayList;
    }
}
