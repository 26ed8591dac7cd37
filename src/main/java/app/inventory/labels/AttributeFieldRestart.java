/*
 * Holds the arguments of one field composable so Compose can run the call again when its recompose
 * scope restarts. invoke chooses renderAttribute or dateField from the runtime type of first and
 * casts the stored callbacks back to match.
 */
package app.inventory.labels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.norvirix.twics.inventorymanager.model.InventoryAttribute;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Restart block of StockForm.renderAttribute (first argument an attribute) and StockForm.dateField (a label). */
public final class AttributeFieldRestart extends Lambda implements Function2 {
    /**
     * An InventoryAttribute selects renderAttribute. Anything else must be a String label for
     * dateField, or the cast in invoke throws.
     */
    public final Object first;
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final Function1 onErrorChange;
    public final String testTag;
    public final int changed;

    public AttributeFieldRestart(Object first, String value, Function1 onValueChange, Modifier modifier,
            Function1 onErrorChange, String testTag, int changed) {
        super(2);
        this.first = first;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.onErrorChange = onErrorChange;
        this.testTag = testTag;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The saved changed flags are ORed with 1, which forces the call to recompose, and then
        // adjusted by updateChangedFlags for re-entry.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (first instanceof InventoryAttribute) {
            // On this path onValueChange must be an OptionalAttributeSetter, because
            // renderAttribute takes that exact type.
            StockForm.renderAttribute((InventoryAttribute) first, value, (OptionalAttributeSetter) onValueChange,
                    modifier, onErrorChange, testTag, (Composer) composer, flags);
        } else {
            StockForm.dateField((String) first, value, onValueChange, modifier, onErrorChange, testTag,
                    (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
