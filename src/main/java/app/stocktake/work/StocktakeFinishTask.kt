package app.stocktake.work

import androidx.lifecycle.viewModelScope
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel
import inventory.sync.fetchResponseString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Finish stocktake (the work screen's overflow item, StocktakeWorkHandler kind 4): the server finishes
 * the stocktake (stocked/async), then ClearLoadingCoroutine closes the screen (navigationEvent) back to
 * the list, which shows it finishing or finished. The screen is busy meanwhile; a failure clears busy
 * and shows its message, as the counts (saveStock, saveStocktakeItem) do.
 */
fun StocktakeWorkViewModel.finishStocktake() = viewModelScope.launch {
    if (!checkReady()) return@launch
    val stocktakeId = selectedStocktake.value?.id ?: return@launch
    busy.value = true
    try {
        fetchResponseString(stocktakeId).flowOn(Dispatchers.IO).collect(ClearLoadingCoroutine(this@finishStocktake, null).asFlowCollector())
    } catch (e: Exception) {
        busy.value = false
        handleError(e)
    }
}
