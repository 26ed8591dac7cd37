/*
 * Binds one picker row to a CustomActionPickerViewModel: the row shows the item's displayText and
 * routes clicks and long clicks to listeners that carry the item. Bit 0x1 and the full-refresh bit
 * 0x2 share one mask, so any rebind updates the whole row; nothing is observed, so onFieldChange
 * never requests one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.view.effects.BindingAdapters;
import app.billing.CustomActionPickerViewModel;
import androidx.databinding.ViewDataBinding;

public final class ItemTextBinding extends ViewDataBinding  {

    public static final int sIncludesIndex;
    public CustomActionPickerViewModel mItem;
    public CustomActionLongClickListener mLongClickListener;
    public DelegatingClickListener mClickListener;
    public long mDirtyFlags = -1L;
    public final LinearLayout itemLayout;
    public final TextView itemText;

    static {
        sIncludesIndex = 0;
    }

    public ItemTextBinding(View root) {
        // Two tagged views: the row layout in slot 0 and its text in slot 1.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private ItemTextBinding(View root, Object[] bindings) {
        super(null, root, 0);
        itemLayout = (LinearLayout) bindings[0];
        itemLayout.setTag(null);
        itemText = (TextView) bindings[1];
        itemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 falls in the 0x3 mask used by executeBindings, so the whole row is redrawn.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CustomActionPickerViewModel item = mItem;
        long itemDirtyFlags = dirtyFlags & 0x3L;
        CustomActionLongClickListener longClickListener;
        DelegatingClickListener clickListener;
        String itemSelectedName;

        // A null item leaves the row with null listeners and null text.
        if (itemDirtyFlags != 0L && item != null) {
            longClickListener = mLongClickListener;
            if (longClickListener == null) {
                // Listeners are created once and cached; on later rebinds only their item
                // reference changes.
                longClickListener = new CustomActionLongClickListener();
                mLongClickListener = longClickListener;
            }
            longClickListener.mTag = item;
            clickListener = mClickListener;
            if (clickListener == null) {
                clickListener = new DelegatingClickListener();
                mClickListener = clickListener;
            }
            clickListener.viewModel = item;
            // read item.selectedName
            itemSelectedName = item.displayText;
        } else {
            longClickListener = null;
            clickListener = null;
            itemSelectedName = null;
        }
        if (itemDirtyFlags != 0L) {
            BindingAdapters.setOnClick(this.itemLayout, clickListener);
            // The long-click listener is set directly, while the click listener goes through
            // BindingAdapters.setOnClick.
            this.itemLayout.setOnLongClickListener(longClickListener);
            BindingAdapters.setText(this.itemText, itemSelectedName);
        }
    }
}
