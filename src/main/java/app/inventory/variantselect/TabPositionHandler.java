/*
 * Handles page changes for a two-tab pager by recolouring two tab item bindings, highlighting the
 * selected tab. caseIndex picks the host: 0 treats it as the variant move source screen and only
 * refreshes its options menu before recolouring. Any other value treats it as the stocktake work
 * screen, which also resets its views first and saves the new position to preferences afterwards.
 * Colour 2131100545 marks the selected tab and 2131100588 the other.
 */
package app.inventory.variantselect;

import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.TabItemBinding;
import app.ui.BaseStocktakeActivity;

import preferences.AppPreferences;
import app.concurrent.BindingAdapters;

import androidx.viewpager2.widget.ViewPager2;

import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;

public final class TabPositionHandler extends ViewPager2.OnPageChangeCallback {
    public final int caseIndex;
    public final BaseStocktakeActivity host;
    /**
     * Typed as Object but cast to TabItemBinding on every page change, so any other type throws
     * there.
     */
    public final Object firstTab;
    public final Object secondTab;

    public TabPositionHandler(BaseStocktakeActivity activity, Object firstTab, Object secondTab, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.host = activity;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    @Override // o3.i
    public final void onPageSelected(int position) {
        // The cast of host inside each branch must match the activity that built this callback, or
        // it throws.
        switch (caseIndex) {
            case 0: {
                ((FromVariantSelectActivity) host).invalidateOptionsMenu();
                TabItemBinding first = (TabItemBinding) firstTab;
                TabItemBinding second = (TabItemBinding) secondTab;
                // Only positions 0 and 1 change colours; for example position 1 gives the first
                // tab 2131100588 and the second 2131100545, while any other position leaves both
                // as they were.
                if (position == 0) {
                    ((ImageView) first.icon).setColorFilter(BindingAdapters.getColor(2131100545));
                    ((TextView) first.label).setTextColor(BindingAdapters.getColor(2131100545));
                    ((ImageView) second.icon).setColorFilter(BindingAdapters.getColor(2131100588));
                    ((TextView) second.label).setTextColor(BindingAdapters.getColor(2131100588));
                } else if (position == 1) {
                    ((ImageView) first.icon).setColorFilter(BindingAdapters.getColor(2131100588));
                    ((TextView) first.label).setTextColor(BindingAdapters.getColor(2131100588));
                    ((ImageView) second.icon).setColorFilter(BindingAdapters.getColor(2131100545));
                    ((TextView) second.label).setTextColor(BindingAdapters.getColor(2131100545));
                }
                return;
            }
            default: {
                StocktakeWorkActivity activity = (StocktakeWorkActivity) host;
                // Views are reset before the menu is rebuilt and the tabs are recoloured.
                StocktakeWorkActivity.resetViews(activity);
                activity.invalidateOptionsMenu();
                TabItemBinding first = (TabItemBinding) firstTab;
                TabItemBinding second = (TabItemBinding) secondTab;
                if (position == 0) {
                    ((ImageView) first.icon).setColorFilter(BindingAdapters.getColor(2131100545));
                    ((TextView) first.label).setTextColor(BindingAdapters.getColor(2131100545));
                    ((ImageView) second.icon).setColorFilter(BindingAdapters.getColor(2131100588));
                    ((TextView) second.label).setTextColor(BindingAdapters.getColor(2131100588));
                } else if (position == 1) {
                    ((ImageView) first.icon).setColorFilter(BindingAdapters.getColor(2131100588));
                    ((TextView) first.label).setTextColor(BindingAdapters.getColor(2131100588));
                    ((ImageView) second.icon).setColorFilter(BindingAdapters.getColor(2131100545));
                    ((TextView) second.label).setTextColor(BindingAdapters.getColor(2131100545));
                }
                // The position is saved for every page, including positions outside 0 and 1 that
                // changed no colours.
                AppPreferences.getPreferences(activity).edit().putInt("SP_KEY_INIT_STOCKTAKE_WORK_TAB_POSITION", position).apply();
                return;
            }
        }
    }
}
