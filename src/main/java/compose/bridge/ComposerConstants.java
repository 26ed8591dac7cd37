package compose.bridge;

import androidx.compose.runtime.Composer;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class ComposerConstants {
    private ComposerConstants() {
    }

    /** Composer.Empty: the value rememberedValue() returns for a slot not written yet. */
    public static final Object EMPTY = Composer.Companion.getEmpty();
}
