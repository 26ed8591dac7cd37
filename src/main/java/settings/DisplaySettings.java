package settings;

import android.content.Context;

import preferences.AppPreferences;

/**
 * Which stock quantity a list shows: the logical quantity when the company's function settings
 * (as the last sync stored them) turn it on, unless the row itself says otherwise.
 */
public final class DisplaySettings {

    private DisplaySettings() {
    }

    /** rowSetting: the row's own choice (null = follow the company's setting). */
    public static boolean usesLogicalQuantity(Context context, Boolean rowSetting) {
        if (rowSetting != null) {
            return rowSetting;
        }
        return AppPreferences.getFunctionPreference(context).logical_quantity;
    }
}
