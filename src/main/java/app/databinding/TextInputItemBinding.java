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

    /** Layout flags the variant filter screen's handler reads before inflating a row (none). */
    public static final int STABLE_FLAGS = 0;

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

    /** The row's title (the variant attribute's name); the same view as counterText. */
    public final TextView getTitle() {
        return counterText;
    }

    /**
     * A form row of the stocktake variant-add screen: its title above a text input, built in code
     * (the app has no layout resource for this row).
     */
    public static TextInputItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.content.Context context = inflater.getContext();
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        com.google.android.material.textfield.TextInputLayout inputLayout = new com.google.android.material.textfield.TextInputLayout(context);
        TextInputEditText input = new TextInputEditText(inputLayout.getContext());
        inputLayout.addView(input);
        container.addView(title);
        container.addView(inputLayout);
        ItemFormBinding binding = new ItemFormBinding(null, container, input, title, container);
        if (attachToParent && parent != null) {
            parent.addView(container);
        }
        return binding;
    }
}
