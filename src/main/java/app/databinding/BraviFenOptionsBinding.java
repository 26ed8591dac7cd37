/*
 * Binds a scan options screen to a ScanSearchViewModel. Three Boolean LiveData values (search,
 * scan code and continuous scan) each show or hide one option view, and the continuous-scan view
 * also gets a click handler that holds the view model. LiveData changes come in through
 * onFieldChange, which sets one dirty bit per value. executeBindings then reads and clears the
 * bits under the object's lock and updates only the views whose mask matches, and the
 * constructor's invalidateAll makes the first pass bind every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;

import ui.view.effects.BindingAdapters;
import app.stocktake.settings.ViewCompatHelper;
import app.scan.ScanSearchViewModel;

public final class BraviFenOptionsBinding extends ScanOptionsBinding2 {
  /**
   * Maps the ids of views with no binding expression to their slots (6 to 10) in the 11-slot array
   * from mapBindings, so the constructor can read them by index.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.toolbarLayout, 6);
    VIEW_IDS.put(R.id.toolbar, 7);
    VIEW_IDS.put(R.id.top_section, 8);
    VIEW_IDS.put(R.id.scroll_indicator, 9);
    VIEW_IDS.put(R.id.scroll_indicator_start, 10);
  }

  /**
   * Created once by executeBindings and kept; later passes only swap in the current view model, so
   * the same listener object stays attached.
   */
  public ToggleClickListener6 scanOptionHandler;

  /**
   * Bits 0x1, 0x2 and 0x4 mark the continuous-scan, scan-code and search LiveData as changed, 0x10
   * requests a full rebind, and 0x8 sits with 0x10 in every mask; -1 marks everything dirty until
   * invalidateAll narrows it to 0x10.
   */
  public long mDirtyFlags = -1L;

  public BraviFenOptionsBinding(View root) {
    this(root, mapBindings(null, root, 11, null, VIEW_IDS));
  }

  private BraviFenOptionsBinding(View root, Object[] bindings) {
    // The base class takes slots 9, 2, 1, 3 and 7 in its own parameter order; the other slots are
    // only cast into locals or have their tag cleared.
    super(null, root, (FrameLayout) bindings[9], (FrameLayout) bindings[2],
        (FrameLayout) bindings[1], (BraviFenOptionIconWithLabelView) bindings[3],
        (MaterialToolbar) bindings[7]);
    final ConstraintLayout rootLayout = (ConstraintLayout) bindings[8];
    final LinearLayoutCompat footer = (LinearLayoutCompat) bindings[10];
    final AppBarLayout toolbarLayout = (AppBarLayout) bindings[6];
    final ConstraintLayout rootLayout1 = (ConstraintLayout) bindings[0];
    // Clearing the tags the layout used for lookup marks the views as bound; the included views in
    // slots 4 and 5 may be absent, hence the null checks.
    rootLayout1.setTag(null);
    Object firstInclude = bindings[4];
    if (firstInclude != null) {
      ((View) firstInclude).setTag(null);
    }
    Object secondInclude = bindings[5];
    if (secondInclude != null) {
      ((View) secondInclude).setTag(null);
    }
    this.secondOptionFrame.setTag(null);
    this.thirdOptionFrame.setTag(null);
    this.scanOptionView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 continuous scan, 1 scan
    // code, 2 search; returning true asks for a rebind, and other slots are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeContinuousScan((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeScanCodeEnabled((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeSearchEnabled((MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeContinuousScan(MutableLiveData continuousScan, int fieldId) {
    // fieldId 0 means the LiveData value itself changed; the lock keeps this bit from racing
    // executeBindings' read-and-clear.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeScanCodeEnabled(MutableLiveData scanCodeEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSearchEnabled(MutableLiveData searchEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Reading and zeroing in one locked step means a change arriving during this pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ScanSearchViewModel viewModel = this.viewModel;
    int continuousScanVisibility;
    int scanCodeEnabledVisibility;
    ToggleClickListener6 viewModelScanOptionHandler;
    int searchEnabledVisibility;

    if ((dirtyFlags & 0x1fL) != 0L) {
      // 0x19 is this value's bit plus 0x8 and 0x10. Example: continuous scan turns true, 0x1 is
      // set, this is 0x1 and scanOptionView becomes VISIBLE, while the 0x1c, 0x1a and 0x18 masks
      // miss and leave the other views alone.
      long continuousScanFlags = dirtyFlags & 0x19L;
      if (continuousScanFlags != 0L) {
        LiveData viewModelContinuousScan;
        if (viewModel != null) {
          viewModelContinuousScan = viewModel.continuousScan;
        } else {
          viewModelContinuousScan = null;
        }
        // Re-registering each pass moves the observer to the current view model's LiveData, or
        // drops it when the view model is null.
        updateLiveDataRegistration(0, viewModelContinuousScan);
        // A null view model or null value unboxes to false, giving GONE.
        boolean continuousScanOn = safeUnbox(viewModelContinuousScan != null
            ? (Boolean) viewModelContinuousScan.getValue() : null);
        if (continuousScanFlags != 0L) {
          if (continuousScanOn) {
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x80L;
          }
        }
        continuousScanVisibility = continuousScanOn ? View.VISIBLE : View.GONE;
      } else {
        continuousScanVisibility = 0;
      }

      long scanCodeEnabledFlags = dirtyFlags & 0x1aL;
      if (scanCodeEnabledFlags != 0L) {
        LiveData viewModelScanCodeEnabled;
        if (viewModel != null) {
          viewModelScanCodeEnabled = viewModel.scanCodeEnabled;
        } else {
          viewModelScanCodeEnabled = null;
        }
        updateLiveDataRegistration(1, viewModelScanCodeEnabled);
        boolean scanCodeEnabledOn = safeUnbox(viewModelScanCodeEnabled != null
            ? (Boolean) viewModelScanCodeEnabled.getValue() : null);
        if (scanCodeEnabledFlags != 0L) {
          if (scanCodeEnabledOn) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }
        scanCodeEnabledVisibility = scanCodeEnabledOn ? View.VISIBLE : View.GONE;
      } else {
        scanCodeEnabledVisibility = 0;
      }

      // With a null view model the handler stays null, and that null is what setOnClick receives
      // below.
      if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
        viewModelScanOptionHandler = this.scanOptionHandler;
        if (viewModelScanOptionHandler == null) {
          viewModelScanOptionHandler = new ToggleClickListener6();
          this.scanOptionHandler = viewModelScanOptionHandler;
        }
        viewModelScanOptionHandler.viewModel = viewModel;
      } else {
        viewModelScanOptionHandler = null;
      }

      long searchEnabledFlags = dirtyFlags & 0x1cL;
      if (searchEnabledFlags != 0L) {
        LiveData viewModelSearchEnabled;
        if (viewModel != null) {
          viewModelSearchEnabled = viewModel.searchEnabled;
        } else {
          viewModelSearchEnabled = null;
        }
        updateLiveDataRegistration(2, viewModelSearchEnabled);
        boolean searchEnabledOn = safeUnbox(viewModelSearchEnabled != null
            ? (Boolean) viewModelSearchEnabled.getValue() : null);
        if (searchEnabledFlags != 0L) {
          if (searchEnabledOn) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }
        searchEnabledVisibility = searchEnabledOn ? View.VISIBLE : View.GONE;
      } else {
        searchEnabledVisibility = 0;
      }
    } else {
      viewModelScanOptionHandler = null;
      continuousScanVisibility = 0;
      scanCodeEnabledVisibility = 0;
      searchEnabledVisibility = 0;
    }
    // Each view is updated only under its own mask, so the default 0 left for an unchanged value
    // is never applied.
    if ((dirtyFlags & 0x1cL) != 0L) {
      this.secondOptionFrame.setVisibility(searchEnabledVisibility);
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
      this.thirdOptionFrame.setVisibility(scanCodeEnabledVisibility);
    }
    if ((dirtyFlags & 0x18L) != 0L) {
      BindingAdapters.setOnClick(this.scanOptionView, viewModelScanOptionHandler);
    }
    if ((dirtyFlags & 0x19L) != 0L) {
      this.scanOptionView.setVisibility(continuousScanVisibility);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs: 0x10 alone makes every mask in executeBindings match.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
}
