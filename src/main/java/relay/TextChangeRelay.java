/*
 * Carries text typed into a two-way bound field back into a view model's LiveData. Kind 15 copies
 * a login binding's loginIdInput into its form view model's loginId. Kind 25 copies the packing
 * slip list's countText into its view model's countMessage. Any other kind does nothing.
 */
package relay;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.databinding.LoginBindingImpl;

import forms.FormViewModel;

public final class TextChangeRelay implements InverseBindingListener {

    public final int kind;

    public final Object target;

    /**
     * The kind must match the target's binding class, since each branch casts the target and a
     * mismatch throws ClassCastException.
     */
    public TextChangeRelay(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChange() {
        switch (this.kind) {
            case 15: {
                LoginBindingImpl binding = (LoginBindingImpl) this.target;
                // The text is read from the view when the change fires, so the view model gets
                // what the field shows at that moment.
                String text = TextViewBindingAdapter.getTextString(binding.loginIdInput);
                FormViewModel form = binding.formViewModel;
                // If the binding has no form view model yet, or its loginId is null, the typed
                // text is dropped rather than kept.
                if (form != null) {
                    MutableLiveData<String> loginId = form.loginId;
                    if (loginId != null) {
                        loginId.setValue(text);
                    }
                }
                return;
            }
            case 25: {
                // The packing slip list's count text (two-way): its text goes back into the view
                // model's count message.
                app.databinding.CysaVelListBinding2 binding = (app.databinding.CysaVelListBinding2) this.target;
                String text = TextViewBindingAdapter.getTextString(binding.countText);
                com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel model = binding.viewModel;
                // The same null checks as kind 15 apply: no model or no countMessage means no
                // write.
                if (model != null) {
                    MutableLiveData<String> countMessage = model.countMessage;
                    if (countMessage != null) {
                        countMessage.setValue(text);
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
