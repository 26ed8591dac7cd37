package com.norvirix.twics.inventorymanager.ui.home

import app.adapter.InventoryRecyclerAdapter
import app.dispatch5.TaggedHandler
import com.norvirix.twics.inventorymanager.InventoryManagerApplication

/** For the home menu (kind 9) the adapter's host is the home view model. */
var InventoryRecyclerAdapter.viewModel: Any?
    get() = host
    set(value) {
        host = value
    }

/** For the home menu (kind 9) the adapter's aux is the context its rows read resources from. */
var InventoryRecyclerAdapter.context: Any?
    get() = aux
    set(value) {
        aux = value
    }

/** The remote config component of the application. */
val InventoryManagerApplication.component: TaggedHandler
    get() = lazyComponent

/** A feature flag of the remote config. */
fun TaggedHandler.featureEnabled(key: String): Boolean = getBooleanValue(key)

/** Logs a general analytics event of this screen (action, label, optional values). */
fun HomeActivity.sendEvent(action: String, label: String?, parameters: List<String>?) =
    trackEventWithParams(action, label, parameters)
