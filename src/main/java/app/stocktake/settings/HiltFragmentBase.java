package app.stocktake.settings;

import inventorymanager.ui.util.ActivityUtils;

import preference.BasePreferenceFragment;

import components.ComponentContextWrapper;

import components.ComponentManager;

import app.binding.ActivityComponent;

import preferences.AppPreferences;

import guards.DeviceUtil;

import componentapi.SettingsActionListener;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.n0;

/**
 * Lazily builds one component and one context wrapper per fragment, and injects dependencies once,
 * whichever onAttach overload runs.
 */
public abstract class HiltFragmentBase extends BasePreferenceFragment implements SettingsActionListener {
    public boolean componentManagerInjected;
    public final Object componentLock = new Object();
    public volatile ComponentManager generatedComponentHolder = null;

    public boolean injected = false;

    @Override // componentapi.SettingsActionListener
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so a ComponentManager built under the
        // lock is seen fully formed by other threads.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and null is returned, unless the
        // AppPreferences flag read at wrapper creation is set.
        if (super.getContext() == null && !this.componentManagerInjected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final n0 getDefaultViewModelProviderFactory() {
        return ActivityUtils.createRepositoryFromFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public ComponentContextWrapper componentManager;

    @Override
    public final void onAttach(Activity activity) {
        boolean z = true;
        this.mCalled = true;
        ComponentContextWrapper componentContextWrapper = this.componentManager;
        // A second onAttach with a different activity than the one already wrapped fails the
        // check, because the wrapper and injected objects belong to the first.
        if (componentContextWrapper != null && ComponentManager.getActivity(componentContextWrapper) != activity) {
            z = false;
        }
        DeviceUtil.checkArgument(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The flag keeps injection to a single run, although both onAttach overloads reach this
        // code.
        if (!this.injected) {
            this.injected = true;
            // The cast assumes the instance is a StocktakeSettingsFragment; any other subclass
            // throws ClassCastException here.
            StocktakeSettingsFragment stocktakeSettingsFragment = (StocktakeSettingsFragment) this;
            ActivityComponent activityComponent = (ActivityComponent) ((GeneratedComponent) generatedComponent());
            stocktakeSettingsFragment.accountManager = activityComponent.singletonComponent.getAccountManager();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Created once, around the base context present at the first call; later context
            // changes are not picked up.
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.componentManagerInjected = AppPreferences.isDisableFragmentGetContextFix(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            StocktakeSettingsFragment stocktakeSettingsFragment = (StocktakeSettingsFragment) this;
            ActivityComponent activityComponent = (ActivityComponent) ((GeneratedComponent) generatedComponent());
            stocktakeSettingsFragment.accountManager = activityComponent.singletonComponent.getAccountManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper so views inflated by this fragment see its
        // component context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
}
