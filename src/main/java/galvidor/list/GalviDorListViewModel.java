package galvidor.list;

import android.content.Context;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.DefaultLifecycleObserver;
import api.ApiClient;
import app.callbacks.CallbackConsumer;
import app.callbacks.ViewActionHandler;
import app.dispatch5.MultiRoleHandler;
import app.lambda.SwitchingLambda;
import app.ui.BaseViewModel;
import inventory.sync.DisposableHolder;
import kotlin.jvm.internal.Intrinsics;

public final class GalviDorListViewModel extends BaseViewModel implements DefaultLifecycleObserver {
    public final MutableLiveData errorMessage;
    public final MutableLiveData histories;
    public final MutableLiveData isLoading;
    public final MutableLiveData isSaving;
    public final DisposableHolder repository;

    /**
     * isLoading and isSaving start as FALSE, while histories and errorMessage start with no value.
     */
    public GalviDorListViewModel() {
        repository = new DisposableHolder(subscriptions);
        histories = new MutableLiveData();
        Boolean bool = Boolean.FALSE;
        isLoading = new MutableLiveData(bool);
        isSaving = new MutableLiveData(bool);
        errorMessage = new MutableLiveData();
    }

    /**
     * context is only null-checked here, and keyword is passed straight to the request.
     */
    public void search(Context context, String keyword) {
        Intrinsics.checkNotNullParameter(context, "context");
        // busy is set to TRUE before the request is built.
        busy.i(Boolean.TRUE);
        MultiRoleHandler callback = new MultiRoleHandler(this, 2);
        DisposableHolder holder = repository;
        holder.getClass();

        io.reactivex.rxjava3.core.Single single = ApiClient.request("")
            .withSearch(keyword)
            .c(Db.f_2.c);

        jb.e_2 mainThread = jb.b_2.a();

        // The success handler gets the repository holder as well as the callback.
        ViewActionHandler successCallback = new ViewActionHandler(20, callback, holder);
        CallbackConsumer successConsumer = new CallbackConsumer(successCallback, 21);
        SwitchingLambda errorCallback = new SwitchingLambda(callback, 1);
        CallbackConsumer errorConsumer = new CallbackConsumer(errorCallback, 22);
        qb.a_2 observer = new qb.a_2(1, successConsumer, errorConsumer);

        // A NullPointerException passes through as is, and other failures are wrapped.
        try {
            single.a(new tb.p_2(observer, mainThread, 1));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw U0.C_2.g(e, "subscribeActual failed", e);
        }

        // The observer is tracked in repository's disposable only once subscribing has returned.
        holder.disposable.a(observer);
    }
}
