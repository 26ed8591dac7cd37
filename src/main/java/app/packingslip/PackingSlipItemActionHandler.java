/*
 * Handles taps on a packing-slip item row by signalling the adapter's CysaVelDetailsViewModel
 * through its observable values instead of changing data directly. Mode 0 posts the tapped item to
 * numChanged. Any other mode treats the tap as a delete request and, after checks, posts the
 * item's id to itemUpdated.
 */
package app.packingslip;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import app.binding.AccountFeature;
import app.binding.AccountManager;
import layouts.IncludedLayouts;
import inventorymanager.ui.util.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PackingSlipItemActionHandler extends Lambda implements Function1 {

    public final int mode;
    public final DetailsAdapter holder;
    public final PackingSlipItem item;

    public PackingSlipItemActionHandler(int mode, DetailsAdapter holder, PackingSlipItem item) {
        super(1);
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:    // item row tapped
                CysaVelDetailsViewModel viewModel = (CysaVelDetailsViewModel) holder.viewModel;

                PackingSlipItem packingSlipItem = item;
                // The whole item instance held by this row is posted, not a copy of its fields.
                viewModel.numChanged.setValue(packingSlipItem);
                break;

            default: // delete button tapped
                // The delete path needs the adapter's context to be the details activity; with any
                // other context the tap does nothing.
                CysaVelDetailsActivity activity = null;
                DetailsAdapter fragment = holder;
                Context context = fragment.context;
                if (context instanceof CysaVelDetailsActivity) {
                    activity = (CysaVelDetailsActivity) context;
                }

                if (activity != null) {
                    // The checks run in order: operation restriction first, then a non-null id,
                    // then the DeletePackingSlipItem feature. An item without an id is ignored
                    // with no message, and the restriction layout appears only when the feature is
                    // unavailable.
                    if (ActivityUtils.isOperationRestricted(activity)) {
                        ActivityUtils.showOperationRestrictedMessage(activity);
                    } else {
                        PackingSlipItem item = this.item;
                        if (item.getId() != null) {
                            // A new AccountManager is built from the adapter context for this
                            // check.
                            AccountManager accountManager = new AccountManager(fragment.context);
                            AccountFeature feature = AccountFeature.DeletePackingSlipItem;
                            if (accountManager.isFunctionAvailable(feature)) {
                                Integer id = item.getId();
                                CysaVelDetailsViewModel viewModel2 = (CysaVelDetailsViewModel) fragment.viewModel;
                                viewModel2.itemUpdated.setValue(id);
                            } else {
                                new IncludedLayouts(activity, feature).show();
                            }
                        }
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
