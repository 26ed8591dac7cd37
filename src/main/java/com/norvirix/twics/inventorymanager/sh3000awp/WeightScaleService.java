/*
 * Connects one scale per start request and turns each manager callback into a LocalBroadcast that
 * carries the device, plus a state, bond, error or weight extra. onCreate builds the manager and
 * registers for adapter state changes, onStartCommand opens the log session and queues the
 * connection, and the bind calls track whether a screen is attached. The bound flag,
 * changingConfigurations and the handler's connected flag together decide when the service stops
 * itself: on unbind while the link is down, or on disconnect while no screen is bound. Each weight
 * takes two routes: a broadcast, and a post to the main thread for the listener.
 */
package com.norvirix.twics.inventorymanager.sh3000awp;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.math.BigDecimal;

import app.weightscale.ServiceActionReceiver;
import app.weightscale.ServiceBinder;
import app.weightscale.WeightListener;
import app.weightscale.WeightScaleCallbacks;

import no.nordicsemi.android.log.ILogSession;
import no.nordicsemi.android.log.Logger;

/**
 * The bound service that owns the SH3000AWP scale's {@link WeightScaleManager} (the shape of nRF
 * Toolbox's BleProfileService). app/weightscale/WeightScaleFragment starts and binds it with the
 * scale's address, name and log-session extras; the service connects the scale and tells the
 * fragment about each connection event through the LocalBroadcasts its MultiActionReceiver (kind
 * 2) listens to. Readings go to {@link #listener} on the main thread.
 */
public class WeightScaleService extends Service implements WeightScaleCallbacks {
    /**
     * Intent extra keys and broadcast actions shared with the fragment's receiver; both sides must
     * use the same strings, or the events are sent but never matched.
     */
    public static final String EXTRA_DEVICE_ADDRESS = "no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_ADDRESS";
    public static final String EXTRA_DEVICE_NAME = "no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_NAME";
    public static final String EXTRA_LOG_URI = "no.nordicsemi.android.nrftoolbox.EXTRA_LOG_URI";
    public static final String EXTRA_DEVICE = "no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE";
    public static final String BROADCAST_CONNECTION_STATE = "no.nordicsemi.android.nrftoolbox.BROADCAST_CONNECTION_STATE";
    public static final String EXTRA_CONNECTION_STATE = "no.nordicsemi.android.nrftoolbox.EXTRA_CONNECTION_STATE";
    public static final String BROADCAST_SERVICES_DISCOVERED = "no.nordicsemi.android.nrftoolbox.BROADCAST_SERVICES_DISCOVERED";
    public static final String EXTRA_SERVICE_PRIMARY = "no.nordicsemi.android.nrftoolbox.EXTRA_SERVICE_PRIMARY";
    public static final String EXTRA_SERVICE_SECONDARY = "no.nordicsemi.android.nrftoolbox.EXTRA_SERVICE_SECONDARY";
    public static final String BROADCAST_DEVICE_READY = "no.nordicsemi.android.nrftoolbox.DEVICE_READY";
    public static final String BROADCAST_BOND_STATE = "no.nordicsemi.android.nrftoolbox.BROADCAST_BOND_STATE";
    public static final String EXTRA_BOND_STATE = "no.nordicsemi.android.nrftoolbox.EXTRA_BOND_STATE";
    public static final String BROADCAST_ERROR = "no.nordicsemi.android.nrftoolbox.BROADCAST_ERROR";
    public static final String EXTRA_ERROR_MESSAGE = "no.nordicsemi.android.nrftoolbox.EXTRA_ERROR_MESSAGE";
    public static final String EXTRA_ERROR_CODE = "no.nordicsemi.android.nrftoolbox.EXTRA_ERROR_CODE";
    /** A weight read from the scale (EXTRA_WEIGHT, a BigDecimal), for the bound scale fragment. */
    public static final String BROADCAST_WEIGHT = "no.nordicsemi.android.nrftoolbox.BROADCAST_WEIGHT";
    public static final String EXTRA_WEIGHT = "no.nordicsemi.android.nrftoolbox.EXTRA_WEIGHT";

