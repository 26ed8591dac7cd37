/*
 * Abstract binding that only stores the left and right icon views a subclass passes in; it
 * registers no observable fields (local-field count 0).
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class IconPairBindingBase extends androidx.databinding.ViewDataBinding
{
    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public IconPairBindingBase(final Object bindingComponent, final View view, final ImageView leftIcon, final ImageView rightIcon) {
        super(bindingComponent, view, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
