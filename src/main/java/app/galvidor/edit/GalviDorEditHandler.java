/*
 * Turns observed values and menu clicks from the history edit screen into actions on one activity,
 * with the integer type given at construction choosing the action. Types 0 and 5 refresh the list
 * adapter, and 1 shows a permission message, a network notice or a confirmation dialog. Type 2
 * passes a finished cancel back, 3 applies a finished save and closes the screen, and 4 and 6
 * redraw the options menu. Any other type treats the value as a menu item and may start a save on
 * a background thread. Every call returns Unit, so the class fits a one-argument Kotlin callback.
 */
package app.galvidor.edit;

import inventorymanager.ui.util.ActivityUtils;

import app.dispatch2.DispatchingWrapper;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.binding.AppConfig;
import app.ui.listeners.MixedItemAdapter;

import com.norvirix.twics.inventorymanager.model.Authority;
import com.norvirix.twics.inventorymanager.model.GalviDor;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.edit.GalviDorEditActivity;

import app.dialog.MessageDialog;

import androidx.fragment.app.FragmentManager;

import helpers.PlanUpgradeDialog;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import keyboard.KeyboardUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import app.device.AppUtils;





/**
 * Calling super(1) declares arity one, matching Function1, so one class can serve as the observer
 * or click callback for every type.
 */
