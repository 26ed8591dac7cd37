/*
 * Gives Gson the full generic type, a List of InventoryMasterVariantFilterItem, which a plain
 * class literal would erase.
 */
package app.typetokens

import com.google.gson.reflect.TypeToken
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilterItem

class InventoryMasterVariantFilterItemListType :
    TypeToken<List<InventoryMasterVariantFilterItem>>()
