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
import inventory.sync.fetchStocktake
import app.ui.BaseViewModel

class StocktakeStatusViewModel(
    val repository: ApiRequests
) : BaseViewModel(), LifecycleObserver {

    var stocktake: Stocktake? = null

    // 棚卸ステータスの監視
    val statusFlow: StateFlow<Stocktake.Status> = flow {
        // checkNotNull throws if the stocktake was never set, so collection must start only after
        // the activity assigns it.
        // The state starts as NONE; each fetched stocktake's status replaces it, and a status
        // the API sends that is not known becomes NONE.
        fetchStocktake(checkNotNull(stocktake).id).collect { result ->
            emit(Stocktake.Status.convert(result.status))
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        initialValue = Stocktake.Status.NONE
    )

    val isLoading = MutableLiveData<Boolean>()
    val errorEvent = MutableLiveData<String>()
}
