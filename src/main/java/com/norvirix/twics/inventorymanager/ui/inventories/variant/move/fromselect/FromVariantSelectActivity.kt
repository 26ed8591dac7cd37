/*
 * Lets the user pick the variants to move out of a stock, on a two-page ViewPager2 whose tabs
 * carry custom title-and-icon views. The stock from the intent is reloaded and stored in the view
 * model's selectedStock. Every resume and the reset item reload its variants from there. Which
 * toolbar items show depends on the selected tab: page 0 offers search and page 1 offers reset.
 * When the view model posts a message to navigateEvent, the screen toasts it, returns RESULT_OK
 * and finishes.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect

import app.di.GeneratedActivityBase
import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Stock
import app.databinding.TabItemBinding
import app.databinding.TabsToolbarBinding
import app.extensions.setOnMenuItemClick
import livedata.observeNotNull
import app.inventory.variantselect.FromVariantPagerAdapter
import app.inventory.variantselect.TabPositionHandler

class FromVariantSelectActivity : GeneratedActivityBase(7) {
    lateinit var binding: TabsToolbarBinding

    private val typedViewModel get() = viewModel as FromVariantSelectViewModel

    override fun inflateBinding() {
        super.inflateBinding()
        binding = DataBindingUtil.inflate(
            layoutInflater,
            2131493011,
            getBaseBinding().contentContainer as FrameLayout,
            true
        )
    }

    override fun onBindingReady() {
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[FromVariantSelectViewModel::class.java]
        typedViewModel.selectedStock =
            IntentCompat.getSerializableExtra(intent, EXTRA_STOCK, Stock::class.java)!!
        // The !! above guarantees a stock, so selectedStock ends up holding the reloaded copy that
        // reset and onResume load from.
        typedViewModel.selectedStock = typedViewModel.selectedStock?.reload(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // Making the top bar the action bar is what routes onCreateOptionsMenu and
        // onPrepareOptionsMenu to it.
        setSupportActionBar(binding.topAppBar)
        binding.topAppBar.setNavigationOnClickListener {
            finish()
        }
        binding.topAppBar.setOnMenuItemClick { item ->
            when (item.itemId) {
                R.id.menu_reset -> {
                    // Reloads the variants of the selected stock; with no stock selected, nothing
                    // happens.
                    typedViewModel.selectedStock?.let { typedViewModel.loadVariants(it) }
                    true
                }

                R.id.action_item_filter, R.id.action_scan_setting -> {
                    // The stock master's variant filter screen, or the scan settings: the screen's
                    // menu handler (FromVariantSelectHandler); the list applies the filter when it resumes.
                    app.inventory.variantselect.FromVariantSelectHandler(this, 1).invoke(item)
                    true
                }

                else -> false
            }
        }

        // ViewPagerで表示するフラグメントのアダプター
        val pagerAdapter = FromVariantPagerAdapter(supportFragmentManager, lifecycle, 0)
        binding.viewPager.adapter = pagerAdapter
        // With swiping off, pages change only through the tabs or through code.
        binding.viewPager.isUserInputEnabled = false

        // タブに表示するビューのリスト
        val tabs = listOf(
            TabItemBinding.inflate(layoutInflater).apply {
                title.text = getString(2131886272)
                imageView.setImageResource(2131231338)
            },
            TabItemBinding.inflate(layoutInflater).apply {
                title.text = getString(2131887014)
                imageView.setImageResource(2131231337)
            },
        )

        // タブの選択状態の変化を処理する
        val tabPositionHandler = TabPositionHandler(
            this,
            tabs[0],
            tabs[1],
            0,
        )
        binding.viewPager.registerOnPageChangeCallback(tabPositionHandler)

        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // TabLayoutとViewPager2をTabLayoutMediatorを使用して連携
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.customView = tabs[position].root
        }.attach()

        // Opens on page 1, the direct-input page by the menu code's own labels; through the
        // mediator, the pager follows the tab.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1), true)

        // Any non-null message ends the screen this way.
        typedViewModel.navigateEvent.observeNotNull(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(2131623941, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Only positions 0 and 1 change visibility; any other position leaves the items as
        // inflated. The result stands until the menu is prepared again.
        when (binding.tabLayout.selectedTabPosition) {
            // カメラ入力画面の時
            0 -> {
                menu?.findItem(R.id.menu_reset)?.isVisible = false
                menu?.findItem(R.id.menu_search)?.isVisible = true
            }

            // 直接入力画面の時
            1 -> {
                menu?.findItem(R.id.menu_reset)?.isVisible = true
                menu?.findItem(R.id.menu_search)?.isVisible = false
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    // 画面に戻ったときに選択中の在庫のバリアントを読み込みなおす
    override fun onResume() {
        super.onResume()
        // Relies on onBindingReady having set selectedStock; a null value fails at the !!.
        typedViewModel.loadVariants(typedViewModel.selectedStock!!)
    }

    companion object {
        const val DEFAULT_SLOT = 0
        /**
         * 在庫を受け取る引数のキー定数
         */
        const val EXTRA_STOCK = "EXTRA_STOCK"
    }
}
