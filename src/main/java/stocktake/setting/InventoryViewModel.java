package stocktake.setting;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleObserver;

import app.ui.BaseViewModel;

import preferences.AppPreferences;

public final class InventoryViewModel extends BaseViewModel implements LifecycleObserver {
    /**
     * Starts at 0. loadSettings fills it with the count from countEnabledSearchFields.
     */
    public final MutableLiveData showQuantityDialogLiveData = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData showQuantityDialogOnListLiveData = new MutableLiveData();
    public final MutableLiveData showDisplayedFieldsLiveData;
    public final MutableLiveData showSearchedFieldsLiveData;
    public final MutableLiveData showStartDateLiveData;

    public InventoryViewModel() {
        Boolean bool = Boolean.FALSE;
        // Navigation flags start false, so the first observe does not open any screen.
        this.showDisplayedFieldsLiveData = new MutableLiveData(bool);
        this.showSearchedFieldsLiveData = new MutableLiveData(bool);
        this.showStartDateLiveData = new MutableLiveData(bool);
    }

    public final void loadSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.showQuantityDialogLiveData.setValue(AppPreferences.countEnabledSearchFields(context));
        // If the preference was never saved, this reads as false.
        this.showQuantityDialogOnListLiveData.setValue(AppPreferences.getUiPreferences(context).getBoolean("SP_KEY_IS_SHOW_QUANTITY_DIALOG_ON_LIST", false));
    }
}
