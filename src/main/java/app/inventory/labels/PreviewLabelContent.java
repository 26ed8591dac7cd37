/*
 * A two-argument composable lambda that writes one fixed label. Mode 0 writes the Japanese
 * display-text label, and any other mode writes "URL". The shared textPreview and urlPreview
 * instances are created here, with arity 2.
 */
package app.inventory.labels;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import material.TextView2;
import androidx.compose.runtime.Composer;

public final class PreviewLabelContent extends Lambda implements Function2 {
    public static final PreviewLabelContent textPreview = new PreviewLabelContent(2, 0);
    public static final PreviewLabelContent urlPreview = new PreviewLabelContent(2, 1);
    public final int mode;

    public PreviewLabelContent(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObj;
                // Without a scope parameter the mask is 11 and the skip value is 2, not the 81 and
                // 16 used by the three-argument lambdas. The text is written unless those bits
                // equal 2 while the composer may skip.
                if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
                    TextView2.text("表示テキスト", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                if ((((Number) changed).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    TextView2.text("URL", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
