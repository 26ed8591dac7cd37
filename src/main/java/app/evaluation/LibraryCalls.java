package app.evaluation;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls into library members that their library keeps private, protected or package-private, for
 * the library branches of the R8-merged kind classes (DispatchTask, MultiActionLambda,
 * SwitchingLambda, DispatchRunnable, DispatchLambda), which R8 compiled next to the library's own
 * code: kotlin-reflect's member scopes and override strategies, Compose node internals. A member is
 * looked up by name and argument count on the given class and its superclasses.
 */
public final class LibraryCalls {
    private LibraryCalls() {
    }

    private static Method method(Class<?> owner, String name, int arity) throws NoSuchMethodException {
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == arity) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(owner.getName() + "." + name + "/" + arity);
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(owner.getName() + "." + name);
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof InvocationTargetException && t.getCause() != null) {
            t = t.getCause();
        }
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        return new IllegalStateException(t);
    }

    /** Calls the instance method name of target, declared on owner or a superclass. */
    @SuppressWarnings("unchecked")
    public static <T> T call(Object target, Class<?> owner, String name, Object... args) {
        try {
            return (T) method(owner, name, args.length).invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    /** Calls the instance method name declared on target's own class or a superclass. */
    public static <T> T callOwn(Object target, String name, Object... args) {
        return call(target, target.getClass(), name, args);
    }

    /** Calls the static method name of the class named className. */
    @SuppressWarnings("unchecked")
    public static <T> T callStatic(String className, String name, Object... args) {
        try {
            return (T) method(Class.forName(className), name, args.length).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    /** Builds an instance of the class named className through its constructor of args.length parameters. */
    @SuppressWarnings("unchecked")
    public static <T> T construct(String className, Object... args) {
        try {
            for (Constructor<?> c : Class.forName(className).getDeclaredConstructors()) {
                if (c.getParameterCount() == args.length) {
                    c.setAccessible(true);
                    return (T) c.newInstance(args);
                }
            }
            throw new NoSuchMethodException(className + ".<init>/" + args.length);
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    /** Reads the field name of target, declared on owner or a superclass. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object target, Class<?> owner, String name) {
        try {
            return (T) field(owner, name).get(target);
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    /**
     * Every descriptor of a kotlin-reflect scope: getContributedDescriptors with its default
     * arguments (all kinds, all names), which Kotlin callers get from its synthetic $default method.
     */
    public static java.util.Collection<kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor> contributedDescriptors(
            kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope scope) {
        return scope.getContributedDescriptors(kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter.ALL,
                kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Companion.getALL_NAME_FILTER());
    }

    /** Writes the field name of target, declared on owner or a superclass. */
    public static void set(Object target, Class<?> owner, String name, Object value) {
        try {
            field(owner, name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    /** Writes the field name of target (declared on owner or a superclass) and gives value back, for an inlined {@code (x.f = v)} expression. */
    public static <T> T put(Object target, Class<?> owner, String name, T value) {
        set(target, owner, name, value);
        return value;
    }

    /**
     * An animation update listener that hands each frame to the private method name of target: a
     * library's own update lambda (such as MaterialTapTargetPrompt's lambda$startRevealAnimation$4),
     * whose R8-inlined caller can't name it.
     */
    public static android.animation.ValueAnimator.AnimatorUpdateListener updateListener(Object target, Class<?> owner, String name) {
        return animation -> call(target, owner, name, animation);
    }

    /** Reads the static field name of the class named className (declared there or on a superclass). */
    @SuppressWarnings("unchecked")
    public static <T> T getStatic(String className, String name) {
        try {
            return (T) field(Class.forName(className), name).get(null);
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }
    /**
     * The annotation fqName that the class of annotation carries (a meta-annotation such as
     * kotlin.annotation.Target), or null: kotlin-reflect's annotation-class lookup used by the
     * type-use check of the signature enhancement (stocktake.variant.StocktakeVariantCallback's
     * default branch).
     */
    public static kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor metaAnnotation(
            kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor annotation,
            kotlin.reflect.jvm.internal.impl.name.FqName fqName) {
        kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor annotationClass =
                kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.getAnnotationClass(annotation);
        return annotationClass == null ? null : annotationClass.getAnnotations().findAnnotation(fqName);
    }

    /**
     * The enum entry names among the arguments of annotation (an AnnotationDescriptor; null gives an
     * empty list), arrays flattened; with onlyValue only the "value" argument counts. The shape of
     * kotlin-reflect's protected AnnotationTypeQualifierResolver.enumArguments.
     */
    public static java.util.ArrayList<String> enumArguments(Object annotation, boolean onlyValue) {
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        if (annotation == null) {
            return names;
        }
        java.util.Map<kotlin.reflect.jvm.internal.impl.name.Name, kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue<?>> arguments =
                ((kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor) annotation).getAllValueArguments();
        for (java.util.Map.Entry<kotlin.reflect.jvm.internal.impl.name.Name, kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue<?>> entry : arguments.entrySet()) {
            if (!onlyValue || "value".equals(entry.getKey().asString())) {
                addEnumNames(entry.getValue(), names);
            }
        }
        return names;
    }

    private static void addEnumNames(kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue<?> value, java.util.List<String> names) {
        if (value instanceof kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue) {
            for (kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue<?> element
                    : ((kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue) value).getValue()) {
                addEnumNames(element, names);
            }
        } else if (value instanceof kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue) {
            names.add(((kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue) value).getEnumEntryName().getIdentifier());
        }
    }
    /**
     * play-services-base's binder proxies (com.google.android.gms.internal.base.zaa) keep their
     * request methods protected: zaa() starts a request parcel with the interface token.
     */
    public static android.os.Parcel binderRequest(com.google.android.gms.internal.base.zaa proxy) {
        return call(proxy, com.google.android.gms.internal.base.zaa.class, "zaa");
    }

    /**
     * Sends a request parcel through a play-services-base binder proxy: name "zac" two-way (reads the
     * reply's exception), "zad" one way. A RemoteException of the binder passes as is.
     */
    public static void binderSend(com.google.android.gms.internal.base.zaa proxy, String name, int code, android.os.Parcel data)
            throws android.os.RemoteException {
        try {
            method(com.google.android.gms.internal.base.zaa.class, name, 2).invoke(proxy, code, data);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof android.os.RemoteException) {
                throw (android.os.RemoteException) e.getCause();
            }
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }
}
