/*
 * Click handler that inverts the view model's flagEnabled value and then revalidates the inputs.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.pdf.PdfViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleFlagClickListener implements View.OnClickListener {
   public PdfViewModel viewModel;

   @Override
   public void onClick(View view) {
      PdfViewModel model = this.viewModel;
      Intrinsics.checkNotNullParameter(view, "view");
      LiveData flagEnabled = model.flagEnabled;
      // A null value stays null rather than becoming true or false; true becomes false and false
      // becomes true.
      Boolean current = (Boolean) flagEnabled.getValue();
      ((androidx.lifecycle.MutableLiveData) flagEnabled).setValue(current != null ? Boolean.valueOf(!current.booleanValue()) : null);
      model.validateInputs(false);
   }
}
