/*
 * Each click calls k with Boolean.TRUE on the settings view model's buttonClicked.
 */
package app.databinding;

import com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingViewModel;

public final class InventorySettingClickListener implements android.view.View.OnClickListener{

    /**
     * Null until assigned, so a click that arrives before assignment throws NullPointerException.
     */
    public InventorySettingViewModel model;

    @Override
    public void onClick(android.view.View arg0) {
        this.model.buttonClicked.k(Boolean.TRUE);
    }
}
