package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The helper the date fields use to put a picker dialog on screen (app/handlers/MultiActionLambda's
 * variant date fields, app/packingslip/ExpectedDateClickHandler): the dialog is shown unless the
 * screen it belongs to is already finishing or gone, where showing it would leak a window.
 */
public final class MainExecutors {
    private MainExecutors() {
    }

    /** showDialog under the name the add-line input's date picker (app/inventory/packingslip/InputActivityLambda) calls. */
    public static void execute(Dialog dialog, Context context) {
        showDialog(dialog, context);
    }

    public static void showDialog(Dialog dialog, Context context) {
        Activity activity = null;
        for (Context c = context; c != null; c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null) {
            if (c instanceof Activity) {
                activity = (Activity) c;
                break;
            }
            if (!(c instanceof ContextWrapper)) {
                break;
            }
        }
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        dialog.show();
    }

    /** The value, or a NullPointerException naming it (Guava checkNotNull, as gRPC's copies call it). */
    public static <T> T checkNotNull(T value, String name) {
        return com.google.common.base.Preconditions.checkNotNull(value, name);
    }

    /** Throws IllegalStateException with the message unless the condition holds. */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** The executor of the main thread. */
    public static java.util.concurrent.Executor mainThreadExecutor() {
        return androidx.core.os.HandlerCompat.createAsync(android.os.Looper.getMainLooper())::post;
    }
}
