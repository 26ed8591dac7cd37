package modifiers;

import androidx.compose.ui.Modifier;

/** The empty Modifier (Modifier.Companion) under the name the compiled Compose Java of app/inventory/labels uses. */
public final class EmptyModifier {
    private EmptyModifier() {
    }

    public static final Modifier INSTANCE = Modifier.Companion;
}
