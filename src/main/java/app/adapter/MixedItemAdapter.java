/*
 * Shows a mixed list of scanned tags. KnownStockTagItem rows use view type 1 and a
 * PlainRowViewHolder, while UnknownTagItem rows use type 0 and an AnimatedRowViewHolder. Each bind
 * gives the item to its binding, then ties the row's background to the item's blinkAnimator. The
 * animator kept in the view's tag loses its listeners, and a running animator is stored in the tag
 * and drives the colour through a ColorAnimationListener.
 */
package app.adapter;

import app.billing.KnownStockTagItem;
import app.billing.UnknownTagItem;

import app.databinding.StockItemBinding;
import app.databinding.TitleSubtitleBinding;

import app.listeners.IndexedKeys;

import androidx.core.content.ContextCompat;

import recycler.BaseAdapter2;
import recycler.BaseViewHolder;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import androidx.databinding.DataBindingUtil;

public final class MixedItemAdapter extends BaseAdapter2
{
    /**
     * Must be set before the list is shown, because getItemCount calls size() on it directly.
     */
    public List items;

    public int getItemCount()
    {
        return items.size();
    }

    public int getItemViewType(int position)
    {
        if (items.get(position) instanceof KnownStockTagItem) {
            return 1;
        }
        if (items.get(position) instanceof UnknownTagItem) {
            return 0;
        }
        // An item of any other class fails here, before a holder is created for it.
        throw new IllegalStateException();
    }

    public void onBindViewHolder(BaseViewHolder holder, int position)
    {
        if (holder instanceof AnimatedRowViewHolder) {
            AnimatedRowViewHolder hd = (AnimatedRowViewHolder) holder;
            TitleSubtitleBinding binding = hd.binding;
            binding.mItem = (UnknownTagItem) items.get(position);
            // The item field is written directly, so its dirty bit is raised under the binding's
            // lock before the change is announced and a rebind is requested.
            synchronized (binding) {
                binding.mDirtyFlags |= 1L;
            }
            binding.notifyPropertyChanged(66);
            binding.requestRebind();
            UnknownTagItem item = (UnknownTagItem) items.get(position);
            // The tag holds the animator this recycled view last listened to. Clearing that
            // animator's listeners removes this view's old ColorAnimationListener, so the previous
            // item's blink stops repainting the row.
            Object prevAnimator = holder.itemView.getTag();
            if (prevAnimator != null) {
                ((ValueAnimator) prevAnimator).removeAllUpdateListeners();
                holder.itemView.setTag(null);
            }
            // A running blink is stored in the tag for the next bind to detach. Its current value
            // is painted at once, so the row does not wait for the next frame.
            if (item.blinkAnimator.isRunning()) {
                holder.itemView.setTag(item.blinkAnimator);
                holder.itemView.setBackgroundColor(((int) item.blinkAnimator.getAnimatedValue()));
                item.blinkAnimator.addUpdateListener(new ColorAnimationListener(holder, 0));
            } else {
                // An unknown row that is not blinking gets a fixed resource colour instead.
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), 2131100556));
            }
            // Carries out the rebind requested above now, before the row is drawn.
            hd.binding.executePendingBindings();
        } else if (holder instanceof PlainRowViewHolder) {
            PlainRowViewHolder hd = (PlainRowViewHolder) holder;
            StockItemBinding binding = hd.binding;
            binding.itemModel = (KnownStockTagItem) items.get(position);
            synchronized (binding) {
                binding.dirtyFlags |= 0x10L;
            }
            binding.notifyPropertyChanged(66);
            binding.requestRebind();
            KnownStockTagItem item = (KnownStockTagItem) items.get(position);
            // This branch casts the tag when it reads it, so the tag must hold a ValueAnimator or
            // nothing.
            ValueAnimator prevAnim = (ValueAnimator) holder.itemView.getTag();
            if (prevAnim != null) {
                prevAnim.removeAllUpdateListeners();
                holder.itemView.setTag(null);
            }
            // An idle known row is restored to transparent, the colour its blink ends on, so no
            // blink colour left by recycling remains.
            if (item.blinkAnimator.isRunning()) {
                holder.itemView.setTag(item.blinkAnimator);
                holder.itemView.setBackgroundColor((int) item.blinkAnimator.getAnimatedValue());
                item.blinkAnimator.addUpdateListener(new ColorAnimationListener(holder, 1));
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), 17170445));
            }
            hd.binding.executePendingBindings();
        }
    }

    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Looks through the keys IndexedKeys.values(2) returns for one whose ordinal equals
        // viewType, then inflates by that ordinal: 0 gives an unknown-tag row and 1 a known-stock
        // row. A viewType with no match throws IllegalArgumentException.
        for (int viewTypeIt : IndexedKeys.values(2)) {
            if (IndexedKeys.ordinal(viewTypeIt) == viewType) {
                switch (IndexedKeys.ordinal(viewTypeIt)) {
                    case 0: {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        // Both layouts are inflated unattached, because RecyclerView adds the rows
                        // itself.
                        TitleSubtitleBinding binding = (TitleSubtitleBinding) DataBindingUtil.inflate(inflater, 2131493113, parent, false);
                        return new AnimatedRowViewHolder(binding);
                    }
                    case 1: {
                        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                        StockItemBinding binding = (StockItemBinding) DataBindingUtil.inflate(inflater, 2131493112, parent, false);
                        return new PlainRowViewHolder(binding);
                    }
                    default: {
                        throw new IllegalArgumentException();
                    }
                }
            }
        }
        throw new IllegalArgumentException();
    }
}
