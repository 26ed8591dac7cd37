/*
 * Handles the results of screens that the receiving list launches, and its refresh requests,
 * choosing the branch by the kind given at construction. Kind 0 re-reads the total-amount
 * preference into canExport and reapplies the filter. Kind 1 reloads in the background when the
 * returned intent asks for a forced refresh, and any other kind decodes changed filter params from
 * JSON and hands them to a background task. onRefresh raises the activity's hasPendingRefresh
 * flag, which ReceivingListObserver consumes to scroll to the top, and then starts a background
 * reload.
 */
package app.purchase;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.h_2;

import com.google.gson.Gson;
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams;
import com.norvirix.twics.inventorymanager.ui.receive.receivinglist.ReceivingListActivity;

import androidx.activity.result.ActivityResultCallback;

import preferences.AppPreferences;

import app.dispatch5.RefreshListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReceivingListResultCallback implements ActivityResultCallback, RefreshListener {
    /**
     * Picks the onActivityResult branch; onRefresh ignores it.
     */
    public final int kind;
    public final ReceivingListActivity activity;

    public ReceivingListResultCallback(ReceivingListActivity receivingListActivity, int i) {
        this.kind = i;
        this.activity = receivingListActivity;
    }

    @Override // activityresult.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        BaseBundle extras;
        ReceivingListActivity this$0 = this.activity;
        switch (this.kind) {
            // Runs for any result code: canExport follows the preference, which defaults to true
            // when unset, and then applyFilter reloads with its flag set to true.
            case 0:
                ActivityResult result = (ActivityResult) obj;
                int i = ReceivingListActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((PurchaseViewModel) this$0.getViewModel()).canExport.setValue(Boolean.valueOf(AppPreferences.getPreferences(this$0).getBoolean("SP_KEY_IS_DISPLAY_TOTAL_AMOUNT_ON_RECEIVING", true)));
                ((PurchaseViewModel) this$0.getViewModel()).applyFilter(this$0, true, null);
                return;
            case 1:
                ActivityResult it = (ActivityResult) obj;
                int i2 = ReceivingListActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only RESULT_OK (-1) counts; a missing intent, missing extras or an absent
                // EXTRA_FORCE_REFRESH key all read as false, and nothing reloads.
                if (it.getResultCode() == -1) {
                    Intent intent = it.getData();
                    if ((intent == null || (extras = intent.getExtras()) == null) ? false : extras.getBoolean("EXTRA_FORCE_REFRESH")) {
                        // A fresh single-thread executor runs task kind 3 off the main thread;
                        // shutdown lets that queued task finish and then lets the thread end.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new ReceivingListTask(this$0, 3));
                        executor.shutdown();
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                int i3 = ReceivingListActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (activityResult.getResultCode() == -1 && activityResult.getData() != null) {
                    Intent intent2 = activityResult.getData();
                    BaseBundle extras2 = intent2 != null ? intent2.getExtras() : null;
                    if (extras2 != null) {
                        // Nothing happens unless the result is OK and carries EXTRA_CHANGED_PARAMS
                        // as a string; malformed JSON makes Gson throw on the calling thread.
                        String string = extras2.getString("EXTRA_CHANGED_PARAMS");
                        if (string != null) {
                            Object fromJson = new Gson().fromJson(string, PurchaseOrPackingSlipFilterParams.class);
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            executor.execute(new h_2(10, this$0, (PurchaseOrPackingSlipFilterParams) fromJson));
                            executor.shutdown();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // refresh.RefreshListener
    public final void onRefresh() {
        ReceivingListActivity this$0 = this.activity;
        int i = ReceivingListActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The flag is set before the task starts, so the next purchase-list update that the
        // observer handles scrolls to position 0 and clears it.
        this$0.hasPendingRefresh = true;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ReceivingListTask(this$0, 2));
        executor.shutdown();
    }
}
