/*
 * Captures Map of Long to InventoryVariantSummaryItem as a Gson type, keeping its generics.
 */
package app.typetokens

import com.google.gson.reflect.TypeToken
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantSummaryItem

class InventoryVariantSummaryItemMapType :
    TypeToken<Map<Long, InventoryVariantSummaryItem>>()
