package app.binding;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-scoped holder of the module that supplies the shared Context.
 */
public final class ApplicationComponent implements BaseBinding, GeneratedComponent, SingletonComponent {
	public final ApplicationComponent self = this;
	public final app.context.ApplicationModule applicationModule;
	/** The same module, under the name the activity-level AppComponent reads it by. */
	public final app.context.ApplicationModule contextModule;

	public ApplicationComponent(app.context.ApplicationModule applicationModule) {
		this.applicationModule = applicationModule;
		this.contextModule = applicationModule;
	}

	/** Hilt's builder of the activity-retained component: each build() makes a new AppModule over this component. */
	@Override
	public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
		return () -> new AppModule(this);
	}
}
