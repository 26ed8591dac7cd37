/*
 * Builds StocktakeDetectionViewModel for one activity. The constructor reads two things: the last
 * chosen custom action id from preferences, and whether the intent's ARG_PURPOSE is STOCKTAKE.
 * create then fills every LiveData field, starts loading that action and its contents from the
 * DAO, and attaches a WeakObserver. On load, that observer sets the action label and saves the id
 * again.
 */
package app.billing;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import preferences.AppPreferences;
import app.scan.ScanMethod;
import app.utils.SyncScheduler;

import com.norvirix.twics.inventorymanager.R;

public final class StocktakeViewModelFactory implements ViewModelProvider.Factory {

    public final Long customActionId;

    public final Boolean isStocktake;

    public final AppCompatActivity activity;

    public StocktakeViewModelFactory(AppCompatActivity activity) {
        // -1 when no action has been saved, and that value is still passed to the DAO lookup in
        // create.
        this.customActionId = Long.valueOf(AppPreferences.getPreferences(activity).getLong("SP_KEY_CUSTOM_ACTION", -1L));
        // A missing ARG_PURPOSE extra gives null, which equals() treats as false.
        this.isStocktake = Boolean.valueOf("STOCKTAKE".equals(activity.getIntent().getStringExtra("ARG_PURPOSE")));
        this.activity = activity;
    }

    @Override
    public final ViewModel create(Class cls) {
        Class cls2 = StocktakeDetectionViewModel.class;
        AppCompatActivity activity = this.activity;
        // Only this exact class is built; any other requested class gets null.
        if (cls == cls2) {
            StocktakeDetectionViewModel stocktakeDetectionViewModel = new StocktakeDetectionViewModel();
            FlagLiveData idsLiveData = new FlagLiveData();
            idsLiveData.setValue(new ArrayList<>());
            stocktakeDetectionViewModel.detectedStockIds = idsLiveData;
            FlagLiveData countLiveData = new FlagLiveData();
            countLiveData.setValue("0");
            stocktakeDetectionViewModel.detectedCountText = countLiveData;
            FlagLiveData stocktakeLiveData = new FlagLiveData();
            stocktakeLiveData.setValue(this.isStocktake);
            stocktakeDetectionViewModel.isStocktake = stocktakeLiveData;
            stocktakeDetectionViewModel.selectedCustomActionText = new MutableLiveData();
            // This loading label shows until WeakObserver replaces it with the action's name or
            // the unselected text.
            stocktakeDetectionViewModel.selectedCustomActionText.postValue(activity.getString(R.string.loading_select_action));
            Long id = this.customActionId;
            stocktakeDetectionViewModel.customActionAndContents = SyncScheduler.getInstance(activity).customActionDao().getCustomActionAndContents(id.longValue());
            // The observer is bound to the activity's lifecycle and detaches itself after the
            // first non-null result.
            stocktakeDetectionViewModel.customActionAndContents.observe(activity, new WeakObserver(stocktakeDetectionViewModel, activity));
            stocktakeDetectionViewModel.isUhfRfid = new MutableLiveData();
            // TRUE only when the saved scan method is UHF_RFID.
            stocktakeDetectionViewModel.isUhfRfid.setValue(Boolean.valueOf(AppPreferences.getScanMethod(activity) == ScanMethod.UHF_RFID));
            return stocktakeDetectionViewModel;
        }
        return null;
    }
}
