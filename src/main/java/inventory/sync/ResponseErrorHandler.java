/*
 * Handles the outcome of a billing request made from a LorreLixFragment held by an InputHost. Both
 * kinds dismiss the fragment's progress dialog if one is showing and set billingState to true.
 * Kind 0 ignores the response body. Every other kind also shows a long toast with an error message
 * built from the exception, using the host view's context.
 */
package inventory.sync;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import okhttp3.ResponseBody;

import app.base.AppDialog;
import app.lorrelix.LorreLixFragment;

import host.InputHost;

import api.ApiClientCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseErrorHandler extends Lambda<Object> implements Function1<Object, Object> {

    public final int kind;

    public final InputHost owner;

    public ResponseErrorHandler(InputHost owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        InputHost host = this.owner;
        switch (kind) {
            case 0:
                // The body is neither checked for null nor read.
                ResponseBody response = (ResponseBody) p1;
                LorreLixFragment fragment = (LorreLixFragment) host.owner;
                // The dialog may be null when none was shown, so it is dismissed only when
                // present.
                androidx.fragment.app.DialogFragment dialog = fragment.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // billingState goes to true on success and on failure alike.
                fragment.billingState.setValue((Object) true);
                break;
            default:
                Throwable t = (Throwable) p1;
                Intrinsics.checkNotNull(t);
                LorreLixFragment failedFragment = (LorreLixFragment) host.owner;
                androidx.fragment.app.DialogFragment failedDialog = failedFragment.progressDialog;
                if (failedDialog != null) {
                    failedDialog.dismiss();
                }
                failedFragment.billingState.setValue((Object) true);

                // Only Exception subclasses get a toast. An Error, such as an OutOfMemoryError,
                // updates the state silently.
                if (t instanceof Exception) {
                    Context vContext = ((View) host.view).getContext();
                    Exception ex = (Exception) t;
                    Context context = ((View) host.view).getContext();
                    // getContext is checked non-null before it is used to build the message.
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    Toast.makeText(vContext, ApiClientCache.getErrorMessage(ex, context), Toast.LENGTH_LONG).show();
                }
                break;
        }
        return unit;
    }
}
