/*
 * A two-argument function whose meaning depends entirely on kind; state and content are the two
 * captured objects, and each kind casts them as it needs. Kinds 0, 3, 4, 6, 7 and 8 take a
 * composer and flags, and call composer.P() instead of their body when the flags give 2 under mask
 * 0x3 and composer.A() is true. Kind 0 wraps PopupContent kind 0 in a composer sequence like that
 * of PopupContent kind 1. Kind 4 resolves an item key to an index before composing the item. Kind
 * 1 tests two keys, kind 2 sends a pointer offset on, and kind 5 adapts a measure scope. Kind 9
 * writes two float states, and the default kind routes a scan result bundle to the dialog's
 * listener.
 */
package app.popup.compose;

import android.os.Bundle;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.ui.window.PopupLayout;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity;

import F1.n_2;

import app.quantity.BarcodeInputDialog;
import app.quantity.ScanResultCallback;

import v0.T_2;

public final class PopupScreenContent extends Ub.m_2 implements Tb.n_2 {
    public PopupScreenContent(final int kind, final Object state, final Object content) {
        this.kind = kind;
        this.state = state;
        this.content = content;
        super(2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            case 0: {
                final v0.p_2 composer = (v0.p_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.A()) {
                    composer.P();
                } else {
                    final PopupLayout popupLayout = (PopupLayout) state;
                    // n1.j.a receives ON_DISMISS, whose invoke calls i(n1.o_2.q, unit) on the n1.i
                    // it is given.
                    final I0.q_2 modifier = n1.j.a(I0.n_2.b, false, PopupStateAction.ON_DISMISS);
                    // The PopupLayoutAction is kept in the composer: a new one is built and stored
                    // with d0 only when composer.i(popupLayout) is true or K() returns v0.l_2.a;
                    // otherwise the instance from K() is reused.
                    final boolean changed = composer.i(popupLayout);
                    Object testInput = composer.K();
                    if (changed || testInput == v0.l_2.a) {
                        testInput = new PopupLayoutAction(popupLayout, 1);
                        composer.d0(testInput);
                    }
                    // The second argument is 0.0f until getCanCalculatePosition() turns true, and
                    // 1.0f from then on.
                    final I0.q_2 alphaModifier = S7.c_2.c(androidx.compose.ui.layout.a_2.e(modifier, (Tb.k_2) testInput), (popupLayout.getCanCalculatePosition() ? 1.0f : 0.0f));
                    // body wraps PopupContent kind 0 under a fixed key; it is invoked below with
                    // flags 6, and 6 & 3 = 2, so that PopupContent goes on to consult
                    // composer.A().
                    final D0.c_2 body = D0.h_2.b(606497925, new PopupContent((T_2) content, 0), composer);
                    final n_2 measurePolicy = n_2.a;
                    final int compositeKeyHash = composer.P;
                    final v0.a0_2 localMap = composer.n();
                    final I0.q_2 materialized = I0.a_2.d(alphaModifier, composer);
                    g1.j.I.getClass();
                    final g1.n_2 nodeFactory = g1.i.b;
                    if (!(composer.a instanceof v0.e_2)) {
                        v0.d_2.G();
                        throw null;
                    }
                    composer.X();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.g0();
                    }
                    v0.d_2.S(g1.i.e, measurePolicy, composer);
                    v0.d_2.S(g1.i.d, localMap, composer);
                    final g1.h_2 setKeyHash = g1.i.f;
                    if (composer.O || !Ub.k_2.b(composer.K(), compositeKeyHash)) {
                        U0.C_2.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    v0.d_2.S(g1.i.c, materialized, composer);
                    body.invoke(composer, 6);
                    composer.r(true);
                }
                return Gb.q_2.a;
            }
            case 1: {
                final ic.k_2 key = (ic.k_2) o;
                final ic.k_2 key2 = (ic.k_2) o2;
                // The result is true only when both Ub.k_2.b calls return true, comparing o with
                // state and o2 with content; the second call is skipped once the first returns
                // false.
                return Ub.k_2.b(key, (ic.b_2) state) && Ub.k_2.b(key2, (ic.b_2) content);
            }
            case 2: {
                final a1.q_2 pointerState = (a1.q_2) o;
                final long offset = ((O0.c_2) o2).a;
                // Hb.q_2.b runs on state and the pointer state before the offset is sent.
                Hb.q_2.b((b1.c_2) state, pointerState);
                final od.u_2 channel = ((b0.N_2) content).p0;
                // When p0 is null the offset is dropped, and unit is still returned.
                if (channel != null) {
                    channel.i(new b0.s_2(offset));
                }
                return Gb.q_2.a;
            }
            case 3: {
                final v0.p_2 composer = (v0.p_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.A()) {
                    composer.P();
                } else {
                    // The f value is read on every invoke and unboxed, so the content follows the
                    // latest value of that state.
                    final Boolean value = (Boolean) ((e1.v_2) state).f.getValue();
                    final boolean visible = value;
                    composer.W(value);
                    final boolean changed = composer.h(visible);
                    composer.U(-869707859);
                    // Both branches reach r(false) and u(); content runs only when the value is
                    // true, and otherwise composer.o gets the result of h.
                    if (visible) {
                        ((Tb.n_2) content).invoke(composer, 0);
                    } else {
                        composer.o(changed);
                    }
                    composer.r(false);
                    composer.u();
                }
                return Gb.q_2.a;
            }
            case 4: {
                final v0.p_2 composer = (v0.p_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.A()) {
                    composer.P();
                } else {
                    final f0.o_2 listHolder = (f0.o_2) state;
                    final e0.h_2 itemSource = (e0.h_2) listHolder.b.invoke();
                    final f0.n_2 selection = (f0.n_2) content;
                    final int current = selection.c;
                    // The index cached in selection.c is used only if it is below count and
                    // d(current) equals the key.
                    final int count = itemSource.c();
                    final Object key = selection.a;
                    int index;
                    // Reuse the cached index while it still points at the same key
                    if (current < count && itemSource.d(current).equals(key)) {
                        index = current;
                    } else {
                        // On a lookup, -1 means the key is absent; the cache is written only on a
                        // hit. Example: a cached 5 with count 3 is not trusted, and a lookup
                        // result of 1 sets selection.c to 1.
                        index = itemSource.d.c(key);
                        if (index != -1) {
                            selection.c = index;
                        }
                    }
                    final boolean found = index != -1;
                    composer.W(found);
                    final boolean changed = composer.h(found);
                    composer.U(-869707859);
                    if (found) {
                        composer.U(-2120139493);
                        ac.G_2.g(itemSource, listHolder.a, index, selection.a, composer, 0);
                        composer.r(false);
                    } else {
                        composer.o(changed);
                    }
                    composer.r(false);
                    composer.u();
                    // The e0.v_2 for the selection is kept in the composer like the layout action
                    // in kind 0, and is rebuilt only when composer.i(selection) is true or K()
                    // returns v0.l_2.a.
                    final boolean selectionChanged = composer.i(selection);
                    Object onDispose = composer.K();
                    if (selectionChanged || onDispose == v0.l_2.a) {
                        onDispose = new e0.v_2(selection, 4);
                        composer.d0(onDispose);
                    }
                    // This runs after the item part whether or not the key was found.
                    v0.d_2.c(key, (Tb.k_2) onDispose, composer);
                }
                return Gb.q_2.a;
            }
            case 5: {
                final e1.a0_2 measureScope = (e1.a0_2) o;
                final long constraints = ((B1.a_2) o2).a;
                // A new f0.r_2 wraps the holder and the measure scope, and the constraints are
                // boxed in a fresh B1.a_2; whatever content returns is passed back instead of
                // unit.
                return ((Tb.n_2) content).invoke(new f0.r_2((f0.o_2) state, measureScope), new B1.a_2(constraints));
            }
            case 6: {
                final v0.p_2 composer = (v0.p_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.A()) {
                    composer.P();
                } else {
                    composer.U(-796080049);
                    // The registry's c is assigned from composer.l(F0.n_2.a) on every pass, not
                    // only when t6.b_2.V first produces the object.
                    final F0.i registry = (F0.i) t6.b_2.V(new Object[0], F0.i.d, F0.j.X, composer, 3072, 4);
                    registry.c = (F0.l_2) composer.l(F0.n_2.a);
                    composer.r(false);
                    final f0.F_2 holder = (f0.F_2) state;
                    // holder.b is set before content is invoked, so content reaches this pass's
                    // registry through the holder.
                    holder.b.setValue(registry);
                    ((Tb.o_2) content).d(holder, composer, 0);
                }
                return Gb.q_2.a;
            }
            case 7: {
                final v0.p_2 composer = (v0.p_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.A()) {
                    composer.P();
                } else {
                    final I0.q_2 modifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.a(I0.n_2.b, s0.w_2.b, s0.w_2.c), (sheet.H_2) state);
                    // Built in the same composer sequence as kind 0, but with the policy from
                    // sheet.M_2.a; content is invoked with d0.O_2.a and flags 6 inside it.
                    final d0.N_2 rowPolicy = sheet.M_2.a(d0.i.e, I0.b_2.g0, composer, 54);
                    final int compositeKeyHash = composer.P;
                    final v0.a0_2 localMap = composer.n();
                    final I0.q_2 materialized = I0.a_2.d(modifier, composer);
                    g1.j.I.getClass();
                    final g1.n_2 nodeFactory = g1.i.b;
                    if (!(composer.a instanceof v0.e_2)) {
                        v0.d_2.G();
                        throw null;
                    }
                    composer.X();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.g0();
                    }
                    v0.d_2.S(g1.i.e, rowPolicy, composer);
                    v0.d_2.S(g1.i.d, localMap, composer);
                    final g1.h_2 setKeyHash = g1.i.f;
                    if (composer.O || !Ub.k_2.b(composer.K(), compositeKeyHash)) {
                        U0.C_2.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    v0.d_2.S(g1.i.c, materialized, composer);
                    ((Tb.o_2) content).d(d0.O_2.a, composer, 6);
                    composer.r(true);
                }
                return Gb.q_2.a;
            }
            case 8: {
                final v0.p_2 composer = (v0.p_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.A()) {
                    composer.P();
                } else {
                    s0.C1_2.a(((s0.F1_2) state).j, (D0.c_2) content, composer, 0);
                }
                return Gb.q_2.a;
            }
            case 9: {
                final float floatValue = ((Number) o).floatValue();
                final float floatValue2 = ((Number) o2).floatValue();
                // The first float goes to holder.i and the second to holder.j, and the first is
                // also copied into content's W: for 0.5 and 2.0, W becomes 0.5.
                final H8.J0_2 holder = ((t0.n_2) state).a;
                ((ParcelableSnapshotMutableFloatState) holder.i).h(floatValue);
                ((ParcelableSnapshotMutableFloatState) holder.j).h(floatValue2);
                ((Ub.u_2) content).W = floatValue;
                return Gb.q_2.a;
            }
            default: {
                final String s = (String) o;
                final Bundle bundle = (Bundle) o2;
                Ub.k_2.g(s, "<anonymous parameter 0>");
                Ub.k_2.g(bundle, "bundle");
                // q3.s_2.W reads the Stock stored under RESULT_STOCK; whether it is null decides
                // which listener method runs.
                final Stock stock = (Stock) q3.s_2.W(bundle, "RESULT_STOCK", Stock.class);
                final BarcodeInputDialog barcodeInputDialog = (BarcodeInputDialog) state;
                if (stock != null) {
                    final ScanResultCallback callback = barcodeInputDialog.listener;
                    // A null listener goes to Ub.k_2.n with the name mListener, and the following
                    // throw null raises a NullPointerException if n returns.
                    if (callback == null) {
                        Ub.k_2.n("mListener");
                        throw null;
                    }
                    ((CustomScanActivity) callback).onStockScanned(stock);
                } else {
                    // With no stock, content is cast to String and passed to onStockNotFound; both
                    // branches cast the listener to CustomScanActivity, so any other
                    // ScanResultCallback fails with a ClassCastException.
                    final ScanResultCallback callback = barcodeInputDialog.listener;
                    if (callback == null) {
                        Ub.k_2.n("mListener");
                        throw null;
                    }
                    ((CustomScanActivity) callback).onStockNotFound((String) content);
                }
                return Gb.q_2.a;
            }
        }
    }

    public final int kind;
    /**
     * Typed Object because each kind casts them differently: kind 0 needs a PopupLayout and a T_2,
     * and the default kind a BarcodeInputDialog and a String.
     */
    public final Object state;
    public final Object content;
}
