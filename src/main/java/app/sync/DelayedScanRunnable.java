package app.sync;

import app.inventory.bravifen.LoadingStockAdapter;

/**
 * Posted 500 ms after a bulk-mode tap on a loading list row (StockUpdateCallback kind 2): in bulk
 * mode the tap adds the stock at once, so the row's highlight only flashes and is cleared here,
 * unless another row was tapped since. The kind of the merged callback is not used.
 */
public final class DelayedScanRunnable implements Runnable {
    public final int position;
    public final LoadingStockAdapter adapter;
    public final int kind;

    public DelayedScanRunnable(int position, LoadingStockAdapter adapter, int kind) {
        this.position = position;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (adapter.pendingRunnable == this) {
            adapter.pendingRunnable = null;
        }
        if (adapter.selectedPosition == position) {
            adapter.selectedPosition = -1;
            adapter.previousPosition = -1;
            adapter.refreshItem(position);
        }
    }
}
