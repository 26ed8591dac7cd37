package stocktake.ui;

import ac.G_2;

import d0.M_2;
import d0.N_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s0.C1_2;
import s0.k0_2;

import v0.a0_2;

/**
 * One Lambda class serves six list items; caseIndex picks which body runs.
 */
public final class StocktakeItemContent extends Lambda implements Function3 {
    public final int caseIndex;

    /**
     * The first constructor argument is the arity, 3 for the lazy scope, composer and change
     * flags.
     */
    public static final StocktakeItemContent ITEM_HEADER = new StocktakeItemContent(3, 0);
    public static final StocktakeItemContent ITEM_ADD    = new StocktakeItemContent(3, 1);
    public static final StocktakeItemContent ITEM_HELP   = new StocktakeItemContent(3, 2);
    public static final StocktakeItemContent ITEM_FOOTER = new StocktakeItemContent(3, 3);
    public static final StocktakeItemContent ITEM_ACTION = new StocktakeItemContent(3, 4);
    public static final StocktakeItemContent ITEM_LABEL  = new StocktakeItemContent(3, 5);

    public StocktakeItemContent(int arity, int caseIndex) {
        super(arity);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.caseIndex) {
            case 0: {
                androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) p1;
                v0.p_2 composer = (v0.p_2) p2;
                int flags = ((Number) p3).intValue();

                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // Masked flags equal to 16 mean no inputs changed; if the composer can skip, the
                // item is skipped.
                if ((flags & 0x51) == 16 && composer.A()) {
                    composer.P();
                } else {
                    // Small caption text at a fixed 12 size.
                    String label = j5.a_2.C(2131886376, composer);
                    long fontSize = G_2.S(12);
                    C1_2.b(label, null, Y0.c_2.r(2131099820, composer), fontSize, null, null, null,
                        0L, null, new A1.i(5), 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                        130546);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) p1;
                v0.p_2 composer = (v0.p_2) p2;
                int flags = ((Number) p3).intValue();

                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((flags & 0x51) == 16 && composer.A()) {
                    composer.P();
                } else {
                    float height = G_2.x(2131165834, composer);
                    // Only the top padding is set; the mask 13 leaves the other sides at their
                    // defaults.
                    I0.q_2 modifier = androidx.compose.foundation.layout.b_2.i(I0.n_2.b, 0.0F, height, 0.0F, 0.0F, 13);
                    k0_2.d(modifier, 0.0F, 0L, composer, 0, 6);
                }
                return Unit.INSTANCE;
            }

            case 2: {
                androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) p1;
                v0.p_2 composer = (v0.p_2) p2;
                int flags = ((Number) p3).intValue();

                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((flags & 0x51) == 16 && composer.A()) {
                    composer.P();
                } else {
                    I0.n_2 modifier = I0.n_2.b;
                    float paddingH = G_2.x(2131165834, composer);
                    float paddingBottom = G_2.x(2131165836, composer);
                    // Padding mask 5 applies only the top and bottom values given.
                    I0.q_2 modifier2 = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a,
                        0.0F, paddingH, 0.0F, paddingBottom, 5);

                    // Column node is emitted by hand: measure policy, locals, key hash, then
                    // modifier, in this order.
                    N_2 columnMeasure = M_2.a(d0.i.g, I0.b_2.g0, composer, 54);
                    int columnDensity = composer.P;
                    a0_2 columnDensityState = composer.n();
                    I0.q_2 columnModifier = I0.a_2.d(modifier2, composer);

                    g1.j.I.getClass();
                    g1.n_2 columnApplier = g1.i.b;

                    // Outer layout node
                    if (!(composer.a instanceof v0.e_2)) {
                        v0.d_2.G();
                        throw null;
                    }
                    composer.X();
                    // While inserting a new node is created; otherwise the existing one is reused.
                    if (composer.O) {
                        composer.m(columnApplier);
                    } else {
                        composer.g0();
                    }

                    g1.h_2 setMeasurePolicy = g1.i.e;
                    v0.d_2.S(setMeasurePolicy, columnMeasure, composer);
                    g1.h_2 setLocals = g1.i.d;
                    v0.d_2.S(setLocals, columnDensityState, composer);
                    g1.h_2 setKeyHash = g1.i.f;
                    // The key hash is rewritten only when inserting or when it changed since the
                    // last composition.
                    if (composer.O || !Intrinsics.areEqual(composer.K(), columnDensity)) {
                        U0.C_2.l(columnDensity, composer, columnDensity, setKeyHash);
                    }
                    g1.h_2 setModifier = g1.i.c;
                    v0.d_2.S(setModifier, columnModifier, composer);

