package lambdas;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.common.PlanUpgradeDialog;
import app.inventory.labels.AttributeValidator;
import app.inventory.labels.EditableParams;
import app.inventory.labels.ValueLookup;
import app.validation.Source;

import com.norvirix.twics.inventorymanager.model.InventoryAttribute;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Input callbacks of the consecutive-registration stock form (app/inventory/labels/StockForm), one per kind:
 * 6 = an attribute field's validator (attribute, form state, attribute error flags, context): returns the first
 * error message of the attribute checks and the length/number checks of its type, "" when it passes;
 * 7 = the quantity field's input (text state, error state, quantity validator, form state): keeps the text, shows
 * the validator's message, and stores the quantity in the form when the text is a valid number.
 */
public final class StateLambda extends Lambda implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public StateLambda(Object first, Object second, Object third, Object fourth, int kind) {
        super(1);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        String text = (String) input;
        if (kind == 6) {
            InventoryAttribute attribute = (InventoryAttribute) first;
            Context context = (Context) fourth;
            List<Source> checks = new ArrayList<>();
            checks.add(new AttributeValidator(attribute, text, (MutableState) second, (MutableState) third));
            InventoryAttribute.InventoryAttributeType type = attribute.getType();
            if (type == InventoryAttribute.InventoryAttributeType.MultiLine) {
                checks.add(new ValueLookup(context, text, 7));
            } else if (type == InventoryAttribute.InventoryAttributeType.Number) {
                if (text.length() > 0) {
                    checks.add(new ValueLookup(context, text, 4));
                    checks.add(new ValueLookup(context, text, 5));
                }
            } else if (type != InventoryAttribute.InventoryAttributeType.Link) {
                checks.add(new ValueLookup(context, text, 0));
            }
            return PlanUpgradeDialog.firstError(checks);
        }
        MutableState textState = (MutableState) first;
        MutableState errorState = (MutableState) second;
        Function1 validator = (Function1) third;
        MutableState formState = (MutableState) fourth;
        textState.setValue(text);
        Object error = validator.invoke(text);
        String message = error == null ? "" : error.toString();
        errorState.setValue(message);
        if (message.length() == 0) {
            try {
                EditableParams current = (EditableParams) formState.getValue();
                EditableParams next = EditableParams.copyOf(current);
                next.quantity = new BigDecimal(text);
                formState.setValue(next);
            } catch (NumberFormatException e) {
                // A text the checks let through that is still no number (e.g. "1.") keeps the last quantity.
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
