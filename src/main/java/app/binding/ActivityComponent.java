package app.binding;


/**
 * Gathers the fragment-level injector and entry-point interfaces and keeps the parent AppComponent
 * for its bindings.
 */
public final class ActivityComponent implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
		dagger.hilt.android.components.FragmentComponent,
		dagger.hilt.internal.GeneratedComponent {
	public final AppComponent component;

	public ActivityComponent(AppComponent component) {
		this.component = component;
	}

	/** The fragment's default view model factory: the activity component's keys and builder. */
	@Override
	public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		return component.viewModelFactory().get();
	}
}
