package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectViewModel;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the add packing slips selection screen binding. It holds the views and the view model
 * reference shared by its subclasses.
 */
public abstract class AddCysaVelSelectBindingBase extends ViewDataBinding {
   public final FrameLayout centerFrame;
   public final FrameLayout leftFrame;
   public final FrameLayout rightFrame;
   public final BraviFenOptionIconWithLabelView braviFenOptionView;
   public InventoryAddCysaVelAndReceiveSelectViewModel mViewModel;
   public final BraviFenToolbarBinding scanOptionView;
   public final MaterialToolbar toolbar;

   /** The scan-method toggle (camera / reader), under the name the scan screen uses. */
   public BraviFenOptionIconWithLabelView getBraviFenOption() {
      return braviFenOptionView;
   }

   /**
    * The frame the scanner view goes into: the layout's own frame (frame_layout_2), which no
    * scanner kind hides (centerFrame shows for the terminal only).
    */
   public FrameLayout getScannerViewLayout() {
      return leftFrame;
   }

   /** The screen's footer (new ids, requested). */
   public ScanFooterBinding getFooterBinding() {
      return ScanFooterBinding.bind(getRoot());
   }

   public Object getViewModel() {
      return mViewModel;
   }

   /** The screen's view model (the add-stock select view model); rebinds. */
   public void setViewModel(Object viewModel) {
      mViewModel = (InventoryAddCysaVelAndReceiveSelectViewModel) viewModel;
      invalidateAll();
   }

   public AddCysaVelSelectBindingBase(Object bindingComponent, View root, FrameLayout leftFrame, FrameLayout centerFrame, FrameLayout rightFrame, BraviFenToolbarBinding scanOptionView, BraviFenOptionIconWithLabelView braviFenOptionView, MaterialToolbar toolbar) {
      // The 3 is the number of observable slots passed to the base binding.
      super(bindingComponent, root, 3);
      this.leftFrame = leftFrame;
      this.centerFrame = centerFrame;
      this.rightFrame = rightFrame;
      this.scanOptionView = scanOptionView;
      this.braviFenOptionView = braviFenOptionView;
      this.toolbar = toolbar;
   }
}
