/*
 * Lists the inputs a custom action asks for each time it runs, one EachTimeViewModel per row. Rows
 * are inflated with the screen as lifecycle owner so their LiveData-backed views update. Each bind
 * attaches the row's model and wires the action button when it is shown. It then either fills the
 * dropdown choices or removes the end icon.
 */
package app.adapter;

import app.billing.EachTimeViewModel;

import app.databinding.CustomActionInputBinding;

import androidx.databinding.DataBindingUtil;

import kotlin.collections.EmptyList;

import recycler.BaseAdapter2;
import recycler.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import app.runnables.BillingStrings;

import preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import com.norvirix.twics.inventorymanager.R;

public final class InventoryAttributeAdapter extends BaseAdapter2 {
    /**
     * Must also be a LifecycleOwner, because onCreateViewHolder casts it to one for each binding.
     */
    public final Context context;
    /**
     * Starts as Kotlin's empty list. Callers replace it whole, and it is read on every count and
     * bind.
     */
    public List<EachTimeViewModel> attributes = (List) EmptyList.INSTANCE;

    public InventoryAttributeAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        InventoryAttributeViewHolder hd = (InventoryAttributeViewHolder) holder;
        EachTimeViewModel mod = attributes.get(position);

        CustomActionInputBinding binding = hd.binding;
        binding.setViewModel(mod);
        // Only a model whose buttonVisible holds true gets a listener. That listener is built
        // around this row's model, so a tap acts on this row's input.
        if (Intrinsics.areEqual(mod.buttonVisible.getValue(), true)) {
            InputActionHandler action = new InputActionHandler(mod, 0);
            AppPreferences.setClickListener(binding.actionButton, action);
        }
        // Options for the dropdown start with an empty entry
        if (Intrinsics.areEqual(mod.dropdownVisible.getValue(), true)){
            com.norvirix.twics.inventorymanager.model.InventoryAttribute attribute = mod.attributeInput.inventoryAttribute;
            List<String> options = null;
            if (attribute != null){
                options = attribute.getSelectableOptions();
            }
            if (options == null){
                options = new ArrayList<>();
            }
            // Example: options [A, B] become ["", A, B]. With no attribute, or a null options
            // list, the dropdown holds only the blank entry.
            options.add(0, "");
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<>(context, 2131492986, options);
            // Setting a new adapter on each bind replaces the choices a recycled row showed for
            // its previous input.
            binding.dropdownView.setAdapter(adapter);
            // A tap on the box (or its arrow) opens the choices.
            binding.titleLayout.setEndIconMode(com.google.android.material.textfield.TextInputLayout.END_ICON_DROPDOWN_MENU);
        }
        else {
            // A place's box shows the place picked with the button: no choices to open.
            binding.titleLayout.setEndIconMode(com.google.android.material.textfield.TextInputLayout.END_ICON_NONE);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        // The binding is inflated unattached (false), because RecyclerView adds the row to the
        // list itself.
        LayoutInflater inflater = BillingStrings.inflaterFrom(viewGroup, "parent");
        CustomActionInputBinding binding =
                (CustomActionInputBinding) DataBindingUtil.inflate(inflater, R.layout.item_each_time_custom_action_content_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // The row follows its input's value (a place or date picked for it) while the screen lives.
        binding.setLifecycleOwner((androidx.lifecycle.LifecycleOwner) context);
        return new InventoryAttributeViewHolder(binding);
    }

}
