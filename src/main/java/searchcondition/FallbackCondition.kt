package searchcondition

import app.inventory.search.ConditionOperator
import app.inventory.search.SearchCondition

/**
 * The first row of the search condition editor, where the column is picked; it filters nothing
 * and so offers no operators. The adapter shows it as its own row type.
 */
class FallbackCondition(columnName: String) : SearchCondition(columnName) {
    override fun getOperators(): List<ConditionOperator> = emptyList()
}
