/*
 * Abstract data-binding holder for a layout of labels, row layouts, a status icon, a thumbnail and
 * an InventoryVariantSummariesView. The constructor only stores the views a concrete binding
 * passes in. viewModel and the five status views are plain fields that a subclass or caller
 * assigns, so they stay null until then.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.billing.StockDetailViewModel;
import com.norvirix.twics.inventorymanager.view.InventoryVariantSummariesView;

public abstract class VariantSummariesBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleLabel;
    public final LinearLayout summaryLayout;
    public final TextView countLabel;
    public final TextView totalLabel;
    public final LinearLayout detailLayout;
    public final LinearLayout actionLayout;
    public final AppCompatImageView statusIcon;
    public final TextView nameLabel;
    public final TextView codeLabel;
    public final TextView priceLabel;
    public final ImageView thumbnail;
    public final LinearLayout footerLayout;
    public final TextView footerLabel;
    public final InventoryVariantSummariesView variantSummaries;
    /**
     * It is a public field with no change notification, so assigning it does not by itself
     * schedule a rebind.
     */
    public StockDetailViewModel viewModel;
    /**
     * Rows of the stocktake work list item (StocktakeWorkListAdapter) that the subclass binding
     * of that layout sets: the logical-quantity rows before and after counting and the three
     * status marks (before stocktaking, stocked, stocked with a difference).
     */
    public View logicalQuantityLayout;
    public View afterLogicalQuantityLayout;
    public View statusBeforeStocktaking;
    public View statusStocked;
    public View statusStockedAndDifference;

    /**
     * Each view is stored exactly as passed, with no null checks. The argument order must match
     * the intended fields: most share the TextView or LinearLayout type, so a swap would still
     * compile.
     */
    public VariantSummariesBinding(Object component,
                                      View root,
                                      TextView titleLabel,
                                      LinearLayout summaryLayout,
                                      TextView countLabel,
                                      TextView totalLabel,
                                      LinearLayout detailLayout,
                                      LinearLayout actionLayout,
                                      AppCompatImageView statusIcon,
                                      TextView nameLabel,
                                      TextView codeLabel,
                                      TextView priceLabel,
                                      ImageView thumbnail,
                                      LinearLayout footerLayout,
                                      TextView footerLabel,
                                      InventoryVariantSummariesView variantSummaries) {
        // The 1 is the count of local observable slots the binding can register, as the
        // ViewDataBinding constructor takes it.
        super(component, root, 1);
        this.titleLabel = titleLabel;
        this.summaryLayout = summaryLayout;
        this.countLabel = countLabel;
        this.totalLabel = totalLabel;
        this.detailLayout = detailLayout;
        this.actionLayout = actionLayout;
        this.statusIcon = statusIcon;
        this.nameLabel = nameLabel;
        this.codeLabel = codeLabel;
        this.priceLabel = priceLabel;
        this.thumbnail = thumbnail;
        this.footerLayout = footerLayout;
        this.footerLabel = footerLabel;
        this.variantSummaries = variantSummaries;
    }

    public static final int sDefaultFlag = 0;
}
