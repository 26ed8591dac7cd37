/*
 * Drives a RecyclerView form for editing one stock item, where each entry in fieldKeys becomes one
 * row. getItemViewType maps each key to a view type, onCreateViewHolder inflates the layout and
 * holder for that type, and onBindViewHolder hands the shared InventoryEditViewModel to the
 * holder. Fixed keys such as "title" or "quantity" get their own types. Keys starting with "_"
 * name optional attributes, and their type comes from the InventoryAttribute found in
 * attributesByTitle, which the constructor fills. The static helpers switch a text input between
 * required-error and normal styling and show or hide a required label.
 */
package app.inventory.edit;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import app.databinding.AbstractInventoryEditBinding;
import app.databinding.InventoryEditBinding12;

import app.databinding.InventoryEditBinding13;
import app.databinding.InventoryEditBinding16;
import app.databinding.InventoryEditBinding18;
import app.databinding.InventoryEditBinding2;
import app.databinding.InventoryEditBinding20;
import app.databinding.InventoryEditBinding21;
import app.databinding.InventoryEditBinding4;
import app.databinding.InventoryEditBinding9;
import app.databinding.InventoryEditBindingBase;
import app.databinding.InventoryEditBindingBase2;
import app.databinding.InventoryEditBindingBase3;
import app.databinding.InventoryEditBindingBase5;
import app.databinding.InventoryEditBaseBinding;
import app.databinding.InventoryEditFormBinding;
import app.databinding.InventoryEditFragmentBinding;
import app.databinding.InventoryEditItemBindingBase;
import app.databinding.MultiLineInputBinding;

import app.binding.AccountFeature;
import helpers.PlanUpgradeDialog;
import inventorymanager.ui.util.ActivityUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import java.util.HashMap;
import java.util.List;

