package com.norvirix.twics.inventorymanager.ui.category

import android.widget.FrameLayout
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.category.CategorySettingViewModel
import app.databinding.RecyclerBaseBinding
import app.ui.BaseStocktakeActivity
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Category
import app.device.FieldItem
import app.device.RecyclerTouchListener
import livedata.observeNotNull
import app.device.ItemClickListener
import app.dispatch6.SharedPrefs
import app.settings.SettingListAdapter
import app.settings.SettingDialogCallback
import app.extensions.setOnMenuItemClick
import app.category.CategorySettingHandler
import util.applyInsetsAsPadding

/**
 * Lets the user pick categories; opened from a search filter, it is preselected from a
 * comma-separated list.
 */
class CategorySettingActivity : BaseStocktakeActivity() {

    private val itemClickListener = object : ItemClickListener {
        override fun onItemClick(position: Int) {
            run {
                (viewModel as CategorySettingViewModel).selectFilterSetting(position)
            }
        }
    }

    /**
     * Read from the intent late in onCreate; the loading observer checks it to close the screen
     * with the tapped category as its result (CategorySettingHandler kind 1).
     * Opened from the stock editor (not set), the same handler redraws the tapped row's tick instead.
     */
    @JvmField var fromSearchQuery = false
    private lateinit var binding: RecyclerBaseBinding
    lateinit var adapter: SettingListAdapter
    /** Takes the add-category dialog's name (SettingDialogCallback's category branch); CategorySettingHandler hands it to the dialog. */
    @JvmField val resultCallback = SettingDialogCallback(this, 3)

    override fun inflateBinding() {
        super.inflateBinding()
        // The adapter takes the view model, so the view model has to exist before the adapter is
        // built here.
        viewModel = ViewModelProvider(this).run{get(CategorySettingViewModel::class.java)}
        adapter = SettingListAdapter((viewModel as CategorySettingViewModel))
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_category_setting, baseBinding.contentContainer as FrameLayout, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val vm = viewModel as CategorySettingViewModel

        vm.categories.observeNotNull(this) {
            adapter.submitList(it as List<Any?>)
        }
        vm.selectedCategories.observe(this, Observer<Any?> {
          vm.let {
          }
        })
        vm.loading.observe(this, Observer<Any?> {
            CategorySettingHandler(this@CategorySettingActivity, 1).invoke(it)
        })

        with(binding) {
            lifecycleOwner = this@CategorySettingActivity
            // Done: the checked categories go back to the caller (DispatchingClickListener kind 12).
            toolbar.setNavigationOnClickListener(app.cysavel.split.DispatchingClickListener(this@CategorySettingActivity, 12))
            // The toolbar's "add" item (menu_setting_add) opens the new-category dialog.
            toolbar.setOnMenuItemClick { CategorySettingHandler(this@CategorySettingActivity, 2).invoke(it) }
            toolbar.applyInsetsAsPadding { _, bottom ->
                recyclerView.setPadding(0, 0, 0, bottom)
            }

            this.viewModel = vm

            recyclerView.adapter = adapter
            recyclerView.layoutManager = GridLayoutManager(root.context, 1)
            // Orientation 0 is horizontal, which draws the divider between columns rather than
            // between rows.
            // The single-column list takes the vertical one, which separates its rows.
            recyclerView.addItemDecoration(DividerItemDecoration(root.context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(root.context, R.drawable.divider_stock)!!)
            })

            recyclerView.addOnItemTouchListener(
                RecyclerTouchListener(applicationContext, adapter.callback as ItemClickListener)
            )
        }

        with(vm) {
            val settingFromSearchFilterActivity = intent.getStringExtra("EXTRA_CATEGORY")
            fromSearchQuery = intent.getBooleanExtra("EXTRA_FROM_SEARCH_QUERY", false)
            // A view model kept across a rotation already lists every category (and the ticks).
            if (itemList.isNotEmpty()) return
            // "A, B" splits into ["A", "B"]; a name that itself contains ", " would be split
            // apart.
            val categoryNames: List<String>?  = settingFromSearchFilterActivity?.split(", ")
            if (categoryNames != null) {
                SharedPrefs(0, categoryNames, this)
                    .filterCategories(ArrayList(
                        (Category.getAllName(this@CategorySettingActivity) ?: listOf())
                            .mapNotNull { Category.getByName(this@CategorySettingActivity, it) })
                    )
            } else {
                (Category.getAllName(this@CategorySettingActivity) ?: listOf())
                    .mapNotNull { Category.getByName(this@CategorySettingActivity, it) }.forEach {
                        // Every category starts unchecked when no preselection was passed in.
                        itemList.add(FieldItem("Category", it.name, false))
                }

                // A copy is published, so later changes to itemList do not show up in the observed
                // list.
                categories.value = itemList.toMutableList()
            }
        }
    }

    companion object {
        /** A constant the Java click handlers read before acting on this screen (no flags). */
        @JvmField
        val initialPosition = 0
    }
}
