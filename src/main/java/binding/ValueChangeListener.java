package binding;

import androidx.databinding.InverseBindingListener;

/**
 * Two-way binding listener of the generated bindings: publishValue() copies the bound widget's
 * current value into the view model. It is data binding's InverseBindingListener, whose onChange()
 * the text and check adapters call after each edit.
 */
public interface ValueChangeListener extends InverseBindingListener {
    void publishValue();

    @Override
    default void onChange() {
        publishValue();
    }
}
