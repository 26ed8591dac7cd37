/*
 * Calls F1.o_2.a again with the state, content, owner and body captured at construction, passing
 * on the composer it receives. The incoming int is unboxed and ignored; flags is passed through
 * unchanged.
 */
package app.popup.compose;

import F1.o_2;
import F1.y_2;
import F1.z;

public final class PopupContentWrapper extends Ub.m_2 implements Tb.n_2 {

    public PopupContentWrapper(final y_2 state, final Tb.a_2 content, final z owner, final D0.c_2 body, final int changedFlags, final int flags) {
        this.state = state;
        this.content = content;
        this.owner = owner;
        this.body = body;
        this.changedFlags = changedFlags;
        this.flags = flags;
        super(2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final v0.p_2 p = (v0.p_2) o;
        ((Number) o2).intValue();
        // Bit 1 is forced on before V is applied: changedFlags of 6 becomes 7, and 7 stays 7.
        final int updatedFlags = v0.d_2.V(this.changedFlags | 0x1);
        o_2.a(this.state, this.content, this.owner, (D0.c_2) this.body, p, updatedFlags, this.flags);
        return Gb.q_2.a;
    }

    public final y_2 state;
    public final Tb.a_2 content;
    public final z owner;
    public final Tb.n_2 body;
    public final int changedFlags;
    public final int flags;
}