    /** Connection states as the fragment's receiver reads them. */
    public static final int STATE_LINK_LOSS = -1;
    /**
     * These values travel in EXTRA_CONNECTION_STATE; link loss uses -1 so the receiver can tell it
     * apart from an ordinary disconnect (0).
     */
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_DISCONNECTING = 3;

    /** The scale's manager; scaleManager is the same object. */
    public WeightScaleManager manager;
    public WeightScaleManager scaleManager;
    /**
     * One binder for the service's whole life, returned by every onBind.
     */
    public final ServiceBinder binder = new ServiceBinder(this);
    public ILogSession logSession;
    public BluetoothDevice device;
    public String deviceName;
    /** Set by the fragment on unbind: the activity is only being recreated, so the service stays. */
    public boolean changingConfigurations;
    /**
     * True from onBind or onRebind until onUnbind; onDisconnected reads it to decide whether to
     * stop.
     */
    public boolean bound;
    /** Receives each weight on the main thread while set. */
    public WeightListener listener;

    /**
     * Lets the listener run on the main looper, whichever thread reports the weight.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private final ServiceActionReceiver bluetoothStateReceiver = new ServiceActionReceiver(this, 0);

    @Override
    public void onCreate() {
        super.onCreate();
        // Built before any start command, so onStartCommand, onUnbind and onDestroy can use it;
        // setGattCallbacks routes the manager's events to the callback methods below.
        manager = new WeightScaleManager(this);
        scaleManager = manager;
        manager.setGattCallbacks(this);
        registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start request without an address ends in an exception rather than being ignored; a
        // null intent lands here too.
        if (intent == null || !intent.hasExtra(EXTRA_DEVICE_ADDRESS)) {
            throw new UnsupportedOperationException("No device address at EXTRA_DEVICE_ADDRESS key");
        }
        Uri logUri = intent.getParcelableExtra(EXTRA_LOG_URI);
        logSession = Logger.openSession(getApplicationContext(), logUri);
        deviceName = intent.getStringExtra(EXTRA_DEVICE_NAME);
        Logger.i(logSession, "Service started");
        String address = intent.getStringExtra(EXTRA_DEVICE_ADDRESS);
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        // Without a Bluetooth adapter there is nothing to connect to; START_NOT_STICKY keeps the
        // system from restarting the service for this request.
        if (adapter == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        device = adapter.getRemoteDevice(address);
        // Queued, not blocking: up to 3 retries 100 ms apart with a direct connection (no
        // autoConnect), and the outcome arrives later through the callbacks.
        manager.connect(device).retry(3, 100).useAutoConnect(false).enqueue();
        // If the process is killed, the system restarts the service with this same intent, so the
        // connection to the same address is tried again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        bound = true;
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        bound = true;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        bound = false;
        // Cleared so later weights reach no listener of a screen that has gone; the weight
        // broadcast still goes out.
        listener = null;
        // Leaving the screen (not a configuration change) while the scale is not connected ends
        // the service.
        if (!changingConfigurations && !manager.handler.connected) {
            stopSelf();
        }
        // Returning true makes the system call onRebind when a client binds again, which is how
        // bound becomes true again.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, hence the catch.
        try {
            unregisterReceiver(bluetoothStateReceiver);
        } catch (IllegalArgumentException ignore) {
            // not registered
        }
        // Closes the connection and resets the handler's state; this has to run while manager is
        // still set.
        manager.handler.release();
        Logger.i(logSession, "Service destroyed");
        // References are dropped so the destroyed service keeps no manager, device or log session.
        manager = null;
        scaleManager = null;
        device = null;
        logSession = null;
    }

    /** The link is down: tell the fragment, and end the service unless a screen is bound. */
    public void onDisconnected(BluetoothDevice device) {
        // Example: a disconnect while the fragment is bound only broadcasts state 0; the same
        // disconnect with no screen bound broadcasts, then stops the service.
        broadcastConnectionState(device, STATE_DISCONNECTED);
        if (!bound) {
            stopSelf();
        }
    }

