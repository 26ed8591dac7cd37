/*
 * A three-argument composable lambda used in a BadgedBox scope. It loads a painter for iconId on
 * each run of the body and draws it with the caller's modifier and a fixed string.
 */
package app.inventory.labels;

import helpers.AppPreferences;
import images.ImageViews;
import kotlincore.Unit;
import kotlinfunctions.Function3;
import kotlininternal.Intrinsics;
import kotlininternal.Lambda;
import modifiers.Modifier;
import runtime.Composer;

/**
 * ScannedItemsIcon — スキャン済み項目のアイコンを表示するコンテンツです。
 *
 * BadgedBox のコンテンツとして使われ、iconId のアイコンを表示します。
 */
public final class ScannedItemsIcon extends Lambda implements Function3 {
    public final int iconId;
    public final Modifier modifier;

    /**
     * iconId is handed straight to AppPreferences.painter, and modifier is passed through
     * unchanged to the image call.
     */
    public ScannedItemsIcon(int iconId, Modifier modifier) {
        super(3);
        this.iconId = iconId;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object dirty) {
        androidx.compose.foundation.layout.a_2 badgedBox = (androidx.compose.foundation.layout.a_2) scope;
        Composer comp = (Composer) composer;
        int dirtyValue = ((Number) dirty).intValue();
        Intrinsics.checkNotNullParameter(badgedBox, "$this$BadgedBox");

        // The image is drawn unless the masked dirty bits equal 16 while the composer may skip.
        // When skipped, the painter is not looked up again.
        if ((dirtyValue & 0x51) != 16 || !comp.getSkipping()) {
            ImageViews.image(
                AppPreferences.painter(iconId, comp, 0),
                "scanned_items_icon",
                modifier,
                null,
                null,
                0.0f,
                null,
                comp,
                56,
                120
            );
        } else {
            comp.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
