/*
 * Lists ScanTargetItem entries in ScanTargetItemBinding rows. The items list is created empty here
 * and is final, so any change is made to it in place. Each bind writes the item into the binding
 * and forces an immediate rebind.
 */
package app.adapter;

import app.databinding.ScanTargetItemBinding;

import app.billing.ScanTargetItem;

import app.inventory.show.InventoryScreenAdapter;

import recycler.BaseAdapter2;
import recycler.BaseViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.strings.BillingStrings;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Intrinsics;

public final class StockItemAdapter extends BaseAdapter2
{
    public final InventoryScreenAdapter listener;
    /**
     * Holds ScanTargetItem objects, which onBindViewHolder casts from this raw list.
     */
    public final ArrayList items;

    public StockItemAdapter(InventoryScreenAdapter listener)
    {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public final int getItemCount()
    {
        return this.items.size();
    }

    public final void onBindViewHolder(BaseViewHolder holder, int i)
    {
        StockItemViewHolder stockHolder = (StockItemViewHolder) holder;
        ScanTargetItemBinding binding = stockHolder.binding;
        binding.item = (ScanTargetItem) this.items.get(i);
        // Raises the item's dirty bit under the binding's lock, then announces the change and
        // requests a rebind, which executePendingBindings below runs at once.
        synchronized (binding) {
            binding.dirtyFlags |= 0x10L;
        }
        binding.notifyPropertyChanged(66);
        binding.requestRebind();
        stockHolder.binding.executePendingBindings();

    }

    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int i)
    {
        LayoutInflater inflater = BillingStrings.inflaterOf(parent, "parent");
        // Inflated unattached, because RecyclerView adds the row itself.
        ScanTargetItemBinding binding = (ScanTargetItemBinding) DataBindingUtil.inflate(inflater, 2131493114, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new StockItemViewHolder(binding);
    }
}
