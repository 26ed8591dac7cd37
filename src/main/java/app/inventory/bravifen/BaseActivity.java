/*
 * Base for Hilt-injected scan activities. The constructor registers the injector that matches the
 * subclass named by kind. generatedComponent lazily builds one ActivityComponentManager per
 * activity, and the view-model factory is wrapped by Hilt's activity factory. onCreate pins the
 * screen orientation unless a resource flag allows rotation, and it always keeps the screen on.
 */
package app.inventory.bravifen;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.di.ComponentInjector;
import app.ui.injection.ActivityInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import com.norvirix.twics.inventorymanager.ui.inventories.scan.CodeScannerActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;

/**
 * Shared base for scan activities. kind must match the subclass: 1 is CodeScannerActivity, 2 is
 * CustomScanActivity, and any other kind is BraviFenActivity. Otherwise the constructor cast
 * throws.
 */
public abstract class BaseActivity extends app.callbacks.BaseActivity implements GeneratedComponentManager {
    /**
     * kind chooses the injector in the constructor. generatedComponent and
     * getDefaultViewModelProviderFactory also switch on it, but every branch in them does the same
     * work.
     */
    public final int kind;
    public volatile ActivityComponentManager component;
    public final Object lock;
    public boolean injected;

    public BaseActivity(int i) {
        super();
        this.kind = i;
        this.lock = new Object();
        this.injected = false;
        switch (i) {
            case 1:
                addOnContextAvailableListener(new ActivityInjector((CodeScannerActivity) this, 12));
                return;
            case 2:
                addOnContextAvailableListener(new ActivityInjector((CustomScanActivity) this, 13));
                return;
            default:
                addOnContextAvailableListener(new ComponentInjector((BraviFenActivity) this, 15));
                return;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Every kind takes the same double-checked path, so kind makes no difference here.
        switch (this.kind) {
            case 0:
                // Lazily creates one ActivityComponentManager per activity. The volatile field and the lock
                // together make the double check work.
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.component.generatedComponent();
            case 1:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.component.generatedComponent();
            default:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.component.generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory in Hilt's activity factory. All three branches are
        // identical.
        switch (this.kind) {
            case 0:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Unless the resource flag allows rotation, lock the screen to its current orientation
        if (!getResources().getBoolean(2131034118)) {
            // Configuration orientation is 1 for portrait and 2 for landscape.
            int i = getResources().getConfiguration().orientation;
            // Display rotation uses the Surface codes 0, 1, 2 and 3 for 0, 90, 180 and 270
            // degrees.
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            // At 90 degrees, a portrait configuration locks to reverse portrait (9) and landscape
            // locks to landscape (0). At 180 degrees, portrait locks to reverse portrait and
            // landscape locks to reverse landscape (8).
            if (rotation == 1 || rotation == 2) {
                if (rotation == 1) {
                    if (i == 1) {
                        setRequestedOrientation(9);
                    } else {
                        setRequestedOrientation(0);
                    }
                } else if (i == 1) {
                    setRequestedOrientation(9);
                } else {
                    setRequestedOrientation(8);
                }
            } else if (i == 1) {
                setRequestedOrientation(1);
            } else if (rotation == 0) {
                setRequestedOrientation(0);
            } else {
                setRequestedOrientation(8);
            }
        }
        // Keep the screen on
        getWindow().addFlags(128);
    }
}
