/*
 * Two-argument lambda whose role depends on type. Types 0 and 1 are composable content that draw
 * the state's String with TextView2.text only when it is non-empty, type 0 in a resource color;
 * both skip when the changed flags under mask 11 equal 2 and the composer may skip. Other types
 * take two IntRects and, per axis, turn their overlap into a fraction of the second rectangle's
 * size. They store ComposeBridge.transformOriginBox of the two fractions in the state, so the
 * state holds a String for types 0 and 1 and that result for the rest.
 */
package app.inventory.labels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntRect;

import app.geometry.OffsetMath;

import stocktake.ui.ComposeBridge;

import app.material.Spacing;

import app.material.TextView2;

import app.resources.ColorRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the state's text (types 0 and 1), or stores the pivot point of a popup relative to its
 * anchor bounds (other types).
 */
public final class PaintContent extends Lambda implements Function2 {
    public final int type;
    public final MutableState state;

    public PaintContent(MutableState mutableState, int i) {
        super(2);
        this.type = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        float value1;
        float end;
        long offset0;

        switch (type) {
            case 0:
                Composer v = (Composer) arg;
                if ((((Number) arg2).intValue() & 11) == 2 && v.getSkipping()) {
                    v.skipToGroupEnd();
                } else if (((CharSequence) state.getValue()).length() > 0) {
                    TextView2.text((String) state.getValue(), null, ColorRes.color(2131099680, v), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, v, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            case 1:
                Composer v3 = (Composer) arg;
                if ((((Number) arg2).intValue() & 11) == 2 && v3.getSkipping()) {
                    v3.skipToGroupEnd();
                } else if (((CharSequence) state.getValue()).length() > 0) {
                    TextView2.text((String) state.getValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, v3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                IntRect drawPoint0 = (IntRect) arg;
                IntRect drawPoint = (IntRect) arg2;
                float bitmap = Spacing.margin;
                // A second rectangle ending at or before the first one's left edge gives 1.0; one
                // starting at or after its right edge gives 0.0.
                int bl = drawPoint.getLeft();
                int br = drawPoint0.getRight();
                // The vertical fraction starts at 1.0, which is kept when the second rectangle
                // lies wholly above the first.
                end = 1.0f;
                // Horizontal pivot: centre of the overlap between both bounds, as a fraction of the width
                if (bl < br) {
                    int right = drawPoint.getRight();
                    int left2 = drawPoint0.getLeft();
                    if (right <= left2) {
                        value1 = 1.0f;
                    } else if (right - bl != 0) {
                        int ratio = Math.max(left2, bl);
                        // The midpoint is integer-divided before the float division: for a first
                        // span of 100 to 300 and a second of 200 to 400, (300 + 200) / 2 - 200 =
                        // 50, and 50 / 200 gives 0.25.
                        value1 = (float) ((Math.min(drawPoint0.getRight(), right) + ratio) / 2 - bl) / (right - drawPoint.getLeft());
                    } else {
                        value1 = 0.0f;
                    }
                } else {
                    value1 = 0.0f;
                }
                // Vertical pivot, computed the same way against the height
                int bt = drawPoint.getTop();
                int bottom = drawPoint0.getBottom();
                if (bt < bottom) {
                    int bottom2 = drawPoint.getBottom();
                    int x = drawPoint0.getTop();
                    if (bottom2 > x) {
                        // A zero height gives 0.0 instead of dividing by zero.
                        if (drawPoint.getHeight() != 0) {
                            int left3 = Math.max(x, bt);
                            end = (float) ((Math.min(bottom, bottom2) + left3) / 2 - bt) / drawPoint.getHeight();
                        } else {
                            end = 0.0f;
                        }
                    }
                } else {
                    end = 0.0f;
                }
                offset0 = OffsetMath.origin(value1, end);
                state.setValue(ComposeBridge.transformOriginBox(value1, end));
                return Unit.INSTANCE;
        }
    }
}
