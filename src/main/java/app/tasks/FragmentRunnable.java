package app.tasks;

import app.billing.RfidTagViewModel;
import app.dispatch5.TargetDetailFragment;

/**
 * A fragment's repeating task; kind is the role R8 gave the merged runnable. Kind 9 is the tag
 * search result screen's refresh (TargetDetailFragment posts it on resume and removes it on
 * pause): each tick turns the readings of the searched tag collected since the last tick into the
 * signal level shown, then runs again after REFRESH_MS.
 */
public final class FragmentRunnable implements Runnable {
    /** Time between two refreshes of the signal level. */
    public static final long REFRESH_MS = 500L;

    public final Object fragment;
    public final int kind;

    public FragmentRunnable(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        final TargetDetailFragment screen = (TargetDetailFragment) this.fragment;
        final RfidTagViewModel viewModel = screen.viewModel;
        if (viewModel != null) {
            // The strongest reading since the last tick (RSSI in dBm) decides the level; with no
            // reading the level drops to 0.
            Float strongest = null;
            synchronized (viewModel.pendingItems) {
                for (final Object reading : viewModel.pendingItems) {
                    if (reading instanceof Number) {
                        final float rssi = ((Number) reading).floatValue();
                        if (strongest == null || rssi > strongest) {
                            strongest = rssi;
                        }
                    }
                }
                viewModel.pendingItems.clear();
            }
            viewModel.updateRssi(strongest);
        }
        screen.handler.postDelayed(this, REFRESH_MS);
    }
}
