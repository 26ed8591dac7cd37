/*
 * Handles raw binder transactions for the multi-instance invalidation service and dispatches them
 * by code: 1 registers a callback, 2 unregisters one, 3 forwards changed tables. All three share
 * the service's callback list, client-name map and id counter, and change or read them while
 * holding the callback list's lock. A client registers first to get the id it later sends to
 * unregister or as the sender of a notification.
 */
package app.invalidation.ipc

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import androidx.room.MultiInstanceInvalidationService

/**
 * Binder of the multi-instance invalidation service: registers and unregisters client
 * callbacks and forwards table invalidations to the other clients of the same database.
 */
class InvalidationBinder(val service: MultiInstanceInvalidationService) : Binder(), IInvalidationService {
    init {
        // Makes a same-process queryLocalInterface call for this descriptor return this object
        // itself instead of a proxy.
        attachInterface(this, IInvalidationService.DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    /**
     * Sends the tables only to callbacks registered under the same client name as the sender, and
     * skips the sender's own id. If the sender id is unknown, nothing is sent. Example: ids 1 and
     * 2 are named "a" and id 3 is "b"; sender 1 reaches only id 2.
     */
    fun notifyTablesChanged(callingPid: Int, tables: Array<String>) {
        synchronized(service.callbackList) {
            val senderClientName = service.clientNames[callingPid] ?: return
            // Every beginBroadcast must be paired with finishBroadcast, which is why that call
            // sits in the finally block; otherwise the next broadcast would fail.
            val count = service.callbackList.beginBroadcast()
            try {
                for (i in 0 until count) {
                    // The cookie is the id assigned when the callback was registered.
                    val clientId = service.callbackList.getBroadcastCookie(i) as Int
                    val clientName = service.clientNames[clientId]
                    if (callingPid == clientId || senderClientName != clientName) continue
                    try {
                        service.callbackList.getBroadcastItem(i).onInvalidation(tables)
                    } catch (_: RemoteException) {
                        // The client process is gone; skip it.
                    }
                }
            } finally {
                service.callbackList.finishBroadcast()
            }
        }
    }

    /**
     * Returns 0 when the name is null or the list refuses the callback. On refusal the counter is
     * rolled back, so the next id is not skipped. Example: with the counter at 4, a successful
     * registration returns id 5.
     */
    fun registerCallback(callback: IInvalidationCallback, name: String?): Int {
        if (name == null) return 0
        synchronized(service.callbackList) {
            val newId = ++service.maxClientId
            return if (service.callbackList.register(callback, newId)) {
                service.clientNames[newId] = name
                newId
            } else {
                --service.maxClientId
                0
            }
        }
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code in IBinder.FIRST_CALL_TRANSACTION..IBinder.LAST_CALL_TRANSACTION) {
            // Only call transactions carry an interface token; system codes such as
            // INTERFACE_TRANSACTION fall outside this range and skip the check.
            data.enforceInterface(IInvalidationService.DESCRIPTOR)
        }
        when (code) {
            IBinder.INTERFACE_TRANSACTION -> { reply?.writeString(IInvalidationService.DESCRIPTOR); return true }
            1 -> {
                // A callback from this process is used directly, while one from another process is
                // wrapped in a proxy.
                val cb = data.readStrongBinder()?.let { binder ->
                    (binder.queryLocalInterface(IInvalidationCallback.DESCRIPTOR) as? IInvalidationCallback)
                        ?: InvalidationCallbackProxy(binder)
                }
                val id = registerCallback(cb!!, data.readString())
                reply?.writeNoException()
                reply?.writeInt(id)
                return true
            }
            2 -> {
                val cb = data.readStrongBinder()?.let { binder ->
                    (binder.queryLocalInterface(IInvalidationCallback.DESCRIPTOR) as? IInvalidationCallback)
                        ?: InvalidationCallbackProxy(binder)
                }
                // The fields must be read in the order the caller wrote them: the binder first,
                // then the id.
                val id = data.readInt()
                synchronized(service.callbackList) {
                    service.callbackList.unregister(cb!!)
                    service.clientNames.remove(id)
                }
                reply?.writeNoException()
                return true
            }
            3 -> {
                // The reply gets neither a status nor a result.
                notifyTablesChanged(data.readInt(), data.createStringArray()!!)
                return true
            }
            else -> return super.onTransact(code, data, reply, flags)
        }
    }
}
