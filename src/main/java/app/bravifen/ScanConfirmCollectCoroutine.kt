package app.bravifen

import com.norvirix.twics.inventorymanager.model.Stocktakings
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel
import inventory.sync.ApiRequests
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * The confirm screen's stocktake check before a loading is sent (app/runnables/DispatchRunnable
 * kind 27, started on the IO dispatcher once loading shows, for full or shipping plans with a valid
 * form): collects the first page of stocktakings into [StocktakeLoader], which clears loading and
 * marks the model busy while a stocktake is in progress (that keeps the empty-stock deletion off
 * and shows the stocktaking warning). The request itself runs on IO (fetchOrderPointFlow); the
 * collector writes LiveData with setValue, so it runs on the main thread. A failed request clears
 * loading and goes to the model's error handling.
 */
class ScanConfirmCollectCoroutine(private val model: BraviFenConfirmViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        try {
            withContext(Dispatchers.Main) {
                ApiRequests.fetchOrderPointFlow(1)
                    .collectLatest(StocktakeLoader(model, null) as suspend (Stocktakings) -> Unit)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            model.isLoading.postValue(false)
            model.handleError(e)
        }
    }
}
