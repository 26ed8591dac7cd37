/*
 * Holds the LiveData state shared by screen view models and turns failures into user-visible
 * errors. handleError records the throwable with Crashlytics, then sets errorMessage to server
 * text or errorResource to a string resource id. checkReady refuses actions until ready holds
 * TRUE. Rx work added to subscriptions is disposed in onCleared.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.net.ZaicoHttpException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONObject;


import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BaseViewModel extends ViewModel {
    public final io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * Starts empty, and checkReady treats null like false, so actions are refused until TRUE is
     * set.
     */
    public final MutableLiveData ready = new MutableLiveData();
    public final MutableLiveData busy = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData errorResource = new MutableLiveData();
    public final MutableLiveData notice = new MutableLiveData();

    /**
     * Only forwards str to logGeneralEvent with a null second argument; getClass throws
     * NullPointerException when baseViewModel is null.
     */
    public static void showToast(BaseViewModel baseViewModel, String str) {
        baseViewModel.getClass();
        InventoryManagerApplication.instance.logGeneralEvent(str, null);
    }

    public void onStart() {
    }

    @Override
    public void onCleared() {
        this.subscriptions.dispose();
    }

    public final void handleError(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "ex");
        // Recording is best-effort: an IllegalStateException from Crashlytics is dropped so the
        // error still reaches the UI.
        try {
            FirebaseCrashlytics.getInstance().recordException(exception);
        } catch (IllegalStateException unused) {
        }
        if (exception instanceof HttpException) {
            HttpException httpException = (HttpException) exception;
            Response<?> response = httpException.response();
            String strString = null;
            ResponseBody responseBodyErrorBody = response != null ? response.errorBody() : null;
            if (responseBodyErrorBody != null) {
                try {
                    // string() consumes the body, so it is read once here; an IOException escapes
                    // handleError unchecked via sneakyThrow, and then no error value is set.
                    strString = responseBodyErrorBody.string();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
            if (!TextUtils.isEmpty(strString)) {
                try {
                    Intrinsics.checkNotNull(strString);
                    JSONObject jSONObject = new JSONObject(strString);
                    // "message" wins over "error", and because of the else-if a present but empty
                    // "message" skips "error" too. For example, {"message":"","error":"x"} falls
                    // through to the status-based resource below; invalid JSON is swallowed the
                    // same way.
                    if (jSONObject.has("message")) {
                        String string = jSONObject.getString("message");
                        if (!TextUtils.isEmpty(string)) {
                            this.errorMessage.setValue(string);
                            return;
                        }
                    } else if (jSONObject.has("error")) {
                        String string2 = jSONObject.getString("error");
                        if (!TextUtils.isEmpty(string2)) {
                            this.errorMessage.setValue(string2);
                            return;
                        }
                    }
                } catch (Exception e) {
                }
            }
            if (httpException.response() != null) {
                Response<?> response2 = httpException.response();
                Intrinsics.checkNotNull(response2);
                this.errorResource.setValue(new ZaicoHttpException(response2).getErrorMessageResId());
                return;
            }
            this.errorResource.setValue(Integer.valueOf(R.string.error_msg_default));
            return;
        }
        // SocketTimeoutException is an IOException subclass, so it must be tested first or it
        // would get the no-connection message.
        if (exception instanceof SocketTimeoutException) {
            this.errorResource.setValue(Integer.valueOf(R.string.error_msg_connect_zaico));
        } else if (exception instanceof IOException) {
            this.errorResource.setValue(Integer.valueOf(R.string.error_msg_no_connection));
        } else {
            this.errorResource.setValue(Integer.valueOf(R.string.error_msg_default));
        }
    }

    /**
     * Uses postValue, so the please-wait resource arrives asynchronously and this may run off the
     * main thread, unlike handleError, which uses setValue; returns true only when ready holds
     * Boolean.TRUE.
     */
    public final boolean checkReady() {
        if (!Intrinsics.areEqual(this.ready.getValue(), Boolean.TRUE)) {
            this.errorResource.postValue(Integer.valueOf(R.string.error_msg_please_wait));
        }
        return Intrinsics.areEqual(this.ready.getValue(), Boolean.TRUE);
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so the original exception is thrown as-is while the compiler
        // sees no checked exception; the RuntimeException return type only lets callers write
        // throw sneakyThrow(e).
        throw (T) throwable;
    }
}
