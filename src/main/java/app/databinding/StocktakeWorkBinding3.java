package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the stocktake work screen. Three local field slots are reserved for the
 * concrete subclass.
 */
public abstract class StocktakeWorkBinding3 extends ViewDataBinding {
   public StocktakeWorkViewModel viewModel;
   public final ConstraintLayout constraintLayout;
   public final ListView listView;
   public final FrameLayout firstFrameLayout;
   public final FrameLayout secondFrameLayout;
   public final FrameLayout thirdFrameLayout;
   public final BraviFenOptionIconWithLabelView scanOptionView;

   public StocktakeWorkBinding3(Object bindingComponent, View view, ConstraintLayout constraintLayout, ListView listView, FrameLayout firstFrameLayout, FrameLayout secondFrameLayout, FrameLayout thirdFrameLayout, BraviFenOptionIconWithLabelView scanOptionView) {
      super(bindingComponent, view, 3);
      this.constraintLayout = constraintLayout;
      this.listView = listView;
      this.firstFrameLayout = firstFrameLayout;
      this.secondFrameLayout = secondFrameLayout;
      this.thirdFrameLayout = thirdFrameLayout;
      this.scanOptionView = scanOptionView;
   }
}
