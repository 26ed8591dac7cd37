package app.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper

import androidx.lifecycle.LiveData

class NetworkMonitor(context: Context) : LiveData<Boolean>() {

    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkCallback = NetworkAvailabilityCallback(this, 0)

    init {
        // Known from construction, so the screens that seed their ready flag from this value in
        // onCreate (BaseStocktakeActivity, ScreenActivityBase) have it before their first load runs.
        setValue(isOnline())
    }

    override fun onActive() {
        // Publishes the current state before registering, so observers get a value even if no
        // callback fires.
        setValue(isOnline())
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    public override fun setValue(value: Boolean?) {
        // The network callbacks run on the connectivity thread: their value is posted to the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) return super.postValue(value)
        super.setValue(value)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    fun isOnline(): Boolean {
        // ConnectivityManager.getActiveNetwork()
        val network = connectivityManager.activeNetwork
        if (network == null) {
            return false
        }
        // ConnectivityManager.getNetworkCapabilities()
        return connectivityManager.getNetworkCapabilities(network)?.run {
            // Both capabilities are required: INTERNET alone does not mean the connection was
            // validated as working.
            hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } ?: false
    }

    /** [isOnline] under the name the compiled stocktake list screen (stocktake/ui/StocktakeListContent) calls. */
    fun isConnected(): Boolean = isOnline()
}
