/*
 * Mirrors window focus into the host BarcodeScanningFragment: each focus change stores its boolean
 * in isPendingCheck, true when the window gains focus and false when it loses it.
 */
package app.barcodescanning;

import android.view.ViewTreeObserver;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final BarcodeScanningFragment host;

    public WindowFocusListener(BarcodeScanningFragment host2) {
        this.host = host2;
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        BarcodeScanningFragment barcodeScanningFragment = this.host;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barcodeScanningFragment, "");
        barcodeScanningFragment.isPendingCheck = z;
    }
}
