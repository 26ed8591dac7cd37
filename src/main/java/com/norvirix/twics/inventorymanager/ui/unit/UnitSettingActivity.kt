/*
 * Shows every unit as a selectable FieldItem list and hands the checked unit's title back to the
 * caller when back is pressed. inflateBinding gets the SettingViewModel, builds the adapter on it
 * and inflates the layout, and onCreate relies on all three. The model keeps two lists: newItems
 * holds every unit, and items holds what is shown, which the statusMessage observer rebuilds as a
 * search over newItems. Changes to items and saving, and toolbar menu clicks, go to
 * SettingsActivityLambda instances with modes 0, 1 and 2.
 */
package com.norvirix.twics.inventorymanager.ui.unit

import androidx.core.content.ContextCompat
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ToolbarRecyclerBindingBase
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Unit
import app.device.RecyclerTouchListener
import app.device.FieldItem
import app.settings.SettingListAdapter
import app.settings.SettingDialogCallback
import app.settings.SettingsActivityLambda
import app.settings.SettingViewModel
import app.extensions.setOnMenuItemClick
import livedata.observeNotNull
import app.ui.BaseStocktakeActivity

class UnitSettingActivity : BaseStocktakeActivity() {
    lateinit var binding: ToolbarRecyclerBindingBase
    lateinit var adapter: SettingListAdapter

    val listener = SettingsActivityLambda(this, 0)
    @JvmField
    val unitInputListener = SettingDialogCallback(this, 0)

    override fun inflateBinding() {
        super.inflateBinding()

        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(SettingViewModel::class.java)
        adapter = SettingListAdapter(getViewModel() as SettingViewModel)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_unit_setting, getBaseBinding().contentContainer as FrameLayout, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = getViewModel() as SettingViewModel
        model.items.observeNotNull(this) { listener.invoke(it) }
        // A null or empty query shows all of newItems. Otherwise only titles that contain the
        // query, ignoring case, are kept, so "kg" keeps both "Kg" and "KG/box".
        model.statusMessage.observe(this) { query -> model.items.value = model.newItems.filter { (query as String?).isNullOrEmpty() || it.title.contains(query as String, true) } }
        model.saving.observe(this) {
            SettingsActivityLambda(this, 1).invoke(it)
        }

        binding.apply {
            lifecycleOwner = this@UnitSettingActivity

            toolbar.setNavigationOnClickListener {
                finish()
            }
            toolbar.setOnMenuItemClick(SettingsActivityLambda(this@UnitSettingActivity, 2))
            viewModel = getViewModel() as SettingViewModel

            recyclerView.adapter = adapter
            // A grid with one span lays the items out as a single column.
            recyclerView.layoutManager = GridLayoutManager(binding.root.context, 1)
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    binding.root.context, DividerItemDecoration.VERTICAL
                ).apply {
                    // The !! throws if the divider drawable can't be loaded.
                    setDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.divider_w)!!)
                }
            )
            recyclerView.addOnItemTouchListener(RecyclerTouchListener(applicationContext, adapter.callback))
        }


        // unitの配布
        if ((getViewModel() as SettingViewModel).newItems.isNotEmpty()) return
        // This line is reached only while newItems is empty, so a retained model is not filled
        // again. Names whose getByName lookup returns null are dropped.
        val all = Unit.getAllName(this).mapNotNull { Unit.getByName(this, it) }
        val unitName = intent.getStringExtra("EXTRA_UNIT")
        if (unitName != null) {
            // The passed unit is put first and marked selected; every other unit follows
            // unselected. newItems, which a search filters, gets the same list.
            val deselected = all.filter { it.getName() != unitName }
            (getViewModel() as SettingViewModel).run {
                // With units A, B, C and EXTRA_UNIT "B", the list is B (checked), A, C. The passed
                // name comes first and is checked even if no stored unit has that name.
                items.value = listOf(FieldItem("Unit", unitName, true)).plus(
                    deselected.map { u ->
                        FieldItem("Unit", u.getName(), false)
                    })
                newItems.addAll(items.value as List<FieldItem>)
            }
        } else {
            (getViewModel() as SettingViewModel).run {
                newItems.addAll(all.map { u ->
                    FieldItem("Unit", u.getName(), false)
                })
                // items gets its own copy rather than the same list object as newItems.
                items.value = newItems.toMutableList()
            }
        }
    }

    fun finishWithSelectedUnit() {
        Intent(this, UnitSettingActivity::class.java).apply {
            // The first checked item is taken from the currently shown items, which a search may
            // have narrowed. If none is checked, the extra is null.
            putExtra("EXTRA_UNIT_SETTING_SELECTED", ((getViewModel() as SettingViewModel).items.value as List<FieldItem>).firstOrNull { it.checked }?.title)
            setResult(RESULT_OK, this)
        }
    }

    /**
     * The result is set before super.onBackPressed finishes the activity, so the caller receives
     * it.
     */
    override fun onBackPressed() {
        finishWithSelectedUnit()
        super.onBackPressed()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
