package platform;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Click of the stock form's date field (kind 6): shows its date picker dialog. */
public final class ClickLambda extends Lambda implements Function0 {
    public final Object target;
    public final int kind;

    public ClickLambda(Object target, int kind) {
        super(0);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((Dialog) target).show();
        return Unit.INSTANCE;
    }
}
