/*
 * Reacts to results returned to the receiving details screen, doing nothing unless the result code
 * is -1, Android's RESULT_OK. Depending on resultKind it reloads the purchase, closes the screen
 * with a force-refresh flag, applies returned variant attributes to the selected item, marks
 * returned item ids as purchased, or sets the returned customer. The steps that change list data
 * then redraw the activity's adapter, which must already be assigned or a Kotlin
 * uninitialized-property exception is thrown.
 */
package app.receive;

import kotlin.collections.CollectionsKt;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norvirix.twics.inventorymanager.model.Customer;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.PurchaseItemStatus;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// Handles the activity results of ReceivingDetailsActivity; resultKind selects which launcher the result came from.
public final class ReceivingResultCallback implements ActivityResultCallback {
    /**
     * Values 0 through 3 pick specific handlers; any other value is handled as a returned
     * customer.
     */
    public final int resultKind;
    public final ReceivingDetailsActivity activity;

    public ReceivingResultCallback(ReceivingDetailsActivity receivingDetailsActivity, int resultKind) {
        this.resultKind = resultKind;
        this.activity = receivingDetailsActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Shared loop index, used only by the completed-ids case.
        int i = 0;
        ReceivingDetailsActivity receivingDetailsActivity = this.activity;
        int i2 = this.resultKind;
        // Only case 2 null-checks result; the others call getResultCode directly, so a null result
        // throws there.
        ActivityResult result = (ActivityResult) obj;
        switch (i2) {
            case 0:
                int i3 = ReceivingDetailsActivity.DEFAULT_VALUE;
                // The activity reference comes from the constructor; a null one throws here in
                // every case.
                Intrinsics.checkNotNullParameter(receivingDetailsActivity, "this$0");
                if (result.getResultCode() == -1) {
                    ((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).fetchPurchaseDetail(receivingDetailsActivity);
                    return;
                }
                return;
            case 1:
                int i4 = ReceivingDetailsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(receivingDetailsActivity, "this$0");
                if (result.getResultCode() == -1) {
                    ((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).isSaveEnabled.setValue(Boolean.TRUE);
                    // The extra is read back from isSaveEnabled right after it was set to TRUE,
                    // and the activity's own intent is returned as the result before the screen
                    // finishes.
                    receivingDetailsActivity.getIntent().putExtra("EXTRA_FORCE_REFRESH", (Serializable) ((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).isSaveEnabled.getValue());
                    receivingDetailsActivity.setResult(-1, receivingDetailsActivity.getIntent());
                    receivingDetailsActivity.finish();
                    return;
                }
                return;
            case 2:
                int i5 = ReceivingDetailsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(receivingDetailsActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        ArrayList parcelableArrayListExtraCompat = androidx.core.content.IntentCompat.getParcelableArrayListExtra(data, "variant_attributes", VariantAttribute.class);
                        // A missing extra becomes an empty list, so the selected item's attributes
                        // are set to an empty list rather than left unchanged.
                        List list = parcelableArrayListExtraCompat != null ? CollectionsKt.toList(parcelableArrayListExtraCompat) : EmptyList.INSTANCE;
                        ReceivingDetailsViewModel receivingDetailsViewModel = (ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel();
                        PurchaseItem purchaseItem = receivingDetailsViewModel.selectedItem.getValue();
                        // With no selected item the attributes are dropped, but the list is still
                        // redrawn.
                        if (purchaseItem != null) {
                            purchaseItem.setVariantsAttributes(list);
                            // isDirty is recomputed from equals on the whole purchase, so a change
                            // that restores the original values sets it back to false.
                            receivingDetailsViewModel.isDirty.setValue(!receivingDetailsViewModel.getPurchase().equals(receivingDetailsViewModel.getOriginalPurchase()));
                        }
                        RecyclerView.Adapter baseAdapter2 = receivingDetailsActivity.adapter;
                        if (baseAdapter2 != null) {
                            baseAdapter2.notifyDataSetChanged();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                    // No returned data skips the redraw as well.
                    return;
                }
                return;
            case 3:
                int i6 = ReceivingDetailsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(receivingDetailsActivity, "this$0");
                if (result.getResultCode() == -1) {
                    Intent data2 = result.getData();
                    int[] intArrayExtra = data2 != null ? data2.getIntArrayExtra("EXTRA_COMPLETED_PURCHASE_ITEM_IDS") : null;
                    // Example: ids {4, 9} where only 4 exists in the purchase updates item 4 and
                    // skips 9 silently.
                    if (intArrayExtra != null) {
                        int length = intArrayExtra.length;
                        while (i < length) {
                            int i7 = intArrayExtra[i];
                            // Lookup is against the view model's current purchase; a null return
                            // means the id is unknown and the loop moves on.
                            PurchaseItem findPurchaseItemById = ((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).getPurchase().findPurchaseItemById(i7);
                            if (findPurchaseItemById != null) {
                                // The status is set on the found object before updatePurchaseItem
                                // is given it.
                                findPurchaseItemById.setStatus(PurchaseItemStatus.PURCHASED.getValue());
                                ((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).updatePurchaseItem(findPurchaseItemById);
                            }
                            i++;
                        }
                    }
                    // Reached whenever the result is OK, even with no data or no id array.
                    RecyclerView.Adapter baseAdapter22 = receivingDetailsActivity.adapter;
                    if (baseAdapter22 != null) {
                        baseAdapter22.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return;
            default:
                int i8 = ReceivingDetailsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(receivingDetailsActivity, "this$0");
                if (result.getResultCode() == -1) {
                    Intent data3 = result.getData();
                    if (data3 != null) {
                        Bundle extras = data3.getExtras();
                        if (extras != null) {
                            // A value under this key that is not a Customer throws
                            // ClassCastException.
                            Customer customer = (Customer) extras.getSerializable("RESULT_CUSTOMER_INFO");
                            if (customer != null) {
                                ((ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel()).updateCustomer(customer.getName(), customer.getId());
                                RecyclerView.Adapter baseAdapter23 = receivingDetailsActivity.adapter;
                                if (baseAdapter23 != null) {
                                    // Only position 0 is redrawn here, unlike the whole-list
                                    // refresh in cases 2 and 3.
                                    baseAdapter23.notifyItemChanged(0);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
