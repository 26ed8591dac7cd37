/*
 * One Runnable type whose run() performs one of many small actions, chosen by W, with Y as the
 * object acted on and X as its argument. Each case casts both fields to the types it needs, so a
 * wrong pairing fails only when run() is called, with a ClassCastException. Some cases chain
 * through this same class: case 2 makes blocking account calls and, for each checked exception it
 * catches, posts a new h_2 of kind 3 to 7 through the given Handler, which then reports the error
 * on the UI. The other cases wrap single steps such as DispatchQueue enqueueing, guarded command
 * runs, future completion or cancellation, observer removal and guide screens.
 */
package androidx.lifecycle;

import androidx.fragment.app.FragmentActivity;
import api.ApiClient;
import api.ApiClientCache;
import api.ApiRequestHelper;
import app.concurrent.BindingAdapters;
import callables.IdCallable;
import sources.ResultCallback;
import app.core.ActivityBinding;
import app.dispatch2.DispatchingWrapper;
import app.customer.CustomerListViewModel;
import app.databinding.ButtonPanelBinding;
import app.databinding.InventoryListBinding3;
import deferred.DeferredFuture;
import deferred.FutureCompleter;
import devices.IdProvider;
import app.dialog.ProgressDialogFragment;
import app.ui.dispatch.DispatchRunnable;
import app.inventory.edit.ThumbnailClickAction;
import events.Arguments;
import events.Dispatcher;
import app.graphics.ShutdownGuardExecutor;
import futures.MainExecutors;
import futures.ButtonBindingAdapter;
import futures.PendingFuture;
import futureutils.FutureUtils;
import guide.GuideHelper;
import guides.LoadingController;
import guides.Token;
import inventory.sync.UserBillLoader;
import kotlinx.coroutines.BuildersKt;
import app.coroutines.CoroutineLaunchUtil;
import layouts.IncludedLayouts;
import com.norvirix.twics.inventorymanager.databinding.ActivityInventoryEditBinding;
import kotlin.collections.CollectionsKt;
import mainthread.MainExecutor;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;
import observers.Event;
import observers.Observer;
import com.google.firebase.perf.config.DeviceCacheManager;
import planchange.PlanChangeEvent;
import planchange.PlanChangeFragment2;
import preferences.AppPreferences;
import app.purchase.PurchaseViewModel;
import receivers.TokenReceiver;
import registries.Registry;
import resources.Releasable;
import sequence.GuideSequence;
import app.settings2.OptionListFragment;
import app.settings2.OrderPointUpdater;
import app.settings2.SettingsFragment;
import app.shape.CircleShape;
import sources.ValueSource;
import states.LoadingState;
import app.stocktake.scan.SubmitStocktakeQuantityJob;
import spotlight.ui.GuideTargetBuilder;
import app.inventory.guide.GuideTask;
import tokens.TokenHandler;
import app.wrappers.CustomerListWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import app.binding.AccountManager;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams;
import com.norvirix.twics.inventorymanager.ui.customerlist.CustomerListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel;
import com.norvirix.twics.inventorymanager.ui.receive.receivinglist.ReceivingListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineEditText;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Response;

public final class h_2 implements Runnable {
    // Selects which of the bundled actions this runnable performs.
    public final int W;
    /**
     * The object a case acts on, usually the receiver checked as "this$0"; run() casts it to the
     * type the selected case expects.
     */
    public final Object Y;
    /**
     * The case's argument (a runnable, exception, handler, filter, list and so on); cases 12 and
     * 24 accept it as null, other cases null-check it or use it directly.
     */
    public final Object X;

    /**
     * Stores the three values without checking them; kind and types are matched only when run()
     * dispatches, and a kind with no case of its own falls through to the observer delivery at the
     * end.
     */
    public h_2(int kind, Object target, Object payload) {
        W = kind;
        Y = target;
        X = payload;
    }

    /**
     * The lifecycle library's DispatchQueue keeps its runnables in a private queue with no public
     * accessor; case 0 is that class's own enqueue step, so it reads the field reflectively.
     */
    @SuppressWarnings("unchecked")
    private static java.util.Queue<Runnable> queueOf(DispatchQueue dispatchQueue) {
        try {
            // Looks the field up by its private name "queue" on every call; if it is absent or
            // unreadable, the reflective error is wrapped in an IllegalStateException.
            java.lang.reflect.Field field = DispatchQueue.class.getDeclaredField("queue");
            field.setAccessible(true);
            // Returns the live queue object, not a copy, so offering to it changes the
            // DispatchQueue's own pending work.
            return (java.util.Queue<Runnable>) field.get(dispatchQueue);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("DispatchQueue.queue is not readable", e);
        }
    }

