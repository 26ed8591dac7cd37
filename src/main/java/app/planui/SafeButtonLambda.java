/*
 * Button content block: renders one TextLabel from a string resource, or skips the group when the
 * flags and composer allow.
 */
package app.planui;

import base.Unit;

import functions.Function3;

import jvm.Intrinsics;
import jvm.Lambda;

import layout.Scope;

import runtime.ComposerState;

import sync.SyncScheduler;

import text.TextLabel;

public final class SafeButtonLambda extends Lambda implements Function3 {
    /**
     * Shared instance with arity 3; ButtonLambdaHolder wraps it.
     */
    public static final SafeButtonLambda instance = new SafeButtonLambda(3);

    public SafeButtonLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Scope Button = (Scope) obj;
        ComposerState Button2 = (ComposerState) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(Button, "$this$SafeButton");
        // Flags are masked with 81: 16 or 20 give 16 and skip on a skipping composer, while 17
        // gives 17 and renders.
        if ((iIntValue & 81) != 16 || !Button2.getSkipping()) {
            TextLabel.render(SyncScheduler.stringResource(2131886229, Button2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Button2, 0, 0, 131070);
        } else {
            Button2.skipCurrentGroup();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
