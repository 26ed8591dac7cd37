package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.databinding.ViewDataBinding;

/**
 * Card screen with a list, an empty-state text and a title; it has no bound variables.
 */
public abstract class CardListBinding extends ViewDataBinding {
   public final CardView cardView;
   public final TextView emptyText;
   public final RecyclerView itemList;
   public final MaterialToolbar toolbar;
   public final TextView title;

   public CardListBinding(Object bindingComponent, View root, CardView cardView, TextView emptyText, RecyclerView itemList, MaterialToolbar toolbar, TextView title) {
      // No observable slots are reserved.
      super(bindingComponent, root, 0);
      this.cardView = cardView;
      this.emptyText = emptyText;
      this.itemList = itemList;
      this.toolbar = toolbar;
      this.title = title;
   }

   /** The list (android.R.id.list), under the name the loading list screen uses. */
   public RecyclerView getList() {
      return itemList;
   }

   /** The empty view (android.R.id.empty), under the name the loading list screen uses. */
   public TextView getEmpty() {
      return emptyText;
   }

   /** Notice that the list holds set items (id warning_set), shown by the loading list screen. */
   public TextView getWarningSet() {
      return getRoot().findViewById(com.norvirix.twics.inventorymanager.R.id.warning_set);
   }

   /** Button that confirms the loading list (id confirm_button), shown on request. */
   public com.google.android.material.button.MaterialButton getConfirmButton() {
      return getRoot().findViewById(com.norvirix.twics.inventorymanager.R.id.confirm_button);
   }
}
