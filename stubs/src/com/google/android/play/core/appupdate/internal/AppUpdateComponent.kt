/*
 * The R8-merged shape of the Dagger component inside Play Core in-app updates (app-update 2.1.0,
 * in the build): the real component (com.google.android.play.core.appupdate.zzz, its module zzi
 * and factories zzk, zzu, zzs, zzd, zzh, zzj) keeps package-private constructors and private
 * fields, while app/billing2/ActivityHolder.buildPresenterModule builds the merged form: module
 * bindings, scoped providers and four merged factories. Every factory ends in the real
 * AppUpdateManagerFactory, so the manager handed out is the library's own. The factory interface
 * is the library's com.google.android.play.core.appupdate.internal.zzaf.
 */
package com.google.android.play.core.appupdate.internal

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import javax.inject.Provider

/** A provider of any value, the form the component's factories take their inputs in. */
typealias AnyProvider = Provider<Any?>

/** The module the builder must be given: the context the update checks run under. */
class AppUpdateModule(@JvmField val context: Context) {

    /** Binding 0: the application context. */
    fun provideContext(): Context = context.applicationContext ?: context

    /** Binding 1: the package whose update state is asked for (read anew each time). */
    fun providePackageName(): String = context.packageName

    /** Binding 2: the manager that answers the update checks. */
    fun provideManager(): AppUpdateManager = AppUpdateManagerFactory.create(context)
}

/** One binding of [AppUpdateModule], chosen by [index] (0 context, 1 package name, 2 manager). */
class ModuleProvider(private val module: AppUpdateModule, private val index: Int) : AnyProvider {
    override fun get(): Any? = when (index) {
        0 -> module.provideContext()
        1 -> module.providePackageName()
        else -> module.provideManager()
    }
}

/**
 * The component's merged factories (kind 1..4). The library builds its update service, the
 * install-state listener registry and the manager from the same three inputs; the stand-in has
 * only the manager, so each kind hands out the manager binding.
 */
class CombinedFactory(
    private val context: AnyProvider,
    private val manager: Provider<*>,
    private val packageName: AnyProvider,
    @JvmField val kind: Int,
) : AnyProvider {
    override fun get(): Any? = manager.get()
}

/** The built component: the scoped bindings and the merged factories over them. */
class AppUpdateComponent {
    @JvmField var primaryProvider: Provider<*>? = null
    @JvmField var secondaryProvider: Provider<*>? = null
    @JvmField var moduleProvider: ModuleProvider? = null
    @JvmField var combinedProvider: Provider<*>? = null
    @JvmField var mergedProvider: Provider<*>? = null
    @JvmField var joinedProvider: Provider<*>? = null
    @JvmField var linkedProvider: Provider<*>? = null

    /** The manager the app asks for update information. */
    fun appUpdateManager(): AppUpdateManager = combinedProvider!!.get() as AppUpdateManager
}
