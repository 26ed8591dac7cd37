package app.ui;

import F1.SupportingTextLambda;

import P0.I_2;
import P0.O_2;
import P0.t_2;

import U0.C_2;

import a1.x_2;

import ac.G_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import d0.H_2;
import d0.M_2;
import d0.N_2;
import d0.r_2;
import d0.s_2;

import j5.StocktakeListScreenKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import md.z;

import od.ValueChangeLambda;

import s0.C1_2;
import s0.Q0_2;
import s0.X0_2;
import s0.k0_2;
import s0.n1_2;
import s0.o1_2;
import s0.s1_2;
import s0.y1_2;

import stocktake.ui.StocktakeListComponentsKt;
import stocktake.ui.StocktakeLoadLauncher;

import v0.D0_2;
import v0.T_2;
import v0.a0_2;
import v0.p_2;

/**
 * One Function3 class serves three composable bodies, chosen by kind: 0 is the scaffold body
 * wrapping the screen content, 1 is the create-form item with the nickname field, and any other
 * value is the bottom-sheet menu. The three captures are reinterpreted per kind, so a caller must
 * pass objects matching the kind it picks.
 */
public final class StocktakeScreenLambda extends Lambda implements Function3 {
    public final int kind;
    public final Object firstCapture;
    public final Object secondCapture;
    public final BaseViewModel viewModel;

