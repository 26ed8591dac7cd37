/*
 * Routes callbacks from many call sites through one class: each instance pairs a receiver object
 * with an integer type code. Every callback method casts the receiver to the class that its call
 * site expects, then acts on it. The handle, onActivityResult, onComplete and then methods switch
 * on the type code to choose a branch, and any code they do not list falls to their default
 * branch. The other methods ignore the type code, so the caller must pair the receiver with the
 * interface method that will be invoked, or the cast fails with a ClassCastException.
 */
package app.callback;

import app.bulkoperation.BulkOperationConfirmCallback;
import app.bulkoperation.BulkOperationConfirmViewModel;
import app.callbacks.FunctionObserver;
import app.camera.KeyStore;
import app.concurrent.BindingAdapters;
import com.google.android.material.snackbar.Snackbar;
import app.content.Session;
import app.databinding.CysaVelSplitBinding;
import transport.PayloadWrapper;
import app.dispatch2.ComponentRegistrar2;
import app.dispatch2.RegistrationHandler;
import app.fetch.ConfigSnapshot;
import app.filters.EventFilter;
import app.dispatch5.MultiRoleHandler;
import app.inventory.dao.ActionDaoGroup;
import app.inventory.search.SearchQuery;
import app.inventory.edit.InventoryEditViewModel2;
import devices.IdProvider;
import app.media.Resource;
import app.messaging.IntentHelper;
import app.messaging.TaskHolder;
import app.pdf.PdfViewModel;
import transport.PayloadPriority;
import app.stock.selection.StockSelectionViewModel;
import app.stocktake.settings.StocktakeSettingsFragment;
import app.streams.CancelListener;
import app.streams.ResolvedListener;
import app.utils.SyncScheduler;
import transport.PayloadTransport;
import app.triggers.Event;
import widget.AppSnackbar;
import inventorymanager.ui.util.ActivityUtils;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.activity.StocktakeStartDateSettingActivity;
import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase;
import com.norvirix.twics.inventorymanager.model.Customer;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.confirm.BulkOperationConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.list.BulkOperationListActivity;
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.BaseItemSplit;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterActivity;
import com.norvirix.twics.inventorymanager.ui.pdf.PdfActivity;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.internal.Intrinsics;

