package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant

import android.app.Activity
import android.os.Parcelable
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.Stocktake
import com.norvirix.twics.inventorymanager.model.StocktakeItem
import java.io.Serializable

/**
 * Reads what a variant screen of the stocktake work was opened with: the stock (extra named after
 * [Stock], or "EXTRA_STOCK" as the variant list hands it to the add screen) and its stocktake item
 * (extra named after [StocktakeItem] or "EXTRA_STOCKTAKE_ITEM", else the item of that stock in the
 * stocktake passed under [Stocktake]'s name).
 */
object Loader {

    @JvmStatic
    fun stockFromExtra(activity: Activity): Stock? =
        (activity.intent.getSerializableExtra(Stock::class.java.name) ?: activity.intent.getSerializableExtra("EXTRA_STOCK")) as? Stock

    @JvmStatic
    fun stocktakeItemFromExtra(activity: Activity): StocktakeItem? {
        val intent = activity.intent
        (intent.getParcelableExtra<Parcelable>(StocktakeItem::class.java.name) as? StocktakeItem)?.let { return it }
        (intent.getParcelableExtra<Parcelable>("EXTRA_STOCKTAKE_ITEM") as? StocktakeItem)?.let { return it }
        val stocktake = intent.getParcelableExtra<Parcelable>(Stocktake::class.java.name) as? Stocktake
            ?: (intent.getSerializableExtra(Stocktake::class.java.name) as? Serializable) as? Stocktake
            ?: return null
        val stock = stockFromExtra(activity) ?: return null
        return stocktake.stocktakingItems?.firstOrNull { it.inventoryId == stock.inventoryId }
    }
}
