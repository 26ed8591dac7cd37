/*
 * Base of the search conditions: it stores the column name and gives each instance a random UUID
 * key at construction, so two otherwise equal conditions still get distinct keys. Subclasses
 * supply their allowed operators.
 */
package app.inventory.search;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchCondition implements Serializable {

    public String key;

    public final String column;

    public SearchCondition(String columnName) {
        Intrinsics.checkNotNullParameter(columnName, "columnName");
        this.column = columnName;
        String varUuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(varUuid, "toString(...)");
        this.key = varUuid;
    }

    public abstract List<ConditionOperator> getOperators();
}
