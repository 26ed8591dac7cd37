/*
 * Stand-in for org.altbeacon.beacon.BeaconParser of the Android Beacon Library (AltBeacon), which
 * Maven Central does not serve. A plain stand-in: no Bluetooth scan runs, so no beacon is
 * ever seen; binding, notifiers and regions are kept so that screens run.
 */
package org.altbeacon.beacon;

public class BeaconParser {
    private String beaconLayout;

    public BeaconParser() {
    }

    public BeaconParser setBeaconLayout(String beaconLayout) {
        this.beaconLayout = beaconLayout;
        return this;
    }

    public String getLayout() {
        return beaconLayout;
    }
}
