package com.norvirix.twics.inventorymanager.sh3000awp;

import android.content.Context;

import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.ble.LegacyBleManager;

/**
 * Base of the app's Bluetooth LE managers (WeightScaleManager): Nordic's manager that reports the
 * connection events to callbacks of type E.
 */
public abstract class BaseBleManager<E extends BleManagerCallbacks> extends LegacyBleManager<E> {
    public BaseBleManager(Context context) {
        super(context);
    }
}
