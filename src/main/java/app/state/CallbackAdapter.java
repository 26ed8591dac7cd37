package app.state;

import app.listeners.CallbackListener;

import app.dispatch2.ResultsLambda;

import quirks.QuirkSet;

import app.concurrent.WrappingExecutor;

import transport.BaseBinding;

import resources.Recyclable;
import resources.ResourceHandlerCallback;

import streams.MessageSource;
import streams.StreamListener;
import streams.StreamUtils;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.ActionMenuView;
import androidx.lifecycle.I_2;

import com.google.android.gms.internal.mlkit_vision_text_common.zzot;
import com.google.android.gms.internal.mlkit_vision_text_common.zzou;
import com.google.android.gms.internal.mlkit_vision_text_common.zzow;
import com.google.android.gms.internal.mlkit_vision_text_common.zzru;
import com.google.android.gms.internal.mlkit_vision_text_common.zztr;
import com.google.android.gms.internal.mlkit_vision_text_common.zzub;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuf;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhe;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

import app.purchase.PurchaseViewModel;

import callbacks.PackingSlipsListCallback;
import inventory.sync.PurchaseListCallback;

import bidi.DirectionAlgorithm;

import actionbar.ToolbarWrapper;

import devicequirks.DeviceQuirkRegistry;
import devicequirks.ExecutorQuirk;
import devicequirks.FlagQuirk;

import eventdata.EventFactory;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import menu.MenuCallback;
import menu.MenuModel;
import menu.MenuPopup;

import menuwidget.OverflowPresenter;

import setup.SetupOptions;

/**
 * One class serves many callback roles; kind chooses the role and decides how target and busy are
 * read.
 */
