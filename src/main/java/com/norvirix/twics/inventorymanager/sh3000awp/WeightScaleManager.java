package com.norvirix.twics.inventorymanager.sh3000awp;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import gk.BleManager;
import gk.BleManagerHandler;
import gk.a0_2;
import gk.y_2;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.UUID;

import no.nordicsemi.android.ble.data.Data;

import ble.BaseBleManager;
import ble.WeightScaleCallbacks;

public final class WeightScaleManager extends BaseBleManager<WeightScaleCallbacks> {
    /**
     * Bytes "Q\r\n" are the request written to the scale to ask for a reading.
     */
    public static final Data REQUEST_DATA = new Data("Q\r\n".getBytes());
    public static final UUID WEIGHT_CONTROL_UUID = UUID.fromString("5699d772-0c53-11e7-93ae-92361f002671");
    public static final UUID WEIGHT_MEASUREMENT_UUID = UUID.fromString("5699d646-0c53-11e7-93ae-92361f002671");
    public static final UUID WEIGHT_SERVICE_UUID = UUID.fromString("5699d362-0c53-11e7-93ae-92361f002671");
    public BluetoothGattCharacteristic commandCharacteristic;
    public BluetoothGattCharacteristic measurementCharacteristic;

    public final class WeightScaleManagerGattCallback extends BleManager<WeightScaleCallbacks>.BleManagerGattCallback {

        @Override
        public void initialize() {
            // Runs when the connection is set up. It wires the weight callback to the measurement
            // characteristic, then queues a request for it.
            BleManagerHandler handler = WeightScaleManager.this.b;
            BluetoothGattCharacteristic bluetoothGattCharacteristic = WeightScaleManager.this.measurementCharacteristic;
            // Reuse the handler's callback holder for this characteristic, creating it on first use.
            y_2 notificationCallbackHolder = handler.B.get(bluetoothGattCharacteristic);
            // When the characteristic is null the holder is still created, but it is not stored in
            // the map.
            if (notificationCallbackHolder == null) {
                notificationCallbackHolder = new y_2(handler.j);
                if (bluetoothGattCharacteristic != null) {
                    handler.B.put(bluetoothGattCharacteristic, notificationCallbackHolder);
                }
            }
            // Any earlier callback is cleared before the new one is set, so a re-initialised
            // connection reports each weight once.
            notificationCallbackHolder.a = null;
            notificationCallbackHolder.a = new WeightMeasurementDataCallback() {
                @Override
                public void onWeightReceived(BluetoothDevice device, BigDecimal weight) {
                    ((WeightScaleCallbacks) ((BleManager) WeightScaleManager.this).c).onWeightReceived(device, weight);
                    Objects.toString(weight);
                }
            };
            BluetoothGattCharacteristic bluetoothGattCharacteristic2 = WeightScaleManager.this.measurementCharacteristic;
            // Queue a request for the measurement characteristic on the handler.
            a0_2 gattRequest = new a0_2(15, bluetoothGattCharacteristic2);
            gattRequest.g(handler);
            gattRequest.a.h(gattRequest);
        }
    }

    public WeightScaleManager(Context context) {
        super(context);
    }
}
