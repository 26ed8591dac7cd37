/*
 * Stand-in for org.altbeacon.beacon.service.MonitoringData of the Android Beacon Library (AltBeacon), which is served, but no Bluetooth radio is here (see the README). A plain stand-in: no Bluetooth scan runs, so no beacon is
 * ever seen; the bundle form carries a region and its inside/outside state from the scan service to the app's notifiers (app/inventory/beacon/DeleteAction.handleBeaconIntent).
 */
package org.altbeacon.beacon.service;

import android.os.Bundle;

import org.altbeacon.beacon.Region;

public class MonitoringData {
    private static final String REGION_KEY = "region";
    private static final String INSIDE_KEY = "inside";

    private final boolean mInside;
    private final Region mRegion;

    public MonitoringData(boolean inside, Region region) {
        mInside = inside;
        mRegion = region;
    }

    public boolean isInside() {
        return mInside;
    }

    public Region getRegion() {
        return mRegion;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBundle(REGION_KEY, RegionBundles.toBundle(mRegion));
        bundle.putBoolean(INSIDE_KEY, mInside);
        return bundle;
    }

    public static MonitoringData fromBundle(Bundle bundle) {
        return new MonitoringData(bundle.getBoolean(INSIDE_KEY), RegionBundles.regionFrom(bundle.getBundle(REGION_KEY)));
    }
}
