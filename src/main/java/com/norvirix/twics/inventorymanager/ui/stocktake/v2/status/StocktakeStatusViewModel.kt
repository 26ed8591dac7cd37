package com.norvirix.twics.inventorymanager.ui.stocktake.v2.status

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LifecycleObserver
import com.norvirix.twics.inventorymanager.model.Stocktake
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import inventory.sync.ApiRequests
import app.ui.BaseViewModel

class StocktakeStatusViewModel(
    val repository: ApiRequests
) : BaseViewModel(), LifecycleObserver {

    var stocktake: Stocktake? = null

    // 棚卸ステータスの監視
    val statusFlow: StateFlow<Stocktake.Status> = flow {
        // checkNotNull throws if the stocktake was never set, so collection must start only after
        // the activity assigns it.
        repository.getStocktakeStatus(checkNotNull(stocktake), useCache = false, refresh = false)
            .also { result ->
                if (result.requiresAuth) {
                    triggerAuthentication()
                    // Ends the flow without emitting, so the state stays at its last value,
                    // initially NONE.
                    return@flow
                }
                // Cached results are dropped; only a fresh response replaces the state, and a null
                // value becomes NONE.
                if (!result.isFromCache) {
                    emit(result.value ?: Stocktake.Status.NONE)
                }
            }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        initialValue = Stocktake.Status.NONE
    )

    val isLoading = MutableLiveData<Boolean>()
    val errorEvent = MutableLiveData<String>()
}
