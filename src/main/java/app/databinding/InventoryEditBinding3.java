/*
 * Binds an inventory edit form to InventoryEditViewModel: five LiveData values drive a validation
 * error item, the root background color, the name input text, a checkbox and the visibility of a
 * section. Each LiveData change reported to onFieldChange sets one bit in mDirtyFlags.
 * requestRebind then schedules executeBindings, which takes and clears the bits under the lock and
 * reapplies only the values whose masks hold a set bit. invalidateAll sets the full-refresh bit,
 * which also runs one-time setup of the placeholder, the text watcher and the checkbox listener.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import ui.view.effects.BindingAdapters;
import handlers.CheckedAttrListener;
import listeners.TextAttrListener;

public final class InventoryEditBinding3 extends InventoryEditBindingBase {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    /**
     * Created lazily on the first pass that has a view model and reused afterwards; each such pass
     * points it at the current view model.
     */
    public InventoryEditClickHandler senseQrLauncherBinding;
    public final TextAttrListener nameInputTextChanged = new TextAttrListener(this, 19);
    public final CheckedAttrListener requiredCheckBoxChanged = new CheckedAttrListener(this, 15);
    /**
     * Bits 1, 2, 4, 8 and 0x10 follow LiveData slots 0 to 4, and 0x40 is the full refresh set by
     * invalidateAll; every mask also carries 0x20. The -1 initial value is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final bindings.InventoryEditValidationErrorItemBinding validationErrorView;
    public final LinearLayoutCompat mboundView0;
    public final TextInputLayout nameLayout;
    public final MultiLineTextInputEditText nameInput;
    public final LinearLayoutCompat sectionLayout;
    public final AppCompatCheckBox requiredCheckBox;
    public final AppCompatTextView helperText;

    static {
        // The root's single include lands at binding index 6, after the five views at 1 to 5; the
        // trailing number is the included layout's resource id.
        sIncludes.setIncludes(0, new String[]{"inventory_edit_validation_error_item"}, new int[]{6}, new int[]{2131493043});
    }

    public InventoryEditBinding3(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, sIncludes, null));
    }

    // Receives the mapped views, including the validation error item at index 6.
    private InventoryEditBinding3(View view, Object[] bindings) {
        // The 5 matches the LiveData slots 0 to 4 that updateLiveDataRegistration and
        // onFieldChange use.
        super(5, view, null);
        validationErrorView = (bindings.InventoryEditValidationErrorItemBinding) bindings[6];
        if (validationErrorView != null) {
            // Registering it as a contained binding routes its rebind requests through this
            // binding.
            this.setContainedBinding(validationErrorView);
        }
        mboundView0 = (LinearLayoutCompat) bindings[0];
        mboundView0.setTag(null);
        nameLayout = (TextInputLayout) bindings[1];
        nameLayout.setTag(null);
        nameInput = (MultiLineTextInputEditText) bindings[2];
        nameInput.setTag(null);
        sectionLayout = (LinearLayoutCompat) bindings[3];
        sectionLayout.setTag(null);
        requiredCheckBox = (AppCompatCheckBox) bindings[4];
        requiredCheckBox.setTag(null);
        helperText = (AppCompatTextView) bindings[5];
        helperText.setTag(null);
        // Attaches this binding to the root so it can be retrieved from the view later.
        setRootTag(view);
        // Sets the full-refresh bit and schedules the first pass; nothing from the view model is
        // shown before that pass runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during the pass sets bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InventoryEditViewModel viewModel = this.viewModel;
        LiveData orderPointError;
        boolean warningDisabled;
        int sectionVisibility;
        String orderPoint;
        InventoryEditClickHandler clickHandler;
        int color;
        // Example: statusColor changes and onFieldChange sets 4, so dirtyFlags is 4; the 0x61,
        // 0x60, 0x62, 0x68 and 0x70 checks all miss, only the 0x64 branch reads the color, and
        // only the background is updated below.
        if ((0x7fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                if (viewModel != null) {
                    orderPointError = viewModel.orderPointError;
                } else {
                    orderPointError = null;
                }
                // Registering on every pass keeps the observer on the current view model's
                // LiveData; passing null drops the old observer for slot 0.
                updateLiveDataRegistration(0, orderPointError);
                if (orderPointError != null) {
                    String orderPointErrorText = (String) orderPointError.getValue();
                }
            } else {
                orderPointError = null;
            }
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                clickHandler = senseQrLauncherBinding;
                if (clickHandler == null) {
                    clickHandler = new InventoryEditClickHandler();
                    senseQrLauncherBinding = clickHandler;
                }
                clickHandler.viewModel = viewModel;
            } else {
                clickHandler = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                MutableLiveData warningDisabledData;
                if (viewModel != null) {
                    warningDisabledData = viewModel.isOrderPointWarningDisabled;
                } else {
                    warningDisabledData = null;
                }
                updateLiveDataRegistration(1, warningDisabledData);
                // safeUnbox turns a null Boolean into false, so the checkbox is unchecked until
                // the value is set.
                warningDisabled = ViewDataBinding.safeUnbox(
                        warningDisabledData != null ? (Boolean) warningDisabledData.getValue() : null);
            } else {
                warningDisabled = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                MutableLiveData statusColorData;
                if (viewModel != null) {
                    statusColorData = viewModel.statusColor;
                } else {
                    statusColorData = null;
                }
                updateLiveDataRegistration(2, statusColorData);
                int colorRes = ViewDataBinding.safeUnbox(
                        statusColorData != null ? (Integer) statusColorData.getValue() : null);
                // The LiveData holds a color resource id that is resolved against the root's
                // context here; a null value unboxes to 0, which is no resource id, so it must
                // hold a real id whenever this bit is dirty.
                color = mRoot.getContext().getColor(colorRes);
            } else {
                color = 0;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                MutableLiveData orderPointData;
                if (viewModel != null) {
                    orderPointData = viewModel.orderPoint;
                } else {
                    orderPointData = null;
                }
                updateLiveDataRegistration(3, orderPointData);
                if (orderPointData != null) {
                    orderPoint = (String) orderPointData.getValue();
                } else {
                    orderPoint = null;
                }
            } else {
                orderPoint = null;
            }
            long warningShownDirty = dirtyFlags & 0x70L;
            if (warningShownDirty != 0L) {
                MutableLiveData warningShownData;
                if (viewModel != null) {
                    warningShownData = viewModel.isOrderPointWarningShown;
                } else {
                    warningShownData = null;
                }
                updateLiveDataRegistration(4, warningShownData);
                boolean warningShown = ViewDataBinding.safeUnbox(
                        warningShownData != null ? (Boolean) warningShownData.getValue() : null);
                if (warningShownDirty != 0L) {
                    dirtyFlags |= warningShown ? 256L : 128L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE: while the warning is off, including when
                // the value is null, the section is removed from layout rather than only hidden.
                sectionVisibility = warningShown ? 0 : 8;
            } else {
                sectionVisibility = 0;
            }
        } else {
            // No bit in 0x7f is set, and every mask below lies inside 0x7f, so none of the
            // branches that would use these defaults runs.
            orderPointError = null;
            clickHandler = null;
            orderPoint = null;
            sectionVisibility = 0;
            color = 0;
            warningDisabled = false;
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            validationErrorView.setTextData(orderPointError);
        }
        if ((0x64L & dirtyFlags) != 0L) {
            mboundView0.setBackground(new ColorDrawable(color));
        }
        if ((0x40L & dirtyFlags) != 0L) {
            TextInputLayout nameLayout = this.nameLayout;
            // The placeholder is a string resource formatted with another string resource as its
            // argument; it depends on no data, so it is set only on full refresh.
            nameLayout.setPlaceholderText(nameLayout.getResources().getString(2131886476,
                    this.nameLayout.getResources().getString(2131887041)));
            // Both listeners are final fields, attached once on full refresh and kept across later
            // passes.
            BindingAdapters.setTextWatcher(nameInput, null, nameInputTextChanged);
            BindingAdapters.setCheckedListener(requiredCheckBox, requiredCheckBoxChanged);
        }
        if ((0x68L & dirtyFlags) != 0L) {
            BindingAdapters.setText(nameInput, orderPoint);
        }
        if ((0x70L & dirtyFlags) != 0L) {
            sectionLayout.setVisibility(sectionVisibility);
        }
        if ((0x62L & dirtyFlags) != 0L) {
            BindingAdapters.setChecked(requiredCheckBox, warningDisabled);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // With a null view model clickHandler is null here, so the helper text is given null.
            BindingAdapters.setOnClick(helperText, clickHandler);
        }
        // Runs on every pass so the included item's own pending changes are flushed in the same
        // pass as this binding's.
        validationErrorView.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (validationErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: earlier bits need not be kept because 0x40 is in every
            // mask.
            mDirtyFlags = 64L;
        }
        validationErrorView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n: 0 orderPointError, 1 isOrderPointWarningDisabled, 2 statusColor,
        // 3 orderPoint, 4 isOrderPointWarningShown. Only fieldId 0, the whole-value change
        // LiveData reports, marks anything; other ids or slots return false.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        LiveData liveData = (LiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                mDirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    LiveData liveData = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData liveData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
