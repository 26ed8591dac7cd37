package app.misc

import android.bluetooth.BluetoothAdapter

/**
 * Device capability checks for the scanner settings.
 */
object DeviceUtil {
    /**
     * The SP1 RFID scanner pairs over Bluetooth, so it is offered only on a device that has a
     * Bluetooth adapter.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isScannerSupported(): Boolean = BluetoothAdapter.getDefaultAdapter() != null

    /**
     * A handheld of the scanner SDK's families (its own reader scans codes), which counts as able
     * to scan even without a camera (AppUtils.isCameraSupported).
     */
    @JvmStatic
    fun isSupportedDevice(): Boolean = com.fendelin.autoid.sdk.ModelUtil.isFendelinDevice()
}
