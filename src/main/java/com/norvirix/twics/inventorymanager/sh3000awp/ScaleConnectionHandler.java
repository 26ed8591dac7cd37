package com.norvirix.twics.inventorymanager.sh3000awp;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import app.ble.BleConnectionManager;

import no.nordicsemi.android.ble.observer.ConnectionObserver;

/**
 * Connection state of a weight-scale manager ({@link WeightScaleManager}), kept up to date from the manager's connection
 * events: connectionState is one of BluetoothProfile.STATE_*, connected is true from the link
 * being up until it goes down. release() closes the manager (the service's disconnect when the
 * link is already down).
 */
public final class ScaleConnectionHandler implements ConnectionObserver {
    public final BleConnectionManager manager;
    public volatile int connectionState = BluetoothProfile.STATE_DISCONNECTED;
    public volatile boolean connected;

    public ScaleConnectionHandler(BleConnectionManager manager) {
        this.manager = manager;
    }

    /** Closes the manager's connection and its receivers. */
    public void release() {
        manager.close();
        connected = false;
        connectionState = BluetoothProfile.STATE_DISCONNECTED;
    }

    @Override
    public void onDeviceConnecting(BluetoothDevice device) {
        connectionState = BluetoothProfile.STATE_CONNECTING;
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        connectionState = BluetoothProfile.STATE_CONNECTED;
        connected = true;
    }

    @Override
    public void onDeviceFailedToConnect(BluetoothDevice device, int reason) {
        connectionState = BluetoothProfile.STATE_DISCONNECTED;
        connected = false;
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
    }

    @Override
    public void onDeviceDisconnecting(BluetoothDevice device) {
        connectionState = BluetoothProfile.STATE_DISCONNECTING;
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device, int reason) {
        connectionState = BluetoothProfile.STATE_DISCONNECTED;
        connected = false;
    }
}
