/*
 * Stand-in for androidx.databinding.ObservableReference of the data-binding runtime
 * (androidx.databinding:databinding-runtime), which is served (9.0.0), but the app's
 * first-commit binding classes call members that the real runtime keeps protected or lacks (requestRebind,
 * inflateInternal, containingBinding, LiveData through updateRegistration): more than small mends, so it stays (see the README).
 * The observer side of a binding's WeakListener: it registers with and unregisters from the
 * observed object and follows the binding's lifecycle owner. The methods carry the names R8
 * gave them in the app's build (the decompiled app/billing/WeakObserver implements them):
 * a = setLifecycleOwner, b = removeListener, c = addListener.
 */
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;

public interface ObservableReference {
    /** setLifecycleOwner: observation follows this owner (null stops LiveData observation). */
    void a(LifecycleOwner lifecycleOwner);

    /** removeListener: stops listening to the target. */
    void b(Object target);

    /** addListener: starts listening to the target. */
    void c(Object target);
}
