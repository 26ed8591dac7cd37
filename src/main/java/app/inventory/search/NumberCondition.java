/*
 * A numeric search condition on one column. amount may be null, and createConditions builds each
 * number condition with a null amount and EQUAL.
 */
package app.inventory.search;

import kotlin.collections.CollectionsKt;

import java.math.BigDecimal;
import java.util.List;


import kotlin.jvm.internal.Intrinsics;

public final class NumberCondition extends SearchCondition {


    /**
     * getConditionLabel passes this as the label's format argument.
     */
    public final BigDecimal amount;

    public final ConditionOperator operator;

    public NumberCondition(String columnName, BigDecimal amount, ConditionOperator operator) {
        super(columnName);
        Intrinsics.checkNotNullParameter(columnName, "columnName");
        Intrinsics.checkNotNullParameter(operator, "operator");
        this.amount = amount;
        this.operator = operator;
    }

    @Override
    public final List<ConditionOperator> getOperators() {
        // Exactly these three comparisons are offered, regardless of the stored operator.
        return CollectionsKt.listOf(new ConditionOperator[]{ConditionOperator.EQUAL, ConditionOperator.MORE_THAN_EQUAL, ConditionOperator.LESS_THAN_EQUAL});
    }
}
