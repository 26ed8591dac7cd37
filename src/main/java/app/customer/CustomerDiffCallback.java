/*
 * Tells the list differ how customers compare. Two entries are the same item when their ids match,
 * and have the same contents when equals holds. An edited customer that keeps its id is therefore
 * treated as a change to an existing row rather than as a removal and an insertion.
 */
package app.customer;

import androidx.recyclerview.widget.DiffUtil.ItemCallback;

import com.norvirix.twics.inventorymanager.model.Customer;

public final class CustomerDiffCallback extends ItemCallback {
    /**
     * Holds no state, so one shared instance serves every list.
     */
    public static final CustomerDiffCallback INSTANCE = new CustomerDiffCallback();

    @Override // recycler.DiffItemCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return ((Customer) obj).equals((Customer) obj2);
    }

    @Override // recycler.DiffItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Customer customer = (Customer) obj;
        Customer customer2 = (Customer) obj2;
        return customer.getId() == customer2.getId();
    }
}
