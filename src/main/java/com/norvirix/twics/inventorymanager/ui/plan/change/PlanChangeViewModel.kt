package com.norvirix.twics.inventorymanager.ui.plan.change

import com.android.billingclient.api.ProductDetails as l_2
import app.binding.AccountManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LifecycleObserver as z
import app.ui.BaseViewModel
import inventory.sync.CysaVelLoader
import inventory.sync.UserBillLoader
import com.android.billingclient.api.Purchase
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan
import kotlinx.coroutines.launch
import api.ApiClient
import api.ApiRequestHelper
import okhttp3.RequestBody
import io.reactivex.rxjava3.disposables.CompositeDisposable
import planchange.PlanChangeEvent
import planchange.PlanChangeRequestContinuation

/**
 * Holds plan selection and purchase state. Exactly one of selectedPlan and selectedProductDetails
 * is set at a time.
 */
class PlanChangeViewModel(val dependencies: AccountManager) : BaseViewModel(), z {

    private val purchaseRepository: UserBillLoader = UserBillLoader(CompositeDisposable(), 1)

    val productsLoader = CysaVelLoader(CompositeDisposable(), 0)

    @JvmField
    val productsState = MutableLiveData<Any>()
    @JvmField
    val productsError = MutableLiveData<Any>()

    // 選択された商品詳細
    @JvmField
    var selectedProductDetails: l_2? = null
    @JvmField
    var selectedPlan: SubscriptionPlan? = null

    // 現在の画面状態を管理
    @JvmField
    val screenState = MutableLiveData<PlanChangeEvent>()

    // 購入関連の状態
    val purchaseState = MutableLiveData<Any>()
    val purchaseResult = MutableLiveData<Purchase?>()
    @JvmField
    val acknowledgeState = MutableLiveData<Any>()
    @JvmField
    val showPurchaseDialog = MutableLiveData<Boolean>(false)

    // 購入処理中の状態管理
    @JvmField
    val purchaseDialogPending = MutableLiveData<Boolean>(false)

    // リストア関連の状態
    val restoreState = MutableLiveData<Any>()
    @JvmField
    val restoreResult = MutableLiveData<Any>()

    // その他の状態
    val errorEvents = MutableLiveData<String?>()

    // 内部状態
    private var pendingPurchase: Purchase? = null
    private var productDetailsList: List<l_2>? = null

    // 画面イベント
    val event = MutableLiveData<PlanChangeEvent>()

    // 各プランボタンに割り当てるプラン
    val buttonPlans = MutableLiveData<List<SubscriptionPlan>>(SubscriptionPlan.values().filter { it.googlePlaySku != null })

    // 購入するプラン
    val purchasePlan = MutableLiveData<SubscriptionPlan>()

    fun sendEvent(event: PlanChangeEvent) {
        this.event.value = event
    }

    fun postEvent(event: PlanChangeEvent) {
        this.event.postValue(event)
    }

    fun handleEvent(event: PlanChangeEvent) {
        setScreen(event)
    }

    fun onPurchaseResult(result: Purchase?) {
        purchaseResult.value = result
    }

    // 再ログインが必要かどうか
    val reLoginEvent = MutableLiveData<Boolean?>()

    /** The Google Play purchase being restored or applied (set from BillingViewModel's purchases). */
    lateinit var purchase: Purchase

    /** True while the billing status request of the purchase button runs. */
    val loading = MutableLiveData<Boolean>(false)

    /** The same flag as [loading], under the name the billing status handlers use. */
    val loadingState: MutableLiveData<Any>
        @Suppress("UNCHECKED_CAST")
        get() = loading as MutableLiveData<Any>

    /** Holds the subscriptions of this model's requests (disposed with the loader's container). */
    val repository: UserBillLoader
        get() = purchaseRepository

    /** State of the plan change request that planchange.submitPlanChange sends. */
    inner class RequestState {
        /** The request starts: the screen shows it as busy (posted, as the flow may run off the main thread). */
        fun onStart() {
            busy.postValue(true)
        }
    }

    val requestState = RequestState()

