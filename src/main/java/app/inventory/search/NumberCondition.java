package app.inventory.search;

import java.math.BigDecimal;
import java.util.List;

import Hb.q_2;

import kotlin.jvm.internal.Intrinsics;

public final class NumberCondition extends SearchCondition {


    /**
     * May be null; createConditions builds quantity conditions with no amount yet.
     */
    public final BigDecimal amount;

    public final ConditionOperator operator;

    public NumberCondition(String columnName, BigDecimal amount, ConditionOperator operator) {
        super(columnName);
        Intrinsics.g(columnName, "columnName");
        Intrinsics.g(operator, "operator");
        this.amount = amount;
        this.operator = operator;
    }

    @Override
    public final List<ConditionOperator> getOperators() {
        // Equality plus inclusive lower and upper bounds on the amount.
        return q_2.G(new ConditionOperator[]{ConditionOperator.EQUAL, ConditionOperator.MORE_THAN_EQUAL, ConditionOperator.LESS_THAN_EQUAL});
    }
}
