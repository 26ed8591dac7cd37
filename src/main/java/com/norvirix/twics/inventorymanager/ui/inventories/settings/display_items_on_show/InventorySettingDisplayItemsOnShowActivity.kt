/*
 * Lets the user pick which stock fields the show screen lists, and in what order, and saves that
 * choice to preferences. onCreate merges the stored list with the current default field names and
 * publishes the result through the view model's results. A drag helper on the list allows
 * reordering. saveDisplayItems writes the adapter's rows back as JSON, so it depends on onCreate
 * having set the adapter first.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.settings.display_items_on_show

import android.widget.FrameLayout
import android.os.Bundle
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.BaseActivity
import app.databinding.RecyclerToolbarBinding
import com.norvirix.twics.inventorymanager.R
import app.binding.ViewActionClickListener
import app.viewmodel.DisplayItemsCallback
import app.viewmodel.ScreenViewModel
import displaylist.ItemDragCallback
import app.ui.listeners.MixedItemAdapter
import guide.GuideHelper
import helpers.PlanUpgradeDialog
import app.device.FieldItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import preferences.AppPreferences
import androidx.core.content.ContextCompat
import app.ui.BaseStocktakeActivity

class InventorySettingDisplayItemsOnShowActivity : BaseStocktakeActivity() {
    lateinit var binding: RecyclerToolbarBinding
    /**
     * Assigned in onCreate and read by saveDisplayItems; reading it before onCreate has run would
     * throw.
     */
    lateinit var adapter: MixedItemAdapter

    override fun inflateBinding() {
        super.inflateBinding()
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
            defaultViewModelCreationExtras)[ScreenViewModel::class.java]
        // Inflates the screen layout straight into the base activity's content container; true
        // attaches it there.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.inventory_setting_display_items_on_show_activity,
            baseBinding.contentContainer as FrameLayout, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        val vm = viewModel as ScreenViewModel

        // ToolBar
        binding.topAppBar.setNavigationOnClickListener(ViewActionClickListener(this, 2))

        // RecyclerView
        val layout = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layout
        val itemDecoration =
            DividerItemDecoration(this, layout.orientation)
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(this, R.drawable.my_divider)!!)
        binding.recyclerView.addItemDecoration(itemDecoration)

        // Starts empty; the rows come through vm.results, which is observed below and filled at
        // the end of onCreate.
        adapter = MixedItemAdapter(ArrayList<FieldItem>(), vm, this)
        binding.recyclerView.adapter = adapter

        // ItemDragHelper
        val dragHelper = ItemTouchHelper(ItemDragCallback(this, 1))
        dragHelper.attachToRecyclerView(binding.recyclerView)

        BaseActivity.observeNotNull(vm.results, this, DisplayItemsCallback(this, 0))
        BaseActivity.observeNotNull(vm.errorMessage2, this, DisplayItemsCallback(this, 1))

        // get InventoryItems
        val results = vm.results
        try {
            val storedFields =
                AppPreferences.loadDisplayItems(this)?.toMutableList() ?: ArrayList()
            val default = GuideHelper.getDefaultFieldNames(this).toMutableList()
            val toBeRemoved = ArrayList<Int>()
            if (storedFields.size > 0) {
                (0 until storedFields.size).forEach { i ->
                    val fieldName = storedFields[i].fieldName
                    // A matched name is taken out of default, so what remains afterwards are
                    // defaults missing from storage; a name stored twice matches once, and its
                    // later copy is dropped.
                    val myIndex = default.indexOf(fieldName)
                    if (myIndex > -1) {
                        default.removeAt(myIndex)
                        storedFields[i].title = PlanUpgradeDialog.getFieldTitle(
                            this, fieldName)
                    } else {
                        // Stored names that are no longer defaults are dropped below. For example,
                        // stored [a, x, b] with defaults [a, b, c] gives toBeRemoved [1], leaves
                        // default as [c], and ends as [a, b, c].
                        toBeRemoved.add(i)
                    }
                }
            }
            // remove from the back so that the remaining indices stay valid
            val deleteTargetIndexList = toBeRemoved.reversed()
            deleteTargetIndexList.forEach { index -> storedFields.removeAt(index) }

            val defaultFields = ArrayList<FieldItem>(default.map { fieldName ->
                FieldItem(
                    fieldName,
                    PlanUpgradeDialog.getFieldTitle(this, fieldName),
                    true
                )
            })
            // Fields new to the defaults go after the stored ones and are created with the flag
            // true.
            storedFields.addAll(defaultFields)
            results.value = ArrayList(storedFields)
        } catch (e: JSONException) {
            val defaultFieldNames = GuideHelper.getDefaultFieldNames(this)
            results.value = ArrayList(defaultFieldNames.map { fieldName ->
                FieldItem(
                    fieldName,
                    PlanUpgradeDialog.getFieldTitle(this, fieldName),
                    true
                )
            })
        }
    }

    /** Saves the rows in their shown order with their display flags (see the companion's saveDisplayItems). */
    fun saveDisplayItems() = Companion.saveDisplayItems(this)

    companion object {
        const val DEFAULT_FLAG = 0
        // Writes each adapter row, in its current dragged order, as {fieldName, isDisplay} into a
        // JSON array under SP_KEY_INVENTORY_EDIT_FIELDS, then sets the view model's loading flag.
        @JvmStatic
        fun saveDisplayItems(activity: InventorySettingDisplayItemsOnShowActivity) {
            val vm = activity.viewModel as ScreenViewModel
            val adapter: MixedItemAdapter = activity.adapter
            val saveDataList = adapter.items as List<FieldItem>

            val data = JSONArray()
            saveDataList.forEach {
                val obj = JSONObject()
                obj.put("fieldName", it.fieldName)
                obj.put("isDisplay", it.isChecked)
                data.put(obj)
            }
            AppPreferences.getPreferences(
                activity)
                .edit(commit = false) {
                    putString(
                        "SP_KEY_INVENTORY_EDIT_FIELDS", data.toString())
                }
            vm.loading.value = true
        }
    }
}
