package intents

import android.content.Context
import android.content.Intent
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterActivity

/** Intents of the variant filter screen. */
object InventoryVariantFilterIntents {

    /** Opens [InventoryVariantFilterActivity] for [stock]'s variants; the activity reads it from the "stock" extra. */
    @JvmStatic
    fun createIntent(context: Context, stock: Stock): Intent =
        Intent(context, InventoryVariantFilterActivity::class.java).putExtra("stock", stock)
}
