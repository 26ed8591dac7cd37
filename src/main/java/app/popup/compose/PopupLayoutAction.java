/*
 * A one-argument callback bound to one PopupLayout, with its behavior fixed by kind. Kind 0 takes
 * the argument's D() result, passes it through Ub.k_2.d and hands it to layout.k. Kind 1 sets a
 * copy of the received B1.j as the popup content size and then calls layout.l(). Any other kind
 * runs the given action on the looper of the view's handler.
 */
package app.popup.compose;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.compose.ui.window.PopupLayout;

public final class PopupLayoutAction extends Ub.m_2 implements Tb.k_2 {
    public PopupLayoutAction(final PopupLayout layout, final int kind) {
        this.kind = kind;
        this.layout = layout;
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        switch (kind) {
            case 0: {
                final e1.r_2 layoutNode = ((e1.r_2) o).D();
                Ub.k_2.d(layoutNode);
                layout.k(layoutNode);
                return Gb.q_2.a;
            }
            case 1: {
                final long size = ((B1.j) o).a;
                // A new B1.j is built around the same long, so the layout is given its own box
                // rather than the argument object.
                final B1.j intSize = new B1.j(size);
                final PopupLayout layout = this.layout;
                layout.setPopupContentSize_fhxjrPA(intSize);
                layout.l();
                return Gb.q_2.a;
            }
            default: {
                final Tb.a_2 action = (Tb.a_2) o;
                final View hostView = layout;
                // Run directly when already on the view's thread, otherwise post it there
                final Handler handler = hostView.getHandler();
                // With no handler the left side is null, which equals myLooper() only on a thread
                // without a looper; in that case the action runs directly.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    action.invoke();
                } else {
                    // getHandler() is read again here; if it returns null, the action is neither
                    // run nor posted.
                    final Handler handler1 = hostView.getHandler();
                    if (handler1 != null) {
                        handler1.post(new E1.a_2(action, 2));
                    }
                }
                return Gb.q_2.a;
            }
        }
    }

    public final int kind;
    public final PopupLayout layout;
}
