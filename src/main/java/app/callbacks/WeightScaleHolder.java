/*
 * Keeps a fixed reference to a weight scale screen and attaches no behavior to it.
 */
package app.callbacks;

import com.norvirix.twics.inventorymanager.activity.WeightScaleActivity;

public final class WeightScaleHolder {
    public final WeightScaleActivity activity;

    public WeightScaleHolder(WeightScaleActivity weightScaleActivity) {
        this.activity = weightScaleActivity;
    }
}
