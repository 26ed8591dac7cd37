/*
 * Binds the list-loading screen by pushing one view model and one callback adapter into its
 * included child bindings, then running those children's pending bindings on each pass. A long of
 * dirty bits, guarded by the binding's own lock, records what changed: invalidateAll and the
 * setters raise bits, onFieldChange raises one bit per child, and executeBindings reads and clears
 * them in one step. It also exposes extra views of the screen, some found by id name once at
 * construction and some by resource id on every call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingViewModel;
import app.inventory.edit.GenericCallbackAdapter;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class BraviFenBinding extends BraviFenBindingBase {
   /**
    * Sized for ten binding slots; the include and id tables below use slot numbers 0 to 9.
    */
   public static final IncludedLayouts INCLUDES = new IncludedLayouts(10);
   public static final SparseIntArray VIEWS_WITH_IDS;
   public long dirtyFlags;

   static {
      // The view in slot 0 includes the layout loading_bottom_block, whose binding takes slot 7;
      // slot 1 includes one layout at slot 6, and slot 2 includes two, at slots 4 and 5.
      INCLUDES.setIncludes(0, new String[]{"loading_bottom_block"}, new int[]{7}, new int[]{2131493139});
      INCLUDES.setIncludes(1, new String[]{"layout_inventory_list"}, new int[]{6}, new int[]{2131493126});
      INCLUDES.setIncludes(2, new String[]{"layout_search_form", "layout_inventory_total_amount_block"}, new int[]{4, 5},
            new int[]{2131493132, 2131493129});
      VIEWS_WITH_IDS = new SparseIntArray();
      VIEWS_WITH_IDS.put(2131297092, 3);
      VIEWS_WITH_IDS.put(2131297751, 8);
      VIEWS_WITH_IDS.put(2131297752, 9);
   }

   // Views of the list-loading screen that ListLoadingHandler sets (found by id name in the
   // inflated layout; ids requested from the lead, so looked up by name until R carries them).
   /** The select-all row, shown while select-all mode is on. */
   public final View selectAllLayout = viewNamed("select_all_layout");
   /** The loading amount total. */
   public final android.widget.TextView loadingAmountText = viewNamed("loading_amount_text");
   /** The stock amount total. */
   public final android.widget.TextView stockAmountText = viewNamed("stock_amount_text");
   /** The difference of the two totals (bold warning colour when negative). */
   public final android.widget.TextView diffText = viewNamed("diff_text");
   /** The confirm button. */
   public final View confirmButton = viewNamed("confirm_button");
   /** The badge with the number of targets. */
   public final android.widget.TextView countBadge = viewNamed("count_badge");
   /** Icon of the target-list button. */
   public final android.widget.ImageView countIcon = viewNamed("count_icon");
   /** Label of the target-list button. */
   public final android.widget.TextView countLabel = viewNamed("count_label");
   /** The target-list button. */
   public final View countButton = viewNamed("count_button");
   /** Icon of the next-step button. */
   public final android.widget.ImageView stepIcon = viewNamed("step_icon");
   /** Label of the next-step button. */
   public final android.widget.TextView stepLabel = viewNamed("step_label");
   /** The next-step button. */
   public final View stepButton = viewNamed("step_button");
   /** The selected stock's title. */
   public final android.widget.TextView titleText = viewNamed("title_text");
   /** The unit after the loading amount. */
   public final android.widget.TextView unitText = viewNamed("unit_text");
   /** The unit after the stock amount. */
   public final android.widget.TextView unitSubText = viewNamed("unit_sub_text");
   /** The unit picker of stocks with automatic unit conversion. */
   public final com.google.android.material.button.MaterialButton quantityAutoConversionButton = viewNamed("quantity_auto_conversion_button");

   /**
    * Resolves an id from its name at run time: getIdentifier gives 0 when no such id exists, and
    * the field is then null, as it also is when the id exists but no view in the root's tree
    * carries it. The fields above call this from their initializers, which run after the super
    * constructor, so getRoot() is already set. The cast to T is unchecked, so a view of another
    * type fails with ClassCastException where the field is assigned.
    */
   @SuppressWarnings("unchecked")
   private <T extends View> T viewNamed(String idName) {
      View root = getRoot();
      int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
      return id == 0 ? null : (T) root.findViewById(id);
   }

   // Views of the screen's amount block that ListLoadingActivity wires (found by id; ids requested).
   /** "+" when adding, "-" when removing. */
   public android.widget.TextView getSignText() {
      // Looked up on every call and not cached; null when the root's tree has no view with this
      // id. The four getters below work the same way.
      return getRoot().findViewById(com.norvirix.twics.inventorymanager.R.id.sign_text);
   }

   /** Opens the amount input (ListLoadingHandler kind 14). */
   public View getOperation() {
      return getRoot().findViewById(com.norvirix.twics.inventorymanager.R.id.operation);
   }

   /** The list icon (kind 15). */
   public View getListContainer() {
      return getRoot().findViewById(com.norvirix.twics.inventorymanager.R.id.list_container);
   }

   /** The delete row (kind 16). */
   public View getDetailContainer() {
      return getRoot().findViewById(com.norvirix.twics.inventorymanager.R.id.detail_container);
   }

   /** The edit button (kind 17). */
   public View getDeleteButton() {
      return getRoot().findViewById(com.norvirix.twics.inventorymanager.R.id.delete_button);
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Takes and clears the bits under the lock, so a change flagged while this pass runs sets
      // new bits and asks for another pass instead of being lost.
      synchronized(this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      ListLoadingViewModel viewModel = this.viewModel;
      GenericCallbackAdapter callbackAdapter = this.callbackAdapter;
      // invalidateAll sets 0x40, which lies in both this mask and 0x50, so a full invalidate
      // pushes both the view model and the adapter; bit 0x10 alone pushes only the view model, bit
      // 0x20 alone only the adapter.
      long adapterFlags = flags & 0x60L;
      if((0x50L & flags) != 0L) {
         inventoryListBinding.setViewModel(viewModel);
         inventoryEditBinding.setEditViewModel(viewModel);
         inventoryListItemBinding.setViewModel(viewModel);
      }
      if(adapterFlags != 0L) {
         inventoryEditBinding.setListViewModel(callbackAdapter);
      }
      // The children run after the values are pushed into them, so they bind the new values in
      // this same pass; this happens on every pass whatever bits were set, and
      // templateItemBaseBinding gets no value from here.
      inventoryEditBinding.executePendingBindings();
      inventoryListItemBinding.executePendingBindings();
      inventoryListBinding.executePendingBindings();
      templateItemBaseBinding.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(dirtyFlags != 0L) {
            return true;
         }
      }
      if(inventoryEditBinding.hasPendingBindings()) {
         return true;
      }
      if(inventoryListItemBinding.hasPendingBindings()) {
         return true;
      }
      if(inventoryListBinding.hasPendingBindings()) {
         return true;
      }
      if(templateItemBaseBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Replaces all bits with 0x40 rather than adding to them, then marks every child for a
         // full rebind before asking for a pass.
         dirtyFlags = 64L;
      }
      inventoryEditBinding.invalidateAll();
      inventoryListItemBinding.invalidateAll();
      inventoryListBinding.invalidateAll();
      templateItemBaseBinding.invalidateAll();
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            if(localFieldId != 2) {
               if(localFieldId != 3) {
                  return false;
               }
               TemplateItemBaseBinding templateBinding = (TemplateItemBaseBinding)object;
               if(fieldId == 0) {
                  synchronized(this) {
                     dirtyFlags |= 8L;
                     changed = true;
                  }
               }
               return changed;
            }
            InventoryListBinding4 listBinding = (InventoryListBinding4)object;
            if(fieldId == 0) {
               synchronized(this) {
                  dirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         InventoryEditBinding23 editBinding = (InventoryEditBinding23)object;
         if(fieldId == 0) {
            synchronized(this) {
               dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      InventoryListItemBinding listItemBinding = (InventoryListItemBinding)object;
      if(fieldId == 0) {
         synchronized(this) {
            dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      inventoryEditBinding.setLifecycleOwner(owner);
      inventoryListItemBinding.setLifecycleOwner(owner);
      inventoryListBinding.setLifecycleOwner(owner);
      templateItemBaseBinding.setLifecycleOwner(owner);
   }

   public BraviFenBinding(Object bindingComponent, View view, InventoryListBinding4 inventoryListBinding, TemplateItemBaseBinding templateItemBaseBinding, BraviFenToolbarBinding braviFenToolbarBinding, InventoryEditBinding23 inventoryEditBinding, MaterialToolbar toolbar, InventoryListItemBinding inventoryListItemBinding) {
      super(bindingComponent, view, inventoryListBinding, templateItemBaseBinding, braviFenToolbarBinding, inventoryEditBinding, toolbar, inventoryListItemBinding);
   }
}
