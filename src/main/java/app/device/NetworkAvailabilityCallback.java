package app.device;

import app.connectivity.NetworkStateTracker;
import app.connectivity.NetworkTypes;

import app.task.NetworkTaskHandler;

import app.worker.WorkManagerHolder;

import kotlin.jvm.internal.Intrinsics;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * mode picks the behaviour: 0 publishes a Boolean to a NetworkMonitor, 1 forwards to a
 * NetworkTaskHandler, and any other value refreshes a NetworkStateTracker.
 */
public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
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
                Intrinsics.g(network, "network");
                super.onAvailable(network);
                ((NetworkMonitor) this.target).setValue(Boolean.TRUE);
                return;
            case 1:
                NetworkTaskHandler.notifyNetwork((NetworkTaskHandler) this.target, network, true);
                return;
            default:
                super.onAvailable(network);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.mode) {
            // Only the tracker mode reacts to capability changes; the type is read again from the
            // connectivity manager rather than from the capabilities passed in.
            case 2:
                Intrinsics.g(network, "network");
                Intrinsics.g(networkCapabilities, "capabilities");
                WorkManagerHolder.getInstance();
                networkCapabilities.toString();
                ((NetworkStateTracker) this.target).update(NetworkTypes.typeOf(((NetworkStateTracker) this.target).connectivityManager));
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
                Intrinsics.g(network, "network");
                ((NetworkMonitor) this.target).setValue(Boolean.FALSE);
                return;
            case 1:
                NetworkTaskHandler.notifyNetwork((NetworkTaskHandler) this.target, network, false);
                return;
            default:
                // Default covers mode 2, so trackers refresh both on capability change and on
                // loss.
                Intrinsics.g(network, "network");
                WorkManagerHolder.getInstance();
                ((NetworkStateTracker) this.target).update(NetworkTypes.typeOf(((NetworkStateTracker) this.target).connectivityManager));
                return;
        }
    }

    /**
     * Fixes mode 0, so this callback always drives the monitor.
     */
    public NetworkAvailabilityCallback(NetworkMonitor networkMonitor) {
        super();
        this.mode = 0;
        Intrinsics.g(networkMonitor, "liveData");
        this.target = networkMonitor;
    }
}
