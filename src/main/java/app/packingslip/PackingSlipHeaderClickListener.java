package app.packingslip;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.databinding.CysaVelDetailsBinding;

/**
 * The clear (end) icon of a packing slip details header field: empties the field; its
 * FieldTextWatcher hands the empty text on to the view model. The index numbers the fields as
 * FieldFocusListener does: 0 number, 1 customer, any other value memo.
 */
public final class PackingSlipHeaderClickListener implements View.OnClickListener {
    public final PackingSlipHeaderViewHolder holder;
    public final int index;

    public PackingSlipHeaderClickListener(PackingSlipHeaderViewHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        CysaVelDetailsBinding binding = this.holder.binding;
        TextInputLayout layout;
        switch (this.index) {
            case 0:
                layout = binding.taxInputLayout;
                break;
            case 1:
                layout = binding.nameLayout;
                break;
            default:
                layout = binding.noteLayout;
                break;
        }
        EditText editText = layout.getEditText();
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                text.clear();
            }
        }
    }
}
