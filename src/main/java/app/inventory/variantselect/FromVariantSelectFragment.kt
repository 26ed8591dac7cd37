/*
 * Shows the variants of the selected stock as a vertical list with dividers. The view model comes
 * from the host activity's store, so this fragment shares its state with MoveScanFragment and any
 * other fragment of that activity. The adapter is built once from the current tab titles and
 * selected stock, and observers on the view lifecycle then follow changes to the selected variants
 * and the tab titles.
 */
package app.inventory.variantselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerBindingBase
import app.inventory.variants.VariantAdapter
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel

class FromVariantSelectFragment : HiltFragmentBase() {

    /**
     * All three are set in onCreateView, and reading them before that throws.
     */
    lateinit var binding: RecyclerBindingBase
    lateinit var viewModel: FromVariantSelectViewModel
    lateinit var adapter: VariantAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // バインディングの初期化
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.from_variant_select_list_fragment,
            container,
            false
        )

        // ViewModelの取得
        val hostActivity = requireActivity()
        // Scoping to the activity's store keeps one view model for the whole activity. The adapter
        // built next needs tabTitles and selectedStock to be set already, since the !! throws
        // otherwise.
        viewModel = ViewModelProvider(
            hostActivity.viewModelStore,
            defaultViewModelProviderFactory,
            hostActivity.defaultViewModelCreationExtras
        )[FromVariantSelectViewModel::class.java]

        // アダプターの初期化
        adapter = VariantAdapter(
            viewModel.tabTitles.value!!,
            viewModel,
            viewModel.selectedStock!!,
            requireContext()
        )

        // RecyclerViewの設定
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        binding.recyclerView.adapter = adapter

        // フィルターのオブザーバー設定
        viewModel.selectedVariants.observe(viewLifecycleOwner, FilterBindingLambda(this, 0))

        // バリアント一覧のオブザーバー設定
        viewModel.tabTitles.observe(viewLifecycleOwner, FilterBindingLambda(this, 1))

        return binding.root
    }



}
