/*
 * Turns a NumberPicker selection into search filter state. The label shown at the new index
 * becomes the picker fragment's selectedValue, and the fragment's listener, cast to
 * SearchActivity, then updates its SearchViewModel. Picking the title label clears the category
 * filter and selected count and restores the default query text and colors. Any other non-empty
 * label becomes a LIKE condition on "category", is shown as the query text, and switches title,
 * subtitle and count to the alternate colors.
 */
package app.dialog;

import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import app.inventory.search.ConditionOperator;
import app.inventory.search.TextCondition;

import app.inventory.ui.SearchActivity;
import app.inventory.ui.SearchViewModel;
import com.norvirix.twics.inventorymanager.R;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    public final PickerDialogFragment categoryPicker;

    public PickerValueListener(PickerDialogFragment categoryPicker) {
        this.categoryPicker = categoryPicker;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        String str = PickerDialogFragment.Companion.getTITLE();
        PickerDialogFragment categoryPicker = this.categoryPicker;
        Intrinsics.checkNotNullParameter(categoryPicker, "this$0");
        if (numberPicker != null) {
            // The label is taken by the new value i2, so displayed values must be set and must
            // cover the picker's range; otherwise this fails.
            String str2 = numberPicker.getDisplayedValues()[i2];
            Intrinsics.checkNotNullExpressionValue(str2, "get(...)");
            // selectedValue is updated before the listener check, so it changes even when no
            // listener is attached.
            categoryPicker.selectedValue = str2;
            OnPickerChanged categoryPickerListener = categoryPicker.listener;
            if (categoryPickerListener != null) {
                // The cast requires the listener to be a SearchActivity; any other OnPickerChanged
                // implementation throws ClassCastException.
                SearchActivity searchActivity = (SearchActivity) categoryPickerListener;
                // An empty label is still stored as selectedValue but changes no filter.
                if (str2.length() > 0) {
                    // The match is by label text, not by index, so a category whose name equals
                    // the title label also clears the filter.
                    if (str2.equals(PickerDialogFragment.Companion.getTITLE())) {
                        ((SearchViewModel) searchActivity.getViewModel()).categoryFilter.setValue(null);
                        ((SearchViewModel) searchActivity.getViewModel()).queryText.setValue(searchActivity.getString(R.string.picker_value_text));
                        ((SearchViewModel) searchActivity.getViewModel()).titleColor.setValue(Integer.valueOf(ContextCompat.getColor(searchActivity, R.color.stocktake_work_text_color)));
                        ((SearchViewModel) searchActivity.getViewModel()).subtitleColor.setValue(Integer.valueOf(ContextCompat.getColor(searchActivity, R.color.stocktake_work_background_color)));
                        ((SearchViewModel) searchActivity.getViewModel()).selectedCount.setValue(null);
                        return;
                    }
                    ((SearchViewModel) searchActivity.getViewModel()).categoryFilter.setValue(new TextCondition("category", str2, ConditionOperator.LIKE));
                    ((SearchViewModel) searchActivity.getViewModel()).queryText.setValue(str2);
                    ((SearchViewModel) searchActivity.getViewModel()).titleColor.setValue(Integer.valueOf(ContextCompat.getColor(searchActivity, R.color.stocktake_work_text_color_2)));
                    ((SearchViewModel) searchActivity.getViewModel()).subtitleColor.setValue(Integer.valueOf(ContextCompat.getColor(searchActivity, R.color.stocktake_work_background_color_2)));
                    ((SearchViewModel) searchActivity.getViewModel()).selectedCount.setValue(Integer.valueOf(ContextCompat.getColor(searchActivity, R.color.plan_info_content_modifier_build2)));
                }
            }
        }
    }
}
