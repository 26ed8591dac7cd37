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
    public LiveData pendingAction;
    public final MutableLiveData<String> titleText;
    public List dataList;
    public final MutableLiveData<BulkAction> selectedAction;
    public List filterList;


    public BulkOperationConfirmViewModel() {
        Boolean bool = Boolean.FALSE;

        this.isBusy = new MutableLiveData(bool);
        this.isSaved = new MutableLiveData(bool);
        this.titleText = new MutableLiveData("");
        this.selectedAction = new MutableLiveData<>();
    }
}
