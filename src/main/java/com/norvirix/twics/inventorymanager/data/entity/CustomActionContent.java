/*
 * Describes one step of a custom action: which stock attribute it targets, how the new value is
 * obtained, and how that value is written to a Stock. Target options come from a shared static map
 * rebuilt on each lookup. The map holds the built-in attributes and, when the account has the
 * optional-attribute feature, every non-hidden inventory attribute under a "_"-prefixed key. A
 * loaded instance should have init called before getInputType or displayText are used, because
 * init resolves the optional attribute and the label. Validation checks the parent id, target and
 * action type, and doAction then writes the computed value into the stock.
 */
package com.norvirix.twics.inventorymanager.data.entity;

import app.binding.AccountFeature;
import app.binding.AccountManager;

import app.device.AppUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.model.Stock;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.threeten.bp.format.DateTimeFormatter;

public class CustomActionContent implements Serializable {

    /**
     * Persisted action kinds; each constant carries the lowercase string stored in action_type.
     */
    public enum ActionType {
        ChangeValue("change_value"),
        SetCurrentDate("set_current_date"),
        InputEachTime("input_each_time");

        private final String mType;

        ActionType(String type) {
            mType = type;
        }

        /**
         * Linear search by stored string; returns null for null or unrecognised input, which
         * doAction treats as writing an empty value.
         */
        public static ActionType valueOfByType(String type) {
            for (ActionType actionType : ActionType.values()) {
                if (TextUtils.equals(actionType.getType(), type)) {
                    return actionType;
                }
            }
            return null;
        }

        public final String getType() {
            return mType;
        }
    }

    /**
     * Maps a type string to its label resource id; as a TreeMap it iterates alphabetically by key
     * (change_value, input_each_time, set_current_date), not in enum order.
     */
    public final static TreeMap<String, Integer> ActionTypeMap = new TreeMap<String, Integer>() {
        {
            put(ActionType.ChangeValue.getType(), R.string.custom_action_content_action_type_change_value);
            put(ActionType.SetCurrentDate.getType(), R.string.custom_action_content_action_type_set_current_date);
            put(ActionType.InputEachTime.getType(), R.string.custom_action_content_action_type_input_each_time);
        }
    };

    /**
     * One shared map reused by every lookup; each call to the builder below clears and refills it,
     * so a reference obtained earlier changes when the map is rebuilt.
     */
    private static LinkedHashMap<String, String> TARGET_ATTRIBUTE_OPTIONS_TO_DISPLAY_TEXT = new LinkedHashMap<>();

    /**
     * Rebuilds from scratch on each call so it reflects the current attributes and feature access.
     * Insertion order is the five built-ins, then optional attributes keyed "_" plus the name and
     * labelled with the bare name, e.g. an attribute named Color gives "_Color" → "Color". A
     * repeated name overwrites the earlier entry.
     */
    private static LinkedHashMap<String, String> getTargetAttributeToDisplayTextMap(Context context) {
        TARGET_ATTRIBUTE_OPTIONS_TO_DISPLAY_TEXT.clear();
        TARGET_ATTRIBUTE_OPTIONS_TO_DISPLAY_TEXT.put("title", context.getString(R.string.custom_action_content_inventory_attribute_type_title));
        TARGET_ATTRIBUTE_OPTIONS_TO_DISPLAY_TEXT.put("place", context.getString(R.string.custom_action_content_inventory_attribute_type_place));
        TARGET_ATTRIBUTE_OPTIONS_TO_DISPLAY_TEXT.put("state", context.getString(R.string.custom_action_content_inventory_attribute_type_state));
        TARGET_ATTRIBUTE_OPTIONS_TO_DISPLAY_TEXT.put("quantity", context.getString(R.string.custom_action_content_inventory_attribute_type_quantity));
        TARGET_ATTRIBUTE_OPTIONS_TO_DISPLAY_TEXT.put("etc", context.getString(R.string.custom_action_content_inventory_attribute_type_etc));

        AccountManager accountManager = new AccountManager(context);
        if (accountManager.isFunctionAvailable(AccountFeature.OptionalAttribute)) {
            for (InventoryAttribute attribute : InventoryAttribute.getAllExceptHidden(context)) {
                TARGET_ATTRIBUTE_OPTIONS_TO_DISPLAY_TEXT.put("_" + attribute.getName(), attribute.getName());
            }
        }
        return TARGET_ATTRIBUTE_OPTIONS_TO_DISPLAY_TEXT;
    }

    /**
     * Copies the labels into an array so callers keep a snapshot; it follows the same map order as
     * targetAttributeOptions, so indexes line up while attributes and feature access stay
     * unchanged between the two calls.
     */
    public static String[] targetAttributeDisplayOptions(Context context) {
        final Collection<String> values = getTargetAttributeToDisplayTextMap(context).values();
        return values.toArray(new String[values.size()]);
    }

    /**
     * Snapshot copy of the stored keys, in the same order as the display labels.
     */
    public static List<String> targetAttributeOptions(Context context) {
        final Set<String> strings = getTargetAttributeToDisplayTextMap(context).keySet();
        return new ArrayList<>(strings);
    }

    /**
     * Null when the key isn't currently offered, e.g. an optional attribute while the feature is
     * unavailable.
     */
    public static String targetAttributeToDisplayText(Context context, String key) {
        return getTargetAttributeToDisplayTextMap(context).get(key);
    }

