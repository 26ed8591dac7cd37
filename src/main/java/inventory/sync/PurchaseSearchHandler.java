/*
 * Function object that routes the outcome of a customer list request into the
 * CustomerListViewModel held in the wrapper's viewModel field. Kind 0 posts the list to the
 * customers LiveData; any other kind passes the Throwable to handleError.
 */
package inventory.sync;

import java.util.List;
import app.wrappers.CustomerListWrapper;
import app.customer.CustomerListViewModel;

public final class PurchaseSearchHandler extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final CustomerListWrapper owner;

    public PurchaseSearchHandler(CustomerListWrapper customerListWrapper, int kind) {
        super(1);
        this.kind = kind;
        this.owner = customerListWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    List list = (List) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                    CustomerListWrapper customerListWrapper = owner;
                    ((CustomerListViewModel) customerListWrapper.viewModel).customers.postValue(list);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Throwable it = (Throwable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(it);
                    CustomerListWrapper customerListWrapper = owner;
                    ((CustomerListViewModel) customerListWrapper.viewModel).handleError(it);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
