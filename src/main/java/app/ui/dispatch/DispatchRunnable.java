/*
 * Holds a numeric kind and an untyped target, and run() casts the target to the type that kind
 * expects, then performs that one piece of work on it. The work covers paged reloads of
 * packing-slip and purchase lists, side-sheet and lifecycle steps reached through LibraryCalls by
 * member name, writing a line buffer into SharedPreferences, syncing an annotation canvas with a
 * zoom view, and notifying listeners. The caller must pair each kind with a target of the matching
 * type, because a mismatch only shows up as a ClassCastException when run() executes. Both fields
 * are final, so one instance can be run more than once, and any state it changes lives on the
 * target.
 */
package app.ui.dispatch;

import app.evaluation.LibraryCalls;

import tasks.Options;
import tasks.Releasable;
import tasks.Task;

import app.databinding.OcrAnnotationBinding;
import app.databinding.InventoryEditItemBindingBase;
import app.databinding.ActivityPlanChangeBinding;

import inventory.sync.ConsumerAdapter;
import inventory.sync.ListCallbackHandler;
import inventory.sync.CysaVelLoader;

import app.inventory.bravifen.RecordListAdapter;

import kotlin.jvm.internal.Intrinsics;

import status.State;

import inventoryedit.InventoryEditBindingBase;
import inventoryedit.InventoryEditCallback;
import inventoryedit.InventoryEditTextHolder;
import inventoryedit.InventoryEditTextListener;
import inventoryedit.MigrationMap;
import inventoryedit.PendingCall;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.os.Trace;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.node.Owner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.work.CoroutineWorker;

import actions.DelayedAction;
import actions.Dismisser;

import wrappers.ImageBinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import androidx.customview.widget.ViewDragHelper;
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams;
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;
import com.norvirix.twics.inventorymanager.view.ImageRecognitionAnnotationCanvas;

import planchange.PlanChangeFragment2;

import gestures.GestureTracker;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import app.coroutines.CoroutineLaunchUtil;

import app.inventory.edit.AttachmentGalleryHolder;

import app.stocktake2.StocktakeUpdater;

import listeners.Controller;
import listeners.ListenerHub;
import listeners.StateListener;

import app.core.ActivityBinding;

import app.dialog.ProgressDialogFragment;

import android.widget.AutoCompleteTextView;

import app.home.HomeSubscriptionsCallback;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import app.purchase.PurchaseViewModel;

import inventory.InventoryAddState;

import cysavel.PackingSlipStatusFilter;
import app.cysavel.PurchaseStatusFilter;
import app.cysavel.PurchaseFilter;
import cysavel.PackingSlipTypeFilter;

import approval.ApprovalFilter;

import handlers.LoadHandler;

import app.binding.AccountManager;

import app.device.AppUtils;

import app.worker.ActivityUtils;

import status.ConnectionState;

import api.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import executors.MainExecutors;

import java.util.concurrent.CancellationException;


