/*
 * Lets the user choose which stock fields are displayed and in what order. onCreate builds the
 * list from the saved field names. It adds any underscore-prefixed fields not already present, as
 * hidden items. It moves the "image" and "quantity" items out of the list into the left and right
 * toggles. If a JSONException occurs, every field from SearchQueryHelper is shown instead.
 * confirmListener writes the two toggles first, then the adapter's items in order, as a JSON array
 * to preferences.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.settings.display_fields_of_stock_on_show

import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ToggleToolbarBinding
import app.device.FieldItem
import app.fields.InventoryVariantFilterIntents
import app.inventory.search.SearchQueryHelper
import livedata.observeNotNull
import app.ui.BaseStocktakeActivity
import app.ui.listeners.DisplayItemClickListener
import app.ui.listeners.DisplayItemsListener
import displaylist.ItemDragCallback as FieldItemsHelper
import app.ui.listeners.DisplayItemsViewModel as InventoryListSettingViewModel
import app.ui.listeners.MixedItemAdapter
import app.util.getDefaultPreferences
import app.util.getSavedFieldNames
import com.norvirix.twics.inventorymanager.R
import java.util.stream.Collectors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class InventoryListSettingDisplayItemsOnShowActivity : BaseStocktakeActivity() {
    companion object {
        const val INIT_FLAG = 0
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: ToggleToolbarBinding
    lateinit var adapter: MixedItemAdapter

    override fun inflateBinding() {
        super.inflateBinding()
        val factory: ViewModelProvider.Factory = defaultViewModelProviderFactory
        val provider: ViewModelProvider = ViewModelProvider(this, factory)

        this.viewModel = provider.get(InventoryListSettingViewModel::class.java)
        // Inflated into the base binding's content container, after the view model is set so that
        // onCreate can bind both.
        this.binding = DataBindingUtil.inflate(this.layoutInflater, R.layout.inventory_list_setting_display_items_on_show_activity, getBaseBinding().contentContainer as FrameLayout, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener(DisplayItemClickListener(this, 2))

        val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
        this.binding.recyclerList.layoutManager = layoutManager
        val itemDecoration: DividerItemDecoration = DividerItemDecoration(this, layoutManager.orientation)
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_horizontal_divider)!!)
        this.binding.recyclerList.addItemDecoration(itemDecoration)

        this.adapter = MixedItemAdapter(ArrayList<FieldItem>(), viewModel as InventoryListSettingViewModel)
        this.binding.recyclerList.adapter = this.adapter

        // Attaches ItemTouchHelper touch handling to the list through FieldItemsHelper with index
        // 0.
        ItemTouchHelper(FieldItemsHelper(this, 0)).attachToRecyclerView(binding.recyclerList)

        (viewModel as InventoryListSettingViewModel).fieldItems.observeNotNull(this, DisplayItemsListener(this, 0))

        (viewModel as InventoryListSettingViewModel).actionEvent.observeNotNull(this, DisplayItemsListener(this, 1))

        val viewModel = this.viewModel as InventoryListSettingViewModel
        val fieldData = viewModel.fieldItems

        // A JSONException thrown anywhere in this block skips all of it and uses the fallback
        // branch, so no partial result is published.
        try {
            val savedFields = getSavedFieldNames(this).toList()

            val compactFields = InventoryListSettingViewModel.loadFields(this, savedFields)

            // Custom fields start with an underscore
            val sellerFields = SearchQueryHelper.readFields(this).stream()
                .filter { s: String -> s.first() == '_' }
                .collect(Collectors.toList())

            // Holds the names already loaded, so that a custom field is added only once. Example:
            // loaded [image, quantity, _color] with custom [_color, _size] adds only _size.
            val compactFieldsArray = compactFields.stream().map { e: FieldItem -> e.fieldName }.collect(Collectors.toList())

            // Custom fields that are new to the list are added with isDisplay false, so they start
            // hidden.
            val beAddedFields = sellerFields.stream()
                .filter { e: String -> !compactFieldsArray.contains(e) }
                .map { e: String -> FieldItem(e, InventoryVariantFilterIntents.label(this, e), false) }
                .collect(Collectors.toList())

            compactFields.addAll(beAddedFields)

            // The "quantity" index is looked up only after "image" has been removed, because
            // removeAt shifts every later index.
            var index = compactFields.indexOf(compactFields.stream().filter { e -> e.fieldName == "image" }.findFirst().orElse(null))
            viewModel.leftToggleChecked.value = compactFields[index]
            compactFields.removeAt(index)

            index = compactFields.indexOf(compactFields.stream().filter { e -> e.fieldName == "quantity" }.findFirst().orElse(null))
            viewModel.rightToggleChecked.value = compactFields[index]
            compactFields.removeAt(index)

            // A fresh ArrayList is published, so the LiveData value is not the list used during
            // the build.
            fieldData.value = ArrayList(compactFields)
        } catch (ignored: JSONException) {
            // Every field is marked as displayed here. Any missing "image" or "quantity" item is
            // created as displayed too.
            val fields = SearchQueryHelper.readFields(this).stream()
                .map { it1 -> FieldItem(it1, InventoryVariantFilterIntents.label(this, it1), true) }
                .collect(Collectors.toList())
            viewModel.leftToggleChecked.value = fields.firstOrNull { it.fieldName == "image" }
                ?: FieldItem("image", InventoryVariantFilterIntents.label(this, "image"), true)
            viewModel.rightToggleChecked.value = fields.firstOrNull { it.fieldName == "quantity" }
                ?: FieldItem("quantity", InventoryVariantFilterIntents.label(this, "quantity"), true)
            // Removes both fields so that they appear only in the toggles, never twice.
            fields.removeAll { it.fieldName == "image" || it.fieldName == "quantity" }
            fieldData.value = ArrayList(fields)
        }
        // Set only after the toggles are filled; the fallback branch fills them as displayed.
        binding.leftToggleChecked = viewModel.leftToggleChecked.value?.isDisplay
        binding.rightToggleChecked = viewModel.rightToggleChecked.value?.isDisplay
        binding.confirmListener = DisplayItemClickListener(this, 0)
        binding.cancelListener = DisplayItemClickListener(this, 1)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This menu item only finishes the screen; preferences are written by confirmListener.
        if (item.itemId == R.id.button_save) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Saves the current choice at once (each toggle persists); the same as confirmListener. */
    fun saveDisplayItems() = confirmListener()

    fun confirmListener() {
        val fields = ArrayList<FieldItem>()

        // Both toggles must have been set by onCreate (both of its branches fill them), or
        // this throws.
        fields.add((viewModel as InventoryListSettingViewModel).leftToggleChecked.value!!)
        fields.add((viewModel as InventoryListSettingViewModel).rightToggleChecked.value!!)
        // The saved order is the toggles first, then the adapter's current order. Example:
        // [{"fieldName":"image","isDisplay":true},{"fieldName":"quantity","isDisplay":false},…].
        fields.addAll(adapter.items as List<FieldItem>)

        val array = JSONArray()
        for (field in ArrayList(fields)) {
            val item = JSONObject()
            item.put("fieldName", field.fieldName)
            item.put("isDisplay", field.isDisplay)
            array.put(item)
        }
        // apply() saves the edit to disk asynchronously. isSaved is set right after, without
        // waiting for the write.
        getDefaultPreferences(this).edit().putString("SP_KEY_INVENTORY_LIST_EDIT_FIELDS", array.toString()).apply()
        (viewModel as InventoryListSettingViewModel).isSaved.value = true
    }
}
