/*
 * Base binding for the variant selection screen, holding the variant list, the toolbar and the
 * view model whose search text the subclass observes.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class VariantSelectBinding extends ViewDataBinding {
   public InventoryVariantSelectViewModel viewModel;
   public final RecyclerView variantList;
   public final MaterialToolbar toolbar;

   public VariantSelectBinding(View root, RecyclerView variantList, MaterialToolbar toolbar, Object bindingComponent) {
      // The binding component comes last in this constructor but goes first to the superclass. The
      // 1 is the single observed slot.
      super(bindingComponent, root, 1);
      this.variantList = variantList;
      this.toolbar = toolbar;
   }
}