    public Long id;
    public Long custom_action_id;
    /**
     * Kept private so changes go through setAction_type, which clears value_to_set for the
     * current-date type.
     */
    private String action_type;
    /**
     * Either a built-in key (title, place, state, quantity, etc) or "_" followed by an inventory
     * attribute name.
     */
    public String target_attribute;
    public String value_to_set;
    public String input_value_each_time;
    /**
     * Filled only by init, and only for "_"-prefixed targets; getInputType depends on it.
     */
    public InventoryAttribute inventoryAttribute;
    public String displayText;

    public CustomActionContent() {
    }

    public CustomActionContent(long custom_action_id) {
        this.custom_action_id = custom_action_id;
    }

    public void init(Context context) {
        if (isOptionalAttribute()) {
            // Strips the leading underscore, so "_Color" is looked up as "Color".
            final String targetAttributeName = target_attribute.substring(1, target_attribute.length());
            inventoryAttribute = InventoryAttribute.getByName(context, targetAttributeName);
        }
        // Null if the target isn't in the freshly rebuilt option map.
        displayText = getTargetAttributeText(context);
    }

    private String getTargetAttributeText(@NonNull Context context) {
        return getTargetAttributeToDisplayTextMap(context).get(target_attribute);
    }

    public boolean isOptionalAttribute() {
        if (target_attribute == null) {
            return false;
        }

        return target_attribute.startsWith("_");
    }

    /**
     * Checks run in this order and the first failure's string resource id is returned; null means
     * valid. Empty strings count as unset, and value_to_set is never checked.
     */
    public Integer getInvalidMessage() {
        if (this.custom_action_id == null) {
            return R.string.common_error_internal;
        } else if (TextUtils.isEmpty(target_attribute)) {
            return R.string.custom_action_content_error_set_target_attribute;
        } else if (TextUtils.isEmpty(this.action_type)) {
            return R.string.custom_action_content_error_set_action_type;
        } else {
            return null;
        }
    }

    public boolean isValid() {
        return getInvalidMessage() == null;
    }

    /**
     * False once the target drops out of the rebuilt map, e.g. its attribute becomes hidden or the
     * optional-attribute feature is unavailable; a null target is never a key, so it is also
     * false.
     */
    public boolean isAlive(@NonNull Context context) {
        return getTargetAttributeToDisplayTextMap(context).containsKey(target_attribute);
    }

    public boolean isActionTypeNeedValueToSet() {
        return TextUtils.equals(action_type, ActionType.ChangeValue.getType());
    }

    public boolean isActionTypeInputEachTime() {
        return TextUtils.equals(action_type, ActionType.InputEachTime.getType());
    }

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;

        // The current date is computed when the action runs, so a stored fixed value has no use;
        // the other types keep value_to_set.
        if (TextUtils.equals(this.action_type, ActionType.SetCurrentDate.getType())) {
            value_to_set = null;
        }
    }

    public String getInputType() {
        if (this.isOptionalAttribute()) {
            // Requires init to have resolved inventoryAttribute first; otherwise this throws a
            // NullPointerException.
            return inventoryAttribute.getType().toString();
        }

        if (target_attribute == null) {
            return InventoryAttribute.InventoryAttributeType.SingleLine.toString();
        }

        switch (target_attribute) {
            case "title":
                return InventoryAttribute.InventoryAttributeType.SingleLine.toString();
            case "place":
                // A literal "Place", not one of the InventoryAttributeType names.
                return "Place";
            case "state":
                return InventoryAttribute.InventoryAttributeType.SingleLine.toString();
            case "quantity":
                return InventoryAttribute.InventoryAttributeType.Number.toString();
            case "etc":
                return InventoryAttribute.InventoryAttributeType.MultiLine.toString();
        }
        // Any other built-in key falls back to single-line input.
        return InventoryAttribute.InventoryAttributeType.SingleLine.toString();
    }

    public void doAction(@NonNull Stock stock) {
        // Starts empty, so a null or unrecognised action_type writes an empty string; ChangeValue
        // and InputEachTime can still pass null if their field is unset.
        String value = "";
        final CustomActionContent.ActionType actionType = CustomActionContent.ActionType.valueOfByType(this.action_type);
        if (actionType != null) {
            switch (actionType) {
                case ChangeValue:
                    value = this.value_to_set;
                    break;
                case SetCurrentDate:
                    // Current date from AppUtils.now() as a four-digit year, month and day
                    // separated by slashes.
                    value = AppUtils.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
                    break;
                case InputEachTime:
                    value = input_value_each_time;
                    break;
            }
        }

        // A String switch throws a NullPointerException when target_attribute is null, so isValid
        // should hold before this runs.
        switch (target_attribute) {
            case "title":
                stock.setTitle(value);
                break;
            case "place":
                stock.setPlace(value);
                break;
            case "state":
                stock.setState(value);
                break;
            case "quantity":
                stock.setQuantity(value);
                break;
            case "etc":
                stock.setEtc(value);
                break;
            default:
                // Only "_"-prefixed targets reach the optional attribute, with the prefix removed;
                // any other unknown key leaves the stock unchanged.
                if (this.target_attribute.startsWith("_")) {
                    stock.setOptionalAttribute(this.target_attribute.substring(1), value);
                }
                break;
        }
    }
}
