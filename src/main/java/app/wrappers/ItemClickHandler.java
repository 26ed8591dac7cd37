package app.wrappers;

import app.category.CategorySettingViewModel;
import app.device.ItemClickListener;
import app.settings.SettingListAdapter;

/**
 * Row-click listener of the category settings list (app/settings/SettingListAdapter, kind 6): a tap selects or
 * deselects the category through its view model.
 */
public final class ItemClickHandler implements ItemClickListener {
    public final Object target;
    public final int kind;

    public ItemClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        // kind 6: target is the category list's adapter
        ((CategorySettingViewModel) ((SettingListAdapter) target).owner).selectFilterSetting(position);
    }
}
