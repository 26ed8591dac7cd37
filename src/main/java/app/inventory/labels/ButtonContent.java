/*
 * Supplies the label of a button row: invoke receives a RowScope, a Composer and changed flags,
 * and draws the text with TextView2.text. Type 0 draws it with default styling. Any other type
 * also passes a color resource, a size read from a dimension resource and converted to a text
 * unit, and TextWeight.labelWeight. Both branches skip drawing when the flags under mask 81 equal
 * 16 and the composer reports it may skip.
 */
package app.inventory.labels;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.material.TextView2;

import app.resources.ColorRes;

import app.text.TextWeight;

import app.units.Dimens;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/** Label content of a button: plain text, or styled text with a resource color and size. */
public final class ButtonContent extends Lambda implements Function3 {
    public final int type;
    public final String text;

    public ButtonContent(String str, int i) {
        super(3);
        this.type = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object input, Object input2, Object bitmapList) {
        switch (this.type) {
            case 0:
                // The RowScope argument is cast but not used by either branch.
                RowScope draw = (RowScope) input;
                Composer with = (Composer) input2;
                int tol = ((Number) bitmapList).intValue();
                if ((tol & 81) == 16 && with.getSkipping()) {
                    with.skipToGroupEnd();
                } else {
                    TextView2.text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, with, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                RowScope it = (RowScope) input;
                Composer c = (Composer) input2;
                int changed = ((Number) bitmapList).intValue();
                if ((changed & 81) == 16 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    final long tmp0 = ColorRes.color(2131100534, c);
                    final float j = Dimens.dimension(2131165373, c);
                    // The dimension becomes the text unit passed as the font size.
                    final long l = Dimens.toTextUnit(j, 4294967296L);
                    final androidx.compose.ui.text.font.FontWeight direction0 = TextWeight.labelWeight;
                    TextView2.text(this.text, null, tmp0, l, null, direction0, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 196608, 0, 131026);
                }
                return Unit.INSTANCE;
        }
    }
}
