/*
 * Plays several unrelated roles, chosen by kind and by which interface method is called. As an
 * observer, kind 0 forwards terminal signals to an ib.c_2, while kind 1 forwards values and
 * terminal signals to a j; both register disposables on the AtomicReference in target. The default
 * branch of c releases a Surface and a SurfaceTexture, and kind 4 only carries two Rect objects.
 * As a stocktake dialog listener, it may call M0 on a held dialog and, on confirm, runs
 * StocktakeActionRunner. As a fragment action, it opens the inventory edit screen for a new stock
 * with a stored code.
 */
package rx.internal;

import D2.m_2;

import Gb.r_2;

import app.dialog.ContentsDialogFragment;
import app.dialog.FragmentActionListener;
import app.dialog.ScreenCallbacks;

import kotlin.jvm.internal.Intrinsics;

import app.stocktake.work.StocktakeActionRunner;

import app.stocktake4.StocktakeWorkFragment;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;

import ib.j;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class RxWrapper
        implements ib.c_2, j, G.c_2, ScreenCallbacks, FragmentActionListener {

    // Selects which of the merged roles this instance plays.
    public final int kind;
    public final Object target;
    public final Object extra;

    public RxWrapper() {
        this.kind = 4;
        this.target = new Rect();
        this.extra = new Rect();
    }

    public RxWrapper(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Here the delegate goes into extra and the reference into target, the reverse of the argument
     * order.
     */
    public RxWrapper(j delegate, AtomicReference reference) {
        this.kind = 1;
        this.extra = delegate;
        this.target = reference;
    }

    @Override
    public void J(Throwable e) {
        // Any call to J is treated as a broken invariant, and the error is rethrown wrapped in
        // IllegalStateException.
        throw new IllegalStateException("Future should never fail. Did it get completed by GC?", e);
    }

    @Override
    public void onConfirm() {
        StocktakeWorkActivity activity = (StocktakeWorkActivity) target;
        // The M0 call is skipped when activity.s0().L() returns true, and also when the r_2 holds
        // no dialog in X.
        if (!activity.s0().L()) {
            m_2 dialog = (ContentsDialogFragment) ((r_2) extra).X;
            if (dialog != null) {
                dialog.M0(false, false);
            }
        }
        // A new single-thread executor is made on each confirm and shut down right after queuing
        // the runner. shutdown lets the queued StocktakeActionRunner finish before the thread
        // ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new StocktakeActionRunner(activity, 0));
        executor.shutdown();
    }

    @Override
    public void c(Object value) {
        switch (kind) {
            case 1:
                ((j) extra).c(value);
                return;
            default:
                // For any kind other than 1, the value is a Void completion signal. target must be
                // a Surface and extra a SurfaceTexture, released in that order.
                Void ignored = (Void) value;
                ((Surface) target).release();
                ((SurfaceTexture) extra).release();
                return;
        }
    }

    @Override
    public void onAction(m_2 dialog) {
        Intrinsics.g(dialog, "dialog");
        StocktakeWorkFragment fragment = (StocktakeWorkFragment) target;
        fragment.getClass();
        // The edit screen receives a new Stock built by Stock.create from the fragment's E0 value,
        // with mCode set to the string in extra. The launch goes through scannerResultLauncher.
        Intent intent = new Intent(fragment.C0(), InventoryEditActivity.class);
        Stock stock = Stock.create(fragment.E0());
        stock.mCode = (String) extra;
        intent.putExtra("EXTRA_STOCK", stock);
        fragment.scannerResultLauncher.a(intent);
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 0:
                ((ib.c_2) extra).onComplete();
                return;
            default:
                ((j) extra).onComplete();
                return;
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (kind) {
            case 0:
                ((ib.c_2) extra).onError(e);
                return;
            default:
                ((j) extra).onError(e);
                return;
        }
    }

    @Override
    public void onSubscribe(kb.b_2 disposable) {
        switch (kind) {
            case 0:
                // Kind 0 passes the disposable through nb.a_2.c and the other kinds through
                // nb.a_2.d, both on the reference held in target.
                nb.a_2.c((AtomicReference) target, disposable);
                return;
            default:
                nb.a_2.d((AtomicReference) target, disposable);
                return;
        }
    }

    @Override
    public void onCancel() {
        // Cancel runs the same dialog step as onConfirm but starts no StocktakeActionRunner.
        if (!((StocktakeWorkActivity) target).s0().L()) {
            m_2 dialog = (ContentsDialogFragment) ((r_2) extra).X;
            if (dialog != null) {
                dialog.M0(false, false);
            }
        }
    }
}
