package app.inventory.variantselect

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.stocktake3.StocktakeWorkFragment as StocktakeWorkListFragment
import app.stocktake4.StocktakeWorkFragment as StocktakeWorkScanFragment

/**
 * The two pages of a list-and-scan screen, picked by kind: 0 is the variant move source selection
 * (list, then scan), 1 is the stocktake work screen (list, then scan).
 */
class FromVariantPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    @JvmField val kind: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (kind) {
        0 -> if (position == 0) FromVariantSelectFragment() else MoveScanFragment()
        else -> if (position == 0) StocktakeWorkListFragment() else StocktakeWorkScanFragment()
    }
}
