/*
 * Binds one row of a search-condition editor. The view model's operator LiveData supplies a string
 * resource for the title text, and a cached click listener carrying the view model is attached to
 * the row's container. The operator is observed through local-field slot 0, whose change sets
 * dirty bit 1, while invalidateAll sets bit 8. executeBindings updates the title under mask 0xB
 * and the listener under mask 0xA.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ui.view.effects.BindingAdapters;
import app.inventory.search.ConditionOperator;
import androidx.databinding.ViewDataBinding;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

public final class SearchConditionEditItemBinding extends ViewDataBinding {

    public static final int TEXT_INDEX = 0;
    /** The same index under the name searchcondition/SearchConditionEditAdapter reads before inflating (R8 left the class-init read). */
    public static final int INVALID_INDEX = TEXT_INDEX;

    public InventorySearchConditionEditViewModel viewModel;
    public SearchConditionEditClickListener searchConditionBinding;
    /**
     * invalidateAll replaces this with 8 at the end of the constructor.
     */
    public long dirtyFlags = -1L;
    public final LinearLayoutCompat rootContainer;
    public final AppCompatTextView titleText;

    public SearchConditionEditItemBinding(View view) {
        // Three views are mapped with no included layouts and no id table, so only tagged views
        // fill slots 0 to 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private SearchConditionEditItemBinding(View view, Object[] bindings) {
        // One observable slot is reserved, for the operator LiveData.
        super(null, view, 1);
        ((LinearLayoutCompat) bindings[0]).setTag(null);

        this.rootContainer = (LinearLayoutCompat) bindings[1];
        this.rootContainer.setTag(null);

        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);

        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InventorySearchConditionEditViewModel searchConditionEditViewModel = this.viewModel;
        // 0xB covers bits 8, 2 and 1. For example, an operator change alone leaves dirty at 1, so
        // the title is refreshed but the 0xA listener step is skipped.
        boolean hasChanges = ((dirtyFlags & 0xB) != 0L);
        // Stays 0 when the view model, its LiveData or the operator value is null.
        int titleResId = 0;
        SearchConditionEditClickListener value = null;
        if (hasChanges) {
            LiveData<ConditionOperator> operatorLiveData =
                    searchConditionEditViewModel != null ? searchConditionEditViewModel.operator : null;
            // Registering again on each pass follows whichever operator LiveData the current view
            // model holds.
            this.updateLiveDataRegistration(0, operatorLiveData);
            ConditionOperator operator;
            if (operatorLiveData != null) {
                operator = (ConditionOperator) operatorLiveData.getValue();
            } else {
                operator = null;
            }
            if (operator != null) {
                titleResId = operator.textResId;
            }
            if (((dirtyFlags & 0xA) != 0L) && searchConditionEditViewModel != null) {
                value = this.searchConditionBinding;
                // The listener object is created once and reused; only its viewModel is refreshed.
                if (value == null) {
                    value = new SearchConditionEditClickListener();
                    this.searchConditionBinding = value;
                }
                value.viewModel = searchConditionEditViewModel;
            }
        }
        // With a null view model, value is still null here, and that null is what the click
        // adapter receives.
        if ((dirtyFlags & 0xA) != 0L) {
            BindingAdapters.setClickListener(this.rootContainer, value);
        }
        if (hasChanges) {
            this.titleText.setText(titleResId);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        // Local field 0 is the operator LiveData.
        return onChangeViewModelOperator((MutableLiveData) obj, i2);
    }

    public boolean onChangeViewModelOperator(MutableLiveData<ConditionOperator> liveData, int i) {
        // Only field id 0 is handled. It sets dirty bit 1 so that the next executeBindings
        // refreshes the title.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }
}
