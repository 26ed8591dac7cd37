package factory;

import androidx.lifecycle.SavedStateHandle;

import app.binding.AppModule;
import app.binding.ApplicationComponent;
import app.binding.ViewModelComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of the per-view-model graph (Hilt's ViewModelComponentBuilder): it is handed the
 * view model's SavedStateHandle and lifecycle, then builds an app.binding.ViewModelComponent over
 * the application component and module it was made with.
 */
public final class ViewModelBuilder implements ViewModelComponentBuilder {
    public final int kind;
    public final ApplicationComponent applicationComponent;
    public final AppModule module;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelBuilder(int kind, ApplicationComponent applicationComponent, AppModule module) {
        this.kind = kind;
        this.applicationComponent = applicationComponent;
        this.module = module;
    }

    @Override
    public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Hilt requires both inputs before the graph is built.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponent(this.applicationComponent, this.module, this.savedStateHandle);
    }
}
