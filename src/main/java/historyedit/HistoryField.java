package historyedit;

import com.norvirix.twics.inventorymanager.R;

/**
 * The rows of the history edit screen: the key sent for each field and the label shown for it.
 */
public enum HistoryField {
    OPERATION_DATETIME("updated_datetime_by_user", R.string.operation_datetime),
    OPERATION_TYPE("operation_type", R.string.operation_type),
    OPERATION_NOTE("operation_note", R.string.operation_note),
    QUANTITY("quantity", R.string.quantity),
    QUANTITY_DIFF("quantity_diff", R.string.quantity_diff),
    UPDATE_USER_NAME("update_user_name", R.string.update_user_name),
    MEMO("memo", R.string.memo);

    public final String fieldName;
    public final int labelRes;

    HistoryField(String fieldName, int labelRes) {
        this.fieldName = fieldName;
        this.labelRes = labelRes;
    }
}
