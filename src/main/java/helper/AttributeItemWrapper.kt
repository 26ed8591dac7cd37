package helper

import android.content.Context
import com.norvirix.twics.inventorymanager.model.Stock
import stockfield.StockFieldUtils
import java.util.AbstractMap

/** The attribute rows a scan screen shows for a scanned stock. */
object AttributeItemWrapper {
    /**
     * One (label, value) row per attribute chosen for scans: names starting with "_" are optional
     * attributes shown under their own name, the others built-in fields under their localised
     * label; a missing value shows as empty text.
     */
    /** [create] under the name the shipping-check scan screen calls. */
    @JvmStatic
    fun buildAttributeList(context: Context, stock: Stock) = create(context, stock)

    @JvmStatic
    fun create(context: Context, stock: Stock): List<AbstractMap.SimpleEntry<String, String>> {
        val rows = ArrayList<AbstractMap.SimpleEntry<String, String>>()
        for (name in Stock.getStockAttributeNamesForScan(context)) {
            if (name.startsWith("_")) {
                val attrName = name.substring(1)
                rows.add(AbstractMap.SimpleEntry(attrName, stock.findOptionalAttribute(attrName) ?: ""))
            } else {
                rows.add(
                    AbstractMap.SimpleEntry(
                        StockFieldUtils.getLocalizedName(context, name),
                        stock.getDisplayValueByFieldName(name) ?: "",
                    ),
                )
            }
        }
        return rows
    }
}
