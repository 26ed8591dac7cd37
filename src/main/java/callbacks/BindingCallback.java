package callbacks;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.HashMap;

import app.databinding.PackingSlipItemBinding;
import app.velriren.PackingSlipItemPresenter;
import app.velriren.PackingSlipViewState;

/**
 * Two-way text binding of a row's text field back into the screen's live data; kind names the
 * binding and field: 27 = the unloading-check row's quantity field (PackingSlipItemBinding
 * .quantityInput -> PackingSlipViewState.quantities[slip item id]).
 */
public final class BindingCallback implements InverseBindingListener {
    public final ViewDataBinding binding;
    public final int kind;

    public BindingCallback(ViewDataBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        if (kind == 27) {
            PackingSlipItemBinding row = (PackingSlipItemBinding) binding;
            PackingSlipViewState state = row.itemPresenter;
            PackingSlipItemPresenter presenter = row.itemData;
            // Without the screen's state or the row's item there is nowhere to keep the value.
            if (state == null || presenter == null || presenter.item == null) {
                return;
            }
            String text = TextViewBindingAdapter.getTextString(row.quantityInput);
            HashMap<Integer, String> quantities = state.quantities.getValue();
            HashMap<Integer, String> updated = quantities != null ? new HashMap<>(quantities) : new HashMap<>();
            updated.put(presenter.item.getId(), text);
            state.quantities.setValue(updated);
        }
    }
}
