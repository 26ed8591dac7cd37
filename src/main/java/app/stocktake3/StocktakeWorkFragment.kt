/*
 * Builds the stocktake work screen. onCreateView inflates its data-binding layout, takes a
 * StocktakeWorkViewModel from the hosting activity's store, and wires the list, the refresh
 * gesture, the search field and five LiveData observers to that view model. The behaviour for each
 * hook lives in listener and observer objects built with this fragment plus a number. binding and
 * viewModel are set only in onCreateView, so reading them before it runs throws.
 */
package app.stocktake3

import app.databinding.StocktakeWorkBinding2
import app.barcodescanning.ViewTouchListener
import planchange.PlanChangeObserver as ObserverWrapper
import app.stocktake3.StocktakeWorkObserver as StocktakeWorkAction
import preferences.AppPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel
import androidx.recyclerview.widget.DividerItemDecoration
import recycler.ListScrollListener
import app.listeners.ResultCallbackAdapter as RefreshListener

class StocktakeWorkFragment : StocktakeWorkFragmentBase() {
    
    /**
     * lateinit: reading this or viewModel before onCreateView assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: StocktakeWorkBinding2
    lateinit var viewModel: StocktakeWorkViewModel

    /** requireContext() under the name the compiled observers (StocktakeWorkObserver) call. */
    fun E0(): android.content.Context = requireContext()

    /** getString(resId) under the name the compiled observers (StocktakeWorkObserver) call. */
    fun R(resId: Int): String = getString(resId)
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passing false leaves the inflated view unattached, because onCreateView must return it
        // for the fragment manager to add.
        binding = DataBindingUtil.inflate(layoutInflater,
            
            2131493279, container, false)

        // the view model is shared with the hosting activity
        val activity = requireActivity()
        // The factory is the fragment's own, but the store and creation extras are the activity's,
        // so every request for this class returns one instance for as long as the activity lives.
        val factory = defaultViewModelProviderFactory
        val store = activity.viewModelStore
        viewModel = ViewModelProvider(store, factory, activity.defaultViewModelCreationExtras)
            .get(StocktakeWorkViewModel::class.java)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // 1 is DividerItemDecoration.VERTICAL, matching the vertical layout manager above.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1))
        // The adapter is held by the view model, so it and its data outlive a recreated view.
        binding.recyclerView.adapter = viewModel.stocktakeWorkListAdapter
        binding.recyclerView.addOnScrollListener(ListScrollListener(this, 1))

        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this, 3))

        AppPreferences.attach(binding.contentLayout, StocktakeWorkAction(this, 5))

        binding.searchForm.barcodeInput.setOnTouchListener(ViewTouchListener(this, 3))
        // The search field's text is the view model's keyword (SearchViewModel.searchText, the form's two-way
        // binding): SearchActivity searches the stocktake's items for it (code or name) after a pause in typing.
        binding.searchForm.barcodeInput.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                // Writing only on a change avoids notifying searchKeyword's observers again with
                // an equal value, for example when the field is filled from that value. Cleared or
                // null text stores null or empty as given.
                if (viewModel.searchKeyword.value != s?.toString()) viewModel.searchKeyword.value = s?.toString()
            }
        })

        // Tied to viewLifecycleOwner, these observers are removed when the view is destroyed, so
        // recreating the view does not stack duplicates. Each observer wraps a StocktakeWorkAction
        // built with its own number, 0 to 4.
        viewModel.searchQuery.observe(viewLifecycleOwner, ObserverWrapper(18, StocktakeWorkAction(this, 0)))
        viewModel.isLoading.observe(viewLifecycleOwner, ObserverWrapper(18, StocktakeWorkAction(this, 1)))
        viewModel.filterPlace.observe(viewLifecycleOwner, ObserverWrapper(18, StocktakeWorkAction(this, 2)))
        viewModel.hasQueryChanged.observe(viewLifecycleOwner, ObserverWrapper(18, StocktakeWorkAction(this, 3)))
        viewModel.filterState.observe(viewLifecycleOwner, ObserverWrapper(18, StocktakeWorkAction(this, 4)))


        // Without a lifecycle owner, LiveData expressions in the layout would not be observed and
        // would not update.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.viewModel = viewModel
        

        return binding.root
    }
}
