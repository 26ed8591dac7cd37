/*
 * Re-invokes MessageDialog with the count, title, subtitle and click callback it captured, as a
 * two-argument recompose entry receiving a composer and an int. It also keeps the caller's changed
 * and default flags, so a later recomposition repeats the same call.
 */
package stocktake.ui;

public final class StocktakeCardWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int count;
    public final String title;
    public final String subtitle;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int defaults;

    public StocktakeCardWrapper(int i, String str, String str2, kotlin.jvm.functions.Function0 function0, int i2, int i3) {
        super(2);
        this.count = i;
        this.title = str;
        this.subtitle = str2;
        this.onClick = function0;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is unboxed but not used. The stored changed flags, with bit 1 set, go
        // through updateChangedFlags instead, and defaults is passed on unchanged.
        int iV = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StocktakeListComponentsKt.MessageDialog(this.count, this.title, this.subtitle, this.onClick, composer, iV, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
