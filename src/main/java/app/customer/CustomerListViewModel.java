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

    /** The search text of the list (two-way bound to the search field); customers whose name contains it are shown. */
    public final MutableLiveData searchText = errorMessage12;

    /** The search text, under the name the list screen observes it (DispatchLambda kind 3 filters by it). */
    public final MutableLiveData getMenuItems() {
        return errorMessage12;
    }

    /** The customers as loaded (the list screen submits them to its adapter). */
    public final MutableLiveData getLoadingState() {
        return customers;
    }

    /** The loader of the customers (UserBillLoader.saveBill fetches them into customers). */
    /** Whether the customer loader has been set up (the list screen may then fetch). */
    public final boolean isReady() {
        return customerFilter != null;
    }

    public final UserBillLoader getCustomerLoader() {
        return customerFilter;
    }

    public final void setCustomerLoader(UserBillLoader loader) {
        customerFilter = loader;
    }

    /** The subscriptions the loader's requests join (disposed with the view model). */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable getAppContext() {
        return subscriptions;
    }
}
