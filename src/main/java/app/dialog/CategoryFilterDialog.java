package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import preferences.AppPreferences;
import com.norvirix.twics.inventorymanager.R;

/**
 * Single-choice list of categories for the stock search. The first entry stands for all
 * categories and stores an empty filter; the choice is saved as the last category search, becomes the
 * host's category condition and label, and the host runs its search again.
 */
public final class CategoryFilterDialog extends DialogFragment {
    public static final String ALL_CATEGORIES = "All categories";
    public static final String KEY_SELECTED = "KEY_SELECTED_CATEGORY";
    public static final String KEY_ITEMS = "KEY_CATEGORY_ITEMS";

    public final String dialogTag = "CategoryFilterDialog";

    public static CategoryFilterDialog create(String selected, ArrayList<String> items) {
        CategoryFilterDialog dialog = new CategoryFilterDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SELECTED, selected);
        bundle.putStringArrayList(KEY_ITEMS, items);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = requireArguments();
        final ArrayList<String> items = bundle.getStringArrayList(KEY_ITEMS);
        String selected = bundle.getString(KEY_SELECTED, "");
        int checked = selected == null || selected.isEmpty() ? 0 : Math.max(0, items.indexOf(selected));
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(items.toArray(new String[0]), checked, (dialog, which) -> {
                    String value = which == 0 ? "" : items.get(which);
                    AppPreferences.prefs(requireContext()).edit()
                            .putString("SP_KEY_LAST_INVENTORY_CATEGORY_SEARCH_QUERY", value).apply();
                    // The search adds the view model's category condition and the row shows its label (as
                    // SearchActivity.onCreate sets them from the stored value).
                    if (getActivity() instanceof app.inventory.ui.SearchActivity) {
                        app.inventory.ui.SearchViewModel model = (app.inventory.ui.SearchViewModel) ((app.inventory.ui.SearchActivity) getActivity()).getViewModel();
                        model.categoryFilter.setValue(value.isEmpty() ? null : new app.inventory.search.TextCondition("category", value, app.inventory.search.ConditionOperator.LIKE));
                        model.queryText.setValue(value.isEmpty() ? getString(R.string.picker_value_text) : value);
                    }
                    if (getActivity() instanceof SearchListener) {
                        ((SearchListener) getActivity()).onSearch();
                    }
                    dismiss();
                })
                .create();
    }
}
