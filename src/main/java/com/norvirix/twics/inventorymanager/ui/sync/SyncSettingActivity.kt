package com.norvirix.twics.inventorymanager.ui.sync

import android.os.Bundle
import app.callbacks.BaseActivity
import app.sync.SyncStatusFragment as SyncSettingFragment

class SyncSettingActivity : BaseActivity(), app.sync.OnSyncListener {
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

    /**
     * The sync prompt (SyncFragment) that the status fragment's button adds sits among this
     * activity's fragments, so it reports to the activity; the status fragment it was started from
     * gets the report.
     */
    private val statusFragment: app.sync.OnSyncListener?
        get() = supportFragmentManager.findFragmentByTag("Aa.h") as? app.sync.OnSyncListener

    override fun onSync() {
        statusFragment?.onSync()
    }

    override fun onCancel() {
        statusFragment?.onCancel()
    }

    override fun onSyncPaused() {
        statusFragment?.onSyncPaused()
    }
}