public final class GalviDorEditHandler extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Read only in invoke(): 0 to 6 pick a fixed case, and any other value means the argument is a
     * menu item.
     */
    public final int type;
    public final GalviDorEditActivity activity;

    public GalviDorEditHandler(GalviDorEditActivity activity, int type) {
        super(1);

        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays null unless the default branch receives a non-null MenuItem, so a null item skips
        // the id check and returns Unit without acting.
        Integer itemId = null;
        GalviDorEditActivity activity = this.activity;
        switch (type) {
            case 0: {
                // The new rows replace the adapter's list wholesale and a full refresh follows, so
                // nothing is diffed; the adapter must be set before this fires, or an
                // UninitializedPropertyAccessException is thrown.
                List items = (List) obj;
                MixedItemAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNull(items);
                adapter.items = items;
                MixedItemAdapter recyclerAdapter = activity.adapter;
                if (recyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                recyclerAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 1: {
                // Only a true value acts; false returns Unit with no dialog, and null fails
                // checkNotNull.
                Boolean isProcessing = (Boolean) obj;
                Intrinsics.checkNotNull(isProcessing);
                if (isProcessing) {
                    // Runs before AppConfig.current is read, because that object's authority field
                    // decides the branch.
                    AppConfig.ensureLoaded(activity);
                    AppConfig session = AppConfig.current;
                    // 管理者でない場合はメッセージのみ表示する
                    if (!(Authority.ADMIN.getServerValue().equals(session.authority)
                            || Authority.ZAICO_ADMIN.getServerValue().equals(session.authority))) {
                        Bundle bundle = new Bundle();
                        String string = activity.getString(2131887948);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        bundle.getString("CLICKABLE_MESSAGE_KEY");
                        bundle.putString("MESSAGE_KEY", string);
                        String string2 = activity.getString(android.R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        bundle.putString("POSITIVE_BUTTON_TEXT_KEY", string2);
                        MessageDialog dialog = new MessageDialog();
                        dialog.setArguments(bundle);
                        dialog.positiveListener = null;
                        dialog.negativeListener = null;
                        dialog.cancelListener = null;
                        dialog.clickableMessageListener = null;
                        dialog.show(activity.getSupportFragmentManager(), null);
                    } else if (!Intrinsics.areEqual(((GalviDorEditViewModel) activity.getViewModel()).isOnline.getValue(), Boolean.TRUE)) {
                        AppUtils.checkNetworkOrToast(activity, "\u5c65\u6b74\u53d6\u6d88");
                    } else {
                        // The dialog carries a title, a message, a negative button and OK; only
                        // the positive button gets a listener, built over the activity with
                        // selector 26, so the negative button and cancelling trigger nothing from
                        // this code.
                        Bundle bundle = new Bundle();
                        String string = activity.getString(2131886543);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        bundle.putString("TITLE_KEY", string);
                        String string1 = activity.getString(2131886542);
                        Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
                        bundle.getString("CLICKABLE_MESSAGE_KEY");
                        bundle.putString("MESSAGE_KEY", string1);
                        String string3 = activity.getString(2131886240);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", string3);
                        String string4 = activity.getString(android.R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        DispatchingWrapper listener = new DispatchingWrapper(activity, 26);
                        bundle.putString("POSITIVE_BUTTON_TEXT_KEY", string4);
                        MessageDialog dialog = new MessageDialog();
                        dialog.setArguments(bundle);
                        dialog.positiveListener = listener;
                        dialog.negativeListener = null;
                        dialog.cancelListener = null;
                        dialog.clickableMessageListener = null;
                        dialog.show(activity.getSupportFragmentManager(), null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Only true acts: the activity's sendResult is called with a null first argument
                // and TRUE second, and then onCancel runs.
                Boolean isUpdating = (Boolean) obj;
                Intrinsics.checkNotNull(isUpdating);
                if (isUpdating) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    activity.sendResult(null, Boolean.TRUE);
                    // Set once the server has cancelled the history: the screen hands the cancel
                    // back to the list (onCancel), which loads the histories again.
                    activity.onCancel();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // On true, the local history takes the memo now held by the view model, so the
                // returned history carries the edited text rather than the text first loaded.
                Boolean updated = (Boolean) obj;
                Intrinsics.checkNotNull(updated);
                if (updated) {
                    GalviDor galviDor = activity.galviDor;
                    if (galviDor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("galviDor");
                        throw null;
                    }
                    galviDor.setMemo(String.valueOf(((GalviDorEditViewModel) activity.getViewModel()).memo.getValue()));
                    // The success toast is shown before the result is set and the screen finishes.
                    String string = activity.getString(2131886552);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    StyleableToast toast = new StyleableToast(activity);
                    toast.k0 = false;
                    toast.n0 = string;
                    toast.h0 = 1;
                    toast.i0 = 2131952509;
                    toast.a();
                    // The result intent carries the updated history and a true updated flag; -1 is
                    // Activity.RESULT_OK, so the caller can tell a save apart from a plain back
                    // press.
                    Intent intent = new Intent();
                    GalviDor updatedHistory = activity.galviDor;
                    if (updatedHistory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("galviDor");
                        throw null;
                    }
                    intent.putExtra("EXTRA_INVENTORY_HISTORY", updatedHistory);
                    intent.putExtra("EXTRA_UPDATED", true);
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 4:
                // Types 4 and 6 ignore their value and only ask the activity to rebuild its
                // options menu.
                activity.invalidateOptionsMenu();
                return Unit.INSTANCE;
            case 5: {
                // Type 5 ignores its value and redraws every row without replacing the adapter's
                // list.
                MixedItemAdapter recyclerAdapter = activity.adapter;
                if (recyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                recyclerAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 6:
                activity.invalidateOptionsMenu();
                return Unit.INSTANCE;
            default: {
                // Any type outside 0 to 6 lands here and casts the value to MenuItem, so any other
                // value class throws ClassCastException.
                MenuItem item = (MenuItem) obj;
                if (item != null) {
                    itemId = item.getItemId();
                }
                // Only this one menu id starts a save; any other item returns Unit with nothing
                // done.
                if (itemId != null && itemId.intValue() == 2131296336) {
                    // The keyboard is hidden first, and nothing more happens unless hasChanges is
                    // exactly TRUE, so a null mediator value counts as unchanged.
                    KeyboardUtils.hide(activity);
                    Object hasChanges = ((GalviDorEditViewModel) activity.getViewModel()).hasChanges.getValue();
                    Boolean isTrue = Boolean.TRUE;
                    if (Intrinsics.areEqual(hasChanges, isTrue)) {
                        // A restricted account sees a notice instead, and no request is sent.
                        if (ActivityUtils.isRestricted(activity)) {
                            ActivityUtils.showRestrictedNotice(activity);
                        } else {
                            GalviDorEditViewModel viewModel = (GalviDorEditViewModel) activity.getViewModel();
                            // The joined result of the memo-length check is written to title, and
                            // the next line relies on titleEmptyState being derived from title: a
                            // memo over 255 characters yields a message, so title is non-empty,
                            // titleEmptyState is FALSE, and the toast shows instead of saving.
                            viewModel.title.setValue(PlanUpgradeDialog.joinErrors(CollectionsKt.listOf(new ErrorMessageSupplier(viewModel, activity))));
                            if (Intrinsics.areEqual(((GalviDorEditViewModel) activity.getViewModel()).titleEmptyState.getValue(), Boolean.FALSE)) {
                                String string = activity.getString(2131887364);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                StyleableToast toast = new StyleableToast(activity);
                                toast.k0 = false;
                                toast.n0 = string;
                                toast.h0 = 1;
                                toast.i0 = 2131952509;
                                toast.a();
                            } else if (!Intrinsics.areEqual(((GalviDorEditViewModel) activity.getViewModel()).isOnline.getValue(), isTrue)) {
                                AppUtils.checkNetworkOrToast(activity, "\u5c65\u6b74\u66f4\u65b0");
                            } else {
                                // A fresh single-thread executor runs the save task of type 0;
                                // shutdown right after execute still lets that queued task finish,
                                // then releases the thread.
                                ExecutorService executor = Executors.newSingleThreadExecutor();
                                executor.execute(new GalviDorSaveTask(activity, 0));
                                executor.shutdown();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
