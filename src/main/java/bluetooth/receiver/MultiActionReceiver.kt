/*
 * Runs one of two handlers chosen by the kind fixed at construction. Kind 1 reacts to an adapter
 * state-change broadcast whose state extra equals 10 by calling goAsync and passing the pending
 * result, with this receiver, to a new PendingReceiverThread. Kind 2 treats target as a
 * WeightScaleFragment and drops broadcasts about any device other than the fragment's own. It maps
 * the action to an event number and forwards the event to the fragment's listener, unbinding the
 * service and clearing the fragment's fields on disconnect. Any other kind does nothing.
 */
package bluetooth.receiver

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.sync2.PendingReceiverThread
import no.nordicsemi.android.log.Logger
import app.weightscale.WeightScaleFragment

/**
 * Broadcast receiver whose behaviour is selected by [kind]; [target] is the object it reports to.
 */
class MultiActionReceiver : BroadcastReceiver {
    /**
     * Fixed at construction; selects the branch taken in onReceive. Kind 1 handles Bluetooth being
     * switched off for the RFID service, kind 2 the weight-scale service broadcasts.
     */
    val kind: Int
    /**
     * Only kind 2 reads this. There it must be a WeightScaleFragment, or the cast throws; a null
     * target throws too.
     */
    var target: Any?

    constructor() : super() {
        // Kind 4 matches no branch, so a receiver built with this constructor ignores every
        // broadcast.
        kind = 4
        target = null
    }

    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            1 -> {
                // The state extra defaults to Int.MIN_VALUE, so a broadcast without it never
                // matches 10.
                if ("android.bluetooth.adapter.action.STATE_CHANGED" == intent!!.action &&
                    intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Int.MIN_VALUE) == 10
                ) {
                    // goAsync lets onReceive return at once while the broadcast stays pending
                    // until the thread's side finishes the result.
                    val result = goAsync()
                    PendingReceiverThread(this, result).start()
                }
            }
            2 -> {
                val fragment = target as WeightScaleFragment<*>
                val extraDevice = intent!!.getParcelableExtra<BluetoothDevice>("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE")
                // Only broadcasts about the fragment's own device are handled.
                if (extraDevice != null && extraDevice.equals(fragment.device)) {
                    val device = intent.getParcelableExtra<BluetoothDevice>("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE")
                    if (device != null) {
                        // A broadcast with no action throws here rather than being ignored.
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
                        // An unknown action gives event -1, which no branch below handles, so
                        // nothing is called.
                        val callbacks = fragment.listener
                        when (event) {
                            0 -> {
                                // The default of 10 matches neither 11 nor 12, so a missing bond
                                // state fires no callback.
                                val bondState = intent.getIntExtra("no.nordicsemi.android.nrftoolbox.EXTRA_BOND_STATE", 10)
                                if (bondState == 11) {
                                    callbacks.onBondingRequired(device)
                                } else if (bondState == 12) {
                                    callbacks.onBonded(device)
                                }
                            }
                            1 -> callbacks.onDeviceReady(device)
                            2 -> {
                                // The default of 0 means a broadcast without this extra takes the
                                // disconnect path and unbinds.
                                val connectionState = intent.getIntExtra("no.nordicsemi.android.nrftoolbox.EXTRA_CONNECTION_STATE", 0)
                                when (connectionState) {
                                    -1 -> callbacks.onLinkLossOccurred(device)
                                    0 -> {
                                        // logSession is cleared last so both log lines still reach
                                        // the session. If unbindService throws, the rest of the
                                        // try is skipped, leaving binder, device and logSession
                                        // set.
                                        try {
                                            Logger.d(fragment.logSession, "Unbinding from the service...")
                                            fragment.requireContext().unbindService(fragment.serviceConnection)
                                            fragment.binder = null
                                            Logger.d(fragment.logSession, "Activity unbound from the service")
                                            fragment.deviceName = null
                                            fragment.device = null
                                            fragment.logSession = null
                                        } catch (e: IllegalArgumentException) {
                                            // the service was not bound
                                        }
                                        // Runs whether or not unbinding succeeded; deviceName is
                                        // cleared again because the try may have stopped before
                                        // doing it.
                                        callbacks.onDeviceDisconnected(device)
                                        fragment.deviceName = null
                                    }
                                    1 -> {
                                        // The name is stored before the callback so
                                        // onDeviceConnected can already read it.
                                        fragment.deviceName = intent.getStringExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_NAME")
                                        callbacks.onDeviceConnected(device)
                                    }
                                    2 -> callbacks.onDeviceConnecting(device)
                                    3 -> callbacks.onDeviceDisconnecting(device)
                                }
                            }
                            3 -> {
                                // Only the primary flag decides the outcome; the secondary extra
                                // is passed to the callback.
                                val primary = intent.getBooleanExtra("no.nordicsemi.android.nrftoolbox.EXTRA_SERVICE_PRIMARY", false)
                                val secondary = intent.getBooleanExtra("no.nordicsemi.android.nrftoolbox.EXTRA_SERVICE_SECONDARY", false)
                                if (primary) {
                                    callbacks.onServicesDiscovered(device, secondary)
                                } else {
                                    callbacks.onDeviceNotSupported(device)
                                }
                            }
                            4 -> {
                                // The message is null when the extra is absent, and the code then
                                // defaults to 0.
                                val message = intent.getStringExtra("no.nordicsemi.android.nrftoolbox.EXTRA_ERROR_MESSAGE")
                                val code = intent.getIntExtra("no.nordicsemi.android.nrftoolbox.EXTRA_ERROR_CODE", 0)
                                callbacks.onError(device, message, code)
                            }
                        }
                    }
                }
            }
        }
    }
}
