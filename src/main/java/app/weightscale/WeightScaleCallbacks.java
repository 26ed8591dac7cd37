package app.weightscale;

import no.nordicsemi.android.ble.BleManagerCallbacks;

/**
 * Marker interface; adds nothing to BleManagerCallbacks.
 */
public interface WeightScaleCallbacks extends BleManagerCallbacks
{
}
