/*
 * Composable body that shows how many entries a map holds as text, reading the count each time it
 * composes and skipping when Compose allows it.
 */
package layout;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Label of the consecutive-registration list's button (kind 4, RegistrationScreenContent): the number of codes
 * registered so far.
 */
public final class MapTextContent extends Lambda implements Function3 {
    public final Map map;
    public final int kind;

    public MapTextContent(Map map, int kind) {
        super(3);
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // When the masked change flags equal 16 and the composer is skipping, the earlier output
        // is kept; otherwise the text is emitted again.
        if ((((Number) changed).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A map with 3 entries shows "3".
            compose.bridge.TextKt.text(String.valueOf(map.size()), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
