/*
 * Applies results from screens launched by the variant input activity to the attribute rows in the
 * view model, chosen by kind. Kind 0 takes a scanned code and writes it to the attribute at the
 * one-based row in lastRequestItemNumber. The default kind takes a selected value and writes it to
 * the item, looked up by id, of the row recorded in lastRequestItem. Both paths change the
 * existing objects in place, publish no new list, and end by calling d() on the activity's
 * adapter.
 */
package app.inventory.variant;

import V2.U_2;

import activityresult.ActivityResultCallback;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.model.VariantAttributeItem;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel;

import java.util.List;
import java.util.Map;

import kd.q_2;

import kotlin.Triple;

public final class VariantInputResultCallback implements ActivityResultCallback {
    // Selects which of the grouped result handlers this instance runs.
    public final int kind;
    public final InventoryVariantInputActivity activity;

    public VariantInputResultCallback(InventoryVariantInputActivity inventoryVariantInputActivity, int i) {
        this.kind = i;
        this.activity = inventoryVariantInputActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        final InventoryVariantInputActivity activity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        switch (this.kind) {
            case 0: {
                // -1 is Activity.RESULT_OK; any other result code, or missing result data, changes
                // nothing.
                if (result.W == -1) {
                    Intent data = result.X;
                    if (data != null) {
                        String stringExtra = data.getStringExtra("code");
                        // When the code extra is absent, the row still gets a code, set to the
                        // empty string.
                        String code = "";
                        if (stringExtra != null) {
                            code = q_2.X(stringExtra, System.lineSeparator(), "");
                        }
                        InventoryVariantInputViewModel model = (InventoryVariantInputViewModel) activity.getViewModel();
                        Integer lastRequestItemNumber = (Integer) model.lastRequestItemNumber.d();
                        // Without a recorded row number, no attribute is changed, but the adapter
                        // call below still runs.
                        if (lastRequestItemNumber != null) {
                            int itemNumber = lastRequestItemNumber.intValue();
                            // Any exception while reading or writing the row, such as an index
                            // past the list's end, is swallowed, and the code is not stored.
                            try {
                                List<VariantAttribute> list = (List) model.attributes.d();
                                if (list != null) {
                                    VariantAttribute variantAttribute = list.get(itemNumber - 1);
                                    if (variantAttribute != null) {
                                        variantAttribute.setCode(code);
                                    }
                                }
                            } catch (Exception unused) {
                            }
                        }
                        // Runs for every OK result that carries data, whether or not a row was
                        // updated.
                        U_2 adapter = activity.adapter;
                        adapter.d();
                    }
                }
                return;
            }
            default: {
                if (result.W == -1) {
                    Intent data = result.X;
                    if (data != null) {
                        String stringExtra = data.getStringExtra("EXTRA_VALUE");
                        // Unlike the scan path, a missing EXTRA_VALUE skips both the update and
                        // the adapter call.
                        if (stringExtra != null) {
                            InventoryVariantInputViewModel model = (InventoryVariantInputViewModel) activity.getViewModel();
                            Triple lastRequestItemNumberAndItemId = (Triple) model.lastRequestItem.d();
                            if (lastRequestItemNumberAndItemId != null) {
                                // W is read as the one-based row number and Y as the item id; X is
                                // not used here.
                                int itemNumber = ((Number) lastRequestItemNumberAndItemId.W).intValue();
                                long itemId = ((Number) lastRequestItemNumberAndItemId.Y).longValue();
                                try {
                                    List<VariantAttribute> variants = (List) model.attributes.d();
                                    VariantAttributeItem attributeItem;
                                    if (variants != null) {
                                        VariantAttribute attribute = variants.get(itemNumber - 1);
                                        if (attribute != null) {
                                            Map<Long, VariantAttributeItem> items = attribute.getItems();
                                            if (items != null) {
                                                // The item is found by its Long id key. An unknown
                                                // id leaves attributeItem null, so nothing is
                                                // written.
                                                attributeItem = items.get(Long.valueOf(itemId));
                                            } else {
                                                attributeItem = null;
                                            }
                                        } else {
                                            attributeItem = null;
                                        }
                                    } else {
                                        attributeItem = null;
                                    }
                                    if (attributeItem != null) {
                                        // The value is set on the existing item object inside the
                                        // list held by attributes; no new list is published.
                                        attributeItem.setValue(stringExtra);
                                    }
                                } catch (Exception unused) {
                                }
                            }
                            U_2 adapter = activity.adapter;
                            adapter.d();
                        }
                    }
                }
                return;
            }
        }
    }
}
