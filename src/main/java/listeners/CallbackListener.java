package listeners;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.view.callbacks.TextResultListener;

/**
 * A text field's change listener (data binding's onTextChanged) that hands each new text to its
 * binding, tagged with the field's id (app/databinding/PackingSlipItemBinding4: 1 = unit price,
 * 2 = quantity). kind is the generated listener's kind (3 = text changed).
 */
public final class CallbackListener implements TextViewBindingAdapter.OnTextChanged {
    public final int id;
    public final TextResultListener listener;
    public final int kind;

    public CallbackListener(int id, TextResultListener listener, int kind) {
        this.id = id;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        listener.onResult(id, text);
    }
}
