/*
 * Fills a two-line view from an UnknownTagItem, putting label in the title TextView and tagId in
 * the subtitle. The item is held in the public mItem field and read only inside executeBindings.
 * No observable is registered, so onFieldChange always returns false, and new values appear only
 * on a pass where bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.billing.UnknownTagItem;
import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;

public final class TitleSubtitleBinding extends ViewDataBinding {
    public static final int sDefaultIndex = 0;
    public UnknownTagItem mItem;
    public final TextView mTitleView;
    public long mDirtyFlags;
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone satisfies the 3L mask in executeBindings and forces both texts to
            // refresh.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public final TextView mSubtitleView;
    public TitleSubtitleBinding(@NonNull View root) {
        // Three slots: root LinearLayout at 0, subtitle at 1 and title at 2; there are no id-only
        // views.
        this(root, mapBindings(null, root, 3, null, null));
    }
    private TitleSubtitleBinding(View root, Object[] bindings) {
        // Zero local fields, matching the onFieldChange that always returns false.
        super(null, root, 0);
        this.mTitleView = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.mSubtitleView = (TextView) bindings[1];
        this.mSubtitleView.setTag(null);
        this.mTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UnknownTagItem item = this.mItem;
        String tagId = null;
        String label = null;

        // In a dirty pass with a null item, both texts are set to null.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            label = item.label;
            tagId = item.tagId;
        }
        // 出力を更新する
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setText(this.mSubtitleView, tagId);
            BindingAdapters.setText(this.mTitleView, label);
        }
    }
}
