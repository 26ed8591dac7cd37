/*
 * Carries the full generic List type to Gson, which erasure would lose.
 */
package inventory.sync

import com.google.gson.reflect.TypeToken
import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant

class StocktakeVariantListToken : TypeToken<List<StocktakeItemInventoryVariant>>()
