package app.bulkoperation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.ui.BaseViewModel;

import java.util.List;

/**
 * isBusy, isSaved and titleText start as false, false and empty; dataList stays null until set,
 * and readers treat null as uninitialised.
 */
public final class BulkOperationConfirmViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> isBusy;
    public final MutableLiveData<Boolean> isSaved;
    public LiveData<com.norvirix.twics.inventorymanager.data.entity.CustomActionAndContents> pendingAction;
    public final MutableLiveData<String> titleText;
    public List dataList;
    public final MutableLiveData<BulkAction> selectedAction;
    public List<app.billing.EachTimeViewModel> filterList;


    /** The custom action chosen for the bulk operation (the pending action), read by TaggedDelegate kind 1. */
    public LiveData<com.norvirix.twics.inventorymanager.data.entity.CustomActionAndContents> getCustomActionAndContents() {
        return pendingAction;
    }

    public BulkOperationConfirmViewModel() {
        Boolean bool = Boolean.FALSE;

        this.isBusy = new MutableLiveData(bool);
        this.isSaved = new MutableLiveData(bool);
        this.titleText = new MutableLiveData("");
        this.selectedAction = new MutableLiveData<>();
    }

    public MutableLiveData<BulkAction> getSelectedAction() {
        return selectedAction;
    }

    /** Chooses the action at the action popup's position (BulkAction order). */
    public void setBulkActionIndex(int index) {
        selectedAction.setValue(BulkAction.values()[index]);
    }

    /** Drops the pending custom action and the chosen action (the screen is left without running). */
    public void cancelBulkOperation() {
        pendingAction = null;
        selectedAction.setValue(null);
    }

    /** Keeps a typed each-time value on its content, so the action runs with it. */
    public void onInputChanged(app.billing.EachTimeViewModel content, String value) {
        content.content.input_value_each_time = value;
    }
}
