package app.popup.compose;

import android.view.WindowManager;

import androidx.compose.ui.window.PopupLayout;
import androidx.lifecycle.g0_2;

public final class CompositeDisposable implements v0.D_2 {
    public CompositeDisposable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        // The kind given at construction decides how target is cast. Pairing a kind with the wrong
        // target type throws ClassCastException here.
        switch (kind) {
            case 0: {
                final PopupLayout host = ((PopupLayout) target);
                h1.i1 composition = host.b0;
                if (composition != null) {
                    composition.dispose();
                }
                // The field is cleared after disposal, so a second pass finds null and does not
                // dispose the composition again.
                host.b0 = null;
                host.requestLayout();
                g0_2.m(host, null);
                final WindowManager windowManager = host.m0;
                // The view is removed from the window manager only after its composition is
                // disposed and its owner is cleared.
                windowManager.removeViewImmediate(host);
                return;
            }
            case 1: {
                final f0.n_2 self = (f0.n_2) target;
                self.d = null;
                return;
            }
            case 2: {
                final f0.x_2 self = (f0.x_2) target;
                self.c = null;
                return;
            }
            case 3: {
                final f0.t_2 self = (f0.t_2) target;
                final int size = self.a();
                // size is read once before the loop, so c() runs exactly that many times even if
                // c() changes a().
                for (int i = 0; i < size; i += 1) {
                    self.c();
                }
                return;
            }
            case 4: {
                final h1.l0_2 self = (h1.l0_2) target;
                self.a.invoke();
                return;
            }
            case 5: {
                final m0.I_2 self = (m0.I_2) target;
                self.m();
                return;
            }
            default: {
                final s0.t0_2 host = ((s0.t0_2) target);
                // The host is dismissed before its view's composition is disposed. The view's
                // field is then nulled, as in kind 0.
                host.dismiss();
                final s0.r0_2 view = host.c0;
                final h1.i1 composition = view.b0;
                if (composition != null) {
                    composition.dispose();
                }
                view.b0 = null;
                view.requestLayout();
                return;
            }
        }
    }

    public final int kind;
    public final Object target;
}
