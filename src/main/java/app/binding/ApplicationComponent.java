package app.binding;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-scoped holder of the module that supplies the shared Context.
 */
public final class ApplicationComponent implements BaseBinding, GeneratedComponent, SingletonComponent {
	public final ApplicationComponent self = this;
	public final app.context.ApplicationModule applicationModule;

	public ApplicationComponent(app.context.ApplicationModule applicationModule) {
		this.applicationModule = applicationModule;
	}
}
