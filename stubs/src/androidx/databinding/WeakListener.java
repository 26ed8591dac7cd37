/*
 * Stand-in for androidx.databinding.WeakListener of the data-binding runtime
 * (androidx.databinding:databinding-runtime), which is served (9.0.0), but the app's
 * first-commit binding classes call members that the real runtime keeps protected or lacks (requestRebind,
 * inflateInternal, containingBinding, LiveData through updateRegistration): more than small mends, so it stays (see the README).
 * Holds its binding weakly (so a collected binding unregisters itself), the binding's local
 * field id and the observed target, and registers through its ObservableReference.
 * Field and method names are the ones R8 gave them in the app's build, as the decompiled
 * app/billing/WeakObserver reads them: b = mLocalFieldId, c = mTarget, a() = unregister.
 */
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakListener extends WeakReference<ViewDataBinding> {
    public final ObservableReference mObservable;
    /** mLocalFieldId. */
    public final int b;
    /** mTarget: the observed object, null while unregistered. */
    public Object c;

    public WeakListener(ViewDataBinding binder, int localFieldId, ObservableReference observable,
            ReferenceQueue<ViewDataBinding> referenceQueue) {
        super(binder, referenceQueue);
        this.b = localFieldId;
        this.mObservable = observable;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mObservable.a(lifecycleOwner);
    }

    public void setTarget(Object object) {
        a();
        c = object;
        if (c != null) {
            mObservable.c(c);
        }
    }

    /** unregister: stops listening; true when a target was registered. */
    public boolean a() {
        boolean unregistered = false;
        if (c != null) {
            mObservable.b(c);
            unregistered = true;
        }
        c = null;
        return unregistered;
    }

    public Object getTarget() {
        return c;
    }

    protected ViewDataBinding getBinder() {
        ViewDataBinding binder = get();
        if (binder == null) {
            a();
        }
        return binder;
    }
}
