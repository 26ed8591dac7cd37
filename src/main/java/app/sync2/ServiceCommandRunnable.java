/*
 * Posts one of two updates to the listener fragment of an Sp1Service: mode 0 only refreshes its
 * view, and any other mode first asks the fragment's scan controller to connect.
 */
package app.sync2;

import app.dispatch5.ScanFragment;

import com.norvirix.twics.inventorymanager.service.Sp1Binder;
import com.norvirix.twics.inventorymanager.service.Sp1Service;

public final class ServiceCommandRunnable implements Runnable {
    public final int mode;
    public final Sp1Service service;

    public ServiceCommandRunnable(Sp1Service service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                ScanFragment Fragment = service.listener;
                if (Fragment != null) {
                    Fragment.updateView();
                }
                return;
            }
            default -> {
                // Like mode 0, this branch does nothing when no listener is registered.
                ScanFragment fragment = service.listener;
                if (fragment == null) {
                    return;
                }
                // Without a scan controller the view is still refreshed once below; with one,
                // connect runs and the view is refreshed twice.
                Sp1Binder controller = fragment.scanController;
                if (controller != null) {
                    controller.connect();
                    fragment.updateView();
                }
                fragment.updateView();
            }
        }
    }
}
