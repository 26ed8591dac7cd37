package app.databinding;

import android.view.View;

import androidx.lifecycle.I_2;

import app.pdf.PdfViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleStateClickListener implements View.OnClickListener {
   public PdfViewModel viewModel;

   @Override
   public void onClick(View view) {
      PdfViewModel model = this.viewModel;
      Intrinsics.checkNotNullParameter(view, "view");
      I_2 qrEnabled = model.qrEnabled;
      // A null value stays null after the toggle, not false.
      Boolean current = (Boolean) qrEnabled.d();
      qrEnabled.k(current != null ? Boolean.valueOf(!current.booleanValue()) : null);
      // Turning this option on turns the barcode option off
      if (Intrinsics.areEqual(qrEnabled.d(), Boolean.TRUE)) {
         model.barcodeEnabled.k(Boolean.FALSE);
      }
      // Inputs are checked again after every toggle.
      model.validateInputs(false);
   }
}
