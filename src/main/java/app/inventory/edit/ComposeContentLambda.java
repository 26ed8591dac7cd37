/*
 * Supplies three Compose content lambdas that each draw the required-field mark from StockForm, or
 * skip their group when recomposition is not needed. The instances are built once as static
 * constants, and all three variants run identical code.
 */
package app.inventory.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.inventory.labels.StockForm;
import androidx.compose.runtime.Composer;

public final class ComposeContentLambda extends Lambda implements Function2 {
    /**
     * Arity 2 matches invoke's two arguments: the Composer and the changed bits as a Number.
     */
    public static final ComposeContentLambda DEFAULT_VARIANT = new ComposeContentLambda(2, 0);
    public static final ComposeContentLambda SECOND_VARIANT = new ComposeContentLambda(2, 1);
    public static final ComposeContentLambda THIRD_VARIANT = new ComposeContentLambda(2, 2);

    public final int variant;

    public ComposeContentLambda(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        Number changed = (Number) o2;
        // Each variant skips recomposition when nothing changed, else draws the mark.
        switch (variant) {
            case 0: {
                // For example, changed 2 gives 2 & 0xB = 2, so the group is skipped if the
                // composer is skipping; changed 3 gives 3, so the mark is drawn.
                if ((changed.intValue() & 0x000B) == 0x0002 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StockForm.requiredMark(0, composer);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if ((changed.intValue() & 0x000B) == 0x0002 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StockForm.requiredMark(0, composer);
                }
                return Unit.INSTANCE;
            }
            default: {
                if ((changed.intValue() & 0x000B) == 0x0002 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StockForm.requiredMark(0, composer);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
