package bluetooth.receiver

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import ble.GattManager
import app.sync2.PendingReceiverThread
import com.google.android.gms.internal.measurement.zzpg
import com.google.firebase.messaging.FirebaseMessaging
import connectivity.NetworkStateMonitor
import constraints.BroadcastTracker
import events.BroadcastListener
import measurement.Flags
import app.font.ServiceCallback
import measurement.TriggerRunnable
import messaging.TokenSyncTask
import no.nordicsemi.android.log.LogContract
import no.nordicsemi.android.log.Logger
import requests.PendingRequests
import app.listeners.IndexedKeys
import weightscale.ProfileManager
import app.weightscale.WeightScaleFragment
import weightscale.WeightScaleHolder
import java.math.BigDecimal

/**
 * Broadcast receiver whose behaviour is selected by [kind]; [target] is the object it reports to.
 */
class MultiActionReceiver : BroadcastReceiver {
    /**
     * Fixed at construction; selects the branch taken in onReceive, and any value not matched
     * there takes the pairing-request branch.
     */
    val kind: Int
    /**
     * Mutable so a branch can drop its reference once it is done; each branch casts it to the type
     * that branch expects.
     */
    var target: Any?

    constructor() : super() {
        // The no-argument constructor selects the token-sync branch with no target, so onReceive
        // does nothing until target is assigned.
        kind = 4
        target = null
    }

    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    constructor(callback: ServiceCallback) : super() {
        // A ServiceCallback always selects the measurement-trigger branch.
        kind = 7
        target = callback
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                // Every branch except kind 7 assumes a non-null intent and throws on null.
                val action = intent!!.action
                if (action != null) {
                    val listener = target as ScanResultListener
                    if (action.equals("onScanFailed", ignoreCase = true)) {
                        // The failure callback fires only for error code 2 on a scan failure and
                        // error code 4 on a start failure; other codes and a missing code (-1) are
                        // ignored.
                        if (intent.getIntExtra("errorCode", -1) == 2) {
                            listener.onFailure()
                        }
                    } else if (action.equals("onStartFailed", ignoreCase = true) &&
                        intent.getIntExtra("errorCode", -1) == 4
                    ) {
                        listener.onFailure()
                    }
                }
            }
            1 -> {
                // Acts only on the adapter state value 10; other states and a missing state extra
                // (Int.MIN_VALUE) are ignored.
                if ("android.bluetooth.adapter.action.STATE_CHANGED" == intent!!.action &&
                    intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Int.MIN_VALUE) == 10
                ) {
                    // goAsync keeps the broadcast pending after onReceive returns; the thread
                    // receives the result so it can finish it.
                    val result = goAsync()
                    PendingReceiverThread(this, result).start()
                }
            }
            2 -> {
                val fragment = target as WeightScaleFragment
                val extraDevice = intent!!.getParcelableExtra<BluetoothDevice>("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE")
                // The equals check compares the device with itself, so this condition reduces to
                // the null check.
                if (extraDevice != null && extraDevice.equals(extraDevice)) {
                    val device = intent.getParcelableExtra<BluetoothDevice>("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE")
                    if (device != null) {
                        // Throws if the intent has no action; an unknown action maps to -1 and
                        // calls no callback.
                        val action = intent.action!!
                        // Maps the broadcast action to the callback group handled below.
                        val event = when (action) {
                            "no.nordicsemi.android.nrftoolbox.BROADCAST_BOND_STATE" -> 0
                            "no.nordicsemi.android.nrftoolbox.DEVICE_READY" -> 1
                            "no.nordicsemi.android.nrftoolbox.BROADCAST_CONNECTION_STATE" -> 2
                            "no.nordicsemi.android.nrftoolbox.BROADCAST_SERVICES_DISCOVERED" -> 3
                            "no.nordicsemi.android.nrftoolbox.BROADCAST_ERROR" -> 4
                            else -> -1
                        }
                        val callbacks = fragment.callbacks
                        when (event) {
                            0 -> {
                                // A missing bond state defaults to 10, which calls neither bonding
                                // callback; only 11 and 12 are handled.
                                val bondState = intent.getIntExtra("no.nordicsemi.android.nrftoolbox.EXTRA_BOND_STATE", 10)
                                if (bondState == 11) {
                                    callbacks.onBonding(device)
                                } else if (bondState == 12) {
                                    callbacks.onBonded(device)
                                }
                            }
                            1 -> callbacks.onDeviceReady(device)
                            2 -> {
                                // A missing connection state defaults to 0, the disconnected path,
                                // which unbinds the service.
                                val connectionState = intent.getIntExtra("no.nordicsemi.android.nrftoolbox.EXTRA_CONNECTION_STATE", 0)
                                when (connectionState) {
                                    -1 -> callbacks.onLinkLoss(device)
                                    0 -> {
                                        // If unbindService throws, the fields after it are left
                                        // unchanged, so deviceName is cleared again after the
                                        // catch.
                                        try {
                                            Logger.d(fragment.logSession, "Unbinding from the service...")
                                            fragment.requireContext().unbindService(fragment.serviceConnection)
                                            fragment.service = null
                                            Logger.d(fragment.logSession, "Activity unbound from the service")
                                            fragment.deviceName = null
                                            fragment.bluetoothDevice = null
                                            fragment.logSession = null
                                        } catch (e: IllegalArgumentException) {
                                            // the service was not bound
                                        }
                                        // Runs whether or not the unbind succeeded.
                                        callbacks.onDisconnected(device)
                                        fragment.deviceName = null
                                    }
                                    1 -> {
                                        fragment.deviceName = intent.getStringExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_NAME")
                                        callbacks.onConnected(device)
                                    }
                                    2 -> callbacks.onConnecting(device)
                                    3 -> callbacks.onDisconnecting(device)
                                }
                            }
                            3 -> {
                                // Only the primary flag decides the outcome; the secondary extra
                                // is read but unused.
                                val primary = intent.getBooleanExtra("no.nordicsemi.android.nrftoolbox.EXTRA_SERVICE_PRIMARY", false)
                                intent.getBooleanExtra("no.nordicsemi.android.nrftoolbox.EXTRA_SERVICE_SECONDARY", false)
                                if (primary) {
                                    callbacks.onServicesDiscovered(device)
                                } else {
                                    callbacks.onDeviceNotSupported(device)
                                }
                            }
                            4 -> {
                                val message = intent.getStringExtra("no.nordicsemi.android.nrftoolbox.EXTRA_ERROR_MESSAGE")
                                val code = intent.getIntExtra("no.nordicsemi.android.nrftoolbox.EXTRA_ERROR_CODE", 0)
                                callbacks.onError(device, message, code)
                            }
                        }
                    }
                }
            }
            3 -> {
                val action = intent!!.action
                if (action != null) {
                    val holder = target as WeightScaleHolder
                    when (action) {
                        "com.norvirix.twics.inventorymanager.aandd.BROADCAST_WEIGHT_MEASUREMENT" -> {
                            // The cast throws if the extra is missing or is not a BigDecimal.
                            val weight = intent.getSerializableExtra("com.norvirix.twics.inventorymanager.aandd.EXTRA_WEIGHT") as BigDecimal
                            // The listener is optional; with no listener the measurement is
                            // dropped.
                            holder.weightListener?.onWeightMeasured(weight)
                        }
                        "com.norvirix.twics.inventorymanager.aandd.BROADCAST_REQUEST_WEIGHT_FAILED" -> {
                            holder.weightListener?.onWeightRequestFailed()
                        }
                    }
                }
            }
            4 -> {
                val task = target as TokenSyncTask?
                if (task != null && task.isReady()) {
                    val current = target as TokenSyncTask
                    FirebaseMessaging.b(current, 0L)
                    ((target as TokenSyncTask).firebaseMessaging as FirebaseMessaging).b.unregisterReceiver(this)
                    // Cleared after unregistering, so a broadcast that is already queued finds a
                    // null target and does nothing.
                    target = null
                }
            }
            5 -> (target as BroadcastListener).onReceived()
            6 -> {
                val monitor = target as NetworkStateMonitor
                // The listener runs only when connectivity changes, so repeated broadcasts with
                // the same state never restart requests again.
                val wasConnected = monitor.isConnected
                monitor.isConnected = NetworkStateMonitor.checkConnected(context)
                if (wasConnected != (target as NetworkStateMonitor).isConnected) {
                    // Log level 3 is debug; the guarded expression has no effect.
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        (target as NetworkStateMonitor).isConnected
                    }
                    val current = target as NetworkStateMonitor
                    val listener = current.listener
                    if (current.isConnected) {
                        // Pending requests restart only on a change to connected, under the lock
                        // of the listener's owner.
                        synchronized(listener.owner as com.bumptech.glide.f_2) {
                            (listener.tracker as PendingRequests).restartAll()
                        }
                    }
                }
            }
            7 -> {
                val callback = target as ServiceCallback
                // Only this branch handles a null intent, logging a warning instead of throwing.
                if (intent == null) {
                    val logger = callback.logger
                    ServiceCallback.checkInitialized(logger)
                    logger.warning.log("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        val logger = callback.logger
                        ServiceCallback.checkInitialized(logger)
                        logger.warning.log("App receiver called with null action")
                    } else if (action != "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                        val logger = callback.logger
                        ServiceCallback.checkInitialized(logger)
                        logger.warning.log("App receiver called with unknown action")
                    } else if (zzpg.zza() && callback.config.isEnabled(null, Flags.triggersAvailable)) {
                        val logger = callback.logger
                        ServiceCallback.checkInitialized(logger)
                        logger.info.log("App receiver notified triggers are available")
                        val scheduler = callback.scheduler
                        ServiceCallback.checkInitialized(scheduler)
                        val runnable = TriggerRunnable()
                        // The runnable gets its owner before posting, so it never runs without
                        // one.
                        runnable.owner = callback
                        scheduler.post(runnable)
                    }
                }
            }
            8 -> (target as BroadcastTracker).handleBroadcast(intent!!)
            else -> {
                val extraDevice = intent!!.getParcelableExtra<BluetoothDevice>("android.bluetooth.device.extra.DEVICE")
                val manager = target as GattManager
                val connectedDevice = manager.connection.device
                // Ignores pairing requests for any device other than the one currently connected,
                // compared by address; a missing extra or no connection logs nothing.
                if (connectedDevice != null && extraDevice != null && extraDevice.address == connectedDevice.address) {
                    // A missing variant extra defaults to 0 and is logged as PIN.
                    val pairingVariant = intent.getIntExtra("android.bluetooth.device.extra.PAIRING_VARIANT", 0)
                    val variantName = when (pairingVariant) {
                        0 -> "PAIRING_VARIANT_PIN"
                        1 -> "PAIRING_VARIANT_PASSKEY"
                        2 -> "PAIRING_VARIANT_PASSKEY_CONFIRMATION"
                        3 -> "PAIRING_VARIANT_CONSENT"
                        4 -> "PAIRING_VARIANT_DISPLAY_PASSKEY"
                        5 -> "PAIRING_VARIANT_DISPLAY_PIN"
                        6 -> "PAIRING_VARIANT_OOB_CONSENT"
                        else -> IndexedKeys.wrap(pairingVariant, "UNKNOWN (", ")")
                    }
                    // Example: variant 1 logs "pairing variant: PAIRING_VARIANT_PASSKEY (1)".
                    val message = "[Broadcast] Action received: android.bluetooth.device.action.PAIRING_REQUEST, pairing variant: $variantName ($pairingVariant)"
                    // Priority 3 is debug, matching the Log.println level below.
                    Logger.log((manager as ProfileManager).logSession, LogContract.Log.Level.fromPriority(3), message)
                    Log.println(3, "BleManager", message)
                }
            }
        }
    }
}
