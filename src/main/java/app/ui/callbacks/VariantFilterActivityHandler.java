/*
 * Runs one of five callbacks for InventoryVariantFilterActivity, chosen by tag. Tag 0 receives a
 * filter, passes null to the view model's filterLiveData.k, stores the filter as the activity's
 * currentFilter and rebuilds the form from it. The form gets one input row per filter item plus
 * quantity, condition, date and create-user fields, each wired to a watcher or callback bound to
 * that filter. Tags 1 and 2 receive a Boolean, pass null to saveDone.k or loadingDone.k, and
 * finish with RESULT_OK when the value is true. Tag 3 reacts to the clear_fields menu item and any
 * other tag to a text view action; both launch a task on currentFilter and do nothing until tag 0
 * has set it.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.ViewModelKt;

import app.callbacks.FieldTextWatcher;
import app.databinding.InventoryDetailFormBinding;
import app.databinding.TextInputItemBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilterItem;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterViewModel;

import preferences.AppPreferences;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import listeners.DateClickListener;

import app.coroutines.CoroutineLaunchUtil;

/**
 * 表拡張の絞り込みアクティビティ関連コンポーネント
 *
 */
public final class VariantFilterActivityHandler extends Lambda implements Function1 {
    // selects which of the activity's callbacks this instance runs
    public final int tag;
    /**
     * The activity whose view model, binding and currentFilter every branch reads; only tag 0
     * writes currentFilter.
     */
    public final InventoryVariantFilterActivity activity;

