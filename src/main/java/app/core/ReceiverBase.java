/*
 * Abstract base that stores one delegate object and builds many unrelated interfaces on top of it:
 * annotation argument visiting, camera forwarding, service-connection getters, a soft-reference
 * cache, a bounded recent-item deque, a subscriber set and a string list. The constructor used
 * decides the delegate's type, and only the methods that cast to that type work on a given
 * instance. The annotation put methods also require this to be an AnnotationCollector, whose
 * arguments map they fill before its dispatchStrings reads it. Abstract hooks such as
 * computeValue, dispatchValues, onFirstSubscriber and onLastSubscriber are called back from the
 * shared logic.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.lifecycle.z;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.annotations.AnnotationOwner;
import app.annotations.ParamList;

import app.cache.CacheEntry;
import app.cache.MissingEntry;
import app.cache.SoftEntry;

import app.camera.CameraConfig;
import app.camera.CameraHandle;
import app.camera.CaptureConfig;

import app.collect.ArrayArgumentCollector;

import app.constants.ClassLiteralInfo;
import app.lambda.ClassMapping;
import app.constants.ClassRefValue;
import app.constants.ConstValue;
import app.constants.NormalClassRef;

import app.descriptors.EmptySourceInfo;
import app.descriptors.SourceInfo;

import app.dispatch2.AnnotationLoader;

import app.dispatch6.SyncStatusBinding;

import app.font.ExtraData;
import app.font.ExtraProvider;
import app.font.LayoutNode;
import app.font.Preferences;
import app.font.ScopeProvider;
import app.font.ServiceCallback;

import app.future.PendingResult;

import app.metrics.MetricsLogger;

import app.naming.ClassIdentifier;
import app.naming.SimpleName;

import app.pool.PooledItem;

import app.receivers.ReceiverValue;

import app.runtime.DeleteAction;

import app.text.CharUtil;

import app.typing.TypeRef;

import app.wrappers.AssetFileLoader;
import app.wrappers.AssetLoader;
import app.wrappers.AssetSource;
import app.wrappers.AssetSpec;
import app.wrappers.LoaderHost;

public abstract class ReceiverBase implements AnnotationVisitor, BaseBinding, CameraHandle, ReceiverValue, LoaderHost, AnnotationOwner, ScopeProvider {
    /**
     * The single backing object. Its real type depends on the constructor, and each method casts
     * it to the type it needs, failing with ClassCastException on an instance built for another
     * role.
     */
    public Object delegate;

    public ReceiverBase() {
    }

    public ReceiverBase(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Picks the delegate by kind: 5 is a deque matching addRecent's limit of 20, 6 an
     * identity-based set for updateSubscription, 7 an empty AtomicReference, 10 a plain Object,
     * and 11 a ConcurrentHashMap for getOrComputeCached. Kinds 8, 9 and any other value get an
     * ArrayList, used by addIfString and dispatchStrings.
     */
    public ReceiverBase(int kind) {
        switch (kind) {
            case 5:
                char[] cArr = CharUtil.CHARS;
                this.delegate = new ArrayDeque(20);
                return;
            case 6:
                this.delegate = Collections.newSetFromMap(new IdentityHashMap());
                return;
            case 7:
                this.delegate = new AtomicReference(null);
                return;
            case 8:
            case 9:
            default:
                this.delegate = new ArrayList();
                return;
            case 10:
                this.delegate = new Object();
                return;
            case 11:
                this.delegate = new ConcurrentHashMap();
                return;
        }
    }



    /**
     * Always throws. With n == 1, it throws an IllegalStateException saying
     * AnnotatedImpl.getAnnotations must not return null. Any other n gives an
     * IllegalArgumentException about the 'annotations' parameter of the AnnotatedImpl constructor.
     */
    public static void throwNullParameterError(int n) {
        String s = (n == 1 ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null");
        Object[] args = new Object[n == 1 ? 2 : 3];
        if (n != 1) {
            args[0] = "annotations";
        } else {
            args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }

        if (n != 1) {
            args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        } else {
            args[1] = "getAnnotations";
        }

        if (n != 1) {
            args[2] = "<init>";
        }

        String formatted = String.format(s, args);
        RuntimeException toThrow;
        if (n != 1) {
            toThrow = new IllegalArgumentException(formatted);
        } else {
            toThrow = new IllegalStateException(formatted);
        }

        throw toThrow;
    }

    /**
     * Always throws. With n == 1, it reports that AbstractReceiverValue.getType returned null, and
     * with n == 2 that getOriginal did, both as IllegalStateException. Any other n gives an
     * IllegalArgumentException about the 'receiverType' constructor parameter.
     */
    public static void throwNullValueError(int n) {
        String s = (n != 1 && n != 2 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null");
        Object[] args = new Object[n != 1 && n != 2 ? 3 : 2];
        if (n != 1 && n != 2) {
            args[0] = "receiverType";
        } else {
            args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        }

        if (n != 1) {
            if (n != 2) {
                args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
            } else {
                args[1] = "getOriginal";
            }
        } else {
            args[1] = "getType";
        }

        if (n != 1 && n != 2) {
            args[2] = "<init>";
        }

        String formatted = String.format(s, args);
        RuntimeException toThrow;
        if (n != 1 && n != 2) {
            toThrow = new IllegalArgumentException(formatted);
        } else {
            toThrow = new IllegalStateException(formatted);
        }

        throw toThrow;
    }

    /**
     * Rejects a null scope with the parameter error for n = 0 before storing it as the delegate;
     * the TypeRef constructor below does the same with the value error.
     */
    public ReceiverBase(ParamList scope) {
        if (scope == null) {
            throwNullParameterError(0);
            // Never reached, since the helper always throws; it lets the compiler see that this
            // branch ends here.
            throw null;
        }

        this.delegate = scope;
    }

    public ReceiverBase(TypeRef receiverType) {
        if (receiverType == null) {
            throwNullValueError(0);
            throw null;
        }

        this.delegate = receiverType;
    }

    public ReceiverBase(ServiceCallback connection) {
        // Fails fast on a null connection, which the ServiceCallback getters below depend on.
        Preconditions.checkNotNull(connection);
        this.delegate = connection;
    }

    /**
     * This and the other camera methods forward unchanged to a delegate that must be a
     * CameraHandle.
     */
    @Override
    public void onPause() {
        ((CameraHandle) this.delegate).onPause();
    }

    @Override
    public void attachListener(CameraConfig listener) {
        ((CameraHandle) this.delegate).attachListener(listener);
    }

    /**
     * Works only on an AnnotationCollector. The class literal is wrapped as a ClassRefValue around
     * a NormalClassRef, which is the shape AnnotationCollector.dispatchStrings inspects for its
     * "value" check.
     */
    @Override
    public void putArrayArgument(SimpleName parameterName, ClassLiteralInfo arrayValue) {
        ClassRefValue arrayValueContainer = new ClassRefValue(new NormalClassRef(arrayValue));
        ((AnnotationCollector) this).arguments.put(parameterName, arrayValueContainer);
    }


    /**
     * Stores the enum entry as a ClassMapping of enum class and entry name, replacing any earlier
     * value for the same parameter name.
     */
    @Override
    public void putEnumArgument(SimpleName parameterName, ClassIdentifier enumClassId, SimpleName enumEntryName) {
        ClassMapping mapping = new ClassMapping(enumClassId, enumEntryName);
        ((AnnotationCollector) this).arguments.put(parameterName, mapping);
    }

    /**
     * The settings argument is not consulted; the loader is built only from the delegate asset
     * source.
     */
    @Override
    public AssetLoader createWrapper(AssetSpec settings) {
        return new AssetFileLoader((AssetSource) this.delegate, 2);
    }


    /**
     * A nested annotation argument gets its own collector from the delegate loader, with no source
     * info and a fresh result list. The returned visitor receives that collector, the list, this
     * visitor and the parameter name.
     */
    @Override
    public AnnotationVisitor startAnnotation(ClassIdentifier annotationClassId, SimpleName parameterName) {
        ArrayList nestedAnnotationsList = new ArrayList();
        EmptySourceInfo element = SourceInfo.NONE;
        AnnotationCollector nestedCollector = ((AnnotationLoader) this.delegate).createAnnotationCollector(annotationClassId, element, nestedAnnotationsList);

        NestedAnnotationVisitor listener = new NestedAnnotationVisitor(nestedCollector, this, parameterName, nestedAnnotationsList);

        return listener;
    }



    @Override
    public PendingResult transformScale(float scale) {
        return ((CameraHandle) this.delegate).transformScale(scale);
    }

    @Override
    public void applyConfig(CaptureConfig config) {
        ((CameraHandle) this.delegate).applyConfig(config);
    }


    @Override
    public Rect getBounds() {
        return ((CameraHandle) this.delegate).getBounds();
    }

    /**
     * Always returns null, so no visitor is offered here.
     */
    @Override
    public AnnotationVisitor findAnnotation(ClassIdentifier annotationClassId) {
        return null;
    }

    /**
     * Stores the subclass's template string in the bundle under the androidx compat-template key.
     */
    public void saveCompatTemplate(Bundle outState) {
        outState.putString("androidx.core.app.extra.COMPAT_TEMPLATE", getCompatTemplate());
    }



    @Override
    public void setOrientation(int orientation) {
        ((CameraHandle) this.delegate).setOrientation(orientation);
    }

    public abstract void onLifecycleChanged(z lifecycleOwner);

    public abstract void onWorkStateChanged(SyncStatusBinding syncBinding);

    public abstract Object computeValue(Object key, Object dexBuffer);

    public abstract String getCompatTemplate();

    public abstract androidx.lifecycle.q_2 getLifecycle();

    // Values are cached behind soft references; a null result is remembered as a missing entry.
    public Object getOrComputeCached(Object key, Object dexBuffer) {
        ConcurrentHashMap map = (ConcurrentHashMap) this.delegate;

        Object cached = map.get(key);
        if (cached != null) {
            // A MissingEntry returns null without recomputing. A soft entry whose value has been
            // collected is recomputed and handed to the entry's resolve. A value stored without a
            // CacheEntry wrapper comes back as it is.
            if (cached instanceof CacheEntry) {
                CacheEntry cachedValue = (CacheEntry) cached;

                if (cachedValue instanceof MissingEntry) {
                    return null;
                }

                Object existing = cachedValue.get();
                if (existing != null) {
                    return existing;
                }

                return cachedValue.resolve(computeValue(key, dexBuffer));
            }

            return cached;
        }

        Object computedValue = computeValue(key, dexBuffer);
        CacheEntry newCachedValue;

        if (computedValue == null) {
            newCachedValue = CacheEntry.EMPTY;
        } else {
            SoftEntry softCachedValue = new SoftEntry();
            softCachedValue.reference = new SoftReference<Object>(computedValue);
            newCachedValue = softCachedValue;
        }

        // putIfAbsent settles a race between threads computing the same key. If another thread
        // stored first, its entry wins: a raw value is returned as it is, and a CacheEntry has
        // this call's value passed through its resolve.
        Object existing = map.putIfAbsent(key, newCachedValue);
        if (existing == null) {
            return computedValue;
        }

        if (!(existing instanceof CacheEntry)) {
            return existing;
        }

        return ((CacheEntry) existing).resolve(computedValue);
    }

    /**
     * The delegate must be the TypeRef given to the constructor; a null delegate raises the
     * getType error (n = 1).
     */
    @Override
    public TypeRef getReceiver() {
        TypeRef receiver = (TypeRef) this.delegate;
        if (receiver == null) {
            throwNullValueError(1);
            throw null;
        }
        return receiver;
    }

    public abstract void onFirstSubscriber();

    public abstract void onLastSubscriber();


    /**
     * Turns the ArrayList delegate, filled by addIfString, into an array for the subclass's
     * dispatchValues. AnnotationCollector replaces this behaviour.
     */
    @Override
    public void dispatchStrings() {
        ArrayList list = (ArrayList) this.delegate;
        String[] array = (String[]) list.toArray(new String[0]);
        dispatchValues(array);
    }


    @Override
    public void onValue(ClassLiteralInfo value) {
    }


    /**
     * Further items are dropped once 20 are held, matching the deque capacity set for kind 5.
     */
    public void addRecent(PooledItem item) {
        ArrayDeque deque = (ArrayDeque) this.delegate;
        if (deque.size() < 20) {
            deque.offer(item);
        }
    }


    public abstract void setLifecycleOwner(z lifecycleOwner);

    /**
     * Values that are not Strings are skipped without notice.
     */
    @Override
    public void addIfString(Object obj) {
        if (obj instanceof String) {
            ((ArrayList) this.delegate).add((String) obj);
        }
    }


    // Notifies when the first subscriber is added and when the last one is removed.
    public void updateSubscription(Object obj, boolean flag) {
        Set set = (Set) this.delegate;
        // The size is read before the change. With {a}, removing a calls onLastSubscriber, while
        // removing an absent b does nothing. Adding to an empty set calls onFirstSubscriber, and
        // adding to a non-empty one calls nothing.
        int oldSize = set.size();

        if (flag) {
            set.add(obj);

            if (oldSize == 0) {
                onFirstSubscriber();
            }
        } else {
            boolean removed = set.remove(obj);

            if (removed && oldSize == 1) {
                onLastSubscriber();
            }
        }
    }



    public abstract void dispatchValues(String[] sections);



    /**
     * The connection's core data passes requireInitialized before being returned. getExtraData
     * works the same way, while getPreferences and getExtraProvider use requireActive instead.
     */
    public LayoutNode getCoreData() {
        LayoutNode layoutNode;
        ServiceCallback connection = (ServiceCallback) this.delegate;
        layoutNode = connection.coreData;
        ServiceCallback.requireInitialized(layoutNode);
        return layoutNode;
    }

    @Override
    public PendingResult setFocusable(boolean value) {
        return ((CameraHandle) this.delegate).setFocusable(value);
    }

    public ExtraData getExtraData() {
        ExtraData extraStore;
        ServiceCallback connection = (ServiceCallback) this.delegate;
        extraStore = connection.extraData;
        ServiceCallback.requireInitialized(extraStore);
        return extraStore;
    }

    /**
     * Builds an array collector for the named parameter, tied to the delegate loader, with this
     * visitor as parent and an empty element list.
     */
    @Override
    public BaseBinding createArgumentCollector(SimpleName paramName) {
        AnnotationLoader module = (AnnotationLoader) this.delegate;

        ArrayArgumentCollector collector = new ArrayArgumentCollector();
        collector.loader = module;
        collector.name = paramName;
        collector.parent = this;
        collector.elements = new ArrayList();

        return collector;
    }

    /**
     * Takes the connection's preferences, checked with requireActive, and closes them.
     */
    public void closeInternal() {
        Preferences preferences = ((ServiceCallback) this.delegate).preferences;
        ServiceCallback.requireActive(preferences);

        preferences.closeInternal();
    }

    @Override
    public void onEnumEntry(ClassIdentifier enumClassId, SimpleName entryName) {
    }

    /**
     * Counterpart of getReceiver for the ParamList delegate; a null delegate raises the
     * getAnnotations error (n = 1).
     */
    @Override
    public ParamList getScope() {
        ParamList scope = (ParamList) this.delegate;
        if (scope == null) {
            throwNullParameterError(1);
            throw null;
        }

        return scope;
    }

    @Override
    public CameraConfig getDelegateConfig() {
        return ((CameraHandle) this.delegate).getDelegateConfig();
    }

    /**
     * The delegate loader converts the raw value into a ConstValue for the parameter. Like the
     * other put methods, this works only when this is an AnnotationCollector.
     */
    @Override
    public void putConstantValue(SimpleName parameterName, Object constantValue) {
        ConstValue constantContainer = AnnotationLoader.createConstant((AnnotationLoader) this.delegate, parameterName, constantValue);
        ((AnnotationCollector) this).arguments.put(parameterName, constantContainer);
    }

    /**
     * This getter and the next two read fields of the ServiceCallback delegate directly, without
     * the checks used by the getters around them.
     */
    @Override
    public Context getApplicationContext() {
        return ((ServiceCallback) this.delegate).context;
    }

    @Override
    public MetricsLogger getMetricsLogger() {
        return ((ServiceCallback) this.delegate).metricsLogger;
    }

    @Override
    public DeleteAction getTaskExecutor() {
        return ((ServiceCallback) this.delegate).taskExecutor;
    }

    @Override
    public ExtraProvider getExtraProvider() {
        ExtraProvider extraProvider;
        ServiceCallback connection = (ServiceCallback) this.delegate;
        extraProvider = connection.extraProvider;
        ServiceCallback.requireActive(extraProvider);
        return extraProvider;
    }

    @Override
    public Preferences getPreferences() {
        Preferences preferences;
        ServiceCallback connection = (ServiceCallback) this.delegate;
        preferences = connection.preferences;
        ServiceCallback.requireActive(preferences);
        return preferences;
    }
}
