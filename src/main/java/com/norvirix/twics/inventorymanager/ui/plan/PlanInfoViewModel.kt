/*
 * Reads the current plan once at construction from AppConfig and the AccountManager and exposes it
 * as LiveData for the plan info screen. Nothing here updates the values afterward.
 */
package com.norvirix.twics.inventorymanager.ui.plan

import app.binding.AccountManager
import app.binding.AppConfig
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as z
import app.ui.BaseViewModel
import com.norvirix.twics.inventorymanager.model.BasePlan
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan

class PlanInfoViewModel(val dependencies: AccountManager) : BaseViewModel(), z {

    val planName: MutableLiveData<Int?>
    val expirationDate: MutableLiveData<Long?>
    val isProPlan: MutableLiveData<Boolean>
    val isFreePlan: MutableLiveData<Boolean>
    val isSubscribed: MutableLiveData<Boolean>

    init {
        val context = dependencies.context
        AppConfig.ensureLoaded(context)
        val userSession = AppConfig.instance

        planName = MutableLiveData<Int?>(userSession.plan.planNameResId)
        AppConfig.ensureLoaded(context)
        expirationDate = MutableLiveData<Long?>(
            if (userSession.plan == SubscriptionPlan.FREE) {
                -1L
            } else {
                userSession.subscription.getExpirationDate
            }
        )

        // Both flags are false when the base plan is neither PRO nor FREE.
        isProPlan = MutableLiveData(dependencies.getBasePlan() == BasePlan.PRO)
        isFreePlan = MutableLiveData(dependencies.getBasePlan() == BasePlan.FREE)
        isSubscribed = MutableLiveData(dependencies.isSubscriptionActive())

    }

}
