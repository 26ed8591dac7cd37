/*
 * Shows the rows of a custom action's inputs and checks that the action can run before asking to
 * open it. onCreate inflates the layout, stops if a required view is missing, and wraps the add
 * button, the list and its title in a MultiStateHolder. It then creates a
 * StocktakeDetectionViewModel and restores it from the intent extras on a first start or from the
 * saved Bundle on re-creation. Each row's typed value is saved as its own Bundle under STATE_ITEMS
 * and held in selectedItems until clearSavedInputStates drops it. mPlaceInputContent holds the
 * each-time input waiting for a place. A tap on the place list or a dialog confirm fills that
 * input and ends it. Up navigation returns the view model's state with RESULT_OK.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.scan.custom_action

import app.adapter.InventoryAttributeAdapter
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.BaseActivity
import app.callbacks.DialogClickListener
import app.callbacks.SwitchObserver
import app.dispatch6.MultiStateHolder
import app.dispatch5.DialogCallback
import com.google.android.material.button.MaterialButton
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.activity.CustomActionListActivity
import app.dialog.ContentsDialogFragment
import app.dialog.DialogContents
import app.base.AppDialog.Companion.showConfirmDialog
import app.billing.EachTimeViewModel
import app.billing.StocktakeDetectionViewModel
import app.billing.StocktakeViewModelFactory
import app.callbacks.FunctionObserver as ModelBinder
import app.listeners.ResultCallbackAdapter
import app.customaction.ui.CustomActionScreenObserver as ScreenObserver

/**
 * カスタムアクションの選択
 */
