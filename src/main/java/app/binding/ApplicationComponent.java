package app.binding;

/**
 * Application-scoped holder of the module that supplies the shared Context.
 */
public final class ApplicationComponent implements BaseBinding, inject.Injectable, observer.Observer, component.Component {
	public final ApplicationComponent self = this;
	public final modules.ApplicationModule applicationModule;

	public ApplicationComponent(modules.ApplicationModule applicationModule) {
		this.applicationModule = applicationModule;
	}
}
