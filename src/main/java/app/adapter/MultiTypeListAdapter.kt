/*
 * Backs a ListView in one of two modes fixed by the constructor used: 0 for feed articles and 1
 * for key/value entries. Every count, item, id and view method branches on mode and casts items to
 * the matching element type. Article rows reuse views through a ListRowViews tag and mark read
 * articles using the stored read ids. Entry rows show a placeholder for empty values.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prof.rssparser.Article as FeedArticle
import com.norvirix.twics.inventorymanager.R
import formatting.DateUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.AbstractMap
import java.util.ArrayList
import java.util.Date

/**
 * mode により2種類のリスト項目(記事一覧、キーと値の一覧)を表示する
 */
class MultiTypeListAdapter : BaseAdapter {
    val mode: Int
    val context: Context
    val inflater: LayoutInflater
    /**
     * This is a var, but any replacement list has to hold the element type that mode casts to.
     */
    var items: List<*>

    constructor(context: Context, mItems: List<AbstractMap.SimpleEntry<String, String>>) {
        mode = 1
        this.context = context
        items = mItems
        inflater = LayoutInflater.from(this.context)
    }

    constructor(mContext: Context, mItems: ArrayList<FeedArticle>) {
        mode = 0
        context = mContext
        inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        items = mItems
    }
    override fun getCount(): Int {
        return when (mode) {
            0 -> (items as ArrayList<FeedArticle>).size
            else -> items.size
        }
    }

    override fun getItem(position: Int): Any? {
        return when (mode) {
            0 -> (items as ArrayList<FeedArticle>)[position]
            else -> items[position] as AbstractMap.SimpleEntry<*, *>
        }
    }

    override fun getItemId(position: Int): Long {
        return when (mode) {
            // SimpleEntry hashes key and value together, so two entries with an equal key and
            // value share an id.
            0 -> position.toLong()
            else -> ((items[position] as AbstractMap.SimpleEntry<*, *>)).hashCode().toLong()
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (mode) {
            0 -> {
                var view = convertView
                val holder: ListRowViews
                if (view != null) {
                    holder = view.tag as ListRowViews
                } else {
                    // Inflated without a parent, so the row root's layout parameters from the XML
                    // are not applied; the holder is stored in the tag for reuse.
                    view = inflater.inflate(R.layout.list_row, null)
                    holder = ListRowViews()
                    holder.root = view.findViewById(R.id.list_row_layout) as RelativeLayout?
                    holder.firstText = view.findViewById(R.id.label_title) as TextView?
                    holder.secondText = view.findViewById(R.id.txt_date) as TextView?
                    holder.thirdText = view.findViewById(R.id.txt_category) as TextView?
                    view.tag = holder
                }

                val rowItem = (items as ArrayList<FeedArticle>)[position]

                holder.firstText?.text = rowItem.title

                // The pattern expects RFC 822 style feed dates: weekday, day, month name, year,
                // time and numeric zone.
                val date: Date? = if (rowItem.pubDate != null) DateUtil.parse(rowItem.pubDate!!, "EEE, dd MMM yyyy HH:mm:ss Z") else null
                // When there is no date or parsing fails, the date text is cleared.
                if (date != null) {
                    // The date shows as a four-digit year, month and day joined by slashes, in the
                    // device's default zone.
                    val formatter: DateFormat = SimpleDateFormat("yyyy/MM/dd")
                    holder.secondText?.text = formatter.format(date)
                } else {
                    holder.secondText?.text = ""
                }
                // Categories a and b show as a / b; null categories leave the text empty.
                holder.thirdText?.text = rowItem.categories?.joinToString(" / ")

                // The read ids are fetched again for every bound row. Read articles get regular
                // weight on light gray, and unread ones get bold on a clear background.
                if (app.callbacks.NewsReadHistory.getReadIds(context).contains(rowItem.guid)) {
                    holder.firstText?.typeface = Typeface.DEFAULT
                    holder.root?.setBackgroundColor(ContextCompat.getColor(context, R.color.lightgray))
                } else {
                    holder.firstText?.typeface = Typeface.DEFAULT_BOLD
                    holder.root?.setBackgroundColor(Color.TRANSPARENT)
                }

                return view
            }
            else -> {
                val entry = items[position] as AbstractMap.SimpleEntry<*, *>
                // Entry rows ignore convertView and inflate a fresh view on every call.
                val v = inflater.inflate(R.layout.list_item_sample, parent, false)
                v.findViewById<TextView>(R.id.key_text).text = entry.key as CharSequence?
                val valueView = v.findViewById<TextView>(R.id.value_text)
                // Null and empty values both fall back to the noSetting text.
                if (TextUtils.isEmpty(entry.value as CharSequence?)) {
                    valueView.text = context.getString(R.string.noSetting)
                } else {
                    valueView.text = entry.value as CharSequence?
                }
                return v
            }
        }

    }
}
