package callbacks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mellerix.scannersdk.RFID.Envelope;
import com.norvirix.twics.inventorymanager.service.Sp1Binder;
import com.norvirix.twics.inventorymanager.service.Sp1Service;

import java.util.ArrayList;
import java.util.List;

import app.dispatch5.ListCallback;
import app.dispatch5.ScanFragment;

/**
 * Listener of the SP1 reader's tag searcher (set by ScanFragment when a tag search starts): each
 * batch of readings of the searched tag goes, on the main thread, to the list callback of the scan
 * screen bound to the service (Sp1TagSearchActivity adds the matching values to its results).
 * kind is the role R8 gave the merged callback; 5 is the search delivery.
 */
public final class BinderCallback {
    public final Sp1Binder binder;
    public final int kind;

    public BinderCallback(Sp1Binder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    /** Called on the reader's thread with the readings of the searched tag. */
    public void onSearchResult(List<Envelope> readings) {
        final Sp1Service service = binder.service;
        // Readings that arrive while no screen is bound are recorded as an error and dropped, as
        // for scanned batches.
        if (service.listener == null) {
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("バインドされてないのにRFIDタグが読み込まれた"));
            return;
        }
        final List<Envelope> copy = new ArrayList<>(readings);
        service.runOnMainThread(() -> {
            final ScanFragment screen = service.listener;
            if (screen == null) {
                return;
            }
            final ListCallback callback = screen.mListener;
            if (callback != null) {
                callback.onListReady(copy);
            }
        });
    }
}
