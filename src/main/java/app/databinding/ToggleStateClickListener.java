/*
 * Click handler that inverts the view model's qrEnabled value, clears barcodeEnabled when the
 * toggle turns it on, and revalidates the inputs.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.pdf.PdfViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleStateClickListener implements View.OnClickListener {
   public PdfViewModel viewModel;

   @Override
   public void onClick(View view) {
      PdfViewModel model = this.viewModel;
      Intrinsics.checkNotNullParameter(view, "view");
      LiveData qrEnabled = model.qrEnabled;
      Boolean current = (Boolean) qrEnabled.getValue();
      ((androidx.lifecycle.MutableLiveData) qrEnabled).setValue(current != null ? Boolean.valueOf(!current.booleanValue()) : null);
      // Turning this option on turns the barcode option off
      if (Intrinsics.areEqual(qrEnabled.getValue(), Boolean.TRUE)) {
         model.barcodeEnabled.setValue(Boolean.FALSE);
      }
      // Validation runs after both values are settled. Example: going from false to true leaves
      // qrEnabled true and barcodeEnabled false before validateInputs sees them.
      model.validateInputs(false);
   }
}
