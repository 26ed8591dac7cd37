/*
 * Concrete binding for a layout with a camera preview and a barcode overlay that binds no
 * variables, so its dirty flag only records that a rebind was asked for: invalidateAll sets it and
 * schedules a pass, and executeBindings clears it without touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.norvirix.twics.inventorymanager.ui.barcode_scanning.mlkit.GraphicOverlay;

public final class BarcodeScannerBinding extends CameraScanBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Ids of views without binding tags, mapped to slots 1 and 2 of the view array; the ids
        // are used as they stand.
        sViewsWithIds.put(2131297358, 1);
        sViewsWithIds.put(2131296854, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public BarcodeScannerBinding(Object _bindingComponent, View _root, GraphicOverlay barcodeOverlay, PreviewView previewView) {
        super(_bindingComponent, _root, barcodeOverlay, previewView);
    }
}
