package app.converter;

import java.math.BigDecimal;

/**
 * Room type converter: decimal columns are stored as their plain string form.
 */
public final class BigDecimalConverter implements app.dialog.ScreenCallbacks {
    public final int kind;

    public BigDecimalConverter(int kind) {
        this.kind = kind;
    }

    public final BigDecimal toBigDecimal(String value) {
        if (value == null) {
            return null;
        }
        return new BigDecimal(value);
    }

    public static String fromBigDecimal(BigDecimal value) {
        if (value == null) {
            return null;
        }
        return value.toPlainString();
    }
}
