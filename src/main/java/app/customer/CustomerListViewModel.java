package app.customer;

import inventory.sync.UserBillLoader;

import app.ui.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

/**
 * customerFilter starts null, so readers must handle it being unset.
 */
public final class CustomerListViewModel extends BaseViewModel {
    public final MutableLiveData customers = new MutableLiveData();
    public final MutableLiveData errorMessage12 = new MutableLiveData();
    public UserBillLoader customerFilter = null;
}
