package com.norvirix.twics.inventorymanager.ui.home

import app.binding.AccountFeature
import app.binding.AccountManager
import app.binding.AppConfig
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as z
import api.ApiClient
import app.ui.BaseViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvirix.twics.inventorymanager.model.BasePlan
import app.dispatch5.TaggedHandler
import app.home.HomeMenuItem
import home.NoticeTarget
import inventory.sync.CysaVelLoader
import inventory.sync.PurchaseLoader
import inventory.sync.UserBillLoader
import format.DateFormatter
import app.device.AppUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import util.ResourceStrings
import utils.ResourceLookup
import com.norvirix.twics.inventorymanager.model.InventoriesOrderPointBelow
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModel(
    @JvmField
    val subscriptionManager: AccountManager,
    @JvmField
    val remoteConfig: TaggedHandler,
    val crashlytics: FirebaseCrashlytics,
    val appPreferences: DateFormatter,
) : BaseViewModel(), z {
    @JvmField
    val planRepository = CysaVelLoader(subscriptions, 1)
    val subscriptionLoader = PurchaseLoader(subscriptions, 0)
    val inventoryLoader = UserBillLoader(subscriptions, 1)
    val menuItems = MutableLiveData<List<HomeMenuItem>>()
    val loadingState = MutableLiveData<Any?>()
    @JvmField
    val isRefreshing = MutableLiveData(false)
    @JvmField
    val isSaving = MutableLiveData(false)
    @JvmField
    val isEnabled = MutableLiveData(false)
    @JvmField
    val isVisible = MutableLiveData(false)
    val title = MutableLiveData<String?>()
    val message = MutableLiveData<String>()
    val error = MutableLiveData<String?>()
    @JvmField
    val menuTitle = MutableLiveData<android.graphics.drawable.Drawable?>()
    /** The base plan id of the stored subscription status, as loadPlans last read it. */
    val basePlanId = MutableLiveData<String?>()
    val message1 = MutableLiveData<AccountFeature>()
    val event = MutableLiveData(false)
    val event1 = MutableLiveData(false)
    /** Whether the home notice shows (event1, set from the remote-config rules of shouldShowNotice). */
    @JvmField
    val showNotice = event1
    val navigationEvent = MutableLiveData<String>()
    val isUpdating = MutableLiveData(false)
    val isSyncing = MutableLiveData(false)
    val accountManager: AccountManager
        get() = subscriptionManager
    @JvmField
    val alertEvent = message1
    @JvmField
    val trialEvent = event
    @JvmField
    val errorEvent = MutableLiveData<List<Any?>>()
    @JvmField
    val noticeEvent = MutableLiveData(false)
    @JvmField
    val titleText = MutableLiveData(false)
    @JvmField
    val messageText = MutableLiveData(false)
    @JvmField
    val isError = MutableLiveData<android.net.Uri>()
    @JvmField
    val resultEvent = MutableLiveData(false)

    /** Whether the device is online now; loadPlans asks the server only then. */
    val isConnected: MutableLiveData<Boolean>
        get() = MutableLiveData(AppUtils.isNetworkConnected(subscriptionManager.context))

    /**
     * Whether home shows its order-point message (the list container with the order count):
     * loadPlansCoroutine clears it before fetching, and the fetch sets it when stocks are below
     * their order point. The binding reads it under this name (isBusy() in HomeFragmentBinding).
     */
    val isBusy = MutableLiveData(false)

    /** The inventories below their order point, as the last fetch found them (null on failure). */
    @JvmField
    val orderPointItems = MutableLiveData<InventoriesOrderPointBelow?>()

    /** Receives the order-point fetch of loadPlansCoroutine into [orderPointItems]. */
    fun actionOrderPointItemsUpdated(): FlowCollector<InventoriesOrderPointBelow?> =
        FlowCollector {
            orderPointItems.value = it
            isBusy.value = (it?.totalCount ?: 0) > 0
        }

    fun loadPlans() {
        // Without a connection nothing is requested, so isRefreshing and the other fields keep
        // their previous values.
        if (isConnected.value != true) return

        val single = ApiClient.create("").purchases()
            .subscribeOn(Schedulers.io())
        val mainThread = AndroidSchedulers.mainThread()
        val observer = ConsumerSingleObserver<okhttp3.ResponseBody>(
            { _ ->
                isRefreshing.setValue(false)
                // Every field below is read back from stored preferences rather than from the
                // response value, which the callback ignores.
                title.setValue(
                    this.appPreferences
                        .format(appPreferences.getStringPreference(DateFormatter.TYPE, null))
                )
                message.setValue(this.appPreferences.getStringPreference(DateFormatter.PRODUCT_ID, null))
                error.setValue(this.appPreferences.getStringPreference(DateFormatter.VALUE, null))
                basePlanId.setValue(this.appPreferences.getStringPreference(DateFormatter.BASE_PLAN_ID, null))
                // The plan code is read on every call, so each update reflects the plan held at
                // the moment the response arrives.
                // A plan refresh names no function to announce: message1 (the upgrade prompt of
                // handlePlanCheck) is cleared, so no stale prompt shows after the plan changed.
                message1.setValue(
                    null
                )
                // The trial event (the "free trial has ended" dialog) is raised for a trial whose
                // days have run out, not for a trial that still has days left.
                event.setValue(
                    AppConfig.compareToItem(this.subscriptionManager.getPlan().code) &&
                        this.subscriptionManager.remainingDays < 0
                )
                event1.setValue(
                    AppConfig.compareToItem(this.subscriptionManager.getPlan().code)
                )
            },
            { throwable: Throwable ->
                isRefreshing.setValue(false)
                // A failed status request is recorded as a non-fatal exception and the stored
                // title is still pushed to navigationEvent.
                crashlytics.recordException(
                    Exception("get subscription plan status from server failed", throwable)
                )
                navigationEvent.setValue(this.appPreferences.getStringPreference(DateFormatter.TITLE, null))
            },
        )
        // A NullPointerException is rethrown unchanged; any other failure during subscription is
        // wrapped before rethrowing.
        try {
            // results are delivered on the main thread
            single.observeOn(mainThread).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        // The observer is added to the loader's disposables so it can be disposed along with the
        // other subscriptions.
        subscriptionLoader.disposable.add(observer)
    }

    fun loadMenu(context: Context) {
        menuTitle.setValue(ResourceLookup.getDrawableByName(context, "bt_menu"))

        val items = listOf(
            HomeMenuItem("in", "bt_in", BasePlan.ENTRY),
            HomeMenuItem("out", "bt_out", BasePlan.ENTRY),
            HomeMenuItem("stocktake", "bt_stocktake", BasePlan.ENTRY),
            HomeMenuItem("batch", "bt_all", BasePlan.STANDARD),
            HomeMenuItem("new", "bt_add_new", BasePlan.FREE),
            HomeMenuItem("scan", "bt_scan", BasePlan.FREE)
        )
        menuItems.setValue(items)
        // Notice visibility is recomputed each time the menu is built, so remote config changes
        // take effect on the next load.
        event1.setValue(shouldShowNotice())
    }

    fun handlePlanCheck(
        requiresActivePlan: Boolean,
        featureName: AccountFeature?,
        upgradeFeature: AccountFeature?,
    ): Boolean = HomeViewModel.handlePlanCheck(this, requiresActivePlan, featureName, upgradeFeature)

    fun shouldShowNotice(): Boolean {
        if (!remoteConfig.getBooleanValue("home_notice_active")) {
            return false
        } else if (TextUtils.isEmpty(remoteConfig.getStringValue("home_notice_description"))) {
            return false
        } else {
            // An unknown target type matches no NoticeTarget and falls back to ALL, which shows
            // the notice to everyone.
            val rawTargetType = remoteConfig.getDoubleValue("home_notice_target_type").toInt()
            val targetType = NoticeTarget.values().find { it.type == rawTargetType }
                ?: NoticeTarget.ALL
            val rawTargets = remoteConfig.getStringValue("home_notice_target_list")
            // The list is split on commas without trimming, so "a, b" yields " b" and will not
            // match "b".
            val targets = rawTargets.split(",")
            val isTargeted = when (targetType) {
                NoticeTarget.PLAN -> targets.contains(subscriptionManager.getPlan().code)
                NoticeTarget.TENANT -> {
                    // The session must be loaded before companyId or userId is read; otherwise
                    // current may not describe this user.
                    AppConfig.ensureLoaded(subscriptionManager.context)
                    targets.contains(AppConfig.current.companyId.toString())
                }

                NoticeTarget.USER -> {
                    AppConfig.ensureLoaded(subscriptionManager.context)
                    targets.contains(AppConfig.current.userId)
                }

                else -> true
            }
            if (!isTargeted) {
                return false
            } else {
                val noticePriority =
                    remoteConfig.getDoubleValue("home_notice_priority").toInt()
                // Only priorities 1 and 2 are shown on trial plans; any other value hides the
                // notice there.
                val onlyInFreePlan = noticePriority == 1 || noticePriority == 2
                if (subscriptionManager.getPlan().isTrial && onlyInFreePlan.not()) {
                    return false
                }
                return true
            }
        }
    }

    companion object {
        @JvmStatic
        fun handlePlanCheck(
            model: HomeViewModel,
            requiresActivePlan: Boolean,
            featureName: AccountFeature?,
            upgradeFeature: AccountFeature?,
        ): Boolean {
            val subscriptionManager = model.subscriptionManager
            // Feature gating applies only when both features are given; a missing feature posts
            // the upgrade feature and blocks the action.
            return if (featureName != null && upgradeFeature != null &&
                subscriptionManager.isFunctionAvailable(featureName).not()
            ) {
                model.message1.setValue(upgradeFeature)
                false
            } else if (requiresActivePlan && (subscriptionManager.getBasePlan() != BasePlan.FREE).not()) {
                model.event.setValue(true)
                false
            } else {
                true
            }
        }
    }
}
