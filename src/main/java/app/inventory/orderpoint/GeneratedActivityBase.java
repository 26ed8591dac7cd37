/*
 * Shared base for several activities that get their dependencies from a Hilt activity component.
 * The integer given to the constructor picks which concrete activity the instance is cast to and
 * which injector listener is registered. The same value is kept to route generatedComponent. The
 * component manager is created lazily on first request, using double-checked locking on a private
 * lock object. The default view-model factory is wrapped by a helper before it is returned.
 */
package app.inventory.orderpoint;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseStocktakeActivity;
import app.ui.injection.ActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import inventorymanager.ui.util.ActivityUtils;

import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListActivity;

public abstract class GeneratedActivityBase extends BaseStocktakeActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unsynchronized null check in the lazy creation sees a fully built
     * manager published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Picks the concrete activity: 1 through 4 map to the four listed activities, and any other
     * value maps to the order-point list activity.
     */
    public final int variant;
    public boolean injected = false;
    public final Object lock = new Object();

    /**
     * The cast in each case throws ClassCastException if the subclass does not match the variant
     * it passes. For example, passing 3 from a class that is not InventorySettingActivity fails at
     * construction.
     */
    public GeneratedActivityBase(final int n) {
        this.variant = n;
        // Each concrete activity registers its own injection listener.
        switch (n) {
            case 1:
                this.addOnContextAvailableListener(
                        new ActivityInjector((InventorySearchConditionEditActivity) this, 16));
                return;
            case 2:
                this.addOnContextAvailableListener(
                        new ActivityInjector((StocktakeWorkVariantAddActivity) this, 17));
                return;
            case 3:
                this.addOnContextAvailableListener(new ActivityInjector((InventorySettingActivity) this, 18));
                return;
            case 4:
                this.addOnContextAvailableListener(
                        new ActivityInjector((StocktakeWorkVariantListActivity) this, 19));
                return;
            default:
                this.addOnContextAvailableListener(new ActivityInjector((InventoryOrderPointListActivity) this, 9));
                return;
        }
    }

    /**
     * Creates the manager at most once. The second null check inside the lock stops two threads
     * that both saw null from each building their own manager.
     */
    private Object componentFromManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        // Variant 3 goes through the helper, and every other variant runs the same double-checked
        // creation inline.
        switch (this.variant) {
            case 3:
                return this.componentFromManager();
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ActivityUtils.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
