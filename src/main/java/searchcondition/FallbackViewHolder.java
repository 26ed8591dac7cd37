/*
 * Wraps the binding for a row whose condition is a FallbackCondition; the adapter binds the view
 * model onto it directly.
 */
package searchcondition;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SearchConditionEditBindingImpl2;

public final class FallbackViewHolder extends RecyclerView.ViewHolder {
    public final SearchConditionEditBindingImpl2 binding;

    public FallbackViewHolder(SearchConditionEditBindingImpl2 searchConditionEditBindingImpl2) {
        super(searchConditionEditBindingImpl2.e);
        this.binding = searchConditionEditBindingImpl2;
    }
}
