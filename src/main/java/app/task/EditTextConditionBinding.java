package app.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.norvirix.twics.inventorymanager.R;

/**
 * View binding of the search-condition text row (layout inventory_search_condition_edit_text_item):
 * the root, the text field's TextInputLayout and the field (a MultiLineTextInputEditText). The
 * editor's adapter (searchcondition/SearchConditionEditAdapter) builds it for the plain text columns.
 */
public final class EditTextConditionBinding implements ViewBinding {
    /** The row's root (a LinearLayoutCompat). */
    public final Object rootLayout;
    public final Object inputLayout;
    public final Object inputEditText;

    private EditTextConditionBinding(View rootLayout, View inputLayout, View inputEditText) {
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
        this.inputEditText = inputEditText;
    }

    @Override
    public View getRoot() {
        return (View) rootLayout;
    }

    /** Inflates the row into parent without attaching it; a missing view fails with its id's name. */
    public static EditTextConditionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.inventory_search_condition_edit_text_item, parent, false);
        View inputLayout = root.findViewById(R.id.input_layout);
        if (inputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.input_layout));
        }
        View inputEditText = root.findViewById(R.id.input_edit_text);
        if (inputEditText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.input_edit_text));
        }
        return new EditTextConditionBinding(root, inputLayout, inputEditText);
    }
}