    @Override
    public final void run() {
        switch (W) {
            case 0: {
                DispatchQueue dispatchQueue = (DispatchQueue) Y;
                Intrinsics.checkNotNullParameter(dispatchQueue, "this$0");
                Runnable runnable = (Runnable) X;
                Intrinsics.checkNotNullParameter(runnable, "$runnable");
                // offer reports a full queue by returning false rather than throwing, so that
                // result is turned into an exception here instead of the runnable being dropped.
                if (!queueOf(dispatchQueue).offer(runnable)) {
                    throw new IllegalStateException("cannot enqueue any more runnables".toString());
                }
                // Draining right after the offer lets the new runnable run in order behind
                // anything already queued.
                dispatchQueue.drainQueue();
                return;
            }
            case 1: {
                ShutdownGuardExecutor executor = (ShutdownGuardExecutor) Y;
                Intrinsics.checkNotNullParameter(executor, "this$0");
                Runnable command = (Runnable) X;
                Intrinsics.checkNotNullParameter(command, "$command");
                // The closed flag is read when the command actually runs, not when it was
                // submitted, so a command queued before the executor closes is skipped without any
                // callback.
                if (!executor.closed.get()) {
                    command.run();
                }
                return;
            }
            case 2: {
                PlanChangeFragment2 fragment = (PlanChangeFragment2) Y;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Handler handler = (Handler) X;
                Intrinsics.checkNotNullParameter(handler, "$handler");
                try {
                    // Declares the checked exceptions the calls below may throw.
                    if (false) {
                        throw (IOException) null;
                    }
                    if (false) {
                        throw (AccountManager.NoValidAccountException) null;
                    }
                    if (false) {
                        throw (JSONException) null;
                    }
                    if (false) {
                        throw (AccountManager.UserIdChangedException) null;
                    }
                    if (false) {
                        throw (AccountManager.ServerMessageException) null;
                    }
                    // load comes before commit; both are blocking calls whose outcome reaches the
                    // UI only through the handler.
                    fragment.getAccountManager().load();
                    fragment.getAccountManager().commit();
                    // On success the fragment continues through DispatchRunnable kind 12, run on
                    // the handler's thread.
                    handler.post(new DispatchRunnable(fragment, 12));
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    // Each caught checked exception is handed to one of cases 3 to 7 below, one
                    // kind per exception type, so the reporting runs on the handler's thread;
                    // unchecked exceptions are not caught and leave run() directly.
                    handler.post(new h_2(3, fragment, e));
                    return;
                } catch (AccountManager.NoValidAccountException e) {
                    e.printStackTrace();
                    handler.post(new h_2(4, fragment, e));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.post(new h_2(5, fragment, e));
                    return;
                } catch (AccountManager.UserIdChangedException e) {
                    e.printStackTrace();
                    handler.post(new h_2(6, fragment, e));
                    return;
                } catch (AccountManager.ServerMessageException e) {
                    e.printStackTrace();
                    handler.post(new h_2(7, fragment, e));
                    return;
                }
            }
            case 3: {
                PlanChangeFragment2 fragment = (PlanChangeFragment2) Y;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                IOException exception = (IOException) X;
                Intrinsics.checkNotNullParameter(exception, "$e");
                // Runs only while the fragment is attached; a detached fragment gets no toast, no
                // dismissal and no CloseActivity.
                if (fragment.getContext() != null) {
                    Context context = fragment.getContext();
                    Context requireContext = fragment.requireContext();
                    // Duration 1 is Toast.LENGTH_LONG; the text comes from
                    // ApiClientCache.toMessage for this exception and the fragment's context.
                    Toast.makeText(context, ApiClientCache.toMessage(exception, requireContext), 1).show();
                    // The progress dialog may already be gone, so a null dialog is skipped rather
                    // than dismissed.
                    ProgressDialogFragment progressDialog = fragment.currentProgressDialog();
                    if (progressDialog != null) {
                        progressDialog.dismiss(false, false);
                    }
                    PlanChangeViewModel viewModel = fragment.viewModel;
                    // An unset lateinit viewModel throws UninitializedPropertyAccessException
                    // here, after the toast and dismissal have already happened.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Setting CloseActivity on the screen state ends this flow for the fragment.
                    viewModel.screenState.setValue(PlanChangeEvent.CloseActivity);
                    return;
                }
                return;
            }
            case 4: {
                PlanChangeFragment2 fragment = (PlanChangeFragment2) Y;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AccountManager.NoValidAccountException exception = (AccountManager.NoValidAccountException) X;
                Intrinsics.checkNotNullParameter(exception, "$e");
                // Same steps as case 3 for a NoValidAccountException: toast, dismiss any dialog,
                // then CloseActivity, all skipped when detached.
                if (fragment.getContext() != null) {
                    Context context = fragment.getContext();
                    Context requireContext = fragment.requireContext();
                    Toast.makeText(context, ApiClientCache.toMessage(exception, requireContext), 1).show();
                    ProgressDialogFragment progressDialog = fragment.currentProgressDialog();
                    if (progressDialog != null) {
                        progressDialog.dismiss(false, false);
                    }
                    PlanChangeViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.screenState.setValue(PlanChangeEvent.CloseActivity);
                    return;
                }
                return;
            }
            case 5: {
                PlanChangeFragment2 fragment = (PlanChangeFragment2) Y;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                JSONException exception = (JSONException) X;
                Intrinsics.checkNotNullParameter(exception, "$e");
                // Same attached-only toast, dismissal and CloseActivity as case 3, for a
                // JSONException.
                if (fragment.getContext() != null) {
                    Context context = fragment.getContext();
                    Context requireContext = fragment.requireContext();
                    Toast.makeText(context, ApiClientCache.toMessage(exception, requireContext), 1).show();
                    ProgressDialogFragment progressDialog = fragment.currentProgressDialog();
                    if (progressDialog != null) {
                        progressDialog.dismiss(false, false);
                    }
                    PlanChangeViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.screenState.setValue(PlanChangeEvent.CloseActivity);
                    return;
                }
                return;
            }
            case 6: {
                PlanChangeFragment2 fragment = (PlanChangeFragment2) Y;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AccountManager.UserIdChangedException exception = (AccountManager.UserIdChangedException) X;
                Intrinsics.checkNotNullParameter(exception, "$e");
                // Same attached-only toast, dismissal and CloseActivity as case 3, for a
                // UserIdChangedException.
                if (fragment.getContext() != null) {
                    Context context = fragment.getContext();
                    Context requireContext = fragment.requireContext();
                    Toast.makeText(context, ApiClientCache.toMessage(exception, requireContext), 1).show();
                    ProgressDialogFragment progressDialog = fragment.currentProgressDialog();
                    if (progressDialog != null) {
                        progressDialog.dismiss(false, false);
                    }
                    PlanChangeViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.screenState.setValue(PlanChangeEvent.CloseActivity);
                    return;
                }
                return;
            }
            case 7: {
                PlanChangeFragment2 fragment = (PlanChangeFragment2) Y;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AccountManager.ServerMessageException exception = (AccountManager.ServerMessageException) X;
                Intrinsics.checkNotNullParameter(exception, "$e");
                // Same attached-only toast, dismissal and CloseActivity as case 3, for a
                // ServerMessageException.
                if (fragment.getContext() != null) {
                    Context context = fragment.getContext();
                    Context requireContext = fragment.requireContext();
                    Toast.makeText(context, ApiClientCache.toMessage(exception, requireContext), 1).show();
                    ProgressDialogFragment progressDialog = fragment.currentProgressDialog();
                    if (progressDialog != null) {
                        progressDialog.dismiss(false, false);
                    }
                    PlanChangeViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.screenState.setValue(PlanChangeEvent.CloseActivity);
                    return;
                }
                return;
            }
            case 8: {
                ResultCallback callback = (ResultCallback) X;
                ((ValueSource) Y).getClass();
                try {
                    // The getClass() call above is a plain null check outside the try, so a null
                    // source throws instead of reaching onError. getValue and onSuccess share one
                    // try, so an exception thrown inside onSuccess is also passed to onError, and
                    // a callback can see onSuccess followed by onError.
                    callback.onSuccess(((ValueSource) Y).getValue());
                    return;
                } catch (Exception e) {
                    callback.onError(e);
                    return;
                }
            }
            case 9: {
                Runnable runnable = (Runnable) X;
                ((Releasable) Y).getClass();
                try {
                    // release sits in the finally, so the Releasable is released whether the
                    // runnable returns or throws; a thrown exception still propagates after
                    // release.
                    runnable.run();
                    return;
                } finally {
                    ((Releasable) Y).release();
                }
            }
            case 10: {
                int i = ReceivingListActivity.DEFAULT_POSITION;
                ReceivingListActivity activity = (ReceivingListActivity) Y;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The list is refreshed first, then the filter params from X are applied with the
                // flag true through the activity's PurchaseViewModel.
                activity.refreshList();
                ((PurchaseViewModel) activity.getViewModel()).applyFilter(activity, true, (PurchaseOrPackingSlipFilterParams) X);
                return;
            }
            case 11: {
                DeviceCacheManager holder = (DeviceCacheManager) Y;
                Context context = (Context) X;
                // Sets the preferences only once: an already set prefs or a null context leaves
                // the field unchanged, so repeated runs have no effect. Mode 0 is
                // Context.MODE_PRIVATE.
                if (holder.prefs == null && context != null) {
                    holder.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            }
            case 12: {
                int noFlags = CustomerListActivity.NO_FLAGS;
                CustomerListActivity activity = (CustomerListActivity) Y;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // refreshList runs even when the view model is not ready; only the saveBill
                // request is skipped then.
                activity.refreshList();
                CustomerListViewModel customerListViewModel = (CustomerListViewModel) activity.getViewModel();
                if (customerListViewModel.isReady()) {
                    CustomerListWrapper callback = new CustomerListWrapper(customerListViewModel, 13);
                    String str = (String) X;
                    // A null X saves with both trailing arguments null; a non-null string is
                    // passed with Boolean.TRUE, e.g. X = "abc" gives saveBill(callback, "abc",
                    // TRUE).
                    if (str == null) {
                        UserBillLoader userBillLoader = customerListViewModel.customerFilter;
                        if (userBillLoader != null) {
                            userBillLoader.saveBill(callback, null, null);
                            return;
                        } else {
                            // An unset customerFilter throws UninitializedPropertyAccessException
                            // reported under the name getCustomerInteractor.
                            Intrinsics.throwUninitializedPropertyAccessException("getCustomerInteractor");
                            throw null;
                        }
                    }
                    UserBillLoader userBillLoader = customerListViewModel.customerFilter;
                    if (userBillLoader != null) {
                        userBillLoader.saveBill(callback, str, Boolean.TRUE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("getCustomerInteractor");
                        throw null;
                    }
                }
                return;
            }
            case 13: {
                FragmentActivity editTextTarget = (FragmentActivity) Y;
                Intrinsics.checkNotNullParameter(editTextTarget, "$it");
                OptionListFragment optionListFragment = (OptionListFragment) X;
                Intrinsics.checkNotNullParameter(optionListFragment, "this$0");
                ActivityBinding activityBinding = optionListFragment.currentBinding();
                if (activityBinding != null) {
                    // The keyboard is shown for the input view of the fragment's current binding;
                    // a missing binding throws instead.
                    BindingAdapters.showKeyboard(editTextTarget, (MultiLineEditText) activityBinding.input);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 14: {
                SettingsFragment settingsFragment = (SettingsFragment) Y;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                AccountManager.ServerMessageException exception = (AccountManager.ServerMessageException) X;
                Intrinsics.checkNotNullParameter(exception, "$e");
                // Shows only a toast while attached; unlike cases 3 to 7 there is no dialog to
                // dismiss and the screen stays open. Cases 16 to 19 follow this pattern for other
                // exception types.
                if (settingsFragment.getContext() != null) {
                    Context context = settingsFragment.getContext();
                    Context requireContext = settingsFragment.requireContext();
                    Toast.makeText(context, ApiClientCache.toMessage(exception, requireContext), 1).show();
                    return;
                }
                return;
            }
            case 15: {
                SettingsFragment settingsFragment = (SettingsFragment) Y;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Handler handler = (Handler) X;
                Intrinsics.checkNotNullParameter(handler, "$handler");
                try {
                    // Declares the checked exception the calls below may throw.
                    if (false) {
                        throw (IOException) null;
                    }
                    // execute() blocks until the response arrives, and checkResponse is called
                    // before any header or body is read.
                    Response<ResponseBody> itemMasterList = ApiClient.create("").newCall().execute();
                    Intrinsics.checkNotNull(itemMasterList);
                    ApiRequestHelper.checkResponse(itemMasterList);
                    // Every Set-Cookie header is scanned; a later matching cookie overwrites the
                    // session id stored from an earlier one.
                    List<String> cookies = itemMasterList.headers().values("Set-Cookie");
                    int cookieCount = cookies.size();
                    for (int index = 0; index < cookieCount; index++) {
                        CharSequence cookie = cookies.get(index);
                        // Splits the cookie on ";" and drops trailing empty parts.
                        Pattern pattern = Pattern.compile(";");
                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                        Intrinsics.checkNotNullParameter(cookie, "input");
                        // With limit 0 the split keeps every piece and then drops only trailing
                        // empty strings, matching Java's String.split(";"): "_session_id=abc;
                        // path=/" gives ["_session_id=abc", " path=/"] and "a=b;" gives ["a=b"].
                        StringsKt.requireNonNegativeLimit(0);
                        Matcher matcher = pattern.matcher(cookie);
                        List parts;
                        // Without any ";" the whole cookie becomes the single piece.
                        if (!matcher.find()) {
                            parts = CollectionsKt.listOf(cookie.toString());
                        } else {
                            ArrayList pieces = new ArrayList<>(10);
                            int start = 0;
                            do {
                                pieces.add(cookie.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            pieces.add(cookie.subSequence(start, cookie.length()).toString());
                            parts = pieces;
                        }
                        List trimmed;
                        trim: {
                            if (!parts.isEmpty()) {
                                // Walks back from the end to the last non-empty piece and keeps
                                // everything up to and including it; a list of only empty pieces
                                // becomes empty.
                                ListIterator iterator = parts.listIterator(parts.size());
                                while (iterator.hasPrevious()) {
                                    if (((String) iterator.previous()).length() != 0) {
                                        trimmed = CollectionsKt.take((Iterable) parts, iterator.nextIndex() + 1);
                                        break trim;
                                    }
                                }
                            }
                            trimmed = CollectionsKt.emptyList();
                        }
                        // Only the first piece, the name=value pair, is tested; attribute pieces
                        // such as " path=/" are never compared with the prefix.
                        String sessionCookie = ((String[]) ((Collection) trimmed).toArray(new String[0]))[0];
                        if (StringsKt.startsWith(sessionCookie, "_session_id=", false)) {
                            // The whole pair is passed through
                            // DispatchingWrapper(23).encryptSafely before being saved; apply()
                            // writes asynchronously.
                            settingsFragment.requireContext().getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", 0).edit().putString("SP_KEY_SESSION_ID", new DispatchingWrapper(23).encryptSafely(sessionCookie)).apply();
                        }
                    }
                    Object body = itemMasterList.body();
                    Intrinsics.checkNotNull(body);
                    String functionPreference = ((ResponseBody) body).string();
                    // commit() writes synchronously, so the response body is saved before the
                    // OrderPointUpdater below is posted.
                    AppPreferences.getPreferences(settingsFragment.requireContext()).edit().putString("SP_KEY_FUNCTION_PREFERENCE", functionPreference).commit();
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IOException anywhere above skips the remaining cookie and body steps; it
                    // is printed and recorded with Crashlytics, and values already saved stay
                    // saved.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                // Posted after both a successful request and a caught IOException, so the settings
                // screen is updated either way.
                handler.post(new OrderPointUpdater(settingsFragment, 1));
                return;
            }
            case 16: {
                SettingsFragment settingsFragment = (SettingsFragment) Y;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                IOException exception = (IOException) X;
                Intrinsics.checkNotNullParameter(exception, "$e");
                if (settingsFragment.getContext() != null) {
                    Context context = settingsFragment.getContext();
                    Context requireContext = settingsFragment.requireContext();
                    // Same attached-only toast as case 14, for an IOException.
                    Toast.makeText(context, ApiClientCache.toMessage(exception, requireContext), 1).show();
                    return;
                }
                return;
            }
            case 17: {
                SettingsFragment settingsFragment = (SettingsFragment) Y;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                JSONException exception = (JSONException) X;
                Intrinsics.checkNotNullParameter(exception, "$e");
                if (settingsFragment.getContext() != null) {
                    Context context = settingsFragment.getContext();
                    Context requireContext = settingsFragment.requireContext();
                    // Same attached-only toast as case 14, for a JSONException.
                    Toast.makeText(context, ApiClientCache.toMessage(exception, requireContext), 1).show();
                    return;
                }
                return;
            }
            case 18: {
                SettingsFragment settingsFragment = (SettingsFragment) Y;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                AccountManager.NoValidAccountException exception = (AccountManager.NoValidAccountException) X;
                Intrinsics.checkNotNullParameter(exception, "$e");
                if (settingsFragment.getContext() != null) {
                    Context context = settingsFragment.getContext();
                    Context requireContext = settingsFragment.requireContext();
                    // Same attached-only toast as case 14, for a NoValidAccountException.
                    Toast.makeText(context, ApiClientCache.toMessage(exception, requireContext), 1).show();
                    return;
                }
                return;
            }
            case 19: {
                SettingsFragment settingsFragment = (SettingsFragment) Y;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                AccountManager.UserIdChangedException exception = (AccountManager.UserIdChangedException) X;
                Intrinsics.checkNotNullParameter(exception, "$e");
                if (settingsFragment.getContext() != null) {
                    Context context = settingsFragment.getContext();
                    Context requireContext = settingsFragment.requireContext();
                    // Same attached-only toast as case 14, for a UserIdChangedException.
                    Toast.makeText(context, ApiClientCache.toMessage(exception, requireContext), 1).show();
                    return;
                }
                return;
            }
            case 20: {
                Timer loadTimer = AppStartTrace.PERF_CLASS_LOAD_TIME;
                AppStartTrace trace = (AppStartTrace) Y;
                trace.getClass();
                // The builder from X is built here, at run time, so anything added to it before
                // this runnable runs is included.
                TraceMetric traceMessage = ((TraceMetric.Builder) X).build();
                ApplicationProcessState processState = ApplicationProcessState.FOREGROUND_BACKGROUND;
                // getClass above only null-checks the trace; the built metric is logged with the
                // FOREGROUND_BACKGROUND process state through the trace's transport manager.
                trace.transportManager.log(traceMessage, processState);
                return;
            }
            case 21: {
                int defaultFlag = InventoryEditActivity.DEFAULT_FLAG;
                InventoryEditActivity activity = (InventoryEditActivity) Y;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList guideTargets = (ArrayList) X;
                Intrinsics.checkNotNullParameter(guideTargets, "$targets");
                // A new FrameLayout built for this call serves as the parent the panel is inflated
                // against.
                ButtonPanelBinding inflate = ButtonPanelBinding.inflate(activity.getLayoutInflater(), new FrameLayout(activity));
                String title = activity.getString(R.string.give_thumbnail_prompt_message_use_camera);
                inflate.titleView.setText(title);
                // The scanner prompt string is formatted with the two integer arguments 4 and 8.
                String message = activity.getString(R.string.give_thumbnail_prompt_message_use_scanner, new Object[]{Integer.valueOf(4), Integer.valueOf(8)});
                inflate.messageView.setText(message);
                ActivityInventoryEditBinding includedLayouts = activity.binding;
                if (includedLayouts == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The highlight targets the toolbar's save action; Intrinsics.checkNotNull below
                // throws if that item is not found.
                View toolbarItem = includedLayouts.topAppBar.findViewById(R.id.action_save);
                GuideTargetBuilder shape = new GuideTargetBuilder();
                Intrinsics.checkNotNull(toolbarItem);
                shape.targetView(toolbarItem);
                int width = toolbarItem.getWidth();
                int height = toolbarItem.getHeight();
                // The circle radius is half the larger side, e.g. a 48 by 40 item keeps width 48
                // and gets radius 24.
                if (width < height) {
                    width = height;
                }
                shape.shape = new CircleShape(((float) width) / 2);
                LinearLayoutCompat root = inflate.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                shape.view = root;
                // The new target is appended to the caller's list X, so the list passed in is
                // changed as well.
                guideTargets.add(shape.build());
                GuideSequence createSequence = GuideHelper.createSequence(activity, guideTargets);
                // The first run sets photoPending and starts the sequence via startSequence,
                // handing over the previous pendingTask before replacing it; later runs only show
                // the new sequence and leave pendingTask as it is.
                if (!activity.photoPending) {
                    activity.photoPending = true;
                    GuideHelper.startSequence(createSequence, 4, activity, activity.pendingTask);
                    activity.pendingTask = createSequence;
                } else {
                    createSequence.show();
                }
                MaterialButton buttonOK = inflate.buttonOK;
                Intrinsics.checkNotNullExpressionValue(buttonOK, "buttonOK");
                MaterialButton buttonStopGuide = inflate.buttonStopGuide;
                Intrinsics.checkNotNullExpressionValue(buttonStopGuide, "buttonStopGuide");
                // Both buttons and the panel root are bound to the same sequence, with
                // ThumbnailClickAction tied to the save item.
                GuideHelper.bindButtons(buttonOK, buttonStopGuide, root, activity, createSequence, 4, new ThumbnailClickAction(toolbarItem, activity));
                return;
            }
            case 22: {
                LoadingController loadingController = (LoadingController) Y;
                Future future = (PendingFuture) X;
                // Cancels, with interruption, only while the controller still holds a
                // LoadingState; any other state leaves the future running or finished as it is.
                if (loadingController.state.value instanceof LoadingState) {
                    future.cancel(true);
                    return;
                }
                return;
            }
            case 23: {
                int defaultFlag = InventoryListActivity.DEFAULT_FLAG;
                InventoryListActivity activity = (InventoryListActivity) Y;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList guideTargets = (ArrayList) X;
                Intrinsics.checkNotNullParameter(guideTargets, "$targets");
                InventoryListBinding3 inventoryListBinding3 = activity.binding;
                if (inventoryListBinding3 != null) {
                    RecyclerView recyclerView = inventoryListBinding3.includeList.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                    // GuideTask is posted to the RecyclerView rather than run inline, so it runs
                    // later on the UI thread.
                    recyclerView.post(new GuideTask(recyclerView, activity, guideTargets));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 24: {
                int defaultFlag = StocktakeScanActivity.DEFAULT_FLAG;
                StocktakeScanActivity activity = (StocktakeScanActivity) Y;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The list is refreshed before the quantity job is launched.
                activity.refreshList();
                StocktakeScanViewModel scanViewModel = (StocktakeScanViewModel) activity.getViewModel();
                BigDecimal quantity = (BigDecimal) X;
                // A null quantity is sent as BigDecimal.ZERO, so the job always receives a value.
                if (quantity == null) {
                    quantity = BigDecimal.ZERO;
                }
                Intrinsics.checkNotNull(quantity);
                // The job runs in the view model's scope, so it is cancelled when that view model
                // is cleared.
                CoroutineLaunchUtil.launch(ViewModelKt.getViewModelScope(scanViewModel), null, 0, new SubmitStocktakeQuantityJob(scanViewModel, quantity, null), 3);
                return;
            }
            case 25: {
                TokenReceiver tokenReceiver = (TokenReceiver) Y;
                Intrinsics.checkNotNullParameter(tokenReceiver, "this$0");
                Token token = (Token) X;
                Intrinsics.checkNotNullParameter(token, "$token");
                ((TokenHandler) tokenReceiver.helper).handleToken(token, 3);
                return;
            }
            case 26: {
                Dispatcher dispatcher = (Dispatcher) Y;
                dispatcher.getClass();
                Arguments pair = (Arguments) X;
                // getClass above only null-checks the dispatcher; the pair's two values are passed
                // as separate arguments.
                dispatcher.dispatch(pair.first, pair.second);
                return;
            }
            case 27: {
                IdProvider idProvider = (IdProvider) Y;
                // The id is read once, here, and fixed into the IdCallable.
                long id = idProvider.getId();
                DeferredFuture deferredFuture = ButtonBindingAdapter.wrap(new IdCallable(idProvider, id));
                MainExecutor executor = MainExecutors.getMain();
                // The wrapped future is bound to the completer X on the main executor, with the
                // flag true.
                FutureUtils.bindCompleter(true, deferredFuture, (FutureCompleter) X, executor);
                return;
            }
            case 28: {
                Registry registry = ((IdProvider) Y).registry;
                // The observer is removed from both the set and the map so the registry's two
                // collections stay in step; an observer absent from either leaves that collection
                // unchanged.
                HashSet observers = (HashSet) registry.set;
                Observer observer = (Observer) X;
                observers.remove(observer);
                ((ArrayMap) registry.map).remove(observer);
                return;
            }
            // Every kind not listed above, including negative ones, delivers event X to observer
            // Y.
            default:
                ((Observer) Y).onEvent((Event) X);
                return;
        }
    }
}
