package app.billing;

import androidx.lifecycle.ViewModel;

import app.versions.BindingAction;

import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;

public final class ListItemViewModel extends ViewModel {

    public CustomActionContent content;
    public String title;
    public String subtitle;
    public String label;
    public BindingAction photo;
}
