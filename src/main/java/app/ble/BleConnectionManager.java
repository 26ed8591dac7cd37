package app.ble;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.norvirix.twics.inventorymanager.sh3000awp.BaseBleManager;
import com.norvirix.twics.inventorymanager.sh3000awp.ScaleConnectionHandler;

import app.weightscale.WeightScaleCallbacks;

/**
 * Base of the weight-scale managers: Nordic's callbacks-style manager plus the parts the app's
 * service code reads directly: the context, the connection state ({@link #handler}) and the
 * pairing-request receiver registered for the manager's lifetime (unregistered on release).
 */
public abstract class BleConnectionManager extends BaseBleManager<WeightScaleCallbacks> {
    public final Context context;
    /** Connection state of this manager; kept up to date from its connection events. */
    public final ScaleConnectionHandler handler;
    public final ScaleConnectionHandler state;
    /** Hands pairing requests for the connected scale to onPairingRequestReceived. */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            BluetoothDevice connected = getBluetoothDevice();
            if (device == null || connected == null || !device.getAddress().equals(connected.getAddress())) {
                return;
            }
            int variant = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, 0);
            int key = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_KEY, -1);
            onPairingRequestReceived(device, variant, key);
        }
    };

    public BleConnectionManager(Context context) {
        super(context);
        this.context = context;
        this.handler = new ScaleConnectionHandler(this);
        this.state = handler;
        setConnectionObserver(handler);
        context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST));
    }
}
