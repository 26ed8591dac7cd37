package callbacks;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.billing.EachTimeViewModel;
import app.dialog.ClearCallback;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.PurchaseStatus;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;
import com.norvirix.twics.inventorymanager.ui.receive.data.PurchaseResponse;

import inventory.sync.PurchaseResponseCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small callbacks that several screens build with a kind:
 * 7 with a view model and a view = the date field's "clear" button of ClearableDatePickerDialog
 * (app/databinding/DatePickerClickListener): the date is emptied and marked as changed by the user;
 * 7 with one function = a select field's error callback (app/inventory/labels/StockForm) that hands
 * each error on to that function.
 */
public final class IndexedCallback implements ClearCallback, Function1<Object, Object>, PurchaseResponseCallback {
    public final int kind;
    public final Object target;
    public final Object source;

    public IndexedCallback(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    public IndexedCallback(int kind, Object target) {
        this(kind, target, null);
    }

    @Override
    public void onClear() {
        EachTimeViewModel viewModel = (EachTimeViewModel) target;
        ((MutableLiveData) viewModel.dateValue).setValue("");
        viewModel.dateChanged.setValue(Boolean.TRUE);
        if (source instanceof View) {
            ((View) source).clearFocus();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        ((Function1<Object, Object>) target).invoke(value);
        return Unit.INSTANCE;
    }

    /**
     * Kind 10 (target the loading-confirm view model, source the stocks sent): the purchase was
     * registered. The progress ends, the response is kept for sharing, the registration is logged
     * with whether any stock had a unit price / an estimated date, and the screen is told to finish.
     */
    @Override
    public void onSuccess(PurchaseResponse purchaseResponse) {
        BraviFenConfirmViewModel viewModel = (BraviFenConfirmViewModel) target;
        viewModel.busy.setValue(Boolean.FALSE);
        viewModel.setPurchaseResponse(purchaseResponse);
        boolean hasUnitPrice = false;
        boolean hasEstimatedDate = false;
        if (source instanceof List) {
            for (Object item : (List<?>) source) {
                LoadingStock stock = (LoadingStock) item;
                hasUnitPrice |= stock.mUnitPrice != null;
                hasEstimatedDate |= stock.mEstimatedPurchaseDeliveryDate != null;
            }
        }
        InventoryManagerApplication.instance.logGeneralEventWithOptions("入庫データ登録完了", PurchaseStatus.PURCHASED.getValue(),
                new String[]{hasUnitPrice ? "単価あり" : "単価なし", hasEstimatedDate ? "予定日あり" : "予定日なし"});
        viewModel.registered.setValue(Boolean.TRUE);
    }

    /** Kind 10: the purchase request failed; the progress ends and the error is shown. */
    @Override
    public void onError(Throwable error) {
        BraviFenConfirmViewModel viewModel = (BraviFenConfirmViewModel) target;
        viewModel.busy.setValue(Boolean.FALSE);
        viewModel.handleError(error);
    }
}
