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
   /** The second and third frames under the names StocktakeWorkBinding binds: the page content and the footer. */
   public final FrameLayout contentFrame;
   public final FrameLayout footerFrame;

   public StocktakeWorkBinding3(Object bindingComponent, View view, ConstraintLayout constraintLayout, ListView listView, FrameLayout firstFrameLayout, FrameLayout secondFrameLayout, FrameLayout thirdFrameLayout, BraviFenOptionIconWithLabelView scanOptionView) {
      super(bindingComponent, view, 3);
      this.constraintLayout = constraintLayout;
      this.listView = listView;
      this.firstFrameLayout = firstFrameLayout;
      this.secondFrameLayout = secondFrameLayout;
      this.thirdFrameLayout = thirdFrameLayout;
      this.scanOptionView = scanOptionView;
      this.contentFrame = secondFrameLayout;
      this.footerFrame = thirdFrameLayout;
   }

   // Names the stocktake scan fragment (app/stocktake4/StocktakeWorkFragment) reads the views by.
   /** The panel of the scanned stock's attributes (holds listView). */
   public final ConstraintLayout getContainer() {
      return constraintLayout;
   }

   /** The frame the scanner is put in. */
   public final FrameLayout getScannerViewLayout() {
      return firstFrameLayout;
   }

   public final BraviFenOptionIconWithLabelView getScanOptionIcon() {
      return scanOptionView;
   }

   /** Line showing the last scan result (status) of the page; added to the page's root on first use. */
   private android.widget.TextView lastResultText;

   public final android.widget.TextView getLastResultText() {
      if (lastResultText == null) {
         lastResultText = new android.widget.TextView(getRoot().getContext());
         lastResultText.setId(View.generateViewId());
         ((android.view.ViewGroup) getRoot()).addView(lastResultText);
      }
      return lastResultText;
   }
}
