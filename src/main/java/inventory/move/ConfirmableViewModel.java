package inventory.move;

import androidx.lifecycle.L_2;

import app.ui.BaseViewModel;

import java.math.BigDecimal;

/**
 * Holds the transfer screen's state. Confirm starts disabled, and the other holders start with no
 * value until something posts one.
 */
public final class ConfirmableViewModel extends BaseViewModel {
    public BigDecimal quantityA;
    public BigDecimal quantityB;
    public final L_2 stockLiveData = new L_2();
    public final L_2 priceLiveData = new L_2();
    public final L_2 totalLiveData = new L_2();
    public final L_2 remarksLiveData = new L_2();
    public final L_2 quantityLiveData = new L_2();
    public final L_2 confirmEnabledLiveData = new L_2(Boolean.FALSE);
}
