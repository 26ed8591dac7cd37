/*
 * One adapter class serves several unrelated callback roles, and the constructor used decides
 * which one. target holds the object the role delegates to, and busy is a flag whose meaning
 * depends on the role. Each method casts target to the type its role expects, so a method called
 * on an adapter built for another role fails with ClassCastException. The roles are: deferred
 * resource recycling through a main-thread handler, billing-event logging, a gRPC deframer
 * listener that stops forwarding after close or failure, paged list loaders for two view models, a
 * text-direction matcher, and an AppCompat menu-presenter callback.
 */
package app.state;

import app.listeners.CallbackListener;

import transport.PayloadWrapper;

import quirks.QuirkSet;

import app.concurrent.WrappingExecutor;

import transport.PayloadTransport;

import com.bumptech.glide.load.engine.Resource;
import resources.ResourceHandlerCallback;

import io.grpc.internal.GrpcUtil;
import io.grpc.internal.MessageDeframer;
import io.grpc.internal.StreamListener;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.ActionMenuView;
import androidx.lifecycle.MutableLiveData;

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
import app.cysavel.PagedLoadListener;

import bidi.DirectionAlgorithm;

import androidx.appcompat.widget.DecorToolbar;

import devicequirks.DeviceQuirkRegistry;
import devicequirks.ExecutorQuirk;
import devicequirks.FlagQuirk;

import transport.PayloadPriority;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import android.view.Window;

import setup.SetupOptions;

