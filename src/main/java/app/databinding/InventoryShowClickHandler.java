/*
 * Click listener that hands Boolean.TRUE to the view model's clickEvent through k on each click;
 * mViewModel must be set before the first click.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel;

public final class InventoryShowClickHandler implements View.OnClickListener {
    public InventoryShowViewModel mViewModel;

    @Override
    public void onClick(View view) {
        InventoryShowViewModel model = mViewModel;
        model.clickEvent.k(Boolean.TRUE);
    }
}
