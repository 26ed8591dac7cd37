package compose.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class ComposedModifier {
    private ComposedModifier() {
    }

    /** materializeModifier: the modifier with its composed parts resolved in this composition. */
    public static Modifier materialize(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
