package inventory.sync;

import api.ApiClient;
import app.callbacks.CallbackConsumer;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ApiCallHelper {
    public final rx.disposables.DispatchQueue disposable;

    /**
     * Only mode 1 rejects a null queue; any other value stores it unchecked.
     */
    public ApiCallHelper(rx.disposables.DispatchQueue queue, int i) {
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(queue, "disposable");
                this.disposable = queue;
                return;
            default:
                this.disposable = queue;
                return;
        }
    }

    public void subscribe(LinkedHashMap params, PurchaseResponseCallback callback) {
        io.reactivex.rxjava3.core.Single single = ApiClient.request("")
            .withHeaders(params)
            .c(io.reactivex.rxjava3.schedulers.Schedulers.io());


        // Observer を使って処理する
        jb.e_2 scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();

        PurchaseResponseHandler successCallback = new PurchaseResponseHandler(callback, 0);
        CallbackConsumer successConsumer = new CallbackConsumer(successCallback, 29);
        PurchaseResponseHandler errorCallback = new PurchaseResponseHandler(callback, 1);
        ConsumerAdapter errorConsumer = new ConsumerAdapter(errorCallback, 0);
        qb.a_2 observer = new qb.a_2(1, successConsumer, errorConsumer);

        // A NullPointerException is rethrown unchanged, and any other Throwable is wrapped with
        // the message "subscribeActual failed".
        try {
            single.a(new tb.p_2(observer, scheduler, 1));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw U0.C_2.g(e, "subscribeActual failed", e);
        }

        // The observer is added only after the subscription call returns, so a failed subscribe
        // leaves nothing in disposable.
        this.disposable.add(observer);
    }
}
