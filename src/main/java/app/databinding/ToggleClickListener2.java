/*
 * Flips the view model's scannedCodes flag on each click: true becomes false, and false or null
 * becomes true. viewModel must be set before a click.
 */
package app.databinding;

import android.view.View;

import app.galrevia.GalreViaScanViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener2 implements View.OnClickListener {

    public GalreViaScanViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.getClass();
        Intrinsics.checkNotNullParameter(view, "v");
        this.viewModel.scannedCodes.setValue(Boolean.valueOf(!Intrinsics.areEqual(this.viewModel.scannedCodes.getValue(), Boolean.TRUE)));
    }
}
