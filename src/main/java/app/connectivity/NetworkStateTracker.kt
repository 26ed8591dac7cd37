/*
 * Keeps the network state for its ConstraintTracker base. It reads the state on demand through the
 * ConnectivityManager taken from appContext, and follows changes through one callback object that
 * startObserving registers and stopObserving unregisters. Both calls catch
 * IllegalArgumentException and SecurityException, so a refused registration or unregistration
 * returns normally and leaves the tracker without updates.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import app.device.NetworkAvailabilityCallback
import app.dispatch3.MainThreadExecutor
import app.worker.BaseBinding
import network.NetworkCallbackRegistrar
import network.NetworkCallbackUnregistrar

class NetworkStateTracker(context: Context?, taskExecutor: MainThreadExecutor) : ConstraintTracker<Any?>(context, taskExecutor) {

    val connectivityManager: ConnectivityManager
    val networkCallback: NetworkAvailabilityCallback

    init {
        this.connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Keeping this single instance lets stopObserving hand the manager the same object that
        // startObserving registered.
        this.networkCallback = NetworkAvailabilityCallback(this, 2)
    }

    public override fun onReadActiveNetwork(): Any {
        return ResultsLambda.activeNetwork(connectivityManager)
    }


    public override fun startObserving() {
        try {
            BaseBinding.instance()
            NetworkCallbackRegistrar.register(connectivityManager, networkCallback)
        } catch (e: IllegalArgumentException) {
            BaseBinding.instance()
        } catch (e: SecurityException) {
            BaseBinding.instance()
        }
    }

    public override fun stopObserving() {
        try {
            BaseBinding.instance()
            NetworkCallbackUnregistrar.unregister(connectivityManager, networkCallback)
        } catch (e: IllegalArgumentException) {
            BaseBinding.instance()
        } catch (e: SecurityException) {
            BaseBinding.instance()
        }
    }


}