    /**
     * Each broadcast carries the device under EXTRA_DEVICE so the receiver knows which scale sent
     * it.
     */
    private Intent event(String action, BluetoothDevice device) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_DEVICE, device);
        return intent;
    }

    private void send(Intent intent) {
        // Local broadcasts stay inside the app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastConnectionState(BluetoothDevice device, int state) {
        Intent intent = event(BROADCAST_CONNECTION_STATE, device);
        intent.putExtra(EXTRA_CONNECTION_STATE, state);
        // The name comes from the start intent and is null if the fragment gave none.
        intent.putExtra(EXTRA_DEVICE_NAME, deviceName);
        send(intent);
    }

    private void broadcastBondState(BluetoothDevice device, int state) {
        Intent intent = event(BROADCAST_BOND_STATE, device);
        intent.putExtra(EXTRA_BOND_STATE, state);
        send(intent);
    }

    @Override
    public void onWeightReceived(BluetoothDevice device, BigDecimal weight) {
        Logger.a(logSession, "Weight received: " + weight);
        Intent reading = event(BROADCAST_WEIGHT, device);
        reading.putExtra(EXTRA_WEIGHT, weight);
        send(reading);
        // The listener field is read once into current, so a listener cleared by onUnbind between
        // the check and the call cannot cause a null call.
        mainHandler.post(() -> {
            WeightListener current = listener;
            if (current != null) {
                current.onWeightChanged(weight);
            }
        });
    }

    @Override
    public void onDeviceConnecting(BluetoothDevice device) {
        broadcastConnectionState(device, STATE_CONNECTING);
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        broadcastConnectionState(device, STATE_CONNECTED);
    }

    @Override
    public void onDeviceDisconnecting(BluetoothDevice device) {
        broadcastConnectionState(device, STATE_DISCONNECTING);
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device) {
        // Only a full disconnect goes through onDisconnected and its stop rule; disconnecting and
        // link loss just broadcast their state.
        onDisconnected(device);
    }

    @Override
    public void onLinkLossOccurred(BluetoothDevice device) {
        // Link loss does not stop the service, so the manager stays in place for the scale.
        broadcastConnectionState(device, STATE_LINK_LOSS);
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, boolean optionalServicesFound) {
        Intent intent = event(BROADCAST_SERVICES_DISCOVERED, device);
        // The primary flag is always true here; EXTRA_SERVICE_SECONDARY reports whether the
        // optional services were found.
        intent.putExtra(EXTRA_SERVICE_PRIMARY, true);
        intent.putExtra(EXTRA_SERVICE_SECONDARY, optionalServicesFound);
        send(intent);
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
        send(event(BROADCAST_DEVICE_READY, device));
    }

    @Override
    public void onBondingRequired(BluetoothDevice device) {
        // The bond events map onto BluetoothDevice constants: required gives BOND_BONDING, bonded
        // gives BOND_BONDED, and failed gives BOND_NONE.
        broadcastBondState(device, BluetoothDevice.BOND_BONDING);
    }

    @Override
    public void onBonded(BluetoothDevice device) {
        broadcastBondState(device, BluetoothDevice.BOND_BONDED);
    }

    @Override
    public void onBondingFailed(BluetoothDevice device) {
        broadcastBondState(device, BluetoothDevice.BOND_NONE);
    }

    @Override
    public void onError(BluetoothDevice device, String message, int errorCode) {
        Intent intent = event(BROADCAST_ERROR, device);
        // The manager's message and code are passed on unchanged; the fragment decides how to show
        // them.
        intent.putExtra(EXTRA_ERROR_MESSAGE, message);
        intent.putExtra(EXTRA_ERROR_CODE, errorCode);
        send(intent);
    }

    @Override
    public void onDeviceNotSupported(BluetoothDevice device) {
        // An unsupported device reuses the services-discovered action with both flags false, so
        // the receiver tells it apart by EXTRA_SERVICE_PRIMARY.
        Intent intent = event(BROADCAST_SERVICES_DISCOVERED, device);
        intent.putExtra(EXTRA_SERVICE_PRIMARY, false);
        intent.putExtra(EXTRA_SERVICE_SECONDARY, false);
        send(intent);
    }
}
