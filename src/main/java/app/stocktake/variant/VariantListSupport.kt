package app.stocktake.variant

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant
import com.norvirix.twics.inventorymanager.model.StocktakingItemInventoryVariantStockedData
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel
import inventory.sync.DatabaseRepository
import inventory.sync.loadEnabledVariantSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import variant.InputHost

// Filter store of the stocktake variant list (the variant filter kept per inventory master).

/** Stores [filter] (replacing the one of its inventory master) and emits it. */
fun InputHost.saveFilter(filter: InventoryMasterVariantFilter): Flow<InventoryMasterVariantFilter> = flow {
    inventoryMasterVariantFilterDao?.insertOne(filter)
    emit(filter)
}.flowOn(Dispatchers.IO)

/** The filter stored for [filter]'s inventory master, or [filter] itself when none is stored. */
fun InputHost.observeFilteredItems(filter: InventoryMasterVariantFilter): Flow<InventoryMasterVariantFilter> = flow {
    emit(inventoryMasterVariantFilterDao?.findByInventoryMasterId(filter.inventoryMasterId) ?: filter)
}.flowOn(Dispatchers.IO)

/** The variant attributes the inventory master has enabled (none when variants are off for it). */
fun InputHost.observeInventoryMaster(inventoryMasterId: Long): Flow<List<InventoryMasterVariantSettingItem>> =
    loadEnabledVariantSettings(DatabaseRepository(context), inventoryMasterId)
        .map { (it as? List<*>).orEmpty().filterIsInstance<InventoryMasterVariantSettingItem>() }
        .flowOn(Dispatchers.IO)

/** The variant filter stored for the inventory master, or null when none is stored yet. */
fun DatabaseRepository.observeStocks(inventoryMasterId: Long): Flow<InventoryMasterVariantFilter?> = flow {
    emit(InputHost(context).inventoryMasterVariantFilterDao?.findByInventoryMasterId(inventoryMasterId))
}.flowOn(Dispatchers.IO)

// Collectors of the list coroutines.

/**
 * Shows a loaded variant list; after a filtered fetch ([isFetching]) the selected variant is
 * dropped, since it may no longer be in the list.
 */
class VariantListCollector(
    private val viewModel: StocktakeWorkVariantListViewModel,
    private val isFetching: Boolean = false,
) : FlowCollector<List<StocktakeItemInventoryVariant>> {
    override suspend fun emit(value: List<StocktakeItemInventoryVariant>) {
        viewModel.busy.value = false
        viewModel.variants = value
        viewModel.variantItems.value = value
        viewModel.total.value = viewModel.totalOf(value)
        viewModel.isEmpty.value = value.isEmpty()
        if (isFetching) viewModel.variantList.value = null
    }
}

/** A stored (changed) filter: it becomes the list's filter and the list is fetched again with it. */
open class FilterSavedCollector(private val viewModel: StocktakeWorkVariantListViewModel) :
    suspend (InventoryMasterVariantFilter) -> Unit {
    override suspend fun invoke(value: InventoryMasterVariantFilter) {
        viewModel.variantFilter.value = value
        fetchStocktakeItems(viewModel)
    }
}

/** After the "empty values" filter was turned on or off. */
class EmptyFilterCollector(viewModel: StocktakeWorkVariantListViewModel) : FilterSavedCollector(viewModel)

/** After the "deadline" filter was turned on or off. */
class DeadlineFilterCollector(viewModel: StocktakeWorkVariantListViewModel) : FilterSavedCollector(viewModel)

/** The stored filter of [stock]'s inventory master, applied to the list. */
class StockFilterCollector(
    private val viewModel: StocktakeWorkVariantListViewModel,
    private val stock: Stock,
) : suspend (InventoryMasterVariantFilter) -> Unit {
    override suspend fun invoke(value: InventoryMasterVariantFilter) {
        // A filter of another master (the stock changed meanwhile) is not applied.
        if (value.inventoryMasterId != stock.inventoryMasterId) return
        viewModel.variantFilter.value = value
        fetchStocktakeItems(viewModel)
    }
}

/**
 * The stored filter and the enabled variant attributes of the inventory master: without a stored
 * filter an empty one over those attributes is used; then the list is fetched.
 */
class VariantListLoader(
    private val viewModel: StocktakeWorkVariantListViewModel,
    private val inventoryMasterId: Long,
) : suspend (Pair<InventoryMasterVariantFilter?, List<InventoryMasterVariantSettingItem>>) -> Unit {
    override suspend fun invoke(value: Pair<InventoryMasterVariantFilter?, List<InventoryMasterVariantSettingItem>>) {
        viewModel.variantSettings = value.second
        viewModel.variantFilter.value = value.first ?: InventoryMasterVariantFilter.createFilter(inventoryMasterId, value.second)
        fetchStocktakeItems(viewModel)
    }
}

/**
 * A saved count: the stocktaking status sent ([request]) is posted as the list's message, which
 * shows the stocked/restocked toast and reloads the list.
 */
class SaveStocktakeCollector(
    private val viewModel: StocktakeWorkVariantListViewModel,
    private val request: StocktakingItemInventoryVariantStockedData,
) : FlowCollector<StocktakeItemInventoryVariant> {
    override suspend fun emit(value: StocktakeItemInventoryVariant) {
        viewModel.busy.value = false
        viewModel.message.value = request.variant.stocktakingStatus
    }
}
