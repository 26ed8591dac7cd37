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
}
