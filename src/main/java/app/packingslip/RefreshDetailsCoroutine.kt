/*
 * Runs syncVariants on the IO dispatcher, but only when the store holds the InventoryVariant
 * feature and canSave allows it. isSaving is posted true before the work starts.
 */
package app.packingslip

import android.content.Context
import app.binding.AccountFeature
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun CysaVelDetailsViewModel.refreshDetails(appContext: Context) {
    if (!packingSlipStore.contains(AccountFeature.InventoryVariant)) return
    if (!canSave()) return
    isSaving.postValue(true)
    flow {
        syncVariants(appContext)
        emit(true)
    }
        .flowOn(Dispatchers.IO)
        .catch { emit(false) }
        .collectLatest { isSaving.postValue(false) }
}
