/*
 * Runs one of 29 deferred actions on a single target object: run switches on kind, casts target to
 * the type that branch expects, and performs that branch's work. The branches cover camera image
 * and surface callbacks, constraint-gated background work, activity recreation, a first-run
 * tutorial prompt, content-capture text events and several screen submit actions. The only state
 * is the two final fields fixed by the constructor. The constraint-tracking branch creates a
 * second instance of this class with kind 5, which cancels the constraint-listening job once the
 * worker's result is set. Any kind outside 0 to 28 reaches the default branch, which expects a
 * barcode-scanning fragment.
 */
package app.runnables;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.inventory.show.AttachmentListHolder;
import app.barcodescanning.BarcodeScanningFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.activity.LogoutActivity;
import com.norvirix.twics.inventorymanager.model.InventoryObject;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;
import com.norvirix.twics.inventorymanager.ui.user.AddUserActivity;
import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel;
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView;
import app.databinding.InventoryCardBindingBase;
import app.databinding.MfaDialogBinding;
import galvidor.list.GalviDorListViewModel;
import app.bravifen.ScanConfirmCollectCoroutine;
import app.inventory.moveinput.SubmitMoveTask;
import app.dispatch5.StockDetailFragment;
import app.inventory.variant.StockQuantitySaver;

import androidx.compose.ui.platform.SemanticsNodeCopy;
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds;
import androidx.collection.IntObjectMap;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwner;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.collections.CollectionsKt;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.core.ImageAnalysisNonBlockingAnalyzer;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.view.PreviewViewImplementation;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerFactory;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.futures.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.ResourceFinder;
import uk.co.samuelwall.materialtaptargetprompt.SupportFragmentResourceFinder;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptText;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptUtils;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal;
import preferences.AppPreferences;

import java.lang.reflect.Method;
import app.evaluation.LibraryCalls;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;

// Runs one of several deferred actions, selected by kind, on the given target.
public final class DispatchRunnable implements Runnable {
    /**
     * The object the chosen action works on. Each branch casts it to a different type, so a target
     * that does not fit the kind fails with ClassCastException when run is called, not when the
     * instance is built.
     */
    public final Object target;
    /**
     * Chooses the branch in run. Values 0 to 28 have their own cases, and any other value,
     * including a negative one, goes to the default branch.
     */
    public final int kind;

