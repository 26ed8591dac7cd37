package stocktake.setting;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.L_2;
import androidx.lifecycle.LifecycleObserver;

import app.ui.BaseViewModel;

import preferences.AppPreferences;

public final class InventoryViewModel extends BaseViewModel implements LifecycleObserver {
    /**
     * Starts at 0. loadSettings fills it with the count from countEnabledSearchFields.
     */
    public final L_2 showQuantityDialogLiveData = new L_2(Integer.valueOf(0));
    public final L_2 showQuantityDialogOnListLiveData = new L_2();
    public final L_2 showDisplayedFieldsLiveData;
    public final L_2 showSearchedFieldsLiveData;
    public final L_2 showStartDateLiveData;

    public InventoryViewModel() {
        Boolean bool = Boolean.FALSE;
        // Navigation flags start false, so the first observe does not open any screen.
        this.showDisplayedFieldsLiveData = new L_2(bool);
        this.showSearchedFieldsLiveData = new L_2(bool);
        this.showStartDateLiveData = new L_2(bool);
    }

    public final void loadSettings(Context context) {
        Intrinsics.g(context, "context");
        this.showQuantityDialogLiveData.k(AppPreferences.countEnabledSearchFields(context));
        // If the preference was never saved, this reads as false.
        this.showQuantityDialogOnListLiveData.k(AppPreferences.getUiPreferences(context).getBoolean("SP_KEY_IS_SHOW_QUANTITY_DIALOG_ON_LIST", false));
    }
}
