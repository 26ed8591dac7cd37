package searchcallbacks

import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import app.inventory.search.SearchQuery
import app.inventory.ui.SearchViewModel
import inventory.sync.QueryCallback
import listener.CursorListener

/**
 * Result callback of a stock list search. The result cursor goes to the view model as the list's
 * pending cursor (with the empty flag, and the loading flag cleared, as the plain search does),
 * and a one-row cursor holding the number of listed stocks goes to [countListener], which shows
 * it in the screen's status line. [context] and [query] are the search that produced the result.
 */
class SearchCallbackHolder(
    val viewModel: SearchViewModel,
    val context: Context,
    val query: SearchQuery,
    val countListener: CursorListener
) : QueryCallback {

    override fun onSuccess(cursor: Cursor) {
        val count = cursor.count
        viewModel.isEmpty.postValue(count == 0)
        viewModel.pendingCursor.postValue(cursor)
        viewModel.isLoading.postValue(false)
        val countCursor = MatrixCursor(arrayOf("count"))
        countCursor.addRow(arrayOf<Any>(count))
        countListener.onCursorLoaded(countCursor)
    }

    override fun onError(throwable: Throwable) {
        viewModel.isLoading.postValue(false)
    }
}
