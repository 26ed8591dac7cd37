/*
 * Serves SearchActivity as both a swipe-to-refresh listener and an activity-result callback, and
 * kind chooses how results are handled. A refresh marks the view model as loading, then either
 * starts a sync or goes straight to applySearch, depending on syncRequested. With kind 1, a
 * returned search query is merged into the activity's query and saved before the results are
 * refreshed. Any other kind refreshes them whatever the result.
 */
package app.inventory.ui

import preferences.AppPreferences
import app.inventory.search.SearchQuery
import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.concurrent.BindingAdapters
import app.sync.SyncFragment

class InventoryActionListener(val owner: SearchActivity, val kind: Int) : ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        confirmSync()
    }

    fun confirmSync() {
        val activity = owner

        (activity.viewModel as SearchViewModel).isLoading.value = true
        // Only an explicit true starts a sync; false or a null value takes the search-only branch.
        if ((activity.viewModel as SearchViewModel).syncRequested.value == true)  {
            BindingAdapters.startSync(activity)
            //シンク要求を出した後、バックグランドシンクの実行を確認する

                val fragment = activity
                val preferences = AppPreferences.prefs(activity)
                // A missing key reads as 0, which leads to the SyncFragment branch.
                val count = preferences.getInt("SP_KEY_BACKGROUND_SYNC_COUNT", 0)
                // A positive count shows the toast and searches at once. Zero or a negative count
                // adds a SyncFragment instead and does not call applySearch here.
                if (count > 0) {
                    Toast.makeText(activity, activity.getString(2131887894), Toast.LENGTH_SHORT).show()
                    activity.applySearch()
                } else {
                    val fm = fragment.supportFragmentManager
                    fm.beginTransaction().add(SyncFragment(), "Aa.f").commit()
                }

        } else {
            activity.applySearch()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            1 -> {
                val activityResult = result as ActivityResult
                val activity = owner

            // A result other than RESULT_OK, or an OK result without the EXTRA_SEARCH flag set,
            // leaves the query and the list untouched.
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data = activityResult.data
                if (data != null && data.getBooleanExtra("EXTRA_SEARCH", false)) {
                    val query = data.getSerializableExtra("EXTRA_SEARCH_QUERY") as SearchQuery

                    val q = activity.query
                    // activity.query keeps its object; copyFrom is called on it, and that same
                    // object is then saved and checked for changes.
                    q.copyFrom(query)
                    AppPreferences.saveSearchQuery(activity, q, activity.isStocktake.value as Boolean)

                    (activity.viewModel as SearchViewModel).hasQueryChanged.value = q.isChanged()

                    activity.refreshSearchResults()
                }
            }
            }
            else -> {
                // This branch ignores the result code and data entirely.
                val activity = owner

                activity.refreshSearchResults()
            }
        }
    }
}
