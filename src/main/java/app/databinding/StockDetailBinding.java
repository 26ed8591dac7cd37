/*
 * Binds a stock detail screen's views to a GalreViaScanViewModel. Nine LiveData fields and the
 * included bottom-menu binding each own one bit of mDirtyFlags, and onFieldChange sets that bit
 * when its source reports a change. executeBindings takes and clears the flags under the object
 * lock, recomputes only the values whose masks meet those flags, and writes them to texts,
 * visibilities, the enabled state and click listeners. It then flushes the bottom-menu binding.
 * invalidateAll marks a full rebind, so the constructor's call to it makes the first pass fill
 * every view. Five click-listener objects are created once and reused, and each pass only
 * re-points their view-model field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.device.AppUtils;
import app.dispatch2.DispatchingWrapper;
import app.stocktake.settings.ViewCompatHelper;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.inventory.InventoryVariantFilterIntents;
import app.galrevia.GalreViaScanViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;

import java.math.BigDecimal;
import java.util.List;

/**
 * Extends ScanOptionsBinding, whose constructor receives the typed views taken from the bindings
 * array. Fields used below but not declared here, such as primaryButton, scanLayout, appBar and
 * viewModel, are inherited from that superclass.
 */
@SuppressWarnings("unchecked")
public final class StockDetailBinding extends ScanOptionsBinding {

    /**
     * Sized to the 22 binding slots that mapBindings fills for this layout. The view at slot 1
     * hosts one include, whose binding lands in slot 16.
     */
    public static final IncludedLayouts sIncludedLayouts = new IncludedLayouts(22);

    /**
     * Maps view ids to slots 17 to 21 so that mapBindings can find these views by id. The
     * constructor passes slots 18 to 21 to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Cached click listeners, null until the first pass that has a view model and reused
     * afterwards. Each pass only reassigns the view model they point at.
     */
    public ToggleClickListener5 toggleClickListener5;

    public ToggleClickListener2 toggleClickListener2;

    public SetTrueClickListenerB setTrueClickListenerB;

    public ReceivingSecondClickListener receivingSecondClickListener;

    public ReceivingFirstClickListener receivingFirstClickListener;

