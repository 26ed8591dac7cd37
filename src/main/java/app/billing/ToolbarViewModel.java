package app.billing;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.device.AppUtils;
import preferences.AppPreferences;

public final class ToolbarViewModel extends AndroidViewModel {
    public final MutableLiveData summary;

    public ToolbarViewModel(Application application) {
        super(application);
        MutableLiveData positionliveData = new MutableLiveData();
        positionliveData.setValue("");
        summary = positionliveData;
        summary.setValue(AppUtils.formatDateWeekday(AppPreferences.getStocktakeStartTime(application)));
    }
}
