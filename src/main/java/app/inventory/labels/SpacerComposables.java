/*
 * Holds the one shared SpacerItemContent wrapped in a PagingStateHolder under a fixed key.
 */
package app.inventory.labels;

import lambdas.PagingStateHolder;

public abstract class SpacerComposables {
    public static final PagingStateHolder spacerComposable = new PagingStateHolder(1455541193, SpacerItemContent.instance, false);
}
