/*
 * Receives connectivity callbacks and routes each one by mode to a single target. For the monitor,
 * the published value is whether the network has validated internet access, and a lost network
 * sets it to false. For the Coil listener, availability sends true and loss sends false. For the
 * WorkManager tracker, the state is re-read from the system's active network instead of from the
 * callback arguments. The one-argument constructor fixes mode 0; the two-argument form takes an
 * untyped target, which must match the mode or the casts fail.
 */
package app.device;

import androidx.work.Logger;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;

import coil.network.NetworkObserver;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;

import kotlin.jvm.internal.Intrinsics;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * mode picks the behaviour: 0 publishes a Boolean to a NetworkMonitor, 1 forwards to a
 * Coil NetworkObserver.Listener, and any other value refreshes a network ConstraintTracker.
 */
public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Each callback method switches on this separately, so mode 1 ignores capability changes, and
     * the tracker is refreshed on capability changes only when mode is exactly 2.
     */
    public final int mode;
    public final Object target;

    public NetworkAvailabilityCallback(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                super.onAvailable(network);
                ((NetworkMonitor) this.target).setValue(Boolean.valueOf(hasValidatedInternet(InventoryManagerApplication.appContext.getSystemService(ConnectivityManager.class).getNetworkCapabilities(network))));
                return;
            case 1:
                ((NetworkObserver.Listener) this.target).onConnectivityChange(true);
                return;
            default:
                // Modes other than 0 and 1 only call the base method here, so the tracker waits
                // for a capability change or a loss before updating.
                super.onAvailable(network);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.mode) {
            // The monitor and tracker modes react to capability changes; for the tracker the type is read again from the
            // connectivity manager rather than from the capabilities passed in.
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
                ((NetworkMonitor) this.target).setValue(Boolean.valueOf(hasValidatedInternet(networkCapabilities)));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(network, "network");
                Intrinsics.checkNotNullParameter(networkCapabilities, "capabilities");
                Logger.get();
                networkCapabilities.toString();
                ((ConstraintTracker) this.target).setState(NetworkStateTrackerKt.getActiveNetworkState(InventoryManagerApplication.appContext.getSystemService(ConnectivityManager.class)));
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                ((NetworkMonitor) this.target).setValue(Boolean.FALSE);
                return;
            case 1:
                ((NetworkObserver.Listener) this.target).onConnectivityChange(false);
                return;
            default:
                // Every mode except 0 and 1 ends here and re-reads the active network, so the
                // tracker can still report connected when another network is active.
                Intrinsics.checkNotNullParameter(network, "network");
                Logger.get();
                ((ConstraintTracker) this.target).setState(NetworkStateTrackerKt.getActiveNetworkState(InventoryManagerApplication.appContext.getSystemService(ConnectivityManager.class)));
                return;
        }
    }

    /**
     * Mode-0 constructor; it fails at once when the monitor is null.
     */
    public NetworkAvailabilityCallback(NetworkMonitor networkMonitor) {
        super();
        this.mode = 0;
        Intrinsics.checkNotNullParameter(networkMonitor, "liveData");
        this.target = networkMonitor;
    }

    /**
     * Null capabilities count as no internet, and both capabilities are required, so a network
     * that has not been validated, such as one behind a captive portal, gives false.
     */
    private static boolean hasValidatedInternet(NetworkCapabilities capabilities) {
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
