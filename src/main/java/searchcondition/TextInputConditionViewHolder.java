/*
 * Shows a text search condition editor with an operator selector. The edit text mirrors the view
 * model's inputText, a SearchTextWatcher writes typing back into it, and the operator label shows
 * the view model's current ConditionOperator. The adapter uses it for the quantity column and
 * three stocktake columns.
 */
package searchcondition;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ActivityBinding;

import app.inventory.labels.DispatchLambda;

import app.inventory.search.ConditionOperator;
import app.inventory.search.SearchCondition;

import app.common.PlanUpgradeDialog;

import preferences.AppPreferences;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class TextInputConditionViewHolder extends RecyclerView.ViewHolder {
    public final ActivityBinding binding;
    /**
     * Watcher from the last bind, null before the first; bind detaches it before loading text so
     * the load does not feed back into the view model.
     */
    private SearchTextWatcher textWatcher;

    public TextInputConditionViewHolder(ActivityBinding activityBinding) {
        super((LinearLayoutCompat) activityBinding.rootLayout);
        this.binding = activityBinding;
    }

    public final void bind(SearchCondition searchCondition, InventorySearchConditionEditViewModel inventorySearchConditionEditViewModel) {
        SearchCondition data = searchCondition;
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(inventorySearchConditionEditViewModel, "viewModel");
        String column = data.column;
        ActivityBinding activityBinding = this.binding;
        // Placeholder text is formatted with the label of the searched column
        ((TextInputLayout) activityBinding.inputLayout).setPlaceholderText(String.format(((LinearLayoutCompat) activityBinding.rootLayout).getContext().getString(2131886476), Arrays.copyOf(new Object[]{PlanUpgradeDialog.getColumnLabel(((LinearLayoutCompat) activityBinding.rootLayout).getContext(), column)}, 1)));
        if (this.textWatcher != null) {
            ((MultiLineTextInputEditText) activityBinding.inputEditText).removeTextChangedListener(this.textWatcher);
        }
        ((MultiLineTextInputEditText) activityBinding.inputEditText).setText((CharSequence) inventorySearchConditionEditViewModel.inputText.getValue());
        TextView textInputEditText = (MultiLineTextInputEditText) activityBinding.inputEditText;
        SearchTextWatcher callback = new SearchTextWatcher(inventorySearchConditionEditViewModel, 0);
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "inputEditText");
        // Each bind replaces the watcher from the previous bind, so a recycled holder keeps only
        // one, writing the current view model value.
        this.textWatcher = callback;
        textInputEditText.addTextChangedListener(callback);
        // Each bind installs a click handler on the operator selector, built from DispatchLambda
        // with the view model and this holder.
        DispatchLambda dispatchLambda = new DispatchLambda(29, inventorySearchConditionEditViewModel, this);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) activityBinding.operatorSelector;
        AppPreferences.setOnClick(linearLayoutCompat, dispatchLambda);
        // The label is set only when the view model has an operator; with a null operator it keeps
        // whatever text it already showed, including text from an earlier bind of a recycled
        // holder.
        ConditionOperator conditionOperator = inventorySearchConditionEditViewModel.operator.getValue();
        if (conditionOperator != null) {
            final int i2 = conditionOperator.textResId;
            ((AppCompatTextView) activityBinding.operatorLabel).setText(i2);
        }
    }
}
