/*
 * A search condition on a date column holding one value, or two for a range. Both values may be
 * null, and getConditionLabel formats one or both depending on the operator.
 */
package app.inventory.search;

import kotlin.collections.CollectionsKt;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;

public final class DateRangeCondition extends SearchCondition {

    public final String value;
    public final String value2;
    public final ConditionOperator operator;

    public DateRangeCondition(String columnName, String value, String value2, ConditionOperator operator) {
        super(columnName);
        Intrinsics.checkNotNullParameter(columnName, "columnName");
        Intrinsics.checkNotNullParameter(operator, "operator");
        this.value = value;
        this.value2 = value2;
        this.operator = operator;
    }

    @Override
    public final List<ConditionOperator> getOperators() {
        // createConditions starts a checked_at condition on EQUAL with empty values.
        return CollectionsKt.listOf(new ConditionOperator[]{ConditionOperator.EQUAL, ConditionOperator.DATE_RANGE});
    }
}
