/*
 * Stand-in for org.altbeacon.beacon.Beacon of the Android Beacon Library (AltBeacon), which is served, but no Bluetooth radio is here (see the README). A plain stand-in: no Bluetooth scan runs, so no beacon is
 * ever seen; binding, notifiers and regions are kept so that screens run.
 */
package org.altbeacon.beacon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Beacon {
    protected final List<Identifier> mIdentifiers;
    protected final List<Long> mDataFields;
    protected final int mRssi;
    protected final String mBluetoothAddress;

    public Beacon(List<Identifier> identifiers, List<Long> dataFields, int rssi, String bluetoothAddress) {
        mIdentifiers = new ArrayList<>(identifiers);
        mDataFields = new ArrayList<>(dataFields);
        mRssi = rssi;
        mBluetoothAddress = bluetoothAddress;
    }

    public Identifier getIdentifier(int i) {
        return mIdentifiers.get(i);
    }

    public Identifier getId1() {
        return mIdentifiers.get(0);
    }

    public Identifier getId2() {
        return mIdentifiers.get(1);
    }

    public Identifier getId3() {
        return mIdentifiers.get(2);
    }

    public List<Identifier> getIdentifiers() {
        return Collections.unmodifiableList(mIdentifiers);
    }

    public List<Long> getDataFields() {
        return Collections.unmodifiableList(mDataFields);
    }

    public int getRssi() {
        return mRssi;
    }

    public String getBluetoothAddress() {
        return mBluetoothAddress;
    }
}
