/*
 * Binds a list screen's included checkbox row to TemplateListViewModel: its checked state follows
 * the showBottomSheetMenu LiveData, and its click handler is a TemplateClickHandler pointed at the
 * view model. Each pass clears mDirtyFlags under the lock, applies only the masked parts, then
 * flushes the included binding. Lifecycle owner and invalidation are forwarded to that included
 * binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.ui.template.TemplateListViewModel;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class TemplateListBinding extends TemplateListBindingBase {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    public TemplateClickHandler checkboxBinding;
    /**
     * Bit 1 is the included binding, 2 showBottomSheetMenu, 4 rides along in both masks and 8 is
     * the full refresh. It starts at 0 and this constructor does not invalidate, so values appear
     * only once invalidateAll or a change sets a bit.
     */
    public long mDirtyFlags;

    static {
        // The root includes the checkbox layout at slot 1; slots 2 and 3 are views mapped by id.
        sIncludes.setIncludes(0, new String[]{"layout_checkbox_with_text"}, new int[]{1}, new int[]{2131493123});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297751, 2);
        sViewsWithIds.put(2131297428, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TemplateListViewModel viewModel = this.viewModel;
        // Bit 1 is in no mask: a change in the included binding only keeps hasPendingBindings true
        // until the next pass clears it, while that binding flushes itself at the end of the pass.
        long checkedDirty = 0xeL & dirtyFlags;
        Boolean checked = null;
        TemplateClickHandler clickHandler;
        if (checkedDirty != 0L) {
            // With a null view model the handler stays null and is applied as null below whenever
            // 0xc is dirty.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                clickHandler = this.checkboxBinding;
                if (clickHandler == null) {
                    clickHandler = new TemplateClickHandler();
                    this.checkboxBinding = clickHandler;
                }
                clickHandler.viewModel = viewModel;
            } else {
                clickHandler = null;
            }
            MutableLiveData showBottomSheetMenu;
            if (viewModel != null) {
                showBottomSheetMenu = viewModel.showBottomSheetMenu;
            } else {
                showBottomSheetMenu = null;
            }
            updateLiveDataRegistration(1, showBottomSheetMenu);
            if (showBottomSheetMenu != null) {
                checked = (Boolean) showBottomSheetMenu.getValue();
            }
        } else {
            clickHandler = null;
        }
        if ((8L & dirtyFlags) != 0L) {
            layoutCheckboxWithText.setEnableState(Boolean.TRUE);
            // The enabled state and fixed label depend on no data, so they are set only on full
            // refresh.
            layoutCheckboxWithText.setLabelText("ボトムシートメニューを表示する");
        }
        if (checkedDirty != 0L) {
            layoutCheckboxWithText.setCheckedState(checked);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            layoutCheckboxWithText.setClickHandler(clickHandler);
        }
        layoutCheckboxWithText.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (layoutCheckboxWithText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        layoutCheckboxWithText.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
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
        CheckableItemBinding checkboxWithText = (CheckableItemBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Forwarded so the included binding observes its own LiveData under the same lifecycle.
        super.setLifecycleOwner(owner);
        layoutCheckboxWithText.setLifecycleOwner(owner);
    }

    public TemplateListBinding(Object component, View view, CheckableItemBinding checkboxWithText,
            RecyclerView recyclerView) {
        super(component, view, checkboxWithText, recyclerView);
    }
}
