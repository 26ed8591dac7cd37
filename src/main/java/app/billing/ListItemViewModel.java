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
    /** The third text line of the row (ListItemBinding.detailText). */
    public String detail;
    /** The row's action, set by its view holder. */
    public Object action;
    /** The view holder showing this row (app/adapter/ActionContentViewHolder); the long-click opens its content. */
    public Object holder;
}
