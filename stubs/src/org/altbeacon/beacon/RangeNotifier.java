/*
 * Stand-in for org.altbeacon.beacon.RangeNotifier of the Android Beacon Library (AltBeacon), which
 * Maven Central does not serve. A plain stand-in: no Bluetooth scan runs, so no beacon is
 * ever seen; binding, notifiers and regions are kept so that screens run.
 */
package org.altbeacon.beacon;

import java.util.Collection;

public interface RangeNotifier {
    void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region);
}
