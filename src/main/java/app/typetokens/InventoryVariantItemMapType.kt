/*
 * Captures Map of Long to InventoryVariantItem as a Gson type, keeping its generics.
 */
package app.typetokens

import com.google.gson.reflect.TypeToken
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem

class InventoryVariantItemMapType : TypeToken<Map<Long, InventoryVariantItem>>()
