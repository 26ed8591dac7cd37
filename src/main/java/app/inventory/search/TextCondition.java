package app.inventory.search;

import java.util.List;

import Hb.q_2;

import kotlin.jvm.internal.Intrinsics;

public final class TextCondition extends SearchCondition {


    /**
     * Text matched against the column; an empty string is the unset default used by
     * createConditions.
     */
    public final String value;

    public final ConditionOperator operator;

    public TextCondition(String columnName, String value, ConditionOperator operator) {
        super(columnName);
        Intrinsics.g(columnName, "columnName");
        Intrinsics.g(value, "value");
        Intrinsics.g(operator, "operator");
        this.value = value;
        this.operator = operator;
    }

    @Override
    public final List<ConditionOperator> getOperators() {
        // Text conditions only support LIKE.
        return q_2.F(ConditionOperator.LIKE);
    }
}
