/*
 * Reacts to values from the custom action selection screen, with the constructor's kind choosing
 * one of four behaviours inside invoke. Kind 0 rebuilds the input rows of the RecyclerView adapter
 * from the view model's current custom action, wires each row's LiveData to callbacks and restores
 * any saved row values. Kind 1 sets a button's text, kind 2 shows a count, and any other kind
 * returns the view model's saved state as the activity result and finishes. The branches read the
 * activity's mBinding or mViewModel and throw if the one they need is not set, so an instance may
 * be invoked only after the activity has set both.
 */
package app.customaction.ui;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import support.ConfirmDialogFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InputActionHandler;
import app.adapter.InventoryAttributeAdapter;
import app.billing.EachTimeViewModel;
import app.billing.StocktakeDetectionViewModel;
import app.dispatch6.MultiStateHolder;

import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionAndContents;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.custom_action.CustomActionSelectionActivity;

import app.callbacks.FunctionObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CustomActionScreenObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Picks the branch in invoke: 0, 1 or 2, with any other value taking the finish-with-result
     * branch. It is fixed at construction.
     */
    public final int kind;
    /**
     * The screen whose binding, view model and result every branch works on.
     */
    public final CustomActionSelectionActivity activity;

    /**
     * super(1) declares that this lambda takes one argument.
     */
    public CustomActionScreenObserver(CustomActionSelectionActivity customActionSelectionActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = customActionSelectionActivity;
    }

    /**
     * Returns Unit on every path that does not throw; the work is done on the activity's views,
     * adapter, observers or result.
     */
    @Override
    public final Unit invoke(Object obj) {
        Unit unit2 = Unit.INSTANCE;
        CustomActionSelectionActivity customActionSelectionActivity = this.activity;
        switch (this.kind) {
            case 0:
                String input = (String) obj;
                MultiStateHolder dispatch6 = customActionSelectionActivity.mBinding;
                if (dispatch6 != null) {
                    // The RecyclerView sits in the binding's second slot. If it has no
                    // InventoryAttributeAdapter yet, the branch returns without changing anything.
                    RecyclerView RecyclerView = (RecyclerView) dispatch6.second;
                    InventoryAttributeAdapter inventoryAttributeAdapter = (InventoryAttributeAdapter) RecyclerView.getAdapter();
                    if (inventoryAttributeAdapter != null) {
                        StocktakeDetectionViewModel stocktakeDetectionViewModel = customActionSelectionActivity.mViewModel;
                        List list = null;
                        if (stocktakeDetectionViewModel != null) {
                            CustomActionAndContents customActionAndContents = stocktakeDetectionViewModel.customActionAndContents.getValue();
                            // With no custom action loaded, the adapter gets an empty list. That
                            // empty list also keeps the saved input states below from being
                            // applied or cleared.
                            if (customActionAndContents == null) {
                                list = EmptyList.INSTANCE;
                            } else {
                                // Each row is observed with the activity as lifecycle owner, so
                                // the observers stop when the activity is destroyed. inputValue
                                // goes to an InputActionHandler of kind 2, choosePlaceEvent goes
                                // to InputContentCallback kind 0 (place picker) and deleteEvent
                                // goes to InputContentCallback kind 1 (row removal).
                                List eachTimeInputContent = customActionAndContents.getEachTimeInputContent(customActionSelectionActivity);
                                Iterator it = eachTimeInputContent.iterator();
                                while (it.hasNext()) {
                                    EachTimeViewModel input2 = (EachTimeViewModel) it.next();
                                    LiveData inputValueLive = input2.inputValue;
                                    InputActionHandler action = new InputActionHandler(input2, 2);
                                    inputValueLive.observe(customActionSelectionActivity, new FunctionObserver(16, action));
                                    LiveData choosePlaceLive = input2.choosePlaceEvent;
                                    InputContentCallback callback = new InputContentCallback(customActionSelectionActivity, input2, 0);
                                    choosePlaceLive.observe(customActionSelectionActivity, new FunctionObserver(16, callback));
                                    LiveData deleteLive = input2.deleteEvent;
                                    InputContentCallback callback1 = new InputContentCallback(customActionSelectionActivity, input2, 1);
                                    deleteLive.observe(customActionSelectionActivity, new FunctionObserver(16, callback1));
                                }
                                list = eachTimeInputContent;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                        // The adapter's list is replaced before restoring values, because restored
                        // values are written through adapter.attributes by position.
                        inventoryAttributeAdapter.attributes = list;
                        ArrayList arrayList = customActionSelectionActivity.savedInputStates();
                        // Saved bundles map to rows by index: bundle 0 sets row 0's inputValue
                        // from its "inputValue" key, bundle 1 sets row 1, and so on, so the saved
                        // list must not be longer than the row list. Restoring waits until rows
                        // exist; an empty row list leaves the saved states in place for a later
                        // call.
                        if (arrayList != null && !((Collection) list).isEmpty()) {
                            int size = arrayList.size();
                            for (int i = 0; i < size; i++) {
                                Object obj2 = arrayList.get(i);
                                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                                Bundle bundle = (Bundle) obj2;
                                EachTimeViewModel eachTimeViewModel = (EachTimeViewModel) inventoryAttributeAdapter.attributes.get(i);
                                eachTimeViewModel.inputValue.setValue(bundle.getString("inputValue"));
                            }
                            // The saved states are cleared only after a restoring pass, so the
                            // same values are not written again on the next rebuild.
                            customActionSelectionActivity.clearSavedInputStates();
                        }
                        // A full refresh is used because the whole list object was swapped.
                        inventoryAttributeAdapter.notifyDataSetChanged();
                        return unit2;
                    }
                    return unit2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            case 1:
                // Kind 1 shows the received string unchanged as the text of the MaterialButton in
                // the binding's first slot.
                String label = (String) obj;
                MultiStateHolder dispatch61 = customActionSelectionActivity.mBinding;
                if (dispatch61 != null) {
                    ((MaterialButton) dispatch61.first).setText(label);
                    return unit2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            case 2:
                List it2 = (List) obj;
                // Kind 2 receives a list of ids and shows only its size in the binding's third
                // view; for example, three ids display "3".
                Intrinsics.checkNotNullParameter(it2, "ids");
                MultiStateHolder dispatch62 = customActionSelectionActivity.mBinding;
                if (dispatch62 != null) {
                    String valueOf = String.valueOf(it2.size());
                    ((TextView) dispatch62.third).setText(valueOf);
                    return unit2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            default:
                // Any other kind acts as the confirm callback, with the ConfirmDialogFragment as
                // its receiver.
                ConfirmDialogFragment addCallback = (ConfirmDialogFragment) obj;
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                String str = CustomActionSelectionActivity.TAG;
                Intent intent = new Intent();
                StocktakeDetectionViewModel stocktakeDetectionViewModel2 = customActionSelectionActivity.mViewModel;
                if (stocktakeDetectionViewModel2 != null) {
                    // The view model's saved state travels back as intent extras. Result code -1
                    // is Activity.RESULT_OK, and finish closes the screen so the caller receives
                    // that result.
                    intent.putExtras(stocktakeDetectionViewModel2.saveState());
                    customActionSelectionActivity.setResult(-1, intent);
                    customActionSelectionActivity.finish();
                    return unit2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
        }
    }
}
