/*
 * Builds a lookup table from UnitType ordinals to switch case numbers.
 */
package app.inventory.bravifen;

import app.unit.UnitType;

public abstract class UnitTypeMapping {
    public static final int[] $SwitchMap$U8$a_2;

    static {
        // The table is sized by the enum. Ordinals 3, 1, 0, 2 and 4 map to cases 1 to 5, and any
        // other ordinal stays 0.
        int[] is = new int[UnitType.values().length];
        try {
            is[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$U8$a_2 = is;
    }
}
