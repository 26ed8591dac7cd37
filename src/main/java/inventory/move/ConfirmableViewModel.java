package inventory.move;

import androidx.lifecycle.MutableLiveData;
import app.billing.StockDetailViewModel;
import app.ui.BaseViewModel;

import com.norvirix.twics.inventorymanager.model.Stock;

import java.math.BigDecimal;

/**
 * Holds the transfer screen's state. Confirm starts disabled, and the other holders start with no
 * value until something posts one.
 */
public final class ConfirmableViewModel extends BaseViewModel {
    public BigDecimal quantityA;
    public BigDecimal quantityB;
    public final MutableLiveData stockLiveData = new MutableLiveData();
    public final MutableLiveData priceLiveData = new MutableLiveData();
    public final MutableLiveData totalLiveData = new MutableLiveData();
    public final MutableLiveData remarksLiveData = new MutableLiveData();
    public final MutableLiveData quantityLiveData = new MutableLiveData();
    public final MutableLiveData confirmEnabledLiveData = new MutableLiveData(Boolean.FALSE);

    /**
     * The transfer screen's names for the same holders: the source stock is the edited stock and
     * the typed quantity is the quantity holder.
     */
    public final MutableLiveData<Stock> fromStock = stockLiveData;
    public final MutableLiveData<Stock> toStock = new MutableLiveData<>();
    public final MutableLiveData<String> quantityInput = quantityLiveData;
    public final MutableLiveData<StockDetailViewModel> fromDetailViewModel = new MutableLiveData<>();
    public final MutableLiveData<StockDetailViewModel> toDetailViewModel = new MutableLiveData<>();
    public final MutableLiveData<StockDetailViewModel> fromItem = fromDetailViewModel;
    public final MutableLiveData<StockDetailViewModel> toItem = toDetailViewModel;
    /** The two stock rows' detail models under the names LiveDataRefresher writes them by. */
    public final MutableLiveData<StockDetailViewModel> firstStockDetail = fromDetailViewModel;
    public final MutableLiveData<StockDetailViewModel> secondStockDetail = toDetailViewModel;
    public final MutableLiveData<String> fromClickEvent = new MutableLiveData<>();
    public final MutableLiveData<String> toClickEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> confirmRequested = new MutableLiveData<>();

    /**
     * The quantities of both stocks when the transfer began, restored when it is cancelled.
     */
    public BigDecimal backupFromStockQuantity = BigDecimal.ZERO;
    public BigDecimal backupToStockQuantity = BigDecimal.ZERO;
}
