package app.weightscale;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.norvirix.twics.inventorymanager.sh3000awp.WeightScaleManager;

import java.util.Collections;

/**
 * BLE scan for the weight scale: looks for a device advertising the scale's weight service and
 * reports the first one found to {@link #scanListener} (through {@link ScanCallbackAdapter}); when
 * nothing is found within the timeout, or the scan cannot run, the listener hears
 * onDeviceNotFound.
 */
@SuppressLint("MissingPermission")
public final class DeviceScanner {
    /** How long a scan runs before it gives up. */
    public static final long SCAN_TIMEOUT_MS = 10_000L;

    public ScanListener scanListener;
    /** True from startScan until the first result, the timeout or stopScan. */
    public boolean scanning;

    private final ScanCallbackAdapter callback = new ScanCallbackAdapter(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> {
        if (scanning) {
            setScanning(false);
            ScanListener listener = scanListener;
            if (listener != null) {
                listener.onDeviceNotFound();
            }
        }
    };

    public DeviceScanner(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    /** Starts looking for the scale; a missing or disabled adapter reports not found at once. */
    public void startScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            callback.onScanFailed(ScanCallbackAdapter.SCAN_FAILED_INTERNAL_ERROR);
            return;
        }
        ScanFilter filter = new ScanFilter.Builder()
                .setServiceUuid(new ParcelUuid(WeightScaleManager.WEIGHT_SERVICE_UUID))
                .build();
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        scanning = true;
        scanner.startScan(Collections.singletonList(filter), settings, callback);
        handler.postDelayed(timeout, SCAN_TIMEOUT_MS);
    }

    public void stopScan() {
        setScanning(false);
    }

    /** Clearing the flag stops the running scan and its timeout. */
    public void setScanning(boolean scanning) {
        boolean wasScanning = this.scanning;
        this.scanning = scanning;
        if (wasScanning && !scanning) {
            handler.removeCallbacks(timeout);
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
            if (scanner != null && adapter.isEnabled()) {
                scanner.stopScan(callback);
            }
        }
    }
}
