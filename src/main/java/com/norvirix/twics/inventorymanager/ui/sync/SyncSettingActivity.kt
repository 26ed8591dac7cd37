package com.norvirix.twics.inventorymanager.ui.sync

import android.os.Bundle
import app.callbacks.BaseActivity
import app.sync.SyncStatusFragment as SyncSettingFragment

class SyncSettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only add the fragment on first creation; after recreation the fragment manager restores
        // it, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, SyncSettingFragment(), "Aa.h")
                .commit()
        }
    }
}