    /**
     * Before a Google Play purchase, looks at the account's charge history: when the newest paid,
     * active charge was bought in the mobile app, purchaseDialogPending turns true and the screen
     * shows the web-purchase notice (inventory.sync.SubscriptionPlanHandler decides).
     */
    fun performPreflightWebCheck() {
        val callback = planchange.PlanChangeCallback(this)
        val onSuccess = inventory.sync.SubscriptionPlanHandler(callback, 0)
        val onError = inventory.sync.SubscriptionPlanHandler(callback, 1)
        val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<List<com.norvirix.twics.inventorymanager.model.ChargeHistory>>(
            { onSuccess.invoke(it) }, { onError.invoke(it) }
        )
        ApiClient.create("").listChargeHistories()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observer)
        repository.disposable.add(observer)
    }

    /** The plan details text was tapped: the screen opens the legal notice (commercial transactions law) page. */
    fun onPlanDetailsClicked() {
        setScreen(PlanChangeEvent.SpecialCommercialLawLink)
    }

    /**
     * A plan button of PlanChangeFragment2 was tapped ([viewId] picks the plan from buttonPlans):
     * a trial plan is selected for the confirm dialog, a paid plan is handed to the store's
     * purchase flow through purchasePlan.
     */
    fun onPlanButtonClick(viewId: Int) {
        val plan = buttonPlans.value?.getOrNull(planchange.PlanButtons.indexOf(viewId)) ?: return
        if (plan.isTrial) selectPlan(plan) else purchasePlan.value = plan
    }

    /**
     * Sends the plan change for [planCode] bought through [purchasingWay] ("Google" with the Play
     * purchase token, "Android" for a trial with an empty token); [requestTag] (1 purchased, 2
     * pending) comes back to handleCompletion.
     */
    fun launchPurchase(requestTag: Int, planCode: String, purchasingWay: String, token: String) {
        viewModelScope.launch {
            PlanChangeRequestContinuation(this@PlanChangeViewModel, planCode, purchasingWay, token, requestTag)
                .requestPlanChange()
        }
    }

    /**
     * Sends the plan change to the server; a rejected request throws from checkResponse.
     */
    fun requestPlanChange(planCode: String, purchasingWay: String, token: String): Boolean {
        val parts = HashMap<String, RequestBody>(3)
        parts["subscription[plan_code]"] = ApiRequestHelper.createPart(planCode)
        parts["subscription[purchasing_way]"] = ApiRequestHelper.createPart(purchasingWay)
        parts["subscription[token]"] = ApiRequestHelper.createPart(token)
        val response = ApiClient.getService(ApiClient.getBaseUrl(dependencies.context))
            .createSubscriptionCall(parts).execute()
        ApiRequestHelper.checkResponse(response)
        response.body()?.close()
        return true
    }

    fun onPurchaseDialogShown() {
        purchaseDialogPending.value = false
    }

    fun clearRestoreState() {
        restoreState.value = null
        restoreResult.value = null
    }

    fun handleCompletion(result: Boolean, requestTag: Int) {
        if (result) {
            setScreen(PlanChangeEvent.PlanApplicationComplete)
        }
    }

    /**
     * 画面状態へ遷移
     */
    fun setScreen(state: PlanChangeEvent) {
        screenState.value = state
    }

    /**
     * プランに対応する商品情報を設定
     */
    fun selectProductForPlan(subscriptionPlan: SubscriptionPlan) {
        val productId = subscriptionPlan.googlePlaySku
        // If the product details are not loaded or the SKU does not match, selection becomes null
        // but the dialog still opens.
        val productDetails = productDetailsList?.find { it.productId == productId }
        selectedProductDetails = productDetails
        // This is cleared so getSelectedPlan derives the plan from the product instead of a stale
        // choice.
        selectedPlan = null  // 特定の商品が選択されたのでselectedPlanはnullに
        showPurchaseDialog.value = true
    }

    /**
     * プランを選択して購入ダイアログを表示
     */
    fun selectPlan(subscriptionPlan: SubscriptionPlan) {
        selectedPlan = subscriptionPlan
        // This is cleared so a product picked earlier cannot override the plan chosen now.
        selectedProductDetails = null
        showPurchaseDialog.value = true
    }

    /**
     * 選択されたプランを取得
     */
    fun getSelectedPlan(): SubscriptionPlan? {
        // selectedPlanが設定されているか、selectedProductDetailsから取得を試みる
        return selectedPlan ?: selectedProductDetails?.let { productDetails ->
            SubscriptionPlan.fromSku(productDetails.productId)
        }
    }

    /**
     * 受け取った値をコルーチンで処理する
     */
    fun registerPurchase(
        responseCode: Int,
        productId: String?,
        purchaseToken: String?,
        orderId: String?
    ) {
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
        }
    }

}
