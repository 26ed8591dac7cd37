package com.norvirix.twics.inventorymanager.ui.unit

import S7.c_2
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import bindings.ActivityUnitSettingBinding
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Unit
import app.dispatch6.ActionListHost
import app.device.RecyclerTouchListener
import recycler.SelectableItem
import units.UnitSettingAdapter
import units.UnitSettingListener
import com.norvirix.twics.inventorymanager.ui.unit.UnitSettingViewModel
import util.ToolbarUtils
import viewmodels.ViewModelActivity

class UnitSettingActivity : ViewModelActivity() {
    lateinit var binding: ActivityUnitSettingBinding
    lateinit var adapter: UnitSettingAdapter

    val listener = UnitSettingListener(this, 0)

    override fun inflateBinding() {
        super.inflateBinding()

        // The view model and adapter are created here, before the binding, because the adapter
        // needs the model.
        baseViewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(UnitSettingViewModel::class)
        adapter = UnitSettingAdapter(getViewModel() as UnitSettingViewModel)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_unit_setting, getBaseBinding().flFrame, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = getViewModel() as UnitSettingViewModel
        model.units.observeNotNull(this) { adapter.notifyDataSetChanged() }
        // An update event replaces the observed list with a copy of items, so the adapter
        // refreshes.
        model.updateEvent.observe(this) { model.units.value = model.items.toList() }
        model.closeEvent.observe(this) {
            finishWithSelectedUnit()
            finish()
        }

        binding.apply {
            lifecycleOwner = this@UnitSettingActivity

            unitSettingToolBar.setNavigationOnClickListener {
                finish()
            }
            ToolbarUtils.setOnMenuItemClick(unitSettingToolBar) {
                finishWithSelectedUnit()
                finish()
            }
            viewModel = getViewModel() as UnitSettingViewModel

            recyclerView.adapter = adapter
            recyclerView.layoutManager = GridLayoutManager(binding.root.context, 1)
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    binding.root.context, 0
                ).apply {
                    setDrawable(c_2.D(binding.root.context, R.drawable.divider_w)!!)
                }
            )
            // Assumes the adapter's item listener also implements ActionListHost; otherwise the
            // cast throws.
            recyclerView.addOnItemTouchListener(RecyclerTouchListener(applicationContext, adapter.itemListener as ActionListHost))
        }


        // unitの配布
        val all = Unit.getAllName(this).mapNotNull { Unit.getByName(this, it) }
        val unitName = intent.getStringExtra("EXTRA_UNIT")
        if (unitName != null) {
            // The passed unit is put first and marked selected; every other unit follows
            // unselected. Items is left untouched in this branch.
            val deselected = all.filter { it.getName() != unitName }
            (getViewModel() as UnitSettingViewModel).run {
                units.value = listOf(SelectableItem("Unit", unitName, true)).plus(
                    deselected.map { u ->
                        SelectableItem("Unit", u.getName(), false)
                    })
            }
        } else {
            (getViewModel() as UnitSettingViewModel).run {
                // Without a passed unit, nothing is selected and items holds the full list.
                items.addAll(all.map { u ->
                    SelectableItem("Unit", u.getName(), false)
                })
                units.value = items.toList()
            }
        }
    }

    /**
     * The result extra is null when no item is selected; units must already hold a value or the
     * non-null assertion throws.
     */
    fun finishWithSelectedUnit() {
        Intent(this, UnitSettingActivity::class.java).apply {
            putExtra("EXTRA_UNIT_SETTING_SELECTED", (getViewModel() as UnitSettingViewModel).units.value!!.firstOrNull { it.selected }?.name)
            setResult(RESULT_OK, this)
        }
    }

    /**
     * The result is set before the default back handling finishes the activity, so the caller
     * still receives the selection.
     */
    override fun onBackPressed() {
        finishWithSelectedUnit()
        super.onBackPressed()
    }
}
