/*
 * Starts API requests for user bills and customer lists with RxJava, adding each subscription to
 * the shared CompositeDisposable so that disposing it cancels the work. fetchAddUserBills reports
 * to an AddUserBillsCallback through UserBillsHandler. saveBill requests customers by a name
 * filter and a group flag, then routes the list or the error into the wrapper's view model through
 * PurchaseSearchHandler.
 */
package inventory.sync;

import api.ApiClient;
import app.callbacks.CallbackConsumer;
import app.wrappers.CustomerListWrapper;

public final class UserBillLoader {
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposable;

    /**
     * Both branches null-check and store the disposable, so kind has no effect here.
     */
    public UserBillLoader(io.reactivex.rxjava3.disposables.CompositeDisposable disposable, int kind) {
        switch (kind) {
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposable, "disposable");
                this.disposable = disposable;
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposable, "disposable");
                this.disposable = disposable;
                return;
        }
    }

    /**
     * Same subscribe pattern as the purchase loader: work on io.reactivex.rxjava3.schedulers.Schedulers.io(), results on the io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
     * scheduler.
     */
    public void fetchAddUserBills(AddUserBillsCallback callback) {
        io.reactivex.rxjava3.core.Single single = ApiClient.getApi("").getAddUserBills().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        io.reactivex.rxjava3.core.Scheduler mainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        UserBillsHandler successHandler = new UserBillsHandler(callback, 0);
        ConsumerAdapter onSuccess = new ConsumerAdapter(successHandler, 11);
        UserBillsHandler errorHandler = new UserBillsHandler(callback, 1);
        ConsumerAdapter onError = new ConsumerAdapter(errorHandler, 12);
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(onSuccess, onError);
        // Subscribe failures other than NullPointerException are rethrown as a
        // NullPointerException, with the original as its cause.
        try {
            single.observeOn(mainScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
        }
        // If the composite is already disposed, adding the observer disposes it at once and
        // cancels the request.
        disposable.add(observer);
    }

    public void saveBill(final CustomerListWrapper wrapper, String nameFilter, Boolean isGroup) {
        // nameFilter and isGroup go to the API as given, null included; nothing here checks them.
        io.reactivex.rxjava3.core.Single single = ApiClient.getApi("").listCustomers(nameFilter, isGroup).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        io.reactivex.rxjava3.core.Scheduler mainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        PurchaseSearchHandler successHandler = new PurchaseSearchHandler(wrapper, 0);
        CallbackConsumer onSuccess = new CallbackConsumer(successHandler, 19);
        PurchaseSearchHandler errorHandler = new PurchaseSearchHandler(wrapper, 1);
        CallbackConsumer onError = new CallbackConsumer(errorHandler, 20);
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(onSuccess, onError);
        try {
            single.observeOn(mainScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
        }
        // Added after subscribing, like the observer in fetchAddUserBills, so disposing the
        // composite also stops this request.
        disposable.add(observer);
    }
}
