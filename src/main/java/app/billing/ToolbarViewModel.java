/*
 * Holds the toolbar text, the stocktake start time from preferences formatted with its weekday, in
 * one live data exposed as both summary and title.
 */
package app.billing;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.device.AppUtils;
import preferences.AppPreferences;

public final class ToolbarViewModel extends AndroidViewModel {
    public final MutableLiveData summary;
    /** The toolbar button's text under the binding's name (the same live data as summary). */
    public final MutableLiveData title;

    public ToolbarViewModel(Application application) {
        super(application);
        MutableLiveData positionliveData = new MutableLiveData();
        // Starts as an empty string, which the formatted time replaces at the end of the
        // constructor.
        positionliveData.setValue("");
        summary = positionliveData;
        title = summary;
        summary.setValue(AppUtils.formatDateWeekday(AppPreferences.getStocktakeStartTime(application)));
    }
}
