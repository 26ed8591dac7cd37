/*
 * Turns a list of SearchCondition rows into editor rows in a RecyclerView: getItemViewType picks a
 * numeric view type from each condition's column, onCreateViewHolder inflates the matching layout
 * and holder for that type, and onBindViewHolder hands the row's condition and the adapter's one
 * view model to the holder. Every holder gets that same InventorySearchConditionEditViewModel, and
 * the text editors write into its inputText. The rows come from items, which onCreateViewHolder
 * refreshes from the view model's data list, while attributesByTitle, built once in the
 * constructor, lets optional-attribute rows choose between a free-text and a selectable editor. A
 * type added to getItemViewType needs a case in both switches, or creating and binding the row
 * throw IllegalStateException.
 */
package searchcondition;

import java.util.Collections;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ActivityBinding;

import app.databinding.InventorySearchConditionEditBinding;
import app.databinding.InventorySearchConditionEditBinding2;
import app.databinding.InventorySearchConditionEditBinding3;
import app.databinding.SearchConditionEditBaseBinding;
import app.databinding.SearchConditionEditBindingImpl2;
import app.databinding.SearchConditionEditItemBinding;

import app.device.AppUtils;

import app.inventory.search.AttributeCondition;
import app.inventory.search.SearchCondition;

import app.listeners.IndexedKeys;

import app.concurrent.ThreadLocalValues;

import app.task.EditTextConditionBinding;

import app.util.FragmentTransactions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.model.StocktakeItem;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;
import com.norvirix.twics.inventorymanager.R;

public final class SearchConditionEditAdapter extends RecyclerView.Adapter {
    /**
     * Maps each visible inventory attribute's title to that attribute; getItemViewType looks
     * optional-attribute rows up here. It is filled once in the constructor, so attributes added
     * or changed later are not reflected.
     */
    public final HashMap attributesByTitle;
    /**
     * Conditions shown as rows, one per position. It starts as an empty list, so getItemCount is 0
     * until it is replaced; within this class only onCreateViewHolder replaces it, taking the view
     * model's data list.
     */
    public List items;
    public final InventorySearchConditionEditViewModel viewModel;

