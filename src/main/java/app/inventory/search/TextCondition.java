/*
 * A text search condition on one column. Unlike attribute and date conditions, value must be
 * non-null, and createConditions starts each one with an empty value and LIKE.
 */
package app.inventory.search;

import kotlin.collections.CollectionsKt;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;

public final class TextCondition extends SearchCondition {


    public final String value;

    public final ConditionOperator operator;

    public TextCondition(String columnName, String value, ConditionOperator operator) {
        super(columnName);
        Intrinsics.checkNotNullParameter(columnName, "columnName");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(operator, "operator");
        this.value = value;
        this.operator = operator;
    }

    @Override
    public final List<ConditionOperator> getOperators() {
        // Only LIKE is offered, whatever operator was stored.
        return CollectionsKt.listOf(ConditionOperator.LIKE);
    }
}
