package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;

/**
 * Base for an input row with a counter text and a container; all three views are fixed at
 * construction.
 */
public abstract class TextInputItemBinding extends ViewDataBinding {

/**
 * Unused within this class.
 */
public static final int DEFAULT_INDEX = 0;

    public TextInputItemBinding(Object component, View root, TextInputEditText input, TextView counterText, LinearLayout container) {
        // Passes 0 as the first super argument and the component last, the same order as
        // TextImageItemBinding.
        super(component, root, 0);
        this.input = input;
        this.counterText = counterText;
        this.container = container;
    }

    public final TextInputEditText input;

    public final TextView counterText;

    public final LinearLayout container;

}
