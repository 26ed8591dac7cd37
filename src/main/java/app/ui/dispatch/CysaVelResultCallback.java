/*
 * Handles list-screen events for CysaVelListActivity. onRefresh marks the view model as
 * initialized and runs the index-2 refresh task on a new single-thread executor. onActivityResult
 * acts by index: 0 re-reads the total-amount display setting and reloads, 1 reloads when the
 * returned intent asks for a forced refresh, and any other index applies changed filter parameters
 * returned as JSON. Each background job gets its own executor, which is shut down right after the
 * job is submitted.
 */
package app.ui.dispatch;

import app.tasks.StatementList;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;

import callbacks.ResultCallback;

import com.google.gson.Gson;
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

import preferences.AppPreferences;
import refresh.RefreshListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CysaVelResultCallback implements ResultCallback, RefreshListener {
    public final CysaVelListActivity activity2;
    public final int index;

    public CysaVelResultCallback(CysaVelListActivity cysaVelListActivity, int i) {
        this.index = i;
        this.activity2 = cysaVelListActivity;
    }

    @Override
    public void onRefresh() {
        int i = CysaVelListActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this.activity2, "");
        this.activity2.isViewModelInitialized = true;
        // shutdown stops new submissions but lets the queued task finish, after which the
        // executor's thread ends; each refresh builds a new executor.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new CysaVelRefreshTask(this.activity2, 2));
        executor.shutdown();
    }

    @Override
    public void onActivityResult(Object obj) {
        int i = CysaVelListActivity.DEFAULT_FLAG;
        int i2 = this.index;
        boolean z = false;
        ActivityResult activityResult = (ActivityResult) obj;
        CysaVelListActivity cysaVelListActivity = this.activity2;
        switch (i2) {
            // Ignores the result code: the total-amount flag is read from preferences, defaulting
            // to true when the key is absent, and the list reloads with true on the calling
            // thread.
            case 0:
                Intrinsics.checkNotNullParameter(cysaVelListActivity, "");
                ((CysaVelListViewModel) cysaVelListActivity.getViewModel()).isDisplayTotalAmount.setValue(AppPreferences.getPreferences(cysaVelListActivity).getBoolean("SP_KEY_IS_DISPLAY_TOTAL_AMOUNT_ON_PACKING_SLIPS", true));
                ((CysaVelListViewModel) cysaVelListActivity.getViewModel()).loadCysaVel(cysaVelListActivity, true, null);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(cysaVelListActivity, "");
                // -1 is Activity.RESULT_OK; any other code, missing data, missing extras or an
                // absent flag, which reads as false, leaves the list as it is.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        BaseBundle extras = intent.getExtras();
                        if (extras != null) {
                            z = extras.getBoolean("EXTRA_FORCE_REFRESH");
                        }
                        if (z) {
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            // Index 3 falls to the default branch of CysaVelRefreshTask.
                            executor.execute(new CysaVelRefreshTask(cysaVelListActivity, 3));
                            executor.shutdown();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(cysaVelListActivity, "");
                if (activityResult.getResultCode() == -1) {
                    Intent intent2 = activityResult.getData();
                    if (intent2 != null) {
                        BaseBundle extras2 = intent2.getExtras();
                        if (extras2 != null) {
                            // Without an EXTRA_CHANGED_PARAMS string nothing happens; when it is
                            // present, Gson parses it into PurchaseOrPackingSlipFilterParams on
                            // this thread before the StatementList job is queued, so malformed
                            // JSON throws here rather than on the executor.
                            String string = extras2.getString("EXTRA_CHANGED_PARAMS");
                            if (string != null) {
                                ExecutorService executor = Executors.newSingleThreadExecutor();
                                executor.execute(new StatementList(29, cysaVelListActivity, new Gson().fromJson(string, PurchaseOrPackingSlipFilterParams.class)));
                                executor.shutdown();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
