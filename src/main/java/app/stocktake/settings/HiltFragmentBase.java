/*
 * Gives the stocktake settings preference fragment Hilt injection. On attach it builds a context
 * wrapper tied to the fragment's component, then injects once by casting itself to
 * StocktakeSettingsFragment and filling its accountManager from the activity component. The
 * component manager is created lazily under a lock. getContext hands out the wrapper instead of
 * the raw context, and the layout inflater is cloned into a wrapper so that views inflated here
 * see the same component. onAttach(Activity) also checks that a repeated attach is to the same
 * activity, because the first wrapper is kept.
 */
package app.stocktake.settings;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.preference.PreferenceFragmentCompat;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.binding.ActivityComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentBase extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
    /**
     * Taken from FragmentGetContextFix. When true, getContext keeps returning the stored wrapper
     * even after the fragment's own context is gone.
     */
    public boolean componentManagerInjected;
    public final Object componentLock = new Object();
    /**
     * Built on the first generatedComponent call by double-checked locking. It is volatile so that
     * other threads see a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentHolder = null;

    /**
     * Guards the one-time field injection that both onAttach overloads share.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detaching, null is returned unless the fix flag is set; in that case the kept
        // wrapper is still given out.
        if (super.getContext() == null && !this.componentManagerInjected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper componentManager;

    @Override
    public final void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager;
        // A wrapper from an earlier attach must belong to this same activity, or the check below
        // throws IllegalStateException.
        if (componentContextWrapper != null && FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Subclasses must be StocktakeSettingsFragment for this cast to succeed.
            StocktakeSettingsFragment stocktakeSettingsFragment = (StocktakeSettingsFragment) this;
            ActivityComponent activityComponent = (ActivityComponent) generatedComponent();
            stocktakeSettingsFragment.accountManager = activityComponent.component.provideAccountManager();
        }
    }

    public final void ensureComponentManager() {
        // Created only once, so later attaches reuse the first wrapper. That is why
        // onAttach(Activity) compares its activity.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentManagerInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            StocktakeSettingsFragment stocktakeSettingsFragment = (StocktakeSettingsFragment) this;
            ActivityComponent activityComponent = (ActivityComponent) generatedComponent();
            stocktakeSettingsFragment.accountManager = activityComponent.component.provideAccountManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapped around this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
