package app.inventory.bravifen;

import android.app.Activity;

import androidx.lifecycle.n0;

import app.di.ComponentInjector;
import app.inventory.ui.SearchActivity;
import app.ui.injection.ActivityInjector;
import components.ComponentHolder;
import inventorymanager.ui.util.ActivityUtils;
import listeners.SettingsActionListener;

import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;

/**
 * Shared base for several activities. kind tells which subclass this is and selects its injector.
 */
public abstract class MultiActivityBase extends SearchActivity implements SettingsActionListener {
    public final int kind;
    public volatile ComponentHolder component;
    public final Object lock;
    public boolean injected;

    public MultiActivityBase(int i) {
        super();
        this.kind = i;
        this.lock = new Object();
        this.injected = false;
        // The cast must match the real subclass: 1 is
        // InventoryAddCysaVelAndReceiveSelectActivity, 2 is InventoryListActivity, 3 is
        // StocktakeWorkActivity, and any other kind is ListLoadingActivity. A mismatch throws
        // ClassCastException during construction.
        switch (i) {
            case 1:
                c0(new ActivityInjector((InventoryAddCysaVelAndReceiveSelectActivity) this, 4));
                return;
            case 2:
                c0(new ActivityInjector((InventoryListActivity) this, 6));
                return;
            case 3:
                c0(new ActivityInjector((StocktakeWorkActivity) this, 15));
                return;
            default:
                c0(new ComponentInjector((ListLoadingActivity) this, 14));
                return;
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
            case 0:
                // Double-checked locking: the volatile field lets the unlocked check see a fully
                // built holder, and the lock ensures one holder per activity. Every kind follows
                // the same path.
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = new ComponentHolder((Activity) this);
                        }
                    }
                }
                return this.component.getComponent();
            case 1:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = new ComponentHolder((Activity) this);
                        }
                    }
                }
                return this.component.getComponent();
            case 2:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = new ComponentHolder((Activity) this);
                        }
                    }
                }
                return this.component.getComponent();
            default:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = new ComponentHolder((Activity) this);
                        }
                    }
                }
                return this.component.getComponent();
        }
    }

    @Override
    public final n0 j() {
        switch (this.kind) {
            case 0:
                // Every kind wraps the superclass result in the same way.
                return ActivityUtils.createRepositoryFromActivity(this, super.j());
            case 1:
                return ActivityUtils.createRepositoryFromActivity(this, super.j());
            case 2:
                return ActivityUtils.createRepositoryFromActivity(this, super.j());
            default:
                return ActivityUtils.createRepositoryFromActivity(this, super.j());
        }
    }
}
