/*
 * Click callback for a purchase item row, built with a clickKind that picks the action. Kind 0
 * gets the row's LinearLayout and makes this item the view model's selectedItem. Any other kind
 * gets an image view and acts only when the adapter's context is a ReceivingDetailsActivity. With
 * network access and the DeletePurchaseItem feature, it writes the item's id to
 * isTotalAmountVisible; without the feature, it shows the IncludedLayouts prompt. Each path
 * returns Unit.
 */
package app.receive;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.AccountFeature;
import app.binding.AccountManager;
import app.packingslip.DetailsAdapter;
import inventorymanager.ui.util.ActivityUtils;
import layouts.IncludedLayouts;

import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseItemActionHandler extends Lambda implements Function1 {
    public final int clickKind;
    public final DetailsAdapter owner;
    public final PurchaseItem purchaseItem;

    public PurchaseItemActionHandler(int i10, DetailsAdapter detailsAdapter, PurchaseItem purchaseItem) {
        super(1);
        this.clickKind = i10;
        this.owner = detailsAdapter;
        this.purchaseItem = purchaseItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReceivingDetailsActivity receivingDetailsActivity;
        switch (this.clickKind) {
            case 0:
                LinearLayout linearLayout = (LinearLayout) obj;
                // The Intrinsics checks throw if the clicked view or the item is null; the view is
                // not used otherwise.
                Intrinsics.checkNotNullParameter(linearLayout, "it");
                ReceivingDetailsViewModel receivingDetailsViewModel = (ReceivingDetailsViewModel) this.owner.viewModel;
                receivingDetailsViewModel.getClass();
                PurchaseItem purchaseItem = this.purchaseItem;
                Intrinsics.checkNotNullParameter(purchaseItem, "purchaseItem");
                receivingDetailsViewModel.selectedItem.setValue(purchaseItem);
                break;
            default:
                AppCompatImageView appCompatImageView = (AppCompatImageView) obj;
                Intrinsics.checkNotNullParameter(appCompatImageView, "it");
                DetailsAdapter detailsAdapter = this.owner;
                Context context = detailsAdapter.context;
                // For any other context type receivingDetailsActivity stays null, and the click
                // then does nothing.
                if (context instanceof ReceivingDetailsActivity) {
                    receivingDetailsActivity = (ReceivingDetailsActivity) context;
                } else {
                    receivingDetailsActivity = null;
                }
                if (receivingDetailsActivity != null) {
                    // The network check comes before the feature check, so an offline user sees
                    // the network error even when the feature is unavailable.
                    if (ActivityUtils.isNetworkUnavailable(receivingDetailsActivity)) {
                        ActivityUtils.showNetworkError(receivingDetailsActivity);
                        break;
                    } else {
                        // A new AccountManager is built on each click, so availability is asked
                        // for at click time, not when the row was bound.
                        AccountManager accountManager = new AccountManager(detailsAdapter.context);
                        AccountFeature accountFeature = AccountFeature.DeletePurchaseItem;
                        if (accountManager.isFunctionAvailable(accountFeature)) {
                            // The item's id, boxed as an Integer, is posted rather than a boolean,
                            // which tells observers which item the action is for.
                            int id2 = this.purchaseItem.getId();
                            ((ReceivingDetailsViewModel) detailsAdapter.viewModel).isTotalAmountVisible.setValue(Integer.valueOf(id2));
                            break;
                        } else {
                            new IncludedLayouts(receivingDetailsActivity, accountFeature).show();
                            break;
                        }
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
