/*
 * Prepares FromVariantSelectFragment for Hilt: it wraps the fragment's context and layout inflater
 * with Hilt's fragment context wrapper and asks for the generated component once on attach. The
 * component manager is created lazily with double-checked locking on a volatile field. The context
 * wrapper is built on first need from the platform context. Until the fragment is attached,
 * getContext gives null, and the injectedFlag guard lets the attach work run only once per
 * instance.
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

public abstract class HiltFragmentBase extends MessageDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Hilt context wrapper around the platform context, built by ensureComponentManager and kept
     * for later calls.
     */
    public ContextWrapper componentManager;
    public boolean contextReady;
    /**
     * Read without the lock first, so it must be volatile for the double-checked creation to
     * publish a fully built manager.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, and null is returned unless contextReady was
        // set by an earlier wrapper build.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextReady holds whether Hilt's getContext fix is disabled. When it is, the old
            // wrapper is still returned after the fragment detaches.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check avoids locking on later calls, and the check inside the lock keeps
        // two threads from creating two managers.
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerCache;
    }

    /**
     * Uses the same lazily made manager as componentManager(), so both calls work on one instance.
     */
    @Override
    public final Object generatedComponent() {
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
        // Wraps the default factory so that view models for this fragment can be supplied through
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager;
        // A wrapper from an earlier attach must belong to the same activity, and attaching to a
        // different one fails the check with the message shown.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Whichever onAttach overload fires first asks for the component; the flag makes the other
        // one skip it.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            Object injector = generatedComponent();
            // This cast requires the concrete fragment to be FromVariantSelectFragment, and any
            // other subclass throws ClassCastException on first attach.
            FromVariantSelectFragment fromVariantSelectFragment = (FromVariantSelectFragment) this;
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
            FromVariantSelectFragment fromVariantSelectFragment = (FromVariantSelectFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt wrapper so that views inflated for this fragment get
        // the fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