    /**
     * context is used only to load the attribute list; the view model is stored as given and
     * shared by every holder this adapter binds.
     */
    public SearchConditionEditAdapter(InventorySearchConditionEditViewModel inventorySearchConditionEditViewModel, Context context) {
        List data = Collections.emptyList();
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = data;
        this.viewModel = inventorySearchConditionEditViewModel;
        this.attributesByTitle = new HashMap();
        // Hidden attributes are left out, so a condition naming a hidden attribute finds no entry
        // and gets the free-text editor type.
        Iterable allExceptHidden = InventoryAttribute.getAllExceptHidden(context);
        Intrinsics.checkNotNullExpressionValue(allExceptHidden, "getAllExceptHidden(...)");
        Iterator it = ((Iterable) allExceptHidden).iterator();
        while (it.hasNext()) {
            InventoryAttribute inventoryAttribute = (InventoryAttribute) it.next();
            String title = inventoryAttribute.getTitle();
            Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
            // Titles are the keys; if two attributes share a title, the later one in iteration
            // order overwrites the earlier.
            this.attributesByTitle.put(title, inventoryAttribute);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Derives the view type of the condition at position i, mostly by exact column-name match; the
     * numbers must match the cases in onCreateViewHolder and onBindViewHolder. Types 1 and 9 are
     * never returned here.
     */
    @Override
    public final int getItemViewType(int i) {
        int i2;
        SearchCondition data = (SearchCondition) this.items.get(i);
        // Every view type lookup is also reported as an analytics event
        Bundle bundle = new Bundle();
        // Only the column name goes into the event bundle.
        bundle.putString("columnName", data.column);
        InventoryManagerApplication.instance.getClass();
        ThreadLocalValues iThreadLocalValues = AppUtils.decimalFormat;
        InventoryManagerApplication.instance.getFirebaseAnalytics().logEvent("詳細検索", bundle);
        // areEqual accepts null, so a null column matches none of the names below and reaches the
        // FallbackCondition check.
        String column = data.column;
        if (Intrinsics.areEqual(column, "title")) {
            i2 = 0;
        } else if (Intrinsics.areEqual(column, "quantity")) {
            i2 = 2;
        } else if (Intrinsics.areEqual(column, "category")) {
            i2 = 3;
        } else if (Intrinsics.areEqual(column, "place")) {
            i2 = 4;
        } else if (Intrinsics.areEqual(column, "state")) {
            i2 = 5;
        } else if (Intrinsics.areEqual(column, "order_point_quantity")) {
            i2 = 6;
        } else if (Intrinsics.areEqual(column, "etc")) {
            i2 = 7;
        } else if (Intrinsics.areEqual(column, "code")) {
            i2 = 8;
        } else if (Intrinsics.areEqual(column, StocktakeItem.DatabaseColumn.BEFORE_QUANTITY.getValue())) {
            i2 = 13;
        } else if (Intrinsics.areEqual(column, StocktakeItem.DatabaseColumn.AFTER_QUANTITY.getValue())) {
            i2 = 14;
        } else if (Intrinsics.areEqual(column, StocktakeItem.DatabaseColumn.NOTES.getValue())) {
            i2 = 15;
        } else if (Intrinsics.areEqual(column, StocktakeItem.DatabaseColumn.STOCKTAKE_DIFFERENCE.getValue())) {
            i2 = 16;
        } else if (Intrinsics.areEqual(column, "optional_attributes")) {
            // Only an AttributeCondition carries an attribute title; any other condition with this
            // column is looked up with the empty string as its title.
            String title = data instanceof AttributeCondition ? ((AttributeCondition) data).title : "";
            InventoryAttribute attribute = (InventoryAttribute) this.attributesByTitle.get(title);
            // Example: a row for an attribute titled Size whose InventoryAttribute type is
            // Selectable gets 11 and a SelectableAttributeViewHolder; any other type, or a title
            // missing from attributesByTitle so attribute is null, gets 10 and an
            // EditTextConditionViewHolder.
            int i3 = (attribute != null ? attribute.getType() : null) == InventoryAttribute.InventoryAttributeType.Selectable ? 11 : 10;
            i2 = i3;
        } else if (Intrinsics.areEqual(column, "checked_at")) {
            i2 = 12;
        } else if (data instanceof FallbackCondition) {
            i2 = 99;
        } else {
            // Any other condition with an unmatched column throws IllegalStateException, which
            // propagates out of the RecyclerView call asking for the type.
            throw new IllegalStateException(IndexedKeys.concat("Unknown columnName=", column));
        }
        return i2;
    }

    /**
     * Dispatches on the type stored in the holder instead of calling getItemViewType again, so
     * binding logs no further analytics event. Each case binds the condition at position i
     * together with the adapter's single view model.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                // If the holder's class does not match its type, the case returns without binding
                // anything; every case below follows this rule.
                if (baseViewHolder instanceof EditTextConditionViewHolder) {
                    ((EditTextConditionViewHolder) baseViewHolder).bind((SearchCondition) this.items.get(i), this.viewModel);
                    return;
                }
                return;
            // Types 1 and 9, and any number not listed, throw IllegalStateException with the type
            // in the message.
            case 1:
            case 9:
            default:
                throw new IllegalStateException(FragmentTransactions.concat(baseViewHolder.getItemViewType(), "Unknown viewType="));
            case 2:
                if (baseViewHolder instanceof TextInputConditionViewHolder) {
                    ((TextInputConditionViewHolder) baseViewHolder).bind((SearchCondition) this.items.get(i), this.viewModel);
                    return;
                }
                return;
            case 3:
                if (baseViewHolder instanceof CategoryConditionViewHolder) {
                    ((CategoryConditionViewHolder) baseViewHolder).bind((SearchCondition) this.items.get(i), this.viewModel);
                    return;
                }
                return;
            case 4:
                if (baseViewHolder instanceof PlaceViewHolder) {
                    ((PlaceViewHolder) baseViewHolder).bind((SearchCondition) this.items.get(i), this.viewModel);
                    return;
                }
                return;
            case 5:
                if (baseViewHolder instanceof EditTextConditionViewHolder) {
                    ((EditTextConditionViewHolder) baseViewHolder).bind((SearchCondition) this.items.get(i), this.viewModel);
                    return;
                }
                return;
            // Order-point, selectable, checked-at and fallback holders have no bind method, so
            // their binding is done here: set the view model field, raise a dirty flag under the
            // binding's monitor, then call d(67) and p() on the binding.
            case 6:
                if (baseViewHolder instanceof OrderPointViewHolder) {
                    OrderPointViewHolder orderPointViewHolder = (OrderPointViewHolder) baseViewHolder;
                    // The condition is fetched and null-checked, but only the view model reaches
                    // the binding.
                    SearchCondition data = (SearchCondition) this.items.get(i);
                    InventorySearchConditionEditViewModel viewModel = this.viewModel;
                    Intrinsics.checkNotNullParameter(data, "data");
                    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                    orderPointViewHolder.binding.getClass();
                    SearchConditionEditItemBinding searchConditionEditItemBinding = orderPointViewHolder.binding;
                    searchConditionEditItemBinding.viewModel = viewModel;
                    synchronized (searchConditionEditItemBinding) {
                        searchConditionEditItemBinding.dirtyFlags |= 2;
                    }
                    searchConditionEditItemBinding.d(67);
                    searchConditionEditItemBinding.p();
                    return;
                }
                return;
            case 7:
                if (baseViewHolder instanceof EditTextConditionViewHolder) {
                    ((EditTextConditionViewHolder) baseViewHolder).bind((SearchCondition) this.items.get(i), this.viewModel);
                    return;
                }
                return;
            case 8:
                if (baseViewHolder instanceof EditTextConditionViewHolder) {
                    ((EditTextConditionViewHolder) baseViewHolder).bind((SearchCondition) this.items.get(i), this.viewModel);
                    return;
                }
                return;
            case 10:
                if (baseViewHolder instanceof EditTextConditionViewHolder) {
                    ((EditTextConditionViewHolder) baseViewHolder).bind((SearchCondition) this.items.get(i), this.viewModel);
                    return;
                }
                return;
            case 11:
                // Type 11 comes only from an optional-attribute row whose attribute type is
                // Selectable.
                if (baseViewHolder instanceof SelectableAttributeViewHolder) {
                    SelectableAttributeViewHolder selectableAttributeViewHolder = (SelectableAttributeViewHolder) baseViewHolder;
                    SearchCondition data2 = (SearchCondition) this.items.get(i);
                    InventorySearchConditionEditViewModel viewModel2 = this.viewModel;
                    Intrinsics.checkNotNullParameter(data2, "data");
                    Intrinsics.checkNotNullParameter(viewModel2, "viewModel");
                    selectableAttributeViewHolder.binding.getClass();
                    InventorySearchConditionEditBinding3 inventorySearchConditionEditBinding3 = selectableAttributeViewHolder.binding;
                    inventorySearchConditionEditBinding3.viewModel = viewModel2;
                    synchronized (inventorySearchConditionEditBinding3) {
                        inventorySearchConditionEditBinding3.dirtyFlags |= 2;
                    }
                    inventorySearchConditionEditBinding3.d(67);
                    inventorySearchConditionEditBinding3.p();
                    return;
                }
                return;
            case 12:
                if (baseViewHolder instanceof CheckedAtViewHolder) {
                    CheckedAtViewHolder checkedAtViewHolder = (CheckedAtViewHolder) baseViewHolder;
                    SearchCondition data3 = (SearchCondition) this.items.get(i);
                    InventorySearchConditionEditViewModel viewModel3 = this.viewModel;
                    Intrinsics.checkNotNullParameter(data3, "data");
                    Intrinsics.checkNotNullParameter(viewModel3, "viewModel");
                    checkedAtViewHolder.binding.getClass();
                    InventorySearchConditionEditBinding2 inventorySearchConditionEditBinding2 = checkedAtViewHolder.binding;
                    inventorySearchConditionEditBinding2.viewModel = viewModel3;
                    synchronized (inventorySearchConditionEditBinding2) {
                        // The checked-at binding gets bit 8 of mDirtyFlags here, where the other
                        // bindings in this method get bit 2.
                        inventorySearchConditionEditBinding2.mDirtyFlags |= 8;
                    }
                    inventorySearchConditionEditBinding2.d(67);
                    inventorySearchConditionEditBinding2.p();
                    return;
                }
                return;
            case 13:
                if (baseViewHolder instanceof TextInputConditionViewHolder) {
                    ((TextInputConditionViewHolder) baseViewHolder).bind((SearchCondition) this.items.get(i), this.viewModel);
                    return;
                }
                return;
            case 14:
                if (baseViewHolder instanceof TextInputConditionViewHolder) {
                    ((TextInputConditionViewHolder) baseViewHolder).bind((SearchCondition) this.items.get(i), this.viewModel);
                    return;
                }
                return;
            case 15:
                if (baseViewHolder instanceof EditTextConditionViewHolder) {
                    ((EditTextConditionViewHolder) baseViewHolder).bind((SearchCondition) this.items.get(i), this.viewModel);
                    return;
                }
                return;
            case 16:
                if (baseViewHolder instanceof TextInputConditionViewHolder) {
                    ((TextInputConditionViewHolder) baseViewHolder).bind((SearchCondition) this.items.get(i), this.viewModel);
                    return;
                }
                return;
            // Type 99 is reached only through the FallbackCondition check, for conditions whose
            // column matched none of the names.
            case 99:
                if (baseViewHolder instanceof FallbackViewHolder) {
                    FallbackViewHolder fallbackViewHolder = (FallbackViewHolder) baseViewHolder;
                    SearchCondition data4 = (SearchCondition) this.items.get(i);
                    InventorySearchConditionEditViewModel viewModel4 = this.viewModel;
                    Intrinsics.checkNotNullParameter(data4, "data");
                    Intrinsics.checkNotNullParameter(viewModel4, "viewModel");
                    fallbackViewHolder.binding.getClass();
                    SearchConditionEditBindingImpl2 searchConditionEditBindingImpl2 = fallbackViewHolder.binding;
                    searchConditionEditBindingImpl2.viewModel = viewModel4;
                    synchronized (searchConditionEditBindingImpl2) {
                        searchConditionEditBindingImpl2.dirtyFlags |= 2;
                    }
                    searchConditionEditBindingImpl2.d(67);
                    searchConditionEditBindingImpl2.p();
                    return;
                }
                return;
        }
    }

    /**
     * Builds the holder for a view type. Before inflating, it copies the view model's data list
     * into items; checkNotNull throws if that list has no value yet, so the view model's data must
     * be set before the first holder is created.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Object d = this.viewModel.getDataList().getValue();
        Intrinsics.checkNotNull(d);
        this.items = (List) d;
        // Every layout is inflated with the parent's context, and the DataBindingUtil cases pass
        // attachToParent false, since RecyclerView attaches item views itself.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (i) {
            // Types 0, 5, 7, 8, 10 and 15 all use EditTextConditionViewHolder, and 2, 13, 14 and
            // 16 use TextInputConditionViewHolder, which adds an operator selector; each remaining
            // type has a layout of its own.
            case 0:
                return new EditTextConditionViewHolder(EditTextConditionBinding.inflate(inflater, viewGroup));
            case 1:
            case 9:
            default:
                throw new IllegalStateException(FragmentTransactions.concat(i, "Unknown viewType="));
            case 2:
                return new TextInputConditionViewHolder(ActivityBinding.inflate(inflater, viewGroup));
            case 3:
                int i2 = InventorySearchConditionEditBinding.INVALID_INDEX;
                InventorySearchConditionEditBinding inventorySearchConditionEditBinding = (InventorySearchConditionEditBinding) DataBindingUtil.inflate(inflater, R.layout.inventory_search_condition_edit_category_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inventorySearchConditionEditBinding, "inflate(...)");
                return new CategoryConditionViewHolder(inventorySearchConditionEditBinding);
            case 4:
                int i3 = SearchConditionEditBaseBinding.INVALID_INDEX;
                SearchConditionEditBaseBinding searchConditionEditBaseBinding = (SearchConditionEditBaseBinding) DataBindingUtil.inflate(inflater, R.layout.inventory_search_condition_edit_place_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(searchConditionEditBaseBinding, "inflate(...)");
                return new PlaceViewHolder(searchConditionEditBaseBinding);
            case 5:
                return new EditTextConditionViewHolder(EditTextConditionBinding.inflate(inflater, viewGroup));
            case 6:
                int i4 = SearchConditionEditItemBinding.INVALID_INDEX;
                SearchConditionEditItemBinding searchConditionEditItemBinding = (SearchConditionEditItemBinding) DataBindingUtil.inflate(inflater, R.layout.inventory_search_condition_edit_order_point_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(searchConditionEditItemBinding, "inflate(...)");
                return new OrderPointViewHolder(searchConditionEditItemBinding);
            case 7:
                return new EditTextConditionViewHolder(EditTextConditionBinding.inflate(inflater, viewGroup));
            case 8:
                return new EditTextConditionViewHolder(EditTextConditionBinding.inflate(inflater, viewGroup));
            case 10:
                return new EditTextConditionViewHolder(EditTextConditionBinding.inflate(inflater, viewGroup));
            case 11:
                int i5 = InventorySearchConditionEditBinding3.viewModelId;
                InventorySearchConditionEditBinding3 inventorySearchConditionEditBinding3 = (InventorySearchConditionEditBinding3) DataBindingUtil.inflate(inflater, R.layout.inventory_search_condition_edit_optional_attribute_selectable_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inventorySearchConditionEditBinding3, "inflate(...)");
                return new SelectableAttributeViewHolder(inventorySearchConditionEditBinding3);
            case 12:
                int i6 = InventorySearchConditionEditBinding2.sDefaultFlag;
                InventorySearchConditionEditBinding2 inventorySearchConditionEditBinding2 = (InventorySearchConditionEditBinding2) DataBindingUtil.inflate(inflater, R.layout.inventory_search_condition_edit_checked_at_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inventorySearchConditionEditBinding2, "inflate(...)");
                return new CheckedAtViewHolder(inventorySearchConditionEditBinding2);
            case 13:
                return new TextInputConditionViewHolder(ActivityBinding.inflate(inflater, viewGroup));
            case 14:
                return new TextInputConditionViewHolder(ActivityBinding.inflate(inflater, viewGroup));
            case 15:
                return new EditTextConditionViewHolder(EditTextConditionBinding.inflate(inflater, viewGroup));
            case 16:
                return new TextInputConditionViewHolder(ActivityBinding.inflate(inflater, viewGroup));
            case 99:
                int i7 = SearchConditionEditBindingImpl2.INVALID_INDEX;
                // Type 99 rows use the select-column layout.
                SearchConditionEditBindingImpl2 searchConditionEditBindingImpl2 = (SearchConditionEditBindingImpl2) DataBindingUtil.inflate(inflater, R.layout.inventory_search_condition_edit_select_column_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(searchConditionEditBindingImpl2, "inflate(...)");
                return new FallbackViewHolder(searchConditionEditBindingImpl2);
        }
    }
}
