package callback

import android.database.Cursor
import app.inventory.ui.SearchViewModel
import inventory.sync.QueryCallback

/**
 * Result of the sort-only query a stock search runs first when it sorts by an attribute
 * (SearchActivity.applySearch): the cursor is not shown, it is closed, and [next] (the full
 * search) follows. A failure clears the loading state and the full search still runs.
 */
class SearchCallback(private val viewModel: SearchViewModel, private val next: Runnable) : QueryCallback {
    override fun onSuccess(cursor: Cursor) {
        cursor.close()
        next.run()
    }

    override fun onError(throwable: Throwable) {
        viewModel.isLoading.postValue(false)
        next.run()
    }
}
