package app.databinding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.scan.ScanSearchViewModel;

/**
 * Toggles listVisible; any value other than TRUE, null included, becomes true.
 */
public final class ToggleClickListener6 implements View.OnClickListener
{
    public ScanSearchViewModel viewModel;

    @Override
    public void onClick(final View view) {
        final ScanSearchViewModel model = this.viewModel;
        final androidx.lifecycle.LiveData listVisible = model.listVisible;
        ((androidx.lifecycle.MutableLiveData) listVisible).setValue(!Intrinsics.areEqual(listVisible.getValue(), Boolean.TRUE));
    }
}
