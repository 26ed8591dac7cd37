package app.inventory.labels;

import androidx.compose.runtime.MutableState;

import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.model.OptionalAttribute;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Writes an attribute field's value into the stock form (kind 0): the form state gets a copy of its holder whose
 * attribute map has the attribute's entry set to the new value (its display name and original value kept).
 */
public final class OptionalAttributeSetter extends Lambda implements Function1 {
    public final int kind;
    public final MutableState formState;
    public final InventoryAttribute attribute;

    public OptionalAttributeSetter(int kind, MutableState formState, InventoryAttribute attribute) {
        super(1);
        this.kind = kind;
        this.formState = formState;
        this.attribute = attribute;
    }

    @Override
    public Object invoke(Object value) {
        EditableParams next = EditableParams.copyOf((EditableParams) formState.getValue());
        String name = attribute.getName();
        OptionalAttribute current = (OptionalAttribute) next.attributes.get(name);
        next.attributes.put(name, current != null
                ? new OptionalAttribute(current.getDisplayName(), current.getOriginalValue(), (String) value)
                : new OptionalAttribute(name, null, (String) value));
        formState.setValue(next);
        return Unit.INSTANCE;
    }
}
