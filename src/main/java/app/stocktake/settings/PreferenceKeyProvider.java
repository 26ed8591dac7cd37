/*
 * Looks up one preference of the stocktake settings fragment by key, with the key chosen by the
 * variant number given at construction. Variants 0 to 5 fetch preference categories and 6 to 16
 * fetch individual settings. Any other number falls through to the SP1 scanner kind entry. Each
 * invoke calls findPreference again, so the result follows the fragment's current preference
 * screen and is null when that key is absent from it.
 */
package app.stocktake.settings;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PreferenceKeyProvider extends Lambda implements Function0 {
    // selects which preference is looked up
    public final int variant;
    /**
     * The fragment whose preference screen is searched. It must have its preferences loaded before
     * invoke, or the lookups find nothing.
     */
    public final StocktakeSettingsFragment fragment;

    public PreferenceKeyProvider(StocktakeSettingsFragment stocktakeSettingsFragment, int i) {
        // Arity 0: the function takes no arguments.
        super(0);
        this.variant = i;
        this.fragment = stocktakeSettingsFragment;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.fragment.findPreference("category_loading_and_unloading");
            case 1:
                return this.fragment.findPreference("category_loading_confirmation_setting");
            case 2:
                return this.fragment.findPreference("category_loading");
            case 3:
                return this.fragment.findPreference("category_stocktake");
            case 4:
                return this.fragment.findPreference("category_unloading_confirmation_setting");
            case 5:
                return this.fragment.findPreference("category_unloading");
            case 6:
                return this.fragment.findPreference("SP_KEY_DISPLAY_ITEMS");
            case 7:
                return this.fragment.findPreference("SP_KEY_IS_NOTFOUND_DIALOG");
            case 8:
                return this.fragment.findPreference("SP_KEY_IS_SKIP_STOCK_NOT_FOUND_DIALOG");
            case 9:
                return this.fragment.findPreference("SP_KEY_IS_TORCH_ON");
            case 10:
                return this.fragment.findPreference("SP_KEY_IS_VIBRATE_ON_SCAN");
            case 11:
                return this.fragment.findPreference("SP_KEY_RESET_LOADING_AMOUNT_WHEN_ADDED_LOADING_STOCK");
            case 12:
                return this.fragment.findPreference("SP_KEY_SCAN_SEARCH_PRIORITY");
            case 13:
                return this.fragment.findPreference("SP_KEY_SCANNER_KIND_BHT");
            case 14:
                return this.fragment.findPreference("SP_KEY_SCANNER_KIND_CAMERA");
            case 15:
                return this.fragment.findPreference("SP_KEY_SCANNER_KIND_EXTERNAL_BARCODE_SCANNER");
            case 16:
                return this.fragment.findPreference("SP_KEY_SCANNER_KIND_FENDELIN");
            // Reached by variant 17 and by any other value outside 0 to 16, negatives included.
            default:
                return this.fragment.findPreference("SP_KEY_SCANNER_KIND_SP1");
        }
    }
}
