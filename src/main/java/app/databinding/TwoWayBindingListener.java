package app.databinding;

import androidx.databinding.InverseBindingListener;

/**
 * The data bindings' two-way text listener (the anonymous InverseBindingListener each binding
 * generates for an {@code @={}} attribute, merged by R8 into this class under the name the
 * bindings use): a change of the view's value goes back to the binding that created it, tagged
 * with the kind the binding gave it.
 */
public final class TwoWayBindingListener implements InverseBindingListener {
    public final Listener listener;
    public final int kind;

    public TwoWayBindingListener(Listener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        listener.onInverseBindingChange(kind);
    }

    /** Implemented by the bindings that own such a listener. */
    public interface Listener {
        /** Copies the changed view value of the attribute that kind names back into its LiveData. */
        void onInverseBindingChange(int kind);
    }
}