class CustomActionSelectionActivity : BaseActivity(), View.OnClickListener,
    AdapterView.OnItemClickListener, DialogCallback {
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: StocktakeDetectionViewModel
    lateinit var mBinding: MultiStateHolder
    /**
     * Non-null only after re-creation from a saved Bundle: one Bundle per adapter row, each
     * holding an "inputValue" string that may be null.
     */
    private var selectedItems: ArrayList<Bundle?>? = null

    /** The per-row inputs restored from the saved state, until the screen observer has put them back (app/customaction/ui/CustomActionScreenObserver). */
    fun savedInputStates(): ArrayList<Bundle?>? = selectedItems

    /** Forgets the restored inputs once they are back in the rows. */
    fun clearSavedInputStates() {
        selectedItems = null
    }
    /** The each-time input waiting for a place (set by app/customaction/ui/InputContentCallback kind 0 before the place dialog opens). */
    @JvmField
    var mPlaceInputContent: EachTimeViewModel? = null
    /**
     * An alias of mPlaceInputContent, so setting it to null here also clears the public field that
     * other code reads.
     */
    private var loadingViewModel: EachTimeViewModel?
        get() = mPlaceInputContent
        set(value) { mPlaceInputContent = value }

    /** FragmentActivity.getSupportFragmentManager under the compiled name the Java callers use. */
    fun s0(): androidx.fragment.app.FragmentManager = supportFragmentManager
    /**
     * Registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val placeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ResultCallbackAdapter(this, 2))

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.custom_action_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Inflated with no parent and not attached; setContentView attaches it below, after the
        // check.
        val root = layoutInflater.inflate(R.layout.custom_action_selection_activity,
            null, false)
        val button = ViewBindings.findChildViewById<MaterialButton>(root, R.id.addCustomAction)
        val m = ViewBindings.findChildViewById<RecyclerView>(root, R.id.list)
        val v = ViewBindings.findChildViewById<TextView>(root, R.id.listTitle)
        // レイアウトに必要なビューが揃っているか確認する
        val missingId = when {
            button == null -> R.id.addCustomAction
            ViewBindings.findChildViewById<View>(root, R.id.divider) == null -> R.id.divider
            ViewBindings.findChildViewById<TextView>(root, R.id.customActionLabel) == null -> R.id.customActionLabel
            ViewBindings.findChildViewById<LinearLayout>(root, R.id.customActionContainer) == null -> R.id.customActionContainer
            ViewBindings.findChildViewById<LinearLayout>(root, R.id.select) == null -> R.id.select
            m == null -> R.id.list
            v == null -> R.id.listTitle
            ViewBindings.findChildViewById<TextView>(root, R.id.selectLabel) == null -> R.id.selectLabel
            ViewBindings.findChildViewById<TextView>(root, R.id.selectDescription) == null -> R.id.selectDescription
            else -> null
        }
        if (missingId != null) {
            // The message gives the resource's full entry name rather than the numeric id.
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
        // The `!!` operators cannot fail after the check above, but the cast throws if the layout
        // root is not a ConstraintLayout.
        mBinding = MultiStateHolder(root as ConstraintLayout, button!!, m!!, v!!)
        setContentView(root)

        val factory = StocktakeViewModelFactory(this)
        // Scoped to this activity's ViewModelStore, so a configuration change gets back the same
        // instance.
        mViewModel = ViewModelProvider(this, factory)[StocktakeDetectionViewModel::class.java]
        val adapter = InventoryAttributeAdapter(this)
        mBinding.second.adapter = adapter
        // A first launch takes its state from the caller's extras. Re-creation uses the saved
        // Bundle and also picks up the per-row inputs for the screen observer to put back.
        if (savedInstanceState == null) {
            mViewModel.restoreState(getIntent().extras)
        } else {
            mViewModel.restoreState(savedInstanceState)
            // This is an unchecked cast; it yields null when onSaveInstanceState found no adapter
            // and so saved no list.
            selectedItems =
                savedInstanceState.getSerializable(STATE_ITEMS) as ArrayList<Bundle?>?
        }
        mViewModel.detectedStockIds.observe(this, SwitchObserver(mViewModel, 5))
        findViewById<View>(R.id.addCustomAction).setOnClickListener(this)
        onBackPressedDispatcher.addCallback(onBackPressed = ScreenObserver(this, 3))
        mViewModel.selectedCustomActionText.observe(this, ModelBinder(16, ScreenObserver(this, 0)))
        mViewModel.selectedCustomActionText.observe(this, ModelBinder(16, ScreenObserver(this, 1)))
        mViewModel.detectedStockIds.observe(this, ModelBinder(16, ScreenObserver(this, 2)))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up hands the view model's state back to the caller as result extras, then closes the
        // screen.
        if (item.getItemId() == android.R.id.home) {
            val resultIntent = Intent()
            resultIntent.putExtras(mViewModel.saveState())
            setResult(RESULT_OK, resultIntent)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.select -> {
                var message: Int? = null
                // `value!!` throws if detectedStockIds has never been set. Empty stock ids win
                // over a missing place. For example, 3 ids with no place give
                // custom_check_no_place, and 0 ids give custom_check_no_items whatever the place.
                if (mViewModel.detectedStockIds.value!!.size == 0) {
                    message = R.string.custom_check_no_items
                } else if (mViewModel.selectedPlace.value == null) {
                    message = R.string.custom_check_no_place
                }
                if (message == null) {
                    val pre = DialogClickListener(this, 9)
                    val title = getString(R.string.open_dialog_title)
                    val msg = getString(R.string.customactionselection_open_dialog_message,
                        mViewModel.selectedCustomActionText.value)
                    // The confirm message embeds the selected custom action's text.
                    showConfirmDialog(this, pre, title, msg, true)
                } else {
                    val extras = Bundle()
                    val contents = DialogContents(
                        null, "", getString(message), getString(android.R.string.ok), 4081
                    )
                    // The contents travel as a fragment argument, so the dialog can rebuild them
                    // if the system re-creates it.
                    extras.putSerializable("KEY_DIALOG_CONTENTS", contents)
                    val dialog = ContentsDialogFragment()
                    dialog.arguments = extras
                    dialog.show(supportFragmentManager, "TAG_CANNOT_ACTION")
                }
            }

            R.id.addCustomAction -> {
                val placeIntent = Intent(
                    this@CustomActionSelectionActivity,
                    CustomActionListActivity::class.java
                )
                // The result comes back through ResultCallbackAdapter kind 2.
                placeLauncher.launch(placeIntent)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model's keys and the row list go into the same outState Bundle.
        outState.putAll(mViewModel.saveState())
        val listAdapter = mBinding.second.adapter as InventoryAttributeAdapter?
        if (listAdapter != null) {
            val extras = Bundle()
            val selectedItems = ArrayList<Bundle?>()
            // One Bundle per attribute, in adapter order, so index i of the restored list matches
            // row i.
            for (item in listAdapter.attributes) {
                val itemBundle = Bundle()
                itemBundle.putString("inputValue", item.selectedPlace.value)
                selectedItems.add(itemBundle)
            }
            extras.putSerializable(STATE_ITEMS, selectedItems)
            outState.putAll(extras)
        }
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Clicks count only on a list tagged TAG_CHOOSE_PLACE, and only while an input is waiting
        // for a place; otherwise they are ignored.
        if ("TAG_CHOOSE_PLACE" == parent.tag) {
            loadingViewModel?.let {
                val place = parent.getItemAtPosition(position) as String
                // postValue delivers later on the main thread. The waiting input is cleared at
                // once, so a second tap before delivery does nothing.
                it.selectedPlace.postValue(place)
                it.finished.postValue(true)
                loadingViewModel = null
            }
        }
    }

    override fun onConfirm() {
        loadingViewModel?.let {
            // Confirming ends the waiting input with an empty place rather than leaving it
            // unfinished.
            it.selectedPlace.postValue("")
            it.finished.postValue(true)
            loadingViewModel = null
        }
    }

    companion object {
        const val TAG = "CustomActionSelectionActivity"
        /**
         * The key is qualified by the class name, giving
         * "…CustomActionSelectionActivity.STATE_ITEMS".
         */
        val STATE_ITEMS = CustomActionSelectionActivity::class.java.name + ".STATE_ITEMS"
    }
}