    /**
     * Holds one bit per observed source (1 through 512 for localFieldIds 0 to 9) and 2048 for a
     * full rebind. The constructor's invalidateAll replaces the initial -1 with 2048 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;

    public final AppCompatTextView finalStockText;

    public final AppCompatTextView unitText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView enteredQuantityText;

    static {
        // The view at slot 1 contains the include, and the included layout's binding is stored in
        // slot 16.
        sIncludedLayouts.setIncludes(1, new String[]{"layout_target_select_bottom_menu"}, new int[]{16}, new int[]{2131493134});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297752, 17);
        sViewsWithIds.put(2131297751, 18);
        sViewsWithIds.put(2131297500, 19);
        sViewsWithIds.put(2131296678, 20);
        sViewsWithIds.put(2131297495, 21);
    }

    /**
     * The included bottom-menu binding. executeBindings pushes the scanned count and two listeners
     * into it and then flushes it. hasPendingBindings, invalidateAll and setLifecycleOwner forward
     * to it as well.
     */
    public final ItemRowBinding bottomMenu;
    /**
     * mapBindings walks the view tree under root and returns the 22-slot array that the private
     * constructor unpacks by position.
     */
    public StockDetailBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 22, sIncludedLayouts, sViewsWithIds));
    }

    // bindings holds the views of the inflated layout, indexed by binding position
    private StockDetailBinding(View root, Object[] bindings) {
        // Slots 16 and 18 to 21 come from includes and id lookups, while the other slots are
        // tagged views. Slot 17 is mapped but not passed on here.
        super(null, root, (ItemRowBinding) bindings[16], (AppCompatImageView) bindings[12],
                (ConstraintLayout) bindings[4], (ListView) bindings[20], (LinearLayoutCompat) bindings[7],
                (ConstraintLayout) bindings[1], (LinearLayoutCompat) bindings[21], (FrameLayout) bindings[19],
                (FrameLayout) bindings[3], (FrameLayout) bindings[2],
                (BraviFenOptionIconWithLabelView) bindings[6],
                (BraviFenOptionIconWithLabelView) bindings[5], (MaterialToolbar) bindings[18]);
        // bottomMenu takes the binding that the superclass holds as appBar, so both names refer to
        // the same included binding.
        this.bottomMenu = this.appBar;
        final ItemRowBinding bottomMenu = this.bottomMenu;
        if (bottomMenu != null) {
            // Registers the included binding as a child of this one, so a rebind it requests goes
            // through this binding.
            this.setContainedBinding(bottomMenu);
        }
        // Clearing the layout's binding tags leaves the views untagged. mapBindings needs those
        // tags only while it locates the views.
        this.primaryButton.setTag(null);
        this.listContainer.setTag(null);
        this.infoRow.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.finalStockText = (AppCompatTextView) bindings[10];
        this.finalStockText.setTag(null);
        this.unitText = (AppCompatTextView) bindings[11];
        this.unitText.setTag(null);
        // Slots 13 to 15 may be null. When a view is present, it is handed to its helper once, at
        // construction, and no field keeps it.
        final Object includedView13 = bindings[13];
        if (includedView13 != null) {
            ViewCompatHelper.attach((View) includedView13);
        }
        final Object includedView14 = bindings[14];
        if (includedView14 != null) {
            InventoryVariantFilterIntents.attach((View) includedView14);
        }
        final Object includedView15 = bindings[15];
        if (includedView15 != null) {
            DispatchingWrapper.bindView((View) includedView15);
        }
        this.titleText = (AppCompatTextView) bindings[8];
        this.titleText.setTag(null);
        this.enteredQuantityText = (AppCompatTextView) bindings[9];
        this.enteredQuantityText.setTag(null);
        this.scanLayout.setTag(null);
        this.scanningOverlay.setTag(null);
        this.loadingOverlay.setTag(null);
        this.decideButton.setTag(null);
        this.scanOptionButton.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        this.setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings, which fills every
        // view.
        this.invalidateAll();
    }

    /**
     * Reports pending work while any own bit is set or while the bottom menu has pending work of
     * its own. The lock covers only the read of mDirtyFlags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.bottomMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 2048 rather than OR-ing it in. Every mask in executeBindings contains 0x800, so that
     * single bit already makes every value recompute, and any partial bits set earlier would add
     * nothing.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2048L;
        }
        this.bottomMenu.invalidateAll();
        this.requestRebind();
    }

    /**
     * Routes a change from an observed source to its handler. localFieldId is the id passed to
     * updateLiveDataRegistration (0 to 6, 8 and 9), and 7 goes to the bottom-menu handler.
     * Returning true tells the framework a rebind is needed, and unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanDecide((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelFinalStockBottomMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelScanStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsQuantityDialogShown((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelIsScanning((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelScannedCode((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeToggleButton((ItemRowBinding) object, fieldId);
            case 8 :
                return onChangeViewModelEnteredQuantity((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelScannedCount((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler below follows one pattern. Only fieldId 0 sets the source's bit, which equals
     * 1 shifted left by its localFieldId (for example id 5 gives 32). Any other fieldId leaves the
     * flags unchanged and returns false.
     */
    private boolean onChangeViewModelCanDecide(androidx.lifecycle.MutableLiveData ViewModelCanDecide, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFinalStockBottomMessage(androidx.lifecycle.MutableLiveData ViewModelFinalStockBottomMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanStatus(androidx.lifecycle.MutableLiveData ViewModelScanStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsQuantityDialogShown(androidx.lifecycle.MutableLiveData ViewModelIsQuantityDialogShown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsScanning(androidx.lifecycle.MutableLiveData ViewModelIsScanning, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScannedCode(androidx.lifecycle.MutableLiveData ViewModelScannedCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 128 is the only source bit left out of 0xf7f in executeBindings. A bottom-menu change on
     * its own therefore skips every recomputation and reaches only the final
     * executePendingBindings call on that binding.
     */
    private boolean onChangeToggleButton(ItemRowBinding TToggleButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnteredQuantity(androidx.lifecycle.MutableLiveData ViewModelEnteredQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScannedCount(androidx.lifecycle.MutableLiveData ViewModelScannedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner so that the bottom menu's LiveData is observed under the same lifecycle
     * as this binding's.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking the flags and clearing them under the lock means a change that arrives during
        // this pass sets a fresh bit and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once for the whole pass. Each value below falls back to null, false or 0 when there
        // is no view model.
        GalreViaScanViewModel viewModel = this.viewModel;
        int listVisibility;
        String scannedCodeUnit;
        ToggleClickListener5 toggleListener5;
        ToggleClickListener2 toggleListener2;
        int canDecideVisibility;
        String scannedCodeTitle;
        int loadingVisibility;
        ReceivingFirstClickListener receivingFirstListener;
        String finalStockBottomMessageValue;
        boolean quantityDialogShown;
        ReceivingSecondClickListener receivingSecondListener;
        SetTrueClickListenerB setTrueListener;
        Integer scannedCountValue;
        String enteredQuantityValue;
        int scanningVisibility;
        // 0xf7f covers bits 1 to 64, 256, 512, 1024 and 2048, leaving out only 128. When nothing
        // but 128 is dirty, the else branch fills defaults, and the guarded setters below never
        // use them.
        if ((0xf7fL & dirtyFlags) != 0L) {
            // 0xc01 is the canDecide bit 1 plus 1024 and 2048. For example, a canDecide change
            // alone gives dirtyFlags 1, the mask yields 1, and this block reads the value again.
            long canDecideFlags = dirtyFlags & 0xc01L;
            if (canDecideFlags != 0L) {
                androidx.lifecycle.LiveData canDecide;
                if (viewModel != null) {
                    canDecide = viewModel.canDecide;
                } else {
                    canDecide = null;
                }
                // Registers slot 0 again on each pass, so the LiveData of a view model swapped in
                // is observed and the previous one stops reporting here. Passing null drops the
                // registration.
                updateLiveDataRegistration(0, canDecide);
                // safeUnbox turns a null value into false, so an unset canDecide hides the decide
                // button. Here 8 is View.GONE and 0 is View.VISIBLE.
                boolean canDecideValue = ViewDataBinding.safeUnbox(canDecide != null ? (Boolean) canDecide.getValue() : null);
                if (canDecideFlags != 0L) {
                    dirtyFlags |= canDecideValue ? 524288L : 262144L;
                }
                if (!canDecideValue) {
                    canDecideVisibility = 8;
                } else {
                    canDecideVisibility = 0;
                }
            } else {
                canDecideVisibility = 0;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                androidx.lifecycle.LiveData finalStockBottomMessage;
                if (viewModel != null) {
                    finalStockBottomMessage = viewModel.finalStockBottomMessage;
                } else {
                    finalStockBottomMessage = null;
                }
                updateLiveDataRegistration(1, finalStockBottomMessage);
                // formatNumber receives null when either the LiveData or its value is absent.
                finalStockBottomMessageValue = AppUtils.formatNumber(finalStockBottomMessage != null ? (BigDecimal) finalStockBottomMessage.getValue() : null);
            } else {
                finalStockBottomMessageValue = null;
            }
            long scanStatusFlags = dirtyFlags & 0xc04L;
            if (scanStatusFlags != 0L) {
                androidx.lifecycle.LiveData scanStatus;
                if (viewModel != null) {
                    scanStatus = viewModel.scanStatus;
                } else {
                    scanStatus = null;
                }
                updateLiveDataRegistration(2, scanStatus);
                List list;
                if (scanStatus != null) {
                    list = (List) scanStatus.getValue();
                } else {
                    list = null;
                }
                boolean empty;
                // A null list counts as not empty, so the list container stays visible. Only a
                // list that exists and is empty hides it with 8.
                if (list != null) {
                    empty = list.isEmpty();
                } else {
                    empty = false;
                }
                if (scanStatusFlags != 0L) {
                    dirtyFlags |= empty ? 32768L : 16384L;
                }
                if (empty) {
                    listVisibility = 8;
                } else {
                    listVisibility = 0;
                }
            } else {
                listVisibility = 0;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                androidx.lifecycle.LiveData isQuantityDialogShown;
                if (viewModel != null) {
                    isQuantityDialogShown = viewModel.isQuantityDialogShown;
                } else {
                    isQuantityDialogShown = null;
                }
                updateLiveDataRegistration(3, isQuantityDialogShown);
                // Drives whether primaryButton is enabled. A null value unboxes to false, which
                // disables the button.
                quantityDialogShown = ViewDataBinding.safeUnbox(isQuantityDialogShown != null ? (Boolean) isQuantityDialogShown.getValue() : null);
            } else {
                quantityDialogShown = false;
            }
            long isScanningFlags = dirtyFlags & 0xc10L;
            if (isScanningFlags != 0L) {
                androidx.lifecycle.LiveData isScanning;
                if (viewModel != null) {
                    isScanning = viewModel.isScanning;
                } else {
                    isScanning = null;
                }
                updateLiveDataRegistration(4, isScanning);
                boolean isScanningValue = ViewDataBinding.safeUnbox(isScanning != null ? (Boolean) isScanning.getValue() : null);
                if (isScanningFlags != 0L) {
                    dirtyFlags |= isScanningValue ? 131072L : 65536L;
                }
                // The scanning overlay is shown only while isScanning is true. False or null hides
                // it.
                if (!isScanningValue) {
                    scanningVisibility = 8;
                } else {
                    scanningVisibility = 0;
                }
            } else {
                scanningVisibility = 0;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                androidx.lifecycle.LiveData scannedCode;
                if (viewModel != null) {
                    scannedCode = viewModel.scannedCode;
                } else {
                    scannedCode = null;
                }
                updateLiveDataRegistration(5, scannedCode);
                Stock stock;
                if (scannedCode != null) {
                    stock = (Stock) scannedCode.getValue();
                } else {
                    stock = null;
                }
                // Unit and title both come from the same Stock value. With no Stock, both texts
                // are set to null.
                if (stock != null) {
                    scannedCodeUnit = stock.getUnit();
                    scannedCodeTitle = stock.getTitle();
                } else {
                    scannedCodeTitle = null;
                    scannedCodeUnit = null;
                }
            } else {
                scannedCodeTitle = null;
                scannedCodeUnit = null;
            }
            // Listeners are refreshed only when bit 1024 or 2048 is set and a view model exists.
            // Otherwise all five locals are null, and when 0xc00 is dirty the setters below pass
            // null on, which clears the click handlers.
            if ((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
                // Lazy creation keeps one instance per listener type. Reassigning its view-model
                // field lets an existing listener follow a replaced view model without a new
                // object.
                toggleListener5 = toggleClickListener5;
                if (toggleListener5 == null) {
                    toggleListener5 = new ToggleClickListener5();
                    toggleClickListener5 = toggleListener5;
                }
                toggleListener5.value = viewModel;
                toggleListener2 = toggleClickListener2;
                if (toggleListener2 == null) {
                    toggleListener2 = new ToggleClickListener2();
                    toggleClickListener2 = toggleListener2;
                }
                toggleListener2.viewModel = viewModel;
                setTrueListener = setTrueClickListenerB;
                if (setTrueListener == null) {
                    setTrueListener = new SetTrueClickListenerB();
                    setTrueClickListenerB = setTrueListener;
                }
                setTrueListener.model = viewModel;
                receivingSecondListener = receivingSecondClickListener;
                if (receivingSecondListener == null) {
                    receivingSecondListener = new ReceivingSecondClickListener();
                    receivingSecondClickListener = receivingSecondListener;
                }
                receivingSecondListener.viewModel = viewModel;
                receivingFirstListener = receivingFirstClickListener;
                if (receivingFirstListener == null) {
                    receivingFirstListener = new ReceivingFirstClickListener();
                    receivingFirstClickListener = receivingFirstListener;
                }
                receivingFirstListener.viewModel = viewModel;
            } else {
                receivingSecondListener = null;
                receivingFirstListener = null;
                toggleListener2 = null;
                setTrueListener = null;
                toggleListener5 = null;
            }
            long isLoadingFlags = dirtyFlags & 0xc40L;
            if (isLoadingFlags != 0L) {
                androidx.lifecycle.LiveData isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                } else {
                    isLoading = null;
                }
                updateLiveDataRegistration(6, isLoading);
                boolean isLoadingValue = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
                if (isLoadingFlags != 0L) {
                    dirtyFlags |= isLoadingValue ? 8192L : 4096L;
                }
                // Here, unlike the other flags, true shows the overlay. isLoading true gives 0,
                // while false or null gives 8.
                if (isLoadingValue) {
                    loadingVisibility = 0;
                } else {
                    loadingVisibility = 8;
                }
            } else {
                loadingVisibility = 0;
            }
            // 0xd00 is the enteredQuantity bit 256 plus 1024 and 2048. A null quantity still goes
            // through formatNumber.
            if ((dirtyFlags & 0xd00L) != 0L) {
                androidx.lifecycle.LiveData enteredQuantity;
                if (viewModel != null) {
                    enteredQuantity = viewModel.enteredQuantity;
                } else {
                    enteredQuantity = null;
                }
                updateLiveDataRegistration(8, enteredQuantity);
                enteredQuantityValue = AppUtils.formatNumber(enteredQuantity != null ? (BigDecimal) enteredQuantity.getValue() : null);
            } else {
                enteredQuantityValue = null;
            }
            // 0xe00 is the scannedCount bit 512 plus 1024 and 2048. The count stays a boxed
            // Integer and may reach the bottom menu as null.
            if ((dirtyFlags & 0xe00L) != 0L) {
                androidx.lifecycle.LiveData scannedCount;
                if (viewModel != null) {
                    scannedCount = viewModel.scannedCount;
                } else {
                    scannedCount = null;
                }
                updateLiveDataRegistration(9, scannedCount);
                if (scannedCount != null) {
                    scannedCountValue = (Integer) scannedCount.getValue();
                } else {
                    scannedCountValue = null;
                }
            } else {
                scannedCountValue = null;
            }
        } else {
            // Reached only when bit 128 alone, or no bit, was set. None of these defaults is
            // written, because every setter below is guarded by a mask that 128 does not meet.
            enteredQuantityValue = null;
            scannedCountValue = null;
            receivingFirstListener = null;
            scannedCodeTitle = null;
            quantityDialogShown = false;
            listVisibility = 0;
            receivingSecondListener = null;
            scanningVisibility = 0;
            finalStockBottomMessageValue = null;
            scannedCodeUnit = null;
            toggleListener2 = null;
            setTrueListener = null;
            toggleListener5 = null;
            canDecideVisibility = 0;
            loadingVisibility = 0;
        }
        // Each setter below tests its own mask against dirtyFlags again, so a view is written only
        // when its source or a full rebind made it dirty. For example, dirtyFlags 32 touches only
        // unitText and titleText.
        if ((dirtyFlags & 0xe00L) != 0L) {
            bottomMenu.setScannedCount(scannedCountValue);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            bottomMenu.setSetTrueListener(setTrueListener);
            bottomMenu.setReceivingListener(receivingFirstListener);
            BindingAdapters.setOnClick(primaryButton, receivingSecondListener);
            BindingAdapters.setOnClick(decideButton, toggleListener2);
            BindingAdapters.setOnClick(scanOptionButton, toggleListener5);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            primaryButton.setEnabled(quantityDialogShown);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            listContainer.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            BindingAdapters.setText(finalStockText, finalStockBottomMessageValue);
        }
        if ((0xc20L & dirtyFlags) != 0L) {
            BindingAdapters.setText(unitText, scannedCodeUnit);
            BindingAdapters.setText(titleText, scannedCodeTitle);
        }
        if ((0xd00L & dirtyFlags) != 0L) {
            BindingAdapters.setText(enteredQuantityText, enteredQuantityValue);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            scanningOverlay.setVisibility(scanningVisibility);
        }
        if ((0xc40L & dirtyFlags) != 0L) {
            loadingOverlay.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            decideButton.setVisibility(canDecideVisibility);
        }
        // Flushes the bottom menu after its inputs were set above, so it shows this pass's values.
        // The call is unconditional, which is how a change of bit 128 alone reaches it.
        bottomMenu.executePendingBindings();
    }
}
