package app.dispatch6;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The private inset state of Material's BottomSheetBehavior (1.9.0), which the window-insets
 * branch of ConnectionState reads and writes as BottomSheetBehavior's own insets listener does:
 * insetTop, insetBottom, gestureInsetBottom, the padding and margin flags, and updatePeekHeight.
 */
public final class BottomSheetInsets {
    private BottomSheetInsets() {
    }

    private static Field field(Object behavior, String name) throws NoSuchFieldException {
        Class<?> type = behavior.getClass();
        while (type != null) {
            try {
                final Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Stores value in the int field name of behavior and returns it. */
    public static int setInt(Object behavior, String name, int value) {
        try {
            field(behavior, name).setInt(behavior, value);
            return value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("BottomSheetBehavior." + name, e);
        }
    }

    /** The boolean field name of behavior. */
    public static boolean getBoolean(Object behavior, String name) {
        try {
            return field(behavior, name).getBoolean(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("BottomSheetBehavior." + name, e);
        }
    }

    /** Recomputes the peek height from the recorded insets (updatePeekHeight(false)). */
    public static void updatePeekHeight(Object behavior) {
        try {
            Class<?> type = behavior.getClass();
            Method method = null;
            while (method == null && type != null) {
                try {
                    method = type.getDeclaredMethod("updatePeekHeight", boolean.class);
                } catch (NoSuchMethodException e) {
                    type = type.getSuperclass();
                }
            }
            if (method == null) {
                throw new NoSuchMethodException("updatePeekHeight");
            }
            method.setAccessible(true);
            method.invoke(behavior, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("BottomSheetBehavior.updatePeekHeight", e);
        }
    }
}
