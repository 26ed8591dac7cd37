/*
 * Supplies a new MutableLiveData filled from app preferences, chosen by kind: kind 0 gives the
 * scan-option flag as a Boolean, and any other kind gives the stored ScanMethod.
 */
package app.barcodescanning;

import androidx.lifecycle.MutableLiveData;

import app.dispatch5.TaggedHandler;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;

import analytics.AnalyticsHub;
import preferences.AppPreferences;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.scan.ScanMethod;

public final class PermissionCheckSupplier extends Lambda implements Function0 {
    /**
     * The first argument is the arity passed to Lambda, zero for both shared instances; the second
     * is the kind that invoke reads.
     */
    public static final PermissionCheckSupplier CAMERA_PERMISSION_CHECK = new PermissionCheckSupplier(0, 1);
    public static final PermissionCheckSupplier BOOLEAN_CHECK = new PermissionCheckSupplier(0, 0);
    public final int kind;

    public PermissionCheckSupplier(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    // Falls back to a default value when the stored setting cannot be read.
    @Override
    public final Object invoke() {
        MutableLiveData fallbackData;
        MutableLiveData liveData;
        int i = this.kind;
        // Reads through the application instance's base context, so the application must already
        // exist; a read failure is logged verbosely and replaced by FALSE.
        if (i == 0) {
            try {
                liveData = new MutableLiveData(Boolean.valueOf(AppPreferences.isScanOptionEnabled(InventoryManagerApplication.instance.getBaseContext())));
                return liveData;
            } catch (Exception e) {
                Object[] args = {e};
                AnalyticsHub.INSTANCE.getClass();
                TaggedHandler.logVerbose(args);
                fallbackData = new MutableLiveData(Boolean.FALSE);
                return fallbackData;
            }
        } else {
            try {
                liveData = new MutableLiveData(AppPreferences.getScanMethod(InventoryManagerApplication.instance.getBaseContext()));
                return liveData;
            } catch (Exception e2) {
                Object[] args = {e2};
                AnalyticsHub.INSTANCE.getClass();
                TaggedHandler.logVerbose(args);
                fallbackData = new MutableLiveData(ScanMethod.CAMERA);
                return fallbackData;
            }
        }
    }
}
