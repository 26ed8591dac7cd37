package app.dialog;

import V2.a0_2;
import V2.o0;
import V2.r0_2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;

/**
 * Adds bottom spacing under every row except the last. Both type branches do the same thing.
 */
public final class BottomSpacingDecoration extends a0_2 {
  public final int type;

  public BottomSpacingDecoration(int type) {
    super();
    this.type = type;
  }

  @Override
  public final void f(final Rect outRect, final View view, final RecyclerView parent,
      final o0 state) {
    switch (this.type) {
      case 0:
        r0_2 childViewHolder = RecyclerView.K(view);
        // A view without a holder gets -1, so it never matches the last index and always gets the
        // spacing.
        final int position = childViewHolder != null
            ? childViewHolder.b()
            : -1;
        // Last index is item count minus one; for 5 items, position 4 gets an empty rect. With 0
        // items the target is -1, so a view without a holder would get an empty rect.
        if (position == (state.b() - 1)) {
          outRect.setEmpty();
        } else {
          Context context = view.getContext();
          Resources res = context.getResources();
          outRect.bottom = res.getDimensionPixelSize(R.dimen.fab_bottom_space);
        }
        return;
      default:
        r0_2 viewHolder = RecyclerView.K(view);
        int adapterPosition = viewHolder != null
            ? viewHolder.b()
            : -1;
        if (adapterPosition == (state.b() - 1)) {
          outRect.setEmpty();
        } else {
          Context context = view.getContext();
          Resources res = context.getResources();
          outRect.bottom = res.getDimensionPixelSize(R.dimen.fab_bottom_space);
        }
    }
  }
}
