package com.norvirix.twics.inventorymanager.ui.inventories.move

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel
import app.wrappers.TaggedDelegate
import app.inventory.dao.AttributeListBinding
import app.inventory.search.SearchQuery

class InventoryMoveViewModel(repository: AttributeListBinding) : InventoryListViewModel(repository) {

    val sourceStock = MutableLiveData<Stock>()
    val targetStock = MutableLiveData<Stock>()

    /**
     * Needs sourceStock set, as onCreate does. The keyword is set to the source title, or "" when
     * the title is null.
     */
    override fun search(context: Context, query: SearchQuery) {
        executeQuery(context, query)
        keyword.setValue(sourceStock.value!!.title ?: "")
    }

    override fun executeQuery(context: Context, query: SearchQuery) {
        // Overrides the base query: results are limited to the source stock's common id, and no
        // category filter is applied.
        val commonId = sourceStock.value!!.commonId
        searcher.searchByCommonIds(context, query, listOf(commonId), searchcallbacks.SearchCallbackHolder(this, context, query, TaggedDelegate(this, 26)))
    }

    /** The cursor a finished search delivers; the screen keeps the shown one to close it later. */
    val loadingEvent: MutableLiveData<Any?>
        @Suppress("UNCHECKED_CAST") get() = pendingCursor as MutableLiveData<Any?>

    /** The cursor the list shows; a new one replaces the adapter's cursor. */
    val messageEvent: MutableLiveData<Any?>
        @Suppress("UNCHECKED_CAST") get() = cursorData as MutableLiveData<Any?>
}
