package x9;

import V2.r0_2;

import app.databinding.SearchConditionEditItemBinding;

/**
 * Holds the order point quantity row; the adapter binds it.
 */
public final class OrderPointViewHolder extends r0_2 {
    public final SearchConditionEditItemBinding binding;

    public OrderPointViewHolder(SearchConditionEditItemBinding searchConditionEditItemBinding) {
        super(searchConditionEditItemBinding.e);
        this.binding = searchConditionEditItemBinding;
    }
}
