/*
 * An empty composable body. Both kinds only perform Compose's skip check and return Unit, drawing
 * nothing, so the instances serve as blank content slots such as those in ComposableSingletons.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

/**
 * Arity 2 matches Function2's (composer, changed) call shape.
 */
public final class NoOpComposableLambda extends Lambda implements Function2 {
    public static final NoOpComposableLambda NO_OP_CONTENT = new NoOpComposableLambda(2, 0);
    public static final NoOpComposableLambda NO_OP_CONTENT_ALT = new NoOpComposableLambda(2, 1);
    /**
     * Selects a branch in invoke. Kind 0 and every other value run identical code, so the two
     * instances differ only in identity.
     */
    public final int kind;

    public NoOpComposableLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // The standard Compose skip test on the changed flags. Whether it skips or
                    // not, the block emits nothing.
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
