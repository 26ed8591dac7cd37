/*
 * The composable body of a stocktake scaffold. From its captures it builds a top bar, a
 * TitledScreenContent holding the title, navigation callback, icon, color and actions. It also
 * builds a body, a StocktakeScreenLambda of kind 0 holding the focus manager, content and view
 * model. It hands both lambdas, with bottomBar, to k1_2.a.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import s0.k1_2;

import v0.p_2;

public final class StocktakeScaffoldLambda extends Lambda implements Function2 {
    public final Function2 bottomBar;
    public final String title;
    public final Function0 onNavigate;
    public final U0.f_2 icon;
    public final long color;
    public final Function2 actions;
    public final N0.h_2 focusManager;
    public final Function2 content;
    public final BaseViewModel viewModel;

    /**
     * content is declared as D0.c_2 but stored as Function2, and invoke casts it back before use.
     */
    public StocktakeScaffoldLambda(Function2 bottomBar, String title, Function0 onNavigate, U0.f_2 icon, long color, Function2 actions, N0.h_2 focusManager, D0.c_2 content, BaseViewModel viewModel) {
        super(2);
        this.bottomBar = bottomBar;
        this.title = title;
        this.onNavigate = onNavigate;
        this.icon = icon;
        this.color = color;
        this.actions = actions;
        this.focusManager = focusManager;
        this.content = content;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        // The same changed-flag test as the other lambdas in this package. When it holds and
        // composer.A() is true, composer.P() runs instead of building the bars.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.A()) {
            composer.P();
        } else {
            long color = this.color;
            Function2 actions = this.actions;
            String title = this.title;
            Function0 onNavigate = this.onNavigate;
            U0.f_2 icon = this.icon;
            // The title bar's captures are copied into locals and wrapped through D0.h_2.b under a
            // fixed key with the composer.
            D0.c_2 topBar = D0.h_2.b(1050154529, new TitledScreenContent(title, onNavigate, icon, color, actions), composer);
            D0.c_2 content = (D0.c_2) this.content;
            N0.h_2 focusManager = this.focusManager;
            BaseViewModel viewModel = this.viewModel;
            // Kind 0 of StocktakeScreenLambda takes the focus manager as its first capture and the
            // content as its second, the order that lambda's kind 0 expects.
            D0.c_2 body = D0.h_2.b(-734198922, new StocktakeScreenLambda(focusManager, content, viewModel, 0), composer);
            // topBar is the second argument and body the tenth. The remaining arguments are null
            // or zero apart from the final flag word.
            k1_2.a(null, topBar, bottomBar, null, null, 0, 0L, 0L, null, body, composer, 805306416);
        }
        return Unit.INSTANCE;
    }
}
