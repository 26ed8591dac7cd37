package app.customer;

import inventory.sync.UserBillLoader;

import app.ui.BaseViewModel;

import androidx.lifecycle.L_2;

/**
 * customerFilter starts null, so readers must handle it being unset.
 */
public final class CustomerListViewModel extends BaseViewModel {
    public final L_2 customers = new L_2();
    public final L_2 errorMessage12 = new L_2();
    public UserBillLoader customerFilter = null;
}
