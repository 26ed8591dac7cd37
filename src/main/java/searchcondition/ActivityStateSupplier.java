/*
 * Supplies one of three parts of a ComponentActivity's view model state on demand, chosen by kind
 * when built: 0 gives the view model store, 1 the default factory, and any other value the default
 * creation extras.
 */
package searchcondition;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStateSupplier extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityStateSupplier(ComponentActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getViewModelStore();
            case 1:
                return activity.getDefaultViewModelProviderFactory();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
