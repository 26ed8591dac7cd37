/*
 * Stand-in for org.altbeacon.beacon.BeaconManager of the Android Beacon Library (AltBeacon), which is served, but no Bluetooth radio is here (see the README). No Bluetooth radio is here: an advertisement reaches it through
 * onAdvertisement (the manufacturer data a scan would receive); it is read by the registered
 * parsers, monitored regions that the beacon matches turn INSIDE, and the beacons in ranged regions
 * go to the range notifiers, on the main thread as the library delivers them.
 */
package org.altbeacon.beacon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class BeaconManager {
    private static BeaconManager instance;

    private final List<BeaconParser> beaconParsers = new CopyOnWriteArrayList<>();
    private final Set<MonitorNotifier> monitorNotifiers = new CopyOnWriteArraySet<>();
    private final Set<RangeNotifier> rangeNotifiers = new CopyOnWriteArraySet<>();
    private final Set<Region> monitoredRegions = new CopyOnWriteArraySet<>();
    private final Set<Region> rangedRegions = new CopyOnWriteArraySet<>();
    private final List<BeaconConsumer> consumers = new CopyOnWriteArrayList<>();
    private final Set<Region> insideRegions = new CopyOnWriteArraySet<>();

    protected BeaconManager(Context context) {
    }

    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        if (instance == null) {
            instance = new BeaconManager(context);
        }
        return instance;
    }

    public List<BeaconParser> getBeaconParsers() {
        return beaconParsers;
    }

    public void bind(BeaconConsumer consumer) {
        if (!consumers.contains(consumer)) {
            consumers.add(consumer);
        }
        new Handler(Looper.getMainLooper()).post(consumer::onBeaconServiceConnect);
    }

    public void unbind(BeaconConsumer consumer) {
        consumers.remove(consumer);
    }

    public boolean isBound(BeaconConsumer consumer) {
        return consumers.contains(consumer);
    }

    public void addMonitorNotifier(MonitorNotifier notifier) {
        monitorNotifiers.add(notifier);
    }

    public void removeAllMonitorNotifiers() {
        monitorNotifiers.clear();
    }

    public void addRangeNotifier(RangeNotifier notifier) {
        rangeNotifiers.add(notifier);
    }

    public void removeAllRangeNotifiers() {
        rangeNotifiers.clear();
    }

    /** The live set of range notifiers (the scan results' intent handler walks it). */
    public Set<RangeNotifier> getRangingNotifiers() {
        return rangeNotifiers;
    }

    /** The live set of monitor notifiers (the scan results' intent handler walks it). */
    public Set<MonitorNotifier> getMonitoringNotifiers() {
        return monitorNotifiers;
    }

    public Collection<Region> getRangedRegions() {
        return Collections.unmodifiableSet(rangedRegions);
    }

    public Collection<Region> getMonitoredRegions() {
        return Collections.unmodifiableSet(monitoredRegions);
    }

    public void startMonitoringBeaconsInRegion(Region region) throws RemoteException {
        monitoredRegions.add(region);
        for (MonitorNotifier notifier : new ArrayList<>(monitorNotifiers)) {
            notifier.didDetermineStateForRegion(MonitorNotifier.OUTSIDE, region);
        }
    }

    public void stopMonitoringBeaconsInRegion(Region region) throws RemoteException {
        monitoredRegions.remove(region);
    }

    public void startRangingBeaconsInRegion(Region region) throws RemoteException {
        rangedRegions.add(region);
    }

    public void stopRangingBeaconsInRegion(Region region) throws RemoteException {
        rangedRegions.remove(region);
    }

    /**
     * One advertisement received by the scan: its manufacturer data (company id first), signal
     * strength and sender. Nothing happens while no consumer is bound (no scan runs then).
     */
    public void onAdvertisement(byte[] manufacturerData, int rssi, String bluetoothAddress) {
        if (consumers.isEmpty()) {
            return;
        }
        Beacon found = null;
        for (BeaconParser parser : beaconParsers) {
            found = parser.fromScanData(manufacturerData, rssi, bluetoothAddress);
            if (found != null) {
                break;
            }
        }
        if (found == null) {
            return;
        }
        final Beacon beacon = found;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Region region : monitoredRegions) {
                if (region.matchesBeacon(beacon) && insideRegions.add(region)) {
                    for (MonitorNotifier notifier : new ArrayList<>(monitorNotifiers)) {
                        notifier.didEnterRegion(region);
                        notifier.didDetermineStateForRegion(MonitorNotifier.INSIDE, region);
                    }
                }
            }
            for (Region region : rangedRegions) {
                if (region.matchesBeacon(beacon)) {
                    for (RangeNotifier notifier : new ArrayList<>(rangeNotifiers)) {
                        notifier.didRangeBeaconsInRegion(new ArrayList<>(Collections.singletonList(beacon)), region);
                    }
                }
            }
        });
    }
}
