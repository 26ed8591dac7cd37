/*
 * Compose text lambda with two styles picked by kind. Kind 0 draws the text with a color resource
 * and a font size from a dimension resource; any other kind draws it with default color and size.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import stocktake.ui.ComposeBridge;
import com.norvirix.twics.inventorymanager.R;

public final class SimpleTextContent extends Lambda implements Function2 {

    public final int kind;
    public final String text;

    public SimpleTextContent(String str, int i) {
        super(2);
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Both resources are resolved through the composer on every non-skipped call.
                    long jR = ColorResources_androidKt.colorResource(R.color.simple_text_content_j_r, composer, 0);
                    // ComposeBridge.textUnit turns the dimension value into a text unit, together
                    // with the constant second argument.
                    long jH0 = ComposeBridge.textUnit(PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_item_content_font_size, composer, 0), 4294967296L);
                    String str = this.text;
                    ComposeBridge.text(str, null, jR, jH0, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // text must not be null for this kind, since length() is called on it.
                    String str2 = this.text;
                    ComposeBridge.text(str2.length() == 0 ? "" : str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
