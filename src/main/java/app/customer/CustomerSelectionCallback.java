package app.customer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.bravifen.ConfirmListAdapter;

import com.norvirix.twics.inventorymanager.model.Customer;
import com.norvirix.twics.inventorymanager.ui.customerlist.CustomerListActivity;

import java.util.List;

/**
 * One callback class whose behaviour is picked by variant; both branches return Unit.INSTANCE as
 * the Function1 result.
 */
public final class CustomerSelectionCallback extends Lambda<Object> implements Function1<Object, Object> {
    // 0: returns the picked customer to the caller, otherwise submits a new list to the adapter
    public final int variant;
    public final CustomerListActivity activity;

    public CustomerSelectionCallback(CustomerListActivity customerListActivity, int i) {
        super(1);
        this.variant = i;
        this.activity = customerListActivity;
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Customer customer = (Customer) obj;
                Intrinsics.checkNotNullParameter(customer, "customer");
                CustomerListActivity customerListActivity = this.activity;
                // The activity's own launching intent is reused as the result intent, so any
                // extras it was started with go back to the caller too.
                customerListActivity.getIntent().putExtra("RESULT_CUSTOMER_INFO", customer);
                // The purchase / packing slip filter reads the picked name by itself (CUSTOMER_NAME).
                customerListActivity.getIntent().putExtra("CUSTOMER_NAME", customer.getName());
                // -1 is Activity.RESULT_OK, so the caller reads the customer extra as a successful
                // pick.
                customerListActivity.setResult(-1, customerListActivity.getIntent());
                customerListActivity.finish();
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                ConfirmListAdapter quantityInputDialog = this.activity.adapter;
                // Until the adapter is set, a delivered list is dropped.
                if (quantityInputDialog != null) {
                    quantityInputDialog.submitList(list);
                }
                return Unit.INSTANCE;
        }
    }
}
