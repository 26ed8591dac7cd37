/*
 * Loads the log of the current packing slip on the IO dispatcher and passes it to
 * onPackingSlipLogLoaded. It returns early when canSave refuses. On an exception, it clears
 * isSaving and hands the error to handleError.
 */
package app.packingslip

import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun CysaVelDetailsViewModel.loadDetails() {
    if (!canSave()) return
    isSaving.value = true
    try {
        val interactor = packingSlipInteractor
        // A slip without an id is queried with 0.
        val id = getPackingSlip().id ?: 0
        flow {
            emit(interactor.packingSlipLog(id))
        }.flowOn(Dispatchers.IO)
            .collect { onPackingSlipLogLoaded(it) }
    } catch (e: Exception) {
        isSaving.postValue(false)
        handleError(e)
    }
}
