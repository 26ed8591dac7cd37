/*
 * Stand-ins for the module-install client of play-services-base (not on Maven Central): the API
 * client, the service proxy and the callback that completes the caller's task. There is no Play
 * services process here, so the proxy answers every request itself: the asked modules are not
 * available (status 17, API_UNAVAILABLE).
 */
package com.google.android.gms.common.moduleinstall.internal

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.tasks.TaskCompletionSource

/** The module-install API client: hands out its service proxy. */
open class ModuleInstallClient {
    private val service = ModuleInstallServiceProxy()

    open fun getService(): IInterface = service
}

/** IModuleInstallService's proxy (descriptor as in Play services). */
class ModuleInstallServiceProxy : zaa(null, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService") {
    override fun onUnbound(code: Int, data: Parcel) {
        data.setDataPosition(0)
        data.enforceInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService")
        val callback = data.readStrongBinder() as? ModuleInstallCallback ?: return
        callback.onUnavailable()
    }
}

/** The callback binder of one request (kind 0: availability), completing [taskSource]. */
class ModuleInstallCallback(@JvmField val kind: Int, private val taskSource: TaskCompletionSource<*>) : Binder(), IInterface {
    override fun asBinder(): IBinder = this

    fun onUnavailable() {
        taskSource.trySetException(ApiException(Status(17, "API_UNAVAILABLE")))
    }
}
