package stocktake.ui;

import P0.I_2;
import P0.O_2;

import U0.H_2;

import ac.G_2;

import androidx.compose.foundation.layout.FillElement;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import d0.M_2;
import d0.N_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import s0.C1_2;
import s0.M0_2;
import s0.k0_2;
import s0.s1_2;

import v0.T_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class StocktakeListComponentsKt {

    public static final void EmptyStateContent(StocktakeListViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(1936995904);
        T_2 isCreatingNew = a.a_2.n0(viewModel.isCreatingNew, composer);
        t6.b_2.d(androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b,
                Y0.c_2.r(2131099812, composer), I_2.a), G_2.x(2131165821, composer), G_2.x(2131165832, composer)), null, null,
                false, null, null, null, false, new j9.l_2(17, isCreatingNew, viewModel), composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda lets the runtime recompose just this function with the same view
            // model and flags. The trailing int picks which composable the shared ResultsLambda
            // re-invokes, so each caller must keep its own number (0 to 5 in this file).
            scope.updateScope(new ResultsLambda(viewModel, changed, 0));
        }
    }

    public static final void StocktakeItem(Stocktake stocktake, Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stocktake, "stocktake");
        composer.startRestartGroup(-1195334514);
        Stocktake.Status stocktakeStatus = stocktake.getStocktakeStatus();
        int[] switchMap = StatusLambda.$SwitchMap$com$norvirix$twics$inventorymanager$model$Stocktake$Status;
        float elevationValue;
        // The status is mapped through the switch table, not used by raw ordinal, so reordering
        // the enum does not change which branch a status takes. Table entries 1 to 4 get a raised
        // card at elevation 4 and entries 5 to 7 lie flat at 0. A status with no table entry
        // throws.
        switch (switchMap[stocktakeStatus.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
                elevationValue = 4;
                break;
            case 5:
            case 6:
            case 7:
                elevationValue = 0;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        s0.G_2 elevation = k0_2.h(elevationValue, 62);
        s0.D_2 colors = k0_2.g(Y0.c_2.r(2131100534, composer), composer);
        FillElement modifier = androidx.compose.foundation.layout.c_2.a;
        float spacing = G_2.x(2131165836, composer);
        I0.q_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(modifier, 0.0F, spacing, 1);
        // finished and cancelled stocktakes are shown faded
        float alpha;
        // This must group statuses the same way as the elevation switch above, so a flat card is
        // always also a faded one. For example, a status in group 5 to 7 gets elevation 0 and
        // alpha 0.6.
        switch (switchMap[stocktakeStatus.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
                alpha = 1.0F;
                break;
            case 5:
            case 6:
            case 7:
                alpha = 0.6F;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The alpha is applied as a graphics layer around the padded modifier, so the padding and
        // the whole card content fade together.
        I0.q_2 cardModifier = androidx.compose.ui.graphics.a_2.b(paddedModifier, alpha, 0.0F, null, false, 131067);
        composer.startReplaceGroup(1754776939);
        // The click lambda is rebuilt only when onClick changed: either the caller marked it
        // changed (bits 0x30 equal 32) or its state is uncertain and the composer reports a new
        // value. Otherwise the cached lambda from the previous composition is reused.
        boolean invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.changed(onClick)) || (changed & 0x30) == 32;
        Object cached = composer.rememberedValue();
        // The sentinel v0.l_2.a means nothing was stored yet in this slot, so the first
        // composition always builds and stores the lambda.
        if (invalid || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            cached = new Rc.j(onClick, 16);
            composer.updateRememberedValue(cached);
        }
        Function0 onCardClick = (Function0) cached;
        composer.endReplaceGroup();
        k0_2.c(onCardClick, cardModifier, false, null, colors, elevation, null, null, D0.h_2.b(1026296953,
                new StocktakeItemContentLambda(stocktakeStatus, stocktake), composer), composer, 100663296);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart scope keeps the stocktake and the original onClick, not the cached
            // wrapper, so a recomposition rebuilds the wrapper only if onClick changed.
            scope.updateScope(new D0.a_2(stocktake, onClick, changed, 9));
        }
    }

    public static final void StocktakeListContent(StocktakeListViewModel viewModel, ArrayList ongoingStocktakes,
            ArrayList completedStocktakes, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(1736972275);
        t6.b_2.d(androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b,
                Y0.c_2.r(2131099812, composer), I_2.a), G_2.x(2131165821, composer), G_2.x(2131165832, composer)), null, null,
                false, null, null, null, false, new E0.b_2(22, ongoingStocktakes, completedStocktakes, viewModel), composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new D0.b_2(viewModel, ongoingStocktakes, completedStocktakes, changed, 14));
        }
    }

    public static final void StocktakeListHeader(StocktakeListViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(1144920147);
        I0.n_2 companion = I0.n_2.b;
        I0.q_2 modifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a, 0.0F, 0.0F, 0.0F,
                G_2.x(2131165834, composer), 7);
        I0.h_2 rowAlignment = I0.b_2.g0;
        // Opening a composite node follows a fixed order on every path: read the hash and locals,
        // materialize the modifier, create or reuse the node, then set the measure policy, locals,
        // hash and modifier. Each node opened here is closed by a matching composer.r(true)
        // further down.
        N_2 measurePolicy = M_2.a(d0.i.g, rowAlignment, composer, 54);
        int compositeHash = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        I0.q_2 materialized = I0.a_2.d(modifier, composer);
        g1.j.I.getClass();
        g1.n_2 factory = g1.i.b;
        boolean validApplier = composer.getApplier() instanceof androidx.compose.runtime.Applier;
        // The composer must be backed by the expected applier type. If it is not, this path throws
        // before any node is emitted.
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // composer.O is true while inserting new content, so the node is created from the factory.
        // Otherwise the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        g1.h_2 setMeasurePolicy = g1.i.e;
        v0.d_2.S(setMeasurePolicy, measurePolicy, composer);
        g1.h_2 setLocals = g1.i.d;
        v0.d_2.S(setLocals, localMap, composer);
        g1.h_2 setHash = g1.i.f;
        // The hash is written only on insert or when it differs from the stored value, so
        // unchanged nodes skip the write.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeHash)) {
            U0.C_2.l(compositeHash, composer, compositeHash, setHash);
        }
        g1.h_2 setModifier = g1.i.c;
        v0.d_2.S(setModifier, materialized, composer);
        d0.d_2 columnArrangement = d0.i.c;
        I0.g_2 columnAlignment = I0.b_2.i0;
        d0.r_2 columnMeasurePolicy = d0.q_2.a(columnArrangement, columnAlignment, composer, 0);
        int columnHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        I0.q_2 columnModifier = I0.a_2.d(companion, composer);
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        v0.d_2.S(setMeasurePolicy, columnMeasurePolicy, composer);
        v0.d_2.S(setLocals, columnLocals, composer);
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
            U0.C_2.l(columnHash, composer, columnHash, setHash);
        }
        v0.d_2.S(setModifier, columnModifier, composer);
        String text = j5.a_2.C(2131887714, composer);
        long textColor = Y0.c_2.r(2131099818, composer);
        long ts = G_2.h0(G_2.x(2131165370, composer), 4294967296L);
        u1.k_2 fontWeight = u1.k_2.a0;
        C1_2.b(text, null, textColor, ts, null, fontWeight, null, 0L, null, new A1.i(5), 0L, 0, false, 0, 0, null, null,
                composer, 196608, 0, 130514);
        N_2 countRowPolicy = M_2.a(d0.i.a, rowAlignment, composer, 48);
        int countRowHash = composer.getCompoundKeyHash();
        CompositionLocalMap countRowLocals = composer.getCurrentCompositionLocalMap();
        I0.q_2 countRowModifier = I0.a_2.d(companion, composer);
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        v0.d_2.S(setMeasurePolicy, countRowPolicy, composer);
        v0.d_2.S(setLocals, countRowLocals, composer);
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), countRowHash)) {
            U0.C_2.l(countRowHash, composer, countRowHash, setHash);
        }
        v0.d_2.S(setModifier, countRowModifier, composer);
        C1_2.b(j5.a_2.C(2131887693, composer), null, Y0.c_2.r(2131099818, composer),
                G_2.h0(G_2.x(2131165367, composer), 4294967296L), null, null, null, 0L, null, new A1.i(5), 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 130546);
        I0.q_2 modifier4 = androidx.compose.foundation.layout.b_2.h(companion, G_2.x(2131165816, composer), 0.0F, 2);
        // A missing count from the view model is shown as 0 rather than failing.
        Integer count = (Integer) viewModel.stocktakeCount.d();
        if (count == null) {
            count = 0;
        }
        int intValue = count.intValue();
        C1_2.b(String.valueOf(intValue), modifier4, Y0.c_2.r(2131099818, composer),
                G_2.h0(G_2.x(2131165367, composer), 4294967296L), null, fontWeight, null, 0L, null, new A1.i(5), 0L, 0, false,
                0, 0, null, null, composer, 196608, 0, 130512);
        // These two calls close the count row and the text column, in that order, before the
        // button column is opened as a sibling.
        composer.endNode();
        composer.endNode();
        I0.q_2 buttonModifier = a.a_2.t0(3, companion, new ViewModelActionLambda(viewModel, 4), false);
        d0.r_2 buttonMeasurePolicy = d0.q_2.a(columnArrangement, columnAlignment, composer, 0);
        int buttonHash = composer.getCompoundKeyHash();
        CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
        I0.q_2 modifier5 = I0.a_2.d(buttonModifier, composer);
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        v0.d_2.S(setMeasurePolicy, buttonMeasurePolicy, composer);
        v0.d_2.S(setLocals, buttonLocals, composer);
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), buttonHash)) {
            U0.C_2.l(buttonHash, composer, buttonHash, setHash);
        }
        v0.d_2.S(setModifier, modifier5, composer);
        I0.q_2 modifier6 = androidx.compose.foundation.layout.c_2.f(companion, G_2.x(2131165396, composer));
        // the add icon is built once and cached
        U0.f_2 add = a.a_2.d;
        if (add == null) {
            U0.e_2 icon = new U0.e_2("Filled.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int defaultFillType = H_2.a;
            O_2 fill = new O_2(P0.t_2.b);
            D.a0_2 pathBuilder = new D.a0_2(3);
            pathBuilder.g(19.0F, 13.0F);
            pathBuilder.e(-6.0F);
            pathBuilder.i(6.0F);
            pathBuilder.e(-2.0F);
            pathBuilder.i(-6.0F);
            ArrayList arrayList = pathBuilder.X;
            arrayList.add(new U0.l_2(5.0F));
            pathBuilder.i(-2.0F);
            pathBuilder.e(6.0F);
            pathBuilder.h(5.0F);
            pathBuilder.e(2.0F);
            pathBuilder.i(6.0F);
            pathBuilder.e(6.0F);
            pathBuilder.i(2.0F);
            arrayList.add(U0.j.c);
            U0.e_2.a(icon, arrayList, fill);
            add = icon.b();
            a.a_2.d = add;
        }
        s0.a0_2.b(add, null, modifier6, Y0.c_2.r(2131100545, composer), composer, 48, 0);
        C1_2.b(j5.a_2.C(2131887700, composer), null, Y0.c_2.r(2131100545, composer),
                G_2.h0(G_2.x(2131165367, composer), 4294967296L), null, fontWeight, null, 0L, null, new A1.i(5), 0L, 0, false,
                0, 0, null, null, composer, 196608, 0, 130514);
        // These close the button column and then the outer header row.
        composer.endNode();
        composer.endNode();
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ResultsLambda(viewModel, changed, 3));
        }
    }

    public static final void StatusLabel(Stocktake.Status status, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(1329567863);
        int dirty;
        // Bit 0b1110 of changed tells whether the status parameter is already known to be same or
        // different. If it is not, the composer is asked, setting bit 4 for changed or 2 for
        // unchanged.
        if ((changed & 14) == 0) {
            dirty = (composer.changed(status) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // When nothing changed (dirty & 11 == 2) and skipping is allowed, the whole label is
        // skipped.
        if ((dirty & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (status != Stocktake.Status.NONE && status != Stocktake.Status.BEFORE_STOCKTAKING) {
            I0.n_2 companion = I0.n_2.b;
            I0.q_2 clipped = Hb.q_2.g(companion, h0.e_2.a(G_2.x(2131166133, composer)));
            int[] switchMap = StatusLambda.$SwitchMap$com$norvirix$twics$inventorymanager$model$Stocktake$Status;
            int backgroundColorRes = 2131100542;
            // Table entries 3 to 5 keep the first background color. Entries 6 and 7 each get their
            // own color, and any other entry falls back to a fourth color.
            switch (switchMap[status.ordinal()]) {
                case 3:
                case 4:
                case 5:
                    break;
                case 6:
                    backgroundColorRes = 2131099818;
                    break;
                case 7:
                    backgroundColorRes = 2131099814;
                    break;
                default:
                    backgroundColorRes = 2131099815;
                    break;
            }
            I0.q_2 modifier5 = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.a(clipped,
                    Y0.c_2.r(backgroundColorRes, composer), I_2.a), G_2.x(2131165822, composer), 0.0F, 2);
            e1.H_2 boxPolicy = d0.m_2.e(I0.b_2.W, false);
            int compositeHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            I0.q_2 materialized = I0.a_2.d(modifier5, composer);
            g1.j.I.getClass();
            g1.n_2 factory = g1.i.b;
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            v0.d_2.S(g1.i.e, boxPolicy, composer);
            v0.d_2.S(g1.i.d, localMap, composer);
            g1.h_2 setHash = g1.i.f;
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeHash)) {
                U0.C_2.l(compositeHash, composer, compositeHash, setHash);
            }
            v0.d_2.S(g1.i.c, materialized, composer);
            String label;
            // Each branch opens and closes its own group with a distinct key, so switching status
            // replaces the label group instead of reusing another branch's slots. Entries 3 and 4
            // share the same string. Any unmatched status shows an empty label.
            switch (switchMap[status.ordinal()]) {
                case 3:
                    composer.startReplaceGroup(1076227537);
                    label = j5.a_2.C(2131887722, composer);
                    composer.endReplaceGroup();
                    break;
                case 4:
                    composer.startReplaceGroup(1076227432);
                    label = j5.a_2.C(2131887722, composer);
                    composer.endReplaceGroup();
                    break;
                case 5:
                    composer.startReplaceGroup(1076227322);
                    label = j5.a_2.C(2131886952, composer);
                    composer.endReplaceGroup();
                    break;
                case 6:
                    composer.startReplaceGroup(1076227643);
                    label = j5.a_2.C(2131887719, composer);
                    composer.endReplaceGroup();
                    break;
                case 7:
                    composer.startReplaceGroup(1076227745);
                    label = j5.a_2.C(2131887720, composer);
                    composer.endReplaceGroup();
                    break;
                default:
                    composer.startReplaceGroup(-996675669);
                    composer.endReplaceGroup();
                    label = "";
                    break;
            }
            int textColorRes = 2131100534;
            // Only table entry 7 changes the text color. Every other status keeps the default.
            switch (switchMap[status.ordinal()]) {
                case 7:
                    textColorRes = 2131099819;
                    break;
                default:
                    break;
            }
            C1_2.b(label, null, Y0.c_2.r(textColorRes, composer), G_2.h0(G_2.x(2131165373, composer), 4294967296L), null,
                    u1.k_2.a0, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
            composer.endNode();
            // This spacer follows the badge box, which composer.r(true) has already closed, so it
            // sits beside the badge rather than inside it.
            d0.c_2.a(androidx.compose.foundation.layout.b_2.h(companion, G_2.x(2131165816, composer), 0.0F, 2), composer);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StocktakeStatusContent(status, changed));
        }
    }

    public static final void MessageDialog(int titleRes, String message, String confirmLabel, Function0 onDismiss,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1940709701);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(titleRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(message) ? 32 : 16;
        }
        // Bits 4 and 8 of defaults mark confirmLabel and onDismiss as omitted. Omitted parameters
        // are flagged as static in dirty and replaced only inside the non-skipping branch: a null
        // label and a no-op dismiss action.
        int confirmLabelDefault = defaults & 4;
        String label;
        if (confirmLabelDefault != 0) {
            dirty |= 0x180;
            label = confirmLabel;
        } else if ((changed & 0x380) == 0) {
            label = confirmLabel;
            dirty |= composer.changed(confirmLabel) ? 256 : 128;
        } else {
            label = confirmLabel;
        }
        int onDismissDefault = defaults & 8;
        Function0 dismissAction;
        if (onDismissDefault != 0) {
            dirty |= 0xc00;
            dismissAction = onDismiss;
        } else if ((changed & 0x1c00) == 0) {
            dismissAction = onDismiss;
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        } else {
            dismissAction = onDismiss;
        }
        // 0x16db masks the change bits of all four parameters, and 1170 is the pattern where each
        // one is unchanged. Only then may the body be skipped.
        if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (confirmLabelDefault != 0) {
                label = null;
            }
            if (onDismissDefault != 0) {
                dismissAction = DefaultActionLambda.INSTANCE;
            }
            s0.D_2 colors = k0_2.g(Y0.c_2.r(2131100534, composer), composer);
            k0_2.b(androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, 0.0F,
                    G_2.x(2131165836, composer), 1), null, colors, null, null, D0.h_2.b(-1904632905,
                    new MessageDialogContentLambda(titleRes, message, label, dismissAction), composer), composer, 196608, 26);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda gets the resolved label and action, together with the original
            // changed and defaults values.
            scopeUpdate.updateScope(new MessageDialogRestartLambda(titleRes, message, label, dismissAction, changed, defaults));
        }
    }

    public static final void ProgressDialog(StocktakeListViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        composer.V(2033634435);
        s1_2 sheetState = M0_2.f(0, 3, composer, false);
        // The coroutine scope holder is created once per composition slot and reused. Code that
        // launches work on the scope therefore keeps the same scope across recompositions.
        Object cached = composer.K();
        if (cached == v0.l_2.a) {
            rd.e_2 compositionScope = v0.d_2.z(composer);
            androidx.compose.runtime.a_2 scopeHolder = new androidx.compose.runtime.a_2(compositionScope);
            composer.d0(scopeHolder);
            cached = scopeHolder;
        }
        md.z coroutineScope = ((androidx.compose.runtime.a_2) cached).W;
        // The sheet is composed only while isProgressShowing is exactly TRUE. A null or false
        // value shows nothing.
        if (kotlin.jvm.internal.Intrinsics.areEqual(a.a_2.n0(viewModel.isProgressShowing, composer).getValue(), Boolean.TRUE)) {
            M0_2.a(new ViewModelActionLambda(viewModel, 2), null, sheetState, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    D0.h_2.b(-417803125, new g9.h_2((rd.e_2) coroutineScope, sheetState, viewModel, 2), composer), composer,
                    0, 384, 4090);
        }
        e0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ResultsLambda(viewModel, changed, 1);
        }
    }

    public static final void SectionHeader(String title, int icon, Function0 onToggleExpand, androidx.compose.runtime.Composer composer,
            int changed) {
        composer.V(-169296641);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composer.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.e(icon) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.i(onToggleExpand) ? 256 : 128;
        }
        // 731 masks the three parameters' change bits, and 146 means all three are unchanged, so
        // recomposition can be skipped.
        if ((dirty & 731) == 146 && composer.A()) {
            composer.P();
        } else {
            I0.n_2 companion = I0.n_2.b;
            I0.q_2 composed = androidx.compose.foundation.layout.b_2.g(companion, G_2.x(2131165821, composer),
                    G_2.x(2131165836, composer));
            composer.U(1824333642);
            // The click wrapper is rebuilt only when the onToggleExpand bits say it changed (256).
            // Otherwise the cached one is kept.
            boolean change = (dirty & 896) == 256;
            Object cache = composer.K();
            if (change || cache == v0.l_2.a) {
                cache = new Rc.j(onToggleExpand, 15);
                composer.d0(cache);
            }
            Function0 onClick = (Function0) cache;
            composer.r(false);
            I0.q_2 clickableModifier = androidx.compose.foundation.a_2.d(composed, false, null, onClick, 7);
            I0.h_2 rowAlignment = I0.b_2.g0;
            N_2 measurePolicy = M_2.a(d0.i.a, rowAlignment, composer, 48);
            int compositeHash = composer.P;
            a0_2 localMap = composer.n();
            I0.q_2 materialized = I0.a_2.d(clickableModifier, composer);
            g1.j.I.getClass();
            g1.n_2 factory = g1.i.b;
            if (!(composer.a instanceof v0.e_2)) {
                v0.d_2.G();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.m(factory);
            } else {
                composer.g0();
            }
            v0.d_2.S(g1.i.e, measurePolicy, composer);
            v0.d_2.S(g1.i.d, localMap, composer);
            g1.h_2 setHash = g1.i.f;
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.K(), compositeHash)) {
                U0.C_2.l(compositeHash, composer, compositeHash, setHash);
            }
            v0.d_2.S(g1.i.c, materialized, composer);
            I0.q_2 modifier3 = androidx.compose.foundation.layout.b_2.h(companion, G_2.x(2131165816, composer), 0.0F, 2);
            // dirty >> 3 & 14 moves the icon's change bits into the first-parameter slot expected
            // by the painter call.
            S3.a_2.b(a.a_2.q0(icon, composer, dirty >> 3 & 14), null, modifier3, null, null, 0.0F, null, composer, 56, 120);
            C1_2.b(title, null, Y0.c_2.r(2131099818, composer), G_2.h0(G_2.x(2131165370, composer), 4294967296L), null,
                    u1.k_2.a0, null, 0L, null, new A1.i(3), 0L, 0, false, 0, 0, null, null, composer, dirty & 14 | 196608, 0,
                    130514);
            composer.r(true);
        }
        e0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new e0.g_2(title, icon, onToggleExpand, changed, 2);
        }
    }

    public static final void NewStocktakeButton(StocktakeListViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        composer.V(15490334);
        I0.q_2 composed = androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.b_2.h(I0.n_2.b, 0.0F,
                G_2.x(2131165834, composer), 1).f(androidx.compose.foundation.layout.c_2.a), false, null,
                new ViewModelActionLambda(viewModel, 3), 7);
        e1.H_2 measurePolicy = d0.m_2.e(I0.b_2.a0, false);
        int compositeHash = composer.P;
        a0_2 composition = composer.n();
        I0.q_2 modifier = I0.a_2.d(composed, composer);
        g1.j.I.getClass();
        g1.n_2 factory = g1.i.b;
        if (!(composer.a instanceof v0.e_2)) {
            v0.d_2.G();
            throw null;
        }
        composer.X();
        if (composer.O) {
            composer.m(factory);
        } else {
            composer.g0();
        }
        v0.d_2.S(g1.i.e, measurePolicy, composer);
        v0.d_2.S(g1.i.d, composition, composer);
        g1.h_2 setHash = g1.i.f;
        if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.K(), compositeHash)) {
            U0.C_2.l(compositeHash, composer, compositeHash, setHash);
        }
        v0.d_2.S(g1.i.c, modifier, composer);
        C1_2.b(j5.a_2.C(2131887704, composer), null, Y0.c_2.r(2131100606, composer),
                G_2.h0(G_2.x(2131165367, composer), 4294967296L), null, u1.k_2.a0, null, 0L, null, new A1.i(3), 0L, 0, false,
                0, 0, null, null, composer, 196608, 0, 130514);
        composer.r(true);
        e0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ResultsLambda(viewModel, changed, 2);
        }
    }

    public static final void EmptyPlaceholder(StocktakeListViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        composer.V(-649674784);
        // Bit 1 of changed clear and skipping allowed means this placeholder is not redrawn.
        if ((changed & 1) == 0 && composer.A()) {
            composer.P();
        } else {
            I0.n_2 companion = I0.n_2.b;
            I0.q_2 composed = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b,
                    Y0.c_2.r(2131099812, composer), I_2.a), G_2.x(2131165821, composer), G_2.x(2131165832, composer));
            d0.r_2 measurePolicy = d0.q_2.a(d0.i.c, I0.b_2.i0, composer, 0);
            int compositeHash = composer.P;
            a0_2 localMap = composer.n();
            I0.q_2 materialized = I0.a_2.d(composed, composer);
            g1.j.I.getClass();
            g1.n_2 factory = g1.i.b;
            boolean validApplier = composer.a instanceof v0.e_2;
            if (!validApplier) {
                v0.d_2.G();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.m(factory);
            } else {
                composer.g0();
            }
            g1.h_2 setMeasurePolicy = g1.i.e;
            v0.d_2.S(setMeasurePolicy, measurePolicy, composer);
            g1.h_2 setLocals = g1.i.d;
            v0.d_2.S(setLocals, localMap, composer);
            g1.h_2 setHash = g1.i.f;
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.K(), compositeHash)) {
                U0.C_2.l(compositeHash, composer, compositeHash, setHash);
            }
            g1.h_2 setModifier = g1.i.c;
            v0.d_2.S(setModifier, materialized, composer);
            I0.q_2 modifier4 = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, 0.0F,
                    G_2.x(2131165834, composer), 1);
            e1.H_2 boxPolicy = d0.m_2.e(I0.b_2.a0, false);
            int boxHash = composer.P;
            a0_2 boxLocals = composer.n();
            I0.q_2 lockBelow = I0.a_2.d(modifier4, composer);
            if (!validApplier) {
                v0.d_2.G();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.m(factory);
            } else {
                composer.g0();
            }
            v0.d_2.S(setMeasurePolicy, boxPolicy, composer);
            v0.d_2.S(setLocals, boxLocals, composer);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.K(), boxHash)) {
                U0.C_2.l(boxHash, composer, boxHash, setHash);
            }
            v0.d_2.S(setModifier, lockBelow, composer);
            S3.a_2.b(a.a_2.q0(2131231359, composer, 6), null, null, null, null, 0.0F, null, composer, 56, 124);
            // This closes the icon box so the message text below is laid out in the outer column.
            // The later r(true) closes that column.
            composer.r(true);
            I0.q_2 modifier2 = androidx.compose.foundation.layout.b_2.h(companion, 0.0F, G_2.x(2131165834, composer), 1);
            C1_2.b(j5.a_2.C(2131887701, composer), modifier2, Y0.c_2.r(2131099820, composer),
                    G_2.h0(G_2.x(2131165373, composer), 4294967296L), null, null, null, 0L, null, new A1.i(5), 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 130544);
            composer.r(true);
        }
        e0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ResultsLambda(viewModel, changed, 4);
        }
    }

    public static final void StocktakeListScreen(StocktakeListViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        composer.V(-227192127);
        List list = (List) a.a_2.n0(viewModel.stocktakes, composer).getValue();
        // While the stocktake list is still null, nothing is shown. Only the restart scope is
        // registered.
        if (list != null) {
            Iterable iterable = (Iterable) list;
            // stocktakes that are neither cancelled nor stocked
            ArrayList ongoing = new ArrayList<>();
            // A stocktake whose status is neither CANCELLED nor STOCKED goes to ongoing, and every
            // other one goes to completed. Each item lands in exactly one list, and list order is
            // kept.
            for (Object item : iterable) {
                Stocktake stocktake = (Stocktake) item;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(stocktake.getStatus(), Stocktake.Status.CANCELLED.getValue())
                        && !kotlin.jvm.internal.Intrinsics.areEqual(stocktake.getStatus(), Stocktake.Status.STOCKED.getValue())) {
                    ongoing.add(item);
                }
            }
            ArrayList completed = new ArrayList<>();
            for (Object item : iterable) {
                Stocktake stocktake = (Stocktake) item;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(stocktake.getStatus(), Stocktake.Status.CANCELLED.getValue())
                        && !kotlin.jvm.internal.Intrinsics.areEqual(stocktake.getStatus(), Stocktake.Status.STOCKED.getValue())) {
                    continue;
                }
                completed.add(item);
            }
            // Emptiness is checked on the full list, so a list holding only completed items still
            // shows the list content, with an empty ongoing section.
            if (!((Collection) list).isEmpty()) {
                composer.U(1975290790);
                // The value 584 passed as changed flags the three list arguments for the callee.
                // It is a fixed value, not derived from this call's changed value.
                StocktakeListContent(viewModel, ongoing, completed, composer, 584);
                composer.r(false);
            } else {
                composer.U(1975290917);
                EmptyStateContent(viewModel, composer, 8);
                composer.r(false);
            }
        }
        e0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ResultsLambda(viewModel, changed, 5);
        }
    }
}
