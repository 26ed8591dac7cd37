/*
 * Abstract binding that exposes a card layout's three views as final fields for a concrete
 * subclass: a CardView, a zoomable TouchImageView and a RecyclerView.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ortiz.touchview.TouchImageView;

public abstract class ImageCardBinding extends ViewDataBinding {
    public static final int BINDING_FLAGS = 0;
    public final CardView cardView;
    public final TouchImageView imageView;
    public final RecyclerView itemList;

    public ImageCardBinding(Object obj, View view, CardView cardView, TouchImageView touchImageView, RecyclerView recyclerView) {
        // 0 observable fields: this binding registers no LiveData.
        super(obj, view, 0);
        this.cardView = cardView;
        this.imageView = touchImageView;
        this.itemList = recyclerView;
    }
}
