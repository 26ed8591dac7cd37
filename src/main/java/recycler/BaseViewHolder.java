package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common holder type of the app's lists; each row holder passes its binding root.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
