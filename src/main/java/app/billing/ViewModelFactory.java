/*
 * Builds view models for ViewModelProvider, choosing by the kind fixed at construction. Kind 0
 * expects a String argument and creates a RfidTagViewModel, returning null when any other class is
 * requested; every other kind expects a Context, ignores the requested class and builds an
 * EntryViewModel around the root component obtained through q6.j.q. An argument of the wrong type
 * fails with a ClassCastException.
 */
package app.billing;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.binding.AppComponent;
import app.binding.ComponentDependencies;
import entry.EntryViewModel;
import entry.Observer;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final Object arg;

    /**
     * The argument's type must match the kind: a String or null for kind 0, a Context for any
     * other kind.
     */
    public ViewModelFactory(Object argument, int kind) {
        this.kind = kind;
        this.arg = argument;
    }

    /** ViewModelProvider.Factory: builds the view model for the kind, see a. */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a(modelClass);
    }

    public ViewModel a(Class modelClass) {
        switch (this.kind) {
            case 0:
                // RfidTagViewModel factory
                if (modelClass != RfidTagViewModel.class) return null;
                String qrCode = (String) this.arg;
                return new RfidTagViewModel(qrCode);
            default:
                // Builds the view model from the application component found through its entry point
                Context context = (Context) this.arg;
                Observer entryPoint = (Observer) q6.j.q(context, Observer.class);
                AppComponent component = ((AppComponent) entryPoint).root;
                ComponentDependencies moduleParam = new ComponentDependencies(component);
                return new EntryViewModel(moduleParam);
        }
    }
}