                    // Inner layout node holding the two texts
                    I0.g_2 boxAlignment = I0.b_2.i0;
                    // The inner node repeats the same emit sequence for the box holding both
                    // texts.
                    d0.r_2 boxMeasure = d0.q_2.a(d0.i.c, boxAlignment, composer, 48);
                    int boxDensity = composer.P;
                    a0_2 boxDensityState = composer.n();
                    I0.q_2 boxModifier = I0.a_2.d(modifier, composer);

                    if (!(composer.a instanceof v0.e_2)) {
                        v0.d_2.G();
                        throw null;
                    }
                    composer.X();
                    if (composer.O) {
                        composer.m(columnApplier);
                    } else {
                        composer.g0();
                    }

                    v0.d_2.S(setMeasurePolicy, boxMeasure, composer);
                    v0.d_2.S(setLocals, boxDensityState, composer);
                    if (composer.O || !Intrinsics.areEqual(composer.K(), boxDensity)) {
                        U0.C_2.l(boxDensity, composer, boxDensity, setKeyHash);
                    }
                    v0.d_2.S(setModifier, boxModifier, composer);

                    String versionText = j5.a_2.C(2131887678, composer);
                    long versionColor = Y0.c_2.r(2131099818, composer);
                    // Size is built from a dimension value with the unit bits set in the upper
                    // word.
                    long versionSize = G_2.h0(G_2.x(2131165370, composer), 4294967296L);
                    C1_2.b(versionText, null, versionColor, versionSize, null, u1.k_2.a0, null, 0L, null,
                        new A1.i(5), 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130514);

                    String hintText = j5.a_2.C(2131887686, composer);
                    long hintColor = Y0.c_2.r(2131099818, composer);
                    long hintSize = G_2.h0(G_2.x(2131165367, composer), 4294967296L);
                    C1_2.b(hintText, null, hintColor, hintSize, null, null, null, 0L, null,
                        new A1.i(5), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130546);

                    // Two closes match the two nodes opened above; removing one unbalances the
                    // composer.
                    composer.r(true);
                    composer.r(true);
                }
                return Unit.INSTANCE;
            }

            case 3: {
                androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) p1;
                v0.p_2 composer = (v0.p_2) p2;
                int flags = ((Number) p3).intValue();

                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((flags & 0x51) == 16 && composer.A()) {
                    composer.P();
                } else {
                    String subtitle = j5.a_2.C(2131887694, composer);
                    long color = Y0.c_2.r(2131099820, composer);
                    long fontSize = G_2.h0(G_2.x(2131165368, composer), 4294967296L);
                    C1_2.b(subtitle, null, color, fontSize, null, u1.k_2.a0, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);

                    // Vertical padding only, applied to a spacer below the subtitle.
                    I0.q_2 modifier = androidx.compose.foundation.layout.b_2.h(I0.n_2.b, 0.0F, G_2.x(2131165830, composer), 1);
                    d0.c_2.a(modifier, composer);
                }
                return Unit.INSTANCE;
            }

            case 4: {
                androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) p1;
                v0.p_2 composer = (v0.p_2) p2;
                int flags = ((Number) p3).intValue();

                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((flags & 0x51) == 16 && composer.A()) {
                    composer.P();
                } else {
                    int alignment = 2;
                    String title = j5.a_2.C(2131887696, composer);
                    // Alignment value and the trailing ints are passed straight to MessageDialog.
                    StocktakeListComponentsKt.MessageDialog(alignment, title, null, null, composer, 6, 12);
                }
                return Unit.INSTANCE;
            }

            default: {
                androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) p1;
                v0.p_2 composer = (v0.p_2) p2;
                int flags = ((Number) p3).intValue();

                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((flags & 0x51) == 16 && composer.A()) {
                    composer.P();
                } else {
                    int alignment = 3;
                    String title = j5.a_2.C(2131887697, composer);
                    StocktakeListComponentsKt.MessageDialog(alignment, title, null, null, composer, 6, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
