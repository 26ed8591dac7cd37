/*
 * Dispatches a dialog button click to one of ten actions, chosen by kind, each working on target
 * cast to the type that action expects. The dialog and the index of the pressed button are never
 * read. Kinds 0 to 8 each have their own branch, and every other value runs the
 * custom-action-completion branch. Several branches finish an activity, some after setting a
 * RESULT_OK result, while the others forward to a method on the target or change system or widget
 * state. Kind 0 also starts two background database writes before finishing.
 */
package app.callbacks;

import app.billing.StocktakeDetectionViewModel;

import app.dialog.BarcodeHelpDialog;

import app.inventory.dao.ActionDaoGroup;
import app.inventory.dao.AttributeListBinding;
import app.inventory.dao.CustomActionWriteCallable;
import app.inventory.dao.ExecuteUpdateCallable;

import planchange.PlanChangeEvent;
import planchange.PlanChangeFragment;

import app.settings2.AttributeEditFragment;
import app.settings2.InteractiveListener;

import kotlin.jvm.internal.Intrinsics;

import app.utils.SyncScheduler;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.activity.CustomActionActivity;
import com.norvirix.twics.inventorymanager.data.entity.CustomAction;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionAndContents;
import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.custom_action.CustomActionSelectionActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.ui.pdf.PdfActivity;
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel;
import com.norvirix.twics.inventorymanager.ui.setting.SettingActivity;

import java.util.List;
import com.norvirix.twics.inventorymanager.R;