    public StocktakeScreenLambda(Object firstCapture, Object secondCapture, BaseViewModel viewModel, int kind) {
        super(3);
        this.kind = kind;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        I0.n_2 modifierCompanion = I0.n_2.b;
        Unit unit = Unit.INSTANCE;
        BaseViewModel viewModel = this.viewModel;
        Object second = secondCapture;
        Object first = firstCapture;
        switch (kind) {
            case 0:
                {
                    H_2 paddingValues = (H_2) receiver;
                    p_2 composer = (p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                    // Skip check: when the paddingValues bit is not yet known (changed & 0xe ==
                    // 0), it is computed from composer.g (4 = changed, 2 = same). If, after
                    // masking with 0x5b, only the "unchanged" bits remain (18) and the composer
                    // allows skipping, the previous output is reused.
                    if ((((changed & 0xe) == 0 ? changed | (composer.g(paddingValues) ? 4 : 2) : changed) & 0x5b) == 18 && composer.A()) {
                        composer.P();
                    } else {
                        // The box fills the scaffold inside its padding and gets a pointer handler
                        // that clears focus through the captured focus manager, so tapping outside
                        // a field dismisses the keyboard.
                        I0.q_2 scaffoldModifier = x_2.a(androidx.compose.foundation.layout.b_2.e(modifierCompanion, paddingValues)
                                .f(androidx.compose.foundation.layout.c_2.b), unit, new ClearFocusGesture((N0.h_2) first, null));
                        e1.H_2 boxMeasure = d0.m_2.e(I0.b_2.W, false);
                        int compositionId = composer.P;
                        a0_2 compositionLocals = composer.n();
                        I0.q_2 materializedModifier = I0.a_2.d(scaffoldModifier, composer);
                        g1.j.I.getClass();
                        g1.n_2 nodeFactory = g1.i.b;
                        // A node can only be emitted into the expected applier type; any other
                        // applier ends in the thrown failure instead of building a wrong tree.
                        if (!(composer.a instanceof v0.e_2)) {
                            v0.d_2.G();
                            throw null;
                        }
                        composer.X();
                        // While inserting, a new layout node is created from the factory; on
                        // recomposition the existing node is reused and only its properties are
                        // updated below.
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        v0.d_2.S(g1.i.e, boxMeasure, composer);
                        v0.d_2.S(g1.i.d, compositionLocals, composer);
                        g1.h_2 setCompositionId = g1.i.f;
                        // The composition id is written only on insert or when it differs from the
                        // stored value, which avoids redundant updates on every recomposition.
                        if (composer.O || !Intrinsics.areEqual(composer.K(), compositionId)) {
                            C_2.l(compositionId, composer, compositionId, setCompositionId);
                        }
                        v0.d_2.S(g1.i.c, materializedModifier, composer);
                        Integer num = 0;
                        ((Function2) second).invoke(composer, num);
                        StocktakeListScreenKt.StocktakeOverlay(viewModel, composer, 8);
                        // Closes the box node opened above; every emitted node must be closed in
                        // matching order.
                        composer.r(true);
                    }
                    return unit;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) receiver;
                    p_2 composer = (p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    // Mask 0x51 keeps only the change bits this lambda uses; the value 16 means
                    // nothing relevant changed.
                    if ((changed & 0x51) == 16 && composer.A()) {
                        composer.P();
                    } else {
                        I0.n_2 modifier = I0.n_2.b;
                        r_2 columnMeasure = d0.q_2.a(d0.i.c, I0.b_2.i0, composer, 0);
                        int compositionId = composer.P;
                        a0_2 compositionLocals = composer.n();
                        I0.q_2 columnModifier = I0.a_2.d(modifier, composer);
                        g1.j.I.getClass();
                        g1.n_2 nodeFactory = g1.i.b;
                        boolean validApplier = composer.a instanceof v0.e_2;
                        if (!validApplier) {
                            v0.d_2.G();
                            throw null;
                        }
                        composer.X();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        g1.h_2 setMeasure = g1.i.e;
                        v0.d_2.S(setMeasure, columnMeasure, composer);
                        g1.h_2 setLocals = g1.i.d;
                        v0.d_2.S(setLocals, compositionLocals, composer);
                        g1.h_2 setCompositionId = g1.i.f;
                        if (composer.O || !Intrinsics.areEqual(composer.K(), compositionId)) {
                            C_2.l(compositionId, composer, compositionId, setCompositionId);
                        }
                        g1.h_2 setModifier = g1.i.c;
                        v0.d_2.S(setModifier, columnModifier, composer);
                        I0.h_2 verticalAlignment = I0.b_2.g0;
                        N_2 rowMeasure = M_2.a(d0.i.a, verticalAlignment, composer, 48);
                        int rowCompositionId = composer.P;
                        a0_2 rowLocals = composer.n();
                        I0.q_2 rowModifier = I0.a_2.d(modifier, composer);
                        // validApplier is computed once and reused for the row and title nodes,
                        // because the applier cannot change within one invocation.
                        if (!validApplier) {
                            v0.d_2.G();
                            throw null;
                        }
                        composer.X();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        v0.d_2.S(setMeasure, rowMeasure, composer);
                        v0.d_2.S(setLocals, rowLocals, composer);
                        if (composer.O || !Intrinsics.areEqual(composer.K(), rowCompositionId)) {
                            C_2.l(rowCompositionId, composer, rowCompositionId, setCompositionId);
                        }
                        v0.d_2.S(setModifier, rowModifier, composer);
                        I0.q_2 titleModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.a(Hb.q_2.g(modifier,
                                h0.e_2.a(G_2.x(2131166133, composer))), Y0.c_2.r(2131100511, composer), I_2.a),
                                G_2.x(2131165820, composer), 0.0F, 2);
                        e1.H_2 titleMeasure = d0.m_2.e(I0.b_2.W, false);
                        int titleCompositionId = composer.P;
                        a0_2 titleLocals = composer.n();
                        I0.q_2 titleContentModifier = I0.a_2.d(titleModifier, composer);
                        if (!validApplier) {
                            v0.d_2.G();
                            throw null;
                        }
                        composer.X();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        v0.d_2.S(setMeasure, titleMeasure, composer);
                        v0.d_2.S(setLocals, titleLocals, composer);
                        if (composer.O || !Intrinsics.areEqual(composer.K(), titleCompositionId)) {
                            C_2.l(titleCompositionId, composer, titleCompositionId, setCompositionId);
                        }
                        v0.d_2.S(setModifier, titleContentModifier, composer);
                        C1_2.b(StocktakeListScreenKt.stringResource(2131887598, composer), null, Y0.c_2.r(2131100534, composer),
                                G_2.h0(G_2.x(2131165367, composer), 4294967296L), null, u1.k_2.a0, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 196608, 0, 131026);
                        // Closes the title box. The next two r(true) calls close the row and then
                        // the column, so the nickname field below is emitted at the lazy item
                        // level, not inside the column.
                        composer.r(true);
                        C1_2.b(StocktakeListScreenKt.stringResource(2131887682, composer),
                                androidx.compose.foundation.layout.b_2.i(modifier, G_2.x(2131165822, composer), 0.0F, 0.0F, 0.0F,
                                14), Y0.c_2.r(2131099820, composer), G_2.h0(G_2.x(2131165367, composer), 4294967296L), null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056);
                        composer.r(true);
                        composer.r(true);
                        String nickname = (String) ((D0_2) first).getValue();
                        // A null nickname is shown as an empty field rather than failing.
                        String fieldText = nickname == null ? "" : nickname;
                        I0.q_2 nicknameFieldModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a,
                                0.0F, G_2.x(2131165836, composer), 0.0F, 0.0F, 13);
                        Q0_2 textFieldDefaults = Q0_2.a;
                        long outlineColor = Y0.c_2.r(2131099814, composer);
                        long outlineColor2 = Y0.c_2.r(2131099814, composer);
                        long accentColor = Y0.c_2.r(2131100511, composer);
                        long contentColor = Y0.c_2.r(2131100534, composer);
                        long contentColor2 = Y0.c_2.r(2131100534, composer);
                        long contentColor3 = Y0.c_2.r(2131100534, composer);
                        y1_2 nicknameColors = Q0_2.d(Y0.c_2.r(2131099818, composer), Y0.c_2.r(2131099818, composer), Y0.c_2.r(2131100511, composer),
                                contentColor, contentColor2, contentColor3, 0L, outlineColor, outlineColor2, accentColor, composer, 2147460932);
                        h0.d_2 fieldShape = ((n1_2) composer.l(o1_2.a)).b;
                        D0_2 errorState = (D0_2) second;
                        Boolean errorValue = (Boolean) errorState.getValue();
                        // A null error flag counts as no error.
                        boolean isError = errorValue != null ? errorValue.booleanValue() : false;
                        // Edits go to the create view model through ValueChangeLambda with
                        // selector 7, and the error state also drives the supporting text. The
                        // true flag sets the field to single-line.
                        X0_2.a(fieldText, new ValueChangeLambda((StocktakeCreateViewModel) viewModel, 7), nicknameFieldModifier, false, false, null, null, null,
                                null, null, null, null, D0.h_2.b(-1989840659, new SupportingTextLambda((T_2) errorState, 2), composer), isError, null,
                                null, null, true, 0, 0, null, fieldShape, nicknameColors, composer, 0, 12583296, 0, 1953784);
                        d0.c_2.a(androidx.compose.foundation.layout.b_2.h(modifier, 0.0F, G_2.x(2131165834, composer), 1), composer);
                    }
                    return unit;
                }
            default:
                {
                    s_2 sheetScope = (s_2) receiver;
                    p_2 composer = (p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                    // Same skip rule as the list item: 16 after masking 0x51 means unchanged.
                    if ((changed & 0x51) == 16 && composer.A()) {
                        composer.P();
                    } else {
                        FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
                        r_2 columnMeasure = d0.q_2.a(d0.i.c, I0.b_2.i0, composer, 0);
                        int compositionId = composer.P;
                        a0_2 compositionLocals = composer.n();
                        I0.q_2 sheetModifier = I0.a_2.d(fillModifier, composer);
                        g1.j.I.getClass();
                        g1.n_2 nodeFactory = g1.i.b;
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
                        v0.d_2.S(g1.i.e, columnMeasure, composer);
                        v0.d_2.S(g1.i.d, compositionLocals, composer);
                        g1.h_2 setCompositionId = g1.i.f;
                        if (composer.O || !Intrinsics.areEqual(composer.K(), compositionId)) {
                            C_2.l(compositionId, composer, compositionId, setCompositionId);
                        }
                        v0.d_2.S(g1.i.c, sheetModifier, composer);
                        I0.q_2 itemModifier = androidx.compose.foundation.layout.b_2.h(modifierCompanion, G_2.x(2131165821, composer), 0.0F, 2)
                                .f(new HorizontalAlignElement());
                        C1_2.b(StocktakeListScreenKt.stringResource(2131886461, composer), itemModifier, Y0.c_2.r(2131100544, composer),
                                G_2.h0(G_2.x(2131165370, composer), 4294967296L), null, u1.k_2.a0, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 196608, 0, 131024);
                        d0.c_2.a(androidx.compose.foundation.layout.b_2.h(modifierCompanion, 0.0F, G_2.x(2131165836, composer), 1), composer);
                        k0_2.d(null, 0.0F, 0L, composer, 0, 7);
                        rd.e_2 scope;
                        s1_2 sheetState;
                        StocktakeListViewModel model;
                        // The three launchers share the same scope, sheet state and view model and
                        // differ only by selector: 0 and 1 for the two menu items, 2 for the close
                        // button.
                        StocktakeListComponentsKt.SheetMenuItem(StocktakeListScreenKt.stringResource(2131886460, composer), 2131231268,
                                new StocktakeLoadLauncher(scope = (rd.e_2) (z) first, sheetState = (s1_2) second, model = (StocktakeListViewModel) viewModel,
                                0), composer, 48);
                        k0_2.d(null, 0.0F, 0L, composer, 0, 7);
                        StocktakeListComponentsKt.SheetMenuItem(StocktakeListScreenKt.stringResource(2131886459, composer), 2131231414,
                                new StocktakeLoadLauncher(scope, sheetState, model, 1), composer, 48);
                        d0.c_2.a(androidx.compose.foundation.layout.c_2.b(modifierCompanion, G_2.x(2131165836, composer)), composer);
                        // The close icon is a fixed 40-unit clickable box, centered horizontally,
                        // that runs launcher selector 2.
                        I0.q_2 buttonModifier = androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.f(modifierCompanion,
                                40), G_2.x(2131165816, composer), 0.0F, 2).f(new HorizontalAlignElement()), false, null,
                                new StocktakeLoadLauncher(scope, sheetState, model, 2), 7);
                        // The close icon vector is built once and cached
                        U0.f_2 closeIcon = StocktakeListScreenKt.closeIcon;
                        // The icon is built only when the shared static is still null. Concurrent
                        // first builds would only produce equal vectors, the last one written
                        // winning.
                        if (closeIcon == null) {
                            U0.e_2 iconBuilder = new U0.e_2("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = U0.H_2.a;
                            O_2 fill = new O_2(t_2.b);
                            D.a0_2 pathBuilder = new D.a0_2(3);
                            pathBuilder.g(19.0F, 6.41F);
                            pathBuilder.f(17.59F, 5.0F);
                            pathBuilder.f(12.0F, 10.59F);
                            pathBuilder.f(6.41F, 5.0F);
                            pathBuilder.f(5.0F, 6.41F);
                            pathBuilder.f(10.59F, 12.0F);
                            pathBuilder.f(5.0F, 17.59F);
                            pathBuilder.f(6.41F, 19.0F);
                            pathBuilder.f(12.0F, 13.41F);
                            pathBuilder.f(17.59F, 19.0F);
                            pathBuilder.f(19.0F, 17.59F);
                            pathBuilder.f(13.41F, 12.0F);
                            ArrayList pathNodes = pathBuilder.X;
                            // Closes the path so the cross shape is filled as one closed outline.
                            pathNodes.add(U0.j.c);
                            U0.e_2.a(iconBuilder, pathNodes, fill);
                            closeIcon = iconBuilder.b();
                            StocktakeListScreenKt.closeIcon = closeIcon;
                        }
                        s0.a0_2.b(closeIcon, null, buttonModifier, Y0.c_2.r(2131099695, composer), composer, 48, 0);
                        d0.c_2.a(androidx.compose.foundation.layout.c_2.b(modifierCompanion, G_2.x(2131165836, composer)), composer);
                        // Closes the sheet column opened at the start of this branch.
                        composer.r(true);
                    }
                    return unit;
                }
        }
    }
}
