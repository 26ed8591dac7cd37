package stocktakerow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a stocktake work variant row (layout id 2131493284). InventoryRecyclerAdapter
 * (kind 12) finds the views and builds it; the row shows the variant's counted quantity, whether
 * it is stocked, and one line per variant item in stockLayout.
 */
public final class StocktakeVariantItemBinding implements ViewBinding {
    /** The row's root; its background marks stocked rows and it takes the row's click. */
    public final ConstraintLayout cardViewRoot;
    public final AppCompatImageView iconStatusStocked;
    public final TextView quantityText;
    public final TextView statusNotStocked;
    public final LinearLayout stockLayout;
    /** The merged-class kind the adapter passes with it. */
    public final int kind;

    public StocktakeVariantItemBinding(ConstraintLayout cardViewRoot, AppCompatImageView iconStatusStocked,
            TextView quantityText, TextView statusNotStocked, LinearLayout stockLayout, int kind) {
        this.cardViewRoot = cardViewRoot;
        this.iconStatusStocked = iconStatusStocked;
        this.quantityText = quantityText;
        this.statusNotStocked = statusNotStocked;
        this.stockLayout = stockLayout;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return cardViewRoot;
    }
}
