/*
 * Draws a numeric badge using one lambda class in two roles, chosen by mode. Any mode other than 0
 * fills the badge slot of a BadgedBox. When count is positive, that slot emits a Badge whose
 * content is a new BadgeContent in mode 0, and that instance writes the count as text.
 */
package app.inventory.labels;

import colors.ColorRes;
import kotlincore.Unit;
import kotlinfunctions.Function3;
import kotlininternal.Intrinsics;
import kotlininternal.Lambda;
import lambdas.LambdaFactory;
import layout.Scope;
import material.Badges;
import material.TextView2;
import runtime.Composer;

public final class BadgeContent extends Lambda implements Function3 {
    public final int mode;
    public final int count;

    /**
     * The constructor takes count before mode, the reverse of the field order, so new
     * BadgeContent(5, 0) is the text lambda that writes "5".
     */
    public BadgeContent(int count, int mode) {
        super(3);
        this.mode = mode;
        this.count = count;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object dirty) {
        switch (this.mode) {
            case 0:
                Scope badgeScope = (Scope) scope;
                Composer composer = (Composer) composerObj;
                int intValue = ((Number) dirty).intValue();
                Intrinsics.checkNotNullParameter(badgeScope, "$this$Badge");
                // The body runs unless the masked dirty bits equal 16 while the composer allows
                // skipping. In that case the group is skipped and the previous output is kept.
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    TextView2.text(String.valueOf(this.count), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.layout.a_2 boxScope = (androidx.compose.foundation.layout.a_2) scope;
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Number) dirty).intValue();
                Intrinsics.checkNotNullParameter(boxScope, "$this$BadgedBox");
                if ((intValue2 & 81) != 16 || !composer2.getSkipping()) {
                    int badgeCount = this.count;
                    // 件数が 1 以上のときだけバッジを表示する
                    if (badgeCount > 0) {
                        // For count 3 this emits a badge whose content is BadgeContent(3, 0),
                        // which writes "3". A count of 0 or below emits nothing and still returns
                        // Unit.
                        Badges.badge(null, ColorRes.color(2131100502, composer2), ColorRes.color(2131100534, composer2), LambdaFactory.remember(1469218263, new BadgeContent(badgeCount, 0), composer2), composer2, 3072);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
