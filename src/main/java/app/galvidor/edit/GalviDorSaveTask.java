/*
 * Sends the edit screen's network requests: type 0 uploads the edited memo for the history, and
 * any other type deletes it, passing the device language. Both paths call the activity's
 * beforeRequest first and post the busy flag. They subscribe on the io scheduler and deliver
 * results on the main thread to handlers built over the view model. Each then adds its observer to
 * the view model's disposable holder. A history whose id is null sends nothing and leaves the busy
 * flag untouched.
 */
package app.galvidor.edit;

import api.ApiClient;
import api.ApiRequestHelper;
import api.InventoryManagerApi;

import app.callbacks.CallbackConsumer;

import app.dispatch5.MultiRoleHandler;
import app.dispatch5.TaggedHandler;

import com.norvirix.twics.inventorymanager.model.GalviDor;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.edit.GalviDorEditActivity;

import inventory.sync.DisposableHolder;
import inventory.sync.ResponseHandler2;
import inventory.sync.UploadResponseHandler;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;



import app.ui.compose.ValueUtil;

public final class GalviDorSaveTask implements Runnable {
    public final int type;
    public final GalviDorEditActivity activity;

    public GalviDorSaveTask(GalviDorEditActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        GalviDorEditActivity activity = this.activity;
        switch (type) {
            case 0: {
                // For saves this runs on the single-thread executor that the edit handler starts,
                // not on the main thread.
                activity.beforeRequest();
                GalviDorEditViewModel viewModel = (GalviDorEditViewModel) activity.getViewModel();
                GalviDor galviDor = viewModel.galviDor;
                // When the view model's galviDor was never assigned, this throws
                // UninitializedPropertyAccessException.
                if (galviDor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("galviDor");
                    throw null;
                }
                String id = galviDor.getId();
                if (id != null) {
                    // postValue rather than setValue, since the save path runs off the main
                    // thread; observers see the busy flag once the main thread handles the post.
                    viewModel.isProcessing.postValue(Boolean.TRUE);
                    String memo = String.valueOf(viewModel.memo.getValue());
                    // Both result callbacks wrap this one handler; UploadResponseHandler with 0 is
                    // the success side and with 1 the error side.
                    TaggedHandler handler = new TaggedHandler(viewModel, 2);
                    DisposableHolder holder = viewModel.disposableHolder;
                    // The memo is sent as a single multipart part under the key
                    // inventory_history[memo], so a map of capacity 1 holds it.
                    HashMap<String, RequestBody> map = new HashMap<>(1);
                    map.put("inventory_history[memo]", ApiRequestHelper.toRequestBody(memo));
                    // subscribeOn(io) moves the HTTP call to the io pool, and the
                    // observeOn(mainThread) below brings both callbacks back to the UI thread.
                    Single single = ApiClient.create("").updateGalviDor(id, map).subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    UploadResponseHandler successHandler = new UploadResponseHandler(handler, 0);
                    CallbackConsumer onSuccess = new CallbackConsumer(successHandler, 25);
                    UploadResponseHandler errorHandler = new UploadResponseHandler(handler, 1);
                    CallbackConsumer onError = new CallbackConsumer(errorHandler, 26);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
                    // Any NullPointerException from subscribing passes through unchanged, while
                    // every other throwable is rethrown as a NullPointerException that carries it
                    // as the cause.
                    try {
                        single.observeOn(scheduler).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw ValueUtil.nullPointerWithCause(e, "subscribeActual failed", e);
                    }
                    // Added to the holder built over the view model's subscriptions, so the
                    // pending request is disposed along with them.
                    holder.disposable.add(observer);
                }
                return;
            }
            default: {
                activity.beforeRequest();
                GalviDorEditViewModel viewModel = (GalviDorEditViewModel) activity.getViewModel();
                // The cancel path reads galviDor from the activity, not from the view
                // model as the save path does.
                GalviDor galviDor = activity.galviDor;
                if (galviDor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("galviDor");
                    throw null;
                }
                String id = galviDor.getId();
                if (id != null) {
                    viewModel.isProcessing.postValue(Boolean.TRUE);
                    MultiRoleHandler handler = new MultiRoleHandler(viewModel, 1);
                    DisposableHolder holder = viewModel.disposableHolder;
                    InventoryManagerApi api = ApiClient.create("");
                    // The default locale's language code, such as "en", is sent with the delete
                    // request.
                    String language = Locale.getDefault().getLanguage();
                    Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                    Single single = api.deleteGalviDor(id, language).subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // As on the save path, one handler sits behind both callbacks, with 0 for
                    // success and 1 for error.
                    ResponseHandler2 successHandler = new ResponseHandler2(handler, 0);
                    CallbackConsumer onSuccess = new CallbackConsumer(successHandler, 23);
                    ResponseHandler2 errorHandler = new ResponseHandler2(handler, 1);
                    CallbackConsumer onError = new CallbackConsumer(errorHandler, 24);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
                    try {
                        single.observeOn(scheduler).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw ValueUtil.nullPointerWithCause(e, "subscribeActual failed", e);
                    }
                    holder.disposable.add(observer);
                }
                return;
            }
        }
    }
}
