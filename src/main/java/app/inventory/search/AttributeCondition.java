/*
 * A search condition on one optional attribute, identified by its title within a shared column;
 * value may be null, unlike title and operator.
 */
package app.inventory.search;

import kotlin.collections.CollectionsKt;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;

/**
 * 属性の条件。
 *
 * 属性の名前と値をそれぞれ保持する。
 *
 * @param title 属性の名前
 * @param value 属性の値
 */
public final class AttributeCondition extends SearchCondition {


    /**
     * createConditions gives every attribute condition the same column, so this title is what
     * tells them apart.
     */
    public final String title;
    public final String value;
    public final ConditionOperator operator;

    public AttributeCondition(String columnName, String title, String value, ConditionOperator operator) {
        super(columnName);
        Intrinsics.checkNotNullParameter(columnName, "columnName");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(operator, "operator");
        this.title = title;
        this.value = value;
        this.operator = operator;
    }

    @Override
    public final List<ConditionOperator> getOperators() {
        // Only LIKE is offered, whatever operator the instance was built with.
        return CollectionsKt.listOf(ConditionOperator.LIKE);
    }
}
