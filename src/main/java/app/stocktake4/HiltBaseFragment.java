/*
 * Hilt base class that lets StocktakeWorkFragment receive its component. It wraps the fragment's
 * context in a component context, creates the fragment component lazily, and runs injection once
 * on first attach. getContext and onGetLayoutInflater both hand out the wrapped context, so views
 * and lookups made through them see the Hilt component. The default view model factory is also
 * replaced by Hilt's.
 */
package app.stocktake4;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.dispatch5.MessageDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseFragment extends MessageDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected;
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // Without a base context the fragment is detached, so null is returned. The exception is
        // when the flag set in initComponentManager is true; then the wrapper is built or reused
        // anyway.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read only when the wrapper is first created and is not refreshed on
            // later attaches.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a component built by one thread visible
        // to the others, and the lock stops two threads from building two components.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment that reattached to a different activity would keep a wrapper around
        // the old one, so this check fails instead.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initComponentManager();
        // injectionDone limits injection to the first attach of this instance, whichever onAttach
        // overload runs first.
        if (!injectionDone) {
            injectionDone = true;
            // The generated injection has no work left; only the casts remain.
            Object injector = generatedComponent();
            StocktakeWorkFragment fragment = (StocktakeWorkFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            Object injector = generatedComponent();
            // The cast fails with a ClassCastException for any subclass other than
            // StocktakeWorkFragment.
            StocktakeWorkFragment fragment = (StocktakeWorkFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