// One callback object shared by many call sites; "type" selects the behaviour.
public final class LoadReceivingDetailsCoroutine implements CancelListener, ResolvedListener, Deferred.DeferredHandler,
        EventFilter, ActivityResultCallback, OnCompleteListener, ComponentRegistrar2, Continuation,
        Preference.OnPreferenceClickListener, OnFailureListener, CallbackToFutureAdapter.Resolver {

    /**
     * Branch selector for the switching callbacks; the same number means different things in
     * different methods, such as 7 in onComplete versus 8 in onActivityResult.
     */
    public final int type;
    /**
     * Target of every callback; its runtime class must match the cast in whichever method is
     * invoked, since no method checks it first.
     */
    public final Object receiver;

    /**
     * Stores both values unchanged; nothing validates that the type code matches a case in any
     * switch.
     */
    public LoadReceivingDetailsCoroutine(Object receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    /**
     * The getClass call has no other effect than throwing NullPointerException when the receiver's
     * target is null, so this reset acts only as a null check.
     */
    @Override
    public void reset(Object settings) {
        ((HandlerTarget) ((MultiRoleHandler) this.receiver).target).getClass();
    }

    /**
     * Updates install flags from a fetched config snapshot; once testDevice is set, every later
     * call returns at once, so that flag never goes back to false here.
     */
    @Override
    public void accept(Object obj) {
        ConfigSnapshot settings = (ConfigSnapshot) obj;
        InstallState installState = (InstallState) this.receiver;
        if (installState.testDevice) {
            return;
        }
        boolean freshInstall = installState.freshInstall;
        AnalyticsLogger analyticsLogger = installState.logger;
        // Counts fetches while the install is fresh; for example a fetchCount of 4 becomes 5,
        // which reaches the limit and clears freshInstall and reports fresh_install as false, so
        // later calls stop counting.
        if (freshInstall) {
            int fetchCount = installState.fetchCount + 1;
            installState.fetchCount = fetchCount;
            if (fetchCount >= 5) {
                installState.freshInstall = false;
                analyticsLogger.setFlag("fresh_install", false);
            }
        }
        // Stops at the first session whose isTest is true, marks the device and reports
        // test_device; if no session is a test, the flags stay as they were.
        Iterator it = settings.getItems().iterator();
        while (it.hasNext()) {
            if (((Session) it.next()).isTest()) {
                installState.testDevice = true;
                analyticsLogger.setFlag("test_device", true);
                return;
            }
        }
    }

    /**
     * Plain delegation to the receiver's key lookup, returning whatever it returns for this key.
     */
    public Object lookup(CameraCharacteristics.Key key) {
        return ((KeyStore) this.receiver).get(key);
    }

    /**
     * Wraps the raw bytes with default priority and schedules them on the receiver transport,
     * passing null for the final argument of both calls.
     */
    public void sendPayload(byte[] bytes) {
        PayloadWrapper payload = new PayloadWrapper(bytes, PayloadPriority.DEFAULT, null);
        ((PayloadTransport) this.receiver).schedule(payload, null);
    }

    /**
     * Receives a deferred provider once it becomes available; type 2 stores the provided value,
     * type 11 and every other code hand the provider to a static helper.
     */
    @Override
    public void handle(Provider provider) {
        switch (this.type) {
            case 2: {
                DeferredValueHolder holder = (DeferredValueHolder) this.receiver;
                // Only throws NullPointerException if the holder is null, before the value is
                // written.
                holder.getClass();
                holder.value = provider.get();
                return;
            }
            case 11:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.receiver, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.receiver, provider);
                return;
        }
    }

    /**
     * Every branch acts only when the result code is -1 (Activity.RESULT_OK); any other result
     * code, such as a cancelled activity, returns without changes.
     */
    @Override
    public final void onActivityResult(Object obj) {
        Intent data;
        Intent data2;
        Intent data3;
        LiveData customAction = null;

        switch (this.type) {
            case 5:
                CysaVelAndReceiveSplitSelectActivity this$0 = (CysaVelAndReceiveSplitSelectActivity) this.receiver;
                ActivityResult result = (ActivityResult) obj;
                int splitFlag = CysaVelAndReceiveSplitSelectActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Also requires result data, since the edited split item is read from its extras.
                if (result.getResultCode() == -1 && (data = result.getData()) != null) {
                    CysaVelAndReceiveSplitSelectViewModel splitViewModel = (CysaVelAndReceiveSplitSelectViewModel) this$0.getViewModel();
                    BaseItemSplit baseItemSplit = (BaseItemSplit) ActivityUtils.getParcelableExtraCompat(data, "item_split", BaseItemSplit.class);
                    // Builds a new list rather than editing the current one, so that setting it
                    // notifies observers; the returned item replaces the entry with the same id.
                    // For example, [A(id 1), B(id 2)] with a returned B' of id 2 becomes [A, B'].
                    ArrayList arrayList = new ArrayList();
                    MutableLiveData mutableLiveData = splitViewModel.selectedItems;
                    List items = (List) mutableLiveData.getValue();
                    // When the current selection is null, the new value is an empty list.
                    if (items != null) {
                        Iterator it = items.iterator();
                        while (it.hasNext()) {
                            BaseItemSplit baseItemSplit2 = (BaseItemSplit) it.next();
                            if (Intrinsics.areEqual(baseItemSplit2.getId(), baseItemSplit != null ? baseItemSplit.getId() : null)) {
                                Intrinsics.checkNotNull(baseItemSplit);
                                arrayList.add(baseItemSplit);
                            } else {
                                arrayList.add(baseItemSplit2);
                            }
                        }
                    }
                    mutableLiveData.setValue(arrayList);
                    MutableLiveData mutableLiveData2 = splitViewModel.hasUnsavedChanges;
                    // The loop does not stop early, but the result is simply whether any item
                    // reports a change.
                    boolean changed = false;
                    List updatedItems = (List) mutableLiveData.getValue();
                    if (updatedItems != null) {
                        Iterator it2 = updatedItems.iterator();
                        while (it2.hasNext()) {
                            if (splitViewModel.isChanged((BaseItemSplit) it2.next())) {
                                changed = true;
                            }
                        }
                    }
                    mutableLiveData2.setValue(Boolean.valueOf(changed));
                    CysaVelSplitBinding cysaVelSplitBinding = this$0.binding;
                    // The binding is assigned later in the activity's setup; reaching here before
                    // that throws instead of continuing with null.
                    if (cysaVelSplitBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Confirms the save with a snackbar showing a green check icon on the
                    // activity's root layout.
                    String string = this$0.getString(R.string.change_saved);
                    Snackbar messageBar = AppSnackbar.make(cysaVelSplitBinding.rootLayout, string);
                    Drawable drawable = ContextCompat.getDrawable(this$0, R.drawable.icon_check);
                    Intrinsics.checkNotNull(drawable);
                    BindingAdapters.setSnackbarIcon(messageBar, drawable, ContextCompat.getColor(this$0, R.color.green));
                    messageBar.show();
                    return;
                }
                return;

            case 6:
                CysaVelAndReceiveFilterActivity this$02 = (CysaVelAndReceiveFilterActivity) this.receiver;
                ActivityResult activityResult = (ActivityResult) obj;
                int filterFlag = CysaVelAndReceiveFilterActivity.NONE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The customer is read from the extras bundle; a missing intent, missing extras or
                // a value that is not a Customer leaves the name unchanged.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    Bundle extras;
                    Object obj2 = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.get("RESULT_CUSTOMER_INFO");
                    Customer customer = obj2 instanceof Customer ? (Customer) obj2 : null;
                    if (customer != null) {
                        ((InventoryEditViewModel2) this$02.getViewModel()).customerName.setValue(customer.getName());
                        return;
                    }
                    return;
                }
                return;

            case 8:
                PdfActivity this$03 = (PdfActivity) this.receiver;
                ActivityResult pdfResult = (ActivityResult) obj;
                int pdfIndex = PdfActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(pdfResult, "result");
                // Stores the returned document URI, which becomes null when the result has no
                // intent.
                if (pdfResult.getResultCode() == -1) {
                    MutableLiveData mutableLiveData3 = ((PdfViewModel) this$03.getViewModel()).outputFileUri;
                    Intent intent2 = pdfResult.getData();
                    mutableLiveData3.setValue(intent2 != null ? intent2.getData() : null);
                    return;
                }
                return;

            case 9:
                BulkOperationConfirmActivity this$04 = (BulkOperationConfirmActivity) this.receiver;
                ActivityResult result2 = (ActivityResult) obj;
                int confirmCode = BulkOperationConfirmActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(result2, "result");
                if (result2.getResultCode() == -1 && (data2 = result2.getData()) != null) {
                    // -1 is the fallback id when the extra is missing.
                    long longExtra = data2.getLongExtra("SELECTED_CUSTOM_ACTION_ID", -1L);
                    BulkOperationConfirmViewModel confirmViewModel = (BulkOperationConfirmViewModel) this$04.getViewModel();
                    TwicsRoomDatabase database = SyncScheduler.getDatabase(this$04);
                    // If the database or its DAO group is unavailable, pendingAction is set to
                    // null and nothing is observed.
                    if (database != null) {
                        ActionDaoGroup dao = database.getActionDaoGroup();
                        if (dao != null) {
                            customAction = dao.findById(longExtra);
                        }
                    }
                    confirmViewModel.pendingAction = customAction;
                    LiveData pendingAction = ((BulkOperationConfirmViewModel) this$04.getViewModel()).pendingAction;
                    // The observer is attached to the freshly assigned LiveData, so it receives
                    // the looked-up action for this id.
                    if (pendingAction != null) {
                        pendingAction.observe(this$04, new FunctionObserver(25, new BulkOperationConfirmCallback(this$04, 0)));
                        return;
                    }
                    return;
                }
                return;

            case 15:
                BulkOperationListActivity this$05 = (BulkOperationListActivity) this.receiver;
                ActivityResult result3 = (ActivityResult) obj;
                int listCode = BulkOperationListActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(result3, "result");
                if (result3.getResultCode() == -1 && (data3 = result3.getData()) != null) {
                    // Anything that is not a List is treated as no selection, which yields an
                    // empty list and a count of 0.
                    Serializable serializableExtra = data3.getSerializableExtra("EXTRA_SELECTED_STOCKS");
                    List list = serializableExtra instanceof List ? (List) serializableExtra : null;
                    StockSelectionViewModel viewModel = (StockSelectionViewModel) this$05.getViewModel();
                    MutableLiveData mutableLiveData5 = viewModel.selectedCount;
                    ArrayList list2;
                    if (list == null) {
                        list2 = new ArrayList();
                        mutableLiveData5.setValue(Integer.valueOf(list2.size()));
                    } else {
                        // Copies the returned list so the view model owns its own ArrayList; the
                        // count is taken from the copy, for example 3 stocks gives a count of 3.
                        list2 = new ArrayList(list);
                        mutableLiveData5.setValue(Integer.valueOf(list2.size()));
                    }
                    viewModel.selectedStocks = list2;
                    // The adapter is refreshed only after selectedStocks is replaced, so it
                    // redraws from the new list.
                    this$05.adapter.notifyDataSetChanged();
                    return;
                }
                return;

            case 25:
                InventoryAddCysaVelAndReceiveSelectActivity this$06 = (InventoryAddCysaVelAndReceiveSelectActivity) this.receiver;
                ActivityResult result4 = (ActivityResult) obj;
                int selectFlag = InventoryAddCysaVelAndReceiveSelectActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // Passes the selection result through to this activity's caller with the same data
                // and closes the activity.
                if (result4.getResultCode() == -1 && (data = result4.getData()) != null) {
                    this$06.setResult(-1, data);
                    this$06.finish();
                    return;
                }
                return;

            default:
                InventoryListActivity this$07 = (InventoryListActivity) this.receiver;
                ActivityResult searchResult = (ActivityResult) obj;
                int inventoryCode = InventoryListActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullParameter(searchResult, "result");
                if (searchResult.getResultCode() == -1 && (data = searchResult.getData()) != null) {
                    // Copies the returned query into the existing query object instead of
                    // replacing it, then refreshes results; a missing query leaves the search
                    // untouched.
                    SearchQuery searchQuery = (SearchQuery) ActivityUtils.getExtraCompat(data, "EXTRA_SEARCH_QUERY", SearchQuery.class);
                    if (searchQuery != null) {
                        this$07.query.copyFrom(searchQuery);
                        this$07.refreshSearchResults();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Plain delegation of component registration to a static helper with the receiver registrar.
     */
    @Override
    public Object register(RegistrationHandler registrationHandler) {
        return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.receiver, registrationHandler);
    }

    /**
     * Reacts to task completion without reading the task's result or error; every branch runs
     * whether the task succeeded or failed.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.type) {
            case 7:
                Intrinsics.checkNotNullParameter(task, "it");
                ((Resource) this.receiver).close();
                return;
            case 18:
                IntentHelper.handleIntent((Intent) this.receiver);
                return;
            // Completes the holder's callback with null as the result.
            case 19:
                ((TaskHolder) this.receiver).callback.complete(null);
                return;
            // Cancels the scheduled future without interrupting it if it is already running, since
            // the argument is false.
            default:
                ((ScheduledFuture) this.receiver).cancel(false);
                return;
        }
    }

    /**
     * Clears the busy flag so the screen leaves its working state, then records the exception with
     * Crashlytics.
     */
    @Override
    public final void onFailure(Exception exception) {
        ImageRecognitionMlViewModel this$0 = (ImageRecognitionMlViewModel) this.receiver;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.busy.setValue(Boolean.FALSE);
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    /**
     * Opens the stocktake start date settings screen; returning true marks the click as handled.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        StocktakeSettingsFragment this$0 = (StocktakeSettingsFragment) this.receiver;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.getContext(), (Class<?>) StocktakeStartDateSettingActivity.class));
        return true;
    }

    /**
     * Matches a session against the trigger name held in the receiver string.
     */
    @Override
    public final boolean test(Object obj) {
        Session session = (Session) obj;
        String str = (String) this.receiver;
        // For example, with a receiver of "ON_FOREGROUND" a test session matches at once; a
        // non-test session is still checked against its conditions.
        if (str.equals("ON_FOREGROUND") && session.isTest()) {
            return true;
        }
        // Returns true at the first condition whose trigger text or event name equals the receiver
        // string exactly; if none matches, the result is false.
        for (Event trace : (Iterable<Event>) session.getConditions()) {
            if (trace.getTrigger().toString().equals(str) || trace.getEvent().getName().equals(str)) {
                return true;
            }
        }

        return false;

    }

    /**
     * Continuation step for a completed task; types 13 and 14 delegate to static helpers, and the
     * default branch turns the task's result into a registration string.
     */
    @Override
    public Object then(Task task) throws IOException {
        Object taskResult;
        switch (this.type) {
            case 13:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) this.receiver, task);
            case 14:
                return Utils.b((CountDownLatch) this.receiver, task);
            default:
                ((RegistrationHandler) this.receiver).getClass();
                // Reads the task's state while holding the task's lock, and requires the task to
                // have finished, otherwise checkState throws IllegalStateException.
                synchronized (task) {
                    Preconditions.checkState(task.isComplete(), "Task is not yet complete");
                    // The order sets the thrown type: cancellation comes first, an IOException is
                    // rethrown unchanged, and any other exception is wrapped in
                    // RuntimeExecutionException.
                    if (task.isCanceled()) {
                        throw new CancellationException("Task is already canceled.");
                    }
                    if (IOException.class.isInstance(task.getException())) {
                        throw IOException.class.cast(task.getException());
                    }
                    Exception exc = task.getException();
                    if (exc != null) {
                        throw new RuntimeExecutionException(exc);
                    }
                    taskResult = task.getResult();
                }
                Bundle bundle = (Bundle) taskResult;
                // A null result bundle is reported as SERVICE_NOT_AVAILABLE.
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // Lookup order is registration_id, then unregistered; the first non-null string is
                // returned.
                String string = bundle.getString("registration_id");
                if (string == null) {
                    string = bundle.getString("unregistered");
                    if (string == null) {
                        // With neither key present, an error of RST becomes INSTANCE_ID_RESET, any
                        // other error text becomes the exception message, and no error at all
                        // falls back to SERVICE_NOT_AVAILABLE.
                        String string2 = bundle.getString("error");
                        if ("RST".equals(string2)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (string2 != null) {
                            throw new IOException(string2);
                        }
                        bundle.toString();
                        new Throwable();
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return string;
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The getClass call only throws NullPointerException if the receiver is null, before
        // anything is scheduled.
        IdProvider listener = (IdProvider) this.receiver;
        listener.getClass();
        // Hands the completer to work run on the receiver's executor, so the future is finished
        // off the calling thread.
        listener.executor.execute(new androidx.lifecycle.h_2(27, listener, completer));
        // The returned string serves as the future's debug label in CallbackToFutureAdapter; it is
        // not a result value.
        return "updateSessionConfigAsync";
    }
}
