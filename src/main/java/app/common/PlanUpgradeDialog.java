package app.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.BasePlan;
import com.norvirix.twics.inventorymanager.ui.plan.PlanInfoActivity;

import java.util.List;

import app.validation.Source;
import app.validation.Validation;

/**
 * Static helpers R8 merged into one class: the prompt shown when a function needs a higher plan,
 * and the first failing message of a list of validations.
 */
public final class PlanUpgradeDialog {
    private PlanUpgradeDialog() {
    }

    /**
     * Tells the user that [requiredPlan] or a higher plan is needed. "Plan info" opens the plan
     * screen, cancel closes the prompt; each choice is logged with its label.
     */
    public static void show(Fragment fragment, BasePlan requiredPlan, String okLabel, String cancelLabel) {
        Context context = fragment.requireContext();
        String planName = context.getString(requiredPlan.getNameResourceId());
        new AlertDialog.Builder(context)
                .setTitle(R.string.plan_upgrade_dialog_title)
                .setMessage(context.getString(R.string.plan_upgrade_dialog_message, planName))
                .setPositiveButton(R.string.plan_upgrade_dialog_positive, (dialog, which) -> {
                    log(context, okLabel);
                    Intent intent = new Intent(context, PlanInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent);
                })
                .setNegativeButton(R.string.button_cancel, (dialog, which) -> log(context, cancelLabel))
                .show();
    }

    private static void log(Context context, String label) {
        if (context.getApplicationContext() instanceof InventoryManagerApplication) {
            ((InventoryManagerApplication) context.getApplicationContext()).logGeneralEvent(label, null);
        }
    }

    /** The first non-empty message of the validations, in list order, or "" when all pass. */
    public static String firstError(List<? extends Source> sources) {
        return Validation.firstErrorOf((List<Source>) sources);
    }

    /**
     * The name a search condition is shown under: an attribute condition's own title, otherwise
     * the column's display name (as the condition editor shows it).
     */
    public static String formatName(android.content.Context context, app.inventory.search.SearchCondition condition) {
        if (condition instanceof app.inventory.search.AttributeCondition) {
            return ((app.inventory.search.AttributeCondition) condition).title;
        }
        return helpers.InventoryAttributeColumn.getDisplayName(context, condition.column);
    }

    /** The message a field shows for its validations (the first non-empty one; firstError). */
    public static String combineMessages(List<? extends Source> sources) {
        return firstError(sources);
    }

    /**
     * The validations of one field merged into one: its message is the first non-empty message
     * of the list, read when asked (app/animation/DispatchLambda kind 6: the attribute check and
     * its two lookups).
     */
    public static Source merge(List<? extends Source> sources) {
        return () -> firstError(sources);
    }

    /** The required-field message when the text is empty or blank, else "". */
    public static String checkRequired(Context context, String text) {
        return text == null || text.trim().isEmpty() ? context.getString(R.string.editable_field_required) : "";
    }

    /** The max-length message when the text is longer than maxLength characters, else "". */
    public static String checkLength(Context context, String text, int maxLength) {
        return text != null && text.length() > maxLength
                ? context.getString(R.string.validation_max_length, String.valueOf(maxLength)) : "";
    }

    /**
     * The max-bytes message when the text is longer than max bytes in UTF-8, else "": a text
     * field's size limit beside its length limit (checkLength), as TextLimits.maxBytes is beside
     * maxLength, so a code or title of digits is text, not a number.
     */
    public static String checkRange(Context context, String text, int max) {
        return text != null && text.getBytes(java.nio.charset.StandardCharsets.UTF_8).length > max
                ? context.getString(R.string.validation_max_bytes, String.valueOf(max)) : "";
    }

    /** The not-a-number message when the non-empty text is not a number, else "" (empty is left to checkRequired). */
    public static String checkNumber(Context context, String text) {
        return text != null && !text.trim().isEmpty() && parseDecimal(text) == null
                ? context.getString(R.string.validation_not_number) : "";
    }

    /** The digits message when the number has more than 11 integer or 4 fraction digits, else "". */
    public static String checkDecimal(Context context, String text) {
        java.math.BigDecimal value = parseDecimal(text);
        return value != null && !limits.AmountLimitsKt.isAmountInRange(value)
                ? context.getString(R.string.validation_message_not_in_max_integer_max_fraction,
                        limits.AmountLimitsKt.MAX_INTEGER_DIGITS, limits.AmountLimitsKt.MAX_FRACTION_DIGITS) : "";
    }

    /** Same as checkDecimal (ValueLookup's name for it, quantity check type 5). */
    public static String checkDecimals(Context context, String text) {
        return checkDecimal(context, text);
    }

    /** ValueLookup's quantity range check (type 6): the max-value message above the 1,000,000,000 limit, else "". */
    public static String checkRange(Context context, String text) {
        java.math.BigDecimal value = parseDecimal(text);
        return value != null && value.compareTo(java.math.BigDecimal.valueOf(1000000000)) > 0
                ? context.getString(R.string.validation_max_value, String.valueOf(1000000000)) : "";
    }

    /** Same as checkLength (ValueLookup's name for it). */
    public static String checkMaxLength(Context context, String text, int maxLength) {
        return checkLength(context, text, maxLength);
    }

    /** Same as checkRange(context, text, max), the size limit (ValueLookup's name for it: the code's and title's second check). */
    public static String checkLimit(Context context, String text, int max) {
        return checkRange(context, text, max);
    }

    private static java.math.BigDecimal parseDecimal(String text) {
        if (text == null) return null;
        try {
            return new java.math.BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The label of a search column: the stock column's string resource, or the name itself. */
    public static String getColumnLabel(android.content.Context context, String column) {
        return helpers.InventoryAttributeColumn.getDisplayName(context, column);
    }

    /**
     * The column a search condition filters on, as the user sees it: an optional attribute's own
     * title, otherwise the column's label (the condition editor's column list and event log).
     */
    public static String describeCondition(android.content.Context context, app.inventory.search.SearchCondition condition) {
        if (condition instanceof app.inventory.search.AttributeCondition) {
            return ((app.inventory.search.AttributeCondition) condition).title;
        }
        return getColumnLabel(context, condition.column);
    }
}
