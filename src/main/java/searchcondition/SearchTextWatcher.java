/*
 * Copies the edited text into the view model's inputText after every change, while the
 * before-change and on-change callbacks do nothing. The text holders pass kind 0 or 1, and either
 * way the text ends up in inputText.
 */
package searchcondition;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final InventorySearchConditionEditViewModel viewModel;

    public SearchTextWatcher(InventorySearchConditionEditViewModel inventorySearchConditionEditViewModel, int kind) {
        this.kind = kind;
        this.viewModel = inventorySearchConditionEditViewModel;
    }

    private void noOpBeforeTextChanged(int start, int before, int count, CharSequence s) {
    }

    private void noOpOnTextChanged(int start, int before, int count, CharSequence s) {
    }

    private void noOpBeforeTextChangedOther(int start, int before, int count, CharSequence s) {
    }

    private void noOpOnTextChangedOther(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                viewModel.inputText.setValue(String.valueOf(editable));
                break;
            default:
                viewModel.inputText.setValue(String.valueOf(editable));
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int kind = this.kind;
    }
}
