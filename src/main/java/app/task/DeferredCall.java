package app.task;

import com.mellerix.scannersdk.RFID.Envelope;
import com.norvirix.twics.inventorymanager.service.Sp1Binder;
import com.norvirix.twics.inventorymanager.service.Sp1Service;

import java.util.ArrayList;
import java.util.List;

import app.dispatch5.ListCallback;
import app.dispatch5.MultiRoleHandler;
import app.dispatch5.ScanFragment;

/**
 * A call posted to the main thread; kind is the role R8 gave the merged runnable. Kind 15 hands
 * one batch of tags the SP1 reader read (MultiRoleHandler.onRead, whose target is the service's
 * Sp1Binder) to the list callback of the scan screen bound to the service; a screen that unbound
 * in the meantime gets nothing. flag is kept for the role's callers (false for kind 15).
 */
public final class DeferredCall implements Runnable {
    public final Object owner;
    public final ArrayList items;
    public final boolean flag;
    public final int kind;

    public DeferredCall(Object owner, ArrayList items, boolean flag, int kind) {
        this.owner = owner;
        this.items = items;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        final Sp1Service service = ((Sp1Binder) ((MultiRoleHandler) this.owner).target).service;
        final ScanFragment screen = service.listener;
        if (screen == null) {
            return;
        }
        final ListCallback callback = screen.mListener;
        if (callback != null) {
            callback.onListReady((List<Envelope>) (List) this.items);
        }
    }
}
