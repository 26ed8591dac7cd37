package app.binding;

/**
 * The application-wide component that the Application's component manager creates once.
 */
public interface BaseBinding extends dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
