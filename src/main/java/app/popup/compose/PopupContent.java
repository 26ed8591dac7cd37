/*
 * A two-argument function taking a composer and an int of flags, with the branch fixed by kind.
 * Every kind first tests the flags under a mask together with composer.A(); when that test passes,
 * it calls composer.P() and does nothing else. Otherwise kind 0 invokes the function held in
 * contentState with the composer. Kind 1 makes the same call, but between composer.X() and
 * composer.r(true), after passing a measure policy, the composer's local map and a materialized
 * modifier to v0.d_2.S. The default kind emits text only while the state holds true. Each path
 * returns Gb.q_2.a.
 */
package app.popup.compose;

import F1.o_2;

import v0.D0_2;
import v0.T_2;

public final class PopupContent extends Ub.m_2 implements Tb.n_2 {
    /**
     * contentState is read through getValue on every invoke rather than once here, so a new value
     * in the state is used on the next call.
     */
    public PopupContent(final T_2 contentState, final int kind) {
        this.kind = kind;
        this.contentState = contentState;
        super(2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        Gb.q_2 a = Gb.q_2.a;
        D0_2 content = contentState;
        switch (kind) {
            case 0: {
                final v0.p_2 composer = (v0.p_2) o;
                // Mask 0x3 keeps the low two bits: flags 2 or 6 give 2, and only then is
                // composer.A() consulted; flags 0 or 3 always take the else branch.
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.A()) {
                    composer.P();
                } else {
                    final v0.w_2 compositionLocal = o_2.a;
                    ((Tb.n_2) content.getValue()).invoke(composer, 0);
                }
                return a;
            }
            case 1: {
                final v0.p_2 composer = (v0.p_2) o;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.A()) {
                    composer.P();
                } else {
                    final I0.q_2 modifier = n1.j.a(I0.n_2.b, false, s0.B_2.a0);
                    final e1.H_2 measurePolicy = d0.m_2.e(I0.b_2.W, false);
                    final int compositeKeyHash = composer.P;
                    final v0.a0_2 localMap = composer.n();
                    final I0.q_2 materialized = I0.a_2.d(modifier, composer);
                    g1.j.I.getClass();
                    final g1.n_2 nodeFactory = g1.i.b;
                    // If composer.a is not a v0.e_2, v0.d_2.G() runs and then throw null raises a
                    // NullPointerException if G returns.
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
                    // The key hash goes to U0.C_2.l when composer.O is set or when K() yields a
                    // value not equal to compositeKeyHash; an equal stored value skips it.
                    if (composer.O || !Ub.k_2.b(composer.K(), compositeKeyHash)) {
                        U0.C_2.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    v0.d_2.S(g1.i.c, materialized, composer);
                    ((Tb.n_2) content.getValue()).invoke(composer, 0);
                    composer.r(true);
                }
                return a;
            }
            default: {
                final v0.p_2 composer = (v0.p_2) o;
                // Unlike 0x3, the mask 0xB (binary 1011) also keeps the bit with value 8: flags 2
                // or 6 give 2, but 10 gives 10 and goes on to the state check.
                if ((((Number) o2).intValue() & 0xB) == 0x2 && composer.A()) {
                    composer.P();
                } else if (Ub.k_2.b(content.getValue(), Boolean.TRUE)) {
                    // Shows the text only while the state holds true
                    s0.C1_2.b(j5.a_2.C(2131887684, composer), null, Y0.c_2.r(2131100511, composer), ac.G_2.h0(ac.G_2.x(2131165367, composer), 4294967296L), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                }
                return a;
            }
        }
    }

    public final int kind;
    /**
     * Typed as D0_2 but filled from a T_2 at construction; only getValue is used on it.
     */
    public final D0_2 contentState;
}
