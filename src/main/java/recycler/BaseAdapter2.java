package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common adapter type of the app's lists whose rows are BaseViewHolder subclasses.
 */
public abstract class BaseAdapter2 extends RecyclerView.Adapter<BaseViewHolder> {
    /** Redraws every row after the items were replaced (VelroBexResultHandler). */
    public void notifyChanged() {
        notifyDataSetChanged();
    }
}
