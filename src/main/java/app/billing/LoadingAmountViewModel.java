package app.billing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvirix.twics.inventorymanager.model.LoadingStock;

import kotlin.jvm.internal.Intrinsics;
import app.device.AppUtils;
import results.ResultCallback;

import java.math.BigDecimal;

/**
 * Holds the amount being edited for one loading stock, together with the text shown for it.
 */
public final class LoadingAmountViewModel extends ViewModel {
    public LoadingStock loadingStock;
    public boolean negateAmount;
    public ResultCallback resultCallback;
    public StockItemViewModel inputCallback;
    /** The list screen the row belongs to (its target is the BraviFenListActivity); set by the screen's adapter. */
    public app.billing2.ActivityHolder listener;
    public final MutableLiveData amountText = new MutableLiveData("");

    public final LoadingStock getLoadingStock() {
        LoadingStock loadingStock = this.loadingStock;
        if (loadingStock != null) {
            return loadingStock;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingStock");
        throw null;
    }

    /**
     * Parses the text, stores it on the stock with the sign set by negateAmount, and writes the
     * stored value back out in display form. With negateAmount false, "5" is stored as -5 and
     * shown again as "5"; text that fails to parse or parses to null stores zero.
     */
    public final void updateAmount(String text) {
        BigDecimal N = MINUS_ONE;
        try {
            BigDecimal value = AppUtils.parseDecimal(text);
            if (value == null) {
                getLoadingStock().mAmount = BigDecimal.ZERO;
            } else {
                LoadingStock stock = getLoadingStock();
                stock.mAmount = value.multiply(negateAmount ? BigDecimal.ONE : N);
            }
        } catch (Exception e) {
            getLoadingStock().mAmount = BigDecimal.ZERO;
        }
        // Applies the same factor again, which undoes the sign flip, because multiplying by -1
        // twice gives the original value.
        this.amountText.setValue(getLoadingStock().mAmount.multiply(negateAmount ? BigDecimal.ONE : N).toString());
    }

    public static final BigDecimal MINUS_ONE = new BigDecimal("-1");

    /** The factor a shown amount gets when the amount is stored negated (unloading): MINUS_ONE. */
    public static final BigDecimal ALTERNATE_MULTIPLIER = MINUS_ONE;

    /** The loading-stock list's holder of the screen (RecordListAdapter kind 0 sets it per row). */
    public app.billing2.ActivityHolder activityHolder;
}
