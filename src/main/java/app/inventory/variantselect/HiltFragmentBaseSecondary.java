package app.inventory.variantselect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.n0;

import app.dispatch5.MessageDialogFragment;
import checks.DeviceUtil;
import common.AppPreferences;
import hiltcomponents.SettingsActionListener;
import hiltmanagers.ComponentContextWrapper;
import hiltmanagers.ComponentManager;
import inventorymanager.ui.util.ActivityUtils;

/**
 * Base for MoveScanFragment that wraps the context for component lookup and performs injection
 * once per instance.
 */
public abstract class HiltFragmentBaseSecondary extends MessageDialogFragment implements SettingsActionListener {
    public ComponentContextWrapper componentManager;
    public boolean contextReady;
    public volatile ComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    @Override
    public final Context getContext() {
        // Before attach this returns null unless contextReady is already set; otherwise the
        // wrapper is returned in place of the raw context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    /**
     * The wrapper is created only once; a later base context does not replace it.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = AppPreferences.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the lock ensure only one manager is built and that other threads
        // can see it.
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new ComponentManager(this);
                }
            }
        }
        return this.componentManagerCache.generatedComponent();
    }

    @Override
    public final n0 getDefaultViewModelProviderFactory() {
        return ActivityUtils.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        ComponentContextWrapper componentContextWrapper = this.componentManager;
        // Attaching again with a different activity fails the check, since the cached wrapper
        // belongs to the first activity.
        DeviceUtil.checkState(componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            StatementList injector = (StatementList) generatedComponent();
            MoveScanFragment moveScanFragment = (MoveScanFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag keeps injection to a single run across both onAttach paths.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            StatementList injector = (StatementList) generatedComponent();
            MoveScanFragment moveScanFragment = (MoveScanFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated here receive the wrapped context so their component lookups go through
        // this fragment.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
