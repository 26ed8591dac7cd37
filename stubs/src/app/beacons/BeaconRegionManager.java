// Stand-in for the AltBeacon BeaconManager internals (Android Beacon Library, served, but no Bluetooth radio is here (see the README)) under the name
// the merged app/inventory/beacon/DeleteAction (the library's intent handler, R8-merged) reads: the notifier sets and
// the per-region view models. The sets are the stand-in org.altbeacon.beacon.BeaconManager's own.
package app.beacons;

import android.content.Context;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import java.util.HashMap;
import java.util.Set;

/** The beacon manager's notifiers and region states, one per application. */
public final class BeaconRegionManager {
    private static BeaconRegionManager instance;

    private final BeaconManager manager;
    /** The range notifiers the app added (live). */
    public final Set<RangeNotifier> rangeNotifiers;
    /** The monitor notifiers the app added (live). */
    public final Set<MonitorNotifier> monitorNotifiers;
    /** The observable state of each region the app asked to follow. */
    public final HashMap<Region, RegionState> regionStates = new HashMap<>();

    private BeaconRegionManager(BeaconManager manager) {
        this.manager = manager;
        this.rangeNotifiers = manager.getRangingNotifiers();
        this.monitorNotifiers = manager.getMonitoringNotifiers();
    }

    public static synchronized BeaconRegionManager getInstance(Context context) {
        BeaconManager manager = BeaconManager.getInstanceForApplication(context);
        if (instance == null || instance.manager != manager) {
            instance = new BeaconRegionManager(manager);
        }
        return instance;
    }

    /** The region's state, made on first request (AltBeacon's getRegionViewModel). */
    public synchronized RegionState regionState(Region region) {
        RegionState state = regionStates.get(region);
        if (state == null) {
            state = new RegionState();
            regionStates.put(region, state);
        }
        return state;
    }
}
