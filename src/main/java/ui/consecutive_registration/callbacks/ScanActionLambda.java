/*
 * Bundles five no-argument actions for the scan screen into one Function0, chosen by kind: build
 * an AlertPlayer, start the take-photo flow, open the image-only media picker, finish the
 * activity, or open scan settings. Kinds 1 and 2 back the two buttons of the duplicated-scan
 * dialog built in ScanDialogLambda.
 */
package ui.consecutive_registration.callbacks;

import inventorymanager.ui.util.ActivityUtils;

import kotlin.Unit;

import app.device.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import android.content.Intent;

import app.device.AlertPlayer;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanActivity;
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity;

import io.github.muddz.styleabletoast.StyleableToast;

public final class ScanActionLambda extends Lambda implements Function0 {

    /**
     * Values 0 to 3 pick the matching case; any other value opens scan settings.
     */
    public final int kind;
    public final ConsecutiveRegistrationScanActivity activity;

    public ScanActionLambda(ConsecutiveRegistrationScanActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // This is the only case that returns something other than Unit.
                return new AlertPlayer(activity);
            case 1:
                ConsecutiveRegistrationScanActivity self = activity;
                AppUtils.logEvent(self, "画像・ファイルを追加", "写真を撮る");
                // Without any camera feature, the code sets up an error toast and logs the error,
                // and no permission request is made.
                if (!self.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
                    String string = self.getString(R.string.MessageNoCameraDevice);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    StyleableToast styleableToast = new StyleableToast(self);
                    styleableToast.k0 = false;
                    styleableToast.n0 = string;
                    styleableToast.h0 = 0;
                    styleableToast.i0 = R.style.errorToast;
                    styleableToast.a();
                    AppUtils.logError(self, "写真を撮影", self.getString(R.string.MessageNoCameraDevice));
                } else if (!ActivityUtils.showCameraPermissionDeniedIfNeeded(self)) {
                    ActivityResultLauncher resultLauncher = self.takePhotoPermissionLauncher;
                    // The launcher is a lateinit property, so reading it before assignment throws
                    // UninitializedPropertyAccessException; the throw null after it is never
                    // reached.
                    if (resultLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("takePhotoPermissionLauncher");
                        throw null;
                    }
                    // The activity's scanCallback is passed to the permission request together
                    // with the launcher.
                    ActivityUtils.requestCameraPermissions(self, self.scanCallback, resultLauncher);
                }
                return Unit.INSTANCE;
            case 2:
                ConsecutiveRegistrationScanActivity self2 = activity;
                AppUtils.logEvent(self2, "写真を再設定", "アルバムから選ぶ");
                self2.pickImageLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                return Unit.INSTANCE;
            case 3:
                activity.finish();
                return Unit.INSTANCE;
            default:
                Intent intent = new Intent(activity, ScanSettingActivity.class);
                // The extra tells ScanSettingActivity which purpose it was opened for.
                intent.putExtra("ARG_PURPOSE", "PURPOSE_CONSECUTIVE_REGISTER");
                activity.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