/** Runs one of several posted actions on {@code target}, chosen by {@code kind}. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(): values 0 to 28 each have their own case, and any other value,
     * negative ones included, falls to the default ListenerHub dispatch.
     */
    public final int kind;
    /**
     * Object the selected branch acts on; its runtime type must match what that branch casts to,
     * and several branches also reject null through Kotlin intrinsic checks before touching it.
     */
    public final Object target;

    /**
     * Builds a kind-25 runnable that only calls execute() on the task; the options argument is
     * accepted but neither stored nor read.
     */
    public DispatchRunnable(Task task, Options options) {
        this.kind = 25;
        this.target = task;
    }

    /**
     * General form: the caller supplies the branch number and its matching target, and nothing
     * checks that the two agree.
     */
    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Runs exactly one branch per call and then returns; exceptions thrown by the target's own
     * code propagate to whoever runs this.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                RecordListAdapter recordListAdapter = (RecordListAdapter) this.target;
                Intrinsics.checkNotNullParameter(recordListAdapter, "this$0");
                // A login is started through a new AccountManager bound to the adapter's context
                // before the reload request is built.
                new AccountManager((Context) recordListAdapter.context).loginFromLambda();
                CysaVelListViewModel cysaVelListViewModel = (CysaVelListViewModel) recordListAdapter.source;
                // Only an explicit TRUE enables the not-completed filter; false or an unset null
                // value gives ALL.
                PackingSlipStatusFilter completionFilter = Intrinsics.areEqual(cysaVelListViewModel.isNotCompletedOnly.getValue(), Boolean.TRUE) ? PackingSlipStatusFilter.NOT_COMPLETED : PackingSlipStatusFilter.ALL;
                // The sort order follows the filter: not-completed slips sort by earliest
                // estimated delivery date, and everything else sorts by ID.
                PackingSlipTypeFilter sortOrder = completionFilter == PackingSlipStatusFilter.NOT_COMPLETED ? PackingSlipTypeFilter.EARLIEST_ESTIMATED_DELIVERY_DATE : PackingSlipTypeFilter.ID;
                // Busy is raised before the request is issued, so it is already set while the load
                // is in flight.
                cysaVelListViewModel.busy.postValue(Boolean.TRUE);
                PurchaseOrPackingSlipFilterParams purchaseOrPackingSlipFilterParams = (PurchaseOrPackingSlipFilterParams) cysaVelListViewModel.filterParams.getValue();
                ApprovalFilter approvalFilter = (ApprovalFilter) cysaVelListViewModel.statusFilter.getValue();
                // A missing status filter falls back to ALL, so the interactor never receives a
                // null approval filter.
                if (approvalFilter == null) {
                    approvalFilter = ApprovalFilter.ALL;
                }
                LoadHandler loadCallback = new LoadHandler(18, cysaVelListViewModel, false);
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = (ArrayList) cysaVelListViewModel.cysaVel.getValue();
                // The page number comes from how many slips are already loaded, in pages of 50
                // plus one: 120 loaded gives 120/50 = 2, so page 3 is requested, while a null list
                // counts as 0 and requests page 1. Because of integer division, 49 loaded still
                // requests page 1.
                cysaVelListViewModel.getPackingSlipInteractor().loadFiltered(completionFilter, sortOrder, purchaseOrPackingSlipFilterParams, approvalFilter, loadCallback, null, arrayList, ((arrayList2 != null ? arrayList2.size() : 0) / 50) + 1);
                return;
            case 1:
                Object resultsLambda = this.target;
                // Clears the target's isContinueSettlingRunnablePosted flag before anything else,
                // so the flag is already false when continueSettlingToState runs below.
                LibraryCalls.set(resultsLambda, resultsLambda.getClass(), "isContinueSettlingRunnablePosted", false);
                SideSheetBehavior sideSheetBehavior = LibraryCalls.get(resultsLambda, resultsLambda.getClass(), "this$0");
                ViewDragHelper sheetAnimator = LibraryCalls.get(sideSheetBehavior, SideSheetBehavior.class, "viewDragHelper");
                int targetState = LibraryCalls.get(resultsLambda, resultsLambda.getClass(), "targetState");
                // If there is no drag helper, or it reports that settling has ended, the loop
                // stops: a sheet still in state 2 is moved to the saved targetState, and otherwise
                // nothing changes. While settling continues, continueSettlingToState is called
                // again with the same target state.
                if (sheetAnimator == null || !sheetAnimator.continueSettling(true)) {
                    if (sideSheetBehavior.getState() == 2) {
                        LibraryCalls.call(sideSheetBehavior, SideSheetBehavior.class, "setStateInternal", targetState);
                        return;
                    }
                    return;
                }
                LibraryCalls.call(resultsLambda, resultsLambda.getClass(), "continueSettlingToState", targetState);
                return;
            case 2:
                MigrationMap migrationMap = (MigrationMap) this.target;
                // The connection is cancelled only when it exists and its State is neither
                // finished nor cancelled. pendingTask is dropped in every case, so a null
                // connection still clears it.
                ConnectionState connectionState = migrationMap.connection;
                if (connectionState != null) {
                    State state = (State) connectionState.state;
                    if (!state.finished && !state.cancelled) {
                        connectionState.cancel();
                    }
                }
                migrationMap.pendingTask = null;
                return;
            case 3:
                InventoryEditTextHolder inventoryEditTextHolder = ((InventoryEditTextListener) this.target).holder;
                InventoryEditBindingBase inventoryEditBindingBase = inventoryEditTextHolder.binding;
                // Enqueues a kind-7 InventoryEditCallback for the holder on the holder's binding,
                // which must be a MigrationMap at runtime or the cast fails.
                InventoryEditCallback inventoryEditCallback = new InventoryEditCallback(inventoryEditTextHolder, 7);
                ((MigrationMap) inventoryEditBindingBase).enqueue(inventoryEditCallback);
                return;
            case 4:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
                Intrinsics.checkNotNullParameter(processLifecycleOwner, "this$0");
                // Reads the owner's resumedCounter and registry by field name through
                // LibraryCalls.
                int i2 = LibraryCalls.get(processLifecycleOwner, ProcessLifecycleOwner.class, "resumedCounter");
                LifecycleRegistry lifecycleRegistry = LibraryCalls.get(processLifecycleOwner, ProcessLifecycleOwner.class, "registry");
                // With no resumed activities, pauseSent is recorded and ON_PAUSE is sent to the
                // registry.
                if (i2 == 0) {
                    LibraryCalls.set(processLifecycleOwner, ProcessLifecycleOwner.class, "pauseSent", true);
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP goes out only when no activity is started and a pause has already been
                // sent, here or on an earlier run, so stop never comes before pause. stopSent is
                // set after the event is dispatched.
                if ((int) LibraryCalls.get(processLifecycleOwner, ProcessLifecycleOwner.class, "startedCounter") == 0 && (boolean) LibraryCalls.get(processLifecycleOwner, ProcessLifecycleOwner.class, "pauseSent")) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    LibraryCalls.set(processLifecycleOwner, ProcessLifecycleOwner.class, "stopSent", true);
                    return;
                }
                return;
            case 5:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 6:
                DelayedAction delayedAction = (DelayedAction) this.target;
                // Runs the stored action at most once, because it is cleared after running and a
                // repeated run finds null and returns. If the action throws, the clear is skipped
                // and the action stays set.
                Runnable runnable = delayedAction.action;
                if (runnable != null) {
                    runnable.run();
                    delayedAction.action = null;
                    return;
                }
                return;
            case 7:
                Dismisser.dismiss((Dismisser) this.target);
                return;
            case 8:
                // Invokes the target's own updateLayoutParams member by name through LibraryCalls.
                LibraryCalls.callOwn(this.target, "updateLayoutParams");
                return;
            case 9:
                // Invokes the target's animateIcon member by name, passing true.
                LibraryCalls.callOwn(this.target, "animateIcon", true);
                return;
            case 10:
                Object refreshable = this.target;
                // Reads whether the dropdown popup of the target's AutoCompleteTextView is
                // showing, then copies that one value into both the end icon's checked state and
                // the dropdownPopupDirty flag.
                boolean isPopupShowing = ((AutoCompleteTextView) LibraryCalls.get(refreshable, refreshable.getClass(), "autoCompleteTextView")).isPopupShowing();
                LibraryCalls.callOwn(refreshable, "setEndIconChecked", isPopupShowing);
                LibraryCalls.set(refreshable, refreshable.getClass(), "dropdownPopupDirty", isPopupShowing);
                return;
            // The result of getEditText() is used directly, so a TextInputLayout without an edit
            // text throws NullPointerException here.
            case 11:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 12:
                PlanChangeFragment2 planChangeFragment2 = (PlanChangeFragment2) this.target;
                Intrinsics.checkNotNullParameter(planChangeFragment2, "this$0");
                // The progress dialog is dismissed only when plans are available and the fragment
                // has started; a null dialog is skipped.
                if (planChangeFragment2.hasPlans() && planChangeFragment2.hasStarted) {
                    ProgressDialogFragment appDialog = planChangeFragment2.currentProgressDialog();
                    if (appDialog != null) {
                        appDialog.dismiss();
                    }
                }
                // A trial plan shows the banner (visibility 0, VISIBLE). Any other plan hides it
                // with GONE (8), so it takes no layout space.
                if (planChangeFragment2.getAccountManager().getPlan().isTrial()) {
                    ActivityPlanChangeBinding planChangeBinding = planChangeFragment2.binding;
                    // Every read of binding repeats this null check and throws the
                    // uninitialized-property exception if the view binding has not been set yet.
                    if (planChangeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) planChangeBinding.trialBanner).setVisibility(0);
                } else {
                    ActivityPlanChangeBinding planChangeBinding2 = planChangeFragment2.binding;
                    if (planChangeBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) planChangeBinding2.trialBanner).setVisibility(8);
                }
                ActivityPlanChangeBinding planChangeBinding3 = planChangeFragment2.binding;
                if (planChangeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Binds each of the five plan buttons to its SubscriptionPlan in turn: free trial,
                // lite, lite trial, minimum and minimum trial.
                MaterialButton materialButton = (MaterialButton) planChangeBinding3.buttonFreeTrialPlan;
                Intrinsics.checkNotNullExpressionValue(materialButton, "buttonFreeTrialPlan");
                planChangeFragment2.bindPlanButton(materialButton, SubscriptionPlan.FREE_TRIAL);
                ActivityPlanChangeBinding planChangeBinding4 = planChangeFragment2.binding;
                if (planChangeBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialButton materialButton2 = (MaterialButton) planChangeBinding4.buttonLitePlan;
                Intrinsics.checkNotNullExpressionValue(materialButton2, "buttonLitePlan");
                planChangeFragment2.bindPlanButton(materialButton2, SubscriptionPlan.LITE_31_D);
                ActivityPlanChangeBinding planChangeBinding5 = planChangeFragment2.binding;
                if (planChangeBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialButton materialButton3 = (MaterialButton) planChangeBinding5.buttonLiteTrialPlan;
                Intrinsics.checkNotNullExpressionValue(materialButton3, "buttonLiteTrialPlan");
                planChangeFragment2.bindPlanButton(materialButton3, SubscriptionPlan.LITE_TRIAL);
                ActivityPlanChangeBinding planChangeBinding6 = planChangeFragment2.binding;
                if (planChangeBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialButton materialButton4 = (MaterialButton) planChangeBinding6.buttonMinimumPlan;
                Intrinsics.checkNotNullExpressionValue(materialButton4, "buttonMinimumPlan");
                planChangeFragment2.bindPlanButton(materialButton4, SubscriptionPlan.MINIMUM_31_D);
                ActivityPlanChangeBinding planChangeBinding7 = planChangeFragment2.binding;
                if (planChangeBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialButton materialButton5 = (MaterialButton) planChangeBinding7.buttonMinimumTrialPlan;
                Intrinsics.checkNotNullExpressionValue(materialButton5, "buttonMinimumTrialPlan");
                planChangeFragment2.bindPlanButton(materialButton5, SubscriptionPlan.MINIMUM_TRIAL);
                return;
            case 13:
                ActivityBinding activityBinding = (ActivityBinding) this.target;
                // Holds the deque's monitor for the whole write, so other code that locks the same
                // deque cannot add or remove lines while they are being joined.
                synchronized (((ArrayDeque) activityBinding.lines)) {
                    SharedPreferences.Editor edit = ((SharedPreferences) activityBinding.prefs).edit();
                    String str = (String) activityBinding.key;
                    StringBuilder sb = new StringBuilder();
                    // Appends the separator after every line, including the last: lines "a" and
                    // "b" with separator ";" give "a;b;", and an empty deque stores an empty
                    // string under the key.
                    Iterator it = ((ArrayDeque) activityBinding.lines).iterator();
                    while (it.hasNext()) {
                        sb.append((String) it.next());
                        sb.append((String) activityBinding.separator);
                    }
                    // commit() writes synchronously on the calling thread, unlike apply(), and it
                    // does so while the lock is still held.
                    edit.putString(str, sb.toString()).commit();
                }
                return;
            case 14:
                GestureTracker gestureTracker = (GestureTracker) this.target;
                gestureTracker.event.getAction();
                // The gesture's callback is resolved with a null value.
                gestureTracker.callback.resolve(null);
                return;
            case 15:
                android.view.View androidComposeView = (android.view.View) this.target;
                // hoverExitReceived is cleared before the check, so the flag is reset even when
                // the check below throws.
                LibraryCalls.set(androidComposeView, androidComposeView.getClass(), "hoverExitReceived", false);
                MotionEvent motionEvent = LibraryCalls.get(androidComposeView, androidComposeView.getClass(), "previousMotionEvent");
                // The stored previous event must be non-null and must still be ACTION_HOVER_EXIT
                // (masked action 10). Only then is it replayed through sendMotionEvent; otherwise
                // an IllegalStateException reports that the exit was not cleared.
                Intrinsics.checkNotNull(motionEvent);
                if (motionEvent.getActionMasked() == 10) {
                    LibraryCalls.call(androidComposeView, androidComposeView.getClass(), "sendMotionEvent-8iAsVTc", motionEvent);
                    return;
                } else {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.".toString());
                }
            case 16:
                AndroidComposeViewAccessibilityDelegateCompat measureLayoutPass = (AndroidComposeViewAccessibilityDelegateCompat) this.target;
                // Each step runs in its own trace section, closed in finally so that begin and end
                // stay paired even if the step throws. Measure and layout run before the semantics
                // check.
                Trace.beginSection("measureAndLayout");
                try {
                    ((Owner) LibraryCalls.get(measureLayoutPass, AndroidComposeViewAccessibilityDelegateCompat.class, "view")).measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    LibraryCalls.callOwn(measureLayoutPass, "checkForSemanticsChanges");
                } finally {
                    Trace.endSection();
                }
                // checkingForSemanticsChanges is reset to false only after both steps have
                // returned.
                LibraryCalls.set(measureLayoutPass, AndroidComposeViewAccessibilityDelegateCompat.class, "checkingForSemanticsChanges", false);
                return;
            case 17:
                RecordListAdapter recordListAdapter2 = (RecordListAdapter) this.target;
                Intrinsics.checkNotNullParameter(recordListAdapter2, "this$0");
                new AccountManager((Context) recordListAdapter2.context).loginFromLambda();
                PurchaseViewModel purchaseViewModel = (PurchaseViewModel) recordListAdapter2.source;
                // Follows the same pattern as kind 0, but for purchases. An explicit TRUE ordered
                // filter selects NOT_ORDERED_AND_ORDERED sorted by earliest estimated purchase
                // date, and false or null selects ALL sorted by ID.
                PurchaseStatusFilter orderFilter = Intrinsics.areEqual(purchaseViewModel.orderedFilter.getValue(), Boolean.TRUE) ? PurchaseStatusFilter.NOT_ORDERED_AND_ORDERED : PurchaseStatusFilter.ALL;
                PurchaseFilter purchaseSortOrder = orderFilter == PurchaseStatusFilter.NOT_ORDERED_AND_ORDERED ? PurchaseFilter.EARLIEST_ESTIMATED_PURCHASE_DATE : PurchaseFilter.ID;
                purchaseViewModel.busy.postValue(Boolean.TRUE);
                PurchaseOrPackingSlipFilterParams purchaseOrPackingSlipFilterParams2 = (PurchaseOrPackingSlipFilterParams) purchaseViewModel.filterParams.getValue();
                ImageBinder imageBinder = new ImageBinder(purchaseViewModel, 14);
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = (ArrayList) purchaseViewModel.purchases.getValue();
                // Requests page (loaded purchases / 50) + 1, so 50 loaded gives page 2. Unlike the
                // packing-slip load, no status filter is passed.
                purchaseViewModel.getPurchaseLoader().fetchPurchases(orderFilter, purchaseSortOrder, purchaseOrPackingSlipFilterParams2, imageBinder, null, arrayList3, ((arrayList4 != null ? arrayList4.size() : 0) / 50) + 1);
                return;
            case 18:
                int i3 = HomeActivity.NO_FLAGS;
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Sync is requested before readiness is checked, so it happens even when nothing
                // below runs.
                homeActivity.syncWithServer();
                HomeViewModel homeViewModel = (HomeViewModel) homeActivity.getViewModel();
                // Continues only on a TRUE ready value. With no active subscription and no network
                // connection, the plans are loaded; otherwise a kind-19 InventoryAddState is run
                // at once on the current thread.
                if (Intrinsics.areEqual(homeViewModel.ready.getValue(), Boolean.TRUE)) {
                    if (!homeViewModel.subscriptionManager.isSubscriptionActive() && !AppUtils.isNetworkConnected(homeActivity)) {
                        homeViewModel.loadPlans();
                    } else {
                        InventoryAddState inventoryAddState = new InventoryAddState(homeViewModel, 19);
                        inventoryAddState.run();
                    }
                }
                HomeViewModel homeViewModel2 = (HomeViewModel) homeActivity.getViewModel();
                // The view model is fetched again and its readiness rechecked; false or null stops
                // here, before any subscription request.
                if (!Intrinsics.areEqual(homeViewModel2.ready.getValue(), Boolean.TRUE)) {
                    return;
                }
                HomeSubscriptionsCallback activityHolder = new HomeSubscriptionsCallback(homeViewModel2, 12);
                CysaVelLoader cysaVelLoader = homeViewModel2.planRepository;
                // getClass() throws NullPointerException if planRepository is null, before any
                // request is built.
                cysaVelLoader.getClass();
                // The subscription list request is subscribed on the io scheduler, and its result
                // is delivered on the Android main thread.
                Single asyncSource = ApiClient.create("").listSubscriptions().subscribeOn(Schedulers.io());
                Scheduler taskScheduler = AndroidSchedulers.mainThread();
                // Success and error both reach the same HomeSubscriptionsCallback, through handler
                // modes 0 and 1. Each is wrapped in a ConsumerAdapter, and the two are paired in
                // one ConsumerSingleObserver.
                ListCallbackHandler listCallbackHandler = new ListCallbackHandler(activityHolder, 0);
                ConsumerAdapter consumerAdapter = new ConsumerAdapter(listCallbackHandler, 3);
                ListCallbackHandler listCallbackHandler2 = new ListCallbackHandler(activityHolder, 1);
                ConsumerAdapter consumerAdapter2 = new ConsumerAdapter(listCallbackHandler2, 4);
                ConsumerSingleObserver callbackPair = new ConsumerSingleObserver(consumerAdapter, consumerAdapter2);
                try {
                    asyncSource.observeOn(taskScheduler).subscribe(callbackPair);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable th3) {
                    throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(th3);
                }
                // The observer joins the loader's disposables, so it can be disposed along with
                // the loader's other subscriptions.
                cysaVelLoader.disposables.add(callbackPair);
                return;
            case 19:
                int i4 = ImageRecognitionMlActivity.DEFAULT_CODE;
                ImageRecognitionMlActivity imageRecognitionMlActivity = (ImageRecognitionMlActivity) this.target;
                Intrinsics.checkNotNullParameter(imageRecognitionMlActivity, "this$0");
                OcrAnnotationBinding imageRecognitionMlBinding = imageRecognitionMlActivity.binding;
                if (imageRecognitionMlBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Copies the zoom view's scale and center onto the annotation canvas, so the
                // canvas draws at the same zoom.
                float scale = imageRecognitionMlBinding.zoomView.getScale();
                OcrAnnotationBinding imageRecognitionMlBinding2 = imageRecognitionMlActivity.binding;
                if (imageRecognitionMlBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PointF center = imageRecognitionMlBinding2.zoomView.getCenter();
                ImageRecognitionAnnotationCanvas imageRecognitionAnnotationCanvas = imageRecognitionMlBinding.annotationCanvas;
                // When the zoom view has no center, the canvas midpoint is used, which gives zero
                // offsets at scale 1.
                if (center == null) {
                    imageRecognitionAnnotationCanvas.getClass();
                    center = new PointF(imageRecognitionAnnotationCanvas.getWidth() / 2.0f, imageRecognitionAnnotationCanvas.getHeight() / 2.0f);
                }
                imageRecognitionAnnotationCanvas.scale = scale;
                // The offsets place the zoom center at the middle of the canvas: width 1000,
                // center.x 200 and scale 2 give offsetX = 500 - 400 = 100. The math is done in
                // double and narrowed to float.
                imageRecognitionAnnotationCanvas.offsetX = (float) ((imageRecognitionAnnotationCanvas.getWidth() / 2.0d) - (center.x * imageRecognitionAnnotationCanvas.scale));
                imageRecognitionAnnotationCanvas.offsetY = (float) ((imageRecognitionAnnotationCanvas.getHeight() / 2.0d) - (center.y * imageRecognitionAnnotationCanvas.scale));
                OcrAnnotationBinding imageRecognitionMlBinding3 = imageRecognitionMlActivity.binding;
                if (imageRecognitionMlBinding3 != null) {
                    // Invalidates the canvas so it redraws with the new scale and offsets; if the
                    // binding has been cleared in the meantime, it throws instead.
                    imageRecognitionMlBinding3.annotationCanvas.invalidate();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 20:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                Intrinsics.checkNotNullParameter(coroutineWorker, "this$0");
                // Passes cancellation from the worker's future on to its coroutine job; a future
                // that is not cancelled leaves the job running.
                if (coroutineWorker.getFuture$work_runtime_release().isCancelled()) {
                    coroutineWorker.getJob$work_runtime_release().cancel((CancellationException) null);
                    return;
                }
                return;
            case 21:
                AttachmentGalleryHolder attachmentGalleryHolder = (AttachmentGalleryHolder) this.target;
                Intrinsics.checkNotNullParameter(attachmentGalleryHolder, "this$0");
                InventoryEditItemBindingBase inventoryEditItemBindingBase = attachmentGalleryHolder.binding;
                // Makes the icon square by copying its current width into the layout height. The
                // width is the last measured one, so before layout it is 0.
                inventoryEditItemBindingBase.icon.getLayoutParams().height = inventoryEditItemBindingBase.icon.getWidth();
                return;
            case 22:
                // Calls the static setRippleState$lambda$2 of RippleHostView by class and method
                // name, passing the target as its argument.
                LibraryCalls.callStatic("androidx.compose.material.ripple.RippleHostView", "setRippleState$lambda$2", this.target);
                return;
            case 23:
                StocktakeCreateActivity stocktakeCreateActivity = (StocktakeCreateActivity) this.target;
                Intrinsics.checkNotNullParameter(stocktakeCreateActivity, "this$0");
                int i5 = StocktakeCreateActivity.REQUEST_CODE;
                // Syncs with the server, then launches a StocktakeUpdater coroutine in the view
                // model's scope, so the coroutine is cancelled when the view model is cleared.
                stocktakeCreateActivity.syncWithServer();
                StocktakeCreateViewModel stocktakeCreateViewModel = (StocktakeCreateViewModel) stocktakeCreateActivity.getViewModel();
                CoroutineLaunchUtil.launch(ViewModelKt.getViewModelScope(stocktakeCreateViewModel), null, 0, new StocktakeUpdater(stocktakeCreateViewModel, null), 3);
                return;
            case 24:
                ((Releasable) this.target).release();
                return;
            // Reached through the (Task, Options) constructor, which fixes kind 25.
            case 25:
                ((Task) this.target).execute();
                return;
            case 26:
                PendingCall pendingCall = (PendingCall) this.target;
                // Does nothing once the call is done. Otherwise it posts whether the controller's
                // behavior is in state 7, then toggles the sheet: an expanded controller
                // collapses, and any other expands.
                if (!pendingCall.done) {
                    MainExecutors.post(null, ((Controller) pendingCall.controller).behavior.state == 7);
                    if (((Controller) pendingCall.controller).isExpanded()) {
                        ((Controller) pendingCall.controller).behavior.collapse(true);
                        return;
                    } else {
                        ((Controller) pendingCall.controller).behavior.expand(true);
                        return;
                    }
                }
                return;
            case 27:
                // Notifies listeners in the set's insertion order, each receiving itself as the
                // argument. A null element throws at getClass() before its handler runs, so
                // listeners after it are not notified. A handler that changes this same set makes
                // the fail-fast iterator throw ConcurrentModificationException.
                Iterator<StateListener> it2 = ((LinkedHashSet) this.target).iterator();
                while (it2.hasNext()) {
                    StateListener next = it2.next();
                    next.getClass();
                    next.handleChange(next);
                }
                return;
            case 28:
                StateListener stateListener = (StateListener) this.target;
                // Same callback shape as kind 27, but for a single listener and through
                // handleUpdate rather than handleChange.
                stateListener.handleUpdate(stateListener);
                return;
            default:
                // Every kind not listed above ends here, so an unexpected kind is treated as a
                // ListenerHub target and fails with ClassCastException if the target is not one.
                ListenerHub.dispatchPending((ListenerHub) this.target);
                return;
        }
    }
}
