/*
 * Applies results from screens launched by the packing slip details activity to its view model and
 * list. Each instance holds the activity and an integer that selects the branch in
 * onActivityResult. Every branch acts only when the result code is RESULT_OK (-1) and otherwise
 * returns. The branches that change items or the customer redraw the adapter afterwards, and that
 * adapter must already be initialised or an exception is thrown.
 */
package app.packingslip;

import recycler.BaseAdapter2;

import inventorymanager.ui.util.ActivityUtils;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norvirix.twics.inventorymanager.model.Customer;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.PackingSlipItemStatus;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One callback instance per launcher, with kind choosing how the result is read. Any kind other
 * than 0 to 3 is treated as a customer selection result.
 */
public final class CysaVelDetailsResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final CysaVelDetailsActivity activity;

    public CysaVelDetailsResultHandler(CysaVelDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult value) {
        // This is the loop index for the completed ids in case 3. It starts at zero on each call,
        // so no state carries over between results.
        int i = 0;
        CysaVelDetailsActivity activity = this.activity;
        int caseIndex = kind;
        ActivityResult result = (ActivityResult) value;
        switch (caseIndex) {
            case 0:
                {
                    int defaultState = CysaVelDetailsActivity.defaultState;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // An OK result triggers save with true as the second argument. A cancelled
                    // result leaves the data untouched.
                    if (result.getResultCode() == -1) {
                        ((CysaVelDetailsViewModel) activity.getViewModel()).save(activity, true);
                    }
                    return;
                }
            case 1:
                {
                    int defaultState = CysaVelDetailsActivity.defaultState;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // isSaveEnabled is set to TRUE before its value is read into
                    // EXTRA_FORCE_REFRESH, so the finishing intent carries true. Swapping those
                    // two steps would pass the previous value. The activity then finishes with OK.
                    if (result.getResultCode() == -1) {
                        ((CysaVelDetailsViewModel) activity.getViewModel()).isSaveEnabled.setValue(Boolean.TRUE);
                        activity.getIntent().putExtra("EXTRA_FORCE_REFRESH", (Serializable) ((CysaVelDetailsViewModel) activity.getViewModel()).isSaveEnabled.getValue());
                        activity.setResult(-1, activity.getIntent());
                        activity.finish();
                    }
                    return;
                }
            case 2:
                {
                    int defaultState = CysaVelDetailsActivity.defaultState;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(result, "result");
                    if (result.getResultCode() == -1) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            // A missing extra becomes an empty list, so the item's attributes are
                            // cleared rather than left unchanged. A returned list is copied with
                            // toList before it is stored.
                            ArrayList attributes = ActivityUtils.getParcelableArrayListExtraCompat(intent, "variant_attributes", VariantAttribute.class);
                            List newAttributes = attributes != null ? kotlin.collections.CollectionsKt.toList(attributes) : kotlin.collections.CollectionsKt.emptyList();
                            CysaVelDetailsViewModel model = (CysaVelDetailsViewModel) activity.getViewModel();
                            // numChanged holds the item whose variants were being edited. If it is
                            // null, the new attributes are dropped, but the list is still redrawn.
                            PackingSlipItem item = model.numChanged.getValue();
                            if (item != null) {
                                item.setVariantsAttributes(newAttributes);
                                // isModified is recomputed by comparing the whole current slip
                                // with the original. It becomes false again once the two compare
                                // equal.
                                model.isModified.setValue(!model.getPackingSlip().equals(model.getOriginalPackingSlip()));
                            }
                            BaseAdapter2 adapter = activity.adapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    int defaultState = CysaVelDetailsActivity.defaultState;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (result.getResultCode() == -1) {
                        Intent intent = result.getData();
                        int[] intArrayExtra;
                        if (intent != null) {
                            // These are the ids of items completed on the other screen. Each id
                            // found in the slip is set to DELIVERED and passed to updateItem, and
                            // unknown ids are skipped. For ids [4, 9] where only 4 exists, only
                            // item 4 changes. The list is redrawn even when no ids came back.
                            intArrayExtra = intent.getIntArrayExtra("EXTRA_COMPLETED_PACKING_SLIP_ITEM_IDS");
                        } else {
                            intArrayExtra = null;
                        }

                        if (intArrayExtra != null) {
                            int length = intArrayExtra.length;
                            for (; i < length; i++) {
                                int id = intArrayExtra[i];
                                PackingSlipItem item = ((CysaVelDetailsViewModel) activity.getViewModel()).getPackingSlip().findPackingSlipItemById(id);
                                if (item != null) {
                                    item.setStatus(PackingSlipItemStatus.DELIVERED.getValue());
                                    ((CysaVelDetailsViewModel) activity.getViewModel()).updateItem(item);
                                }
                            }
                        }
                        BaseAdapter2 adapter = activity.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                    return;
                }
            default:
                {
                    int defaultState = CysaVelDetailsActivity.defaultState;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (result.getResultCode() == -1) {
                        Intent intent = result.getData();
                        BaseBundle extras;
                        Object customerInfo;
                        if (intent != null && (extras = intent.getExtras()) != null) {
                            // The customer is read from the extras untyped and kept only if it is
                            // a Customer. A missing or differently typed value leaves the slip's
                            // customer unchanged.
                            customerInfo = extras.get("RESULT_CUSTOMER_INFO");
                        } else {
                            customerInfo = null;
                        }

                        Customer customer;
                        if (customerInfo instanceof Customer) {
                            customer = (Customer) customerInfo;
                        } else {
                            customer = null;
                        }

                        if (customer != null) {
                            ((CysaVelDetailsViewModel) activity.getViewModel()).setCustomer(customer.getName(), customer.getId());
                            BaseAdapter2 adapter = activity.adapter;
                            if (adapter != null) {
                                // Only position 0 is redrawn, not the whole list.
                                adapter.notifyItemChanged(0);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                    }
                    return;
                }
        }
    }
}
