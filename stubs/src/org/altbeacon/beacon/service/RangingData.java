/*
 * Stand-in for org.altbeacon.beacon.service.RangingData of the Android Beacon Library (AltBeacon), which is served, but no Bluetooth radio is here (see the README). A plain stand-in: no Bluetooth scan runs, so no beacon is
 * ever seen; the bundle form carries the beacons seen in a region from the scan service to the app's notifiers (app/inventory/beacon/DeleteAction.handleBeaconIntent).
 */
package org.altbeacon.beacon.service;

import android.os.Bundle;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Region;

import java.util.ArrayList;
import java.util.Collection;

public class RangingData {
    private static final String REGION_KEY = "region";
    private static final String BEACONS_KEY = "beacons";

    private final Collection<Beacon> mBeacons;
    private final Region mRegion;

    public RangingData(Collection<Beacon> beacons, Region region) {
        mBeacons = beacons;
        mRegion = region;
    }

    public Collection<Beacon> getBeacons() {
        return mBeacons;
    }

    public Region getRegion() {
        return mRegion;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBundle(REGION_KEY, RegionBundles.toBundle(mRegion));
        ArrayList<Bundle> beacons = new ArrayList<>();
        for (Beacon beacon : mBeacons) {
            beacons.add(RegionBundles.toBundle(beacon));
        }
        bundle.putParcelableArrayList(BEACONS_KEY, beacons);
        return bundle;
    }

    public static RangingData fromBundle(Bundle bundle) {
        ArrayList<Beacon> beacons = new ArrayList<>();
        ArrayList<Bundle> parts = bundle.getParcelableArrayList(BEACONS_KEY);
        if (parts != null) {
            for (Bundle part : parts) {
                beacons.add(RegionBundles.beaconFrom(part));
            }
        }
        return new RangingData(beacons, RegionBundles.regionFrom(bundle.getBundle(REGION_KEY)));
    }
}
