/*
 * Sets the held purchase view model's refreshRequested LiveData to true on each click; value must
 * be assigned first, because it is read without a null check.
 */
package app.databinding;

import android.view.View;

import app.purchase.PurchaseViewModel;

public final class ConfirmClickListener2 implements View.OnClickListener {
        public PurchaseViewModel value;

        @Override
        public void onClick(View view) {
            PurchaseViewModel viewModel = value;
            viewModel.refreshRequested.setValue(Boolean.TRUE);
        }

}
