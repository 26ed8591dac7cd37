package stocktake.ui;

import ac.G_2;

import actions.ActionLambda;

import app.inventory.labels.ButtonContent;

import d0.I_2;

import s0.C1_2;
import s0.k0_2;
import s0.n1_2;
import s0.o1_2;

import v0.a0_2;

/**
 * Composable content for a message card: a count line, a title, and an optional button.
 */
public final class StocktakeCard extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final int count;
    public final String title;
    public final String subtitle;
    public final kotlin.jvm.functions.Function0 onClick;

    public StocktakeCard(int i, String str, String str2, kotlin.jvm.functions.Function0 function0) {
        super(3);
        this.count = i;
        this.title = str;
        this.subtitle = str2;
        this.onClick = function0;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        v0.p_2 composer = (v0.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        if ((changed & 0x51) == 16 && composer.A()) {
            composer.P();
        } else {
            I0.q_2 padding = androidx.compose.foundation.layout.b_2.g(I0.n_2.b, G_2.x(2131165822, composer), G_2.x(2131165834, composer));
            d0.r_2 columnPolicy = d0.q_2.a(d0.i.c, I0.b_2.i0, composer, 0);
            int columnKey = composer.P;
            a0_2 columnLocals = composer.n();
            I0.q_2 columnModifier = I0.a_2.d(padding, composer);
            g1.j.I.getClass();
            g1.n_2 constructor = g1.i.b;
            if (!(composer.a instanceof v0.e_2)) {
                v0.d_2.G();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.g0();
            }
            v0.d_2.S(g1.i.e, columnPolicy, composer);
            v0.d_2.S(g1.i.d, columnLocals, composer);
            g1.h_2 setKey = g1.i.f;
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.K(), columnKey)) {
                U0.C_2.l(columnKey, composer, columnKey, setKey);
            }
            v0.d_2.S(g1.i.c, columnModifier, composer);
            // Label followed by the count
            C1_2.b(od.a_2.j(j5.a_2.C(2131887698, composer)).append(count).toString(), null, Y0.c_2.r(2131099818, composer),
                    G_2.h0(G_2.x(2131165373, composer), 4294967296L), null, u1.k_2.a0, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 196608, 0, 131026);
            long textColor = Y0.c_2.r(2131099818, composer);
            long fontSize = G_2.h0(G_2.x(2131165373, composer), 4294967296L);
            C1_2.b(title, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
            // Group markers wrap the conditional button so that its presence or absence changes
            // composition structure safely; the start and end calls must stay paired.
            composer.U(-209778134);
            String buttonText = subtitle;
            // The button is shown only when a label is given
            if (buttonText != null) {
                h0.d_2 shape = ((n1_2) composer.l(o1_2.a)).b;
                I0.q_2 buttonModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a, 0.0F,
                        G_2.x(2131165834, composer), 0.0F, 0.0F, 13);
                I_2 contentPadding = s0.w_2.a;
                s0.v_2 colors = s0.w_2.c(Y0.c_2.r(2131100544, composer), composer);
                composer.U(-1206906596);
                kotlin.jvm.functions.Function0 callback = onClick;
                // The click wrapper is remembered and rebuilt only when the callback instance
                // changes, so recompositions with the same callback reuse the same lambda.
                boolean callbackChanged = composer.g(callback);
                Object remembered = composer.K();
                // An empty slot holds the composer's sentinel, which triggers the first creation.
                if (callbackChanged || remembered == v0.l_2.a) {
                    remembered = new ActionLambda(callback, 14);
                    composer.d0(remembered);
                }
                kotlin.jvm.functions.Function0 rememberedClick = (kotlin.jvm.functions.Function0) remembered;
                composer.r(false);
                k0_2.a(rememberedClick, buttonModifier, false, shape, colors, null, null, null, null, D0.h_2.b(-977787464, new ButtonContent(buttonText, 1), composer), composer,
                        805306368, 484);
            }
            // Ends the conditional group, and then the column opened above.
            composer.r(false);
            composer.r(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
