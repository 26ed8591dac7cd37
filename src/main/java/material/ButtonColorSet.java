package material;

import androidx.compose.material3.ButtonColors;

/** Button colours as the compiled Compose Java of app/inventory/labels handles them (material3 ButtonColors inside). */
public final class ButtonColorSet {
    public final ButtonColors colors;
    /** The disabled container and content colours, packed. */
    public final long disabledContainerColor;
    public final long disabledContentColor;

    public ButtonColorSet(ButtonColors colors) {
        this.colors = colors;
        this.disabledContainerColor = stocktake.ui.ComposeBridge.disabledContainerColor(colors);
        this.disabledContentColor = stocktake.ui.ComposeBridge.disabledContentColor(colors);
    }

    /** colors.copy(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
    public ButtonColorSet copy(long containerColor, long contentColor, long disabledContainerColor,
            long disabledContentColor) {
        return new ButtonColorSet(stocktake.ui.ComposeBridge.buttonColorsCopy(colors, containerColor, contentColor,
                disabledContainerColor, disabledContentColor));
    }
}
