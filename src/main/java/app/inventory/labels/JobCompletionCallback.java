/*
 * Completion handler that clears showAttrKeyboard when the sheet is not visible and leaves it
 * unchanged when the sheet is visible; both type branches do the same.
 */
package app.inventory.labels;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Hides the sheet flag once the job finishes and the sheet is no longer visible. */
public final class JobCompletionCallback extends Lambda implements Function1 {
    public final int type;
    public final SheetState sheetState;
    public final MutableState showAttrKeyboard;

    public JobCompletionCallback(SheetState sheetState, MutableState mutableState, int i) {
        super(1);
        this.type = i;
        this.sheetState = sheetState;
        this.showAttrKeyboard = mutableState;
    }

    @Override
    public final Object invoke(Object input) {
        Throwable it;
        switch (this.type) {
            case 0:
                // The Throwable is cast but ignored, so the flag is cleared the same way after
                // normal completion or failure; a null argument passes the cast.
                it = (Throwable) input;
                if (!this.sheetState.isVisible()) {
                    this.showAttrKeyboard.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                it = (Throwable) input;
                if (!this.sheetState.isVisible()) {
                    this.showAttrKeyboard.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
