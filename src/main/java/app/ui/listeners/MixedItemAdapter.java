/*
 * Serves ten unrelated RecyclerView lists from one adapter class. Each constructor fixes kind (0
 * to 9) and stores its data in items and owner, and every overridden method switches on kind to
 * count rows, pick a row layout and holder, and fill that holder. What items and owner hold
 * differs by kind, so each branch casts them to its own types. Kinds 4 and 8 bind through the
 * private helpers bindUserGroup and bindFieldItem; only kind 8 has more than one view type, chosen
 * per row in getItemViewType and read back in onCreateViewHolder and bindFieldItem. Most holders
 * keep the adapter so their click handlers reach the same state.
 */
package app.ui.listeners;

import app.adapter.ItemClickHandler;
import app.adapter.RecyclerTouchListener;
import app.callbacks.ViewActionHandler;
import app.device.FieldItem;
import app.databinding.ImageViewerBinding;
import app.databinding.InventoryEditBindingBase4;
import app.databinding.InventoryEditValidationBinding;
import app.databinding.ItemCountBindingBase;
import app.databinding.ItemRowBindingImpl;
import app.databinding.SelectionItemBaseBinding;
import app.databinding.StringFieldsBinding;
import app.databinding.SwitchItemBinding;
import app.databinding.TemplateItemBaseBinding;
import app.databinding.TemplateItemBinding;
import app.databinding.TitleValueIconBinding;
import app.databinding.ValidationItemBinding;
import app.databinding.VariantItemBinding;
import app.dispatch2.ValueRowBinding;
import app.di.TemplateItemViewHolder;
import app.inventory.moveinput.VariantItemTextWatcher;
import app.inventory.moveinput.VariantItemViewHolder;
import app.inventory.search.SearchCondition;
import app.inventory.selection.SelectionClickListener;
import app.inventory.selection.UserGroupSelectionViewModel;
import app.inventory.selection.UserGroupViewHolder;
import app.inventory.show.BindingViewHolder;
import app.galvidor.edit.GalviDorEditViewModel;
import historyedit.HistoryField;
import app.galvidor.edit.GalviDorRowViewHolder;
import app.galvidor.edit.GalviDorViewHolder;
import app.galvidor.edit.ValidationField;
import app.inventory.variantselect2.AdapterViewHolder;
import app.viewmodel.ActivityComponentHolder;
import app.viewmodel.ScreenViewModel;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import app.util.FragmentTransactions;

import app.runnables.BillingStrings;

import androidx.core.content.ContextCompat;

import preferences.AppPreferences;

import app.concurrent.BindingAdapters;

import inventory.search.SearchConditionItemViewHolder;
import inventory.search.SearchConditionListViewModel;

import valueselect.ValueItemViewHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.TemplateItemBaseBinding2;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem;
import com.norvirix.twics.inventorymanager.model.TemplateData;
import com.norvirix.twics.inventorymanager.model.UserGroup;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select.SelectInventoryVariantItemViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectViewModel;
import com.norvirix.twics.inventorymanager.ui.template.TemplateListViewModel;

import java.util.ArrayList;
import java.util.List;
import com.norvirix.twics.inventorymanager.R;

public final class MixedItemAdapter extends Adapter {

    // selects which of the list kinds below this adapter shows
    public final int kind;
    /**
     * Per kind: the row list for 0, 1, 2, 6, 7, 8 and 9; the RecyclerView for 3; the Context for
     * 4, used to load the row icon; the MoveVariantInputViewModel for 5. It is the only non-final
     * field, so it is what can be swapped after construction.
     */
    public Object items;
    /**
     * Per kind: the view model for 0, 1, 2, 4, 6, 7, 8 and 9; the Bitmap list that kind 3 counts
     * and binds; the Context for 5.
     */
    public final Object owner;

    // kind 0
    public MixedItemAdapter(ArrayList arrayList, DisplayItemsViewModel displayItemsViewModel) {
        this.kind = 0;
        this.items = arrayList;
        this.owner = displayItemsViewModel;
    }

