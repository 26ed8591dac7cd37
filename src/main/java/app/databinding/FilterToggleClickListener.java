/*
 * Click handler that flips showOverScanWarning on the held view model: a current value of true
 * becomes false, while false or an unset null value becomes true.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import app.zenberel.ZenbeRelViewModel;

public final class FilterToggleClickListener implements View.OnClickListener {
        public ZenbeRelViewModel value;

        @Override
        public void onClick(View view) {
            ZenbeRelViewModel viewModel = value;
            MutableLiveData<Boolean> showOverScanWarning = viewModel.showOverScanWarning;
            showOverScanWarning.setValue(!Intrinsics.areEqual(showOverScanWarning.getValue(), Boolean.TRUE));
        }

}
