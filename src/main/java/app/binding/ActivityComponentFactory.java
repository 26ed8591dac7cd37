package app.binding;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Hilt's builder of the activity component (its ActivityCBuilder): the retained component
 * (AppModule) hands it out, Hilt gives it the activity, and build() makes the AppComponent over
 * the application component and that retained component.
 */
public final class ActivityComponentFactory implements ActivityComponentBuilder {
	public final ApplicationComponent appComponent;
	public final AppModule module;
	public Activity activity;

	public ActivityComponentFactory(ApplicationComponent appComponent, AppModule module) {
		this.appComponent = appComponent;
		this.module = module;
	}

	@Override
	public ActivityComponentFactory activity(Activity activity) {
		this.activity = Preconditions.checkNotNull(activity);
		return this;
	}

	@Override
	public ActivityComponent build() {
		Preconditions.checkBuilderRequirement(this.activity, Activity.class);
		return new AppComponent(this.appComponent, this.module);
	}
}
