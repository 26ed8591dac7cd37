package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

/**
 * Click listener of the packing slip list's action (select-all) button, set by
 * CysaVelListBinding2 with {@link #value} pointing at the current list view model; the click
 * itself is {@link CysaVelClickListener}'s (posts the view model's clickEvent).
 */
public final class SlipPrintListener implements View.OnClickListener {
    public CysaVelListViewModel value;
    private final CysaVelClickListener delegate = new CysaVelClickListener();

    @Override
    public void onClick(View v) {
        delegate.viewModel = value;
        delegate.onClick(v);
    }
}
