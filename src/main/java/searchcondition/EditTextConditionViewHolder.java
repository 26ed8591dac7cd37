/*
 * Shows a free-text search condition editor whose placeholder names the searched column and whose
 * text mirrors the view model's inputText. Each bind swaps a new SearchTextWatcher onto the edit
 * text, so typing writes the current text back into that view model.
 */
package searchcondition;

import androidx.recyclerview.widget.RecyclerView;

import app.inventory.search.SearchCondition;

import app.common.PlanUpgradeDialog;

import app.task.EditTextConditionBinding;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextConditionViewHolder extends RecyclerView.ViewHolder {
    public final EditTextConditionBinding binding;
    /**
     * Watcher attached by the last bind; null until the first bind, and kept so the next bind can
     * detach it before the view is reused.
     */
    private SearchTextWatcher textWatcher;

    public EditTextConditionViewHolder(EditTextConditionBinding editTextConditionBinding) {
        super((LinearLayoutCompat) editTextConditionBinding.rootLayout);
        this.binding = editTextConditionBinding;
    }

    /**
     * The condition only supplies the column for the placeholder; the shown text comes from
     * viewModel.inputText, so every row of this holder type shows the same shared value.
     */
    public final void bind(SearchCondition searchCondition, InventorySearchConditionEditViewModel inventorySearchConditionEditViewModel) {
        Intrinsics.checkNotNullParameter(searchCondition, "data");
        Intrinsics.checkNotNullParameter(inventorySearchConditionEditViewModel, "viewModel");
        String column = searchCondition.column;
        EditTextConditionBinding editTextConditionBinding = this.binding;
        // Placeholder text is formatted with the label of the searched column
        ((TextInputLayout) editTextConditionBinding.inputLayout).setPlaceholderText(String.format(((LinearLayoutCompat) editTextConditionBinding.rootLayout).getContext().getString(2131886476), Arrays.copyOf(new Object[]{PlanUpgradeDialog.getColumnLabel(((LinearLayoutCompat) editTextConditionBinding.rootLayout).getContext(), column)}, 1)));
        // Detaching first matters because setText notifies attached TextWatchers: with the old
        // watcher still in place, loading the text would write it straight back into the view
        // model that watcher was made for.
        if (this.textWatcher != null) {
            ((MultiLineTextInputEditText) editTextConditionBinding.inputEditText).removeTextChangedListener(this.textWatcher);
        }
        ((MultiLineTextInputEditText) editTextConditionBinding.inputEditText).setText((CharSequence) inventorySearchConditionEditViewModel.inputText.getValue());
        TextView textInputEditText = (MultiLineTextInputEditText) editTextConditionBinding.inputEditText;
        SearchTextWatcher callback = new SearchTextWatcher(inventorySearchConditionEditViewModel, 1);
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "inputEditText");
        // The watcher from an earlier bind of this holder was removed above, so only one is
        // attached.
        textInputEditText.addTextChangedListener(callback);
        this.textWatcher = callback;
    }
}
