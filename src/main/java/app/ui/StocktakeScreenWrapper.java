/*
 * The recomposition entry for the stocktake screen. Each invoke calls
 * StocktakeListScreenKt.StocktakeScreen again with the title, icon, color, navigation callback,
 * view model, bottom bar, actions and content it captured. The composer comes from the call, while
 * the change and default flags come from construction.
 */
package app.ui;

import j5.StocktakeListScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import v0.p_2;

public final class StocktakeScreenWrapper extends Lambda implements Function2 {
    public final String title;
    public final U0.f_2 icon;
    public final long color;
    public final Function0 onNavigate;
    public final BaseViewModel viewModel;
    public final Function2 bottomBar;
    public final Function2 actions;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public StocktakeScreenWrapper(String title, U0.f_2 icon, long color, Function0 onNavigate, BaseViewModel viewModel, Function2 bottomBar, Function2 actions, D0.c_2 content, int changed, int defaults) {
        super(2);
        this.title = title;
        this.icon = icon;
        this.color = color;
        this.onNavigate = onNavigate;
        this.viewModel = viewModel;
        this.bottomBar = bottomBar;
        this.actions = actions;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Number) changedArg).intValue();
        // Sets the lowest bit of the captured changed flags before passing them through v0.d_2.V.
        // For example, changed 6 becomes 7, and a value that already has the bit set is unchanged.
        int updatedChanged = v0.d_2.V(changed | 1);
        // The defaults mask is passed through as captured, so parameters that were defaulted on
        // the first call stay defaulted.
        int defaults = this.defaults;
        // content is captured as D0.c_2 but stored as Function2, so it is cast back to match
        // StocktakeScreen's parameter.
        D0.c_2 content = (D0.c_2) this.content;
        StocktakeListScreenKt.StocktakeScreen(title, icon, color, onNavigate, viewModel, bottomBar, actions, content, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