    /**
     * Only stores the two values. Nothing checks that target fits kind, so a mismatch shows up
     * only inside run.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each case ends with its own return, so control never falls through into the next case.
     * defaultFlag is the false result in case 28, and flagSet is the value case 26 uses on API 26
     * and 27.
     */
    @Override
    public final void run() {
        boolean defaultFlag = false;
        int flagSet = 1;
        switch (kind) {
            case 0: {
                // CameraX ImageAnalysisNonBlockingAnalyzer.analyzeCachedImage (KEEP_ONLY_LATEST analysis).
                ImageAnalysisNonBlockingAnalyzer quantityInputDialog = (ImageAnalysisNonBlockingAnalyzer) target;
                // The posted marker is cleared and the cached image is taken while mLock is held,
                // so code that takes the same lock sees both fields change together. The cache is
                // nulled before analysis, so the same image is passed on at most once.
                synchronized (quantityInputDialog.mLock) {
                    quantityInputDialog.mPostedImage = null;
                    ImageProxy quantityInput = quantityInputDialog.mCachedImage;
                    if (quantityInput != null) {
                        quantityInputDialog.mCachedImage = null;
                        quantityInputDialog.onValidImageAvailable(quantityInput);
                    }
                }
                return;
            }
            case 1:
                // Probably androidx.activity ComponentDialog's fallback back press (super.onBackPressed),
                // which other apps' R8 builds merge into this Runnable group beside the CameraX ones.
                LibraryCalls.callStatic("androidx.activity.ComponentDialog", "onBackPressedDispatcher$lambda$1", target);
                return;
            case 2: {
                // The three steps run in this order: stored user data is cleared, then caches, and
                // only after both calls return is the login screen started.
                LogoutActivity activity = (LogoutActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                int stable = LogoutActivity.$stable;
                activity.clearUserData();
                LogoutActivity.clearCaches(activity);
                activity.startLoginScreen();
                return;
            }
            case 3:
                // CameraX camera-core: Preview's reset lambda (UseCase.notifyReset).
                ((Preview) target).notifyReset();
                return;
            case 4: {
                // Runs the delegate worker whose class name is in the input data, and only while
                // its constraints hold. Each step that cannot proceed (missing name, no worker
                // built, no WorkSpec) completes the future with failure and stops there.
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                SettableFuture<ListenableWorker.Result> future = LibraryCalls.get(constraintTrackingWorker, ConstraintTrackingWorker.class, "future");
                // If the future is already cancelled, nothing is built or started.
                if (!future.isCancelled()) {
                    Object obj = constraintTrackingWorker.getInputData().getKeyValueMap().get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    // A value that is not a String counts as missing, the same as null or an empty
                    // string.
                    String str = obj instanceof String ? (String) obj : null;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(Logger.get(), "get()");
                    // A missing or empty class name ends the work with failure, not retry, so
                    // WorkManager does not run it again for this reason.
                    if (str == null || str.length() == 0) {
                        String tag = LibraryCalls.getStatic("androidx.work.impl.workers.ConstraintTrackingWorkerKt", "TAG");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future, "future");
                        future.set(ListenableWorker.Result.failure());
                    } else {
                        WorkerFactory workerFactory = constraintTrackingWorker.getWorkerFactory();
                        Context context = constraintTrackingWorker.getApplicationContext();
                        WorkerParameters workerParameters = LibraryCalls.get(constraintTrackingWorker, ConstraintTrackingWorker.class, "workerParameters");
                        workerFactory.getClass();
                        // Asks the configured factory for the named worker and falls back to the
                        // library's default creation. A null result means no worker could be made
                        // for that name.
                        ListenableWorker delegate = workerFactory.createWorkerWithDefaultFallback(context, str, workerParameters);
                        // The delegate is stored on the worker before the null check, so the later
                        // getDelegate call returns this same instance.
                        LibraryCalls.set(constraintTrackingWorker, ConstraintTrackingWorker.class, "delegate", delegate);
                        if (delegate == null) {
                            String tag = LibraryCalls.getStatic("androidx.work.impl.workers.ConstraintTrackingWorkerKt", "TAG");
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future, "future");
                            future.set(ListenableWorker.Result.failure());
                        } else {
                            WorkManagerImpl workManager = WorkManagerImpl.getInstance(constraintTrackingWorker.getApplicationContext());
                            WorkSpecDao workSpecDao = workManager.getWorkDatabase().workSpecDao();
                            String workId = constraintTrackingWorker.getId().toString();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(workId, "id.toString()");
                            // Looks up this worker's own row by its id string. With no row, the
                            // work fails.
                            WorkSpec workSpec = workSpecDao.getWorkSpec(workId);
                            if (workSpec == null) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future, "future");
                                String tag = LibraryCalls.getStatic("androidx.work.impl.workers.ConstraintTrackingWorkerKt", "TAG");
                                future.set(ListenableWorker.Result.failure());
                            } else {
                                Trackers trackers = workManager.getTrackers();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                                // The tracker is built on WorkManager's shared trackers, so it
                                // reads the same constraint state as the scheduler.
                                WorkConstraintsTracker constraints = new WorkConstraintsTracker(trackers);
                                CoroutineDispatcher dispatcher = workManager.getWorkTaskExecutor().getTaskCoroutineDispatcher();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                                // Starts a job that watches this WorkSpec's constraints on the
                                // task dispatcher and passes the worker itself as the callback for
                                // changes.
                                Job job = WorkConstraintsTrackerKt.listen(constraints, workSpec, dispatcher, constraintTrackingWorker);
                                // However the future completes, the kind-5 instance cancels the
                                // listening job. SynchronousExecutor runs it on the completing
                                // thread, so the job stops as soon as a result is set.
                                future.addListener(new DispatchRunnable(job, 5), new SynchronousExecutor());
                                // Constraints are checked once, at start. The delegate runs only
                                // if they are met at that moment.
                                if (constraints.areAllConstraintsMet(workSpec)) {
                                    String tag = LibraryCalls.getStatic("androidx.work.impl.workers.ConstraintTrackingWorkerKt", "TAG");
                                    try {
                                        ListenableWorker startedDelegate = constraintTrackingWorker.getDelegate();
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(startedDelegate);
                                        // The delegate's own future decides the result. Its
                                        // listener runs on the worker's background executor and
                                        // passes the result on through the library lambda.
                                        ListenableFuture<ListenableWorker.Result> startWork = startedDelegate.startWork();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(startWork, "delegate!!.startWork()");
                                        startWork.addListener(() -> LibraryCalls.callStatic("androidx.work.impl.workers.ConstraintTrackingWorker", "setupAndRunConstraintTrackingWork$lambda$3", constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
                                    } catch (Throwable th) {
                                        String errorTag = LibraryCalls.getStatic("androidx.work.impl.workers.ConstraintTrackingWorkerKt", "TAG");
                                        synchronized ((Object) LibraryCalls.get(constraintTrackingWorker, ConstraintTrackingWorker.class, "lock")) {
                                            if ((Boolean) LibraryCalls.get(constraintTrackingWorker, ConstraintTrackingWorker.class, "areConstraintsUnmet")) {
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future, "future");
                                                future.set(ListenableWorker.Result.retry());
                                            } else {
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future, "future");
                                                future.set(ListenableWorker.Result.failure());
                                            }
                                        }
                                    }
                                } else {
                                    String tag = LibraryCalls.getStatic("androidx.work.impl.workers.ConstraintTrackingWorkerKt", "TAG");
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future, "future");
                                    // Unmet constraints at start give retry, not failure, so the
                                    // work is scheduled again later.
                                    future.set(ListenableWorker.Result.retry());
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 5: {
                kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(job, "$job");
                // A null cause makes the job cancel with the library's default
                // CancellationException.
                job.cancel((java.util.concurrent.CancellationException) null);
                return;
            }
            case 6: {
                u.o_2 stateCallback = (u.o_2) ((D.x_2) target);
                // G is called, with false, only when c.v0 holds 2. Any other value leaves the
                // target untouched.
                if (stateCallback.c.v0 == 2) {
                    stateCallback.c.G(false);
                }
                return;
            }
            case 7: {
                c4.y_2 holder = (c4.y_2) target;
                // x is called only when v0 on the X field holds 4.
                if (((u.r_2) holder.X).v0 == 4) {
                    ((u.r_2) holder.X).x();
                }
                return;
            }
            case 8:
                ((java.util.concurrent.Future) target).cancel(true);
                return;
            case 9: {
                AttachmentListHolder attachmentListHolder = (AttachmentListHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachmentListHolder, "this$0");
                InventoryCardBindingBase inventoryCardBindingBase = attachmentListHolder.binding;
                // Sets the height to the view's current width, which keeps the view square. For
                // example, a width of 320 px gives a height of 320 px. Before layout the width is
                // 0, so the height also becomes 0.
                inventoryCardBindingBase.squareView.getLayoutParams().height = inventoryCardBindingBase.squareView.getWidth();
                return;
            }
            case 10:
                // Target must be a CarouselLayoutManager. Its keyline state is refreshed in place.
                LibraryCalls.call(target, CarouselLayoutManager.class, "refreshKeylineState");
                return;
            case 11: {
                InventoryVariantInputActivity activity = (InventoryVariantInputActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                int stable = InventoryVariantInputActivity.$stable;
                // The loading indicator is shown before the save coroutine is launched.
                // viewModelScope ties the coroutine to the view model, so it is cancelled when the
                // view model is cleared. EmptyCoroutineContext adds nothing to the scope's own
                // context.
                activity.showLoading();
                InventoryVariantInputViewModel inventoryVariantInputViewModel = (InventoryVariantInputViewModel) activity.getViewModel();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(inventoryVariantInputViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StockQuantitySaver(inventoryVariantInputViewModel, null));
                return;
            }
            case 12: {
                int stable = AddUserActivity.$stable;
                AddUserActivity activity = (AddUserActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showLoading();
                AddUserViewModel addUserViewModel = (AddUserViewModel) activity.getViewModel();
                // isValid gates the subscription load. isLoading uses postValue, so its observers
                // get true on the main thread some time after this call rather than at once.
                if (addUserViewModel.isValid()) {
                    addUserViewModel.isLoading.postValue(Boolean.TRUE);
                    // loadSubscriptions runs on addUserExecutor, off the calling thread.
                    Runnable addUserAction = addUserViewModel::loadSubscriptions;
                    addUserViewModel.addUserExecutor.execute(addUserAction);
                }
                // The bills load runs only for plans that are not trial ones, and only if the view
                // model is still valid. It uses limitExecutor, a separate executor from the
                // subscription load, so the two loads do not queue behind each other there.
                if (!activity.getAccountManager().getPlan().isTrial()) {
                    AddUserViewModel addUserViewModel2 = (AddUserViewModel) activity.getViewModel();
                    if (addUserViewModel2.isValid()) {
                        Runnable limitAction = addUserViewModel2::loadAddUserBills;
                        addUserViewModel2.limitExecutor.execute(limitAction);
                    }
                }
                return;
            }
            case 13: {
                MfaDialogBinding mfaDialogBinding = (MfaDialogBinding) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mfaDialogBinding, "$binding");
                View passwordAndSendButton = mfaDialogBinding.reSendButton;
                // Turns the resend button back on: enabled, clickable, and fully opaque again at
                // alpha 1.0.
                passwordAndSendButton.setEnabled(true);
                passwordAndSendButton.setClickable(true);
                passwordAndSendButton.setAlpha(1.0f);
                return;
            }
            case 14: {
                MoveVariantInputActivity activity = (MoveVariantInputActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                int stable = MoveVariantInputActivity.$stable;
                // Follows the same pattern as the variant input save: show loading, then launch
                // SubmitMoveTask in the view model's scope.
                activity.showLoading();
                MoveVariantInputViewModel moveVariantInputViewModel = (MoveVariantInputViewModel) activity.getViewModel();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(moveVariantInputViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitMoveTask(moveVariantInputViewModel, null));
                return;
            }
            case 15: {
                AndroidContentCaptureManager captureManager = (AndroidContentCaptureManager) target;
                // When content capture is disabled, nothing in this case runs, including the reset
                // of the checking flag at the end.
                if (captureManager.isEnabled$ui_release()) {
                    View androidComposeView = LibraryCalls.get(captureManager, AndroidContentCaptureManager.class, "view");
                    // Layout is forced first, so the semantics tree read below matches the latest
                    // layout before it is compared.
                    LibraryCalls.callOwn(androidComposeView, "measureAndLayout", true);
                    // Structure events compare the current unmerged root with
                    // previousSemanticsRoot, the snapshot stored at the end of the last pass.
                    LibraryCalls.call(captureManager, AndroidContentCaptureManager.class, "sendSemanticsStructureChangeEvents", ((SemanticsOwner) LibraryCalls.callOwn(androidComposeView, "getSemanticsOwner")).getUnmergedRootSemanticsNode(), LibraryCalls.get(captureManager, AndroidContentCaptureManager.class, "previousSemanticsRoot"));
                    LibraryCalls.call(captureManager, AndroidContentCaptureManager.class, "sendContentCaptureStructureChangeEvents", ((SemanticsOwner) LibraryCalls.callOwn(androidComposeView, "getSemanticsOwner")).getUnmergedRootSemanticsNode(), LibraryCalls.get(captureManager, AndroidContentCaptureManager.class, "previousSemanticsRoot"));
                    // Walks the current node map through its raw arrays. Each metadata long holds
                    // one control byte for each of 8 slots, and keys shares its slot index.
                    IntObjectMap currentNodes = captureManager.getCurrentSemanticsNodes$ui_release();
                    int[] keys = currentNodes.keys;
                    long[] metadata = currentNodes.metadata;
                    // The last group scanned is metadata.length - 2. For example, a length of 4
                    // scans groups 0, 1 and 2. A length of 1 gives -1, and the scan is skipped.
                    int lastGroup = metadata.length - 2;
                    MutableIntObjectMap previousNodes = LibraryCalls.get(captureManager, AndroidContentCaptureManager.class, "previousSemanticsNodes");
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // A group whose masked bits equal the constant has no live slot and is
                            // skipped whole. Otherwise its slots are checked one byte at a time.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Traced: while group is below lastGroup, the difference is
                                // negative, its complement is not negative, and >>> 31 gives 0, so
                                // 8 slots are scanned. At group == lastGroup, ~0 is -1, >>> 31
                                // gives 1, and only 7 slots are scanned.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A low byte below 128 marks a slot that holds an entry.
                                    if ((slots & 0xffL) < 128L) {
                                        // The slot index is group × 8 + slot. For example, group
                                        // 2, slot 5 reads keys[21].
                                        int nodeKey = keys[(group << 3) + slot];
                                        SemanticsNodeCopy previous = (SemanticsNodeCopy) previousNodes.get(nodeKey);
                                        SemanticsNodeWithAdjustedBounds current = (SemanticsNodeWithAdjustedBounds) currentNodes.get(nodeKey);
                                        SemanticsNode node = current != null ? current.getSemanticsNode() : null;
                                        // The key came from currentNodes, so a value is expected.
                                        // If it is missing, the helper throws
                                        // IllegalStateException, and the throw null after it is
                                        // never reached.
                                        if (node == null) {
                                            androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalStateException("no value for specified key");
                                            throw null;
                                        }
                                        int nodeId = node.getId();
                                        Iterable config = node.getUnmergedConfig$ui_release();
                                        // A node with no previous snapshot is new. A text update
                                        // event is sent for its text property, if it has one.
                                        if (previous == null) {
                                            for (Map.Entry entry : (Iterable<Map.Entry>) config) {
                                                Object key = entry.getKey();
                                                SemanticsPropertyKey textKey = SemanticsProperties.INSTANCE.getText();
                                                if (kotlin.jvm.internal.Intrinsics.areEqual(key, textKey)) {
                                                    Object value = SemanticsConfigurationKt.getOrNull((SemanticsConfiguration) config, textKey);
                                                    if (value == null) {
                                                        value = null;
                                                    }
                                                    List list = (List) value;
                                                    // Only the first AnnotatedString in the text list is
                                                    // sent. With no list, String.valueOf receives null
                                                    // and sends the string "null".
                                                    LibraryCalls.call(captureManager, AndroidContentCaptureManager.class, "sendContentCaptureTextUpdateEvent", nodeId, String.valueOf(list != null ? (AnnotatedString) CollectionsKt.firstOrNull(list) : null));
                                                }
                                            }
                                        } else {
                                            for (Map.Entry entry : (Iterable<Map.Entry>) config) {
                                                SemanticsPropertyKey key = (SemanticsPropertyKey) entry.getKey();
                                                SemanticsPropertyKey textKey = SemanticsProperties.INSTANCE.getText();
                                                if (kotlin.jvm.internal.Intrinsics.areEqual(key, textKey)) {
                                                    // For a node seen before, the first text entry in
                                                    // its old snapshot is compared with the current one.
                                                    // areEqual is null-safe, and an event is sent only
                                                    // when they differ.
                                                    List previousList = (List) SemanticsConfigurationKt.getOrNull(previous.getUnmergedConfig(), textKey);
                                                    AnnotatedString previousText = previousList != null ? (AnnotatedString) CollectionsKt.firstOrNull(previousList) : null;
                                                    Object value = SemanticsConfigurationKt.getOrNull((SemanticsConfiguration) config, textKey);
                                                    if (value == null) {
                                                        value = null;
                                                    }
                                                    List currentList = (List) value;
                                                    AnnotatedString currentText = currentList != null ? (AnnotatedString) CollectionsKt.firstOrNull(currentList) : null;
                                                    if (!kotlin.jvm.internal.Intrinsics.areEqual(previousText, currentText)) {
                                                        LibraryCalls.call(captureManager, AndroidContentCaptureManager.class, "sendContentCaptureTextUpdateEvent", nodeId, String.valueOf(currentText));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Moves the next slot's control byte into the low 8 bits.
                                    slots >>= 8;
                                }
                                // A scan of fewer than 8 slots happens only at the last group, so
                                // the walk ends there.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // The snapshot is rebuilt from scratch. Nodes that have left the tree
                    // therefore also leave previousNodes and count as new if they return.
                    previousNodes.clear();
                    IntObjectMap updatedNodes = captureManager.getCurrentSemanticsNodes$ui_release();
                    int[] updatedKeys = updatedNodes.keys;
                    Object[] updatedValues = updatedNodes.values;
                    long[] updatedMetadata = updatedNodes.metadata;
                    int updatedLastGroup = updatedMetadata.length - 2;
                    if (updatedLastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = updatedMetadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - updatedLastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        int index = (group << 3) + slot;
                                        int nodeKey = updatedKeys[index];
                                        // The value is read from values at the same index as its
                                        // key, so no lookup by key is needed.
                                        SemanticsNode node = ((SemanticsNodeWithAdjustedBounds) updatedValues[index]).getSemanticsNode();
                                        IntObjectMap nodes = captureManager.getCurrentSemanticsNodes$ui_release();
                                        // Each node is copied together with the current map, and
                                        // the copy is what the next pass compares text against.
                                        previousNodes.set(nodeKey, new SemanticsNodeCopy(node, nodes));
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == updatedLastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    SemanticsNode root = ((SemanticsOwner) LibraryCalls.callOwn(androidComposeView, "getSemanticsOwner")).getUnmergedRootSemanticsNode();
                    IntObjectMap rootNodes = captureManager.getCurrentSemanticsNodes$ui_release();
                    // The root snapshot is stored after the node snapshots. The next pass's
                    // structure comparison reads it.
                    LibraryCalls.set(captureManager, AndroidContentCaptureManager.class, "previousSemanticsRoot", new SemanticsNodeCopy(root, rootNodes));
                    // The checking flag is reset only after both snapshots are stored.
                    LibraryCalls.set(captureManager, AndroidContentCaptureManager.class, "checkingForSemanticsChanges", false);
                }
                return;
            }
            case 16: {
                int stable = BarcodeReaderInputCatcherView.$stable;
                View catcherView = (BarcodeReaderInputCatcherView) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catcherView, "this$0");
                // Gives this view focus, so key events go to it next.
                catcherView.requestFocus();
                return;
            }
            case 17:
                ((L.p_2) target).close();
                return;
            case 18: {
                L.g_2 g_2Var = (L.g_2) target;
                g_2Var.j = true;
                g_2Var.a();
                return;
            }
            case 19:
                ((L.n_2) target).b();
                return;
            case 20: {
                // A null map does nothing. checkMainThread is called for each entry before c(), so
                // with at least one entry this case must run on the main thread.
                AbstractMap map = (L.q_2) ((S6.f_2) target).Z;
                if (map != null) {
                    for (L.o_2 entry : (Collection<L.o_2>) map.values()) {
                        entry.getClass();
                        androidx.camera.core.impl.utils.Threads.checkMainThread();
                        entry.c();
                        entry.n = true;
                    }
                }
                return;
            }
            case 21: {
                // Shows the tutorial prompt only when the fragment has a view, its container has a
                // first child, and both this fragment and its parent are added.
                androidx.fragment.app.Fragment fragment = (StockDetailFragment) target;
                View view = fragment.getView();
                if (view != null) {
                    // The container's first child is the view the prompt points at. The container
                    // is cast to LinearLayout.
                    View childAt = ((LinearLayout) view.findViewById(R.id.container)).getChildAt(0);
                    if (childAt != null && fragment.isAdded()) {
                        androidx.fragment.app.Fragment host = fragment.getParentFragment();
                        if (host != null && host.isAdded()) {
                            androidx.fragment.app.Fragment hostFragment = fragment.getParentFragment();
                            // Resources, theme and parent views for the prompt all come from the
                            // parent fragment.
                            ResourceFinder listener = new SupportFragmentResourceFinder(hostFragment);
                            PromptOptions options = new PromptOptions(listener);
                            // Code defaults: the colour int -1 is opaque white, secondary text is
                            // white at alpha 179 of 255, and the background is argb 244, 63, 81,
                            // 181. Theme values read below can replace any of these.
                            options.setPrimaryTextColour(-1);
                            options.setSecondaryTextColour(Color.argb(179, 255, 255, 255));
                            options.setBackgroundColour(Color.argb(244, 63, 81, 181));
                            options.setFocalColour(-1);
                            options.setBackButtonDismissEnabled(true);
                            options.setAutoDismiss(true);
                            options.setAutoFinish(true);
                            PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
                            options.setIconDrawableTintMode(mode);
                            options.setIdleAnimationEnabled(true);
                            options.setPrimaryTextGravity(8388611);
                            options.setSecondaryTextGravity(8388611);
                            // The background and focal are built here with their own Paint and
                            // point objects. The paints are kept in locals so their colours and
                            // alphas can be set once the prompt is created.
                            CirclePromptBackground background = new CirclePromptBackground();
                            Paint backgroundPaint = new Paint();
                            LibraryCalls.set(background, CirclePromptBackground.class, "mPaint", backgroundPaint);
                            backgroundPaint.setAntiAlias(true);
                            LibraryCalls.set(background, CirclePromptBackground.class, "mPosition", new PointF());
                            LibraryCalls.set(background, CirclePromptBackground.class, "mBasePosition", new PointF());
                            options.setPromptBackground(background);
                            CirclePromptFocal focal = new CirclePromptFocal();
                            Paint focalPaint = new Paint();
                            LibraryCalls.set(focal, CirclePromptFocal.class, "mPaint", focalPaint);
                            focalPaint.setAntiAlias(true);
                            LibraryCalls.set(focal, CirclePromptFocal.class, "mPosition", new PointF());
                            LibraryCalls.set(focal, CirclePromptFocal.class, "mBounds", new RectF());
                            options.setPromptFocal(focal);
                            PromptText promptText = new PromptText();
                            LibraryCalls.set(promptText, PromptText.class, "mTextBounds", new RectF());
                            options.setPromptText(promptText);
                            LibraryCalls.set(options, PromptOptions.class, "mResourceFinder", listener);
                            // Sizes are set in dp times density. For example, at density 2.0 the
                            // focal radius is 88 px, primary text 44 px, secondary 36 px, max
                            // width 800 px, text padding 80 px, focal padding 40 px and separation
                            // 32 px.
                            float density = hostFragment.getResources().getDisplayMetrics().density;
                            options.setFocalRadius(44.0F * density);
                            options.setPrimaryTextSize(22.0F * density);
                            options.setSecondaryTextSize(18.0F * density);
                            options.setMaxTextWidth(400.0F * density);
                            options.setTextPadding(40.0F * density);
                            options.setFocalPadding(20.0F * density);
                            options.setTextSeparation(density * 16.0F);
                            TypedValue value = new TypedValue();
                            hostFragment.requireActivity().getTheme().resolveAttribute(R.attr.MaterialTapTargetPromptTheme, value, true);
                            int resourceId = value.resourceId;
                            int[] attrs = uk.co.samuelwall.materialtaptargetprompt.R.styleable.PromptView;
                            TypedArray array = hostFragment.requireActivity().obtainStyledAttributes(resourceId, attrs);
                            // Each theme read passes the value already set as its default.
                            // Attributes the theme does not set leave the code defaults in place.
                            options.setPrimaryTextColour(array.getColor(14, options.getPrimaryTextColour()));
                            options.setSecondaryTextColour(array.getColor(20, options.getSecondaryTextColour()));
                            // getString returns null for an absent attribute, so both texts may
                            // become null here. Both are set again further down.
                            options.setPrimaryText(array.getString(13));
                            options.setSecondaryText(array.getString(19));
                            options.setBackgroundColour(array.getColor(2, options.getBackgroundColour()));
                            options.setFocalColour(array.getColor(6, options.getFocalColour()));
                            options.setFocalRadius(array.getDimension(7, options.getFocalRadius()));
                            options.setPrimaryTextSize(array.getDimension(16, options.getPrimaryTextSize()));
                            options.setSecondaryTextSize(array.getDimension(22, options.getSecondaryTextSize()));
                            options.setMaxTextWidth(array.getDimension(12, options.getMaxTextWidth()));
                            options.setTextPadding(array.getDimension(26, options.getTextPadding()));
                            options.setFocalPadding(array.getDimension(8, options.getFocalPadding()));
                            options.setTextSeparation(array.getDimension(27, options.getTextSeparation()));
                            options.setAutoDismiss(array.getBoolean(0, options.getAutoDismiss()));
                            options.setAutoFinish(array.getBoolean(1, options.getAutoFinish()));
                            options.setCaptureTouchEventOutsidePrompt(array.getBoolean(4, options.getCaptureTouchEventOutsidePrompt()));
                            options.setCaptureTouchEventOnFocal(array.getBoolean(3, options.getCaptureTouchEventOnFocal()));
                            // The typeface styles are stored first, because building each typeface
                            // just after reads them back.
                            LibraryCalls.set(options, PromptOptions.class, "mPrimaryTextTypefaceStyle", array.getInt(17, options.getPrimaryTextTypefaceStyle()));
                            LibraryCalls.set(options, PromptOptions.class, "mSecondaryTextTypefaceStyle", array.getInt(23, options.getSecondaryTextTypefaceStyle()));
                            String primaryFontFamily = array.getString(15);
                            options.setPrimaryTextTypeface(PromptUtils.setTypefaceFromAttrs(primaryFontFamily, array.getInt(18, 0), options.getPrimaryTextTypefaceStyle()), options.getPrimaryTextTypefaceStyle());
                            String secondaryFontFamily = array.getString(21);
                            options.setSecondaryTextTypeface(PromptUtils.setTypefaceFromAttrs(secondaryFontFamily, array.getInt(24, 0), options.getSecondaryTextTypefaceStyle()), options.getSecondaryTextTypefaceStyle());
                            options.setContentDescription(array.getString(5));
                            array.getColor(9, options.getBackgroundColour());
                            array.getColorStateList(10);
                            // A missing attribute reads as -1.
                            int tintModeValue = array.getInt(11, -1);
                            PorterDuff.Mode currentMode = LibraryCalls.get(options, PromptOptions.class, "mIconDrawableTintMode");
                            // Traced: 3 gives SRC_OVER, 5 gives SRC_IN, 9 gives SRC_ATOP, 15 gives
                            // SCREEN and 16 gives ADD. The default, -1 included, keeps the mode
                            // stored in options, which is MULTIPLY from the setting above.
                            if (tintModeValue != 3) {
                                if (tintModeValue != 5) {
                                    if (tintModeValue != 9) {
                                        switch (tintModeValue) {
                                            // 14 leaves mode as it was, MULTIPLY.
                                            case 14:
                                                break;
                                            case 15:
                                                mode = PorterDuff.Mode.SCREEN;
                                                break;
                                            case 16:
                                                mode = PorterDuff.Mode.valueOf("ADD");
                                                break;
                                            default:
                                                mode = currentMode;
                                                break;
                                        }
                                    } else {
                                        mode = PorterDuff.Mode.SRC_ATOP;
                                    }
                                } else {
                                    mode = PorterDuff.Mode.SRC_IN;
                                }
                            } else {
                                mode = PorterDuff.Mode.SRC_OVER;
                            }
                            options.setIconDrawableTintMode(mode);
                            int targetId = array.getResourceId(25, 0);
                            // Recycled after the last read, so the array must not be used past
                            // this point.
                            array.recycle();
                            // A theme target applies only when its id is nonzero and the view is
                            // found. The code treats put's result as the view it stored.
                            if (targetId != 0 && LibraryCalls.put(options, PromptOptions.class, "mTargetView", hostFragment.getView().findViewById(targetId)) != null) {
                                LibraryCalls.set(options, PromptOptions.class, "mTargetSet", true);
                            }
                            View contentView = hostFragment.getView().findViewById(android.R.id.content);
                            if (contentView != null) {
                                // Clipping uses the parent of the content view, and only if that
                                // view is found under the parent fragment.
                                options.setClipToView((View) contentView.getParent());
                            }
                            // The target is replaced with the container's first child whatever the
                            // theme gave, and it is marked as set.
                            LibraryCalls.set(options, PromptOptions.class, "mTargetView", childAt);
                            LibraryCalls.set(options, PromptOptions.class, "mTargetSet", true);
                            options.setPrimaryText(hostFragment.getString(R.string.dispatch_runnable));
                            // The returned secondary text is the value put stored, and it is used
                            // in the check below.
                            String secondaryText = LibraryCalls.put(options, PromptOptions.class, "mSecondaryText", hostFragment.getString(R.string.dispatch_runnable_text));
                            MaterialTapTargetPrompt prompt;
                            // A prompt is made only when a target is set and at least one of the
                            // two texts is non-null.
                            if (options.isTargetSet() && (options.getPrimaryText() != null || secondaryText != null)) {
                                prompt = MaterialTapTargetPrompt.createDefault(options);
                                if (options.getAnimationInterpolator() == null) {
                                    // The default interpolator is used only when none was given.
                                    options.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
                                }
                                int backgroundColor = options.getBackgroundColour();
                                backgroundPaint.setColor(backgroundColor);
                                // Each paint's alpha comes from its colour's alpha byte. For
                                // example, the default background gives 244, which is also stored
                                // as the base alpha.
                                backgroundPaint.setAlpha(LibraryCalls.put(background, CirclePromptBackground.class, "mBaseColourAlpha", Color.alpha(backgroundColor)));
                                int focalColor = options.getFocalColour();
                                focalPaint.setColor(focalColor);
                                focalPaint.setAlpha(LibraryCalls.put(focal, CirclePromptFocal.class, "mBaseAlpha", Color.alpha(focalColor)));
                                focal.setRippleAlpha(150);
                                focal.setDrawRipple(true);
                                focal.setRadius(options.getFocalRadius());
                            } else {
                                prompt = null;
                            }
                            if (prompt != null) {
                                int state = prompt.getState();
                                // The steps below move the prompt into state 1, so a prompt
                                // already in state 1 or 2 is not shown again.
                                if (state != 1 && state != 2) {
                                    MaterialTapTargetPrompt.PromptView promptView = LibraryCalls.get(prompt, MaterialTapTargetPrompt.class, "mView");
                                    ViewGroup parent = promptView.getPromptOptions().getResourceFinder().getPromptParentView();
                                    // If the prompt is dismissing, or a view with that id is
                                    // already in the parent, the earlier state is cleaned up
                                    // before the view is added.
                                    if (LibraryCalls.<Boolean>call(prompt, MaterialTapTargetPrompt.class, "isDismissing") || parent.findViewById(R.id.dispatch_runnable_view) != null) {
                                        LibraryCalls.call(prompt, MaterialTapTargetPrompt.class, "cleanUpPrompt", prompt.getState());
                                    }
                                    parent.addView(promptView);
                                    ViewTreeObserver viewTreeObserver = ((ViewGroup) promptView.getParent())
                                            .getViewTreeObserver();
                                    // The layout listener is added only while the observer is
                                    // alive.
                                    if (viewTreeObserver.isAlive()) {
                                        viewTreeObserver.addOnGlobalLayoutListener(LibraryCalls.<ViewTreeObserver.OnGlobalLayoutListener>get(prompt, MaterialTapTargetPrompt.class, "mGlobalLayoutListener"));
                                    }
                                    // Order matters: state 1, prepare, reset the animation to 0,
                                    // then clear old animators before the new one is made.
                                    LibraryCalls.call(prompt, MaterialTapTargetPrompt.class, "onPromptStateChanged", 1);
                                    LibraryCalls.call(prompt, MaterialTapTargetPrompt.class, "prepare");
                                    LibraryCalls.call(prompt, MaterialTapTargetPrompt.class, "updateAnimation", 0.0F, 0.0F);
                                    LibraryCalls.call(prompt, MaterialTapTargetPrompt.class, "cleanUpAnimation");
                                    // The reveal animator goes from 0 to 1 over 225 ms with the
                                    // options' interpolator.
                                    LibraryCalls.put(prompt, MaterialTapTargetPrompt.class, "mAnimationCurrent", ValueAnimator.ofFloat(0.0F, 1.0F)).setInterpolator(promptView.getPromptOptions().getAnimationInterpolator());
                                    LibraryCalls.<ValueAnimator>get(prompt, MaterialTapTargetPrompt.class, "mAnimationCurrent").setDuration(225L);
                                    // The update listener redraws the reveal each frame, and the
                                    // end listener comes from the library.
                                    LibraryCalls.<ValueAnimator>get(prompt, MaterialTapTargetPrompt.class, "mAnimationCurrent").addUpdateListener(LibraryCalls.updateListener(prompt, MaterialTapTargetPrompt.class, "lambda$startRevealAnimation$4"));
                                    LibraryCalls.<ValueAnimator>get(prompt, MaterialTapTargetPrompt.class, "mAnimationCurrent").addListener(LibraryCalls.<android.animation.Animator.AnimatorListener>construct("uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt$4", prompt));
                                    LibraryCalls.<ValueAnimator>get(prompt, MaterialTapTargetPrompt.class, "mAnimationCurrent").start();
                                }
                                // The flag is written only when a prompt was created, even if the
                                // state check skipped showing it. apply stores it asynchronously.
                                SharedPreferences.Editor edit = AppPreferences.getPreferences(fragment.requireContext()).edit();
                                edit.putBoolean("SP_KEY_NEVER_SHOWN_STOCKTAKE_INFO_TUTORIAL", false);
                                edit.apply();
                            }
                        }
                    }
                }
                return;
            }
            case 22: {
                int stable = GalviDorListActivity.DEFAULT_CODE;
                GalviDorListActivity activity = (GalviDorListActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showLoading();
                GalviDorListViewModel galviDorListViewModel = (GalviDorListViewModel) activity.getViewModel();
                InventoryObject inventoryObject = activity.stock;
                // A stock that is still null throws UninitializedPropertyAccessException naming
                // "stock", before anything is loaded.
                if (inventoryObject == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stock");
                    throw null;
                }
                String commonId = inventoryObject.getCommonId();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(commonId, "getCommonId(...)");
                // History is loaded by the stock's common id, with the activity passed along to
                // the load.
                galviDorListViewModel.load(activity, commonId);
                return;
            }
            case 23:
                // CameraX camera-view: PreviewView's surface-not-in-use listener, told on the main thread.
                ((PreviewViewImplementation.OnSurfaceNotInUseListener) target).onSurfaceNotInUse();
                return;
            case 24: {
                WorkInitializer k_2Var = (WorkInitializer) target;
                k_2Var.getClass();
                // The active contexts are loaded and each one is scheduled with 1 as the attempt
                // number, all inside one guarded critical section.
                SynchronizationGuard.CriticalSection<Object> action = () -> { for (TransportContext context : ((EventStore) LibraryCalls.get(k_2Var, WorkInitializer.class, "store")).loadActiveContexts()) { ((WorkScheduler) LibraryCalls.get(k_2Var, WorkInitializer.class, "scheduler")).schedule(context, 1); } return null; };
                ((SynchronizationGuard) LibraryCalls.get(k_2Var, WorkInitializer.class, "guard")).runCriticalSection(action);
                return;
            }
            case 25: {
                MaterialTapTargetPrompt h_2Var = (MaterialTapTargetPrompt) target;
                // The state is set to STATE_SHOW_FOR_TIMEOUT before dismiss, so the dismissal
                // starts from that state.
                LibraryCalls.call(h_2Var, MaterialTapTargetPrompt.class, "onPromptStateChanged", MaterialTapTargetPrompt.STATE_SHOW_FOR_TIMEOUT);
                h_2Var.dismiss();
                return;
            }
            case 26: {
                Activity activity = (Activity) target;
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // On API 28 and above, the plain recreate is used.
                    if (sdkInt >= 28) {
                        Class recreatorClass = LibraryCalls.getStatic("androidx.core.app.ActivityRecreator", "activityThreadClass");
                        activity.recreate();
                    } else {
                        Class recreatorClass = LibraryCalls.getStatic("androidx.core.app.ActivityRecreator", "activityThreadClass");
                        // isOreo is 1 only on API 26 and 27. For example, 27 gives 1 and 25 gives
                        // 0.
                        int isOreo = sdkInt != 26 && sdkInt != 27 ? 0 : 1;
                        Method method = LibraryCalls.getStatic("androidx.core.app.ActivityRecreator", "requestRelaunchActivityMethod");
                        fallback: {
                            // On 26 and 27, requestRelaunchActivity must exist. Every path also
                            // needs one of the two performStop methods. If these are missing, the
                            // code falls back to a plain recreate.
                            if ((isOreo == 0 || method != null) && (LibraryCalls.getStatic("androidx.core.app.ActivityRecreator", "performStopActivity2ParamsMethod") != null || LibraryCalls.getStatic("androidx.core.app.ActivityRecreator", "performStopActivity3ParamsMethod") != null)) {
                                Object token;
                                Object activityThread;
                                Application application;
                                Application.ActivityLifecycleCallbacks callbacks;
                                try {
                                    // The token and the activity thread are read from fields. If
                                    // either is null, or a read throws, the code falls back.
                                    token = ((java.lang.reflect.Field) LibraryCalls.getStatic("androidx.core.app.ActivityRecreator", "tokenField")).get(activity);
                                    if (token == null) {
                                        break fallback;
                                    }
                                    activityThread = ((java.lang.reflect.Field) LibraryCalls.getStatic("androidx.core.app.ActivityRecreator", "mainThreadField")).get(activity);
                                    if (activityThread == null) {
                                        break fallback;
                                    }
                                    application = activity.getApplication();
                                    callbacks = LibraryCalls.construct("androidx.core.app.ActivityRecreator$LifecycleCheckCallbacks", activity);
                                    // The lifecycle callbacks are registered before the relaunch,
                                    // so they can observe it.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                } catch (Throwable th) {
                                    break fallback;
                                }
                                Handler mainHandler = LibraryCalls.getStatic("androidx.core.app.ActivityRecreator", "mainHandler");
                                try {
                                    // The token is set through the main handler, so it is stored
                                    // after the current message finishes.
                                    mainHandler.post(() -> LibraryCalls.set(callbacks, callbacks.getClass(), "currentlyRecreatingToken", token));
                                    // flagSet is 1, so useInvoke equals isOreo.
                                    int useInvoke = sdkInt != 26 && sdkInt != 27 ? 0 : flagSet;
                                    try {
                                        if (useInvoke != 0) {
                                            // The 9 arguments are the token followed by nulls, 0
                                            // and false.
                                            Object[] args = new Object[9];
                                            args[0] = token;
                                            args[1] = null;
                                            args[2] = null;
                                            args[3] = 0;
                                            Boolean falseValue = Boolean.FALSE;
                                            args[4] = falseValue;
                                            args[5] = null;
                                            args[6] = null;
                                            args[7] = falseValue;
                                            args[8] = falseValue;
                                            method.invoke(activityThread, args);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // The unregister is posted in finally, so it runs even if
                                        // the relaunch throws. It is queued on the same handler
                                        // after the token post.
                                        mainHandler.post(() -> application.unregisterActivityLifecycleCallbacks(callbacks));
                                    }
                                    // Returning here skips the fallback recreate.
                                    return;
                                } catch (Throwable th) {
                                    // falls back to a plain recreate below
                                }
                            }
                        }
                        // Reached when any precondition above fails or anything throws.
                        activity.recreate();
                    }
                }
                return;
            }
            case 27: {
                boolean scanEnabled = BraviFenConfirmActivity.scanEnabled;
                BraviFenConfirmActivity activity = (BraviFenConfirmActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showLoading();
                BraviFenConfirmViewModel braviFenConfirmViewModel = (BraviFenConfirmViewModel) activity.getViewModel();
                // The confirm coroutine is launched only when the loading type qualifies and the
                // view model is valid. It runs on Dispatchers.IO.
                if (braviFenConfirmViewModel.loadingType.isFullOrShipping() && braviFenConfirmViewModel.isValid()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(braviFenConfirmViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScanConfirmCollectCoroutine(braviFenConfirmViewModel, null));
                }
                return;
            }
            case 28: {
                U6.p_2 p_2Var = (U6.p_2) target;
                boolean current = p_2Var.X;
                // Traced: X stays true only if X was true and Y is false. X true with Y true gives
                // false. X false gives false.
                p_2Var.X = (!current || !p_2Var.Y) && current ? true : defaultFlag;
                return;
            }
            default: {
                BarcodeScanningFragment fragment = (BarcodeScanningFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A fragment that is not added does nothing.
                if (fragment.isAdded()) {
                    Context context = fragment.requireContext();
                    ProcessCameraProvider providerHolder = ProcessCameraProvider.sAppInstance;
                    Object lock = providerHolder.mLock;
                    ListenableFuture<Object> initFuture;
                    // The init future is read and created under the provider's lock, so only one
                    // initialization is started and later callers reuse it.
                    synchronized (lock) {
                        initFuture = (ListenableFuture<Object>) providerHolder.mCameraXInitializeFuture;
                        if (initFuture == null) {
                            ContextConfigProvider configProvider = new ContextConfigProvider(context);
                            initFuture = CallbackToFutureAdapter.getFuture(completer -> providerHolder.initializeCameraX(configProvider, completer));
                            providerHolder.mCameraXInitializeFuture = initFuture;
                        }
                    }
                    // directExecutor attaches the provider on whatever thread completes the init
                    // future.
                    com.google.common.base.Function<Object, ProcessCameraProvider> provider = cameraX -> providerHolder.attach(cameraX, context);
                    Executor executor = MoreExecutors.directExecutor();
                    ListenableFuture<ProcessCameraProvider> providerFuture = Futures.transform(initFuture, provider, executor);
                    // The listener runs on the main executor. getUnchecked throws if
                    // initialization failed, and use cases are bound only if the fragment still
                    // has a view.
                    providerFuture.addListener(() -> { fragment.setCameraProvider(Futures.getUnchecked(providerFuture)); if (fragment.getView() != null) { fragment.bindCameraUseCases(); } }, ContextCompat.getMainExecutor(fragment.requireContext()));
                }
                return;
            }
        }
    }
}
