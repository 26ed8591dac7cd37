/*
 * Shows a preference screen of switches for the stock search fields, built from
 * R.xml.settings_stock_search and bound to the shared preference file that AppPreferences names.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.settings.searched_fields_on_stock

import android.os.Bundle
import androidx.fragment.app.commit
import app.callbacks.BaseActivity
import com.norvirix.twics.inventorymanager.R
import preferences.AppPreferences
import app.dispatch5.SwitchPreferenceFragment as SearchFieldsPreferenceFragment

class SearchedFieldsOnStockListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; after a recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fm = supportFragmentManager
            fm.commit {
                val fileName =
                    AppPreferences.getSharedPreferenceFileName(this@SearchedFieldsOnStockListActivity)
                val fragment = SearchFieldsPreferenceFragment().apply {
                    arguments = Bundle().apply {
                        putInt("ARG_FRAGMENT_TITLE", R.string.TITLE_STOCK_SEARCH_FIELDS)
                        putString("ARG_SHARED_PREFERENCE_NAME", fileName)
                        putInt("ARG_PREFERENCE_RESOURCE_ID", R.xml.settings_stock_search)
                    }
                }
                // Covers the whole content view, under a tag by which the fragment can be found
                // later.
                add(
                    android.R.id.content,
                    fragment,
                    "C9.b")
            }
        }
    }
}
