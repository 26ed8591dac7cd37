/*
 * Holds the place settings screen state: the field item list and its observable copy, loading,
 * saving and error state, the place name, a change flag, and whether places may be edited or
 * deleted.
 */
package app.place;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.DefaultLifecycleObserver;

import app.device.FieldItem;
import app.ui.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public final class PlaceSettingViewModel extends BaseViewModel implements DefaultLifecycleObserver {
    public final ArrayList<FieldItem> items;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData errorState;
    public final MutableLiveData<List<FieldItem>> placesState;
    /**
     * Read by the place list callback: while it is false, list updates do not redraw the adapter.
     */
    public boolean canDelete;
    public boolean canEdit;
    public final MutableLiveData<String> placeName = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSaving = new MutableLiveData<>(Boolean.FALSE);
    /** Set once the user changes the place selection, so the screen knows there is something to save. */
    public final MutableLiveData<Boolean> hasChanges = new MutableLiveData<>(Boolean.FALSE);

    public boolean isFirstLoad = true;
    public boolean isEnabled = true;


    public PlaceSettingViewModel() {

        this.items = new ArrayList<>();
        this.placesState = new MutableLiveData<>();
        this.errorState = new MutableLiveData();
        // Loading, saving and change state start false, while canEdit and canDelete start true.
        this.isLoading = new MutableLiveData<>(Boolean.FALSE);
        this.canEdit = true;
        this.canDelete = true;

    }
}
