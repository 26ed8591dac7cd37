package app.weightscale;

import no.nordicsemi.android.ble.BleManagerCallbacks;

/**
 * Marker interface; adds nothing to BleManagerCallbacks.
 */
public interface WeightScaleCallbacks extends BleManagerCallbacks
{
	/** A weight read from the scale (sh3000awp.WeightScaleManager's measurement notifications). */
	void onWeightReceived(android.bluetooth.BluetoothDevice device, java.math.BigDecimal weight);
}
