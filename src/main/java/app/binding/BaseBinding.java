package app.binding;

/**
 * The application-wide component that the Application's component manager creates once.
 */
public interface BaseBinding extends dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Hilt's fragment getContext() fix flag (FragmentGetContextFix): the app binds no value, so the
     * set is empty and Hilt keeps the fix disabled, as its generated application component does.
     */
    @Override
    default java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}
