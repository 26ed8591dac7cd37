/*
 * Passes the column straight to SearchCondition and answers every getOperators call with Kotlin's
 * shared immutable empty list instance.
 */
package searchcondition;

import app.inventory.search.SearchCondition;

import java.util.List;

import kotlin.collections.EmptyList;

// A search condition that offers no operators
public final class EmptyOptionsCondition extends SearchCondition {

    @Override
    public final List getOperators() {
        return EmptyList.INSTANCE;
    }

    public EmptyOptionsCondition(String column) {
        super(column);
    }
}
