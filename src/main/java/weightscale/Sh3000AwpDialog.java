package weightscale;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.weightscale.DeviceScanner;

import com.norvirix.twics.inventorymanager.R;

/**
 * The SH-3000AWP weight scale search: the stock in/out scan screen (BraviFenActivity.
 * connectWeightScale) shows it once Bluetooth and location may be used. It starts the screen's
 * headless scale scanner (app.weightscale.DeviceScanner, tag "T8.f"), which reports the scale it
 * finds, or that it found none, to the screen; the dialog closes when the search ends. Without the
 * scanner on the screen there is nothing to search with, and it closes at once.
 */
public class Sh3000AwpDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext(), getTheme());
        dialog.setMessage(getString(R.string.weight_scale_searching));
        dialog.setIndeterminate(true);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        DeviceScanner scanner = (DeviceScanner) getParentFragmentManager().findFragmentByTag("T8.f");
        if (scanner == null) {
            dismissAllowingStateLoss();
            return;
        }
        if (!scanner.scanning) {
            scanner.onSearchEnded = () -> {
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            };
            scanner.startScan();
        }
    }
}
