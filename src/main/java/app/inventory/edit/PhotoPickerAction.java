/*
 * Runs one of five photo or file choices from the inventory edit screen, logging each with
 * AppUtils.logEvent first. Modes 0 and 2 take a photo with the camera; they differ only in their
 * log labels and in the showCoachMarks value they set. Modes 1 and 3 open an image-only media
 * picker, through pickMedia and cameraLauncher respectively. Any other mode opens a document
 * picker for PDF through ocrLauncher. Every branch that returns gives Unit.
 */
package app.inventory.edit;

import androidx.activity.result.ActivityResultLauncher;

import app.device.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import inventorymanager.ui.util.ActivityUtils;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;

import io.github.muddz.styleabletoast.StyleableToast;

public final class PhotoPickerAction extends Lambda implements Function0 {
    public final int mode;
    public final InventoryEditActivity activity;

    public PhotoPickerAction(InventoryEditActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                String content = "写真を撮る";
                String name = "写真を再設定";
                InventoryEditActivity act = this.activity;
                AppUtils.logEvent(act, name, content);
                // A device with no camera of any kind gets the user_alert_no_camera toast and an
                // error log, and no permission is requested.
                if (!act.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
                    String str = act.getString(R.string.user_alert_no_camera);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    StyleableToast.makeText(act, str, 0, R.style.FallbackErrorToast).show();
                    AppUtils.logError(act, name, act.getString(R.string.user_alert_no_camera));
                } else if (!ActivityUtils.showCameraPermissionDeniedIfNeeded(act)) {
                    // This flag is set before the permission request; mode 2 sets it to false
                    // instead, which is the only behavioral difference between the two camera
                    // paths.
                    act.showCoachMarks = true;
                    ActivityResultLauncher launcher = act.takePhotoPermissionLauncher;
                    if (launcher != null) {
                        // The permission result is handed to galleryPermissionCallback; an
                        // uninitialized takePhotoPermissionLauncher throws
                        // UninitializedPropertyAccessException instead.
                        ActivityUtils.requestCameraPermissions(act, act.galleryPermissionCallback, launcher);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("takePhotoPermissionLauncher");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String name = "写真を再設定";
                String content = "アルバムから選ぶ";
                InventoryEditActivity act = this.activity;
                AppUtils.logEvent(act, name, content);
                ActivityResultLauncher launcher2 = act.pickMedia;
                if (launcher2 != null) {
                    // PickVisualMedia.ImageOnly limits the picker to images; if pickMedia is
                    // uninitialized, the code below throws instead of launching.
                    launcher2.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("pickMedia");
                throw null;
            }
            case 2: {
                String name = "画像・ファイルを追加";
                String content = "写真を撮る";
                InventoryEditActivity act = this.activity;
                AppUtils.logEvent(act, name, content);
                if (!act.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
                    String str = act.getString(R.string.user_alert_no_camera);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    StyleableToast.makeText(act, str, 0, R.style.FallbackErrorToast).show();
                    AppUtils.logError(act, "写真を撮影", act.getString(R.string.user_alert_no_camera));
                } else if (!ActivityUtils.showCameraPermissionDeniedIfNeeded(act)) {
                    act.showCoachMarks = false;
                    ActivityResultLauncher launcher3 = act.takePhotoPermissionLauncher;
                    if (launcher3 != null) {
                        ActivityUtils.requestCameraPermissions(act, act.galleryPermissionCallback, launcher3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("takePhotoPermissionLauncher");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String name = "画像・ファイルを追加";
                String content = "アルバムから選ぶ";
                InventoryEditActivity act = this.activity;
                AppUtils.logEvent(act, name, content);
                // The request is the same image-only one as mode 1, but it is delivered to
                // cameraLauncher, so that launcher's callback receives the picked image.
                act.cameraLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                return Unit.INSTANCE;
            }
            default: {
                String name = "画像・ファイルを追加";
                String content = "ファイルから選ぶ";
                InventoryEditActivity act = this.activity;
                AppUtils.logEvent(act, name, content);
                // The launcher receives a one-element MIME-type array holding only
                // application/pdf.
                act.ocrLauncher.launch(new String[]{"application/pdf"});
                return Unit.INSTANCE;
            }
        }
    }
}
