/*
 * Checks one attribute's entered text and writes error flags into the shared errors state. It
 * returns a non-empty message only when a required attribute was left empty, and an empty string
 * otherwise. Link attributes take their flags from the value stored in the form's EditableParams,
 * which GuideHelper.parseLink splits into display text and link; they set two keys, the name plus
 * "_displayText" and the name plus "_link". Other attributes set one key, their name. Each call of
 * get runs load again, so the flags are rewritten every time.
 */
package app.inventory.labels;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.model.OptionalAttribute;

import java.util.Map;

import app.strings.BillingStrings;

import guide.GuideHelper;

import app.validation.Source;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Checks an attribute's input and records per-field error flags; link attributes get separate
 * flags for their display text and their link.
 */
public final class AttributeValidator implements Source {
    public final InventoryAttribute attribute;
    public final String input;
    /**
     * Holds the form's EditableParams; only link attributes read it, looking up their stored value
     * by attribute name.
     */
    public final MutableState formState;
    /**
     * Holds a map from flag key to Boolean; each write copies the current map, puts one key and
     * sets the copy, so the state gets a new map rather than a changed one.
     */
    public final MutableState errors;

    public AttributeValidator(InventoryAttribute inventoryAttribute, String string, MutableState mutableState, MutableState mutableState2) {
        this.attribute = inventoryAttribute;
        this.input = string;
        this.formState = mutableState;
        this.errors = mutableState2;
    }

    @Override
    public final String load() {
        String str;
        // The required flag is cast to Boolean and unboxed, so it must not be null.
        Object input = this.attribute.getRequired();
        boolean required = ((Boolean) input).booleanValue();
        // Defaults to empty so a missing attribute or a null stored value is parsed as empty text.
        String string = "";
        final InventoryAttribute inventoryAttribute = this.attribute;
        MutableState errors = this.errors;
        String input2 = this.input;
        State state = this.formState;
        // Only zero length fails, so input made of spaces counts as filled.
        if (required && input2.length() == 0) {
            if (InventoryAttribute.InventoryAttributeType.Link == inventoryAttribute.getType()) {
                EditableParams paramsAfterAdd = (EditableParams) state.getValue();
                OptionalAttribute attribute = (OptionalAttribute) paramsAfterAdd.attributes.get(inventoryAttribute.getName());
                if (attribute != null && (str = attribute.getValue()) != null) {
                    string = str;
                }
                Pair result = GuideHelper.parseLink(string);
                String text = (String) result.getFirst();
                String link = (String) result.getSecond();
                // The second copy is taken from the map just set, so the display-text flag
                // survives; stored text "Shop" with an empty link gives url_displayText false and
                // url_link true for an attribute named url.
                Map new2 = MapsKt.toMutableMap((Map) errors.getValue());
                new2.put(BillingStrings.concat(inventoryAttribute.getName(), "_displayText"), Boolean.valueOf(text == null || text.length() == 0));
                errors.setValue(new2);
                Map new1 = MapsKt.toMutableMap((Map) errors.getValue());
                new1.put(BillingStrings.concat(inventoryAttribute.getName(), "_link"), Boolean.valueOf(link == null || link.length() == 0));
                errors.setValue(new1);
            } else {
                Map draw0 = MapsKt.toMutableMap((Map) errors.getValue());
                String attribute1 = inventoryAttribute.getName();
                draw0.put(attribute1, Boolean.TRUE);
                errors.setValue(draw0);
            }
            return "\u5165\u529b\u5fc5\u9808\u9805\u76ee\u3067\u3059";
        }
        // A link's flags are set just as in the failing branch, from the stored value rather than
        // from input.
        if (InventoryAttribute.InventoryAttributeType.Link == inventoryAttribute.getType()) {
            OptionalAttribute optional = (OptionalAttribute) ((EditableParams) state.getValue()).attributes.get(inventoryAttribute.getName());
            if (optional != null && (str = optional.getValue()) != null) {
                string = str;
            }
            Pair result0 = GuideHelper.parseLink(string);
            String text0 = (String) result0.getFirst();
            String link0 = (String) result0.getSecond();
            Map new4 = MapsKt.toMutableMap((Map) errors.getValue());
            new4.put(BillingStrings.concat(inventoryAttribute.getName(), "_displayText"), Boolean.valueOf(text0 == null || text0.length() == 0));
            errors.setValue(new4);
            Map new3 = MapsKt.toMutableMap((Map) errors.getValue());
            new3.put(BillingStrings.concat(inventoryAttribute.getName(), "_link"), Boolean.valueOf(link0 == null || link0.length() == 0));
            errors.setValue(new3);
        } else {
            // A non-link attribute that passes has its flag cleared to false.
            Map draw1 = MapsKt.toMutableMap((Map) errors.getValue());
            String attribute3 = inventoryAttribute.getName();
            draw1.put(attribute3, Boolean.FALSE);
            errors.setValue(draw1);
        }
        return "";
    }

    @Override
    public final String get() {
        return load();
    }
}