    // kind 1
    public MixedItemAdapter(ArrayList arrayList, ScreenViewModel screenViewModel, Context context) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = arrayList;
        this.owner = screenViewModel;
    }

    // kind 2
    public MixedItemAdapter(TemplateListViewModel templateListViewModel) {
        this.kind = 2;
        // Kinds 2, 7, 8 and 9 start with EmptyList, so they report zero rows until items is
        // reassigned.
        this.items = EmptyList.INSTANCE;
        this.owner = templateListViewModel;
    }

    // kind 3
    public MixedItemAdapter(RecyclerView recyclerView, List list) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(list, "images");
        // The images go in owner and the RecyclerView in items, the reverse of most kinds, so
        // getItemCount and onBindViewHolder read owner for this kind.
        this.items = recyclerView;
        this.owner = list;
    }

    // kind 4
    public MixedItemAdapter(Context context, UserGroupSelectionViewModel userGroupSelectionViewModel) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(context, "context");
        // The Context is stored as items because this kind's rows come from the owner's
        // userGroups, while bindUserGroup loads the row drawable from the Context.
        this.items = context;
        this.owner = userGroupSelectionViewModel;
    }

    // kind 5
    public MixedItemAdapter(MoveVariantInputViewModel moveVariantInputViewModel, Context context) {
        this.kind = 5;
        Intrinsics.checkNotNullParameter(context, "context");
        // The view model is items here; both the row count and the row values come from its
        // LiveData fields.
        this.items = moveVariantInputViewModel;
        this.owner = context;
    }

    // kind 6
    public MixedItemAdapter(List list, SelectInventoryVariantItemViewModel selectInventoryVariantItemViewModel) {
        this.kind = 6;
        Intrinsics.checkNotNullParameter(list, "values");
        this.items = list;
        this.owner = selectInventoryVariantItemViewModel;
    }

    // kind 7
    public MixedItemAdapter(InventoryVariantSelectViewModel inventoryVariantSelectViewModel) {
        this.kind = 7;
        this.items = EmptyList.INSTANCE;
        this.owner = inventoryVariantSelectViewModel;
    }

    // kind 8
    public MixedItemAdapter(GalviDorEditViewModel galviDorEditViewModel, Context context) {
        this.kind = 8;
        this.items = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "context");
        this.owner = galviDorEditViewModel;
    }

    // kind 9
    public MixedItemAdapter(SearchConditionListViewModel searchConditionListViewModel, Context context) {
        this.kind = 9;
        this.items = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "context");
        this.owner = searchConditionListViewModel;
    }

    /**
     * Fills a kind-8 row. The holder class must match the view type getItemViewType gave the row
     * (0 for the plain row, 1 for the editable memo row), so this method, getItemViewType and the
     * kind-8 branch of onCreateViewHolder have to change together.
     */
    private final void bindFieldItem(RecyclerView.ViewHolder baseViewHolder, int position) {
        int viewType = baseViewHolder.getItemViewType();
        Object obj = this.items;
        // Any view type other than 0 and 1 throws IllegalStateException, with the type in the
        // message.
        if (viewType != 0) {
            if (viewType != 1) {
                throw new IllegalStateException(FragmentTransactions.concatInt(baseViewHolder.getItemViewType(), "Unknown viewType="));
            }
            GalviDorViewHolder galviDorViewHolder = (GalviDorViewHolder) baseViewHolder;
            // Editable row: the field's label and the whole edit view model are both handed to the
            // binding, each with its own dirty bit (8, then 4).
            ValidationField validationField = (ValidationField) ((List) obj).get(position);
            GalviDorEditViewModel galviDorEditViewModel = (GalviDorEditViewModel) this.owner;
            Intrinsics.checkNotNullParameter(validationField, "field");
            Intrinsics.checkNotNullParameter(galviDorEditViewModel, "viewModel");
            InventoryEditBindingBase4 viewDataBinding = galviDorViewHolder.binding;
            String str = validationField.label;
            InventoryEditValidationBinding inventoryEditValidationBinding = (InventoryEditValidationBinding) viewDataBinding;
            inventoryEditValidationBinding.mInventoryNumber = str;
            // The dirty bit is set while holding the binding's monitor, so it cannot interleave
            // with other code that locks the same binding; the same pattern recurs for every
            // binding field set in this class.
            synchronized (inventoryEditValidationBinding) {
                inventoryEditValidationBinding.mDirtyFlags |= 8L;
            }
            inventoryEditValidationBinding.d(61);
            inventoryEditValidationBinding.p();
            InventoryEditValidationBinding inventoryEditValidationBinding2 = (InventoryEditValidationBinding) galviDorViewHolder.binding;
            inventoryEditValidationBinding2.mViewModel = galviDorEditViewModel;
            synchronized (inventoryEditValidationBinding2) {
                inventoryEditValidationBinding2.mDirtyFlags |= 4L;
            }
            inventoryEditValidationBinding2.d(67);
            inventoryEditValidationBinding2.p();
            return;
        }
        // Plain row (type 0): the field's label becomes the title and its value the subtitle, with
        // dirty bits 2 and 1.
        GalviDorRowViewHolder galviDorRowViewHolder = (GalviDorRowViewHolder) baseViewHolder;
        ValidationField validationField2 = (ValidationField) ((List) obj).get(position);
        Intrinsics.checkNotNullParameter(validationField2, "field");
        StringFieldsBinding binding = galviDorRowViewHolder.binding;
        String str2 = validationField2.label;
        TitleValueIconBinding titleValueIconBinding = (TitleValueIconBinding) binding;
        titleValueIconBinding.titleText = str2;
        synchronized (titleValueIconBinding) {
            titleValueIconBinding.mDirtyFlags |= 2L;
        }
        titleValueIconBinding.d(61);
        titleValueIconBinding.p();
        StringFieldsBinding binding2 = galviDorRowViewHolder.binding;
        String value = validationField2.value;
        TitleValueIconBinding titleValueIconBinding2 = (TitleValueIconBinding) binding2;
        titleValueIconBinding2.subtitleText = value;
        synchronized (titleValueIconBinding2) {
            titleValueIconBinding2.mDirtyFlags |= 1L;
        }
        titleValueIconBinding2.d(63);
        titleValueIconBinding2.p();
    }

    /**
     * Fills a kind-4 row from the owner's userGroups list; if that list was never set, reading it
     * throws the uninitialized-property exception instead of binding nothing.
     */
    private final void bindUserGroup(RecyclerView.ViewHolder baseViewHolder, int position) {
        UserGroupViewHolder userGroupViewHolder = (UserGroupViewHolder) baseViewHolder;
        List list = ((UserGroupSelectionViewModel) this.owner).userGroups;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allUserGroups");
            throw null;
        }
        // A position at or past the end of the list leaves the row untouched, with no exception.
        if (position < list.size()) {
            List list2 = ((UserGroupSelectionViewModel) this.owner).userGroups;
            if (list2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("allUserGroups");
                throw null;
            }
            UserGroup userGroup = (UserGroup) list2.get(position);
            Intrinsics.checkNotNullParameter(userGroup, "userGroup");
            ItemRowBindingImpl itemRowBindingImpl = userGroupViewHolder.binding;
            itemRowBindingImpl.label = userGroup.getName();
            synchronized (itemRowBindingImpl) {
                itemRowBindingImpl.dirtyFlags |= 1L;
            }
            itemRowBindingImpl.d(60);
            itemRowBindingImpl.p();
            ItemRowBindingImpl itemRowBindingImpl2 = userGroupViewHolder.binding;
            // In this kind items holds the Context, so the icon drawable is loaded through it.
            itemRowBindingImpl2.background = ContextCompat.getDrawable((Context) userGroupViewHolder.adapter.items, R.drawable.ic_mixed_item_icon);
            synchronized (itemRowBindingImpl2) {
                itemRowBindingImpl2.dirtyFlags |= 2L;
            }
            itemRowBindingImpl2.d(23);
            itemRowBindingImpl2.p();
            // The icon is VISIBLE (0) when the view model's containsUserGroup holds for this group
            // and GONE (8) otherwise; setting it both ways on every bind keeps a recycled row from
            // showing an earlier group's state.
            userGroupViewHolder.binding.iconView.setVisibility(((UserGroupSelectionViewModel) userGroupViewHolder.adapter.owner).containsUserGroup(userGroup) ? 0 : 8);
            ItemRowBindingImpl itemRowBindingImpl3 = userGroupViewHolder.binding;
            MixedItemAdapter mixedItemAdapter = userGroupViewHolder.adapter;
            // The listener captures this group and this bind-time position, with 0 as its last
            // argument.
            itemRowBindingImpl3.clickListener = new SelectionClickListener(mixedItemAdapter, userGroup, position, 0);
            synchronized (itemRowBindingImpl3) {
                itemRowBindingImpl3.dirtyFlags |= 4L;
            }
            itemRowBindingImpl3.d(38);
            itemRowBindingImpl3.p();
        }
    }

    /** getItemCount under the name R8 gave it (the kind-5 row binding counts rows through it). */
    public final int a() {
        return getItemCount();
    }

    @Override
    public final int getItemCount() {
        // Each branch counts the collection its kind's rows are drawn from.
        switch (this.kind) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ((List) this.items).size();
            case 3:
                // Kind 3 counts the image list held in owner, not items.
                return ((List) this.owner).size();
            case 4: {
                // Throws when userGroups was never set, rather than reporting zero rows.
                List list = ((UserGroupSelectionViewModel) this.owner).userGroups;
                if (list != null) {
                    return list.size();
                }
                Intrinsics.throwUninitializedPropertyAccessException("allUserGroups");
                throw null;
            }
            case 5: {
                // A null LiveData value counts as zero rows, so nothing is bound.
                List list2 = (List) ((MoveVariantInputViewModel) this.items).selectedItems.getValue();
                return list2 != null ? list2.size() : 0;
            }
            case 6:
                return ((List) this.items).size();
            case 7:
                return ((List) this.items).size();
            case 8:
                return ((List) this.items).size();
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only kind 8 uses more than one view type; every other kind gets the superclass value,
        // which is 0.
        switch (this.kind) {
            case 8: {
                ValidationField validationField = (ValidationField) ((List) this.items).get(position);
                int viewType;
                // A required field becomes the editable type 1 and must be named memo. For
                // example, a required memo field gives 1, a required field with any other name
                // throws IllegalArgumentException, and any field that is not required gives 0
                // whatever its name.
                if (validationField.required) {
                    HistoryField historyField = HistoryField.OPERATION_DATETIME;
                    String fieldName = validationField.fieldName;
                    if (!Intrinsics.areEqual(fieldName, "memo")) {
                        throw new IllegalArgumentException(FragmentTransactions.concat("field=", fieldName, " is not support for editable"));
                    }
                    viewType = 1;
                } else {
                    viewType = 0;
                }
                return viewType;
            }
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        // Each branch casts the holder to the class its kind's branch in onCreateViewHolder
        // returned; a mismatch would throw ClassCastException.
        switch (this.kind) {
            case 0: {
                ItemViewHolder itemViewHolder = (ItemViewHolder) baseViewHolder;
                Object obj = ((ArrayList) this.items).get(position);
                // Throws if the list holds null at this position.
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                FieldItem fieldItem = (FieldItem) obj;
                String str = fieldItem.title;
                SwitchItemBinding switchItemBinding = itemViewHolder.binding;
                switchItemBinding.setText(str);
                boolean checked = fieldItem.checked;
                switchItemBinding.setChecked(checked);
                switchItemBinding.setClickListener(new ClickActionListener(0, itemViewHolder.adapter, fieldItem));
                return;
            }
            // Same as kind 0 except for the holder class and the first ClickActionListener
            // argument (1 instead of 0); both kinds bind title, checked state and a listener built
            // from the adapter and the row's FieldItem.
            case 1: {
                ActivityComponentHolder activityComponentHolder = (ActivityComponentHolder) baseViewHolder;
                Object obj2 = ((ArrayList) this.items).get(position);
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                FieldItem fieldItem2 = (FieldItem) obj2;
                String str2 = fieldItem2.title;
                SwitchItemBinding switchItemBinding2 = activityComponentHolder.binding;
                switchItemBinding2.setText(str2);
                boolean checked2 = fieldItem2.checked;
                switchItemBinding2.setChecked(checked2);
                switchItemBinding2.setClickListener(new ClickActionListener(1, activityComponentHolder.adapter, fieldItem2));
                return;
            }
            case 2: {
                TemplateItemViewHolder templateItemViewHolder = (TemplateItemViewHolder) baseViewHolder;
                TemplateData templateData = (TemplateData) ((List) this.items).get(position);
                Intrinsics.checkNotNullParameter(templateData, "data");
                TemplateItemBinding templateItemBinding = (TemplateItemBinding) templateItemViewHolder.binding;
                templateItemBinding.template = templateData;
                synchronized (templateItemBinding) {
                    templateItemBinding.dirtyFlags |= 1L;
                }
                templateItemBinding.d(9);
                templateItemBinding.p();
                // The header shows the template id as decimal text, set straight on the view next
                // to the data-bound template.
                templateItemViewHolder.binding.headerText.setText(String.valueOf(templateData.getId()));
                // The click handler goes on the binding's e view and captures this row's
                // TemplateData, with 2 as its first argument.
                AppPreferences.setOnClick(templateItemViewHolder.binding.e, (View.OnClickListener) new ViewActionHandler(2, templateItemViewHolder.adapter, templateData));
                return;
            }
            case 3: {
                BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
                Bitmap bitmap = (Bitmap) ((List) this.owner).get(position);
                Intrinsics.checkNotNullParameter(bitmap, "image");
                ImageViewerBinding binding = bindingViewHolder.binding;
                binding.imageView.setImageBitmap(bitmap);
                // A new touch listener is built on every bind from the adapter and this holder,
                // with argument 1, and replaces the image view's previous one.
                RecyclerTouchListener recyclerTouchListener = new RecyclerTouchListener(bindingViewHolder.adapter, bindingViewHolder, 1);
                binding.imageView.setOnTouchListener(recyclerTouchListener);
                return;
            }
            case 4:
                bindUserGroup(baseViewHolder, position);
                return;
            case 5: {
                VariantItemViewHolder variantItemViewHolder = (VariantItemViewHolder) baseViewHolder;
                MixedItemAdapter mixedItemAdapter = variantItemViewHolder.adapter;
                // k_2.d fails when the live list is null, though a() gives 0 then, so there is
                // normally no row to bind.
                // The row edits the destination's value of the item (originalItems, as typed or
                // picked), not the source's.
                Object value = ((MoveVariantInputViewModel) mixedItemAdapter.items).originalItems.getValue();
                Intrinsics.checkNotNull(value);
                InventoryVariantItem inventoryVariantItem = (InventoryVariantItem) ((List) value).get(position);
                VariantItemBinding variantItemBinding = variantItemViewHolder.binding;
                TextView textView = (TextView) variantItemBinding.labelText;
                // The label comes from the view model's setting for this item's id, not from the
                // item itself.
                long id = inventoryVariantItem.getId();
                MoveVariantInputViewModel moveVariantInputViewModel = (MoveVariantInputViewModel) mixedItemAdapter.items;
                textView.setText(moveVariantInputViewModel.getSettingLabel(id));
                Editable newEditable = Editable.Factory.getInstance().newEditable(inventoryVariantItem.getValue());
                EditText editText = (EditText) variantItemBinding.valueEdit;
                // setText would otherwise fire the watcher left from the row's previous bind and
                // write this row's text into the position that watcher was made for.
                editText.removeTextChangedListener(variantItemViewHolder.textWatcher);
                editText.setText(newEditable);
                InventoryMasterVariantSettingItem.ItemType itemType = moveVariantInputViewModel.getSettingItemType(inventoryVariantItem.getId());
                int inputType;
                // The input type follows the setting's item type: NUMBER gives 2, DATE gives 4 and
                // anything else gives 1, the InputType class constants for number, datetime and
                // text.
                switch (itemType) {
                    case NUMBER:
                        inputType = 2;
                        break;
                    case DATE:
                        inputType = 4;
                        break;
                    default:
                        inputType = 1;
                        break;
                }
                editText.setInputType(inputType);
                // Date rows take no focus, so no typing happens in them, and a click instead runs
                // a ViewActionHandler (first argument 15) holding this holder and item. Other rows
                // get focus back and lose the click listener, which a recycled date row would
                // otherwise keep.
                if (moveVariantInputViewModel.getSettingItemType(inventoryVariantItem.getId()) == InventoryMasterVariantSettingItem.ItemType.DATE) {
                    editText.setFocusable(false);
                    AppPreferences.setOnClick(editText, (View.OnClickListener) new ViewActionHandler(15, variantItemViewHolder, inventoryVariantItem));
                } else {
                    editText.setFocusable(true);
                    editText.setOnClickListener(null);
                }
                View view = (View) variantItemBinding.dividerTop;
                Intrinsics.checkNotNullExpressionValue(view, "dividerTop");
                // Divider rules, for 3 rows: dividerTop shows only at position 0, divider shows at
                // positions 0, 1 and 2, and dividerBot shows only at 2. With a single row,
                // position 0 is both first and last, so divider is hidden while dividerTop and
                // dividerBot both show.
                view.setVisibility(position == 0 ? 0 : 8);
                View view2 = (View) variantItemBinding.divider;
                Intrinsics.checkNotNullExpressionValue(view2, "divider");
                view2.setVisibility((position != 0 || mixedItemAdapter.a() - 1 != position) ? 0 : 8);
                View view3 = (View) variantItemBinding.dividerBot;
                Intrinsics.checkNotNullExpressionValue(view3, "dividerBot");
                view3.setVisibility(mixedItemAdapter.a() - 1 != position ? 8 : 0);
                // A recycled EditText's watcher of its last bind is taken off before setText above,
                // so the row's box updates only the position it now shows.
                editText.addTextChangedListener(variantItemViewHolder.textWatcher = new VariantItemTextWatcher(mixedItemAdapter, position));
                // The delete button's handler captures the bind-time position, with 2 as its last
                // argument.
                ItemClickHandler itemClickHandler = new ItemClickHandler(position, mixedItemAdapter, 2);
                ImageView imageView2 = (ImageView) variantItemBinding.deleteButton;
                AppPreferences.setOnClick(imageView2, itemClickHandler);
                return;
            }
            case 6: {
                ValueItemViewHolder valueItemViewHolder = (ValueItemViewHolder) baseViewHolder;
                ValueRowBinding rowBinding = valueItemViewHolder.binding;
                ((ConstraintLayout) rowBinding.container).setBackgroundColor(((ConstraintLayout) rowBinding.root).getContext().getColor(android.R.color.transparent));
                MixedItemAdapter mixedItemAdapter2 = valueItemViewHolder.adapter;
                ((TextView) rowBinding.valueText).setText((CharSequence) ((List) mixedItemAdapter2.items).get(position));
                // A click anywhere on the container goes to an ItemClickHandler with this position
                // and 3 as its last argument.
                ItemClickHandler itemClickHandler2 = new ItemClickHandler(position, mixedItemAdapter2, 3);
                AppPreferences.setOnClick((ConstraintLayout) rowBinding.container, itemClickHandler2);
                View view4 = (View) rowBinding.dividerTop;
                Intrinsics.checkNotNullExpressionValue(view4, "dividerTop");
                // Same divider rules as kind 5, computed from the size of the values list instead
                // of a().
                view4.setVisibility(position == 0 ? 0 : 8);
                View view5 = (View) rowBinding.divider;
                Intrinsics.checkNotNullExpressionValue(view5, "divider");
                view5.setVisibility((position != 0 || ((List) mixedItemAdapter2.items).size() - 1 != position) ? 0 : 8);
                View view6 = (View) rowBinding.dividerBot;
                Intrinsics.checkNotNullExpressionValue(view6, "dividerBot");
                view6.setVisibility(((List) mixedItemAdapter2.items).size() - 1 != position ? 8 : 0);
                return;
            }
            case 7: {
                AdapterViewHolder adapterViewHolder = (AdapterViewHolder) baseViewHolder;
                // Rows are plain strings, and the click listener (first argument 3) receives the
                // string itself, not the position.
                String str3 = (String) ((List) this.items).get(position);
                Intrinsics.checkNotNullParameter(str3, "data");
                ItemCountBindingBase itemCountBinding = adapterViewHolder.binding;
                itemCountBinding.textView.setText(str3);
                View root = itemCountBinding.e;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                BindingAdapters.setOnClick(root, new ClickActionListener(3, adapterViewHolder.adapter, str3));
                return;
            }
            case 8:
                bindFieldItem(baseViewHolder, position);
                return;
            default: {
                SearchConditionItemViewHolder searchConditionItemViewHolder = (SearchConditionItemViewHolder) baseViewHolder;
                // Kind 9: the SearchCondition and the view model are both handed to the binding,
                // with dirty bits 2 and then 1.
                SearchCondition searchCondition = (SearchCondition) ((List) this.items).get(position);
                SearchConditionListViewModel searchConditionListViewModel = (SearchConditionListViewModel) this.owner;
                Intrinsics.checkNotNullParameter(searchCondition, "data");
                Intrinsics.checkNotNullParameter(searchConditionListViewModel, "viewModel");
                ValidationItemBinding validationItemBinding = (ValidationItemBinding) searchConditionItemViewHolder.binding;
                validationItemBinding.listenerHolder = searchCondition;
                synchronized (validationItemBinding) {
                    validationItemBinding.mDirtyFlags |= 2L;
                }
                validationItemBinding.d(9);
                validationItemBinding.p();
                ValidationItemBinding validationItemBinding2 = (ValidationItemBinding) searchConditionItemViewHolder.binding;
                validationItemBinding2.item = searchConditionListViewModel;
                synchronized (validationItemBinding2) {
                    validationItemBinding2.mDirtyFlags |= 1L;
                }
                validationItemBinding2.d(67);
                validationItemBinding2.p();
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every branch inflates with attachToRoot false, because RecyclerView attaches the row
        // view itself.
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 inflate the same layout and differ only in the holder class they
                // return.
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
                int initFlag = SwitchItemBinding.INIT_FLAG;
                SwitchItemBinding switchItemBinding = (SwitchItemBinding) DataBindingUtil.inflate(layoutInflaterFrom, R.layout.inventory_setting_display_items_on_show_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(switchItemBinding, "inflate(...)");
                return new ItemViewHolder(this, switchItemBinding);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater layoutInflaterFrom2 = LayoutInflater.from(viewGroup.getContext());
                int initFlag = SwitchItemBinding.INIT_FLAG;
                SwitchItemBinding switchItemBinding2 = (SwitchItemBinding) DataBindingUtil.inflate(layoutInflaterFrom2, R.layout.inventory_setting_display_items_on_show_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(switchItemBinding2, "inflate(...)");
                return new ActivityComponentHolder(this, switchItemBinding2);
            }
            case 2: {
                LayoutInflater layoutInflater = BillingStrings.inflaterFrom(viewGroup, "parent");
                int initFlag = TemplateItemBaseBinding.INIT_FLAG;
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                TemplateItemBaseBinding2 templateItemBaseBinding = (TemplateItemBaseBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.template_list_item, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(templateItemBaseBinding, "inflate(...)");
                return new TemplateItemViewHolder(this, templateItemBaseBinding);
            }
            case 3: {
                LayoutInflater layoutInflater2 = BillingStrings.inflaterFrom(viewGroup, "parent");
                int initFlag = ImageViewerBinding.INIT_FLAG;
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                ImageViewerBinding imageViewerBinding = (ImageViewerBinding) ViewDataBinding.inflateInternal(layoutInflater2, R.layout.inventory_show_file_view_image_item, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(imageViewerBinding, "inflate(...)");
                return new BindingViewHolder(this, imageViewerBinding);
            }
            case 4: {
                LayoutInflater layoutInflater3 = BillingStrings.inflaterFrom(viewGroup, "parent");
                int initFlag = ItemRowBindingImpl.INIT_FLAG;
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                ItemRowBindingImpl itemRowBindingImpl = (ItemRowBindingImpl) ViewDataBinding.inflateInternal(layoutInflater3, R.layout.layout_title_and_icon, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(itemRowBindingImpl, "inflate(...)");
                return new UserGroupViewHolder(this, itemRowBindingImpl);
            }
            case 5: {
                // The children are looked up one at a time, and missingId is kept pointing at the
                // child being sought, so the NullPointerException names the first required child
                // that is absent; the holder is built only when all six are found.
                View viewInflate = BillingStrings.inflaterFrom(viewGroup, "parent").inflate(2131493295, viewGroup, false);
                int missingId = 2131296454;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.image_view_5);
                if (imageView != null) {
                    missingId = 2131296568;
                    EditText editText = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.name_input_2);
                    if (editText != null) {
                        View divider = ViewBindings.findChildViewById(viewInflate, R.id.separator_view);
                        if (divider != null) {
                            View dividerBot = ViewBindings.findChildViewById(viewInflate, R.id.divider_bot);
                            if (dividerBot != null) {
                                View dividerTop = ViewBindings.findChildViewById(viewInflate, R.id.divider_top);
                                if (dividerTop != null) {
                                    missingId = 2131297794;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.text_view_43);
                                    if (textView != null) {
                                        return new VariantItemViewHolder(this, new VariantItemBinding((ConstraintLayout) viewInflate, imageView, editText, divider, dividerBot, dividerTop, textView));
                                    }
                                } else {
                                    missingId = 2131296717;
                                }
                            } else {
                                missingId = 2131296714;
                            }
                        } else {
                            missingId = 2131296708;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
            }
            case 6: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Same lookup pattern as kind 5, with four children; the root ConstraintLayout is
                // passed twice, as both root and container, so binding styles and clicks the whole
                // row.
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493293, viewGroup, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                int missingId = 2131296708;
                View divider = ViewBindings.findChildViewById(viewInflate, R.id.separator_view);
                if (divider != null) {
                    missingId = 2131296714;
                    View dividerBot = ViewBindings.findChildViewById(viewInflate, R.id.divider_bot);
                    if (dividerBot != null) {
                        missingId = 2131296717;
                        View dividerTop = ViewBindings.findChildViewById(viewInflate, R.id.divider_top);
                        if (dividerTop != null) {
                            missingId = 2131297846;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.text_view2_6);
                            if (textView2 != null) {
                                return new ValueItemViewHolder(this, new ValueRowBinding(constraintLayout, constraintLayout, divider, dividerBot, dividerTop, textView2));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
            }
            case 7: {
                LayoutInflater layoutInflater4 = BillingStrings.inflaterFrom(viewGroup, "parent");
                int initFlag = ItemCountBindingBase.INIT_FLAG;
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                ItemCountBindingBase itemCountBindingBase = (ItemCountBindingBase) ViewDataBinding.inflateInternal(layoutInflater4, R.layout.inventory_variant_select_item, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(itemCountBindingBase, "inflate(...)");
                return new AdapterViewHolder(this, itemCountBindingBase);
            }
            case 8: {
                LayoutInflater layoutInflater5 = BillingStrings.inflaterFrom(viewGroup, "parent");
                RecyclerView.ViewHolder viewHolder;
                // viewType comes from getItemViewType: 0 builds the plain string row, 1 the
                // editable memo row, and any other value throws.
                if (viewType == 0) {
                    int initFlag = StringFieldsBinding.INIT_FLAG;
                    StringFieldsBinding stringFieldsBinding = (StringFieldsBinding) DataBindingUtil.inflate(layoutInflater5, R.layout.inventory_history_edit_string_item, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(stringFieldsBinding, "inflate(...)");
                    viewHolder = new GalviDorRowViewHolder(stringFieldsBinding);
                } else {
                    if (viewType != 1) {
                        throw new IllegalStateException(FragmentTransactions.concatInt(viewType, "Unknown viewType="));
                    }
                    int initFlag = InventoryEditBindingBase4.INIT_FLAG;
                    InventoryEditBindingBase4 inventoryEditBinding = (InventoryEditBindingBase4) DataBindingUtil.inflate(layoutInflater5, R.layout.inventory_history_edit_editable_memo_item, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(inventoryEditBinding, "inflate(...)");
                    viewHolder = new GalviDorViewHolder(inventoryEditBinding);
                }
                return viewHolder;
            }
            default: {
                LayoutInflater layoutInflater6 = BillingStrings.inflaterFrom(viewGroup, "parent");
                int initFlag = SelectionItemBaseBinding.INIT_FLAG;
                SelectionItemBaseBinding selectionItemBaseBinding = (SelectionItemBaseBinding) DataBindingUtil.inflate(layoutInflater6, R.layout.inventory_search_condition_list_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(selectionItemBaseBinding, "inflate(...)");
                // Like kind 8's holders, this one gets no adapter; binding fills it from items and
                // owner directly.
                return new SearchConditionItemViewHolder(selectionItemBaseBinding);
            }
        }
    }
}
