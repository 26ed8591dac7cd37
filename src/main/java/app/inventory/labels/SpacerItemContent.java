/*
 * A LazyColumn item lambda that draws a divider. Its side padding and thickness come from
 * dimension resources and its color from a color resource, all read at composition time. One
 * shared instance is created with arity 3.
 */
package app.inventory.labels;

import colors.ColorRes;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import material.InventoryRepository;
import modifiers.EmptyModifier;
import androidx.compose.ui.Modifier;
import resources.Dimens;
import androidx.compose.runtime.Composer;

/**
 * SpacerItemContent — LazyColumn の item 用コンテンツです。
 *
 * 左右に余白を付けたモディファイアに、リソースの寸法と色を渡して描画します。
 */
public final class SpacerItemContent extends Lambda implements Function3 {
    public static final SpacerItemContent instance = new SpacerItemContent(3);

    public SpacerItemContent(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object paramLazyItemScope, Object paramComposer, Object paramInt) {
        androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) paramLazyItemScope;
        Composer composer = (Composer) paramComposer;
        int dirty = ((Number) paramInt).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The divider is drawn unless the masked dirty bits equal 16 while the composer may skip;
        // otherwise the group is skipped.
        if ((dirty & 81) != 16 || !composer.getSkipping()) {
            float horizontalPadding = Dimens.dimension(2131165821, composer);
            // Only the horizontal padding comes from resources; the vertical padding argument is
            // 0.
            Modifier spacerModifier = stocktake.ui.ComposeBridge.padding(EmptyModifier.INSTANCE, horizontalPadding, 0.0F, 2);
            // This value is passed as the divider's second argument, after the modifier and before
            // the color.
            float spacerHeight = Dimens.dimension(2131165281, composer);
            long spacerColor = ColorRes.color(2131100510, composer);
            InventoryRepository.divider(
                    spacerModifier,
                    spacerHeight,
                    spacerColor,
                    composer,
                    0,
                    0
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
