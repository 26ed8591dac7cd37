/*
 * Drives the visibility of three views from three Boolean LiveData on the view model: camera,
 * external scanner and the one named Bht. Each LiveData change reaches onFieldChange, which ORs
 * its own flag value (1, 2 or 4) into mDirtyFlags, and invalidateAll sets 16. requestRebind then
 * leads to executeBindings, which clears the flags under the lock and updates only the views whose
 * masks are hit. mViewModel, centerFrame, rightFrame and braviFenOptionView are inherited from
 * AddCysaVelSelectBindingBase.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectViewModel;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;

public final class AddCysaVelBinding
extends AddCysaVelSelectBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Flag values, one per reason to rebind: 1 for camera, 2 for external scanner, 4 for Bht and
     * 16 for invalidateAll. All access is guarded by synchronized (this).
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131297658, 4);
        sViewsWithIds.put(2131297752, 7);
        sViewsWithIds.put(2131297751, 8);
        sViewsWithIds.put(2131297473, 9);
        sViewsWithIds.put(2131297500, 10);
    }

    public AddCysaVelBinding(Object object, View view, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, BraviFenToolbarBinding braviFenToolbarBinding, BraviFenOptionIconWithLabelView braviFenOptionIconWithLabelView, MaterialToolbar materialToolbar) {
        super(object, view, frameLayout, frameLayout2, frameLayout3, braviFenToolbarBinding, braviFenOptionIconWithLabelView, materialToolbar);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int cameraVisibility;
        int externalScannerVisibility;
        int bhtVisibility;
        // Takes a snapshot and clears it under the lock, so a LiveData change that arrives while
        // the views are updated sets a fresh flag and schedules another pass instead of being
        // wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InventoryAddCysaVelAndReceiveSelectViewModel inventoryAddCysaVelAndReceiveSelectViewModel = this.mViewModel;
        // 0x1F covers every known flag; when none is set, all three visibilities stay 0 and the
        // checks below apply none of them.
        if ((0x1FL & dirtyFlags) != 0) {
            // 0x19 = 1 + 8 + 16: a camera LiveData change or a full invalidate.
            long cameraDirty = dirtyFlags & 0x19L;
            if (cameraDirty != 0) {
                MutableLiveData isCamera = inventoryAddCysaVelAndReceiveSelectViewModel != null ? inventoryAddCysaVelAndReceiveSelectViewModel.mutableIsCamera : null;
                // Registers an observer under local id 0, so later camera changes return through
                // onFieldChange case 0. Doing it inside the pass makes the observer follow
                // whichever LiveData the current view model holds.
                this.updateLiveDataRegistration(0, isCamera);
                // A null view model or a null value unboxes to false, so the option view is hidden
                // (8) and is shown (0) only for true.
                boolean camera = ViewDataBinding.safeUnbox(isCamera != null ? (Boolean) isCamera.getValue() : null);
                if (cameraDirty != 0) {
                    dirtyFlags |= camera ? 256L : 128L;
                }
                cameraVisibility = camera ? 0 : 8;
            } else {
                cameraVisibility = 0;
            }
            // 0x1A = 2 + 8 + 16; the same steps run with local id 1 and drive the right frame.
            long externalScannerDirty = dirtyFlags & 0x1AL;
            if (externalScannerDirty != 0) {
                MutableLiveData isExternalScanner = inventoryAddCysaVelAndReceiveSelectViewModel != null ? inventoryAddCysaVelAndReceiveSelectViewModel.mutableIsExternalScanner : null;
                this.updateLiveDataRegistration(1, isExternalScanner);
                boolean externalScanner = ViewDataBinding.safeUnbox(isExternalScanner != null ? (Boolean) isExternalScanner.getValue() : null);
                if (externalScannerDirty != 0) {
                    dirtyFlags |= externalScanner ? 1024L : 512L;
                }
                externalScannerVisibility = externalScanner ? 0 : 8;
            } else {
                externalScannerVisibility = 0;
            }
            // 0x1C = 4 + 8 + 16; local id 2 drives the centre frame.
            long bhtDirty = dirtyFlags & 0x1CL;
            if (bhtDirty != 0) {
                MutableLiveData isBht = inventoryAddCysaVelAndReceiveSelectViewModel != null ? inventoryAddCysaVelAndReceiveSelectViewModel.mutableIsBht : null;
                this.updateLiveDataRegistration(2, isBht);
                boolean bht = ViewDataBinding.safeUnbox(isBht != null ? (Boolean) isBht.getValue() : null);
                if (bhtDirty != 0) {
                    dirtyFlags |= bht ? 64L : 32L;
                }
                bhtVisibility = bht ? 0 : 8;
            } else {
                bhtVisibility = 0;
            }
        } else {
            externalScannerVisibility = 0;
            cameraVisibility = 0;
            bhtVisibility = 0;
        }
        // Each view is touched only when its own mask is hit. A camera-only change (flags 1)
        // leaves both frames as they are.
        if ((dirtyFlags & 0x1CL) != 0) {
            this.centerFrame.setVisibility(bhtVisibility);
        }
        if ((dirtyFlags & 0x1AL) != 0) {
            this.rightFrame.setVisibility(externalScannerVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.braviFenOptionView.setVisibility(cameraVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        Object object = this;
        synchronized (object) {
            // Sets exactly 16 and drops any pending single flags, because 16 lies in all three
            // masks and rebinds every view.
            this.mDirtyFlags = 16;
        }
        this.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id is the one passed to updateLiveDataRegistration. Case 2 falls through the switch
        // to the Bht handler below, and any other id reports no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModelMutableIsCamera((LiveData) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelMutableIsExternalScanner((LiveData) object, fieldId);
            }
            case 2:
        }
        return this.onChangeViewModelMutableIsBht((LiveData) object, fieldId);
    }

    private final boolean onChangeViewModelMutableIsCamera(LiveData liveData, int fieldId) {
        // Only field id 0, the whole-value change, marks the flag; any other id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                // Value 1 lies only in mask 0x19, so just the option view is rebound.
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private final boolean onChangeViewModelMutableIsExternalScanner(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                // Value 2 lies only in mask 0x1A, so just the right frame is rebound.
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private final boolean onChangeViewModelMutableIsBht(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                // Value 4 lies only in mask 0x1C, the centre frame's mask.
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
}
