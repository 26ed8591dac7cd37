/*
 * Lists the user groups handed over in the launching intent so the user can choose among them,
 * with both lists kept in a UserGroupSelectionViewModel. inflateBinding creates that view model
 * and the data-bound content view. onCreate then fills the view model from the intent and sets up
 * the RecyclerView with a vertical layout, a divider and a MixedItemAdapter over the same view
 * model. It also wires the toolbar's navigation click and an observer on selectedPosition. The
 * view model is held in the inherited viewModel field and cast back at each use.
 */
package com.norvirix.twics.inventorymanager.ui.usergroup

import app.ui.listeners.MixedItemAdapter
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseStocktakeActivity
import app.binding.ViewActionClickListener as ActionClickListener
import app.databinding.RecyclerToolbarBinding4 as RecyclerToolbarBinding
import app.sync.LambdaDispatch as ActivityObserver
import androidx.core.content.ContextCompat as ChoreographerLoop
import app.callbacks.BaseActivity
import app.inventory.selection.UserGroupSelectionViewModel

class UserGroupListActivity : BaseStocktakeActivity() {

    private lateinit var binding: RecyclerToolbarBinding
    lateinit var adapter: MixedItemAdapter

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Has to run before onCreate's body reaches binding, which is lateinit and throws if read
     * unset.
     */
    override fun inflateBinding() {
        super.inflateBinding()
        viewModel = ViewModelProvider(this)[UserGroupSelectionViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, 2131493292)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userGroups = intent.getParcelableArrayListExtra<Parcelable>("ALL_USER_GROUPS")
        val selectedUserGroups = intent.getParcelableArrayListExtra<Parcelable>("SELECTED_GROUPS")
        val selectionViewModel = viewModel as UserGroupSelectionViewModel
        // A missing extra becomes an empty list, so the view model is never given a null list.
        selectionViewModel.userGroups = userGroups ?: ArrayList<Parcelable>()
        selectionViewModel.selectedUserGroups = selectedUserGroups ?: ArrayList<Parcelable>()
        binding.lifecycleOwner = this
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        // The divider takes the layout manager's orientation, which is vertical for a
        // LinearLayoutManager built with only a context.
        val decoration = DividerItemDecoration(this, layoutManager.orientation)
        val drawable = ChoreographerLoop.getDrawable(this, 2131231175)
        // The drawable has to resolve, since the non-null assertion throws otherwise.
        decoration.setDrawable(drawable!!)
        binding.recyclerView.addItemDecoration(decoration)
        adapter = MixedItemAdapter(this, viewModel as UserGroupSelectionViewModel)
        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 10))
        BaseActivity.observeNotNull((viewModel as UserGroupSelectionViewModel).selectedPosition, this, ActivityObserver(this, 14))
    }
}
