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

    /**
     * Starts at 0. loadSettings fills it with the count from countEnabledSearchFields.
     */
    public final MutableLiveData showQuantityDialogLiveData = new MutableLiveData(Integer.valueOf(0));
    public final MutableLiveData showQuantityDialogOnListLiveData = new MutableLiveData();
    /**
     * The number the screen's binding (TitleToolbarBinding, stocktake_setting_activity) formats into the
     * searched-fields row: the count of enabled search fields that loadSettings reads.
     */
    public final MutableLiveData rightButtonNumberText = showQuantityDialogLiveData;
    public final MutableLiveData showDisplayedFieldsLiveData;
    public final MutableLiveData showSearchedFieldsLiveData;
    public final MutableLiveData showStartDateLiveData;

    public InventoryViewModel() {
        Boolean bool = Boolean.FALSE;
        // Navigation flags start false, so the first observe does not open any screen.
        this.showDisplayedFieldsLiveData = new MutableLiveData(bool);
        this.showSearchedFieldsLiveData = new MutableLiveData(bool);
        this.showStartDateLiveData = new MutableLiveData(bool);
        // The binding's rows report their taps under the listeners' names; each opens its screen through
        // the flag the activity observes (StocktakeSettingObserver 1-3): the displayed fields row
        // (binding_2), the searched fields row with its count (binding_3), the start date row (binding_5).
        this.triggerClickEvent.observeForever(tapped -> { if (Boolean.TRUE.equals(tapped)) this.showDisplayedFieldsLiveData.setValue(Boolean.TRUE); });
        this.flagClickEvent.observeForever(tapped -> { if (Boolean.TRUE.equals(tapped)) this.showSearchedFieldsLiveData.setValue(Boolean.TRUE); });
        this.clickEvent.observeForever(tapped -> { if (Boolean.TRUE.equals(tapped)) this.showStartDateLiveData.setValue(Boolean.TRUE); });
    }

    public final void loadSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.showQuantityDialogLiveData.setValue(AppPreferences.countEnabledSearchFields(context));
        // If the preference was never saved, this reads as false.
        this.showQuantityDialogOnListLiveData.setValue(AppPreferences.getUiPreferences(context).getBoolean("SP_KEY_IS_SHOW_QUANTITY_DIALOG_ON_LIST", false));
    }
}
