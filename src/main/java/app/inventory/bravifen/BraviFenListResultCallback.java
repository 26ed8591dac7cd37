/*
 * Handles activity results for the stock list screen, with mode choosing between two outcomes.
 * Mode 0 passes a completion result back to the list's caller and closes the list. Any other mode
 * reads variant attributes returned by the launched screen, attaches them to the view model's
 * stocks by inventory id, then calls d() on the activity's adapter. Results whose W is not -1 are
 * ignored in both modes.
 */
package app.inventory.bravifen;

import inventorymanager.ui.util.ActivityUtils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class BraviFenListResultCallback implements e.a_2 {
    public final int mode;
    public final BraviFenListActivity activity;

    public BraviFenListResultCallback(BraviFenListActivity braviFenListActivity, int mode) {
        this.mode = mode;
        this.activity = braviFenListActivity;
    }

    @Override
    public final void g(Object obj) {
        BraviFenListActivity activity = this.activity;
        int selector = this.mode;
        ActivityResult result = (ActivityResult) obj;
        switch (selector) {
            case 0: {
                // Static read kept from the original; its value is unused
                int noRequestCode = BraviFenListActivity.NO_REQUEST_CODE;
                // When W equals -1, which is the value of Android's RESULT_OK, the list returns
                // RESULT_OK with RESULT_IS_COMPLETE set to true and finishes; any other value
                // leaves the list open.
                if (result.W == -1) {
                    Intent intent = new Intent();
                    intent.putExtra("RESULT_IS_COMPLETE", true);
                    activity.setResult(-1, intent);
                    activity.finish();
                    return;
                }
                return;
            }
            default: {
                int noRequestCode2 = BraviFenListActivity.NO_REQUEST_CODE;
                if (result.W == -1) {
                    Intent intent2 = result.X;
                    // A missing result intent means no stock changes, even when W is -1.
                    if (intent2 != null) {
                        ArrayList arrayListExtraCompat = ActivityUtils.getParcelableArrayListExtraCompat(intent2, "variant_attributes", VariantAttribute.class);
                        List list;
                        // Without the variant_attributes extra, the list falls back to Hb.x_2.W
                        // instead of the converted extra.
                        if (arrayListExtraCompat != null) {
                            list = Hb.p_2.Q0(arrayListExtraCompat);
                        } else {
                            list = Hb.x_2.W;
                        }
                        BraviFenListViewModel braviFenListViewModel = (BraviFenListViewModel) activity.getViewModel();
                        List<VariantAttribute> list2 = list;
                        // Group the returned attributes by inventory id
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        for (VariantAttribute variantAttribute : list2) {
                            int inventoryId = variantAttribute.getInventoryId();
                            // Insertion order is kept. For attributes a, b and c with inventory
                            // ids 5, 7 and 5, the map ends as 5 to [a, c] and 7 to [b], with later
                            // attributes appended to the list made for the first one.
                            if (linkedHashMap.containsKey(Integer.valueOf(inventoryId))) {
                                Object attributesSoFar = linkedHashMap.get(Integer.valueOf(inventoryId));
                                ((List) attributesSoFar).add(variantAttribute);
                            } else {
                                linkedHashMap.put(Integer.valueOf(inventoryId), Hb.q_2.J(new VariantAttribute[]{variantAttribute}));
                            }
                        }
                        Iterable iterable = braviFenListViewModel.stocks;
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            LoadingStock loadingStock = (LoadingStock) iterator.next();
                            int inventoryId2 = loadingStock.mStock.getInventoryId();
                            // Stocks whose inventory id has no group keep their existing
                            // attributes, and stocks that share an id receive the same list
                            // instance rather than copies.
                            if (linkedHashMap.containsKey(Integer.valueOf(inventoryId2))) {
                                Object attributes = linkedHashMap.get(Integer.valueOf(inventoryId2));
                                loadingStock.mVariantAttributes = (List) attributes;
                            }
                        }
                        V2.U_2 adapter = activity.adapter;
                        adapter.d();
                    }
                }
                return;
            }
        }
    }
}
