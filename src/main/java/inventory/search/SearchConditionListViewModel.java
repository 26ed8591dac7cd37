/*
 * Holds the live state of the search-condition list screen and keeps the list across view-model
 * recreation through a SavedStateHandle. onCleared writes the current list and a TRUE flag into
 * the handle. A later instance built with that handle reads the flag once in its constructor, and
 * SearchConditionListCallback then uses it to restore the saved list.
 */
package inventory.search;

import kotlin.jvm.internal.Intrinsics;
import app.ui.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.DefaultLifecycleObserver;
public final class SearchConditionListViewModel extends BaseViewModel implements DefaultLifecycleObserver {
    /*
     * Taps the layout binding's click listeners report (app/databinding, one listener each); the
     * screen reacts by observing them.
     */
    public final app.billing.FlagLiveData<Boolean> toggleRequested = new app.billing.FlagLiveData<>();

    public final SavedStateHandle savedStateHandle;
    public final Boolean hasSavedState;
    public final MutableLiveData searchConditionList;
    public final MutableLiveData loadingState;
    public final MutableLiveData canEdit;
    public final MutableLiveData canSearch;
    public final MutableLiveData selectedCondition = new MutableLiveData();

    public SearchConditionListViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
        // Null when nothing has been saved yet; the value stays fixed for this instance's life.
        this.hasSavedState = (Boolean) savedStateHandle.get("HAS_SAVE_STATE");
        this.searchConditionList = new MutableLiveData();
        this.loadingState = new MutableLiveData();
        Boolean initial = Boolean.FALSE;
        this.canEdit = new MutableLiveData(initial);
        // canSearch is not a separate object: it is the same FlagLiveData as toggleRequested.
        this.canSearch = this.toggleRequested;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        Object conditions = this.searchConditionList.getValue();
        SavedStateHandle handle = this.savedStateHandle;
        handle.set("SEARCH_CONDITION_LIST", conditions);
        handle.set("HAS_SAVE_STATE", Boolean.TRUE);
    }
}
