/*
 * Click listener for the scan screen, where kind picks the action. Kind 0 runs the activity's back
 * handling, and any other kind sets showScanSettingDialog to TRUE on the activity's
 * GalreViaScanViewModel.
 */
package app.galrevia;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.loadingcheckscan.scan.GalreViaScanActivity;

public final class GalreViaClickListener implements View.OnClickListener {
    public final int kind;
    public final GalreViaScanActivity activity;

    public GalreViaClickListener(GalreViaScanActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GalreViaScanActivity activity = this.activity;
        switch(this.kind) {
            case 0: {
                int TRACKING_PARAM_ID = GalreViaScanActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            default: {
                int TRACKING_PARAM_ID = GalreViaScanActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The activity's view model is cast, so it must be a GalreViaScanViewModel.
                GalreViaScanViewModel viewModel = (GalreViaScanViewModel) activity.getViewModel();
                // Only this path requires a non-null view; kind 0 never checks it.
                Intrinsics.checkNotNull(view);
                viewModel.showScanSettingDialog.setValue(Boolean.TRUE);
                return;
            }
        }
    }
}
