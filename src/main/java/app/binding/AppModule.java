/*
 * Activity-retained component: it keeps one lifecycle object for as long as it lives and creates
 * activity components on request, handing each one the application component and itself.
 */
package app.binding;

import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public final class AppModule implements ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint {
	public final AppModule self = this;
	public final ApplicationComponent appComponent;
	public final Provider lifecycleProvider;

	public AppModule(ApplicationComponent appComponent) {
		this.appComponent = appComponent;
		ProviderFactory factory = new ProviderFactory(0);
		// DoubleCheck makes the provider build the RetainedLifecycleImpl once, on the first get(),
		// and return that same instance afterwards.
		Provider lazyProvider = DoubleCheck.provider(factory);
		lifecycleProvider = lazyProvider;
	}

	/** The retained lifecycle of the activity (one instance, built on first request). */
	@Override
	public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
		return (dagger.hilt.android.ActivityRetainedLifecycle) lifecycleProvider.get();
	}

	/** Hilt's builder of the activity component (AppComponent) that lives inside this retained component. */
	@Override
	public ActivityComponentFactory activityComponentBuilder() {
		// A new factory on every call; what the created components share is the two objects passed
		// in.
		return new ActivityComponentFactory(appComponent, this);
	}
}
