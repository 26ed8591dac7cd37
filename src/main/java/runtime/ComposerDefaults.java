package runtime;

import androidx.compose.runtime.Composer;

/** Composer.Empty (a slot not remembered yet) under the name the compiled Compose Java of app/inventory/labels uses. */
public final class ComposerDefaults {
    private ComposerDefaults() {
    }

    public static final Object Empty = Composer.Companion.getEmpty();
}
