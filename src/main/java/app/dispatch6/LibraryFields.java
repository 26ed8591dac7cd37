package app.dispatch6;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Private state of AndroidX CardView (1.0.0) that the CardViewDelegate branch of SharedPrefs
 * (setShadowPadding) uses as CardView's own delegate does: the shadow bounds and content padding
 * rectangles, and the padding of the underlying FrameLayout, which CardView's own setPadding
 * ignores.
 */
public final class LibraryFields {
    private LibraryFields() {
    }

    /** The value of the private field name of target (searched up the class chain). */
    public static <T> T get(Object target, String name, Class<T> type) {
        Class<?> owner = target.getClass();
        while (owner != null) {
            try {
                final Field field = owner.getDeclaredField(name);
                field.setAccessible(true);
                return type.cast(field.get(target));
            } catch (NoSuchFieldException e) {
                owner = owner.getSuperclass();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(name, e);
            }
        }
        throw new IllegalStateException("no field " + name);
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
