/*
 * Routes taps on the packing-slip scan screen to its activity: action 0 behaves as a back press,
 * and any other action sets the view model's showConfirmDialog flag to true.
 */
package app.zenberel;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.scan.ZenbeRelScanActivity;

public final class ZenbeRelClickListener implements View.OnClickListener {
    /**
     * 0 means back; every other value means confirm.
     */
    public final int action;
    public final ZenbeRelScanActivity activity;

    public ZenbeRelClickListener(ZenbeRelScanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ZenbeRelScanActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    int requestCode = ZenbeRelScanActivity.REQUEST_CODE;
                    // Fails with a Kotlin null-parameter error if the listener was built without
                    // an activity.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.onBackPressed();
                    return;
                }
            default:
                {
                    int requestCode = ZenbeRelScanActivity.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ZenbeRelViewModel viewModel = (ZenbeRelViewModel) activity.getViewModel();
                    Intrinsics.checkNotNull(view);
                    // Observers of this flag react to it; action 5 of the action handler sets it
                    // back to null.
                    viewModel.showConfirmDialog.setValue(Boolean.TRUE);
                    return;
                }
        }
    }
}
