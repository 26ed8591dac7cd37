package compose.bridge;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public class Buttons {
    protected Buttons() {
    }

    /**
     * material3 Button(onClick, modifier, enabled, shape, colors, content) as the compiled form calls it (enabled
     * first, an unused packed slot); elevation, border, padding and interaction source keep their defaults.
     */
    public static void button(boolean enabled, Modifier modifier, Function0 onClick, long unused, Shape shape,
            ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed,
            int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                content, composer, 0, (elevation == null ? 0x20 : 0) | (border == null ? 0x40 : 0)
                        | (contentPadding == null ? 0x80 : 0) | (interactionSource == null ? 0x100 : 0));
    }
}
