package stocktake.ui;

import P0.O_2;

import ac.G_2;

import android.content.Context;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import d0.M_2;
import d0.N_2;

import e1.H_2;

import java.util.ArrayList;

import s0.C1_2;

import v0.a0_2;

/**
 * Three-argument composable body shared by several list sections; kind picks the section and the
 * second and third arguments are the composer and its change flags.
 */
public final class StocktakeListContent2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final StocktakeListViewModel viewModel;

    public StocktakeListContent2(StocktakeListViewModel stocktakeListViewModel, int i) {
        super(3);
        this.kind = i;
        this.viewModel = stocktakeListViewModel;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        StocktakeListViewModel stocktakeListViewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                v0.p_2 composer = (v0.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                // Skips recomposition only when the change bits show no argument changed and the
                // composer allows skipping; otherwise the whole section is emitted again.
                if ((changed & 0x51) == 16 && composer.A()) {
                    composer.P();
                } else {
                    // Clickable header row with a label and an external-link icon
                    I0.n_2 companion = I0.n_2.b;
                    // Tapping the header row fires the external-link request through a kind 1
                    // callback.
                    I0.q_2 rowModifier = androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a,
                            0.0F, G_2.x(2131165834, composer), 0.0F, 0.0F, 13), false, null, new StocktakeListCallback(stocktakeListViewModel, 1), 7);
                    H_2 boxPolicy = d0.m_2.e(I0.b_2.a0, false);
                    int boxKey = composer.P;
                    a0_2 boxLocals = composer.n();
                    I0.q_2 boxModifier = I0.a_2.d(rowModifier, composer);
                    g1.j.I.getClass();
                    g1.n_2 constructor = g1.i.b;
                    // Nodes can only be emitted into the expected applier type; any other applier
                    // fails here before any node is started.
                    boolean validApplier = composer.a instanceof v0.e_2;
                    if (!validApplier) {
                        v0.d_2.G();
                        throw null;
                    }
                    composer.X();
                    // While inserting, a new layout node is created; otherwise the existing node
                    // is reused and only its properties are updated below.
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.g0();
                    }
                    g1.h_2 setPolicy = g1.i.e;
                    v0.d_2.S(setPolicy, boxPolicy, composer);
                    g1.h_2 setLocals = g1.i.d;
                    v0.d_2.S(setLocals, boxLocals, composer);
                    g1.h_2 setKey = g1.i.f;
                    // The compound key is written only on insert or when it differs from the
                    // stored one, which avoids redundant writes on every recomposition.
                    if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.K(), boxKey)) {
                        U0.C_2.l(boxKey, composer, boxKey, setKey);
                    }
                    g1.h_2 setModifier = g1.i.c;
                    v0.d_2.S(setModifier, boxModifier, composer);
                    I0.h_2 verticalAlignment = I0.b_2.g0;
                    N_2 rowPolicy = M_2.a(d0.i.a, verticalAlignment, composer, 48);
                    int rowKey = composer.P;
                    a0_2 rowLocals = composer.n();
                    I0.q_2 rowContentModifier = I0.a_2.d(companion, composer);
                    // The row reuses the applier check made for the outer box, since both nodes go
                    // into the same composer.
                    if (!validApplier) {
                        v0.d_2.G();
                        throw null;
                    }
                    composer.X();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.g0();
                    }
                    v0.d_2.S(setPolicy, rowPolicy, composer);
                    v0.d_2.S(setLocals, rowLocals, composer);
                    if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.K(), rowKey)) {
                        U0.C_2.l(rowKey, composer, rowKey, setKey);
                    }
                    v0.d_2.S(setModifier, rowContentModifier, composer);
                    // The text size is built from a dimension resource with the same unit flag
                    // used for the header label in the card, keeping the two sizes consistent.
                    C1_2.b(j5.a_2.C(2131887699, composer), null, Y0.c_2.r(2131099818, composer),
                            G_2.h0(G_2.x(2131165373, composer), 4294967296L), null, u1.k_2.a0, null, 0L, null,
                            new A1.i(3), 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130514);
                    I0.q_2 iconModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.f(companion,
                            G_2.x(2131165396, composer)), G_2.x(2131165816, composer), 0.0F, 2);
                    // The icon is built once and cached
                    U0.f_2 openInNewIcon = j5.a_2.c;
                    // The vector is built on first use and stored in a static field; later
                    // compositions reuse it without rebuilding the path.
                    if (openInNewIcon == null) {
                        // A 24 by 24 viewport with auto-mirroring, so the arrow flips in
                        // right-to-left layouts.
                        U0.e_2 builder = new U0.e_2("AutoMirrored.Filled.OpenInNew", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                true, 96);
                        int defaultFillType = U0.H_2.a;
                        O_2 fill = new O_2(P0.t_2.b);
                        D.a0_2 path = new D.a0_2(3);
                        path.g(19.0F, 19.0F);
                        ArrayList list = path.X;
                        list.add(new U0.l_2(5.0F));
                        path.h(5.0F);
                        path.e(7.0F);
                        path.h(3.0F);
                        list.add(new U0.l_2(5.0F));
                        list.add(new U0.s_2(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F));
                        path.i(14.0F);
                        list.add(new U0.s_2(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F));
                        path.e(14.0F);
                        list.add(new U0.s_2(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F));
                        path.i(-7.0F);
                        path.e(-2.0F);
                        path.i(7.0F);
                        U0.j close = U0.j.c;
                        list.add(close);
                        path.g(14.0F, 3.0F);
                        path.i(2.0F);
                        path.e(3.59F);
                        list.add(new U0.u_2(-9.83F, 9.83F));
                        list.add(new U0.u_2(1.41F, 1.41F));
                        path.f(19.0F, 6.41F);
                        path.h(10.0F);
                        path.e(2.0F);
                        path.h(3.0F);
                        path.e(-7.0F);
                        list.add(close);
                        U0.e_2.a(builder, list, fill);
                        openInNewIcon = j5.a_2.c = builder.b();
                    }
                    s0.a0_2.b(openInNewIcon, null, iconModifier, Y0.c_2.r(2131099818, composer), composer, 48, 0);
                    // Closes the row and then the box, in reverse order of opening; a missing
                    // close would leave later nodes nested inside them.
                    composer.r(true);
                    composer.r(true);
                    // The new-stocktake button depends on the company id read from the current
                    // context, so it can differ per account.
                    Number companyId = G_2.F((Context) composer.l(h1.O_2.b));
                    if (stocktakeListViewModel.isEnabledForCompany(companyId.longValue())) {
                        StocktakeListComponentsKt.NewStocktakeButton(stocktakeListViewModel, composer, 8);
                    }
                }
                return unit;
            }
            case 1: {
                v0.p_2 composer = (v0.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                if ((changed & 0x51) == 16 && composer.A()) {
                    composer.P();
                } else {
                    StocktakeListComponentsKt.StocktakeListHeader(stocktakeListViewModel, composer, 8);
                }
                return unit;
            }
            case 2: {
                v0.p_2 composer = (v0.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                if ((changed & 0x51) == 16 && composer.A()) {
                    composer.P();
                } else {
                    // The init effect is keyed on a constant unit value, so it starts once when it
                    // enters composition and is not restarted on recomposition.
                    v0.d_2.e(new StocktakeListInitEffect(stocktakeListViewModel, null), unit, composer);
                }
                return unit;
            }
            // Any kind from 3 upward shows only the new-stocktake button, gated like the header.
            default: {
                v0.p_2 composer = (v0.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                if ((changed & 0x51) == 16 && composer.A()) {
                    composer.P();
                } else {
                    Number companyId = G_2.F((Context) composer.l(h1.O_2.b));
                    if (stocktakeListViewModel.isEnabledForCompany(companyId.longValue())) {
                        StocktakeListComponentsKt.NewStocktakeButton(stocktakeListViewModel, composer, 8);
                    }
                }
                return unit;
            }
        }
    }
}
