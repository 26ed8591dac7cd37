/*
 * On click, calls k with Boolean.TRUE on the view model's finishRequested; viewModel must be
 * assigned before the first click.
 */
package app.databinding;

import android.view.View;

import app.bulkoperation.BulkOperationConfirmViewModel;

public final class SecondActionClickListener implements View.OnClickListener {
        public BulkOperationConfirmViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            this.viewModel.finishRequested.k(Boolean.TRUE);
        }
    }
