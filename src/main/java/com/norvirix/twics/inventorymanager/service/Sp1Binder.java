/*
 * Binder handed to clients by Sp1Service.onBind; every method reads and writes the service's
 * fields, so the binder keeps no state of its own. connect moves the service from state 3 to 4 and
 * starts a Bluetooth RFCOMM server thread that waits for the reader. startScanning moves a
 * connected service from 5 to 6 after applyMode has swapped the reader settings. setTimeout writes
 * a new reader timeout, stopping a running scan around the write and then restarting it.
 */
package com.norvirix.twics.inventorymanager.service;

import common.BillingStrings;

import app.state.SettingsRecord;

import uuids.BluetoothUuids;

import android.bluetooth.BluetoothAdapter;
import android.os.Binder;

import app.dispatch5.MultiRoleHandler;
import app.dispatch6.ConnectionState;
import app.inventory.show.InventoryScreenAdapter;

import com.mellerix.scannersdk.RFID.RFIDException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;

import com.mellerix.scannersdk.Common.BluetoothServer;
import com.mellerix.scannersdk.Common.ServerThread;

@SuppressWarnings("java:S101")
public final class Sp1Binder extends Binder {
    public final Sp1Service service;

    public Sp1Binder(Sp1Service sp1Service) {
        this.service = sp1Service;
    }

    /**
     * 接続を開始する
     */
    public void connect() {
        Sp1Service service = this.service;
        // Acts only in state 3, the idle state onCreate sets when an adapter exists; in any other
        // state the call does nothing, so a second call while already waiting (4) starts no second
        // server.
        if (service.state == 3) {
            BluetoothAdapter adapter = service.bluetoothAdapter;
            if (adapter != null && adapter.isEnabled()) {
                // State 4 is what Sp1Service.connect(Reader) and stopListening check for, so it is
                // set before the listener is registered.
                service.state = 4;
                ArrayList listeners = BluetoothServer.listeners;
                // The service joins the shared static listener list; both failure paths below take
                // it out again and return the state to 3.
                listeners.add(service);
                try {
                    // The static adapter is replaced with the default adapter, and a server thread
                    // is built only when that adapter is enabled.
                    if ((BluetoothServer.adapter = BluetoothAdapter.getDefaultAdapter()).isEnabled()) {
                        BluetoothAdapter serverAdapter = BluetoothServer.adapter;
                        ServerThread thread = new ServerThread();
                        // If listen fails, the thread is not started, the listener is removed
                        // and the state returns to 3.
                        thread.serverSocket = null;
                        thread.socket = null;
                        thread.listeners = null;
                        try {
                            // Opens an RFCOMM server socket under the record name SP1 and
                            // BluetoothUuids.SERVICE_UUID.
                            thread.serverSocket = serverAdapter.listenUsingRfcommWithServiceRecord("SP1", BluetoothUuids.SERVICE_UUID);
                            // The thread gets the listener list only once the socket has opened.
                            thread.listeners = listeners;
                        } catch (IOException e) {
                            e.printStackTrace();
                            listeners.remove(service);
                            service.state = 3;
                            return;
                        }
                        // Kept in a static field so stopListening can close its server socket to
                        // end the wait.
                        BluetoothServer.serverThread = thread;
                        thread.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listeners.remove(service);
                    service.state = 3;
                }
            }
        }
    }

    /**
     * スキャンを開始する
     *
     * @param bForContinuousAutoRenewal 連続読取の場合
     */
    public void startScanning(boolean bForContinuousAutoRenewal) {
        Sp1Service service = this.service;

        // Only a connected service (state 5) starts a scan; setting 6 first lets the failure below
        // roll back to 5.
        if (service.state == 5) {
            service.state = 6;

            try {
                // Saves the reader's operation and continue mode into pendingSettings, then writes
                // operation 3 with continue mode 3 (continuous) or 1; stopScanning later restores
                // the saved values.
                Sp1Service.applyMode(service, bForContinuousAutoRenewal);
            } catch (RFIDException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                service.state = 5;
                return;
            }
            // The session becomes the active scanner; stopScanning detaches its callback, stops it
            // and clears this field.
            service.scanner = (ConnectionState) service.connection.session;
            service.scanner.setCallback(new MultiRoleHandler(this, 12));
            try {
                service.scanner.start();
            } catch (RFIDException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                // Once the scanner exists, a start failure goes through stopScanning, which
                // returns the state to 5 and writes back the settings applyMode saved.
                service.stopScanning();
            }
        }
    }

    /**
     * タイムアウトを設定する
     *
     * @param seconds タイムアウト時間
     */
    public void setTimeout(int seconds) {
        Sp1Service service = this.service;
        // The call is ignored when BillingStrings.isConnected rejects the state, when the value is
        // unchanged (e.g. 30 right after configureScanner) or when there is no connection.
        if (BillingStrings.isConnected(service.state)) {
            if (seconds == service.timeoutSeconds) {
                return;
            }
            if (service.connection == null) {
                return;
            }
            // In state 6 the scan is stopped before the write and started again afterwards.
            boolean wasScanning = service.state == 6;
            boolean continuous = false;
            try {
                // applyMode writes continue mode 3 only for continuous scanning, so this recovers
                // the flag that startScanning was given; if the read fails, the restart is
                // non-continuous.
                continuous = ((SettingsRecord) ((ConnectionState) service.connection.session).getSettings().target).continueMode == 3;
            } catch (RFIDException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            if (wasScanning) {
                // stopScanning restores pendingSettings, so the settings read below no longer
                // carry the scan's operation 3.
                service.stopScanning();
            }
            ConnectionState scanner = (ConnectionState) service.connection.session;
            try {
                InventoryScreenAdapter inventorySettings = scanner.getSettings();
                ((SettingsRecord) inventorySettings.target).timeout = seconds;
                scanner.setSettings(inventorySettings);
                // The cached value changes only after the reader accepts it, so after a failed
                // write a retry with the same seconds is not skipped.
                service.timeoutSeconds = seconds;
            } catch (RFIDException e2) {
                FirebaseCrashlytics.getInstance().recordException(e2);
            }
            if (wasScanning) {
                // stopScanning has set state 5, which startScanning requires.
                startScanning(continuous);
            }
        }

    }

}
