package app.inventory;

import android.view.View;

/**
 * The view-binding check of the plain (non data-binding) layout included at binding slot 14 of the
 * loading and unloading check scan layouts (app/databinding/StockDetailBinding and
 * StockDetailBinding2). R8 dropped the unused binding object and kept only the static bind call,
 * whose remaining work is the generated check that the included root view is there.
 */
public final class InventoryVariantFilterIntents {
    private InventoryVariantFilterIntents() {
    }

    /** Checks the included root as the generated bind(View) does; throws when it is missing. */
    public static View attach(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return rootView;
    }

    /** The same check under the name the unloading check scan binding calls. */
    public static View bind(View rootView) {
        return attach(rootView);
    }
}
