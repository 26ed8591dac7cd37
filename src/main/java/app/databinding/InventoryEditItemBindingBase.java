/*
 * Abstract binding for an inventory-edit item with a container, an icon and two text views, plus
 * an InventoryEditViewModel slot for subclasses. It registers no observable fields (local-field
 * count 0). The constructor stores each view twice: once under its layout name and once under the
 * alias that the field comment lists.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public abstract class InventoryEditItemBindingBase extends androidx.databinding.ViewDataBinding
{
    public static final int NO_INCLUDE_ID;

    public final LinearLayoutCompat container;

    public final AppCompatImageView icon;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public InventoryEditViewModel viewModel;

    // The names the photo strip holder (AttachmentGalleryHolder) and its handlers use: the large
    // photo (icon), the change-photo button (subtitleText) and the delete button (titleText).
    public final AppCompatImageView photo;
    public final AppCompatTextView changePhotoButton;
    public final AppCompatTextView deleteButton;

    static {
        NO_INCLUDE_ID = 0;
    }

    public InventoryEditItemBindingBase(final Object bindingComponent, final View view, final AppCompatTextView titleText, final LinearLayoutCompat container, final AppCompatImageView icon, final AppCompatTextView subtitleText) {
        super(bindingComponent, view, 0);
        this.titleText = titleText;
        this.container = container;
        this.icon = icon;
        this.subtitleText = subtitleText;
        // The aliases are references to the same view objects, so a change made through either
        // name affects the one view.
        this.photo = icon;
        this.changePhotoButton = subtitleText;
        this.deleteButton = titleText;
    }
}
