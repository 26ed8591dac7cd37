/*
 * Shared base for five Hilt-injected screens, told apart by an int variant. Variants 1 to 4
 * register an injector for the consecutive-registration scan, stocktake create, stocktake list and
 * stocktake status activities; any other value registers one for the plan info activity. The
 * injector is added as a context-available listener in the constructor. generatedComponent lazily
 * builds one ActivityComponentManager per activity under a lock. onCreate runs the subclass hooks
 * in a fixed order, then wires the view model's ready flag, its error streams and the connection
 * LiveData to FragmentCallback handlers.
 */
package app.planui;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks.BaseActivity;
import app.di.ComponentInjector;
import app.ui.BaseViewModel;
import app.ui.FragmentCallback;
import app.ui.injection.ActivityInjector;

import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanActivity;
import com.norvirix.twics.inventorymanager.ui.plan.PlanInfoActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.status.StocktakeStatusActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.jvm.internal.Intrinsics;

import planchange.PlanChangeObserver;

public abstract class ScreenActivityBase extends BaseActivity implements GeneratedComponentManager {
    /**
     * Fixed at construction and read again by generatedComponent and
     * getDefaultViewModelProviderFactory. It must match the concrete subclass, since the
     * constructor casts this to that class and a mismatch throws ClassCastException.
     */
    public final int variant;
    /**
     * volatile so a thread that sees a non-null manager outside the lock also sees it fully built;
     * it is assigned only inside a block synchronized on lock.
     */
    public volatile ActivityComponentManager componentCache;
    /**
     * Every constructor branch assigns it before registering the injector, so it exists before the
     * listener can run.
     */
    public final Object lock;
    public boolean initialized;
    /** Once-only flag of app.ui.injection.ActivityInjector (stocktake create, list and status screens). */
    public boolean injected;
    /**
     * Must be assigned before onCreate first reads it, e.g. in onPreCreate or setupContent, or
     * getViewModel throws.
     */
    public BaseViewModel viewModel;

    public ScreenActivityBase(int i) {
        this.variant = i;
        // The variant decides which concrete activity registers its injector.
        switch (i) {
            case 1:
                this.lock = new Object();
                this.initialized = false;
                addOnContextAvailableListener(new ComponentInjector((ConsecutiveRegistrationScanActivity) this, 26));
                return;
            case 2:
                this.lock = new Object();
                this.initialized = false;
                addOnContextAvailableListener(new ActivityInjector((StocktakeCreateActivity) this, 10));
                return;
            case 3:
                this.lock = new Object();
                this.initialized = false;
                addOnContextAvailableListener(new ActivityInjector((StocktakeListActivity) this, 11));
                return;
            case 4:
                this.lock = new Object();
                this.initialized = false;
                addOnContextAvailableListener(new ActivityInjector((StocktakeStatusActivity) this, 14));
                return;
            default:
                this.lock = new Object();
                this.initialized = false;
                addOnContextAvailableListener(new ComponentInjector((PlanInfoActivity) this, 22));
                return;
        }
    }

    // Creates the component manager once, guarded by double-checked locking.
    private final Object getLazyComponent() {
        if (this.componentCache == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (this.componentCache == null) {
                    this.componentCache = new ActivityComponentManager((Activity) this);
                }
            }
        }
        // The manager's component is returned on every call, whether the manager was just created
        // or already cached.
        return this.componentCache.generatedComponent();
    }

    /**
     * Returns the assigned model; while the field is null, Intrinsics raises an
     * uninitialized-property exception naming viewModel.
     */
    public final BaseViewModel getViewModel() {
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null) {
            return baseViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Hook run before super.onCreate; empty unless a subclass overrides it.
     */
    public void onPreCreate() {
    }

    /**
     * Called after super.onCreate and before the view model is first read.
     */
    public abstract void setupContent();

    @Override
    public final Object generatedComponent() {
        // Every variant yields the same lazily built component: variant 3 goes through
        // getLazyComponent, and the others repeat the same double-checked creation inline.
        switch (this.variant) {
            case 0:
                if (this.componentCache == null) {
                    Object obj = this.lock;
                    synchronized (obj) {
                        // The second null check inside the lock stops two threads that both saw
                        // null from each creating a manager.
                        if (this.componentCache == null) {
                            this.componentCache = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.componentCache.generatedComponent();
            case 1:
                if (this.componentCache == null) {
                    Object obj2 = this.lock;
                    synchronized (obj2) {
                        if (this.componentCache == null) {
                            this.componentCache = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.componentCache.generatedComponent();
            case 2:
                if (this.componentCache == null) {
                    Object obj3 = this.lock;
                    synchronized (obj3) {
                        if (this.componentCache == null) {
                            this.componentCache = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.componentCache.generatedComponent();
            case 3:
                return getLazyComponent();
            default:
                if (this.componentCache == null) {
                    Object obj4 = this.lock;
                    synchronized (obj4) {
                        if (this.componentCache == null) {
                            this.componentCache = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.componentCache.generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // All branches return the same thing: Hilt's activity factory wrapped around the default
        // factory from BaseActivity.
        switch (this.variant) {
            case 0:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onPreCreate runs before super.onCreate and setupContent after it, so the view model is
        // read only once both hooks have run.
        onPreCreate();
        super.onCreate(savedInstanceState);
        setupContent();
        // Fails here if viewModel was never assigned, before any observer is registered.
        getViewModel();
        if (getIntent().getExtras() == null) {
            new Bundle();
        }
        // ready starts from the connection LiveData's current value, which is null if that
        // LiveData has not been set yet.
        getViewModel().ready.setValue(getConnectionLiveData().getValue());
        // The two error streams go through observeNotNull, each with its own FragmentCallback
        // (built with 0 and 1).
        BaseActivity.observeNotNull(getViewModel().errorMessage, this, new FragmentCallback(this, 0));
        BaseActivity.observeNotNull(getViewModel().errorResource, this, new FragmentCallback(this, 1));
        LiveData connectionLiveData = getConnectionLiveData();
        FragmentCallback fragmentCallback = new FragmentCallback(this, 2);
        // Connection changes reach the third FragmentCallback through a PlanChangeObserver;
        // observing with this as owner ties delivery to the activity's lifecycle.
        connectionLiveData.observe(this, new PlanChangeObserver(3, fragmentCallback));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // A null outState throws here before anything else runs.
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Testing the field instead of calling getViewModel avoids the uninitialized-property
        // exception when state is saved before a model exists; with a model, onStart runs before
        // super saves state.
        if (this.viewModel != null) {
            getViewModel().onStart();
        }
        super.onSaveInstanceState(outState);
    }
}
