package app.format;

import java.math.BigDecimal;

import app.device.AppUtils;

/** Quantities as the stock rows show them (grouped, signed only when negative; null as ""). */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    public static String format(BigDecimal value) {
        return AppUtils.formatNumber(value);
    }
}
