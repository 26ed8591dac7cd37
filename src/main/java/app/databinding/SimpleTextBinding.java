/*
 * Holds a container and a text label for a simple text layout, with no observed fields and no
 * binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding
        extends ViewDataBinding {
    public static final int NONE = 0;

    public final LinearLayoutCompat container;
    public final TextView label;

    public SimpleTextBinding(Object object, View root, LinearLayoutCompat linearLayoutCompat, TextView textView) {
        // NONE reserves zero local field slots.
        super(object, root, NONE);
        this.container = linearLayoutCompat;
        this.label = textView;
    }

}
