package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist

import app.databinding.CysaVelListBinding
import app.home.HomeNavigationClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.norvirix.twics.inventorymanager.R

/** The packing-slip list's top app bar: the toolbar its binding holds. */
val CysaVelListBinding.topAppBar: MaterialToolbar
    get() = toolbar

/**
 * Highlights a tab of the footer navigation. The screen names its tab by the bottom-menu action
 * id (action_packing_slips); the footer's tab for it is packing_slips_list.
 */
fun HomeNavigationClickListener.select(tabId: Int) =
    selectTab(if (tabId == R.id.action_packing_slips) R.id.packing_slips_list else tabId)
