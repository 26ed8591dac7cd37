/*
 * An order point condition on one column, defined by its operator alone with no value. Its choice
 * of operators depends on account features and preferences read at call time.
 */
package app.inventory.search;

import kotlin.collections.CollectionsKt;

import app.binding.AccountFeature;
import app.binding.AccountManager;

import preferences.AppPreferences;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.FunctionPreference;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OrderPointCondition extends SearchCondition {


    /**
     * Not final, unlike the other conditions, so it can be reassigned after construction.
     */
    public ConditionOperator operator;

    public OrderPointCondition(String columnName, ConditionOperator operator) {
        super(columnName);
        Intrinsics.checkNotNullParameter(columnName, "columnName");
        Intrinsics.checkNotNullParameter(operator, "operator");
        this.operator = operator;
    }

    @Override
    public final List<ConditionOperator> getOperators() {
        // Each call builds an AccountManager and rereads preferences, so the list can change
        // between calls. It holds two logical-quantity operators when that feature is available
        // and the preference is on, and four otherwise.
        AccountManager accountManager = new AccountManager(InventoryManagerApplication.appContext);
        FunctionPreference functionPreference = AppPreferences.getFunctionPreference(InventoryManagerApplication.appContext);
        return (accountManager.isFunctionAvailable(AccountFeature.LogicalQuantity) && functionPreference.logical_quantity) ? CollectionsKt.listOf(new ConditionOperator[]{ConditionOperator.BELOW_ORDER_POINT_LOGICAL_QUANTITY, ConditionOperator.ABOVE_ORDER_POINT_LOGICAL_QUANTITY}) : CollectionsKt.listOf(new ConditionOperator[]{ConditionOperator.BELOW_ORDER_POINT, ConditionOperator.BELOW_ORDER_POINT_WITH_ALERT, ConditionOperator.BELOW_ORDER_POINT_WITHOUT_ALERT, ConditionOperator.ABOVE_ORDER_POINT});
    }
}
