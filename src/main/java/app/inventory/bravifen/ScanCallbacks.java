/*
 * Routes activity results, Play services failures and barcode reads back to a BraviFenActivity.
 * onActivityResult branches on kind: kinds 2 and 3 take a picked Stock from the result, and any
 * other kind loads an inventory variant by id and applies it together with the scanned code.
 * onFailure and onBarcodeRead ignore kind and act the same for every instance.
 */
package app.inventory.bravifen;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.summary.BarcodeScanListener;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class ScanCallbacks implements BarcodeScanListener, OnFailureListener, ActivityResultCallback {
    /**
     * Only onActivityResult reads this. Kinds 2 and 3 behave identically, and every other value,
     * such as 0, uses the variant branch.
     */
    public final int kind;
    public final BraviFenActivity owner;

    public ScanCallbacks(BraviFenActivity braviFenActivity, int i) {
        this.kind = i;
        this.owner = braviFenActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        Intent data;
        Intent data2;
        Intent data3;
        switch (this.kind) {
            case 2:
                ActivityResult result = (ActivityResult) obj;
                BraviFenActivity this$0 = this.owner;
                BigDecimal bigDecimal = BraviFenActivity.DEFAULT_AMOUNT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // -1 is Activity.RESULT_OK. A cancelled or other result leaves the scan state
                // untouched.
                if (result.getResultCode() == -1) {
                    data2 = result.getData();
                    // An OK result without EXTRA_STOCK resets the scan instead of selecting one.
                    // selectStock always gets null as its second argument here.
                    if (data2 != null && data2.hasExtra("EXTRA_STOCK")) {
                        this$0.selectStock((Stock) data2.getSerializableExtra("EXTRA_STOCK"), null);
                    } else {
                        this$0.resetScanState();
                    }
                }
                break;
            case 3:
                ActivityResult result2 = (ActivityResult) obj;
                BraviFenActivity this$02 = this.owner;
                BigDecimal bigDecimal2 = BraviFenActivity.DEFAULT_AMOUNT;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (result2.getResultCode() == -1) {
                    data3 = result2.getData();
                    if (data3 != null && data3.hasExtra("EXTRA_STOCK")) {
                        this$02.selectStock((Stock) data3.getSerializableExtra("EXTRA_STOCK"), null);
                    } else {
                        this$02.resetScanState();
                    }
                }
                break;
            default:
                ActivityResult result3 = (ActivityResult) obj;
                BraviFenActivity this$03 = this.owner;
                BigDecimal bigDecimal3 = BraviFenActivity.DEFAULT_AMOUNT;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Both extras are required together. A result missing either extra, or one that is
                // not OK, is ignored.
                if (result3.getResultCode() == -1 && (data = result3.getData()) != null && data.hasExtra("EXTRA_CODE") && data.hasExtra("EXTRA_INVENTORY_VARIANT_ID")) {
                    String stringExtra = data.getStringExtra("EXTRA_CODE");
                    // The default 0 is not reached, since hasExtra was checked above.
                    long longExtra = data.getLongExtra("EXTRA_INVENTORY_VARIANT_ID", 0L);
                    // Loads the variant synchronously before applying it
                    InventoryVariant inventoryVariant = (InventoryVariant) md.A_2.x(Kb.j.W, new LoadVariantByIdCoroutine(this$03, longExtra, null));
                    // If no variant is found, nothing is applied and no reset happens.
                    if (inventoryVariant != null) {
                        if (stringExtra == null) {
                            // A missing code is passed on as an empty string, so
                            // applyInventoryVariant is never given null here.
                            stringExtra = "";
                        }
                        this$03.applyInventoryVariant(inventoryVariant, stringExtra);
                    }
                }
                break;
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exception) {
        BigDecimal bigDecimal = BraviFenActivity.DEFAULT_AMOUNT;
        BraviFenActivity this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only resolvable failures are acted on; any other exception is dropped without being
        // logged.
        if (exception instanceof ResolvableApiException) {
            try {
                PendingIntent resolution = ((ResolvableApiException) exception).getStatus().getResolution();
                if (resolution != null) {
                    // The resolution is launched for a result, and that result comes back to the
                    // activity under request code 999.
                    this$0.startIntentSenderForResult(resolution.getIntentSender(), 999, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is recorded to Crashlytics rather than rethrown.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override // app.summary.BarcodeScanListener
    public void onBarcodeRead(String scannedText) {
        BigDecimal bigDecimal = BraviFenActivity.DEFAULT_AMOUNT;
        BraviFenActivity this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(scannedText, "scannedText");
        // The scanned text is passed to the activity unchanged.
        this$0.onCodeScanned2(scannedText);
    }
}
