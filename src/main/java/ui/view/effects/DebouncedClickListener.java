/*
 * Wraps a click listener and drops repeat clicks that arrive within 500 ms of the last accepted
 * click.
 */
package ui.view.effects;

import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;
import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;
    public long lastClickTime;

    public DebouncedClickListener(View.OnClickListener _listener) {
        Intrinsics.checkNotNullParameter(_listener, "_listener");
        this.delegate = _listener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Dropped clicks leave lastClickTime unchanged: after a click accepted at 1000, a tap at
        // 1300 is dropped and one at 1600 passes. The starting value of zero lets the first click
        // through.
        if (this.lastClickTime != 0 && SystemClock.elapsedRealtime() - this.lastClickTime < 500) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        this.delegate.onClick(view);
    }
}
