/*
 * Click listener that flips the stocktake scan view model's conversion-expanded LiveData on each
 * click.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel;

public final class StocktakeScanClickListener implements OnClickListener {

  /**
   * Must be set before the first click.
   */
  public StocktakeScanViewModel viewModel;

  @Override
  public void onClick(final View v) {
    final StocktakeScanViewModel viewModel = this.viewModel;
    // Throws NullPointerException here if no view model was set.
    viewModel.getClass();
    Intrinsics.checkNotNullParameter(v, "v");

    // Toggles the flag; an unset value counts as false
    final MutableLiveData<Boolean> stockEvent = viewModel.isConversionExpanded;
    stockEvent.setValue(!Intrinsics.areEqual(stockEvent.getValue(), Boolean.TRUE));
  }
}
