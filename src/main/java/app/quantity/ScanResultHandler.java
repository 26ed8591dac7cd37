/*
 * Routes callbacks from a barcode scanner and from a location-settings check to the code scanner
 * activity. A successful settings check starts scanning, and each barcode read goes to the
 * activity as text. A failure that carries a resolution launches that resolution so the user can
 * change the settings.
 */
package app.quantity;

import app.summary.BarcodeScanListener;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CodeScannerActivity;

import com.google.android.gms.location.LocationSettingsResponse;
import tasks.FailureListener;
import tasks.SuccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class ScanResultHandler implements BarcodeScanListener, SuccessListener, FailureListener {
   public final CodeScannerActivity activity;

   public ScanResultHandler(CodeScannerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onScanSuccess(Object value) {
      LocationSettingsResponse result = (LocationSettingsResponse) value;
      String[] tags = CodeScannerActivity.dialogTags;
      CodeScannerActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "");
      // Scanning starts only after the settings check succeeds, so an unresolved failure leaves
      // the scanner stopped.
      activity.startScanning();
   }

   @Override
   public void onBarcodeRead(String scannedText) {
      String[] tags = CodeScannerActivity.dialogTags;
      CodeScannerActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "");
      Intrinsics.checkNotNullParameter(scannedText, "scannedText");
      // The scanned text is passed through unchanged; the activity decides what the code means.
      activity.onCodeScanned(scannedText);
   }

   @Override
   public void onFailure(Exception exception) {
      String[] tags = CodeScannerActivity.dialogTags;
      Activity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "");
      // Failures that are not ResolvableApiException are dropped without any feedback.
      if (exception instanceof ResolvableApiException) {
         try {
            // Start the resolution flow offered by the exception
            PendingIntent intent = ((ResolvableApiException) exception).getResolution();
            if (intent != null) {
               // 999 is the request code that the activity result returns with; the null fill-in
               // Intent and zero flags send the resolution unchanged.
               activity.startIntentSenderForResult(intent.getIntentSender(), 999, null, 0, 0, 0);
            }
         } catch (IntentSender.SendIntentException sendException) {
            // A failed send is recorded in Crashlytics instead of being thrown, so the scanner
            // screen stays open.
            FirebaseCrashlytics.getInstance().recordException(sendException);
         }
      }
   }
}
