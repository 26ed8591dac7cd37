/*
 * Runs one PlanUpgradeDialog check on code and returns its message, with type choosing the check.
 * Types 0 and 2 check a maximum length of 200, type 7 a maximum length of 3000, 4 a number, 5
 * decimals and 6 a range. Types 1, 3 and every other value check the limit 1000000000. Nothing is
 * cached, so each load or get runs the check again.
 */
package app.inventory.labels;

import android.content.Context;

import app.common.PlanUpgradeDialog;

import app.validation.Source;

/** One input check; {@link #type} picks which check, and with which limit, runs on {@link #code}. */
public final class ValueLookup implements Source {
    /**
     * CodeValidator creates types 0 to 6.
     */
    public final int type;
    public final Context context;
    public final String code;

    public ValueLookup(Context context, String str, int i) {
        this.type = i;
        this.context = context;
        this.code = str;
    }

    @Override
    public final String load() {
        switch (this.type) {
            case 0:
                String string = this.code;
                return PlanUpgradeDialog.checkMaxLength(this.context, string, 200);
            case 1:
                String string2 = this.code;
                return PlanUpgradeDialog.checkLimit(this.context, string2, 1000000000);
            case 2:
                String string3 = this.code;
                return PlanUpgradeDialog.checkMaxLength(this.context, string3, 200);
            case 3:
                String string4 = this.code;
                return PlanUpgradeDialog.checkLimit(this.context, string4, 1000000000);
            case 4:
                String string5 = this.code;
                return PlanUpgradeDialog.checkNumber(this.context, string5);
            case 5:
                String str = this.code;
                return PlanUpgradeDialog.checkDecimals(this.context, str);
            case 6:
                String string6 = this.code;
                return PlanUpgradeDialog.checkRange(this.context, string6);
            case 7:
                String string7 = this.code;
                return PlanUpgradeDialog.checkMaxLength(this.context, string7, 3000);
            // The default also covers types above 7 and negative types.
            default:
                String string8 = this.code;
                return PlanUpgradeDialog.checkLimit(this.context, string8, 1000000000);
        }
    }

    /**
     * Delegates to load, so get and load give the same message.
     */
    @Override
    public final String get() {
        return load();
    }
}
