/*
 * Reassembles text frames that a scale sends over BLE, a few bytes per notification, into one
 * buffer. It reports the signed weight of each well-formed frame to the subclass through
 * onWeightMeasured.
 */
package com.norvirix.twics.inventorymanager.sh3000awp

import android.bluetooth.BluetoothDevice
import java.math.BigDecimal
import java.util.regex.Pattern
import no.nordicsemi.android.ble.callback.profile.ProfileReadResponse
import no.nordicsemi.android.ble.data.Data

abstract class WeightMeasurementDataCallback : ProfileReadResponse() {

    // ST,-00000.00 kg\r\n
    private val frameRegex = "((ST)|(US)|(OL)),(-|\\+)[0-9\\.]{8} ((kg)|( g)|(pc))\r\n".toRegex()
    private val weightPattern: Pattern = Pattern.compile("(-|\\+)[0-9\\.]{8}")
    private val buffer = StringBuilder()

    final override fun onDataReceived(device: BluetoothDevice, data: Data) {
        super.onDataReceived(device, data)
        // At most five bytes of each packet are taken, and a shorter packet stops at its end.
        for (i in 0 until 5) {
            val b = data.getByte(i) ?: break

            buffer.append(b.toChar())
        }

        if (buffer.contains("\r\n")) {
            // Buffer contains frame separator. Try parsing.
            if (buffer.matches(frameRegex)) {
                val matcher= weightPattern.matcher(buffer)
                val valid= matcher.find()
                if(valid){
                    // For "ST,+00012.50 kg\r\n" the match is "+00012.50", which gives 12.50.
                    val weight = BigDecimal(matcher.group())
                    onWeightMeasured(weight)
                    weight.toString()
                }
            }
            // The buffer is cleared whether or not the frame matched, so a bad frame, and any
            // bytes after the separator, never reach the next frame.
            buffer.setLength(0)
        }
    }

    // Receives each weight parsed from a complete frame.
    protected abstract fun onWeightMeasured(weight: BigDecimal)
}
