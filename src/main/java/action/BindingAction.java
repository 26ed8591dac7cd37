package action;

import app.binding.ApplicationComponent;
import app.context.ApplicationModule;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Supplies the application component to the Application's component manager; kind 2 builds it
 * around the application context.
 */
public final class BindingAction implements ComponentSupplier {
    public final int kind;
    public final Object owner;

    public BindingAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        InventoryManagerApplication application = (InventoryManagerApplication) this.owner;
        return new ApplicationComponent(new ApplicationModule(application));
    }
}
