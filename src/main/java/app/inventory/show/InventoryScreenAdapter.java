package app.inventory.show;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.databinding.LoginBindingImpl;
import app.state.SettingsRecord;

import forms.FormViewModel;

public final class InventoryScreenAdapter implements InverseBindingListener {

    public final int kind;

    public final Object target;

    public Object record;

    public InventoryScreenAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public InventoryScreenAdapter(int kind) {
        this.kind = kind;
        // The SP1 reader's settings: Sp1Service reads them as target, ConnectionState as record.
        this.record = new SettingsRecord();
        this.target = this.record;
    }

    @Override
    public final void onChange() {
        switch (this.kind) {
            case 15: {
                LoginBindingImpl binding = (LoginBindingImpl) this.target;
                String text = TextViewBindingAdapter.getTextString(binding.passwordInput);
                FormViewModel form = binding.formViewModel;
                if (form != null) {
                    MutableLiveData<String> password = form.password;
                    if (password != null) {
                        password.setValue(text);
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
