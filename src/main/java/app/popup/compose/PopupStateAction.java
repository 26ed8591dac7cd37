/*
 * Shared one-argument callbacks, one per kind, exposed as static constants, each returning
 * Gb.q_2.a. ON_UPDATE unboxes a long and discards it, and ON_SHOW and ON_RESET ignore their
 * placement scope. ON_DISMISS calls i(n1.o_2.q, unit) on the n1.i it receives. ON_DETACH calls l()
 * on a PopupLayout, but only while that layout is attached to a window.
 */
package app.popup.compose;

import androidx.compose.ui.window.PopupLayout;

public final class PopupStateAction extends Ub.m_2 implements Tb.k_2 {
    /**
     * arity is passed to super; every constant here uses 1.
     */
    public PopupStateAction(final int arity, final int kind) {
        this.kind = kind;
        super(arity);
    }

    @Override
    public final Object invoke(final Object o) {
        Gb.q_2 a = Gb.q_2.a;
        switch (kind) {
            case 0: {
                ((Number) o).longValue();
                return a;
            }
            case 1: {
                final e1.O_2 placeableScope = (e1.O_2) o;
                return a;
            }
            case 2: {
                final n1.i stateSaver = (n1.i) o;
                final ac.w_2[] properties = n1.q_2.a;
                stateSaver.i(n1.o_2.q, a);
                return a;
            }
            case 3: {
                final e1.O_2 placeableScope2 = (e1.O_2) o;
                return a;
            }
            default: {
                final PopupLayout popupLayout = ((PopupLayout) o);
                if (popupLayout.isAttachedToWindow()) {
                    popupLayout.l();
                }
                return a;
            }
        }
    }

    public final int kind;

    public static final PopupStateAction ON_DETACH;
    public static final PopupStateAction ON_DISMISS;
    public static final PopupStateAction ON_RESET;
    public static final PopupStateAction ON_SHOW;
    public static final PopupStateAction ON_UPDATE;
    static {
        // Built once in the static initializer; kinds 0 to 4 map to ON_UPDATE, ON_SHOW,
        // ON_DISMISS, ON_RESET and ON_DETACH in that order, and any kind above 3 behaves as
        // ON_DETACH.
        ON_UPDATE = new PopupStateAction(1, 0);
        ON_SHOW = new PopupStateAction(1, 1);
        ON_DISMISS = new PopupStateAction(1, 2);
        ON_RESET = new PopupStateAction(1, 3);
        ON_DETACH = new PopupStateAction(1, 4);
    }
}
