/*
 * Edit screen for one inventory history entry, a GalviDor passed in the intent, shown as a list of
 * ValidationField form items. inflateBinding takes the view model, inflates the layout and reads
 * the entry. onCreate then seeds the view model's LiveData, wires the toolbar and list adapter,
 * and attaches GalviDorEditHandler observers. Only after that does it post the form items. The
 * save menu item is enabled by hasChanges, and onCancel hands the entry back to the caller flagged
 * as canceled.
 */
package com.norvirix.twics.inventorymanager.ui.inventory_histories.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.listeners.MixedItemAdapter
import app.ui.BaseStocktakeActivity
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.GalviDor
import app.databinding.TitledListBinding
import app.device.AppUtils
import historyedit.HistoryField
import app.galvidor.edit.GalviDorEditHandler
import app.galvidor.edit.GalviDorEditViewModel
import app.galvidor.edit.ValidationField
import io.github.muddz.styleabletoast.StyleableToast
import app.binding.ViewActionClickListener
import livedata.observeNotNull
import app.sync.OnSyncListener
import inventorymanager.ui.util.ActivityUtils
import app.extensions.setOnMenuItemClick
import androidx.core.content.ContextCompat

class GalviDorEditActivity : BaseStocktakeActivity(), OnSyncListener {
    lateinit var binding: TitledListBinding
    lateinit var galviDor: GalviDor
    lateinit var adapter: MixedItemAdapter

    override fun inflateBinding() {
        super.inflateBinding()
        // Assigned here, before onCreate, because every cast in onCreate relies on viewModel
        // already being a GalviDorEditViewModel.
        viewModel = viewModels<GalviDorEditViewModel>().value
        binding = DataBindingUtil.inflate(
          layoutInflater, R.layout.inventory_history_edit_activity, baseBinding.contentContainer as FrameLayout, true,
        )
        // The intent must carry EXTRA_INVENTORY_HISTORY as a GalviDor; otherwise the cast throws
        // and the lateinit entry stays unset.
        galviDor = intent.getSerializableExtra("EXTRA_INVENTORY_HISTORY") as GalviDor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel as GalviDorEditViewModel
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ViewActionClickListener(this, 19))
        binding.toolbar.setOnMenuItemClick(GalviDorEditHandler(this, 7))
        (viewModel as GalviDorEditViewModel).apply {
            // Initial state: not editable, no changes, title counted as empty and blank, with memo
            // seeded from the entry before hasChanges and titleEmptyState take memo and title as
            // sources.
            galviDor = this@GalviDorEditActivity.galviDor
            isEditable.value = false
            hasChanges.value = false
            titleEmptyState.value = true
            memo.value = galviDor.memo
            title.value = ""
            // From here on, memo changes reach hasChanges through changeObserver, and title
            // changes reach titleEmptyState through titleObserver.
            hasChanges.addSource(memo, changeObserver)
            titleEmptyState.addSource(title, titleObserver)
        }
        LinearLayoutManager(this).apply {
            binding.itemList.layoutManager = this
            // The divider follows the layout manager's orientation, which is why it is added
            // inside this apply block.
            binding.itemList.addItemDecoration(
              DividerItemDecoration(this@GalviDorEditActivity, orientation)
                .apply {
                    setDrawable(ContextCompat.getDrawable(this@GalviDorEditActivity, R.drawable.history_edit_divider)!!)
                },
            )
        }
        // The adapter gets the view model and this activity, so list items can act on both.
        adapter = MixedItemAdapter(viewModel as GalviDorEditViewModel, this)
        binding.itemList.adapter = adapter

