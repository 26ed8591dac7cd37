/*
 * Wraps the order-point quantity row's binding; the adapter sets the view model on it, since this
 * holder has no bind method.
 */
package searchcondition;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SearchConditionEditItemBinding;

public final class OrderPointViewHolder extends RecyclerView.ViewHolder {
    public final SearchConditionEditItemBinding binding;

    public OrderPointViewHolder(SearchConditionEditItemBinding searchConditionEditItemBinding) {
        super(searchConditionEditItemBinding.e);
        this.binding = searchConditionEditItemBinding;
    }
}
