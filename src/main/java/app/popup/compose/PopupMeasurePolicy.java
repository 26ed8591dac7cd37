/*
 * A measure policy bound to a PopupLayout. On every h call it first pushes the stored layout
 * direction into the layout, then returns measureScope.Z(0, 0, Hb.y_2.W, ON_SHOW) whatever the
 * measurables or constraints. ON_SHOW's invoke returns without using its argument.
 */
package app.popup.compose;

import androidx.compose.ui.window.PopupLayout;

import java.util.List;

public final class PopupMeasurePolicy implements e1.H_2 {
    public PopupMeasurePolicy(final PopupLayout layout, final B1.k_2 layoutDirection) {
        this.layout = layout;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final e1.I_2 h(final e1.J_2 measureScope, final List list, final long constraints) {
        this.layout.setParentLayoutDirection(this.layoutDirection);
        return measureScope.Z(0, 0, Hb.y_2.W, PopupStateAction.ON_SHOW);
    }

    public final PopupLayout layout;
    public final B1.k_2 layoutDirection;
}
