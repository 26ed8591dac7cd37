package purchase

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.ui.BaseViewModel

/**
 * What the receiving-check list's rows read and write (InventoryRecyclerAdapter kind 5, the row
 * binding and its callbacks): the entered quantities by purchase item id, and rebuilding the rows.
 * The list screen's view model (GalreViaScanListViewModel) is one.
 */
abstract class PurchaseItemViewState : BaseViewModel(), LifecycleObserver {

    /** The entered quantities by purchase item id (text as typed). */
    @JvmField
    val quantities: MutableLiveData<HashMap<Int?, String?>> = MutableLiveData(HashMap())

    /** The same map, under the name the row callbacks read. */
    @JvmField
    val scannedItems: MutableLiveData<HashMap<Int?, String?>> = quantities

    /** The same map, under the name the list adapter reads. */
    val inputQuantities: MutableLiveData<HashMap<Int?, String?>> get() = quantities

    /** Rebuilds the rows (after a row's quantity was cleared). */
    abstract fun buildScanItems(context: Context)
}
