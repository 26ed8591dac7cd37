package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the scan-select variant row (layout id 2131493091). InventoryRecyclerAdapter
 * (kind 3) finds the row's views and fills these fields; VelroBexViewHolder keeps it.
 */
public final class VelroBexItemBinding implements ViewBinding {
    /** The row's root; also the view that takes the row's click. */
    public ConstraintLayout cardViewRoot;
    public TextView baseCountLabel;
    public TextView baseCountUom;
    public TextView countLabel;
    public TextView countUom;
    public TextView title;
    public TextView userName;
    public TextView lastUpdate;
    /** Holds one variant-item row per attribute of the variant. */
    public LinearLayout stockLayout;

    /** The root layout the view holder uses as its item view. */
    public ConstraintLayout getRootLayout() {
        return cardViewRoot;
    }

    @Override
    public View getRoot() {
        return cardViewRoot;
    }
}
