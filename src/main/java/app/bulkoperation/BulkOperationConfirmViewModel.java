package app.bulkoperation;

import androidx.lifecycle.I_2;
import androidx.lifecycle.L_2;

import app.ui.BaseViewModel;

import java.util.List;

/**
 * isBusy, isSaved and titleText start as false, false and empty; dataList stays null until set,
 * and readers treat null as uninitialised.
 */
public final class BulkOperationConfirmViewModel extends BaseViewModel {
    public final L_2<Boolean> isBusy;
    public final L_2<Boolean> isSaved;
    public I_2 pendingAction;
    public final L_2<String> titleText;
    public List dataList;
    public final L_2<BulkAction> selectedAction;
    public List filterList;


    public BulkOperationConfirmViewModel() {
        Boolean bool = Boolean.FALSE;

        this.isBusy = new L_2(bool);
        this.isSaved = new L_2(bool);
        this.titleText = new L_2("");
        this.selectedAction = new L_2<>();
    }
}