public final class CallbackAdapter implements
        zzub,
        PackingSlipsListCallback,
        StreamListener,
        MenuCallback,
        PurchaseListCallback
{
    public int kind;
    public Object target;
    public boolean busy;

    /**
     * Marks the event thick while busy and thin otherwise; target must be the zzou passed to the
     * kind 4 constructor.
     */
    @Override
    public zztr zza() {
        zzow zzowVar = new zzow();
        zzowVar.zze(busy ? zzot.TYPE_THICK : zzot.TYPE_THIN);
        zzru zzruVar = new zzru();
        zzruVar.zzb((zzou) target);
        zzowVar.zzg(zzruVar.zzc());
        return zzuf.zzf(zzowVar);
    }

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    public CallbackAdapter(int kind, Object target, boolean busy) {
        this.kind = kind;
        this.target = target;
        this.busy = busy;
    }

    public CallbackAdapter(boolean isLoading, zzou handle) {
        kind = 4;
        busy = isLoading;
        target = handle;
    }

    /**
     * The wrapping executor is built and then dropped, so only the quirk set and its flag are
     * kept.
     */
    public CallbackAdapter(Executor executor) {
        kind = 1;
        QuirkSet quirkSet = DeviceQuirkRegistry.QUIRKS;
        if (quirkSet.get(ExecutorQuirk.class) != null) {
            new WrappingExecutor(executor);
        }
        target = quirkSet;
        busy = quirkSet.contains(FlagQuirk.class);
    }

    public CallbackAdapter(SetupOptions options) {
        kind = 14;
        busy = false;
        target = new CallbackListener(16);
    }

    public boolean isBusy() { return busy; }

    /**
     * When a recycle is already running or the item is marked recycled, it goes to the handler as
     * message 1 so it never re-enters here; target must be a Handler.
     */
    public synchronized void recycleAsync(Recyclable recycled, boolean isRecycled) {
        if (busy || isRecycled) {
            ((Handler) target).obtainMessage(1, recycled).sendToTarget();
        } else {
            // Busy is set around recycle so a nested call from inside it is routed to the handler.
            busy = true;
            recycled.recycle();
            busy = false;
        }
    }

    public void logBillingEvent(zzhe zzheVar) {
        // Here busy means setup failed, so each event is skipped with a log line.
        if (busy) {
            zzb.zzk("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        // Any failure while sending is logged and swallowed so the caller never sees it.
        try {
            ((BaseBinding) target).send(EventFactory.of(zzheVar), new ResultsLambda(22));
        } catch (Throwable t) {
            zzb.zzk("BillingLogger", "logging failed.");
        }
    }

    @Override
    public void onStreamMessages(MessageSource source) {
        // Once busy, as set by completion or error, late messages are closed instead of forwarded.
        if (busy) {
            if (source instanceof Closeable) {
                StreamUtils.closeQuietly((Closeable) source);
            }
        } else {
            ((StreamListener) target).onStreamMessages(source);
        }
    }

    @Override
    public void onStreamComplete(boolean z) {
        // Set before forwarding so messages arriving after completion are dropped.
        busy = true;
        ((StreamListener) target).onStreamComplete(z);
    }

    /**
     * Kind 8 posts to the main looper; recycleAsync uses this handler.
     */
    public CallbackAdapter() {
        kind = 8;
        target = new Handler(Looper.getMainLooper(), new ResourceHandlerCallback(0));
    }

    @Override
    public void onLoaded(List purchases, Boolean isInit) {
        // Rejects a null purchases list with the given name.
        Ub.k_2.g(purchases, "purchases");

        PurchaseViewModel v = (PurchaseViewModel)target;
        v.busy.k(Boolean.FALSE);
        v.showDetail.k(Boolean.FALSE);

        if (isInit != null) {
            v.initialized = isInit;
        }

        final I_2 cysaVelLive = v.purchases;
        // Busy replaces the whole list with a copy; otherwise new items go in front of the current
        // ones.
        if (busy) {
            cysaVelLive.i(new java.util.ArrayList<>(purchases));
        } else {
            // An empty page leaves the live value untouched.
            if (purchases.isEmpty()) return;
            java.util.ArrayList<Object> purchaseCurrent = (java.util.ArrayList<Object>) cysaVelLive.d();
            if (purchaseCurrent != null) {
                purchaseCurrent.addAll(0, purchases);
            }
            // If there was no current list, null is published.
            cysaVelLive.i(purchaseCurrent);
        }
    }

    @Override
    public void onError(Throwable ex) {
        Ub.k_2.g(ex, "ex");

        PurchaseViewModel v = (PurchaseViewModel)target;
        v.busy.k(Boolean.FALSE);
        v.showDetail.k(Boolean.FALSE);
        v.handleError(ex);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 7:
                // Kind 7 prints the fixed marker while busy, else the target's text.
                return busy ? "FALL_THROUGH" : String.valueOf(target);
            default:
                return super.toString();
        }
    }

    @Override
    public void onStreamError(Throwable th) {
        // Marks the stream finished so later messages are closed, not delivered.
        busy = true;
        ((StreamListener) target).onStreamError(th);
    }

    public CallbackAdapter(DirectionAlgorithm target, boolean applied) {
        this(target, 10);
        busy = applied;
    }

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The offset may equal the length; a null sequence or a negative offset throws.
     */
    public boolean matchesSequence(int offset, CharSequence sequence) {
        if (sequence != null && offset >= 0 && sequence.length() - offset >= 0) {
            DirectionAlgorithm result = (DirectionAlgorithm) target;
            // Without an algorithm, or when it returns a value other than 0 or 1, the busy flag is
            // the default answer.
            if (result == null) return isBusy();
            switch (result.check(offset, sequence)) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return isBusy();
            }
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void onCysaVelLoaded(List cysaVel, Boolean isInit) {
        Ub.k_2.g(cysaVel, "cysaVel");

        CysaVelListViewModel v = (CysaVelListViewModel)target;
        if (isInit != null) {
            v.isFilterApplied = isInit;
        }

        final I_2 cysaVelLive = v.cysaVel;
        // Same merge as onLoaded, but the loading flags are cleared only after the list is updated
        // and not at all on the empty-page return.
        if (busy) {
            cysaVelLive.i(new java.util.ArrayList<>(cysaVel));
        } else {
            if (cysaVel.isEmpty()) return;
            java.util.ArrayList<Object> slips = (java.util.ArrayList<Object>) cysaVelLive.d();
            if (slips != null) {
                slips.addAll(0, cysaVel);
            }
            cysaVelLive.i(slips);
        }
        v.busy.k(Boolean.FALSE);
        v.isLoading.k(Boolean.FALSE);
    }

    @Override
    public void onCysaVelError(Throwable ex) {
        Ub.k_2.g(ex, "ex");

        CysaVelListViewModel v = (CysaVelListViewModel)target;
        v.busy.k(Boolean.FALSE);
        v.isLoading.k(Boolean.FALSE);
        v.handleError(ex);
    }

    @Override
    public void onStreamRequest(int i) {
        ((StreamListener) target).onStreamRequest(i);
    }

    @Override
    public boolean onMenuOpened(MenuModel menuModel) {
        ((ToolbarWrapper) target).windowCallback.onMenuOpened(108, menuModel);
        return true;
    }

    @Override
    public void onMenuClosed(MenuModel menuModel, boolean z) {
        // Busy guards against re-entry while the overflow popup is being dismissed.
        if (busy) return;
        busy = true;
        final ToolbarWrapper wrapper = (ToolbarWrapper)target;
        final ActionMenuView actionMenuView =
                wrapper.decorToolbar.toolbar.menuView;
        if (actionMenuView != null) {
            final OverflowPresenter presenter = actionMenuView.s0;
            if (presenter != null) {
                presenter.hideOverflow();
                final MenuPopup popup = presenter.overflowPopup;
                if (popup != null) {
                    if (popup.isShowing())
                        popup.popupWindow.dismiss();
                }
            }
        }
        // The panel is reported closed even if the menu view or popup is missing.
        wrapper.windowCallback.onPanelClosed(108, menuModel);
        busy = false;
    }
}
