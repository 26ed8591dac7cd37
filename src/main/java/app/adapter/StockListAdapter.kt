/*
 * Shows each beacon reading as one list row. The title line joins the stock title and zaicon id,
 * and the second line joins the time, weight, optional quantity, temperature and battery text. The
 * second line's color marks upOrDown. Rows with neither value return to the text color captured
 * from the first inflated row.
 */
package app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.EachBeaconData
import java.util.ArrayList

class StockListAdapter(mContext: Context, val items: ArrayList<EachBeaconData>) : BaseAdapter() {
    val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Taken once before any color is set, so recycled rows that were blue or red can be reset.
     */
    private var defaultPriceColors: ColorStateList? = null

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): EachBeaconData {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val rowItem = items[position]
        var v = convertView
        if (v == null) {
            v = inflater.inflate(R.layout.list_item_stock, parent, false)
            if (defaultPriceColors == null) {
                defaultPriceColors = v?.findViewById<TextView>(R.id.textPrice)?.textColors
            }
        }
        val tv1 = v?.findViewById<TextView>(R.id.textView)
        if (tv1 != null) {
            // Fields are joined with two spaces, and a null value prints as null.
            tv1.text = "${rowItem.stockTitle}" + "  " + "${rowItem.zaiconId}"
        }

        val tv = v?.findViewById<TextView>(R.id.textPrice)
        if (rowItem.quantity == null) { // 数量が無い場合は数量を表示しない
            if (tv != null) {
                tv.text = rowItem.timeStamp + "  重量: " + rowItem.totalWeight  + "g" + " 温度: " +  rowItem.temperature  + "°C 電池: " + rowItem.batteryLifeDisplay
            }
        } else {
            if (tv != null) {
                tv.text = rowItem.timeStamp + "  重量: " + rowItem.totalWeight  + "g" + "  数量: " + rowItem.quantity + " 温度: " + rowItem.temperature  + "°C 電池: " + rowItem.batteryLifeDisplay
            }
        }
        // 異常値を色で示す(上昇 青　下降　赤)
        if (rowItem.upOrDown == "up") {
            if (tv != null) {
                tv.setTextColor(Color.rgb(26, 140, 255))
            }
        } else if (rowItem.upOrDown == "down") {
            if (tv != null) {
                tv.setTextColor(Color.rgb(255, 26, 26))
            }
        } else {
            // If the first row had no textPrice view, nothing was captured and a reused view keeps
            // its last color.
            defaultPriceColors?.let { tv?.setTextColor(it) }
        }

        // v is non-null here, being either the reused view or a fresh inflation.
        return v as View
    }

}
