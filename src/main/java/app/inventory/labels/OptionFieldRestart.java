/*
 * Stores the arguments of either linkAttribute or selectField so the recompose scope can replay
 * the call. The generic fields a to g are cast back to the chosen function's parameter types, and
 * the choice depends on whether a is an InventoryAttribute.
 */
package app.inventory.labels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.norvirix.twics.inventorymanager.model.InventoryAttribute;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of StockForm.linkAttribute (attribute, display text, URL, two change callbacks, modifier, error
 * callback) and StockForm.selectField (label, options, value, change callback, modifier, error callback, tag).
 */
public final class OptionFieldRestart extends Lambda implements Function2 {
    /**
     * a decides the target. For a link, b is the display text; for a select, b is the option list.
     * e, f and g also change meaning between the two, so callers must fill the fields in the order
     * of the chosen function's parameters.
     */
    public final Object a;
    public final Object b;
    public final String c;
    public final Function1 d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final int changed;

    public OptionFieldRestart(Object a, Object b, String c, Function1 d, Object e, Object f, Object g, int changed) {
        super(2);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORing 1 into the saved flags forces the replayed call to recompose rather than skip.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (a instanceof InventoryAttribute) {
            StockForm.linkAttribute((InventoryAttribute) a, (String) b, c, d, (Function1) e, (Modifier) f,
                    (Function1) g, (Composer) composer, flags);
        } else {
            StockForm.selectField((String) a, (ArrayList) b, c, d, (Modifier) e, (Function1) f, (String) g,
                    (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
