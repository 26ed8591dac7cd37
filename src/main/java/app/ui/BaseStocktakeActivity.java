/*
 * Base activity for stocktake screens. It inflates a shared frame (coordinator, content container,
 * progress bar and overlay) and makes it the content view. It then connects the subclass's view
 * model to that frame. onCreate runs in a fixed order: the binding first, then the platform
 * onCreate, then the onBindingReady hook, where a subclass can assign viewModel, and only then the
 * observers. Each observer is a StocktakeObserverLambda chosen by kind. View-model LiveData for
 * error text, error resource IDs, the busy flag and connectivity drives error dialogs, progress
 * visibility and the ready flag.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;

import app.callbacks.BaseActivity;
import app.concurrent.BindingAdapters;
import app.core.ActivityBinding;

import preferences.AppPreferences;

import com.norvirix.twics.inventorymanager.R;

import kotlin.jvm.internal.Intrinsics;

import planchange.PlanChangeObserver;

public abstract class BaseStocktakeActivity extends BaseActivity {
    /**
     * Must be assigned by the subclass before onCreate reaches its getViewModel calls, for example
     * in onBindingReady. Reads go through getViewModel, which throws while this is null.
     */
    public BaseViewModel viewModel;
    /**
     * Set only by inflateBinding. getBaseBinding throws until that has run.
     */
    public ActivityBinding baseBinding;

    public BaseViewModel getViewModel() {
        BaseViewModel baseViewModel = this.viewModel;
        // A null field means the subclass never assigned it.
        // throwUninitializedPropertyAccessException then throws an exception that names the
        // property.
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return baseViewModel;
    }

    /**
     * A final entry point that still goes through the overridable getViewModel, so a subclass
     * override of that method applies here too.
     */
    public final BaseViewModel requireViewModel() {
        return getViewModel();
    }

    public final ActivityBinding getBaseBinding() {
        ActivityBinding activityBinding = this.baseBinding;
        // Null until inflateBinding succeeds. This method is the only guarded way to read the
        // binding.
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseBinding");
            throw null;
        }
        return activityBinding;
    }

    public void inflateBinding() {
        View viewInflate = getLayoutInflater().inflate(2131493305, null, false);
        // missingId always holds the ID of the view about to be looked up, so a null lookup leaves
        // the right ID for the exception below. For example, a layout without the progress bar
        // fails with missingId = R.id.progressBar, and a layout without the coordinator fails
        // before any other lookup.
        int missingId = R.id.coordinator;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) BindingAdapters.findChildView(viewInflate, R.id.coordinator);
        if (coordinatorLayout != null) {
            missingId = R.id.content_container;
            FrameLayout frameLayout = (FrameLayout) BindingAdapters.findChildView(viewInflate, R.id.content_container);
            if (frameLayout != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) BindingAdapters.findChildView(viewInflate, R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.progressBarOverlay;
                    View overlay = BindingAdapters.findChildView(viewInflate, R.id.progressBarOverlay);
                    if (overlay != null) {
                        // Built only when all four children were found. The root is the inflated
                        // view itself, cast to ConstraintLayout, and the content view is set from
                        // that same root.
                        this.baseBinding = new ActivityBinding((ConstraintLayout) viewInflate, coordinatorLayout, frameLayout, progressBar, overlay, 9);
                        setContentView((ConstraintLayout) getBaseBinding().root);
                        return;
                    }
                }
            }
        }
        // Reached only through a failed lookup. getResourceName turns the numeric ID into its
        // resource name, so the message names the missing view.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Inflated before super.onCreate, so baseBinding already exists while the platform and
        // base-class onCreate run.
        inflateBinding();
        super.onCreate(bundle);
        // A subclass hook, empty here. It runs after the binding and super.onCreate are in place,
        // and before any view-model observer is attached.
        onBindingReady();
        // The result is discarded. The call only throws if viewModel is still unassigned, before
        // any observer is registered.
        getViewModel();
        if (getIntent().getExtras() == null) {
            new Bundle();
        }
        // Seeds ready with the connection LiveData's current value, so it need not wait for the
        // first connectivity change. Observer kind 3 keeps it in step afterwards.
        getViewModel().ready.setValue(getConnectionLiveData().getValue());
        ActivityBinding baseBinding = getBaseBinding();
        StocktakeObserverLambda observer = new StocktakeObserverLambda(this, 4);
        // A click on the coordinator runs observer kind 4, which sets notice to true on the view
        // model.
        AppPreferences.setOnClick((CoordinatorLayout) baseBinding.coordinator, observer);
        // Kinds 0 and 1 show an error dialog and then reset their own LiveData to null. LiveData
        // hands its last value to each new observer, and the reset stops the same error from
        // appearing again.
        BaseActivity.observeNotNull(getViewModel().errorMessage, this, new StocktakeObserverLambda(this, 0));
        BaseActivity.observeNotNull(getViewModel().errorResource, this, new StocktakeObserverLambda(this, 1));
        LiveData busy = getViewModel().busy;
        StocktakeObserverLambda observer2 = new StocktakeObserverLambda(this, 2);
        // The busy and connection observers are each wrapped in a PlanChangeObserver with the same
        // argument 4. Kind 2 switches the progress bar and overlay together.
        busy.observe(this, new PlanChangeObserver(4, observer2));
        LiveData connection = getConnectionLiveData();
        StocktakeObserverLambda observer3 = new StocktakeObserverLambda(this, 3);
        connection.observe(this, new PlanChangeObserver(4, observer3));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // getViewModel would throw if state is saved before viewModel is assigned, so the call is
        // skipped in that case. Otherwise the view model's onStart runs before the platform saves
        // state.
        if (viewModel != null) {
            getViewModel().onStart();
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Shows a screen's busy state: the base progress bar and overlay while busy (as the base busy
     * observer does), and the given content view stays disabled until the work ends. A null view
     * only toggles the progress.
     */
    public final void sendResult(View view, Object busy) {
        // Only Boolean.TRUE counts as busy. Null or any other object hides the progress and
        // enables the view. For example, busy = null gives GONE and setEnabled(true).
        boolean loading = Boolean.TRUE.equals(busy);
        ActivityBinding binding = getBaseBinding();
        ((ProgressBar) binding.progressBar).setVisibility(loading ? View.VISIBLE : View.GONE);
        ((View) binding.overlay).setVisibility(loading ? View.VISIBLE : View.GONE);
        if (view != null) {
            view.setEnabled(!loading);
        }
    }

    public void onBindingReady() {
    }
}
