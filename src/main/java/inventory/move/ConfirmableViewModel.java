package inventory.move;

import androidx.lifecycle.MutableLiveData;
import app.ui.BaseViewModel;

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
}
