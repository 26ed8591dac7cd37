package factory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Set;

/**
 * What an activity's component hands Hilt for its view model factory: the class names of the
 * view models that can be injected and the builder of their graph. get() gives Hilt's
 * InternalFactoryFactory over both.
 */
public final class ViewModelFactoryProvider {
    public final int kind;
    public final Set<String> viewModelKeys;
    public final ViewModelBuilder builder;

    public ViewModelFactoryProvider(int kind, Set<String> viewModelKeys, ViewModelBuilder builder) {
        this.kind = kind;
        this.viewModelKeys = viewModelKeys;
        this.builder = builder;
    }

    public DefaultViewModelFactories.InternalFactoryFactory get() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.viewModelKeys, this.builder);
    }
}
