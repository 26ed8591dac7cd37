/*
 * Base binding for a thumbnail row: its root linear layout, start and end icons, and a footer
 * layout. root and rootLayout refer to the same view, and the superclass is told of one local
 * observable field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class ThumbnailRowBinding extends androidx.databinding.ViewDataBinding {
     public final LinearLayout root;
     /** The row's root layout under the name ProductInfoBinding uses. */
     public final LinearLayout rootLayout;
     public final ImageView iconStart;
     public final ImageView iconEnd;
     public final LinearLayoutCompat footer;
public ThumbnailRowBinding(Object _bindingComponent, View _root, LinearLayout root, ImageView iconStart, ImageView iconEnd, LinearLayoutCompat footer) {
        super(_bindingComponent, _root, 1);
    this.root = root;
    this.rootLayout = root;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.footer = footer;

            }

}
