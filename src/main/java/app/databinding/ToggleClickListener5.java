/*
 * Click handler that flips showErrorMessage on the held view model: true becomes false, and false
 * or an unset null value becomes true. value must be set before the first click.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import app.galrevia.GalreViaScanViewModel;

public final class ToggleClickListener5 implements View.OnClickListener {
        public GalreViaScanViewModel value;

        @Override
        public void onClick(View view) {
            GalreViaScanViewModel viewModel = value;
            MutableLiveData<Boolean> showErrorMessage = viewModel.showErrorMessage;
            showErrorMessage.setValue(!Intrinsics.areEqual(showErrorMessage.getValue(), Boolean.TRUE));
        }

}
