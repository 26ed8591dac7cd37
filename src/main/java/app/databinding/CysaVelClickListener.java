/*
 * Forwards every click as Boolean.TRUE to viewModel.clickEvent through k; viewModel must be
 * assigned before the first click arrives.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

public final class CysaVelClickListener implements View.OnClickListener {
    public CysaVelListViewModel viewModel;

    @Override
    public void onClick(View v) {
        viewModel.clickEvent.k(Boolean.TRUE);
    }
}
