/*
 * Flips the view model's toggleState on every click, whatever view was clicked.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

/**
 * タップのたびに ViewModel のトグル状態を反転する。
 */
public final class StocktakeToggleClickListener implements View.OnClickListener {

    public StocktakeWorkViewModel viewModel;

    @Override
    public void onClick(View v) {
        // A null value counts as false, so the first click sets true; the cast requires
        // toggleState to be a MutableLiveData.
        LiveData toggleState = viewModel.toggleState;
        ((androidx.lifecycle.MutableLiveData) toggleState).setValue(!Boolean.TRUE.equals(toggleState.getValue()));
    }
}
