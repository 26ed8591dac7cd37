/*
 * Holds typed free text as a condition with an empty column name and no operators; value and
 * keyword refer to the same string.
 */
package app.inventory.search;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class FreeTextCondition extends SearchCondition {


    public final String value;

    /** The typed text (value), as the search screens read it. */
    public final String keyword;


    public FreeTextCondition(String value) {
        super("");
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.keyword = value;
    }

    @Override
    public final List<ConditionOperator> getOperators() {
        // getConditionLabel has no branch for this class, so labelling it throws.
        return (List) EmptyList.INSTANCE;
    }
}
