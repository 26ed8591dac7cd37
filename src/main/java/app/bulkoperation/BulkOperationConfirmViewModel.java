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
    /*
     * Taps the layout binding's click listeners report (app/databinding, one listener each); the
     * screen reacts by observing them.
     */
    public final app.billing.FlagLiveData<Boolean> saveRequested = new app.billing.FlagLiveData<>();
    public final app.billing.FlagLiveData<Boolean> finishRequested = new app.billing.FlagLiveData<>();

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

    /** The confirm screen's title (the chosen bulk action's label). */
    public MutableLiveData getTitleText() {
        return titleText;
    }

    public MutableLiveData<BulkAction> getSelectedAction() {
        return selectedAction;
    }

    /** Chooses the action at the action popup's position (BulkAction order). */
    public void setBulkActionIndex(int index) {
        selectedAction.setValue(BulkAction.values()[index]);
        titleText.setValue(com.norvirix.twics.inventorymanager.InventoryManagerApplication.appContext.getString(BulkAction.values()[index].getTitle()));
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

    /**
     * Save of the confirm screen. A pending custom action is applied to every listed stock (each
     * loaded, changed and saved with its inventory transaction) off the main thread; busy covers
     * the run and isSaved then closes the screen. Otherwise the chosen action runs: OUTPUT_PDF opens
     * the PDF screen for the listed stocks.
     */
    public void execute() {
        final android.content.Context context = com.norvirix.twics.inventorymanager.InventoryManagerApplication.appContext;
        final com.norvirix.twics.inventorymanager.data.entity.CustomActionAndContents action =
                pendingAction != null ? pendingAction.getValue() : null;
        final java.util.List<Long> stockIds = new java.util.ArrayList<>();
        if (dataList != null) {
            for (Object stock : dataList) {
                stockIds.add(((com.norvirix.twics.inventorymanager.model.Stock) stock).getId());
            }
        }
        if (action != null) {
            isBusy.setValue(Boolean.TRUE);
            new Thread(() -> {
                try {
                    action.doAction(context, stockIds);
                } finally {
                    isBusy.postValue(Boolean.FALSE);
                }
                isSaved.postValue(Boolean.TRUE);
            }).start();
            return;
        }
        if (selectedAction.getValue() == BulkAction.OUTPUT_PDF && dataList != null) {
            android.content.Intent pdfIntent = new android.content.Intent(context, com.norvirix.twics.inventorymanager.ui.pdf.PdfActivity.class);
            pdfIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            pdfIntent.putExtra("EXTRA_SELECTED_STOCKS", new java.util.ArrayList(dataList));
            context.startActivity(pdfIntent);
        }
    }
}
