/*
 * Hosts a scan settings fragment and supplies a lazily built activity component. It also provides
 * a view model factory wrapped by Hilt's activity factory. An injector is registered for when the
 * context becomes available, which happens before onCreate runs.
 */
package com.norvirix.twics.inventorymanager.ui.scan

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.callbacks.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.di.ComponentInjector
import app.stocktake.settings.StocktakeSettingsFragment

class ScanSettingActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /**
     * Marked volatile so a thread that skips the lock in generatedComponent still sees a fully
     * built manager.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(
            ComponentInjector(this, 27)
        )
    }

    override fun generatedComponent(): Any {
        // Lazily create the component manager once, guarded by double-checked locking
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // This is non-null here because the block above assigns it whenever it is missing.
        return componentManager!!.generatedComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a restore, the fragment manager brings back the earlier fragment, so adding one only
        // on a fresh start avoids a duplicate. The purpose extra is passed through unchanged and
        // is null when absent.
        if (savedInstanceState == null) {
            val fragment = StocktakeSettingsFragment()
            val args = Bundle()
            args.putString("ARG_PURPOSE", intent.getStringExtra("ARG_PURPOSE"))
            fragment.arguments = args
            supportFragmentManager
                .beginTransaction()
                .add(android.R.id.content, fragment, "ka.f")
                .commit()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
