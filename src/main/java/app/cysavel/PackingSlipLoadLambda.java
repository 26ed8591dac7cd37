/*
 * Handles a loaded PackingSlip for a CysaVelDetailsViewModel. Kind 0 strips deleted items from the
 * slip in place and passes the slip with state.context to setPackingSlip. It enables saving only
 * when state.flag is set, then sets isSaving and clears busy. Any other kind clears busy and
 * passes the argument, cast to Throwable, to handleError.
 */
package app.cysavel;

import android.content.Context;

import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import loadstate.PackingSlipLoadState;

import java.util.ArrayList;
import java.util.List;

public final class PackingSlipLoadLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PackingSlipLoadState state;

    public PackingSlipLoadLambda(final PackingSlipLoadState state, int kind) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        CysaVelDetailsViewModel model;
        ArrayList activeItems;
        switch (this.kind) {
            case 0:
                PackingSlip slip = (PackingSlip) p0;
                List<PackingSlipItem> packingSlipItems = slip.getPackingSlipItems();
                // A slip with no item list keeps a null list rather than getting an empty one.
                activeItems = null;
                if (packingSlipItems != null) {
                    activeItems = new ArrayList();

                    // keep only the items that are not flagged as deleted
                    for (PackingSlipItem item : packingSlipItems) {
                        // Only an explicit FALSE keeps an item. Example: delFlg values FALSE, TRUE
                        // and null keep just the first item.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(item.getDelFlg(), Boolean.FALSE)) {
                            activeItems.add(item);
                        }
                    }
                }

                // The slip is changed before setPackingSlip sees it, so the model, and anything
                // else holding this slip object, gets the filtered list.
                slip.setPackingSlipItems(activeItems);
                model = (CysaVelDetailsViewModel) state.model;
                model.setPackingSlip(slip, (Context) state.context);
                if (state.flag) {
                    model.isSaveEnabled.setValue(
                            true);
                }

                model.isSaving.setValue(
                        true);
                model.busy.setValue(
                        (Boolean.FALSE));
                return kotlin.Unit.INSTANCE;
            default:
                model = (CysaVelDetailsViewModel) state.model;
                model.busy.setValue(
                        (Boolean.FALSE));
                model.handleError((Throwable) p0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
