/*
 * Pushes the current text of one receiving-details field to the view model after every edit, with
 * kind choosing the method. 0 calls updateNum, 1 calls updateCustomer with a null second argument,
 * 2 calls updateMemo, and any other value calls updateEtc. Only afterTextChanged does any work;
 * the other two callbacks are empty.
 */
package app.receive;

import app.packingslip.DetailsAdapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

public final class PurchaseTextWatcher implements TextWatcher {
    public final int kind;
    public final DetailsAdapter fragment;


    /**
     * kind is fixed for the watcher's lifetime, and values outside 0 to 2 fall through to the
     * updateEtc case.
     */
    public PurchaseTextWatcher(DetailsAdapter detailsAdapter, int i) {
        this.kind = i;
        this.fragment = detailsAdapter;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i3, int i10) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String str;
        switch (this.kind) {
            case 0:
                ReceivingDetailsViewModel receivingDetailsViewModel = (ReceivingDetailsViewModel) this.fragment.viewModel;
                // A null editable is sent as "", so the update methods never receive null from
                // this watcher.
                if (editable == null || (str = editable.toString()) == null) {
                    str = "";
                }
                receivingDetailsViewModel.updateNum(str);
                return;
            case 1:
                ReceivingDetailsViewModel receivingDetailsViewModel2 = (ReceivingDetailsViewModel) this.fragment.viewModel;
                if (editable == null || (str = editable.toString()) == null) {
                    str = "";
                }
                receivingDetailsViewModel2.updateCustomer(str, null);
                return;
            case 2:
                ReceivingDetailsViewModel receivingDetailsViewModel3 = (ReceivingDetailsViewModel) this.fragment.viewModel;
                if (editable == null || (str = editable.toString()) == null) {
                    str = "";
                }
                receivingDetailsViewModel3.updateMemo(str);
                return;
            default:
                ReceivingDetailsViewModel receivingDetailsViewModel4 = (ReceivingDetailsViewModel) this.fragment.viewModel;
                if (editable == null || (str = editable.toString()) == null) {
                    str = "";
                }
                receivingDetailsViewModel4.updateEtc(str);
                return;
        }
    }


    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i3, int i10) {
    }
}
