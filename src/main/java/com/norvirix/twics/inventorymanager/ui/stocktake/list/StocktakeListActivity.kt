/*
 * Shows a searchable, sortable list of stocktakes for the currently selected place.
 * initContentView sets the view model and inflates the layout into the base content, and onCreate
 * then wires the binding, menu, search box and list. onCreate sets up the recycler view, page and
 * list first, sets the initial sort, and then loads data. View model events reload the list or
 * refresh it after a place is chosen. The header showing the place name is written in onCreate and
 * again on every resume.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.list

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvirix.twics.inventorymanager.R
import app.callbacks.BaseActivity
import app.databinding.ListBaseBinding
import decoration.StocktakeHorizontalDecoration
import list.BaseListActivity
import place.PlaceUtil
import stocktake.StocktakeListViewModel
import util.SettingUtil

class StocktakeListActivity : BaseListActivity() {
    companion object {
        const val defaultIndex = 0
    }

    lateinit var binding: ListBaseBinding

    override fun initContentView() {
        super.initContentView()
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[StocktakeListViewModel::class.java]
        // The stocktake layout is inflated into the base content frame with attachToRoot true.
        val contentBinding = DataBindingUtil.inflate<ListBaseBinding>(
            layoutInflater, R.layout.stocktake_list_activity,
            baseBinding().content as FrameLayout, true
        )
        binding = contentBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel as StocktakeListViewModel
        binding.callback = callback
        binding.topAppBar.setNavigationOnClickListener { finish() }
        // Only the sort item is consumed here, opening the sort editor. Every other item returns
        // false so it is reported as unhandled.
        SettingUtil.setMenuItemClickListener(binding.topAppBar) { item: MenuItem ->
            if (item.itemId == R.id.sort) {
                (viewModel as StocktakeListViewModel).openSortEditor()
                true
            } else {
                false
            }
        }
        // Both the keyboard's Done action and a hardware Enter key run the same search with the
        // box's current text. Checking ACTION_DOWN keeps one Enter press from searching twice,
        // once on press and once on release.
        binding.input.keywordEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                (viewModel as StocktakeListViewModel).search(binding.input.keywordEditText.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        // The sort setting is read once. The decoration and the initial selected sort share it, so
        // the list's layout and order start from the same choice.
        val currentSortSetting = sortSetting
        horizontalDecoration = StocktakeHorizontalDecoration(viewModel as StocktakeListViewModel, this, currentSortSetting)
        val verticalItemDecoration = createItemDecoration()
        initRecyclerView(binding.list.recyclerView, verticalItemDecoration, binding.list.refreshLayout)
        initPage()
        initList()
        (viewModel as StocktakeListViewModel).selectedSort.value = currentSortSetting.defaultSort()
        super.refreshList()
        (viewModel as StocktakeListViewModel).activateEvent.observe(this) { initList() }
        BaseActivity.observeEvent((viewModel as StocktakeListViewModel).requestSelectPlace, this) { refreshList() }
        // Header shows the currently selected place
        (viewModel as StocktakeListViewModel).header.value =
            getString(R.string.place_s, PlaceUtil.getPlaceName(SettingUtil.getCurrentPlace(this)))
    }

    /**
     * Recomputed on each resume, so the header follows the stored current place after the user
     * returns from another screen.
     */
    override fun onResume() {
        super.onResume()
        (viewModel as StocktakeListViewModel).header.value =
            getString(R.string.place_s, PlaceUtil.getPlaceName(SettingUtil.getCurrentPlace(this)))
    }
}
