/*
 * Click handler that sets the confirmable view model's confirmRequested to true; viewModel must be
 * assigned before the first click, since onClick never checks it.
 */
package app.databinding;

import android.view.View;

import inventory.move.ConfirmableViewModel;

public final class ConfirmClickListener3 implements View.OnClickListener {
    public ConfirmableViewModel viewModel;

    @Override
    public void onClick(final View view) {
        final ConfirmableViewModel model = viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
        model.confirmRequested.setValue(Boolean.TRUE);
    }

    }
