package app.barcodescanning;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.checks.DeviceUtil;
import app.components.ComponentContextWrapper;
import app.components.ComponentManager;
import app.dispatch5.MessageDialogFragment;
import inventorymanager.ui.util.ActivityUtils;
import app.generated.SettingsActionListener;

import preferences.AppPreferences;

public abstract class HiltFragment extends MessageDialogFragment implements SettingsActionListener {
    public boolean contextReady;
    public ComponentContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile ComponentManager componentManager = null;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = AppPreferences.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ActivityUtils.createRepositoryFromFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        ComponentContextWrapper componentContextWrapper = this.contextWrapper;
        boolean z = false;
        if (componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity) {
            z = true;
        }
        DeviceUtil.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NewsViewHolder injector = (NewsViewHolder) generatedComponent();
            BarcodeScanningFragment fragment = (BarcodeScanningFragment) this;
            injector.getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NewsViewHolder injector = (NewsViewHolder) generatedComponent();
            BarcodeScanningFragment fragment = (BarcodeScanningFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
}
