// Stand-in for an unidentified library internal that an R8-merged branch calls
// (app/sync2/ConditionalCommandRunnable mode 3, under the name stocktake.StocktakeStartDialogFragment;
// the app's own dialog of that name is app/dialog/StocktakeStartDialogFragment.kt); only the fields used.
package stocktake;

import timing.Ticker;

/** A start request with a repeating ticker: started once the result is positive, busy until answered. */
public class StocktakeStartDialogFragment {
    public boolean started;
    public boolean busy;
    /** Tick interval in milliseconds; 0 or less means no ticking. */
    public long interval;
    public Ticker ticker;
}
