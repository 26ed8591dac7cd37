/*
 * Wraps the Play Billing client for a view model: it connects, loads details for in-app products,
 * keeps completed purchases and consumes them, and reports each outcome through LiveData. The
 * connection is started when the observed lifecycle is created and ended in onCleared. Product
 * queries and consumption need the connection, so they should follow a Connected state. The
 * purchases field is filled only by purchase-flow callbacks and read by consumeAllPurchases;
 * state, productDetails and loading are the observable outputs.
 */
package com.norvirix.twics.inventorymanager.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase

import com.norvirix.twics.inventorymanager.model.InventoryProduct

import kotlinx.coroutines.launch

import util.isOnline

class BillingViewModel(
    private val application: Application
) : AndroidViewModel(application),
    BillingClientStateListener,
    PurchasesUpdatedListener,
    DefaultLifecycleObserver {

    sealed class BillingState {
        object Idle : BillingState()
        object Connecting : BillingState()
        object Connected : BillingState()
        object Disconnected : BillingState()
        object Empty : BillingState()
        object Purchased : BillingState()
        object UserCanceled : BillingState()
        data class Error(val tag: String, val billingResult: BillingResult) : BillingState()
        data class ConsumeError(val tag: String, val consumeResult: ConsumeResult) : BillingState()
    }

    private val logTag = BillingViewModel::class.java.simpleName

    /**
     * Registering this as the listener routes every purchase-flow result to onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Holds only the PURCHASED entries from the latest successful update. It is null until the
     * first one and is replaced, not merged, on each update.
     */
    private var purchases: List<Purchase>? = null

    private val stateLiveData: MutableLiveData<BillingState> = MutableLiveData()
    val state: LiveData<BillingState> = stateLiveData

    private val productDetailsLiveData: MutableLiveData<List<ProductDetails>> = MutableLiveData()
    val productDetails: LiveData<List<ProductDetails>> = productDetailsLiveData

    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingLiveData

    /**
     * Runs only if this view model is added as an observer of a lifecycle, once that owner reaches
     * CREATED.
     */
    override fun onCreate(owner: LifecycleOwner) {
        startConnection()
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    } override fun onDestroy(owner: LifecycleOwner) {
    }

    /**
     * Closes the client connection when the view model is destroyed.
     */
    override fun onCleared() {
        billingClient.endConnection()
    }

    /**
     * Uses the value setter, so this must run on the main thread. Pending purchases are dropped.
     * For example, [PURCHASED, PENDING] stores one purchase and emits Purchased, while an OK
     * result with only pending purchases clears the stored list and leaves the state unchanged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when {
            billingResult.responseCode == BillingResponseCode.OK && purchases != null -> {
                val completed = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                this.purchases = completed
                if (completed.isNotEmpty()) {
                    stateLiveData.value = BillingState.Purchased
                }
            }

            billingResult.responseCode == BillingResponseCode.USER_CANCELED -> {
                stateLiveData.value = BillingState.UserCanceled
            }

            else -> {
                stateLiveData.value = BillingState.Error("$logTag#onPurchasesUpdated", billingResult)
            }
        }
    }

    /**
     * postValue is used because it accepts calls from any thread, unlike the setter.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                stateLiveData.postValue(BillingState.Connected)
            }

            else -> {
                stateLiveData.postValue(BillingState.Error("$logTag#onBillingSetupFinished", billingResult))
            }
        }
    }

    /**
     * Only reports the loss. Reconnecting is left to a later startConnection call.
     */
    override fun onBillingServiceDisconnected() {
        stateLiveData.postValue(BillingState.Disconnected)
    }

    private suspend fun consumePurchase(params: ConsumeParams) = billingClient.consumePurchase(params)

    /**
     * Launches one coroutine per stored purchase, so consumptions run concurrently. Only failures
     * post a state, and postValue may coalesce several failures into the last one. The stored list
     * is not cleared, so a second call resubmits the same tokens.
     */
    fun consumeAllPurchases() {
        purchases?.forEach { purchase ->
            val params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            viewModelScope.launch {
                val consumeResult = consumePurchase(params)
                if (consumeResult.billingResult.responseCode != BillingResponseCode.OK) {
                    stateLiveData.postValue(BillingState.ConsumeError("$logTag#consumePurchase", consumeResult))
                }
            }
        }
    }

    fun startConnection() {
        // When isOnline is false, no connection is attempted and the state stays as it was.
        if (application.isOnline) {
            stateLiveData.postValue(BillingState.Connecting)
            billingClient.startConnection(this)
        }
    }

    fun queryPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { result, purchaseList ->
        }
    }

    fun queryProductDetails() {
        // Product details queries need the PRODUCT_DETAILS feature of the installed Play Store
        val featureResult = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
        // An unsupported feature is reported as Empty, the same state as a failed query.
        if (featureResult.responseCode != BillingResponseCode.OK) {
            stateLiveData.postValue(BillingState.Empty)
            return
        }

        val pdList = mutableListOf<QueryProductDetailsParams.Product>()

        InventoryProduct.values().forEach {
            // Products with an empty id are left out of the query.
            if (it.id.isNotEmpty()) {
                pdList.add(
                    QueryProductDetailsParams
                        .Product
                        .newBuilder()
                        .setProductId(it.id)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            }
        }

        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams
                .newBuilder()
                .setProductList(pdList)
                .build()
        ) { result, dList ->
            if (result.responseCode == BillingResponseCode.OK) {
                // Replaces any earlier list. Posting from the callback thread is allowed because
                // postValue works off the main thread.
                productDetailsLiveData.postValue(dList)
            } else {
                stateLiveData.postValue(BillingState.Empty)
            }
        }
    }
}
