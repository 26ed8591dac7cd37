/*
 * Adds a bottom gap, the fab_bottom_space dimension, to each RecyclerView row except the last,
 * which gets no offsets at all. The type switch has two branches with the same body, so every type
 * value gives the same offsets.
 */
package app.dialog;


import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
  public final int type;

  public BottomSpacingDecoration(int type) {
    super();
    this.type = type;
  }

  @Override
  public final void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
      final RecyclerView.State state) {
    switch (this.type) {
      case 0:
        RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(view);
        // A view with no holder gets -1. That value matches the last index only when the state
        // reports zero items, since 0 - 1 is -1.
        final int position = childViewHolder != null
            ? childViewHolder.getBindingAdapterPosition()
            : -1;
        // With 5 items, position 4 gets an empty rect and positions 0 to 3 get the bottom spacing.
        if (position == (state.getItemCount() - 1)) {
          outRect.setEmpty();
        } else {
          Context context = view.getContext();
          Resources res = context.getResources();
          outRect.bottom = res.getDimensionPixelSize(R.dimen.fab_bottom_space);
        }
        return;
      default:
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        int adapterPosition = viewHolder != null
            ? viewHolder.getBindingAdapterPosition()
            : -1;
        if (adapterPosition == (state.getItemCount() - 1)) {
          outRect.setEmpty();
        } else {
          Context context = view.getContext();
          Resources res = context.getResources();
          outRect.bottom = res.getDimensionPixelSize(R.dimen.fab_bottom_space);
        }
    }
  }
}
