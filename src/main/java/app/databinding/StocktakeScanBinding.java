package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;

/**
 * Base for the stocktake scan screen, holding its views and the view model.
 */
public abstract class StocktakeScanBinding extends ViewDataBinding {

  public final FrameLayout centerFrame;
  public final FlexboxLayout flexLayout;
  public final FrameLayout leftFrame;
  public final AppCompatTextView nameText;
  public final BraviFenOptionIconWithLabelView scanOptionIcon;
  public final LinearLayoutCompat optionsLayout;
  public final AppCompatTextView quantityText;
  public final FrameLayout rightFrame;
  public final ConstraintLayout rootLayout;
  public final ListView scanList;
  public final AppCompatTextView statusText;
  public final MaterialToolbar toolbar;
  public StocktakeScanViewModel viewModel;

  public StocktakeScanBinding(final Object _bindingComponent, final View _root,
      final ConstraintLayout rootLayout, final ListView scanList,
      final LinearLayoutCompat optionsLayout, final AppCompatTextView quantityText,
      final AppCompatTextView nameText, final FrameLayout leftFrame,
      final FrameLayout centerFrame, final FrameLayout rightFrame,
      final AppCompatTextView statusText,
      final BraviFenOptionIconWithLabelView scanOptionIcon,
      final MaterialToolbar toolbar, final FlexboxLayout flexLayout) {
    // Ten local field slots are reserved for observables of the view model; the count must match
    // the ids the implementation registers.
    super(_bindingComponent, _root, 10);
    this.rootLayout = rootLayout;
    this.scanList = scanList;
    this.optionsLayout = optionsLayout;
    this.quantityText = quantityText;
    this.nameText = nameText;
    this.leftFrame = leftFrame;
    this.centerFrame = centerFrame;
    this.rightFrame = rightFrame;
    this.statusText = statusText;
    this.scanOptionIcon = scanOptionIcon;
    this.toolbar = toolbar;
    this.flexLayout = flexLayout;
  }

  // Names the stocktake scan screen reads the views by.
  public final MaterialToolbar getTopAppBar() {
    return toolbar;
  }

  /** The attribute rows of the scanned stock. */
  public final ListView getAttributeList() {
    return scanList;
  }

  /** The panel holding the attribute rows. */
  public final LinearLayoutCompat getAttributeListLayout() {
    return optionsLayout;
  }

  /** The continuous-scan toggle. */
  public final BraviFenOptionIconWithLabelView getScanToggle() {
    return scanOptionIcon;
  }

  /** The frame the scanner view is put in. */
  public final FrameLayout getScannerViewLayout() {
    return leftFrame;
  }

  /** The variant chips of the scanned stock. */
  public final FlexboxLayout getVariantLayout() {
    return flexLayout;
  }

  /** Unit-conversion summary next to the entered quantity (shown with conversion units). */
  public final AppCompatTextView getQuantityAutoConversionText() {
    return quantityText;
  }

  /** Unit-conversion summary of the stock after the count (shown with conversion units). */
  public final AppCompatTextView getQuantityAutoConversionAfterStockText() {
    return nameText;
  }
}
