/*
 * Declares an open base view model that can also observe a lifecycle.
 */
package com.norvirix.twics.inventorymanager.ui.setting

import androidx.lifecycle.LifecycleObserver as z
import app.ui.BaseViewModel

open class InventoryAttributeListViewModel : BaseViewModel(), z