public final class InventoryEditAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so the adapter shows no rows until a caller assigns real keys;
     * entries are read as Strings.
     */
    public List fieldKeys;
    public final Context context;
    /**
     * Maps each attribute title to its attribute, without the leading "_", so getItemViewType can
     * resolve optional keys; only non-hidden attributes are present.
     */
    public final HashMap attributesByTitle;
    public final InventoryEditViewModel viewModel;
    public Stock stock;

    public final String getFieldNameAt(int pos) {
        // removePrefix drops only one leading "_", so "_Color" becomes "Color" while fixed keys
        // such as "title" come back unchanged; this is the name the optional-attribute holders
        // receive.
        return StringsKt.removePrefix((String) this.fieldKeys.get(pos), "_");
    }

    @Override
    public final int getItemViewType(int pos) {
        String key = (String) this.fieldKeys.get(pos);
        // Fixed keys are checked before the "_" test, and types 9 and 19 and above are never
        // returned here.
        if (Intrinsics.areEqual(key, "title")) return 0;
        if (Intrinsics.areEqual(key, "image")) return 1;
        if (Intrinsics.areEqual(key, "quantity")) return 2;
        if (Intrinsics.areEqual(key, "category")) return 3;
        if (Intrinsics.areEqual(key, "place")) return 4;
        if (Intrinsics.areEqual(key, "state")) return 5;
        if (Intrinsics.areEqual(key, "order_point_quantity")) return 6;
        if (Intrinsics.areEqual(key, "etc")) return 7;
        if (Intrinsics.areEqual(key, "code")) return 8;
        if (Intrinsics.areEqual(key, "zaicon")) return 17;
        if (Intrinsics.areEqual(key, "optimal_inventory_level")) return 18;
        // Optional attributes are keyed with a prefix followed by "_" and the attribute title
        if (StringsKt.startsWith(key, '_', false)) {
            String attrName = StringsKt.removePrefix(key, "_");
            // A title missing from the map, for example a hidden attribute left out by
            // getAllExceptHidden, makes the next line throw instead of showing a row of a guessed
            // type.
            InventoryAttribute attr = (InventoryAttribute) attributesByTitle.get(attrName);
            if (attr == null) throw new IllegalStateException("Unknown optional attribute name=".concat(attrName));
            // The match is case-sensitive, and when the feature is on it takes precedence over the
            // attribute's own type, so such an attribute always gets the scannable row.
            if (StringsKt.contains(attrName, "ZAICON ID", false) && ActivityUtils.isFeatureEnabled(context, AccountFeature.Zaicon)) return 15;
            var type = attr.getType();
            // Plain text is the fallback for a null type and for any type not listed below, e.g. a
            // Date attribute yields 14 but an unlisted type stays 10.
            int viewType = 10;
            if (type != null) {
                switch (type) {
                    case Link: viewType = 16; break;
                    case MultiLine: viewType = 11; break;
                    case Selectable: viewType = 12; break;
                    case Number: viewType = 13; break;
                    case Date: viewType = 14; break;
                }
            }
            return viewType;
        }
        throw new IllegalStateException("Unknown field=" + key);
    }

    @Override
    public final int getItemCount() { return this.fieldKeys.size(); }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Every type that getItemViewType can return needs a case here; the holders for types 1
        // and 10 to 14 and 16 also receive this adapter.
        switch (viewType) {
            case 0:  return new EditFocusBinder((MultiLineInputBinding) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_title_item, viewGroup, false));
            case 1:  return new AttachmentGalleryHolder(this, (InventoryEditItemBindingBase) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_image_item, viewGroup, false));
            case 2:  return new EditDropdownBinder((InventoryEditBindingBase2) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_quantity_item, viewGroup, false));
            case 3:  return new PhotoSectionHolder((InventoryEditBindingBase5) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_category_item, viewGroup, false));
            case 4:  return new EditFieldBinder((InventoryEditBinding4) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_place_item, viewGroup, false));
            case 5:  return new EditSwitchBinder((InventoryEditBindingBase3) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_state_item, viewGroup, false));
            case 6:  return new EditModeBinder((InventoryEditBindingBase) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_order_point_item, viewGroup, false));
            case 7:  return new DocumentSectionHolder((InventoryEditBinding13) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_etc_item, viewGroup, false));
            case 8:  return new CameraSectionHolder((InventoryEditBinding12) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_code_item, viewGroup, false));
            case 18: return new ReceiptSectionHolder((InventoryEditBinding16) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_optimal_inventory_level_item, viewGroup, false));
            case 17: return new ZaiconViewHolder((InventoryEditBinding9) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_zaicon_item, viewGroup, false));
            case 10: return new RequiredFieldBinder2(this, (InventoryEditBinding2) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_optional_attribute_text_item, viewGroup, false));
            case 11: return new RequiredFieldBinder(this, (InventoryEditBinding20) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_optional_attribute_long_text_item, viewGroup, false));
            case 12: return new AttributeFieldBinder(this, (InventoryEditBaseBinding) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_optional_attribute_selectable_item, viewGroup, false));
            case 13: return new TextFieldBinder(this, (InventoryEditBinding21) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_optional_attribute_number_item, viewGroup, false));
            case 14: return new AttributeFieldHolder(this, (AbstractInventoryEditBinding) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_optional_attribute_date_item, viewGroup, false));
            case 15: return new TitleBinder((InventoryEditFormBinding) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_optional_attribute_scannable_item, viewGroup, false));
            case 16: return new LinkEditBinder(this, (InventoryEditBinding18) DataBindingUtil.inflate(inflater, R.layout.inventory_edit_optional_attribute_link_item, viewGroup, false));
            default: throw new IllegalStateException("Unknown viewType=" + viewType);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Dispatch uses the holder's own view type, so the cast always matches the holder built in
        // onCreateViewHolder; a type with no case is left unbound.
        switch (holder.getItemViewType()) {
            case 0:  ((EditFocusBinder) holder).bindViewModel(this.viewModel); break;
            case 1:  ((AttachmentGalleryHolder) holder).bindViewModel(this.viewModel); break;
            case 2:  ((EditDropdownBinder) holder).bindViewModel(this.viewModel); break;
            case 3:  ((PhotoSectionHolder) holder).bindViewModel(this.viewModel); break;
            case 4:  ((EditFieldBinder) holder).bindViewModel(this.viewModel); break;
            case 5:  ((EditSwitchBinder) holder).bindViewModel(this.viewModel); break;
            case 6:  ((EditModeBinder) holder).bindViewModel(this.viewModel); break;
            case 7:  ((DocumentSectionHolder) holder).bindViewModel(this.viewModel); break;
            case 8:  {
                CameraSectionHolder h = (CameraSectionHolder) holder;
                InventoryEditViewModel vm = this.viewModel;
                Intrinsics.checkNotNullParameter(vm, "vm");
                // Store the view model on the binding and schedule a rebind
                InventoryEditBinding12 b = h.binding;
                b.viewModel = vm;
                // The flag is set under the binding's lock before notifying and requesting a
                // rebind, so a rebind already in progress still sees the new view model.
                synchronized (b) { b.dirtyFlags |= 4L; }
                b.notifyPropertyChanged(67); b.requestRebind();
                break;
            }
            case 18: {
                ReceiptSectionHolder h = (ReceiptSectionHolder) holder;
                InventoryEditViewModel vm = this.viewModel;
                // The label is looked up on every bind, before the view model check, and is stored
                // on the same binding as a second variable.
                String label = PlanUpgradeDialog.labelFor(this.context, "optimal_inventory_level");
                Intrinsics.checkNotNullParameter(vm, "vm");
                InventoryEditFragmentBinding b = (InventoryEditFragmentBinding) h.binding;
                b.viewModel = vm;
                synchronized (b) { b.dirtyFlags |= 4L; }
                b.notifyPropertyChanged(67); b.requestRebind();
                InventoryEditFragmentBinding b2 = (InventoryEditFragmentBinding) h.binding;
                b2.text = label;
                // A different dirty bit and property notification are used for the text, so the
                // view model and the label rebind separately.
                synchronized (b2) { b2.dirtyFlags |= 8L; }
                b2.notifyPropertyChanged(21); b2.requestRebind();
                break;
            }
            case 17: {
                ZaiconViewHolder h = (ZaiconViewHolder) holder;
                InventoryEditViewModel vm = this.viewModel;
                Intrinsics.checkNotNullParameter(vm, "vm");
                InventoryEditBinding9 b = h.binding;
                b.viewModel = vm;
                // This binding uses bit 2 for its view model, unlike the bit 4 used by the other
                // two bindings bound directly here, because each generated binding has its own
                // flag layout.
                synchronized (b) { b.dirtyFlags |= 2L; }
                b.notifyPropertyChanged(67); b.requestRebind();
                break;
            }
            // Optional-attribute holders get the attribute title rather than the raw key, so they
            // can look up their value and required state by title.
            case 10: ((RequiredFieldBinder2) holder).bindRequiredField(this.viewModel, this.getFieldNameAt(pos)); break;
            case 11: ((RequiredFieldBinder) holder).bindRequired(this.viewModel, this.getFieldNameAt(pos)); break;
            case 12: ((AttributeFieldBinder) holder).bindAttributeField(this.viewModel, this.getFieldNameAt(pos)); break;
            case 13: ((TextFieldBinder) holder).bindTextField(this.viewModel, this.getFieldNameAt(pos)); break;
            case 14: ((AttributeFieldHolder) holder).bindAttribute(this.viewModel, this.getFieldNameAt(pos)); break;
            case 15: ((TitleBinder) holder).bindTitle(this.viewModel, this.getFieldNameAt(pos)); break;
            case 16: ((LinkEditBinder) holder).bindLink(this.viewModel, this.getFieldNameAt(pos)); break;
        }
    }

    public InventoryEditAdapter(Stock stock, InventoryEditViewModel viewModel, Context context) {
        super();
        // Assigned before any check so getItemCount returns 0 even before a caller supplies keys.
        this.fieldKeys = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(stock, "stock");
        Intrinsics.checkNotNullParameter(context, "context");
        this.stock = stock;
        // Unlike stock and context, the view model is not null-checked here, but the
        // direct-binding cases in onBindViewHolder check it before use.
        this.viewModel = viewModel;
        this.context = context;
        this.attributesByTitle = new HashMap();
        // If two attributes share a title, the later one replaces the earlier in the map.
        Iterable itAttrs = InventoryAttribute.getAllExceptHidden(context);
        for (Object obj : itAttrs) {
            InventoryAttribute attr = (InventoryAttribute) obj;
            String title = attr.getTitle();
            Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
            this.attributesByTitle.put(title, attr);
        }
    }

    public static void showRequiredError(TextInputLayout inputLayout, View alertView, Context context) {
        Intrinsics.checkNotNullParameter(inputLayout, "inputLayout");
        Intrinsics.checkNotNullParameter(alertView, "alertView");
        Intrinsics.checkNotNullParameter(context, "context");
        // 0 is View.VISIBLE, which shows the alert next to the field.
        alertView.setVisibility(0);
        int red = context.getColor(R.color.colorAccent);
        // All three states get the accent colour, so the outline stays highlighted whether the
        // field is focused, unfocused or disabled.
        inputLayout.setBoxStrokeColorStateList(createStrokeColorStates(red, red, red));
        inputLayout.setHintTextColor(ColorStateList.valueOf(red));
    }

    public static void hideRequiredError(TextInputLayout inputLayout, View alertView, Context context) {
        Intrinsics.checkNotNullParameter(inputLayout, "inputLayout");
        Intrinsics.checkNotNullParameter(alertView, "alertView");
        Intrinsics.checkNotNullParameter(context, "context");
        // 8 is View.GONE, so the hidden alert also frees its layout space.
        alertView.setVisibility(8);
        int normal = context.getColor(R.color.darkGray4);
        // Focused, unfocused and disabled all resolve to the same grey, which restores the neutral
        // outline after showRequiredError.
        inputLayout.setBoxStrokeColorStateList(createStrokeColorStates(context.getColor(R.color.darkGray4), normal, normal));
        inputLayout.setHintTextColor(ColorStateList.valueOf(normal));
    }

    /**
     * ColorStateList picks the first state set that matches, so the order matters: focused and
     * enabled gives focusedColor, enabled without focus gives defaultColor, and anything not
     * enabled falls to disabledColor.
     */
    public static ColorStateList createStrokeColorStates(int focusedColor, int defaultColor, int disabledColor) {
        int[][] states = {
            new int[]{android.R.attr.state_focused, android.R.attr.state_enabled},
            new int[]{-android.R.attr.state_focused, android.R.attr.state_enabled},
            new int[]{-android.R.attr.state_enabled}
        };
        int[] colors = {
            focusedColor,
            defaultColor,
            disabledColor
        };
        return new ColorStateList(states, colors);
    }

    public static boolean updateRequiredLabel(ComposeView requiredLabelComposeView, String attrName, InventoryEditViewModel viewModel) {
        Intrinsics.checkNotNullParameter(requiredLabelComposeView, "requiredLabelComposeView");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        InventoryAttribute attr = null;
        // The first attribute whose title equals attrName wins. A null attrName only matches an
        // attribute with a null title.
        for (InventoryAttribute a : viewModel.getAttributes()) {
            if (Intrinsics.areEqual(a.getTitle(), attrName)) { attr = a; break; }
        }
        // Only an explicit true counts, so a null or false required value leaves the label hidden.
        boolean required = attr != null && Intrinsics.areEqual(attr.getRequired(), true);
        requiredLabelComposeView.setVisibility(required ? View.VISIBLE : View.GONE);
        // Compose content is set only when the label is shown. A hidden label is set to GONE and
        // keeps any earlier content.
        if (required) requiredLabelComposeView.setContent(ComposeLambdas.secondLambda);
        return required;
    }
}
