// Stand-in for AltBeacon's RegionViewModel (Android Beacon Library, served, but no Bluetooth radio is here (see the README)) under the name the merged
// app/inventory/beacon/DeleteAction reads: the beacons last ranged in a region and its last monitoring state, as LiveData
// made on first use.
package app.beacons;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.altbeacon.beacon.Beacon;

import java.util.Collection;

/** Observable state of one region. */
public final class RegionState {
    /** The beacons last ranged in the region. */
    public final Lazy<MutableLiveData<Collection<Beacon>>> beaconsData = LazyKt.lazy(MutableLiveData::new);
    /** The last monitoring state: 1 inside, 0 outside. */
    public final Lazy<MutableLiveData<Integer>> stateData = LazyKt.lazy(MutableLiveData::new);
}
