package app.listeners;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.view.callbacks.TextResultListener;

/**
 * The data-binding callback that R8 merged for the app's bindings: built with a source id, the
 * binding that listens and a kind, it passes each text change of a bound field to the binding's
 * onResult(sourceId, text) (VariantAttributeItemBinding's quantity and unit-price fields, kind 3).
 * app/state/CallbackAdapter's setup role (kind 14) keeps one with kind 16 and no listener.
 */
public final class CallbackListener implements TextViewBindingAdapter.OnTextChanged {
    public final int sourceId;
    public final Object listener;
    public final int kind;

    public CallbackListener(int sourceId, Object listener, int kind) {
        this.sourceId = sourceId;
        this.listener = listener;
        this.kind = kind;
    }

    public CallbackListener(int kind) {
        this(0, null, kind);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a listening binding is told; the setup role has none.
        if (listener instanceof TextResultListener) {
            ((TextResultListener) listener).onResult(sourceId, s);
        }
    }
}
