package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;

/**
 * The scan-option icon of the move-source variant list (FromVariantSelectBinding2): turns the code
 * search on or off (searchActive, which MoveScanFragment's search button turns on).
 */
public final class ToggleClickListener4 implements View.OnClickListener {
    public FromVariantSelectViewModel value;

    @Override
    public void onClick(View view) {
        value.searchActive.setValue(!Boolean.TRUE.equals(value.searchActive.getValue()));
    }
}
