package com.fendelin.autoid.sdk;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches the classes of the platform library through the class loader it was loaded with:
 * classes, instances, fields, methods and enum constants are looked up by name.
 */
public class ReflectionUtil {

    private static final String TAG = "ReflectionUtil";

    private final ClassLoader mClassLoader;

    public ReflectionUtil(ClassLoader classLoader) {
        mClassLoader = classLoader;
    }

    public ClassLoader getClassLoader() {
        return mClassLoader;
    }

    /**
     * Returns the class of the given name, or null when the loader does not know it.
     */
    public Class<?> getClassObject(String className) {
        try {
            return Class.forName(className, true, mClassLoader);
        } catch (ClassNotFoundException | LinkageError e) {
            Log.e(TAG, "class not found: " + className, e);
            return null;
        }
    }

    public Object getReflectionInstance(String className) {
        return getReflectionInstance(className, new Class<?>[0], new Object[0]);
    }

    /**
     * Creates an instance with the no-argument constructor, or with the one-argument constructor
     * taking paramType when paramType is given.
     */
    public Object getReflectionInstance(String className, Class<?> paramType, Object arg) {
        if (paramType == null) {
            return getReflectionInstance(className, new Class<?>[0], new Object[0]);
        }
        return getReflectionInstance(className, new Class<?>[]{paramType}, new Object[]{arg});
    }

    /**
     * Creates an instance with the constructor taking paramTypes. Returns null when that fails.
     */
    public Object getReflectionInstance(String className, Class<?>[] paramTypes, Object[] args) {
        Class<?> cls = getClassObject(className);
        if (cls == null) {
            return null;
        }
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor(paramTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException
                | InvocationTargetException e) {
            Log.e(TAG, "cannot create " + className, e);
            return null;
        }
    }

    /**
     * Calls methodName of className on target, or the static method when target is null.
     * Returns the method's result, or null when the call fails.
     */
    public Object invokeMethod(Object target, String methodName, String className,
                               Class<?>[] paramTypes, Object[] args) {
        Class<?> cls = getClassObject(className);
        if (cls == null) {
            return null;
        }
        try {
            Method method = cls.getMethod(methodName, paramTypes == null ? new Class<?>[0] : paramTypes);
            return method.invoke(target, args == null ? new Object[0] : args);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e(TAG, "cannot call " + className + "." + methodName, e);
            return null;
        }
    }

    /**
     * Reads field name of className from target. A null target throws NullPointerException, as
     * the callers expect for a missing section.
     */
    public Object invokeGetField(Object target, String name, String className) {
        if (target == null) {
            throw new NullPointerException(name);
        }
        Field field = getField(className, name);
        if (field == null) {
            return null;
        }
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot read " + className + "." + name, e);
            return null;
        }
    }

    /**
     * Writes value to field name of className in target. A null value or target throws
     * NullPointerException, which the callers turn into INVALID_PARAM.
     */
    public void invokeSetField(Object value, Object target, String name, String className) {
        if (value == null || target == null) {
            throw new NullPointerException(name);
        }
        Field field = getField(className, name);
        if (field == null) {
            return;
        }
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot write " + className + "." + name, e);
        }
    }

    public Class<?> getEnumClass(String outerClassName, String enumName) {
        return getEnumClass(getClassObject(outerClassName), enumName);
    }

    /**
     * Returns the enum nested in outer under the simple name enumName, or null.
     */
    public Class<?> getEnumClass(Class<?> outer, String enumName) {
        if (outer == null) {
            return null;
        }
        for (Class<?> inner : outer.getDeclaredClasses()) {
            if (inner.isEnum() && inner.getSimpleName().equals(enumName)) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Returns the constant of enumClass with the given name; an unknown name throws
     * IllegalArgumentException.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object getEnumObj(Class<?> enumClass, String name) {
        return Enum.valueOf((Class<? extends Enum>) enumClass, name);
    }

    private Field getField(String className, String name) {
        Class<?> cls = getClassObject(className);
        if (cls == null) {
            return null;
        }
        try {
            Field field = cls.getField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            Log.e(TAG, "no field " + className + "." + name, e);
            return null;
        }
    }
}
