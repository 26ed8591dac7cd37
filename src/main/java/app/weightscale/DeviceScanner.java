package app.weightscale;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.norvirix.twics.inventorymanager.sh3000awp.WeightScaleManager;

import java.util.Collections;

/**
 * BLE scan for the weight scale: looks for a device advertising the scale's weight service and
 * reports the first one found to {@link #scanListener} (through {@link ScanCallbackAdapter}); when
 * nothing is found within the timeout, or the scan cannot run, the listener hears
 * onDeviceNotFound. As a headless fragment (tag "T8.f", added with the weight-scale fragment by
 * app/inventory/bravifen/FragmentInitializer) it reports to the activity it is attached to, which
 * must be a {@link ScanListener}; the scale search dialog (weightscale.Sh3000AwpDialog) starts it.
 */
@SuppressLint("MissingPermission")
public final class DeviceScanner extends androidx.fragment.app.Fragment {
    /** How long a scan runs before it gives up. */
    public static final long SCAN_TIMEOUT_MS = 10_000L;

    public ScanListener scanListener;
    /** True from startScan until the first result, the timeout or stopScan. */
    public boolean scanning;

    /** Runs once each search ends (device found, none found, or the scan could not run). */
    public Runnable onSearchEnded;

    private final ScanCallbackAdapter callback = new ScanCallbackAdapter(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> {
        if (scanning) {
            setScanning(false);
            ScanListener listener = scanListener;
            if (listener != null) {
                listener.onDeviceNotFound();
            }
            searchEnded();
        }
    };

    public DeviceScanner() {
    }

    public DeviceScanner(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ScanListener) {
            scanListener = (ScanListener) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopScan();
    }

    private void searchEnded() {
        Runnable ended = onSearchEnded;
        onSearchEnded = null;
        if (ended != null) {
            ended.run();
        }
    }

    /**
     * Starts looking for the scale. With Bluetooth off (or no adapter) the scale fragment is asking
     * Android to turn it on: the search ends quietly, and starts again once it is on (the screen's
     * onBluetoothEnabled); a scanner that can't be had reports not found.
     */
    public void startScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            searchEnded();
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            callback.onScanFailed(ScanCallbackAdapter.SCAN_FAILED_INTERNAL_ERROR);
            searchEnded();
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
            // The found device is reported right after this (ScanCallbackAdapter), on the same call.
            handler.post(this::searchEnded);
        }
    }
}
