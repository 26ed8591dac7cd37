package app.packingslip

import app.cysavel.PackingSlipLogSender
import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel
import inventory.sync.CysaVelLoader
import kotlinx.coroutines.flow.first
import androidx.lifecycle.viewModelScope
import api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The approval steps of the packing slip details (loadDetails in LoadDetailsCoroutine.kt, run when
 * the user confirms the approval dialog).
 */

/** Approval applies only to a slip waiting for approval, and not while a request is running. */
fun CysaVelDetailsViewModel.canSave(): Boolean =
    packingSlip.isPendingApproval && busy.value != true

/** The slip shown on the screen. */
fun CysaVelDetailsViewModel.getPackingSlip(): PackingSlip = packingSlip

/** Posts the approval log of packing slip [id]; true when the server accepted it. */
suspend fun CysaVelLoader.packingSlipLog(id: Int): Boolean = PackingSlipLogSender(id).first()

/**
 * The approval answer reaches the screen as DeliveryDateFlagContinuation hands it on: busy ends,
 * then isSaving carries the result, which makes the screen rebuild its toolbar, approval state
 * and list.
 */
fun CysaVelDetailsViewModel.onPackingSlipLogLoaded(approved: Boolean) {
    busy.value = false
    isSaving.value = approved
    // The slip changed on the server: Back tells the list to reload (EXTRA_FORCE_REFRESH).
    if (approved) isSaveEnabled.value = true
    // An approved slip is fetched again, so the screen shows it as the server now has it (approved,
    // no longer awaiting approval) and rebuilds its approval state and list once more.
    if (approved) viewModelScope.launch {
        val id = getPackingSlip().id ?: return@launch
        val fresh = withContext(Dispatchers.IO) {
            runCatching { ApiClient.getService("").getPackingSlip(id.toString()).blockingGet() }.getOrNull()
        } ?: return@launch
        setPackingSlip(fresh, null)
        isSaving.value = true
    }
}
