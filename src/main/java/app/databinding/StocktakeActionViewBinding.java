/*
 * Binding for the stocktake action panel that only gathers its eighteen views by id. inflate
 * builds the layout, bind looks up each view and tags the root, and the data-binding hooks do
 * nothing. Callers therefore set texts, visibility and listeners through the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.norvirix.twics.inventorymanager.R;

/**
 * Binding of the stocktake action panel: quantities before and after, status, note and the action buttons.
 */
public class StocktakeActionViewBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView variantDetail;
    /**
     * Fields typed View take findViewById results without a cast, so a caller that needs a
     * widget's own methods must cast them.
     */
    public final View closeButton;
    public final View beforeQuantityLayout;
    public final TextView beforeQuantityText;
    public final View beforeQuantityButton;
    public final TextView afterQuantityText;
    public final View afterQuantityButton;
    public final View statusButton;
    public final View statusBeforeStocktaking;
    public final View statusStocked;
    public final View noteLayout;
    public final TextView noteText;
    public final TextView notePlaceholder;
    public final View stocktakeButton;
    public final View undoButton;
    public final View variantStocktakeButtonLayout;
    public final View variantStocktakeButton;

    public StocktakeActionViewBinding(Object bindingComponent, View root, TextView titleText, TextView variantDetail, View closeButton, View beforeQuantityLayout, TextView beforeQuantityText, View beforeQuantityButton, TextView afterQuantityText, View afterQuantityButton, View statusButton, View statusBeforeStocktaking, View statusStocked, View noteLayout, TextView noteText, TextView notePlaceholder, View stocktakeButton, View undoButton, View variantStocktakeButtonLayout, View variantStocktakeButton) {
        // No observable local fields, as nothing is bound from variables.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.variantDetail = variantDetail;
        this.closeButton = closeButton;
        this.beforeQuantityLayout = beforeQuantityLayout;
        this.beforeQuantityText = beforeQuantityText;
        this.beforeQuantityButton = beforeQuantityButton;
        this.afterQuantityText = afterQuantityText;
        this.afterQuantityButton = afterQuantityButton;
        this.statusButton = statusButton;
        this.statusBeforeStocktaking = statusBeforeStocktaking;
        this.statusStocked = statusStocked;
        this.noteLayout = noteLayout;
        this.noteText = noteText;
        this.notePlaceholder = notePlaceholder;
        this.stocktakeButton = stocktakeButton;
        this.undoButton = undoButton;
        this.variantStocktakeButtonLayout = variantStocktakeButtonLayout;
        this.variantStocktakeButton = variantStocktakeButton;
    }

    public static StocktakeActionViewBinding inflate(LayoutInflater inflater) {
        // The root comes back detached and without layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    public static StocktakeActionViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so bind always gets the layout's
        // own root. Passing attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.stocktake_action_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StocktakeActionViewBinding bind(View root) {
        // Arguments must follow the constructor's order: swapping two TextView lookups or two View
        // lookups still compiles but puts views in the wrong fields. An id missing from the layout
        // yields a null field.
        StocktakeActionViewBinding binding = new StocktakeActionViewBinding(null, root, (TextView) root.findViewById(R.id.title_text), (TextView) root.findViewById(R.id.variant_detail), root.findViewById(R.id.close_button), root.findViewById(R.id.before_quantity_layout), (TextView) root.findViewById(R.id.before_quantity_text), root.findViewById(R.id.before_quantity_button), (TextView) root.findViewById(R.id.after_quantity_text), root.findViewById(R.id.after_quantity_button), root.findViewById(R.id.status_button), root.findViewById(R.id.status_before_stocktaking), root.findViewById(R.id.status_stocked), root.findViewById(R.id.note_layout), (TextView) root.findViewById(R.id.note_text), (TextView) root.findViewById(R.id.note_placeholder), root.findViewById(R.id.stocktake_button), root.findViewById(R.id.undo_button), root.findViewById(R.id.variant_stocktake_button_layout), root.findViewById(R.id.variant_stocktake_button));
        // Stores this binding as the root's tag so it can be found from the view later.
        binding.setRootTag(root);
        return binding;
    }

    /**
     * Empty because the panel has no bound variables; every view change comes from code holding
     * this binding.
     */
    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since there is never state waiting to be applied.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind that runs the empty executeBindings, so it changes nothing on screen.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
