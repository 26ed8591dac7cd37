package inventory

import androidx.lifecycle.viewModelScope
import app.home.loadPlansCoroutine
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel
import kotlinx.coroutines.launch

/**
 * The home screen's inventory load after a server sync (app/ui/dispatch/DispatchRunnable kind 18; kind 19 here):
 * the items below their order point are fetched in the view model's scope, as on resume (loadPlansCoroutine).
 */
class InventoryAddState(private val model: HomeViewModel, val kind: Int) : Runnable {
    override fun run() {
        model.viewModelScope.launch { loadPlansCoroutine(model) }
    }
}
