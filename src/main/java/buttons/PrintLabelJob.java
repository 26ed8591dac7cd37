/*
 * Forwards the registration list's button call to compose.bridge.Buttons.button. On the way, it
 * unwraps the app's shape and color holders into the values that call takes.
 */
package buttons;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import material.ButtonColorSet;
import shapes.RoundedShape;

/** material3 Button as the consecutive-registration list calls it (app/inventory/labels/RegistrationScreenContent). */
public final class PrintLabelJob extends compose.bridge.Buttons {
    /**
     * There are no instances; the class only offers the static button.
     */
    private PrintLabelJob() {
    }

    public static void button(boolean enabled, Modifier modifier, Function0 onClick, long unused, RoundedShape shape,
            ButtonColorSet colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed,
            int defaults) {
        // Every argument except shape and colors passes through unchanged. This includes the
        // changed and defaults masks, so the inner button gets the caller's Compose bookkeeping
        // exactly as given.
        compose.bridge.Buttons.button(enabled, modifier, onClick, unused, shape.shape, colors.colors, elevation, border,
                contentPadding, interactionSource, content, composer, changed, defaults);
    }
}
