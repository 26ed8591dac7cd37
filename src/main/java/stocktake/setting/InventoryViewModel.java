package stocktake.setting;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleObserver;

import app.ui.BaseViewModel;

import preferences.AppPreferences;

public final class InventoryViewModel extends BaseViewModel implements LifecycleObserver {
    /*
     * Taps the layout binding's click listeners report (app/databinding, one listener each); the
     * screen reacts by observing them.
     */
    public final app.billing.FlagLiveData<Boolean> clickEvent = new app.billing.FlagLiveData<>();
    public final app.billing.FlagLiveData<Boolean> flagClickEvent = new app.billing.FlagLiveData<>();
    public final app.billing.FlagLiveData<Boolean> triggerClickEvent = new app.billing.FlagLiveData<>();
    /** The number shown on the title toolbar's right button (TitleToolbarBinding); none until set. */
    public final androidx.lifecycle.MutableLiveData<String> rightButtonNumberText = new androidx.lifecycle.MutableLiveData<>();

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
