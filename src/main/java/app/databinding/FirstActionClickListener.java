/*
 * On click, calls k with Boolean.TRUE on the view model's saveRequested; viewModel must be
 * assigned before the first click.
 */
package app.databinding;

import android.view.View;

import app.bulkoperation.BulkOperationConfirmViewModel;

public final class FirstActionClickListener implements View.OnClickListener {
        public BulkOperationConfirmViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            this.viewModel.saveRequested.k(Boolean.TRUE);
        }
    }
