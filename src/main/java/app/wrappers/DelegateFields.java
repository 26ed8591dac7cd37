package app.wrappers;

import java.lang.reflect.Field;

/**
 * Reads and writes the fields of a library object that its library keeps package-private (the
 * app-compat delegate's action-mode bar, sub-decor, status guard and scratch rects, which
 * TypedWrapper's window-insets branch updates as the delegate's own listener does).
 */
public final class DelegateFields {
    private DelegateFields() {
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object owner, Class<?> declaringClass, String name) {
        try {
            return (T) field(declaringClass, name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No field " + name + " in " + declaringClass.getName(), e);
        }
    }

    public static void set(Object owner, Class<?> declaringClass, String name, Object value) {
        try {
            field(declaringClass, name).set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No field " + name + " in " + declaringClass.getName(), e);
        }
    }
}
