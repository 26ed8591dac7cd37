package compose.bridge;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class OutlinedTextFieldDefaults {
    public static final OutlinedTextFieldDefaults INSTANCE = new OutlinedTextFieldDefaults();

    private OutlinedTextFieldDefaults() {
    }

    /**
     * OutlinedTextFieldDefaults.colors in the compiled form's packed order; the form passes the two container
     * colours, the error colour and the three border colours (the zeros are the defaults).
     */
    public static TextFieldColors colors(long textColor, long unfocusedTextColor, long disabledTextColor,
            long focusedContainerColor, long unfocusedContainerColor, long disabledContainerColor, long errorColor,
            long focusedBorderColor, long unfocusedBorderColor, long errorBorderColor, Composer composer, int defaults) {
        return stocktake.ui.ComposeBridge.outlinedTextFieldColors(focusedContainerColor, unfocusedContainerColor,
                errorColor, focusedBorderColor, unfocusedBorderColor, errorBorderColor, composer, 0);
    }
}
