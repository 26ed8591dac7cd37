/*
 * Keeps a reference to a MutableState and writes a constant Boolean into it on every invoke,
 * returning Unit. Calling it again writes the same value again, so repeated calls are harmless.
 */
package app.inventory.labels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

/**
 * BooleanSetterAction — 呼び出されるたびに {@link MutableState} へ固定の真偽値を書き込む関数オブジェクトです。
 *
 * variant が 0 なら true、それ以外なら false を書き込みます。
 */
public final class BooleanSetterAction extends Lambda implements Function0 {
    public final int variant;
    public final MutableState flagState;

    /**
     * The state comes first and the variant second. Only the reference is stored, so whoever else
     * holds this MutableState sees each write.
     */
    public BooleanSetterAction(MutableState flagState, int variant) {
        super(0);
        this.variant = variant;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                flagState.setValue(Boolean.TRUE);
                break;
            default:
                flagState.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
