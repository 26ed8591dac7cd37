/*
 * Click listener with two behaviors chosen by index. With 0 it acts as back navigation for the
 * scan-search activity. Any other index asks for the help dialog by posting true to the view
 * model's dialogRequest, where an observer such as ScanSearchActionHandler with index 1 can act on
 * it.
 */
package app.scan;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.scansearch.barcode.ScanSearchBarcodeActivity;

public final class ScanSearchClickListener implements View.OnClickListener {

    public final int index;
    public final ScanSearchBarcodeActivity activity;

    public ScanSearchClickListener(ScanSearchBarcodeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ScanSearchBarcodeActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                int initialValue = ScanSearchBarcodeActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            }

            default: {
                int initialValue = ScanSearchBarcodeActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ScanSearchViewModel vm = (ScanSearchViewModel) activity.getViewModel();
                // The clicked view must be non-null here; a null view throws before the request is
                // posted.
                Intrinsics.checkNotNull(view);
                vm.dialogRequest.setValue(Boolean.TRUE);
                break;
            }
        }
    }
}
