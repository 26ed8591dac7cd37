package app.weightscale;

import app.ble.BleCallbacks;

/**
 * Marker interface; adds nothing to BleCallbacks.
 */
public interface WeightScaleCallbacks extends BleCallbacks
{
}
