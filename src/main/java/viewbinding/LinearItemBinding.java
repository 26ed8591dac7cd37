package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of one sortable option row: the delete icon, the option text and the drag handle.
 * InventoryRecyclerAdapter (kind 0) looks the views up and builds it; LinearViewHolder holds it.
 */
public final class LinearItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imageView4;
    public final TextView textView2;
    public final ImageView imageSettings;

    public LinearItemBinding(LinearLayout root, ImageView imageView4, TextView textView2, ImageView imageSettings) {
        this.root = root;
        this.imageView4 = imageView4;
        this.textView2 = textView2;
        this.imageSettings = imageSettings;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
