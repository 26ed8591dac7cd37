package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

import preferences.AppPreferences;

/** Click binding of list rows: a tap runs the handler, a second tap right after it is ignored. */
public final class ClickUtils {
    private ClickUtils() {
    }

    @SuppressWarnings("unchecked")
    public static void setOnClick(View view, Function1 handler) {
        AppPreferences.setOnClick(view, (Function1<? super View, ?>) handler);
    }
}
