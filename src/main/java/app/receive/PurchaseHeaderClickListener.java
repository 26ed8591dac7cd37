package app.receive;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.databinding.ReceivingDetailsBindingBase;

/**
 * The clear (end) icon of a receiving details header field: empties the field; its
 * PurchaseTextWatcher hands the empty text on to the view model. The index numbers the fields as
 * PurchaseFocusListener does: 0 number, 1 customer, 2 memo, any other value etc.
 */
public final class PurchaseHeaderClickListener implements View.OnClickListener {
    public final ReceivingDetailsHolder holder;
    public final int index;

    public PurchaseHeaderClickListener(ReceivingDetailsHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ReceivingDetailsBindingBase binding = this.holder.binding;
        TextInputLayout layout;
        switch (this.index) {
            case 0:
                layout = binding.memoLayout;
                break;
            case 1:
                layout = binding.quantityLayout;
                break;
            case 2:
                layout = binding.priceLayout;
                break;
            default:
                layout = binding.dateLayout;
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
