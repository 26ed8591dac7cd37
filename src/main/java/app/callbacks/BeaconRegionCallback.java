/*
 * Re-registers a beacon region for the weight scale screen when the beacon library reports event
 * code 1, and ignores every other code. The region is only touched when the screen's controller
 * has been assigned, can scan and is not blocked from scanning. It is then refreshed in the
 * controller's shared ranged-region set and a region change of kind 2 is applied for it.
 */
package app.callbacks;

import android.os.RemoteException;

import com.norvirix.twics.inventorymanager.activity.WeightScaleActivity;

import java.util.concurrent.CopyOnWriteArraySet;

import org.altbeacon.beacon.Region;

import app.beacon.BeaconController;
import runtime.Intrinsics;

public final class BeaconRegionCallback {
    public final WeightScaleActivity activity;

    public BeaconRegionCallback(WeightScaleActivity weightScaleActivity) {
        this.activity = weightScaleActivity;
    }

    public final void handleRegionEvent(int event, Region region) {
        Intrinsics.checkNotNullParameter(region, "region");
        WeightScaleActivity weightScaleActivity = this.activity;
        String str = weightScaleActivity.tag;
        if (event == 1) {
            try {
                // Lets the RemoteException handler below compile; the called methods declare no exception.
                if (false) {
                    throw (RemoteException) null;
                }
                BeaconController beaconController = weightScaleActivity.mBeaconManager;
                if (beaconController == null) {
                    // An unassigned controller throws here, so an event arriving before setup
                    // fails loudly instead of being skipped.
                    Intrinsics.throwUninitializedPropertyAccessException("mBeaconManager");
                    throw null;
                }
                if (beaconController.canScan() && !beaconController.isScanBlocked()) {
                    CopyOnWriteArraySet copyOnWriteArraySet = beaconController.rangedRegions;
                    // Removing before adding replaces an equal region already in the set with this
                    // instance, and the set never holds two equal entries.
                    copyOnWriteArraySet.remove(region);
                    copyOnWriteArraySet.add(region);
                    beaconController.applyRegionChange(2, region);
                }
            } catch (RemoteException e) {
                e.getMessage();
            }
        }
    }
}
