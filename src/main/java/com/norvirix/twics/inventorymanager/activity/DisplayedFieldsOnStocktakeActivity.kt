/*
 * Hosts PurposeSettingsFragment full-screen. It first hands the fragment the ARG_STOCKTAKE extra
 * through the fragment class's shared purpose property, set on every create so a recreated
 * fragment reads it too. The fragment is added only on a fresh start because the fragment manager
 * restores it after recreation. Up simply finishes.
 */
package com.norvirix.twics.inventorymanager.activity

import android.os.Bundle
import android.view.MenuItem
import app.callbacks.BaseActivity
import app.dispatch5.PurposeSettingsFragment

class DisplayedFieldsOnStocktakeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        PurposeSettingsFragment.purpose = intent.getStringExtra(
            "ARG_STOCKTAKE"
        )

        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().add(
                android.R.id.content, PurposeSettingsFragment(),
                "M8.c"
            ).commit()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
