package stocktake

import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import app.stocktake.StocktakeViewModel
import list.SortSetting

/**
 * View model of the stocktake list: the stock search of [StocktakeViewModel] plus the chosen
 * sort, the header (current place) and the events that make the screen re-run its list.
 */
class StocktakeListViewModel : StocktakeViewModel() {

    /** The sort the list runs with; the screen seeds it from the stored sort. */
    val selectedSort = MutableLiveData<SortSetting.Sort>()

    /** Set when the list must be built again (new sort); the screen re-runs its query. */
    val activateEvent = MutableLiveData<Unit>()

    /** Set to the place chosen for stocktaking; the screen reloads the list for it. */
    val requestSelectPlace = MutableLiveData<String?>()

    /** Header text: the place the stocktake works in (the layout's header row shows titleLive). */
    val header: MutableLiveData<String> = titleLive

    /** Turns the current sort round (newest/oldest, A-Z/Z-A) and rebuilds the list. */
    fun openSortEditor() {
        val current = selectedSort.value ?: return
        selectedSort.value = current.reversed()
        activateEvent.value = Unit
    }

    /** Searches for [keyword]; the screen's keyword observer puts it into the query and runs it. */
    fun search(keyword: String) {
        searchKeyword.value = keyword.trim()
    }

    /** Records the place chosen for stocktaking so the screen reloads its list. */
    fun selectPlace(place: String?) {
        requestSelectPlace.value = place
    }

    /** The place of the row at [position] of the shown results, or null. */
    fun placeAt(position: Int): String? {
        val rows = cursorData.value as? Cursor ?: return null
        if (rows.isClosed || !rows.moveToPosition(position)) return null
        val column = rows.getColumnIndex("place")
        return if (column < 0) null else rows.getString(column)
    }
}
