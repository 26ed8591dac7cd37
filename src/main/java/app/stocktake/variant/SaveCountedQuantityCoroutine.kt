/*
 * Saves the counted quantity for the variant held in variantList. It builds a request body from
 * that variant's stocktaking status, the quantity and the LIST method, then sends it on the IO
 * dispatcher under the current stocktake item's stocktaking and inventory IDs. The result goes to
 * a SaveStocktakeCollector, which also receives the same request.
 */
package app.stocktake.variant

import com.norvirix.twics.inventorymanager.model.StocktakingItemInventoryVariantStockedData
import com.norvirix.twics.inventorymanager.model.StocktakingItemStockedData
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel
import java.io.IOException
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import repository.SaveStocktakeVariantStockedData

/**
 * 棚卸しの実数を保存するコルーチン。
 *
 * 1. StocktakingItemInventoryVariantStockedData.buildRequestParameter でリクエストを組み立て
 * 2. 棚卸し実績を保存
 * 3. SaveStocktakeCollector で結果を受け取る
 *
 * 失敗時は busy を false に戻し、エラーを ViewModel に渡す。
 *
 * @param viewModel 対象のViewModel
 * @param quantity 入力された実数
 */
suspend fun saveCountedQuantity(
    viewModel: StocktakeWorkVariantListViewModel,
    quantity: BigDecimal
) {
    // If checkReady fails, the call returns before busy is set.
    if (!viewModel.checkReady()) return
    viewModel.busy.value = true
    try {
        // A missing variant is raised as an IOException, so it reaches the catch block below,
        // which clears busy and reports the error.
        val variant = viewModel.variantList.value
            ?: throw IOException("Inventory Variant ID is missing.")
        val variantId = variant.id
        // The status is read again from variantList, and a null status is passed as an empty
        // string.
        val req = StocktakingItemInventoryVariantStockedData.buildRequestParameter(
            viewModel.variantList.value?.stocktakingStatus ?: "",
            quantity,
            StocktakingItemStockedData.StocktakeMethod.LIST
        )
        val stocktakingId = viewModel.stocktakeItem.stocktakingId
        val inventoryId = viewModel.stocktakeItem.inventoryId
        flow(SaveStocktakeVariantStockedData(
            stocktakingId = stocktakingId,
            inventoryId = inventoryId,
            inventoryVariantId = variantId,
            requestBody = req
        )).flowOn(Dispatchers.IO).collect(SaveStocktakeCollector(viewModel, req))
    } catch (e: Exception) {
        viewModel.busy.value = false
        viewModel.handleError(e)
    }
}
