/*
 * Binds one cursor row to a list row, reading different columns depending on viewType_. With 0 it
 * fills the title, attribute type, required marker and order. With 1 it shows the value column,
 * and with 2 or any other number it shows the name column. The flags constructor argument reaches
 * ResourceCursorAdapter as its row layout id, and 0 is passed as the base flags.
 */
package app.adapter

import android.database.Cursor
import android.view.View
import android.widget.TextView
import android.widget.ResourceCursorAdapter as BaseCursorAdapter
import com.norvirix.twics.inventorymanager.R

/**
 * viewType_ により行の表示内容を切り替えるカーソルアダプタ
 */
class AttributeCursorAdapter(
        context: android.content.Context?,
        flags: Int,
        cursor: Cursor?,
        val viewType_: Int) :
        BaseCursorAdapter(context, flags, cursor, 0) {

    override fun bindView(row: View, context: android.content.Context, cursor: Cursor) {
        when (viewType_) {
            0 -> {
                var col = cursor.getColumnIndexOrThrow("title")
                // A null title clears the label, so a reused row does not keep the previous text.
                if (cursor.isNull(col)) {
                    row.findViewById<TextView>(R.id.label_title).text = ""
                } else {
                    row.findViewById<TextView>(R.id.label_title).text = cursor.getString(col)
                }
                col = cursor.getColumnIndexOrThrow("attr_type")
                // A null attr_type throws here, and a type outside the six listed names shows as
                // empty text.
                val attibuteType = when (cursor.getString(col)!!) {
                    "Text" -> context.getString(R.string.text)
                    "LongText" -> context.getString(R.string.longtext)
                    "Number" -> context.getString(R.string.number)
                    "Date" -> context.getString(R.string.date)
                    "Link" -> context.getString(R.string.link)
                    "Selectable" -> context.getString(R.string.selectable)
                    else -> ""
                }
                row.findViewById<TextView>(R.id.label_type).text = attibuteType
                // Only a stored 1 shows the required marker; the text below is set even while the
                // label is gone.
                val isRequired = cursor.getInt(cursor.getColumnIndexOrThrow("required")) == 1
                row.findViewById<TextView>(R.id.label_required).visibility = if (isRequired) View.VISIBLE else View.GONE
                row.findViewById<TextView>(R.id.label_required).text = "（" + context.getString(R.string.label_item_required) + "）"
                col = cursor.getColumnIndexOrThrow("order_inventory_attribute")
                // %3s right-aligns the order in three characters, so 7 shows as two spaces then 7,
                // while 1234 stays whole.
                row.findViewById<TextView>(R.id.textView_order).text = context.getString(R.string.attribute_order_label) + String.format("%3s", cursor.getString(col))
            }
            1 -> {
                val col = cursor.getColumnIndexOrThrow("value")
                if (cursor.isNull(col)) {
                    row.findViewById<TextView>(android.R.id.text1).text = ""
                } else {
                    row.findViewById<TextView>(android.R.id.text1).text = cursor.getString(col)
                }
            }
            2 -> {
                val col = cursor.getColumnIndexOrThrow("name")
                if (cursor.isNull(col)) {
                    row.findViewById<TextView>(android.R.id.text1).text = ""
                } else {
                    row.findViewById<TextView>(android.R.id.text1).text = cursor.getString(col)
                }
            }
            else -> {
                // Unlike the cases above, the safe call skips a row layout without text1 instead
                // of throwing.
                val col = cursor.getColumnIndexOrThrow("name")
                row.findViewById<TextView>(android.R.id.text1)?.text = if (cursor.isNull(col)) "" else cursor.getString(col)
            }
        }
    }
}
