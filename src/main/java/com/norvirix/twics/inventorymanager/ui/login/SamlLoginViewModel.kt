/*
 * Adds no members, only joining BaseViewModel with LifecycleObserver.
 */
package com.norvirix.twics.inventorymanager.ui.login

import androidx.lifecycle.LifecycleObserver as z
import app.ui.BaseViewModel

class SamlLoginViewModel : BaseViewModel(), z
