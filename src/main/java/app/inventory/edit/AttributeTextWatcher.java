/*
 * Copies an edited link field into the view model's optionalInputs entry for key. Both fields of a
 * LinkEditBinder are stored as one string: the link text, a newline, then the URL. Kind 0 watches
 * the link-text field and reads the URL from urlInput. Any other kind watches the URL field and
 * reads linkTextInput, so both watchers write the same combined format.
 */
package app.inventory.edit;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

public final class AttributeTextWatcher implements TextWatcher {
    public final int kind;
    public final InventoryEditAdapter fragment;
    public final String key;
    public final LinkEditBinder holder;

    public AttributeTextWatcher(InventoryEditAdapter inventoryEditAdapter, String str, LinkEditBinder linkEditBinder, int i) {
        this.kind = i;
        this.fragment = inventoryEditAdapter;
        this.key = str;
        this.holder = linkEditBinder;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // If key has no entry, the edit is dropped. With link text a and URL b, either
                // watcher stores a, a newline, then b.
                MutableLiveData liveData = (MutableLiveData) this.fragment.viewModel.optionalInputs.get(this.key);
                if (liveData != null) {
                    liveData.setValue(((Object) editable) + "\n" + this.holder.binding.urlInput.getText());
                    return;
                }
                return;
            default:
                MutableLiveData liveData2 = (MutableLiveData) this.fragment.viewModel.optionalInputs.get(this.key);
                if (liveData2 != null) {
                    liveData2.setValue(this.holder.binding.linkTextInput.getText() + "\n" + ((Object) editable));
                    return;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
