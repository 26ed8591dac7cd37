package app.binding;

import components.ComponentMarker;

import inject.ValueProvider;

import lazy.LazyProvider;

import retained.RetainedComponent;
import retained.RetainedComponentEntryPoint;

public final class AppModule implements RetainedComponent, RetainedComponentEntryPoint, ComponentMarker {
	public final AppModule self = this;
	public final ApplicationComponent appComponent;
	public final ValueProvider lifecycleProvider;

	public AppModule(ApplicationComponent appComponent) {
		this.appComponent = appComponent;
		// The lifecycle holder is created lazily, on first request, through provider index 0.
		ProviderFactory factory = new ProviderFactory(0);
		LazyProvider lazyProvider = new LazyProvider();
		// EMPTY marks that the delegate has not yet been asked for a value.
		lazyProvider.value = LazyProvider.EMPTY;
		lazyProvider.delegate = factory;
		lifecycleProvider = lazyProvider;
	}
}
