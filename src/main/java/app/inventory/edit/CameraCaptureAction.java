/*
 * Starts photo capture or code scanning from the inventory edit screen, and applies the result of
 * a quantity-difference dialog. With mode 1, onAction opens the code scanner; any other mode
 * starts the system camera, writing into a fixed file under the app's external pictures folder.
 * The dialog form of onAction reacts only to a QuantityDifferenceDialog: it stores the chosen
 * input setting, copies the dialog's quantity into the view model and redraws the form.
 */
package app.inventory.edit;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import androidx.fragment.app.DialogFragment;
import app.device.ActionListener;
import app.device.AppUtils;
import app.dialog.FragmentActionListener;
import app.dialog.QuantityDifferenceDialog;
import kotlin.jvm.internal.Intrinsics;
import preferences.AppPreferences;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CodeScannerActivity;

import io.github.muddz.styleabletoast.StyleableToast;

import java.io.File;

public final class CameraCaptureAction implements FragmentActionListener, ActionListener {
    public final int mode;
    public final InventoryEditActivity activity;

    public CameraCaptureAction(InventoryEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        switch (mode) {
            case 1: {
                InventoryEditActivity act = this.activity;
                Intent intent = new Intent(act, CodeScannerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ARG_PURPOSE", "READ_CODE");
                // The scan result comes back through photoResultLauncher, not through the
                // launchers used by the camera path.
                act.photoResultLauncher.launch(intent);
                return;
            }
            default: {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                InventoryEditActivity act = this.activity;
                // When no app can handle IMAGE_CAPTURE, the user gets a toast with the
                // go_to_play_store text, the error is logged, and nothing is launched.
                if (intent.resolveActivity(act.getPackageManager()) == null) {
                    String str = act.getString(R.string.go_to_play_store);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    StyleableToast.makeText(act, str, 0, R.style.FallbackErrorToast).show();
                    AppUtils.logError(act, "写真を撮影", act.getString(R.string.go_to_play_store));
                } else {
                    File externalFilesDir = act.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    // If external storage is unavailable the directory is null, and the tap does
                    // nothing at all, with no message.
                    if (externalFilesDir != null) {
                        externalFilesDir.mkdirs();
                        // The file name is fixed, so each capture overwrites the previous
                        // temporary photo; both the file and its URI are stored on the activity
                        // before the launch.
                        act.cameraPhotoFile = new File(externalFilesDir, "Stockly_tempCameraAppPhoto.jpg");
                        // The authority is the package name plus .fileprovider and must match a
                        // FileProvider declared for the app, or getUriForFile throws
                        // IllegalArgumentException.
                        Uri uri = FileProvider.getUriForFile(act, act.getPackageName() + ".fileprovider", act.cameraPhotoFile);
                        act.cameraPhotoUri = uri;
                        ((ActivityResultLauncher<Uri>) act.galleryPickerLauncher).launch(uri);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onAction(DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Dialogs of any other type are ignored, so nothing is stored or redrawn for them.
        if (dialog instanceof QuantityDifferenceDialog) {
            QuantityDifferenceDialog qd = (QuantityDifferenceDialog) dialog;
            boolean useQuantityInput = qd.useQuantityInput;
            InventoryEditActivity act = this.activity;
            SharedPreferences.Editor editor = AppPreferences.getPreferences(act).edit();
            editor.putBoolean("SP_KEY_QUANTITY_INPUT_SETTING", useQuantityInput);
            // apply writes the preference asynchronously; the view model update below goes ahead
            // without waiting for the write.
            editor.apply();
            int flag = InventoryEditActivity.DEFAULT_FLAG;
            ((InventoryEditViewModel) act.getViewModel()).quantity.setValue(AppUtils.formatNumber(qd.currentQuantity));
            InventoryEditAdapter adapterRef = act.adapter;
            if (adapterRef != null) {
                // The adapter must be initialized; otherwise an
                // UninitializedPropertyAccessException is thrown after the preference and quantity
                // are already updated.
                adapterRef.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }
}
