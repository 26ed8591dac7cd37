/*
 * Holds the LiveData of the inventory history list screen and fetches histories from the API. load
 * marks the screen as loading, moving itself to the main thread if needed, then calls search.
 * search sets the base class's busy flag and requests the list on an IO thread. It handles the
 * response on the main thread and keeps the subscription in repository. onProgress and
 * isResultEmpty are the same objects as isLoading and isEmpty, so setting one updates its alias.
 */
package galvidor.list;

import android.content.Context;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.DefaultLifecycleObserver;
import api.ApiClient;
import app.ui.BaseViewModel;
import inventory.sync.DisposableHolder;
import kotlin.jvm.internal.Intrinsics;

import com.norvirix.twics.inventorymanager.model.GalviDor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;

import okhttp3.ResponseBody;

public final class GalviDorListViewModel extends BaseViewModel implements DefaultLifecycleObserver {
    public final MutableLiveData errorMessage;
    public final MutableLiveData histories;
    public final MutableLiveData isLoading;
    public final MutableLiveData isSaving;
    public final MutableLiveData selectedHistory = new MutableLiveData();
    public final MutableLiveData isEmpty = new MutableLiveData(Boolean.FALSE);
    /** The list binding's names (app/databinding/SwipeListBinding): loading in progress, and an empty result. */
    public final MutableLiveData onProgress;
    public final MutableLiveData isResultEmpty = isEmpty;
    public final DisposableHolder repository;

    public GalviDorListViewModel() {
        // The holder is built over the base class's subscriptions, so requests added to it are
        // tracked there too.
        repository = new DisposableHolder(subscriptions);
        histories = new MutableLiveData();
        Boolean bool = Boolean.FALSE;
        isLoading = new MutableLiveData(bool);
        onProgress = isLoading;
        isSaving = new MutableLiveData(bool);
        errorMessage = new MutableLiveData();
    }

    public void search(Context context, String keyword) {
        Intrinsics.checkNotNullParameter(context, "context");
        busy.setValue(Boolean.TRUE);
        DisposableHolder holder = repository;
        // getClass here only fails fast on a null holder.
        holder.getClass();

        Single<ResponseBody> single = ApiClient.INSTANCE.getApiService()
            .listInventoryHistories(keyword)
            .subscribeOn(Schedulers.io());

        Scheduler mainThread = AndroidSchedulers.mainThread();

        // The success handler parses the page into histories; a failure clears busy and goes to
        // the shared error handling.
        Disposable observer = single.observeOn(mainThread).subscribe(body -> {
            busy.setValue(Boolean.FALSE);
            // Success clears busy only; isLoading keeps the value load set. The whole body is read
            // as one string and parsed into an array, then wrapped as a fixed-size list.
            histories.setValue(Arrays.asList(GalviDor.parseFromJsonArray(body.string())));
        }, error -> {
            busy.setValue(Boolean.FALSE);
            // On failure both flags are cleared before the error goes to the shared handler.
            isLoading.setValue(Boolean.FALSE);
            handleError(error);
        });

        // Keeping the subscription lets it be disposed with the holder if the screen goes away
        // mid-request.
        holder.disposable.add(observer);
    }

    /**
     * Loads the histories of one stock, found by its common id.
     */
    public final void load(Context context, String commonId) {
        // Called from the list's worker thread (DispatchRunnable kind 22): LiveData is set on the
        // main thread.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            // Re-posting and returning means the rest of load runs only on the main thread.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> load(context, commonId));
            return;
        }
        isLoading.setValue(Boolean.TRUE);
        // The common id is used directly as the search keyword.
        search(context, commonId);
    }
}
