/*
 * A no-argument callback with two kinds over five captured objects. Kind 0 calls i on the
 * PopupLayout in layout with the content action, the owner, the testTag string and the layout
 * direction, then returns unit. Any other kind casts the same fields to other types: it takes Z
 * from the g7.q_2 in layout, derives an output from the node that testTag's k() returns, and
 * copies owner as a wc.a_2 twice. It then returns the result of t rather than unit.
 */
package app.popup.compose;

import F1.z;

import androidx.compose.ui.window.PopupLayout;

public final class PopupShowAction extends Ub.m_2 implements Tb.a_2 {
    public PopupShowAction(final Object layout, final Object content, final Object owner, final Object testTag, final Object layoutDirection, final int kind) {
        this.kind = kind;
        this.layout = layout;
        this.content = content;
        this.owner = owner;
        this.testTag = testTag;
        this.layoutDirection = layoutDirection;
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((PopupLayout) layout).i((Tb.a_2) content, (z) owner, (String) testTag, (B1.k_2) layoutDirection);
                return Gb.q_2.a;
            }
            default: {
                final y3.g_2 type = (y3.g_2) ((g7.q_2) layout).Z;
                final ic.h_2 node = ((Yc.L_2) testTag).k();
                // A null node from k() leaves output null instead of failing.
                final Yc.z output = (node != null ? node.o() : null);
                final wc.a_2 copy = wc.a_2.a((wc.a_2) owner, null, false, null, output, 31);
                return type.t(
                        (ic.V_2) content,
                        wc.a_2.a(copy, null, ((oc.p_2) layoutDirection).d(), null, null, 59)
                );
            }
        }
    }

    public final int kind;
    public final Object layout;
    public final Object content;
    public final Object owner;
    public final Object testTag;
    public final Object layoutDirection;
}
