/*
 * Feeds two kinds of activity result, and a barcode read, back into the consecutive-registration
 * screen. Every photo result is keyed by the text held in the view model's scanInput. The kind
 * value picks the branch: 0 treats the input as a Boolean result, and any other value treats it as
 * a picked Uri. Both branches end up compressing the photo filed under that text into a new temp
 * file, handing it to replacePhoto, and calling resetScanInput. onBarcodeRead only forwards the
 * text to the activity's processScannedText.
 */
package ui.consecutive_registration.callbacks;

import app.device.AppUtils;

import app.dispatch5.TaggedHandler;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.Environment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanActivity;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import io.github.muddz.styleabletoast.StyleableToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.apache.commons.io.FileUtils;

import analytics.AnalyticsHub;

import androidx.activity.result.ActivityResultCallback;

import app.summary.BarcodeScanListener;

/**
 * One instance can be registered both as a launcher callback and as a barcode listener, since it
 * implements both interfaces.
 */
public final class PhotoResultCallback implements ActivityResultCallback, BarcodeScanListener {

    /**
     * Selects the branch in onActivityResult: 0 expects a Boolean input, and every other value
     * expects a Uri that may be null.
     */
    public final int kind;
    public final ConsecutiveRegistrationScanActivity activity;

    public PhotoResultCallback(ConsecutiveRegistrationScanActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
	public void onBarcodeRead(String cleaned) {
        ConsecutiveRegistrationScanActivity self = activity;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(cleaned, "scannedText");
        int i = ConsecutiveRegistrationScanActivity.initialPosition;
        self.processScannedText(cleaned);
    }

    @Override
	public void onActivityResult(Object input) {
        ConsecutiveRegistrationScanActivity self = activity;
        switch (kind) {
            case 0:
                Boolean map = (Boolean) input;
                int i2 = ConsecutiveRegistrationScanActivity.initialPosition;
                Intrinsics.checkNotNullParameter(self, "this$0");
                String scannedText = (String) ((ConsecutiveRegistrationScanViewModel) self.getViewModel()).scanInput.getValue();
                // With null or empty scan text no photo is touched, but the input is still reset
                // after the switch.
                if (scannedText != null && scannedText.length() != 0) {
                    // A null Boolean result fails here instead of at the unboxing on the next
                    // line.
                    Intrinsics.checkNotNull(map);
                    // A false result drops the photo entry for this text through removePhoto
                    // rather than compressing anything.
                    if (map) {
                        Map map2 = (Map) ((ConsecutiveRegistrationScanViewModel) self.getViewModel()).photoFiles.getValue();
                        // Compression only runs when photoFiles already holds a file for this
                        // text; with a missing map or key nothing changes.
                        if ((map2 != null ? (File) map2.get(scannedText) : null) != null) {
                            try {
                                // the calls below declare no checked IOException; this keeps the catch legal
                                if (false) {
                                    throw (IOException) null;
                                }
                                // The compressed copy goes into a fresh temp file, and
                                // replacePhoto then files that temp file under the same
                                // scanned-text key.
                                File createTempPhotoFile = Stock.createTempPhotoFile(self);
                                Intrinsics.checkNotNullExpressionValue(createTempPhotoFile, "createTempPhotoFile(...)");
                                Map map3 = (Map) ((ConsecutiveRegistrationScanViewModel) self.getViewModel()).photoFiles.getValue();
                                AppUtils.compressPhotoFile(map3 != null ? (File) map3.get(scannedText) : null, createTempPhotoFile);
                                ((ConsecutiveRegistrationScanViewModel) self.getViewModel()).replacePhoto(createTempPhotoFile, scannedText);
                            } catch (IOException e) {
                                // The failure path records the exception, sets up an
                                // errorToast-styled StyleableToast with the generic error message,
                                // and logs the error against the activity; the input is still
                                // reset afterwards.
                                AnalyticsHub.instance.getClass();
                                TaggedHandler.flushQuietly();
                                FirebaseCrashlytics.getInstance().recordException(e);
                                String string = self.getString(R.string.MessageErrorOccurred);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                StyleableToast styleableToast = new StyleableToast(self);
                                styleableToast.k0 = false;
                                styleableToast.n0 = string;
                                styleableToast.h0 = 0;
                                styleableToast.i0 = R.style.errorToast;
                                styleableToast.a();
                                AppUtils.logError(self, "写真を撮影または選択", self.getString(R.string.MessageErrorOccurred));
                            }
                        }
                    } else {
                        ((ConsecutiveRegistrationScanViewModel) self.getViewModel()).removePhoto(scannedText);
                    }
                }
                ((ConsecutiveRegistrationScanViewModel) self.getViewModel()).resetScanInput();
                return;
            default:
                // A null Uri fails the check below, so no copy is made but the scan input is still
                // reset.
                Uri photoUri = (Uri) input;
                int i3 = ConsecutiveRegistrationScanActivity.initialPosition;
                Intrinsics.checkNotNullParameter(self, "this$0");
                String scannedText2 = (String) ((ConsecutiveRegistrationScanViewModel) self.getViewModel()).scanInput.getValue();
                if (scannedText2 != null && scannedText2.length() != 0 && photoUri != null) {
                    try {
                        // The stream is opened before the directory check; if no external pictures
                        // directory is available, the else branch closes it without copying.
                        InputStream openInputStream = self.getContentResolver().openInputStream(photoUri);
                        File externalFilesDir = self.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        if (externalFilesDir != null) {
                            // The directory is created first, and addPhoto must run before the map
                            // lookup below so that photoFiles has a target file for this key to
                            // copy into.
                            externalFilesDir.mkdirs();
                            ((ConsecutiveRegistrationScanViewModel) self.getViewModel()).addPhoto(externalFilesDir, scannedText2);
                            Map map4 = (Map) ((ConsecutiveRegistrationScanViewModel) self.getViewModel()).photoFiles.getValue();
                            // commons-io closes the input stream once the copy finishes, so this
                            // path needs no explicit close.
                            FileUtils.copyInputStreamToFile(openInputStream, map4 != null ? (File) map4.get(scannedText2) : null);
                            // From here the steps match the Boolean branch: compress into a new
                            // temp file and swap it in with replacePhoto.
                            File createTempPhotoFile2 = Stock.createTempPhotoFile(self);
                            Intrinsics.checkNotNullExpressionValue(createTempPhotoFile2, "createTempPhotoFile(...)");
                            Map map5 = (Map) ((ConsecutiveRegistrationScanViewModel) self.getViewModel()).photoFiles.getValue();
                            AppUtils.compressPhotoFile(map5 != null ? (File) map5.get(scannedText2) : null, createTempPhotoFile2);
                            ((ConsecutiveRegistrationScanViewModel) self.getViewModel()).replacePhoto(createTempPhotoFile2, scannedText2);
                        } else if (openInputStream != null) {
                            openInputStream.close();
                        }
                    } catch (IOException e2) {
                        AnalyticsHub.instance.getClass();
                        TaggedHandler.flushQuietly();
                        FirebaseCrashlytics.getInstance().recordException(e2);
                        String string2 = self.getString(R.string.MessageErrorOccurred);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        StyleableToast styleableToast2 = new StyleableToast(self);
                        styleableToast2.k0 = false;
                        styleableToast2.n0 = string2;
                        styleableToast2.h0 = 0;
                        styleableToast2.i0 = R.style.errorToast;
                        styleableToast2.a();
                        AppUtils.logError(self, "写真を撮影または選択", self.getString(R.string.MessageErrorOccurred));
                    }
                }
                ((ConsecutiveRegistrationScanViewModel) self.getViewModel()).resetScanInput();
                // Both branches reset the scan input on every path, including when nothing was
                // saved.
                return;
        }
    }
}