// kind selects which dialog action runs for the target
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Read on every click, so one instance always runs the same branch; a value without its own
     * case falls to default.
     */
    public final int kind;
    /**
     * Its runtime type must match what the branch for kind casts it to, otherwise onClick throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public DialogClickListener(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        // Each branch returns or throws, so no case falls through into the next.
        switch (this.kind) {
            case 0: {
                int i3 = CustomActionActivity.DEFAULT_VALUE;
                CustomActionActivity customActionActivity = (CustomActionActivity) obj;
                Intrinsics.checkNotNullParameter(customActionActivity, "this$0");
                // A click that arrives once finishing has begun does nothing, so no writes are
                // started for an activity that is already closing.
                if (!customActionActivity.isFinishing()) {
                    // The selected action must be set: checkNotNull below throws
                    // NullPointerException for null, but only after the database and binding
                    // lookups have run.
                    CustomAction customAction = customActionActivity.mViewModel.selectedCustomAction.getValue();
                    TwicsRoomDatabase o = SyncScheduler.getDatabase(customActionActivity);
                    Intrinsics.checkNotNull(o);
                    AttributeListBinding j = o.getAttributeListBinding();
                    Intrinsics.checkNotNull(j);
                    Intrinsics.checkNotNull(customAction);
                    Number number = customAction.id;
                    // A null id fails here with NullPointerException; otherwise the boxed id is
                    // unboxed to the long that keys the update.
                    Intrinsics.checkNotNullExpressionValue(number, "id");
                    long longValue = number.longValue();
                    ExecuteUpdateCallable executeUpdateCallable = new ExecuteUpdateCallable(j, longValue);
                    Single lVar = Single.fromCallable(executeUpdateCallable);
                    Scheduler scheduler = Schedulers.io();
                    Single scheduledLController = lVar.subscribeOn(scheduler);
                    Scheduler observer = AndroidSchedulers.mainThread();
                    // The callable runs on an io thread and its result is delivered on the main
                    // thread to an empty consumer, so the value is discarded; a failure goes to
                    // RxJava's global error handler through ON_ERROR_MISSING.
                    Consumer consumerFactory = Functions.emptyConsumer();
                    Consumer errorHandler = Functions.ON_ERROR_MISSING;
                    ConsumerSingleObserver e = new ConsumerSingleObserver(consumerFactory, errorHandler);
                    // A NullPointerException thrown by subscribe is rethrown unchanged; any other
                    // Throwable is wrapped in a NullPointerException that keeps the original as
                    // its cause.
                    try {
                        scheduledLController.observeOn(observer).subscribe(e);
                    } catch (NullPointerException e3) {
                        throw e3;
                    } catch (Throwable th2) {
                        throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(th2);
                    }
                    // The database is fetched again for the second write, which reuses the same
                    // consumer and error handler but gets its own observer object.
                    TwicsRoomDatabase o2 = SyncScheduler.getDatabase(customActionActivity);
                    Intrinsics.checkNotNull(o2);
                    ActionDaoGroup daoGroup = o2.getActionDaoGroup();
                    Intrinsics.checkNotNull(daoGroup);
                    // The second write passes the whole action and the flag 1 to the action DAO
                    // group. The two Singles are subscribed independently, so nothing here makes
                    // this write wait for the first.
                    CustomActionWriteCallable customActionWriteCallable = new CustomActionWriteCallable(daoGroup, customAction, 1);
                    Single override = Single.fromCallable(customActionWriteCallable).subscribeOn(scheduler);
                    Scheduler activityListener = AndroidSchedulers.mainThread();
                    ConsumerSingleObserver coreBinding = new ConsumerSingleObserver(consumerFactory, errorHandler);
                    try {
                        override.observeOn(activityListener).subscribe(coreBinding);
                    } catch (NullPointerException e2) {
                        throw e2;
                    } catch (Throwable th) {
                        throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(th);
                    }
                    // Runs right after both subscriptions without waiting for either write, so the
                    // io work continues after the activity closes.
                    customActionActivity.finish();
                }
                return;
            }
            case 1: {
                int i4 = InventoryShowActivity.DEFAULT_FLAG;
                InventoryShowActivity inventoryShowActivity = (InventoryShowActivity) obj;
                Intrinsics.checkNotNullParameter(inventoryShowActivity, "this$0");
                inventoryShowActivity.onDialogConfirmed();
                return;
            }
            case 2: {
                Activity activity = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intent intent = new Intent();
                // Opens the system app-details screen for this app; the data URI has the form
                // package:<packageName>, for example package:com.example.app.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                return;
            }
            case 3: {
                ((InputMethodManager) ((BarcodeHelpDialog) obj).requireContext().getSystemService("input_method")).showInputMethodPicker();
                return;
            }
            case 4: {
                int i5 = PdfActivity.DEFAULT_INDEX;
                PdfActivity pdfActivity = (PdfActivity) obj;
                Intrinsics.checkNotNullParameter(pdfActivity, "this$0");
                // The activity itself applies whatever filter was checked.
                pdfActivity.applyCheckedFilter();
                return;
            }
            case 5: {
                PlanChangeFragment planChangeFragment = (PlanChangeFragment) obj;
                Intrinsics.checkNotNullParameter(planChangeFragment, "this$0");
                PlanChangeViewModel planChangeViewModel = planChangeFragment.viewModel;
                // viewModel is a late-initialised property: if it is unset, this branch throws
                // UninitializedPropertyAccessException instead of emitting CloseActivity.
                if (planChangeViewModel != null) {
                    planChangeViewModel.setScreen(PlanChangeEvent.CloseActivity);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    // Never reached, because the call above always throws; it only ends the branch
                    // for the compiler.
                    throw null;
                }
            }
            case 6: {
                AttributeEditFragment attributeEditFragment = (AttributeEditFragment) obj;
                Intrinsics.checkNotNullParameter(attributeEditFragment, "this$0");
                InteractiveListener interactiveListener = attributeEditFragment.listener;
                // With no listener the click is ignored. With one, it must be a SettingActivity or
                // the cast throws, and its back stack loses its top entry.
                if (interactiveListener != null) {
                    ((SettingActivity) interactiveListener).getBackStack().popBackStack();
                    return;
                }
                return;
            }
            case 7: {
                SwitchCompat switchCompat = (SwitchCompat) obj;
                Intrinsics.checkNotNullParameter(switchCompat, "$useZaiconSwitch");
                // The switch is forced off whichever button was pressed, because the button index
                // is not read.
                switchCompat.setChecked(false);
                return;
            }
            case 8: {
                int i6 = InventoryEditActivity.DEFAULT_FLAG;
                InventoryEditActivity inventoryEditActivity = (InventoryEditActivity) obj;
                Intrinsics.checkNotNullParameter(inventoryEditActivity, "this$0");
                Intent intent2 = new Intent();
                Stock stock = inventoryEditActivity.stock;
                // stock must have been set. The result carries it with EXTRA_DELETE true under
                // RESULT_OK (-1), and the activity finishes.
                if (stock != null) {
                    intent2.putExtra("EXTRA_STOCK", stock);
                    intent2.putExtra("EXTRA_DELETE", true);
                    inventoryEditActivity.setResult(-1, intent2);
                    inventoryEditActivity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("stock");
                throw null;
            }
            default: {
                // Default covers every kind other than 0 to 8.
                String str = CustomActionSelectionActivity.TAG;
                CustomActionSelectionActivity customActionSelectionActivity = (CustomActionSelectionActivity) obj;
                Intrinsics.checkNotNullParameter(customActionSelectionActivity, "this$0");
                StocktakeDetectionViewModel stocktakeDetectionViewModel = customActionSelectionActivity.mViewModel;
                // mViewModel is read again and checked before each later use; any null read throws
                // UninitializedPropertyAccessException.
                if (stocktakeDetectionViewModel != null) {
                    // The selected custom action is applied to the detected stock ids. A null
                    // current value in customActionAndContents fails with NullPointerException,
                    // and doAction receives the very list object that is cleared next.
                    stocktakeDetectionViewModel.customActionAndContents.getValue().doAction(customActionSelectionActivity, (List) stocktakeDetectionViewModel.detectedStockIds.getValue());
                    StocktakeDetectionViewModel stocktakeDetectionViewModel2 = customActionSelectionActivity.mViewModel;
                    if (stocktakeDetectionViewModel2 != null) {
                        MutableLiveData detectedStockIds = stocktakeDetectionViewModel2.detectedStockIds;
                        List list = (List) detectedStockIds.getValue();
                        // The list is emptied in place and set back as the same instance, and
                        // setValue still dispatches it to observers. setValue needs the main
                        // thread, which is where dialog clicks arrive.
                        list.clear();
                        detectedStockIds.setValue(list);
                        StocktakeDetectionViewModel stocktakeDetectionViewModel3 = customActionSelectionActivity.mViewModel;
                        if (stocktakeDetectionViewModel3 != null) {
                            // A duration of 0 is Toast.LENGTH_SHORT; the selected action's text is
                            // formatted into the string resource.
                            Toast.makeText(customActionSelectionActivity, customActionSelectionActivity.getString(R.string.dialog_click_toast, stocktakeDetectionViewModel3.selectedCustomActionText.getValue()), 0).show();
                            Intent intent3 = new Intent();
                            StocktakeDetectionViewModel stocktakeDetectionViewModel4 = customActionSelectionActivity.mViewModel;
                            if (stocktakeDetectionViewModel4 != null) {
                                // The result carries the view model's saved state plus
                                // RESULT_IS_CUSTOM_ACTION_DONE set to true, and is returned as
                                // RESULT_OK before the activity finishes.
                                intent3.putExtras(stocktakeDetectionViewModel4.saveState());
                                intent3.putExtra("RESULT_IS_CUSTOM_ACTION_DONE", true);
                                customActionSelectionActivity.setResult(-1, intent3);
                                customActionSelectionActivity.finish();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
    }
}