public final class CallbackAdapter implements
        zzub,
        PackingSlipsListCallback,
        MessageDeframer.Listener,
        MenuPresenter.Callback,
        PagedLoadListener
{
    /**
     * Set by each constructor (4, 1, 14, 8 or 10, or as passed in); of the methods here only
     * toString reads it.
     */
    public int kind;
    /**
     * Cast per role to a Handler, PayloadTransport, MessageDeframer.Listener, PurchaseViewModel,
     * CysaVelListViewModel, DirectionAlgorithm, zzou, or the action bar whose private fields the
     * menu callbacks read.
     */
    public Object target;
    /**
     * Per role, busy is a re-entry guard (recycling, menu closing), a skip flag (billing), a
     * closed flag (deframer), a replace-instead-of-prepend switch (loaders) or a default answer
     * (matchesSequence).
     */
    public boolean busy;

    /**
     * Picks TYPE_THICK when busy and TYPE_THIN otherwise, and puts target, which must be a zzou as
     * set by the (boolean, zzou) constructor, into a zzru before building the result.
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
     * target keeps the global quirk set, and busy records whether that set contains FlagQuirk.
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

    /**
     * The options are not read; target becomes a CallbackListener built with 16.
     */
    public CallbackAdapter(SetupOptions options) {
        kind = 14;
        busy = false;
        target = new CallbackListener(16);
    }

    public boolean isBusy() { return busy; }

    /**
     * The method is synchronized and the lock is reentrant, so busy is seen as true only by a
     * nested call on the same thread while recycle() runs. Such a call, or any call with
     * isRecycled set, posts the resource as message 1 to the handler in target (no-arg
     * constructor) instead of recycling inline.
     */
    public synchronized void recycleAsync(Resource recycled, boolean isRecycled) {
        if (busy || isRecycled) {
            ((Handler) target).obtainMessage(1, recycled).sendToTarget();
        } else {
            // busy stays set during recycle(), so any recycleAsync triggered from inside it is
            // deferred to the handler instead of recursing.
            busy = true;
            recycled.recycle();
            busy = false;
        }
    }

    /**
     * Here busy means setup failed, so the record is dropped with a log line. Otherwise target
     * must be a PayloadTransport: the record is wrapped at DEFAULT priority and scheduled, and any
     * Throwable from scheduling is logged and not passed to the caller.
     */
    public void logBillingEvent(zzhe zzheVar) {
        if (busy) {
            zzb.zzk("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((PayloadTransport) target).schedule(new PayloadWrapper(zzheVar, PayloadPriority.DEFAULT, null), null);
        } catch (Throwable t) {
            zzb.zzk("BillingLogger", "logging failed.");
        }
    }

    /** The same as logBillingEvent: sends one billing log record (ConnectionState kind 9). */
    public void send(zzhe record) {
        logBillingEvent(record);
    }

    /**
     * After deframerClosed or deframeFailed has set busy, new messages are not forwarded; a
     * producer that is Closeable is closed quietly so it is released.
     */
    @Override
    public void messagesAvailable(StreamListener.MessageProducer source) {
        if (busy) {
            if (source instanceof Closeable) {
                GrpcUtil.closeQuietly((Closeable) source);
            }
        } else {
            ((MessageDeframer.Listener) target).messagesAvailable(source);
        }
    }

    /**
     * Marks the wrapper closed before forwarding, so later messagesAvailable calls are dropped.
     */
    @Override
    public void deframerClosed(boolean z) {
        busy = true;
        ((MessageDeframer.Listener) target).deframerClosed(z);
    }

    /**
     * The main-looper Handler with a ResourceHandlerCallback is the target that recycleAsync posts
     * deferred resources to.
     */
    public CallbackAdapter() {
        kind = 8;
        target = new Handler(Looper.getMainLooper(), new ResourceHandlerCallback(0));
    }

    /**
     * Clears both loading flags, stores isInit when given, then merges the page. When busy, the
     * list is replaced by a copy of purchases. Otherwise an empty page returns without touching
     * the LiveData, and a non-empty page is inserted at the front of the current list, which is
     * then set again to notify observers. For example, current [c, d] and page [a, b] give [a, b,
     * c, d]; a null current value is set back as null.
     */
    @Override
    public void onLoaded(List purchases, Boolean isInit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchases, "purchases");

        // The loader roles come from the (kind, target, busy) or (target, kind) constructors.
        PurchaseViewModel v = (PurchaseViewModel)target;
        v.busy.setValue(Boolean.FALSE);
        v.showDetail.setValue(Boolean.FALSE);

        if (isInit != null) {
            v.initialized = isInit;
        }

        final MutableLiveData cysaVelLive = v.purchases;
        if (busy) {
            cysaVelLive.setValue(new java.util.ArrayList<>(purchases));
        } else {
            if (purchases.isEmpty()) return;
            java.util.ArrayList<Object> purchaseCurrent = (java.util.ArrayList<Object>) cysaVelLive.getValue();
            if (purchaseCurrent != null) {
                purchaseCurrent.addAll(0, purchases);
            }
            cysaVelLive.setValue(purchaseCurrent);
        }
    }

    /**
     * The loading flags are cleared before the error is handed on, so the UI leaves its loading
     * state on failure too.
     */
    @Override
    public void onError(Throwable ex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ex, "ex");

        PurchaseViewModel v = (PurchaseViewModel)target;
        v.busy.setValue(Boolean.FALSE);
        v.showDetail.setValue(Boolean.FALSE);
        v.handleError(ex);
    }

    /**
     * Only kind 7 has its own text: FALL_THROUGH when busy, otherwise String.valueOf(target),
     * which prints null for a null target.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 7:
                return busy ? "FALL_THROUGH" : String.valueOf(target);
            default:
                return super.toString();
        }
    }

    /**
     * Like deframerClosed, it marks the wrapper done before forwarding, so no later messages are
     * forwarded.
     */
    @Override
    public void deframeFailed(Throwable th) {
        busy = true;
        ((MessageDeframer.Listener) target).deframeFailed(th);
    }

    /**
     * Kind 10 matcher; applied becomes busy, the answer given when the algorithm is absent or
     * undecided.
     */
    public CallbackAdapter(DirectionAlgorithm target, boolean applied) {
        this(target, 10);
        busy = applied;
    }

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A null sequence or an offset outside 0..length throws IllegalArgumentException; for example,
     * on a length-5 sequence offset 5 passes and offset 6 throws. A check result of 0 gives true
     * and 1 gives false; any other result, or a null algorithm, gives busy.
     */
    public boolean matchesSequence(int offset, CharSequence sequence) {
        if (sequence != null && offset >= 0 && sequence.length() - offset >= 0) {
            DirectionAlgorithm result = (DirectionAlgorithm) target;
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cysaVel, "cysaVel");

        // target must be the CysaVelListViewModel; isInit, when given, becomes its isFilterApplied
        // flag.
        CysaVelListViewModel v = (CysaVelListViewModel)target;
        if (isInit != null) {
            v.isFilterApplied = isInit;
        }

        final MutableLiveData cysaVelLive = v.cysaVel;
        // Same merge as onLoaded, but the loading flags are cleared only after the list is updated
        // or just before the empty-page return.
        if (busy) {
            // busy means a fresh first page, so the whole list is replaced by a copy.
            cysaVelLive.setValue(new java.util.ArrayList<>(cysaVel));
        } else {
            if (cysaVel.isEmpty()) {
                v.busy.setValue(Boolean.FALSE);
                v.isLoading.setValue(Boolean.FALSE);
                return;
            }
            // Prepending changes the list object LiveData already holds; setting it again is what
            // notifies observers.
            java.util.ArrayList<Object> slips = (java.util.ArrayList<Object>) cysaVelLive.getValue();
            if (slips != null) {
                slips.addAll(0, cysaVel);
            }
            cysaVelLive.setValue(slips);
        }
        v.busy.setValue(Boolean.FALSE);
        v.isLoading.setValue(Boolean.FALSE);
    }

    @Override
    public void onCysaVelError(Throwable ex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ex, "ex");

        CysaVelListViewModel v = (CysaVelListViewModel)target;
        v.busy.setValue(Boolean.FALSE);
        v.isLoading.setValue(Boolean.FALSE);
        v.handleError(ex);
    }

    /**
     * Forwarded even after close or failure; only messagesAvailable checks busy.
     */
    @Override
    public void bytesRead(int i) {
        ((MessageDeframer.Listener) target).bytesRead(i);
    }

    /**
     * Reports the submenu to the action bar's window callback under feature id 108 and claims the
     * event by returning true.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menuModel) {
        windowCallbackOf(target).onMenuOpened(108, menuModel);
        return true;
    }

    /**
     * busy makes a call made while one is already running return at once. The method walks from
     * the action bar in target to its DecorToolbar's view group and that group's ActionMenuView,
     * hides the overflow menu, dismisses the overflow popup if it is still showing, then reports
     * the panel closed under feature id 108.
     */
    @Override
    public void onCloseMenu(MenuBuilder menuModel, boolean z) {
        if (busy) return;
        busy = true;
        final Object wrapper = target;
        final ActionMenuView actionMenuView =
                (ActionMenuView) privateField(((DecorToolbar) privateField(wrapper, "mDecorToolbar")).getViewGroup(), "mMenuView");
        if (actionMenuView != null) {
            final Object presenter = privateField(actionMenuView, "mPresenter");
            if (presenter != null) {
                actionMenuView.hideOverflowMenu();
                final MenuPopupHelper popup = (MenuPopupHelper) privateField(presenter, "mOverflowPopup");
                if (popup != null) {
                    if (popup.isShowing())
                        popup.dismiss();
                }
            }
        }
        windowCallbackOf(wrapper).onPanelClosed(108, menuModel);
        busy = false;
    }

    /**
     * The AppCompat menu-presenter callback (ToolbarActionBar's ActionMenuPresenterCallback) reads
     * package-private and private fields of the action bar, its toolbar and menu presenter; they
     * are read reflectively, walking up to the class that declares them.
     */
    private static Object privateField(Object owner, String name) {
        // Starts at the runtime class and climbs to each superclass, because getDeclaredField sees
        // only fields the class itself declares; the first match wins, so a subclass field shadows
        // a same-named one above it.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(name + " is not readable", e);
            }
        }
        // Reached only when no class up the chain declares the name.
        throw new IllegalStateException(owner.getClass().getName() + " has no field " + name);
    }

    /** The window callback of the ToolbarActionBar this callback belongs to (kind 16). */
    private static Window.Callback windowCallbackOf(Object actionBar) {
        return (Window.Callback) privateField(actionBar, "mWindowCallback");
    }
}
