/*
 * Binds one history row built from a GalviDor record, plus a background color, a click handler and
 * three Boolean flags, to the row's text views and layouts. Each setter stores its value, sets its
 * own dirty bit under the object's lock and requests a rebind. executeBindings later takes and
 * clears those bits in one step, then touches only the views whose inputs changed. The constructor
 * calls invalidateAll, so the first pass sets bit 0x80 and fills every view.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.view.effects.BindingAdapters;
import app.device.AppUtils;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.GalviDor;

import java.math.BigDecimal;

public final class GalviDorItemBinding extends HistoryItemBindingBase {
    /**
     * Maps the layout ids of views that have no binding expression to slots 10–12 of the bindings
     * array, after the ten tagged views in slots 0–9, so mapBindings can still hand them back.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every setter follows the same pattern: store the value, set its dirty bit under the lock,
     * report the property id to observers, then request a rebind. Color's bit 0x1 drives only the
     * root background.
     */
    @Override
    public final void setColor(@Nullable Integer color) {
        this.color = color;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    /**
     * Root ConstraintLayout from binding slot 0; it receives both the click handler and the
     * background color.
     */
    public final ConstraintLayout rootLayout;
    /** Sets the history row shown (dirty bit 0x8). */
    @Override
    public final void setHistory(@Nullable GalviDor history) {
        // A new history refreshes all nine text views together, because executeBindings tests only
        // the combined 0x88 mask for them.
        this.history = history;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
    /** Sets the row click handler (dirty bit 0x4). */
    @Override
    public final void setHandler(@Nullable View.OnClickListener handler) {
        // The handler is passed as given, null included, to BindingAdapters.setClickListener on
        // the next bind.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    /**
     * Bit 0x10 is tested with mask 0x90; a null value unboxes to false and hides diffLayout.
     */
    @Override
    public final void setShowDiff(@Nullable Boolean showDiff) {
        this.showDiff = showDiff;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
    /**
     * Bit 0x20, tested with mask 0xa0, sets noteLayout's visibility.
     */
    @Override
    public final void setShowNote(@Nullable Boolean showNote) {
        this.showNote = showNote;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
    /**
     * Bit 0x40, tested with mask 0xc0, sets memoLayout's visibility.
     */
    @Override
    public final void setShowMemo(@Nullable Boolean showMemo) {
        this.showMemo = showMemo;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
    // 0x1 color, 0x4 handler, 0x8 history, 0x10 showDiff, 0x20 showNote, 0x40 showMemo, 0x80 everything
    public long mDirtyFlags = -1L;
    /**
     * Reports pending work while any dirty bit is set, including right after construction.
     */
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
            mDirtyFlags = 128L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline5, 10);
        sViewsWithIds.put(R.id.constraintLayout3, 11);
        sViewsWithIds.put(R.id.imageView, 12);
    }
    /**
     * mapBindings walks root and fills 13 slots: the tagged views 0–9 plus the three id-only views
     * from sViewsWithIds.
     */
    public GalviDorItemBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 13, null, sViewsWithIds));
    }
    private GalviDorItemBinding(View root, Object[] bindings) {
        // Slots 1–9 must stay in the order the base constructor expects; swapping two would show a
        // value in the wrong text view.
        super(null, root, ((AppCompatTextView) bindings[6])
            , ((AppCompatTextView) bindings[1])
            , ((AppCompatTextView) bindings[4])
            , ((AppCompatTextView) bindings[3])
            , ((AppCompatTextView) bindings[2])
            , ((AppCompatTextView) bindings[8])
            , ((AppCompatTextView) bindings[7])
            , ((AppCompatTextView) bindings[9])
            , ((AppCompatTextView) bindings[5])
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and each bound view once mapBindings has located
        // them.
        this.rootLayout.setTag(null);
        this.memoText.setTag(null);
        this.timeText.setTag(null);
        this.operationNoteText.setTag(null);
        this.operationTypeText.setTag(null);
        this.quantityText.setTag(null);
        this.diffLayout.setTag(null);
        this.memoLayout.setTag(null);
        this.noteLayout.setTag(null);
        this.updateUserText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets bits for the next pass instead of being wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each input is read once into a local, so this pass uses the same value for every view it
        // touches.
        Integer color = this.color;
        View.OnClickListener handler = this.handler;
        GalviDor history = this.history;
        Boolean showDiff = this.showDiff;
        Boolean showNote = this.showNote;
        Boolean showMemo = this.showMemo;
        BigDecimal historyDiff = null;
        String historyQuantityStr = null;
        String historyDatetimeStr;
        String historyUpdateUserName;
        String historyOperationNote;
        String historyMemo;
        String historyDiffStr;
        String historyOperationType;
        int _showDiffVisibility = 0;
        int _showNoteVisibility = 0;
        int _showMemoVisibility = 0;

        // History strings are built only when bit 0x8 or 0x80 is set. With a null history every
        // getter result is null, and the time falls back to 0L; e.g. setHistory(null) leads to
        // formatDateTime(0L).
        if ((dirtyFlags & 0x88L) != 0L) {
            BigDecimal historyQuantity;
            Long historyDatetime;
            if (history != null) {
                historyDiff = history.getQuantityDiff();
                historyQuantity = history.getQuantity();
                historyUpdateUserName = history.getUpdateUserName();
                historyOperationNote = history.getOperationNoteWithoutTag();
                historyMemo = history.getMemo();
                historyOperationType = history.getOperationType();
                historyDatetime = history.getUpdatedDatetimeByUser();
            } else {
                historyDatetime = null;
                historyQuantity = null;
                historyUpdateUserName = null;
                historyOperationNote = null;
                historyMemo = null;
                historyOperationType = null;
            }
            historyDiffStr = AppUtils.formatAmount(historyDiff);
            historyQuantityStr = AppUtils.formatQuantity(historyQuantity);
            historyDatetimeStr = AppUtils.formatDateTime(historyDatetime == null ? 0L : historyDatetime.longValue());
        } else {
            historyMemo = null;
            historyOperationType = null;
            historyDiffStr = null;
            historyUpdateUserName = null;
            historyOperationNote = null;
            historyDatetimeStr = null;
        }
        // Mask 0x90 matches showDiff (0x10) or a full rebind (0x80). safeUnbox turns null into
        // false, so, e.g., showDiff null gives View.GONE.
        long showDiffFlags = dirtyFlags & 0x90L;
        if (showDiffFlags != 0L) {
            boolean visible = safeUnbox(showDiff);
            if (showDiffFlags != 0L) {
                dirtyFlags |= visible ? 8192L : 4096L;
            }
            _showDiffVisibility = visible ? View.VISIBLE : View.GONE;
        }
        long showNoteFlags = dirtyFlags & 0xa0L;
        if (showNoteFlags != 0L) {
            boolean visible = safeUnbox(showNote);
            if (showNoteFlags != 0L) {
                dirtyFlags |= visible ? 512L : 256L;
            }
            _showNoteVisibility = visible ? View.VISIBLE : View.GONE;
        }
        long showMemoFlags = dirtyFlags & 0xc0L;
        if (showMemoFlags != 0L) {
            boolean visible = safeUnbox(showMemo);
            if (showMemoFlags != 0L) {
                dirtyFlags |= visible ? 2048L : 1024L;
            }
            _showMemoVisibility = visible ? View.VISIBLE : View.GONE;
        }
        // 出力を更新する
        if ((dirtyFlags & 0x84L) != 0L) {
            BindingAdapters.setClickListener(this.rootLayout, handler);
        }
        // Integer color is unboxed into ColorDrawable here, so color must be non-null whenever bit
        // 0x1 or 0x80 is set, including the first pass.
        if ((dirtyFlags & 0x81L) != 0L) {
            this.rootLayout.setBackground(new ColorDrawable(color));
        }
        // All row texts update together from the strings built above.
        if ((dirtyFlags & 0x88L) != 0L) {
            BindingAdapters.bindText(this.memoText, historyMemo);
            BindingAdapters.setText(this.timeText, historyDatetimeStr);
            BindingAdapters.bindText(this.operationNoteText, historyOperationNote);
            BindingAdapters.bindText(this.operationTypeText, historyOperationType);
            BindingAdapters.setText(this.quantityText, historyQuantityStr);
            BindingAdapters.setText(this.diffLayout, historyDiffStr);
            BindingAdapters.setText(this.memoLayout, historyDiffStr);
            BindingAdapters.setText(this.noteLayout, historyDiffStr);
            BindingAdapters.bindText(this.updateUserText, historyUpdateUserName);
        }
        // Visibility changes run after the texts, and each is gated by its own flag's mask.
        if ((dirtyFlags & 0x90L) != 0L) {
            this.diffLayout.setVisibility(_showDiffVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.memoLayout.setVisibility(_showMemoVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            this.noteLayout.setVisibility(_showNoteVisibility);
        }
    }
}
