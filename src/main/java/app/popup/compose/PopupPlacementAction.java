/*
 * A one-argument placement callback bound to one e1.P_2; kind picks which static e1.O_2 helper
 * receives the scope and placeable at offset 0, 0. Helper f is used for kinds 0, 1, 2, 4, 5 and 8,
 * helper g for kind 7, and helper d for kinds 6, 9, 10 and any other kind. Kind 3 instead derives
 * its own x from the scope's b() and c() and places through e1.O_2.a and placeable.l0.
 */
package app.popup.compose;

public final class PopupPlacementAction extends Ub.m_2 implements Tb.k_2 {
    public PopupPlacementAction(final e1.P_2 placeable, final int kind) {
        this.kind = kind;
        this.placeable = placeable;
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        switch (kind) {
            case 0: {
                e1.O_2.f((e1.O_2) o, placeable, 0, 0);
                return Gb.q_2.a;
            }
            case 1: {
                e1.O_2.f((e1.O_2) o, placeable, 0, 0);
                return Gb.q_2.a;
            }
            case 2: {
                e1.O_2.f((e1.O_2) o, placeable, 0, 0);
                return Gb.q_2.a;
            }
            case 3: {
                final e1.O_2 placeableScope = (e1.O_2) o;
                // Outside left-to-right layouts, align to the far edge of the container
                if (placeableScope.b() != B1.k_2.Ltr && placeableScope.c() != 0) {
                    // With c() of 300 and placeable.W of 120, x is 300 - 120 = 180 and offset is
                    // zero, so Y0.c_2.c receives 180 and 0. A c() of 0 sends even a non-Ltr scope
                    // to the else branch.
                    final int x = placeableScope.c() - placeable.W;
                    final long offset = 0L;
                    final long c = Y0.c_2.c(x - (int) offset, (int) 0L);
                    e1.O_2.a(placeableScope, placeable);
                    placeable.l0(B1.h_2.c(c, placeable.a0), 0.0f, null);
                } else {
                    e1.O_2.a(placeableScope, placeable);
                    // The else branch passes 0L where the other branch passes c, giving x 0 for
                    // Ltr scopes or a zero c().
                    placeable.l0(B1.h_2.c(0L, placeable.a0), 0.0f, null);
                }
                return Gb.q_2.a;
            }
            case 4: {
                e1.O_2.f((e1.O_2) o, placeable, 0, 0);
                return Gb.q_2.a;
            }
            case 5: {
                e1.O_2.f((e1.O_2) o, placeable, 0, 0);
                return Gb.q_2.a;
            }
            case 6: {
                e1.O_2.d((e1.O_2) o, placeable, 0, 0);
                return Gb.q_2.a;
            }
            case 7: {
                final e1.O_2 placeableScope2 = (e1.O_2) o;
                e1.O_2.g(placeableScope2, placeable, 0, 0);
                return Gb.q_2.a;
            }
            case 8: {
                e1.O_2.f((e1.O_2) o, placeable, 0, 0);
                return Gb.q_2.a;
            }
            case 9: {
                e1.O_2.d((e1.O_2) o, placeable, 0, 0);
                return Gb.q_2.a;
            }
            case 10: {
                e1.O_2.d((e1.O_2) o, placeable, 0, 0);
                return Gb.q_2.a;
            }
            default: {
                e1.O_2.d((e1.O_2) o, placeable, 0, 0);
                return Gb.q_2.a;
            }
        }
    }

    public final int kind;
    public final e1.P_2 placeable;
}
