/*
 * Lists the twelve operators a search condition can use, each paired with one string resource for
 * its label and another for its text.
 */
package app.inventory.search;

import com.norvirix.twics.inventorymanager.R;

/**
 * Operator of a search condition. The order is fixed: SearchActivity and SearchConditions match
 * ordinals (1 EQUAL, 5 DATE_RANGE, 6 to 11 the order point operators).
 */
public enum ConditionOperator {
    /**
     * LIKE is ordinal 0, and each later constant's ordinal is its position counted from here, so
     * EQUAL is 1 and DATE_RANGE is 5.
     */
    LIKE(R.string.search_condition_operator_like_label, R.string.search_condition_operator_like),
    EQUAL(R.string.search_condition_operator_equal_label, R.string.search_condition_operator_equal),
    MORE_THAN_EQUAL(R.string.search_condition_operator_more_than_equal_label, R.string.search_condition_operator_more_than_equal),
    LESS_THAN_EQUAL(R.string.search_condition_operator_less_than_equal_label, R.string.search_condition_operator_less_than_equal),
    NOT_EQUAL(R.string.search_condition_operator_not_equal_label, R.string.search_condition_operator_not_equal),
    DATE_RANGE(R.string.search_condition_operator_date_range_label, R.string.search_condition_operator_date_range),
    /**
     * From here on, both resources of each constant are the same string, so the label and the text
     * read alike for the order point operators.
     */
    BELOW_ORDER_POINT(R.string.search_condition_operator_below_order_point, R.string.search_condition_operator_below_order_point),
    BELOW_ORDER_POINT_WITH_ALERT(R.string.search_condition_operator_below_order_point_with_alert, R.string.search_condition_operator_below_order_point_with_alert),
    BELOW_ORDER_POINT_WITHOUT_ALERT(R.string.search_condition_operator_below_order_point_without_alert, R.string.search_condition_operator_below_order_point_without_alert),
    ABOVE_ORDER_POINT(R.string.search_condition_operator_above_order_point, R.string.search_condition_operator_above_order_point),
    BELOW_ORDER_POINT_LOGICAL_QUANTITY(R.string.search_condition_operator_below_order_point_logical_quantity, R.string.search_condition_operator_below_order_point_logical_quantity),
    /**
     * New operators belong after this last constant: inserting one before BELOW_ORDER_POINT would
     * move it from ordinal 6 to 7, and the ordinals the screens match would no longer name the
     * same operators.
     */
    ABOVE_ORDER_POINT_LOGICAL_QUANTITY(R.string.search_condition_operator_above_order_point_logical_quantity, R.string.search_condition_operator_above_order_point_logical_quantity);

    public final int labelResId;
    public final int textResId;

    ConditionOperator(int labelResId, int textResId) {
        this.labelResId = labelResId;
        this.textResId = textResId;
    }
}
