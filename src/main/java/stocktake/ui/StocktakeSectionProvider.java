/*
 * Supplies a value through two shared instances. EMPTY returns Unit, and STOCKTAKE_PROVIDER
 * returns the stocktake field of the function preference read through the application context each
 * time it is invoked.
 */
package stocktake.ui;

import preferences.AppPreferences;

import android.content.Context;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;

public final class StocktakeSectionProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final StocktakeSectionProvider EMPTY;
    public static final StocktakeSectionProvider STOCKTAKE_PROVIDER;
    public final int kind;

    public StocktakeSectionProvider(int i, int i2) {
        // The first argument is the arity passed to Lambda; both static instances pass 0, matching
        // Function0.
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                Context context = InventoryManagerApplication.appContext;
                return AppPreferences.getFunctionPreference(context).stocktake;
        }
    }

    static {
        int i = 0;
        int i2 = 1;
        EMPTY = new StocktakeSectionProvider(i, i);
        // Kind 1 selects the preference-reading branch; any kind other than 0 would do the same.
        STOCKTAKE_PROVIDER = new StocktakeSectionProvider(i, i2);
    }
}
