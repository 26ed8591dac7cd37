/*
 * Prepares MoveScanFragment for Hilt: getContext and the layout inflater return Hilt's fragment
 * context wrapper, and the generated component is requested once on attach. The component manager
 * is made lazily under componentLock, while the context wrapper is made on first need from the
 * platform context. The fragment must be attached before getContext returns anything but null, and
 * injectedFlag keeps the attach work to a single run per instance.
 */
package app.inventory.variantselect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dispatch5.MessageDialogFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBaseSecondary extends MessageDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Context wrapper returned by getContext, built once by ensureComponentManager.
     */
    public ContextWrapper componentManager;
    public boolean contextReady;
    /**
     * Volatile because it is read outside the lock in the double-checked creation below.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    @Override
    public final Context getContext() {
        // With no platform context yet and contextReady false, null is returned rather than a
        // wrapper around nothing.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextReady is true only when Hilt's getContext fix is disabled, and then the
            // wrapper keeps being returned after detach.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The second null check inside the lock stops two threads from each building a manager.
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerCache;
    }

    @Override
    public final Object generatedComponent() {
        // Shares the lazy manager with componentManager(), so both return the component from one
        // instance.
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerCache.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply the view models requested through this fragment's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager;
        // The check fails when an earlier wrapper belongs to another activity, for example when
        // the fragment is kept and attached again elsewhere.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads can run; the flag lets only the first one request the component.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            Object injector = generatedComponent();
            // The concrete fragment must be MoveScanFragment, or this cast throws
            // ClassCastException.
            MoveScanFragment moveScanFragment = (MoveScanFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            Object injector = generatedComponent();
            MoveScanFragment moveScanFragment = (MoveScanFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a Hilt wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
