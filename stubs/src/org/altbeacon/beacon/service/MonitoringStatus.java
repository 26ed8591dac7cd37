/*
 * Stand-in for org.altbeacon.beacon.service.MonitoringStatus of the Android Beacon Library (AltBeacon), which is served, but no Bluetooth radio is here (see the README). A plain stand-in: no Bluetooth scan runs, so no beacon is
 * ever seen; it keeps, for this process, the last inside (1) or outside (0) state the app was told for each region.
 */
package org.altbeacon.beacon.service;

import android.content.Context;

import org.altbeacon.beacon.Region;

import java.util.HashMap;
import java.util.Map;

public class MonitoringStatus {
    private static MonitoringStatus instance;

    private final Map<Region, Integer> states = new HashMap<>();

    protected MonitoringStatus(Context context) {
    }

    public static synchronized MonitoringStatus getInstanceForApplication(Context context) {
        if (instance == null) {
            instance = new MonitoringStatus(context);
        }
        return instance;
    }

    /** Records the state (1 inside, 0 outside) last reported for the region. */
    public synchronized void updateLocalState(Region region, Integer state) {
        states.put(region, state);
    }

    /** The state last recorded for the region, or null when none was. */
    public synchronized Integer stateOf(Region region) {
        return states.get(region);
    }
}
