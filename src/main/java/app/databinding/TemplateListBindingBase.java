/*
 * Base for the template list binding. It holds the included checkbox row, the list view and a
 * TemplateListViewModel that is assigned later.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.ui.template.TemplateListViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class TemplateListBindingBase extends ViewDataBinding {
    public final CheckableItemBinding includedLayout;
    /** The included checkbox row under the name the template list binding uses. */
    public final CheckableItemBinding layoutCheckboxWithText;
    public final RecyclerView recyclerView;
    public TemplateListViewModel viewModel;

    public TemplateListBindingBase(Object bindingComponent, View root, CheckableItemBinding includedLayout,
            RecyclerView listView) {
        // Reserves two local field slots for subclasses.
        super(bindingComponent, root, 2);
        this.includedLayout = includedLayout;
        // Both fields refer to the same included row, so either name reaches the same binding.
        this.layoutCheckboxWithText = includedLayout;
        this.recyclerView = listView;
    }
}
