/*
 * Hooks a message-dialog fragment into Hilt. It wraps the host context in a component context,
 * creates the fragment component manager on first use, supplies Hilt's view model factory and
 * clones the layout inflater against the component context. Either onAttach overload makes sure
 * the wrapped context exists and then fetches the component, at most once per instance because of
 * the injected flag. getContext hands out the wrapper instead of the raw host context. The cast
 * inside onAttach requires every concrete subclass to be a StocktakeWorkFragment.
 */
package app.stocktake3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dispatch5.MessageDialogFragment;


public abstract class StocktakeWorkFragmentBase extends MessageDialogFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;

    public final Object componentLock = new Object();
    /**
     * Read from the FragmentGetContextFix flag when the wrapper is created. When true, getContext
     * keeps returning the wrapper even after the host context has gone null.
     */
    public boolean contextFixed;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when the host context is null and contextFixed is false. Otherwise it
        // returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !contextFixed) return null;
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        // The wrapper is built once and then reused. Later calls leave both the wrapper and
        // contextFixed unchanged.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // Allows a first attach, when no wrapper exists yet, or a re-attach to the same activity.
        // Attaching to a different activity fails this check with the given message.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Both onAttach overloads can run for one attach. The flag makes the component fetch
        // happen only on the first one.
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            StocktakeWorkFragment fragment = (StocktakeWorkFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            StocktakeWorkFragment fragment = (StocktakeWorkFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get the component-wrapped context instead of
        // the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
