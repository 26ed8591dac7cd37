/*
 * Connects to a BLE weight scale through the Nordic BLE library: when the scale's weight service
 * offers both the measurement and command characteristics, it subscribes to measurement
 * notifications and passes each parsed weight with the device to the registered callbacks.
 * requestWeight writes a request to the command characteristic, and the reading arrives back
 * through that notification path. The two characteristic fields are shared between the GATT
 * callback, which fills and clears them, and requestWeight, which needs them set.
 */
package com.norvirix.twics.inventorymanager.sh3000awp;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import no.nordicsemi.android.ble.BleManager;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.UUID;

import no.nordicsemi.android.ble.data.Data;

import app.ble.BleConnectionManager;
import app.weightscale.WeightScaleCallbacks;

public final class WeightScaleManager extends BleConnectionManager {
    public static final Data REQUEST_DATA = new Data("Q\r\n".getBytes());
    public static final UUID WEIGHT_CONTROL_UUID = UUID.fromString("5699d772-0c53-11e7-93ae-92361f002671");
    public static final UUID WEIGHT_MEASUREMENT_UUID = UUID.fromString("5699d646-0c53-11e7-93ae-92361f002671");
    public static final UUID WEIGHT_SERVICE_UUID = UUID.fromString("5699d362-0c53-11e7-93ae-92361f002671");
    /**
     * Set in isRequiredServiceSupported and cleared in onServicesInvalidated, so both are null
     * between invalidation and the next successful service discovery.
     */
    public BluetoothGattCharacteristic commandCharacteristic;
    public BluetoothGattCharacteristic measurementCharacteristic;

    public final class WeightScaleManagerGattCallback extends BleManager.BleManagerGattCallback {

        @Override
        public void initialize() {
            // Runs after the required service check passes, so measurementCharacteristic is set;
            // the handler is attached before notifications are enabled so the first notification
            // already has somewhere to go.
            BluetoothGattCharacteristic bluetoothGattCharacteristic = WeightScaleManager.this.measurementCharacteristic;
            WeightScaleManager.this.setNotificationCallback(bluetoothGattCharacteristic).with(new WeightMeasurementDataCallback() {
                @Override
                protected void onWeightMeasured(BigDecimal weight) {
                    BluetoothDevice device = WeightScaleManager.this.getBluetoothDevice();
                    WeightScaleManager.this.mCallbacks.onWeightReceived(device, weight);
                    Objects.toString(weight);
                }
            });
            BluetoothGattCharacteristic bluetoothGattCharacteristic2 = WeightScaleManager.this.measurementCharacteristic;
            // Queue a request for the measurement characteristic on the handler.
            WeightScaleManager.this.enableNotifications(bluetoothGattCharacteristic2).enqueue();
        }

        /** The scale's weight service must offer both the measurement and the command characteristic. */
        @Override
        protected boolean isRequiredServiceSupported(BluetoothGatt gatt) {
            BluetoothGattService service = gatt.getService(WEIGHT_SERVICE_UUID);
            if (service != null) {
                measurementCharacteristic = service.getCharacteristic(WEIGHT_MEASUREMENT_UUID);
                commandCharacteristic = service.getCharacteristic(WEIGHT_CONTROL_UUID);
            }
            return measurementCharacteristic != null && commandCharacteristic != null;
        }

        @Override
        protected void onServicesInvalidated() {
            commandCharacteristic = null;
            measurementCharacteristic = null;
        }
    }

    public WeightScaleManager(Context context) {
        super(context);
    }

    @Override
    protected BleManager.BleManagerGattCallback getGattCallback() {
        return new WeightScaleManagerGattCallback();
    }

    /** Asks the scale for a reading: the request "Q\r\n" written to the command characteristic. */
    public void requestWeight() {
        // Needs commandCharacteristic from service discovery; the write is only queued, and the
        // weight comes back later through the notification callback, not as a return value.
        writeCharacteristic(commandCharacteristic, REQUEST_DATA).enqueue();
    }
}
