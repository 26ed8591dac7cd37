/*
 * Base for a binding whose layout holds a CardView, with no observed local fields and a public
 * InventoryShowViewModel field for the view model it is bound to.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class InventoryShowCardBindingBase extends ViewDataBinding {
    public static final int FLAG_NONE = 0;
    public final CardView card;
    public InventoryShowViewModel mViewModel;

    public InventoryShowCardBindingBase(Object obj, View view, CardView cardView) {
        super(obj, view, 0);
        this.card = cardView;
    }
}
