package app.databinding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.scan.ScanSearchViewModel;

/**
 * Toggles scanResult (the scan option's tap, which ScanSearchActionHandler kind 0 handles); any value other
 * than TRUE, null included, becomes true.
 */
public final class ToggleClickListener6 implements View.OnClickListener
{
    public ScanSearchViewModel viewModel;

    @Override
    public void onClick(final View view) {
        final ScanSearchViewModel model = this.viewModel;
        final androidx.lifecycle.MutableLiveData scanResult = model.scanResult;
        scanResult.setValue(!Intrinsics.areEqual(scanResult.getValue(), Boolean.TRUE));
    }
}
