/*
 * Abstract binding base that holds a label TextView, a subtitle TextView and an ImageView, all
 * supplied by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageItemBinding extends ViewDataBinding {

    public final TextView labelText;

    public final TextView subtitleText;

    public final ImageView iconView;

    /**
     * Passes zero as the local field count, so subclasses observe no fields.
     */
    public TextImageItemBinding(Object component, View root, TextView labelText, TextView subtitleText, ImageView iconView) {
        super(component, root, 0);
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }

}
