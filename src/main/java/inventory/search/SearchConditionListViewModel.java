package inventory.search;

import Ub.k_2;

import app.ui.BaseViewModel;

import androidx.lifecycle.L_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.z;

/**
 * Keeps the condition list, saving it on l() so it can be restored after the process is recreated.
 */
public final class SearchConditionListViewModel extends BaseViewModel implements z {
    public final d0_2 savedStateHandle;
    public final Boolean hasSavedState;
    public final L_2 searchConditionList;
    public final L_2 loadingState;
    public final L_2 canEdit;
    public final L_2 canSearch;

    public SearchConditionListViewModel(d0_2 savedStateHandle) {
        k_2.g(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
        // Null when no state was saved, which the restore check treats the same as false.
        this.hasSavedState = (Boolean) savedStateHandle.b("HAS_SAVE_STATE");
        this.searchConditionList = new L_2();
        this.loadingState = new L_2();
        Boolean initial = Boolean.FALSE;
        this.canEdit = new L_2(initial);
        this.canSearch = new L_2(initial);
    }

    /**
     * Stores the current list and marks that it was saved; the list callback restores it only when
     * the mark is TRUE.
     */
    @Override
    public final void l() {
        Object conditions = this.searchConditionList.d();
        d0_2 handle = this.savedStateHandle;
        handle.c(conditions, "SEARCH_CONDITION_LIST");
        handle.c(Boolean.TRUE, "HAS_SAVE_STATE");
    }
}
