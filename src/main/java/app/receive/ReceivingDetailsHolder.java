/*
 * View holder for one receiving-details row that keeps its binding and its owning adapter, and
 * passes binding.e to the base holder.
 */
package app.receive;

import app.packingslip.DetailsAdapter;
import app.databinding.ReceivingDetailsBindingBase;

import androidx.recyclerview.widget.RecyclerView;

public final class ReceivingDetailsHolder extends recycler.BaseViewHolder {
    public final DetailsAdapter fragment;
    /**
     * Read by PurchaseFocusListener to reach the row's text layouts.
     */
    public final ReceivingDetailsBindingBase binding;

    public ReceivingDetailsHolder(DetailsAdapter detailsAdapter, ReceivingDetailsBindingBase receivingDetailsBindingBase) {
        super(receivingDetailsBindingBase.e);
        this.fragment = detailsAdapter;
        this.binding = receivingDetailsBindingBase;
    }


}
