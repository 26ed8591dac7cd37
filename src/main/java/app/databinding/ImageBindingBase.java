/*
 * Abstract binding for the attachment thumbnail item: one ImageView and one marker View, each
 * reachable by two names. thumbnailImage aliases image and thumbnailImageSelected aliases divider,
 * so writes through either name reach the same view. It observes no fields (count 0).
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import com.norvirix.twics.inventorymanager.R;

public abstract class ImageBindingBase extends androidx.databinding.ViewDataBinding {
    public final ImageView image;
    public final View divider;
    /** The thumbnail image and its selection marker (divider), as the photo strips name them. */
    public final ImageView thumbnailImage;
    public final View thumbnailImageSelected;


    public ImageBindingBase(Object _bindingComponent, View _root, ImageView image, View divider
        ) {
        super(_bindingComponent, _root, 0
        );
        this.image = image;
        this.divider = divider;
        this.thumbnailImage = image;
        this.thumbnailImageSelected = divider;
    }

    public static ImageBindingBase inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Inflates with no parent and attachToParent false, so the caller must add the root to a
        // container. The cast holds only if the layout's binding extends this class.
        return (ImageBindingBase) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.inventory_attachment_thumbnail_item, null, false, null);
    }
}
