/*
 * Base for a titled row binding. It holds the icon and subtitle views and the title and subtitle
 * strings, which subclasses update through the abstract setters so they can mark the binding
 * dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitledItemBindingBase extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView textView;
    public String title;
    public String subtitle;

    public TitledItemBindingBase(Object bindingComponent, View root, ImageView imageView,
            TextView textView) {
        super(bindingComponent, root, 0);
        this.iconView = imageView;
        this.textView = textView;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
