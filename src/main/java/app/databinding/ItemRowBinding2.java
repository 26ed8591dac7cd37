/*
 * Abstract binding for a row layout holding an image button, its RelativeLayout container and a
 * text label, all passed in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding2 extends ViewDataBinding {

    public final ImageButton button;
    public final RelativeLayout container;
    public final TextView label;

    public ItemRowBinding2(Object obj, View view, ImageButton button, RelativeLayout container, TextView label) {
        // Zero observable local fields: this binding tracks no LiveData or observables of its own.
        super(obj, view, 0);
        this.button = button;
        this.container = container;
        this.label = label;
    }
}
