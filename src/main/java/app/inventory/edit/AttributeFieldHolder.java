/*
 * Binds one attribute row. It points the row's binding at the view model and the attribute title,
 * shows the required label for attributes marked required, and, for those, flags an empty value
 * when groupOptions is TRUE. The holder keeps at most one MultiTextWatcher on errorText. That
 * watcher is removed at the start of each bind and re-added only for required attributes, so a
 * recycled row does not keep the watcher from its previous attribute.
 */
package app.inventory.edit;

import androidx.core.content.ContextCompat;

import app.databinding.AbstractInventoryEditBinding;
import app.databinding.InventoryEditBinding17;
import app.dialog.MultiTextWatcher;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public final class AttributeFieldHolder extends RecyclerView.ViewHolder {
    public final AbstractInventoryEditBinding binding;
    public final InventoryEditAdapter fragment;
    /**
     * This is the watcher currently attached to errorText, or null. bindAttribute needs this
     * reference to detach it on the next bind.
     */
    public MultiTextWatcher textWatcher;

    public AttributeFieldHolder(InventoryEditAdapter inventoryEditAdapter, AbstractInventoryEditBinding abstractInventoryEditBinding) {
        super(abstractInventoryEditBinding.root);
        this.fragment = inventoryEditAdapter;
        this.binding = abstractInventoryEditBinding;
    }

    public final void bindAttribute(InventoryEditViewModel vm, String str) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        InventoryEditBinding17 inventoryEditBinding17 = (InventoryEditBinding17) this.binding;
        inventoryEditBinding17.viewModel = vm;
        synchronized (inventoryEditBinding17) {
            inventoryEditBinding17.mDirtyFlags |= 8;
        }
        inventoryEditBinding17.notifyPropertyChanged(67);
        inventoryEditBinding17.requestRebind();

        MultiTextWatcher multiTextWatcher = this.textWatcher;

        if (multiTextWatcher != null) {
            this.binding.errorText.removeTextChangedListener(multiTextWatcher);
        }
        this.textWatcher = null;

        InventoryAttribute inventoryAttribute = null;
        // The first attribute whose title equals str wins. If none matches, the field is treated
        // as not required.
        for (Object next : vm.getAttributes()) {
            if (Intrinsics.areEqual(((InventoryAttribute) next).getTitle(), str)) {
                inventoryAttribute = (InventoryAttribute) next;
                break;
            }
        }

        // A getRequired value of null counts the same as false.
        boolean zAreEqual = inventoryAttribute != null ? Intrinsics.areEqual(inventoryAttribute.getRequired(), Boolean.TRUE) : false;

        View composeView = this.binding.requiredLabelComposeView;
        composeView.setVisibility(zAreEqual ? 0 : 8);

        View composeView2 = this.binding.requiredLabelComposeView;
        // Visibility is read back from the view, so z always equals zAreEqual at this point.
        boolean z = composeView2.getVisibility() == 0;
        if (z) {
            this.binding.requiredLabelComposeView.setContent(ComposeLambdas.secondLambda);

            boolean zAreEqual2 = Intrinsics.areEqual(vm.groupOptions.getValue(), Boolean.TRUE);
            if (zAreEqual2) {
                MutableLiveData liveData = (MutableLiveData) vm.optionalInputs.get(str);
                String str2;
                // A missing optionalInputs entry and a null value are both treated as an empty
                // string, which shows the alert and the edit_bg_2 background.
                if (liveData == null || (str2 = (String) liveData.getValue()) == null) {
                    str2 = "";
                }

                View alertRequired = this.binding.alertRequired;
                alertRequired.setVisibility(str2.length() != 0 ? 8 : 0);

                if (str2.length() == 0) {
                    this.binding.footerLayout.setBackground(ContextCompat.getDrawable(this.fragment.context, R.drawable.edit_bg_2));
                } else {
                    this.binding.footerLayout.setBackground(ContextCompat.getDrawable(this.fragment.context, R.drawable.edit_bg_at));
                }
            } else {
                this.binding.alertRequired.setVisibility(8);
                this.binding.footerLayout.setBackground(ContextCompat.getDrawable(this.fragment.context, R.drawable.edit_bg_at));
            }
            // Only required rows get a watcher, and it is stored so the next bind can remove it.
            MultiTextWatcher multiTextWatcher2 = new MultiTextWatcher(7, this, this.fragment);
            this.textWatcher = multiTextWatcher2;
            this.binding.errorText.addTextChangedListener(multiTextWatcher2);
        } else {
            View alertRequired2 = this.binding.alertRequired;
            alertRequired2.setVisibility(8);
            this.binding.footerLayout.setBackground(ContextCompat.getDrawable(this.fragment.context, R.drawable.edit_bg_at));
        }
        // The title is set last, under its own dirty bit 4 and property id 21, separate from the
        // view-model bit 8 set at the start.
        InventoryEditBinding17 inventoryEditBinding173 = (InventoryEditBinding17) this.binding;
        inventoryEditBinding173.title = str;
        synchronized (inventoryEditBinding173) {
            inventoryEditBinding173.mDirtyFlags |= 4;
        }
        inventoryEditBinding173.notifyPropertyChanged(21);
        inventoryEditBinding173.requestRebind();
    }
}
