package list

import android.database.Cursor
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.ActivityBinding
import app.inventory.edit.GenericCallbackAdapter
import app.inventory.search.ConditionOperator
import app.inventory.search.SearchQuery
import app.inventory.search.TextCondition
import app.inventory.ui.SearchActivity
import app.inventory.ui.SearchViewModel
import app.stocktake.StocktakeListCallback
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.stocktake.list.StocktakeListActivity
import stocktake.StocktakeListViewModel
import util.SettingUtil

/**
 * Base of a searchable stock list (the stocktake list): the search screen's query, cursor
 * results and swipe refresh, plus a stored sort, the current place as a filter and a simple
 * row list. Subclasses set [viewModel] and inflate their content in [initContentView].
 */
abstract class BaseListActivity : SearchActivity() {

    /** The search form's callback (its category selector opens the category dialog of this screen). */
    @JvmField
    val callback = GenericCallbackAdapter(this, 0)

    /** The query the list runs; the Java callbacks re-run it with executeQuery. */
    @JvmField
    val searchCondition: SearchQuery = query

    /** Opens the stocktake settings; the list is reloaded when the user comes back. */
    @JvmField
    val settingLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { reloadList() }

    /** The stored sort of this list, kept per screen class. */
    val sortSetting: SortSetting by lazy { SortSetting(this, "SP_KEY_SORT_" + javaClass.simpleName) }

    /** Extra row decoration a subclass supplies before [initRecyclerView]. */
    var horizontalDecoration: RecyclerView.ItemDecoration? = null

    /** The frame of the base layout that holds the screen's own content. */
    val ActivityBinding.content: View
        get() = contentContainer as View

    fun baseBinding(): ActivityBinding = getBaseBinding()

    override fun inflateBinding() {
        initContentView()
    }

    /** Sets the base layout; subclasses call this first, then create the view model and content. */
    open fun initContentView() {
        super.inflateBinding()
    }

    /** Space above the first row and below the last, so the list does not touch the bars. */
    fun createItemDecoration(): RecyclerView.ItemDecoration {
        val space = (8 * resources.displayMetrics.density).toInt()
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                val count = parent.adapter?.itemCount ?: 0
                outRect.top = if (position == 0) space else 0
                outRect.bottom = if (count > 0 && position == count - 1) space else 0
            }
        }
    }

    /** Shows the query's rows in [recyclerView] with the given decorations; swipe refresh re-runs the query. */
    fun initRecyclerView(recyclerView: RecyclerView, itemDecoration: RecyclerView.ItemDecoration, refreshLayout: SwipeRefreshLayout) {
        setupRecyclerView(recyclerView, StockRowAdapter(), refreshLayout)
        recyclerView.addItemDecoration(itemDecoration)
        horizontalDecoration?.let { recyclerView.addItemDecoration(it) }
        observeViewModel()
        (viewModel as SearchViewModel).isLoading.observe(this) { loading ->
            if (loading != true) refreshLayout.isRefreshing = false
        }
    }

    /** Builds the sort fields and restores the query saved last time. */
    fun initPage() {
        buildSortFields()
        restoreSearchQuery()
    }

    /** Applies the chosen sort and the current place to the query and runs it. */
    fun initList() {
        val sort = (viewModel as? StocktakeListViewModel)?.selectedSort?.value ?: sortSetting.defaultSort()
        sortSetting.save(sort)
        query.sortField = sort.field
        query.sortDirection = sort.direction
        query.conditions.removeAll { it is TextCondition && it.column == "place" }
        val place = SettingUtil.getCurrentPlace(this)
        if (place != null) {
            query.addCondition(TextCondition("place", place, ConditionOperator.LIKE))
        }
        applySearch()
    }

    /** Runs the current query again. */
    open fun refreshList() {
        refreshSearchResults()
    }

    /** Runs the current query again, after a count was saved or the settings changed. */
    fun reloadList() {
        refreshSearchResults()
    }

    /** The search menu item: opens the search-condition screen. */
    fun handleMenuAction() {
        (viewModel as SearchViewModel).showSearchConditions.value = true
    }

    /** A tapped row: the stocktake list opens its quantity dialog for the stock. */
    open fun onStockClick(stock: Stock) {
        if (this is StocktakeListActivity) {
            StocktakeListCallback(this, 1).invoke(stock)
        }
    }

    /**
     * One row per stock of the query's cursor: title, then the labelled quantity (with its unit) and place. A cursor list
     * (adapter.BaseListAdapter): the search observer (app/inventory/ui/SearchResultObserver kind 1)
     * hands each new result's cursor to its data.
     */
    inner class StockRowAdapter : adapter.BaseListAdapter() {

        inner class Holder(view: View) : recycler.BaseViewHolder(view) {
            val title: TextView = view.findViewById(android.R.id.text1)
            val detail: TextView = view.findViewById(android.R.id.text2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): recycler.BaseViewHolder =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun onBindViewHolder(holder: recycler.BaseViewHolder, position: Int) {
            val rows = (data as? Cursor)?.takeUnless { it.isClosed } ?: return
            if (!rows.moveToPosition(position)) return
            val stock = Stock.getByCursor(rows)
            holder as Holder
            holder.title.text = stock.title
            holder.detail.text = listOfNotNull(
                stock.quantity?.let { getString(com.norvirix.twics.inventorymanager.R.string.stocktake_list_row_quantity, it.stripTrailingZeros().toPlainString(), stock.unit.orEmpty()) },
                stock.place?.let { getString(com.norvirix.twics.inventorymanager.R.string.place_s, it) },
            ).joinToString("  ")
            holder.itemView.setOnClickListener { onStockClick(stock) }
        }
    }
}
