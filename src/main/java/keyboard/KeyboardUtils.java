package keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard, as the history edit screen (before saving) and the inventory edit
 * screen (before opening a photo) do.
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** Hides the keyboard of the activity's focused view (or its window when nothing has focus). */
    public static void hide(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        }
        hideKeyboard(activity, view);
    }

    /** Hides the keyboard shown for the view; falls back to the activity's focus when view is null. */
    public static void hideKeyboard(Activity activity, View view) {
        if (view == null) {
            view = activity.getCurrentFocus();
        }
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Readies the screen for a coach-mark overlay: the keyboard is put away first. */
    public static void prepare(Activity activity) {
        hide(activity);
    }
}
