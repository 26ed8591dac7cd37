/*
 * Builds the list of blank search conditions an account may use and turns a filled-in condition
 * into a display label. createConditions chooses conditions from account features, preferences and
 * the visible attributes. getConditionLabel dispatches on the condition's concrete class and
 * formats the operator's label resource with that condition's values.
 */
package app.inventory.search;

import kotlin.collections.CollectionsKt;

import preferences.AppPreferences;

import android.content.Context;

import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.model.StocktakeItem;

import app.binding.AccountFeature;
import app.binding.AccountManager;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public abstract class SearchConditions {

    /**
     * Returns the string for the operator's labelResId with the condition's values as format
     * arguments; unsupported classes throw IllegalArgumentException.
     */
    public static final String getConditionLabel(Context context, SearchCondition condition) {
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(condition, "condition");
        boolean isText = condition instanceof TextCondition;
        if (isText) {
            TextCondition textCondition = (TextCondition) condition;
            String label = context.getString(textCondition.operator.labelResId, textCondition.value);
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            string = label;
        } else if (condition instanceof NumberCondition) {
            NumberCondition numberCondition = (NumberCondition) condition;
            String label = context.getString(numberCondition.operator.labelResId, numberCondition.amount);
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            string = label;
        } else if (condition instanceof DateRangeCondition) {
            DateRangeCondition dateRangeCondition = (DateRangeCondition) condition;
            // The operator's ordinal picks the format: ordinal 1 fills the label with value alone,
            // ordinal 5 with value and value2, and any other ordinal throws.
            int ordinal = dateRangeCondition.operator.ordinal();
            int labelResId = dateRangeCondition.operator.labelResId;
            if (ordinal == 1) {
                String label = context.getString(labelResId, dateRangeCondition.value);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                string = label;
            } else if (ordinal != 5) {
                throw new IllegalArgumentException("operator is support DATE_RANGE, EQUAL");
            } else {
                String label = context.getString(labelResId, dateRangeCondition.value, dateRangeCondition.value2);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                string = label;
            }
        } else if (condition instanceof AttributeCondition) {
            AttributeCondition attributeCondition = (AttributeCondition) condition;
            String label = context.getString(attributeCondition.operator.labelResId, attributeCondition.value);
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            string = label;
        } else if (condition instanceof OrderPointCondition) {
            // Order point labels take no format arguments.
            String label = context.getString(((OrderPointCondition) condition).operator.labelResId);
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            string = label;
        } else {
            // FreeTextCondition and any other subclass not tested above end up here.
            throw new IllegalArgumentException("Not support condition class=".concat(condition.getClass().getName()));
        }
        return string;
    }

    /**
     * Returns a new list in a fixed order: base text and number conditions, optional stocktake
     * columns, a checked_at date condition, one order point condition, then one attribute
     * condition per visible attribute. Text values start empty and numbers start null.
     */
    public static final ArrayList createConditions(Context context, boolean includeStocktakeColumns) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList addedConditions = new ArrayList();
        AccountManager accountManager = new AccountManager(context);
        // With advanced search the base holds seven conditions, on title, quantity, place,
        // category, state, code and etc; without it, only title and category.
        if (accountManager.isFunctionAvailable(AccountFeature.InventoryListAdvancedSearch)) {
            addedConditions.addAll((Collection) CollectionsKt.listOf(new SearchCondition[]{new TextCondition("title", "", ConditionOperator.LIKE), new NumberCondition("quantity", null, ConditionOperator.EQUAL), new TextCondition("place", "", ConditionOperator.LIKE), new TextCondition("category", "", ConditionOperator.LIKE), new TextCondition("state", "", ConditionOperator.LIKE), new TextCondition("code", "", ConditionOperator.LIKE), new TextCondition("etc", "", ConditionOperator.LIKE)}));
        } else {
            addedConditions.addAll((Collection) CollectionsKt.listOf(new TextCondition[]{new TextCondition("title", "", ConditionOperator.LIKE), new TextCondition("category", "", ConditionOperator.LIKE)}));
        }
        // For example, advanced search plus stocktake columns and nothing else gives 7 + 4 = 11
        // conditions.
        if (includeStocktakeColumns) {
            addedConditions.add(new NumberCondition(StocktakeItem.DatabaseColumn.BEFORE_QUANTITY.getValue(), null, ConditionOperator.EQUAL));
            addedConditions.add(new NumberCondition(StocktakeItem.DatabaseColumn.AFTER_QUANTITY.getValue(), null, ConditionOperator.EQUAL));
            addedConditions.add(new TextCondition(StocktakeItem.DatabaseColumn.NOTES.getValue(), "", ConditionOperator.LIKE));
            addedConditions.add(new NumberCondition(StocktakeItem.DatabaseColumn.STOCKTAKE_DIFFERENCE.getValue(), null, ConditionOperator.EQUAL));
        }
        if (accountManager.isFunctionAvailable(AccountFeature.Stocktake)) {
            addedConditions.add(new DateRangeCondition("checked_at", "", "", ConditionOperator.EQUAL));
        }
        // The initial operator here follows the logical_quantity preference alone, while
        // OrderPointCondition.getOperators also needs the LogicalQuantity feature before offering
        // logical operators.
        if (accountManager.isFunctionAvailable(AccountFeature.OrderPoint)) {
            if (AppPreferences.getFunctionPreference(context).logical_quantity) {
                addedConditions.add(new OrderPointCondition("order_point_quantity", ConditionOperator.BELOW_ORDER_POINT_LOGICAL_QUANTITY));
            } else {
                addedConditions.add(new OrderPointCondition("order_point_quantity", ConditionOperator.BELOW_ORDER_POINT));
            }
        }
        if (accountManager.isFunctionAvailable(AccountFeature.OptionalAttribute)) {
            // Hidden attributes are left out. Each remaining attribute becomes one condition on
            // the shared optional_attributes column, told apart by its title.
            for (InventoryAttribute inventoryAttribute : InventoryAttribute.getAllExceptHidden(context)) {
                String title = inventoryAttribute.getTitle();
                Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                addedConditions.add(new AttributeCondition("optional_attributes", title, "", ConditionOperator.LIKE));
            }
        }
        return addedConditions;
    }
}
