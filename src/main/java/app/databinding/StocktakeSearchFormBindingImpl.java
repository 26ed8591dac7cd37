/*
 * Binds the stocktake search form to StocktakeWorkViewModel. Its inputBarcode LiveData fills the
 * barcode input, and two click listeners pointed at the view model go on the title text and the
 * input row. In pendingFlags, bit 0x1 is the observed barcode and 0x4 a full refresh, and 0x2
 * together with 0x4 also re-points the click listeners. The text watcher is set only on a full
 * refresh.
 */
package app.databinding;

import ui.view.effects.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

import app.dispatch2.DispatchingWrapper;

public final class StocktakeSearchFormBindingImpl extends StocktakeSearchFormBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131297343, 4);
        VIEW_IDS.put(2131297344, 5);
    }

    // Click listeners are reused between bindings and pointed at the current view model.
    public ScanClickListener countHandler;
    public StocktakeClickListener quantityHandler;
    /**
     * Passed to setTextWatcher in its inverse-binding slot during a full refresh.
     */
    public DispatchingWrapper confirmListener;

    public long pendingFlags;

    public final AppCompatTextView filterText;
    public final LinearLayoutCompat filterLayout;
    public final TextInputEditText searchInput;
    public final LinearLayoutCompat rootLayout;

    @Override
    public final void executeBindings() {
        long dirtyMask;
        synchronized (this) {
            dirtyMask = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        StocktakeWorkViewModel viewModel = this.viewModel;
        // Any of the bits 0x1, 0x2 or 0x4 re-reads the barcode text.
        long textMask = 0x7L & dirtyMask;
        String text;
        ScanClickListener onScanClickListener;
        StocktakeClickListener onStocktakeClickListener;

        if (textMask != 0L) {
            LiveData liveData;
            if (viewModel != null) {
                liveData = viewModel.inputBarcode;
            } else {
                liveData = null;
            }
            // Re-registers slot 0 on the current view model's inputBarcode, or clears it when
            // there is no view model.
            this.updateLiveDataRegistration(0, liveData);
            text = liveData != null ? (String) liveData.getValue() : null;

            // Each listener object is created once and only its value field is updated, so a new
            // view model reuses the same listeners; without a view model both locals stay null.
            if ((dirtyMask & 0x6L) != 0L && viewModel != null) {
                onScanClickListener = this.countHandler;
                if (onScanClickListener == null) {
                    onScanClickListener = new ScanClickListener();
                    this.countHandler = onScanClickListener;
                }
                onScanClickListener.value = viewModel;

                onStocktakeClickListener = this.quantityHandler;
                if (onStocktakeClickListener == null) {
                    onStocktakeClickListener = new StocktakeClickListener();
                    this.quantityHandler = onStocktakeClickListener;
                }
                onStocktakeClickListener.value = viewModel;
            } else {
                onScanClickListener = null;
                onStocktakeClickListener = null;
            }
        } else {
            text = null;
            onScanClickListener = null;
            onStocktakeClickListener = null;
        }

        // Example: a barcode change alone gives 0x1. Since 0x1 & 0x6 is 0, the listener locals are
        // null, but this block is skipped and the listeners already on the views stay; the text
        // block below still runs.
        if ((dirtyMask & 0x6L) != 0L) {
            BindingAdapters.setOnClick(this.titleText, onScanClickListener);
            BindingAdapters.setOnClick(this.inputRow, onStocktakeClickListener);
        }

        if (textMask != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barcodeInput, text);
        }

        if ((dirtyMask & 0x4L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.barcodeInput, null, null, null, this.confirmListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // All three masks tested in executeBindings (0x7, 0x6 and 0x4) contain 0x4, so this
            // bit drives every block.
            this.pendingFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int changeId) {
        boolean retVal = false;
        if (fieldId != 0) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) observable;
        // Only change id 0, sent by LiveData observers, sets the barcode bit.
        if (changeId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x1L;
                retVal = true;
            }
        }
        return retVal;
    }

    /**
     * Takes views already located and keeps four of them in this class's own fields as well. It
     * sets no pending bits and does not call invalidateAll, so nothing binds until invalidateAll
     * or a field change sets a bit.
     */
    public StocktakeSearchFormBindingImpl(Object parentBindingComponent, View view, AppCompatTextView label,
            LinearLayoutCompat row, TextInputEditText input, AppCompatImageView icon, AppCompatTextView secondLabel,
            LinearLayoutCompat secondRow) {
        super(parentBindingComponent, view, label, row, input, icon, secondLabel, secondRow);
        this.filterText = label;
        this.filterLayout = row;
        this.searchInput = input;
        this.rootLayout = secondRow;
    }
}
