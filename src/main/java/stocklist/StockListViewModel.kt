package stocklist

import androidx.lifecycle.MutableLiveData
import app.ui.BaseViewModel
import com.norvirix.twics.inventorymanager.model.Stock

/**
 * A list screen's view model that shows stocks as cards (InventoryRecyclerAdapter kind 10, whose
 * host it is) and learns which stock the user tapped: a card's StockDetailViewModel.onClick puts
 * the card's stock into [selectedStock], which the screen observes.
 */
abstract class StockListViewModel : BaseViewModel() {

    /** The stock of the card the user tapped last. */
    @JvmField
    val selectedStock = MutableLiveData<Stock>()
}
