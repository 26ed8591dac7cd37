/*
 * Runs one place request to the server as an AsyncTask behind a progress dialog: either creating a
 * place from a field map or deleting a given place. onPreExecute checks the network and shows the
 * dialog, or cancels the task. doInBackground logs in through AccountManager and makes the
 * blocking Retrofit call, keeping any exception in a field instead of throwing. onPostExecute runs
 * only while the owner is still alive: it dismisses the dialog, then shows an error toast, or
 * shows the success toast and calls the callback with the request tag and response body.
 * requestType 0 and 1 create a place; any other value deletes one.
 */
package app.place;

import api.ApiClient;
import app.device.AppUtils;
import app.imageloader.StringPairCallback;
import app.settings2.AddPlaceFragment;
import app.settings2.PlaceListFragment;

import kotlin.jvm.internal.Intrinsics;
import api.ApiClientCache;
import api.ApiRequestHelper;
import api.InventoryManagerApi;
import app.binding.AccountManager;

import util.DialogExtensionsKt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norvirix.twics.inventorymanager.model.Place;
import com.norvirix.twics.inventorymanager.ui.place.PlaceSettingActivity;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class PlaceRequestTask extends AsyncTask {
    public final String message;
    public final StringPairCallback callback;
    public final String requestTag;
    /**
     * Written on the background thread and read in onPostExecute. A non-null value means the
     * request failed, and the callback is skipped.
     */
    public Exception exception;
    public Fragment fragment;
    public FragmentActivity activityRef;
    /**
     * Holds a field map for create requests and a Place for delete requests, matching requestType.
     */
    public Object requestPayload;
    public ProgressDialog progressDialog;
    public int requestType;
    public final String successMessage;


    /**
     * Create request owned by a fragment. There is no success message, so a success leads only to
     * the callback.
     */
    public PlaceRequestTask(AddPlaceFragment addPlaceFragment, HashMap payload, String message) {
        this(addPlaceFragment, message, null, "REQUEST_ADD_PLACE");
        this.requestType = 1;
        this.requestPayload = payload;
    }


    /**
     * Delete request carrying the Place whose id is sent to the server.
     */
    public PlaceRequestTask(PlaceListFragment placeListFragment, Place place, String message, String successMessage) {
        this(placeListFragment, message, successMessage, "REQUEST_DELETE_PLACE");
        this.requestType = 2;
        this.requestPayload = place;
    }

    /**
     * The owner must implement StringPairCallback; otherwise the failed cast is rethrown with a
     * message naming the fragment. requestType stays 0 unless a delegating constructor sets it.
     */
    public PlaceRequestTask(Fragment fragment, String message, String successMessage, String requestTag) {
        this.fragment = fragment;
        this.message = message;
        this.successMessage = successMessage;
        this.requestTag = requestTag;
        try {
            this.callback = (StringPairCallback) fragment;
        } catch (ClassCastException unused) {
            throw new ClassCastException(this.fragment.toString() + " must implement CallBackListener");
        }
    }


    /**
     * Create request owned by an activity. fragment stays null, so every lifecycle method uses
     * activityRef.
     */
    public PlaceRequestTask(PlaceSettingActivity placeSettingActivity, HashMap payload, String message) {
        this.requestType = 0;
        this.requestPayload = payload;
        this.activityRef = placeSettingActivity;
        this.message = message;
        this.successMessage = null;
        this.requestTag = "REQUEST_ADD_PLACE";
        try {
            this.callback = (StringPairCallback) placeSettingActivity;
        } catch (ClassCastException unused) {
            throw new ClassCastException(this.activityRef.toString() + " must implement CallBackListener");
        }
    }

    /**
     * Runs on the background thread, and execute() blocks on the network. Each case checks the
     * response with ApiRequestHelper.checkResponse and returns the body read as a string. A null
     * response or body makes the Kotlin null check throw, which doInBackground records as the
     * failure.
     */
    public final String executeRequest(FragmentActivity activity) throws IOException {
        String result;
        switch (this.requestType) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Response<ResponseBody> response = ApiClient.create("").createPlace((Map) this.requestPayload).execute();
                Intrinsics.checkNotNull(response);
                ApiRequestHelper.checkResponse(response);
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                result = ((ResponseBody) body).string();

                break;
            case 1:

                Intrinsics.checkNotNullParameter(activity, "activity");
                Response<ResponseBody> response2 = ApiClient.create("").createPlace((Map) this.requestPayload).execute();

                Intrinsics.checkNotNull(response2);
                ApiRequestHelper.checkResponse(response2);
                Object body2 = response2.body();
                Intrinsics.checkNotNull(body2);
                result = ((ResponseBody) body2).string();

                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                InventoryManagerApi apiService = ApiClient.create("");
                Place place = (Place) this.requestPayload;
                // Deletion sends only the place's id.
                Response<ResponseBody> response3 = apiService.deletePlace(place.getId()).execute();
                Intrinsics.checkNotNull(response3);
                ApiRequestHelper.checkResponse(response3);
                Object body3 = response3.body();
                Intrinsics.checkNotNull(body3);
                result = ((ResponseBody) body3).string();

                break;
        }
        return result;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        // Prefers the activity reference and falls back to the fragment's activity, which is null
        // if the fragment is detached.
        FragmentActivity activity = this.activityRef;
        if (activity == null) {
            activity = this.fragment.getActivity();
        }
        AccountManager apiClient = new AccountManager(activity);
        String res = null;
        try {
            // Login must succeed before the request is made. An exception from either step leaves
            // the result null and is stored for onPostExecute.
            apiClient.login();
            String result = executeRequest(activity);
            res = result;
        } catch (Exception e) {
            this.exception = e;
        }
        return res;
    }


    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        super.onPostExecute(str);
        Fragment fragment = this.fragment;
        FragmentActivity activityRef = this.activityRef;
        Activity activity = activityRef;
        if (activityRef == null) {
            activity = fragment.getActivity();
        }

        // Nothing happens unless an owner exists, a fragment owner is still added, and its
        // activity is present and not finishing. Otherwise the result is dropped, and the dialog
        // is not dismissed here.
        if ((fragment != null || activityRef != null) && ((fragment == null || fragment.isAdded()) && activity != null && !activity.isFinishing())) {
            ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            Exception exc = this.exception;
            if (exc != null) {
                Toast.makeText(activity, ApiClientCache.errorMessage(exc, activity), 1).show();
            } else {
                String successText = this.successMessage;
                // A null or empty success message skips the toast, but the callback still runs
                // with the tag and body.
                if (!TextUtils.isEmpty(successText)) {
                    Toast.makeText(activity, successText, 1).show();
                }
                this.callback.onResult(this.requestTag, str);
            }
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        super.onPreExecute();
        FragmentActivity activity = this.activityRef;
        if (activity == null) {
            activity = this.fragment.getActivity();
        }

        // When checkNetworkOrToast returns false, the task is cancelled. A cancelled AsyncTask
        // does not call onPostExecute, so the callback never fires.
        if (AppUtils.checkNetworkOrToast(activity, this.message)) {
            ProgressDialog progressDialog = new ProgressDialog(activity);
            this.progressDialog = progressDialog;
            // The dialog cannot be cancelled, reuses the request message as its text, and is shown
            // through showSafely with the activity.
            progressDialog.setProgressStyle(0);
            this.progressDialog.setMessage(this.message);
            this.progressDialog.setCancelable(false);
            DialogExtensionsKt.showSafely(this.progressDialog, activity);
            return;
        }
        cancel(true);
    }
}