        // Each observer is its own GalviDorEditHandler bound to this activity with a distinct int
        // argument. They are registered before formItems is assigned below.
        observeNotNull((viewModel as GalviDorEditViewModel).formItems, this, GalviDorEditHandler(this, 0))
        observeNotNull((viewModel as GalviDorEditViewModel).isLoading, this, GalviDorEditHandler(this, 1))
        observeNotNull((viewModel as GalviDorEditViewModel).isUpdating, this, GalviDorEditHandler(this, 2))
        observeNotNull((viewModel as GalviDorEditViewModel).isEditable, this, GalviDorEditHandler(this, 3))
        observeNotNull((viewModel as GalviDorEditViewModel).hasChanges, this, GalviDorEditHandler(this, 4))
        observeNotNull((viewModel as GalviDorEditViewModel).titleEmptyState, this, GalviDorEditHandler(this, 5))
        observeNotNull((viewModel as GalviDorEditViewModel).title, this, GalviDorEditHandler(this, 6))

        (viewModel as GalviDorEditViewModel).apply {
            // memo is set again to the entry's memo, the same value seeded before the sources were
            // attached.
            memo.value = galviDor.memo
            // Fixed field order: operation time, type, note, quantity, signed difference, updater.
            // The memo is appended last. The time is null when getUpdatedDatetimeByUser returns
            // null. The difference is shown with its sign by formatSignedNumber, while the
            // quantity uses formatNumber.
            val fields = mutableListOf(
              ValidationField(
                this@GalviDorEditActivity,
                HistoryField.OPERATION_DATETIME,
                galviDor.getUpdatedDatetimeByUser()?.let { AppUtils.formatDateTime(it) },
              ),
              ValidationField(
                this@GalviDorEditActivity,
                HistoryField.OPERATION_TYPE,
                galviDor.operationType,
              ),
              ValidationField(
                this@GalviDorEditActivity,
                HistoryField.OPERATION_NOTE,
                galviDor.getOperationNoteWithoutTag(),
              ),
              ValidationField(
                this@GalviDorEditActivity,
                HistoryField.QUANTITY,
                AppUtils.formatNumber(galviDor.quantity),
              ),
              ValidationField(
                this@GalviDorEditActivity,
                HistoryField.QUANTITY_DIFF,
                AppUtils.formatSignedNumber(galviDor.quantityDiff),
              ),
              ValidationField(
                this@GalviDorEditActivity,
                HistoryField.UPDATE_USER_NAME,
                galviDor.updateUserName,
              ),
            )
            // Users allowed by canEditMemo get the editable memo field (the fixed key and label with
            // a trailing true flag); the others get a plain field.
            if (!ActivityUtils.canEditMemo(this@GalviDorEditActivity)) {
                fields.add(
                  ValidationField(
                    this@GalviDorEditActivity,
                    HistoryField.MEMO,
                    galviDor.memo,
                  ),
                )
            } else {
                fields.add(
                  ValidationField(
                    "memo",
                    getString(R.string.memo),
                    galviDor.memo,
                    true,
                  ),
                )
            }
            // The whole list is posted in one assignment, so the formItems observer receives it
            // once, complete with the memo item.
            formItems.value = fields
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_history_edit, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val item = menu?.findItem(R.id.action_save)
        // The comparison with true keeps save disabled when hasChanges is null as well as when it
        // is false.
        item?.isEnabled = (viewModel as GalviDorEditViewModel).hasChanges.value == true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCancel() {
        StyleableToast
          .makeText(this, getString(R.string.galvi_dor_canceled), Toast.LENGTH_LONG, R.style.App_Toast)
          .show()
        // The result code is RESULT_OK even on cancel; the caller tells a cancel apart by the
        // EXTRA_CANCELED flag and gets the same entry back.
        setResult(
          Activity.RESULT_OK,
          Intent()
            .putExtra("EXTRA_INVENTORY_HISTORY", galviDor)
            .putExtra("EXTRA_CANCELED", true),
        )
        // finish runs after setResult so the result reaches the caller.
        finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** Before a save or cancel request: the keyboard is put away so the progress shows. */
    fun beforeRequest() {
        keyboard.KeyboardUtils.hide(this)
    }
}
