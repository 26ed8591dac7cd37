/*
 * Inflates the custom action content screen, resolves its six views once by id and exposes them as
 * fields; getRoot returns the inflated tree for the screen to display.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.R;

/**
 * View binding of the custom action content screen (layout activity_custom_action_content): the
 * value field, the target attribute and action type buttons and the delete label.
 */
public final class ContentActivityBinding implements ViewBinding {
    /**
     * The root stays private and is reached only through getRoot.
     */
    private final View rootView;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputView;
    public final Button targetAttributeButton;
    public final Button actionTypeButton;
    public final View selectLabel;
    public final View fabNext;

    private ContentActivityBinding(View rootView) {
        this.rootView = rootView;
        // None of these lookups is checked, so an id absent from the layout leaves its field null.
        this.inputLayout = rootView.findViewById(R.id.input_layout);
        this.inputView = rootView.findViewById(R.id.text_input);
        this.targetAttributeButton = rootView.findViewById(R.id.target_attribute_button);
        this.actionTypeButton = rootView.findViewById(R.id.action_type_button);
        this.selectLabel = rootView.findViewById(R.id.select_label);
        this.fabNext = rootView.findViewById(R.id.fab_next);
    }

    public static ContentActivityBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so layout attributes on its root view are not
        // turned into layout params until the view is attached somewhere.
        return new ContentActivityBinding(inflater.inflate(R.layout.activity_custom_action_content, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
