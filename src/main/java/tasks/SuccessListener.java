package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * A task success listener whose handler is named onScanSuccess (app/quantity/ScanResultHandler,
 * the location-settings check before the scanner starts); the real Play services onSuccess hands
 * the result to it.
 */
public interface SuccessListener extends OnSuccessListener<Object> {
    void onScanSuccess(Object value);

    @Override
    default void onSuccess(Object value) {
        onScanSuccess(value);
    }
}
