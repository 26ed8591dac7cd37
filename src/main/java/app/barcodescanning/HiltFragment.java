/*
 * Gives a dialog fragment a Hilt component and a wrapped Context. The component manager is created
 * once under componentLock and then reused. The context wrapper is built on the first attach or
 * the first getContext call and then kept, and onAttach(Activity) checks that a later attach
 * targets the same activity. Both onAttach overloads fetch the component at most once per
 * instance, guarded by the injected flag. onGetLayoutInflater clones the inflater around a
 * component-aware context, so views it inflates see that context too.
 */
package app.barcodescanning;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.dispatch5.MessageDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltFragment extends MessageDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Set from FragmentGetContextFix at the moment the wrapper is built; getContext reads it to
     * decide whether to keep returning the wrapper once the base context is gone.
     */
    public boolean contextReady;
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager = null;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with the flag false; otherwise it returns the wrapper
        // built earlier, or one built now.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        boolean z = false;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one being
        // attached; a different activity makes checkState fail with the message below.
        if (componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity) {
            z = true;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is set before the component lookup, so a repeat attach skips this block; the
        // cast fails at runtime unless this instance is a BarcodeScanningFragment.
        if (!this.injected) {
            this.injected = true;
            Object injector = generatedComponent();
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
            Object injector = generatedComponent();
            BarcodeScanningFragment fragment = (BarcodeScanningFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
