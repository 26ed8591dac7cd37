package app.place;

import androidx.lifecycle.L_2;
import androidx.lifecycle.z;

import app.ui.BaseViewModel;

import java.util.ArrayList;

public final class PlaceSettingViewModel extends BaseViewModel implements z {
    public final ArrayList items;
    public final L_2<Boolean> isLoading;
    public final L_2 errorState;
    public final L_2 placesState;
    public boolean canDelete;
    public boolean canEdit;


    /**
     * Editing and deletion start allowed; the list starts empty and not loading.
     */
    public PlaceSettingViewModel() {

        this.items = new ArrayList<>();
        this.placesState = new L_2();
        this.errorState = new L_2();
        this.isLoading = new L_2<>(Boolean.FALSE);
        this.canEdit = true;
        this.canDelete = true;

    }
}
