package app.weightscale;

import app.callbacks.WeightScaleRegionCallback;

import com.norvirix.twics.inventorymanager.activity.WeightScaleActivity;

import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;

/**
 * The weight-scale screen's region monitor as the merged app/inventory/beacon/DeleteAction (AltBeacon's
 * intent handler) reads it: the screen it serves and the state callback. Entering the region starts
 * ranging there, as app.callbacks.WeightScaleRegionCallback does.
 */
public final class MonitorCallback implements MonitorNotifier {
    public final WeightScaleActivity activity;

    public MonitorCallback(WeightScaleActivity activity) {
        this.activity = activity;
    }

    /** The region's state was determined: 1 inside, 0 outside. */
    public void onStateDetermined(int state, Region region) {
        didDetermineStateForRegion(state, region);
    }

    @Override
    public void didEnterRegion(Region region) {
    }

    @Override
    public void didExitRegion(Region region) {
    }

    @Override
    public void didDetermineStateForRegion(int state, Region region) {
        new WeightScaleRegionCallback(activity).didDetermineStateForRegion(state, region);
    }
}
