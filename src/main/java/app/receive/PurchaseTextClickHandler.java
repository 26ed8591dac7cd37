/*
 * Click callback for text views on the receiving details screen, with clickKind picking the
 * action. Kind 0 sets the view model's isBusy to true, and any other kind sets its toastMessage to
 * ReceivingDetailsTarget.CustomerList. Both return Unit.
 */
package app.receive;

import android.widget.TextView;

import app.packingslip.DetailsAdapter;

import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseTextClickHandler extends Lambda implements Function1 {
    public final int clickKind;
    public final DetailsAdapter owner;

    public PurchaseTextClickHandler(DetailsAdapter detailsAdapter, int i10) {
        super(1);
        this.clickKind = i10;
        this.owner = detailsAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.clickKind) {
            case 0:
                TextView textView = (TextView) obj;
                // Throws if the clicked view is null; the view is not used otherwise.
                Intrinsics.checkNotNullParameter(textView, "it");
                ReceivingDetailsViewModel receivingDetailsViewModel = (ReceivingDetailsViewModel) this.owner.viewModel;
                receivingDetailsViewModel.isBusy.setValue(Boolean.TRUE);
                break;
            default:
                // Every kind other than 0 takes this branch, so an unexpected kind also posts
                // CustomerList.
                TextView textView2 = (TextView) obj;
                Intrinsics.checkNotNullParameter(textView2, "it");
                ((ReceivingDetailsViewModel) this.owner.viewModel).toastMessage.setValue(ReceivingDetailsTarget.CustomerList);
                break;
        }
        return Unit.INSTANCE;
    }
}
