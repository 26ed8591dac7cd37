/*
 * On each click, flips the bound PdfViewModel's barcodeEnabled flag, sets qrEnabled to false when
 * barcode became enabled, and re-runs validateInputs(false).
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.pdf.PdfViewModel;

public final class PasswordVisibilityClickListener implements View.OnClickListener {

    public PdfViewModel viewModel;

    @Override
    public void onClick(View view) {
        PdfViewModel vm = viewModel;
        // viewModel must be set before any click; getClass() throws on null.
        vm.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        LiveData liveData = vm.barcodeEnabled;
        Boolean current = (Boolean) liveData.getValue();
        // A null value stays null, so qrEnabled is left alone.
        Boolean next = current != null ? Boolean.valueOf(!current.booleanValue()) : null;
        ((androidx.lifecycle.MutableLiveData) liveData).setValue(next);

        if (kotlin.jvm.internal.Intrinsics.areEqual(liveData.getValue(), Boolean.TRUE)) {
            vm.qrEnabled.setValue(Boolean.FALSE);
        }

        vm.validateInputs(false);
    }
}