    public VariantFilterActivityHandler(InventoryVariantFilterActivity activity, int tag) {
        super(1);
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        InventoryVariantFilterActivity activity = this.activity;
        // Tag 0 takes an InventoryMasterVariantFilter or null, tags 1 and 2 a Boolean, tag 3 a
        // MenuItem or null, and any other tag a non-null TextView. A wrong argument type throws
        // ClassCastException.
        switch (tag) {
            case 0:
                {
                    InventoryMasterVariantFilter filter = (InventoryMasterVariantFilter) p1;
                    int flags = InventoryVariantFilterActivity.STABLE_FLAGS;
                    ((InventoryVariantFilterViewModel) activity.getViewModel()).filterLiveData.k(null);
                    // The null passed to filterLiveData.k above runs on every call, before this
                    // check. A null filter stops there and leaves the form and currentFilter as
                    // they were.
                    if (filter != null) {
                        // Stored before the form is built, so the clear menu action and the save
                        // action, which both read currentFilter, act on this filter.
                        activity.currentFilter = filter;
                        InventoryDetailFormBinding binding = activity.binding;
                        // Each read of activity.binding repeats this check. If the property was
                        // never assigned, Kotlin's uninitialized-property exception is thrown and
                        // the rest of the rebuild is skipped, although currentFilter has already
                        // been replaced.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Clearing the container first makes each call rebuild the rows from
                        // scratch, one per filter item. Without it, a second filter's rows would
                        // be added after the first filter's rows.
                        binding.itemsContainer.removeAllViews();
                        List<InventoryMasterVariantFilterItem> variantFilterItems = filter.getVariantFilterItems();
                        // A null item list leaves the container empty, and the fixed fields below
                        // are still filled.
                        if (variantFilterItems != null) {
                            for (InventoryMasterVariantFilterItem filterItem : variantFilterItems) {
                                InventoryDetailFormBinding containerBinding = activity.binding;
                                if (containerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                LayoutInflater layoutInflater = activity.getLayoutInflater();
                                int itemFlags = TextInputItemBinding.STABLE_FLAGS;
                                DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
                                // The result of DataBindingUtil.b for the setting-item layout,
                                // with no parent and false, is used as the row's binding. The row
                                // joins itemsContainer only at the end of this loop body, after
                                // its text, hint and listeners are set.
                                TextInputItemBinding itemBinding = (TextInputItemBinding) androidx.databinding.DataBindingUtil.b(layoutInflater, R.layout.inventory_variant_filter_setting_item_cel, null, false);
                                itemBinding.counterText.setText(filterItem.getLabel());
                                String filterValue = filterItem.getFilterValue();
                                TextInputEditText input = itemBinding.input;
                                input.setText(filterValue);
                                String hintFormat = activity.getString(2131886588);
                                Intrinsics.checkNotNullExpressionValue(hintFormat, "getString(...)");
                                // The resource string is used as a format with the item's label as
                                // its only argument, so a one-%s format such as "Enter %s" with
                                // label "Size" gives "Enter Size".
                                input.setHint(String.format(hintFormat, Arrays.copyOf(new Object[]{filterItem.getLabel()}, 1)));
                                // NUMBER items get a numeric keyboard that also allows a sign and
                                // a decimal point, so a value like -2.5 can be typed. They still
                                // fall into the text-watcher branch below.
                                if (Intrinsics.areEqual(filterItem.getItemType(),
                                        InventoryMasterVariantSettingItem.ItemType.NUMBER.getType())) {
                                    input.setInputType(InputType.TYPE_CLASS_NUMBER
                                            | InputType.TYPE_NUMBER_FLAG_SIGNED
                                            | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                }
                                // DATE items are made neither clickable nor focusable, so the
                                // field takes no typed input. Instead,
                                // AppPreferences.setOnClickAction attaches a DateClickListener
                                // with tag 2, bound to the activity, the item and the row.
                                if (Intrinsics.areEqual(filterItem.getItemType(),
                                        InventoryMasterVariantSettingItem.ItemType.DATE.getType())) {
                                    input.setClickable(false);
                                    input.setFocusable(false);
                                    AppPreferences.setOnClickAction(input, new DateClickListener(2, activity, filterItem, itemBinding));
                                } else {
                                    // Every non-DATE item, NUMBER included, gets a
                                    // FieldTextWatcher with tag 2 that is bound to the filter item
                                    // itself rather than to the filter.
                                    input.addTextChangedListener(new FieldTextWatcher(filterItem, 2));
                                }
                                // Rows are appended in list order, so the form follows the order
                                // returned by getVariantFilterItems.
                                containerBinding.itemsContainer.addView(itemBinding.getRoot());
                            }
                        }

                        // quantity
                        InventoryDetailFormBinding quantityBinding = activity.binding;
                        if (quantityBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // getEditText can return null, and then the quantity is neither shown nor
                        // watched.
                        TextView quantityText = quantityBinding.quantityLayout.getEditText();
                        if (quantityText != null) {
                            quantityText.setText(filter.getQuantity());
                            // The three plain text fields use FilterFieldWatcher tags 2 for
                            // quantity, 0 for logical quantity and 1 for create user, each bound
                            // to this filter.
                            quantityText.addTextChangedListener(new FilterFieldWatcher(filter, 2));
                        }

                        // quantity condition
                        Integer quantityCondition = filter.getQuantityCondition();
                        InventoryDetailFormBinding quantityConditionBinding = activity.binding;
                        if (quantityConditionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayoutCompat editTextQuantityCondition = quantityConditionBinding.editTextQuantityCondition;
                        Intrinsics.checkNotNullExpressionValue(editTextQuantityCondition, "editTextQuantityCondition");
                        InventoryDetailFormBinding quantityConditionTextBinding = activity.binding;
                        if (quantityConditionTextBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatTextView editTextQuantityConditionText = quantityConditionTextBinding.editTextQuantityConditionText;
                        Intrinsics.checkNotNullExpressionValue(editTextQuantityConditionText, "editTextQuantityConditionText");
                        // setupConditionField receives the current condition, the condition
                        // layout, its text view and a ConditionChangeCallback with tag 0 bound to
                        // this filter. The logical-quantity condition below follows the same steps
                        // with tag 1.
                        activity.setupConditionField(quantityCondition, editTextQuantityCondition, editTextQuantityConditionText, new ConditionChangeCallback(filter, 0));

                        // logical quantity
                        InventoryDetailFormBinding logicalQuantityBinding = activity.binding;
                        if (logicalQuantityBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Logical quantity mirrors quantity: it is shown and watched only when
                        // getEditText is non-null.
                        TextView logicalQuantityText = logicalQuantityBinding.logicalQuantityLayout.getEditText();
                        if (logicalQuantityText != null) {
                            logicalQuantityText.setText(filter.getLogicalQuantity());
                            logicalQuantityText.addTextChangedListener(new FilterFieldWatcher(filter, 0));
                        }

                        // logical quantity condition
                        Integer logicalQuantityCondition = filter.getLogicalQuantityCondition();
                        InventoryDetailFormBinding logicalConditionBinding = activity.binding;
                        if (logicalConditionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayoutCompat editTextLogicalQuantityCondition = logicalConditionBinding.editTextLogicalQuantityCondition;
                        Intrinsics.checkNotNullExpressionValue(editTextLogicalQuantityCondition, "editTextLogicalQuantityCondition");
                        InventoryDetailFormBinding logicalConditionTextBinding = activity.binding;
                        if (logicalConditionTextBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatTextView editTextLogicalQuantityConditionText = logicalConditionTextBinding.editTextLogicalQuantityConditionText;
                        Intrinsics.checkNotNullExpressionValue(editTextLogicalQuantityConditionText, "editTextLogicalQuantityConditionText");
                        activity.setupConditionField(logicalQuantityCondition, editTextLogicalQuantityCondition, editTextLogicalQuantityConditionText, new ConditionChangeCallback(filter, 1));

                        InventoryDetailFormBinding createdAtStartBinding = activity.binding;
                        if (createdAtStartBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The four date fields are filled the same way: the text comes from the
                        // filter's getter, then a FilterDateFieldCallback bound to the activity
                        // and the filter is attached. Tags 1 and 3 serve created start and end,
                        // and tags 5 and 7 serve updated start and end.
                        createdAtStartBinding.createdAtStartDate.setText(filter.getCreatedAtStartDate());
                        InventoryDetailFormBinding createdAtStartClickBinding = activity.binding;
                        if (createdAtStartClickBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FilterDateFieldCallback createdAtStartCallback = new FilterDateFieldCallback(activity, filter, 1);
                        AppPreferences.setOnClickAction(createdAtStartClickBinding.createdAtStartDate, createdAtStartCallback);
                        InventoryDetailFormBinding createdAtEndBinding = activity.binding;
                        if (createdAtEndBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        createdAtEndBinding.createdAtEndDate.setText(filter.getCreatedAtEndDate());
                        InventoryDetailFormBinding createdAtEndClickBinding = activity.binding;
                        if (createdAtEndClickBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FilterDateFieldCallback createdAtEndCallback = new FilterDateFieldCallback(activity, filter, 3);
                        AppPreferences.setOnClickAction(createdAtEndClickBinding.createdAtEndDate, createdAtEndCallback);
                        InventoryDetailFormBinding updatedAtStartBinding = activity.binding;
                        if (updatedAtStartBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        updatedAtStartBinding.updatedAtStartDate.setText(filter.getUpdatedAtStartDate());
                        InventoryDetailFormBinding updatedAtStartClickBinding = activity.binding;
                        if (updatedAtStartClickBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FilterDateFieldCallback updatedAtStartCallback = new FilterDateFieldCallback(activity, filter, 5);
                        AppPreferences.setOnClickAction(updatedAtStartClickBinding.updatedAtStartDate, updatedAtStartCallback);
                        InventoryDetailFormBinding updatedAtEndBinding = activity.binding;
                        if (updatedAtEndBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        updatedAtEndBinding.updatedAtEndDate.setText(filter.getUpdatedAtEndDate());
                        InventoryDetailFormBinding updatedAtEndClickBinding = activity.binding;
                        if (updatedAtEndClickBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FilterDateFieldCallback updatedAtEndCallback = new FilterDateFieldCallback(activity, filter, 7);
                        AppPreferences.setOnClickAction(updatedAtEndClickBinding.updatedAtEndDate, updatedAtEndCallback);
                        InventoryDetailFormBinding createUserBinding = activity.binding;
                        if (createUserBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The create-user field follows the quantity pattern and is skipped when
                        // getEditText returns null.
                        TextView createUserText = createUserBinding.createUserLayout.getEditText();
                        if (createUserText != null) {
                            createUserText.setText(filter.getCreateUserName());
                            createUserText.addTextChangedListener(new FilterFieldWatcher(filter, 1));
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    // Null goes to saveDone.k first, and only then is the value required to be
                    // non-null, so a null argument throws after that call. Only true sets the
                    // result and finishes; false leaves the activity open.
                    Boolean value = (Boolean) p1;
                    int flags = InventoryVariantFilterActivity.STABLE_FLAGS;
                    ((InventoryVariantFilterViewModel) activity.getViewModel()).saveDone.k(null);
                    Intrinsics.checkNotNull(value);
                    if (value) {
                        // RESULT_OK is set before finish so the caller receives it when the
                        // activity closes.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                    return unit;
                }
            case 2:
                {
                    // Same flow as tag 1 but with loadingDone: null is passed first, a null
                    // argument then throws, and true closes the activity with RESULT_OK.
                    Boolean done = (Boolean) p1;
                    int flags = InventoryVariantFilterActivity.STABLE_FLAGS;
                    ((InventoryVariantFilterViewModel) activity.getViewModel()).loadingDone.k(null);
                    Intrinsics.checkNotNull(done);
                    if (done) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                    return unit;
                }
            case 3:
                {
                    // A null item or any id other than clear_fields is ignored. clear_fields also
                    // needs a currentFilter, so the action does nothing before tag 0 has stored
                    // one.
                    MenuItem item = (MenuItem) p1;
                    Integer id;
                    if (item != null) {
                        id = item.getItemId();
                    } else {
                        id = null;
                    }
                    if (id != null && id.intValue() == R.id.clear_fields) {
                        InventoryMasterVariantFilter filter = activity.currentFilter;
                        if (filter != null) {
                            InventoryVariantFilterViewModel viewModel = (InventoryVariantFilterViewModel) activity.getViewModel();
                            // FilterClearTask runs in the view model's coroutine scope and takes
                            // the view model and the current filter.
                            CoroutineLaunchUtil.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new FilterClearTask(viewModel, filter, null), 3);
                        }
                    }
                    return unit;
                }
            default:
                {
                    // The TextView must be non-null but is otherwise unused, and the save runs
                    // only once currentFilter is set.
                    Intrinsics.checkNotNullParameter((TextView) p1, "it");
                    InventoryMasterVariantFilter filter = activity.currentFilter;
                    if (filter != null) {
                        InventoryVariantFilterViewModel viewModel = (InventoryVariantFilterViewModel) activity.getViewModel();
                        // FilterSaveTask receives the same filter object that tag 0 bound the
                        // field watchers and callbacks to, and runs in the view model's coroutine
                        // scope.
                        CoroutineLaunchUtil.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new FilterSaveTask(viewModel, filter, null), 3);
                    }
                    return unit;
                }
        }
    }

}
