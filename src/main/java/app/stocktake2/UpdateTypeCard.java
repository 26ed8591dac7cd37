package app.stocktake2;

import I0.n_2;
import I0.q_2;

import P0.O_2;
import P0.t_2;

import Tb.o_2;

import U0.C_2;
import U0.H_2;
import U0.u_2;

import kotlin.jvm.internal.Lambda;

import ac.G_2;

import com.norvirix.twics.inventorymanager.model.Stocktake;

import common.SyncScheduler;

import d0.M_2;
import d0.N_2;
import d0.r_2;
import d0.s_2;

import java.util.ArrayList;

import s0.C1_2;

import v0.D0_2;
import v0.T_2;
import v0.a0_2;
import v0.p_2;

/**
 * Card body for one update type: a row holding a check icon and a column with that type's title
 * and description.
 */
public final class UpdateTypeCard extends Lambda implements o_2 {
    public final Stocktake.UpdateType updateType;
    public final D0_2 selectedState;

    public UpdateTypeCard(Stocktake.UpdateType updateType, T_2 state) {
        super(3);
        this.updateType = updateType;
        this.selectedState = state;
    }

    @Override // Tb.o_2
    public final Object d(Object obj, Object obj2, Object obj3) {
        s_2 cardScope = (s_2) obj;
        p_2 composer = (p_2) obj2;
        int flags = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Bits 81 equal to 16 means the inputs are unchanged and the composer can skip, so P()
        // replaces the whole body.
        if ((flags & 81) != 16 || !composer.A()) {
            n_2 modifier = n_2.b;
            q_2 rowModifier = androidx.compose.foundation.layout.b_2.g(modifier, G_2.x(2131165822, composer), G_2.x(2131165834, composer));
            N_2 rowPolicy = M_2.a(d0.i.a, I0.b_2.f0, composer, 0);
            int rowHash = composer.P;
            a0_2 rowLocals = composer.n();
            q_2 rowMaterialized = I0.a_2.d(rowModifier, composer);
            g1.j.I.getClass();
            g1.n_2 nodeFactory = g1.i.b;
            // Nodes can only be emitted when the composer's applier is the expected type;
            // otherwise G() is called and the null throw ends the method.
            boolean hasApplier = composer.a instanceof v0.e_2;
            if (!hasApplier) {
                v0.d_2.G();
                throw null;
            }
            composer.X();
            // When inserting, a new layout node is created; otherwise the existing node is reused
            // and only its properties are updated.
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.g0();
            }
            g1.h_2 setPolicy = g1.i.e;
            v0.d_2.S(setPolicy, rowPolicy, composer);
            g1.h_2 setLocals = g1.i.d;
            v0.d_2.S(setLocals, rowLocals, composer);
            g1.h_2 setHash = g1.i.f;
            // The hash is written only on insert or when it differs from the stored value, so
            // unchanged nodes avoid a redundant update.
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.K(), rowHash)) {
                C_2.l(rowHash, composer, rowHash, setHash);
            }
            g1.h_2 setModifier = g1.i.c;
            v0.d_2.S(setModifier, rowMaterialized, composer);
            Object selected = this.selectedState.getValue();
            Stocktake.UpdateType type = this.updateType;
            // The check mark is only visible on the selected card
            q_2 iconModifier = S7.c_2.c(modifier, type == selected ? 1.0f : 0.0f);
            U0.f_2 checkIcon = h6.b_2.c;
            // The check vector is built once on first use and cached in a static field, so later
            // cards reuse the same icon.
            if (checkIcon == null) {
                // The viewport is 24 by 24 units, so path points such as (9, 16.17) and (21, 7)
                // lie inside it.
                U0.e_2 iconBuilder = new U0.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFill = H_2.a;
                O_2 fill = new O_2(t_2.b);
                ArrayList path = new ArrayList<>(32);
                path.add(new U0.n_2(9.0f, 16.17f));
                path.add(new U0.m_2(4.83f, 12.0f));
                path.add(new u_2(-1.42f, 1.41f));
                path.add(new U0.m_2(9.0f, 19.0f));
                path.add(new U0.m_2(21.0f, 7.0f));
                path.add(new u_2(-1.41f, -1.41f));
                path.add(U0.j.c);
                U0.e_2.a(iconBuilder, path, fill);
                checkIcon = h6.b_2.c = iconBuilder.b();
            }
            s0.a0_2.b(checkIcon, null, iconModifier, Y0.c_2.r(2131100543, composer), composer, 48, 0);
            q_2 columnModifier = androidx.compose.foundation.layout.b_2.i(modifier, G_2.x(2131165822, composer), 0.0f, 0.0f, 0.0f, 14);
            r_2 columnPolicy = d0.q_2.a(d0.i.c, I0.b_2.i0, composer, 0);
            int columnHash = composer.P;
            a0_2 columnLocals = composer.n();
            q_2 columnMaterialized = I0.a_2.d(columnModifier, composer);
            // Reuses the applier check from the row, because the applier does not change between
            // the two nested nodes.
            if (!hasApplier) {
                v0.d_2.G();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.g0();
            }
            v0.d_2.S(setPolicy, columnPolicy, composer);
            v0.d_2.S(setLocals, columnLocals, composer);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.K(), columnHash)) {
                C_2.l(columnHash, composer, columnHash, setHash);
            }
            v0.d_2.S(setModifier, columnMaterialized, composer);
            Stocktake.UpdateType unitType = Stocktake.UpdateType.UNIT;
            String title;
            // UNIT uses its own title and description strings, and every other type shares the
            // second pair. Each branch has its own group key so switching type recomposes cleanly.
            if (type == unitType) {
                composer.U(-1748997162);
                title = SyncScheduler.stringResource(2131887726, composer);
                composer.r(false);
            } else {
                composer.U(-1748997044);
                title = SyncScheduler.stringResource(2131887723, composer);
                composer.r(false);
            }
            C1_2.b(title, null, Y0.c_2.r(2131099818, composer), G_2.h0(G_2.x(2131165373, composer), 4294967296L), null, u1.k_2.a0, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
            String description;
            if (type == unitType) {
                composer.U(-1748996560);
                description = SyncScheduler.stringResource(2131887727, composer);
                composer.r(false);
            } else {
                composer.U(-1748996430);
                description = SyncScheduler.stringResource(2131887724, composer);
                composer.r(false);
            }
            C1_2.b(description, androidx.compose.foundation.layout.b_2.i(modifier, 0.0f, G_2.x(2131165836, composer), 0.0f, 0.0f, 13), Y0.c_2.r(2131099818, composer), G_2.h0(G_2.x(2131165373, composer), 4294967296L), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1.H_2.a(p1.H_2.d, 0L, 0L, null, null, 0L, 0L, null, null, A1.e_2.c, 14680063), composer, 0, 0, 65520);
            // These two calls close the column and then the row, in reverse order of opening;
            // dropping one would leave the composer's group structure unbalanced.
            composer.r(true);
            composer.r(true);
        } else {
            composer.P();
        }
        return kotlin.Unit.INSTANCE;
    }
}
