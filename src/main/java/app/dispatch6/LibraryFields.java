package app.dispatch6;

import android.view.View;

import java.lang.reflect.Method;

/**
 * The padding of AndroidX CardView's (1.0.0) underlying FrameLayout, which CardView's own
 * setPadding ignores, as the CardViewDelegate branch of SharedPrefs (setShadowPadding) sets it like
 * CardView's own delegate does (its private shadow rectangles are read with LibraryCalls).
 */
public final class LibraryFields {
    private LibraryFields() {
    }

    /** View.setPadding on the view itself, past an override that ignores it (CardView's). */
    public static void superSetPadding(View view, int left, int top, int right, int bottom) {
        try {
            // CardView reaches FrameLayout.setPadding through a synthetic accessor taking the view
            // and the four paddings.
            for (final Method method : view.getClass().getDeclaredMethods()) {
                final Class<?>[] types = method.getParameterTypes();
                if (method.isSynthetic() && types.length == 5 && types[0] == view.getClass() && types[1] == int.class) {
                    method.setAccessible(true);
                    method.invoke(null, view, left, top, right, bottom);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("setPadding", e);
        }
        view.setPaddingRelative(left, top, right, bottom);
    }
}
