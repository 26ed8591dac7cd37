/*
 * Routes one callback of PlanChangeFragment to one of seven behaviours chosen by the id field:
 * handling billing events, submitting a restored purchase, showing purchase alerts, building and
 * launching a Play Billing purchase, showing a web-purchase image dialog, showing or hiding a
 * progress dialog, and handling the plan-registration button. The branches read and write LiveData
 * on the fragment's viewModel and billingViewModel through the k helper. Several branches clear
 * the value they act on after handling it, for example events, restoreState, purchaseState and
 * purchaseDialogPending. The purchase branch checks the selected ProductDetails and builds flow
 * parameters and an extras Bundle. It then runs a buy-intent task with a 5000 ms timeout and
 * either starts ProxyBillingActivity or posts a BillingError to events, which the billing-event
 * branch logs.
 */
package planchange

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.Toast
import api.ApiClient
import app.billing.BillingError
import app.billing.BillingEvent
import app.billing.ConnectionState
import app.billing.PurchasesUpdated
import app.billing.Ready
import com.android.billingclient.api.BillingResponseCodes
import com.android.billingclient.api.BillingResults
import com.android.billingclient.api.BuyIntentExtraParamsTask
import com.android.billingclient.api.BuyIntentTask
import app.billing2.LocaleIdentity
import com.android.billingclient.api.ProductDetails as ProductInfo
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams as PurchaseInfo
import app.billing2.ResponseDetails
import app.billing2.UrlBuilder
import app.callbacks.DialogClickListener
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zzb
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import app.dialog.ImageMessageDialog
import app.dialog.ProgressDialogFragment
import app.dialog.DialogActionListener
import app.mlkit.helpers.MlKitHelper
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.Builder as InputHost
import timber.log.Timber as LogTree
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.device.AppUtils as NetworkChecker
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.binding.AppConfig
import state.InventoryAddState
import inventory.sync.ConsumerAdapter
import inventory.sync.PlanChangeHandler
import app.wrappers.TaggedDelegate
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Lambda

/**
 * Each instance is fixed to one branch by id, and that branch decides how obj is cast. invoke
 * returns Unit on every path unless a cast, a validation check or the billing call throws.
 */
class PlanChangeLambda(@JvmField val fragment: PlanChangeFragment, @JvmField val id: Int) : Lambda<Any>(1), (Any?) -> Any {
    /**
     * obj is cast differently in each branch, so a null or wrongly typed argument for the given id
     * fails the cast; for example id 1 and id 4 need a Boolean, id 2 a PurchaseAlertType and ids
     * above 5 a Button.
     */
    override fun invoke(obj: Any?): Any {
        when (id) {
            0 -> {
                // The nullable cast lets a null event through to the elvis, which returns at once
                // without touching events again, so a cleared event does nothing here.
                val event = obj as BillingEvent? ?: return Unit
                // トライアル以外のプランの場合のみ処理する
                if (fragment.viewModel.selectedPlan?.isTrial == false) {
                    // A null selectedPlan makes isTrial == false evaluate to false, so a missing
                    // plan and a trial plan both skip all handling; the event is still cleared in
                    // the else branch below.
                    when (event) {
                        is Ready -> {
                            // BillingClientのReady時の処理
                            fragment.billingViewModel.startConnection()
                        }

                        is PurchasesUpdated -> {
                            // BillingClientのPurchaseUpdated時の処理
                            // 購入情報をViewModelにセットして、購入状態を通知
                            fragment.viewModel.run {
                                // purchaseList falls back to an empty list when no purchases were
                                // received, so an update with nothing recorded counts as invalid
                                // and is reported below.
                                val purchaseList = fragment.billingViewModel.purchaseList
                                var isPurchaseValid = true
                                // Only exactly one purchase holding exactly one product is
                                // accepted; two purchases, or one purchase covering two products,
                                // set isPurchaseValid to false and leave viewModel.purchase
                                // unchanged.
                                if (purchaseList.size == 1) {
                                    val p = purchaseList[0]
                                    val list = p.products
                                    if (list.size != 1) {
                                        isPurchaseValid = false
                                    } else {
                                        // ViewModelの状態を更新する
                                        purchase = purchaseList[0]
                                        // The purchase state picks the follow-up: PURCHASED sets
                                        // restoreState, PENDING posts a pending alert, and any
                                        // other state posts an unknown alert and records a
                                        // Crashlytics non-fatal with the purchase written to the
                                        // log first.
                                        when (purchase.purchaseState) {
                                            Purchase.PurchaseState.PURCHASED -> {
                                                // restoreState goes true here and is set back to
                                                // false by selector 1 once it has called
                                                // launchPurchase with this purchase.
                                                restoreState.k(true)
                                            }

                                            Purchase.PurchaseState.PENDING -> {
                                                restoreResult.k(PurchaseAlertType.PendingPurchase)
                                            }

                                            else -> {
                                                restoreResult.k(PurchaseAlertType.UnknownPurchase)
                                                val instance = FirebaseCrashlytics.getInstance()
                                                instance.log("purchase=${purchase}")
                                                instance.recordException(Throwable("Unknown Purchase Status"))
                                            }
                                        }
                                    }
                                } else {
                                    isPurchaseValid = false
                                }

                                // 購入データが不正な場合
                                if(!isPurchaseValid) {
                                    // The whole list is logged before the exception is recorded,
                                    // so the non-fatal report is accompanied by the data that made
                                    // it invalid.
                                    val instance = FirebaseCrashlytics.getInstance()
                                    instance.log("PurchaseList=${purchaseList}")
                                    instance.recordException(Throwable("購入データ異常"))
                                }

                                // Unit is only the value of run and is discarded; the branch
                                // itself returns Unit further down.
                                Unit
                            }
                        }

                        is BillingError -> {
                            // Every billing error shows a long toast first, then goes to the
                            // Timber log and becomes a Crashlytics non-fatal.
                            Toast.makeText(fragment.context, fragment.getString(2131886335), Toast.LENGTH_LONG).show()

                            // Billingのエラーを外部出力
                            val ex = event
                            // billingResult can be null, for example when the purchase branch
                            // posts a BillingError with a null result because companyId is
                            // missing; the code then logs -1 with a fixed message.
                            val responseDetails = ex.billingResult
                            val responseCode: Int
                            val message: String
                            if (responseDetails != null) {
                                responseCode = responseDetails.responseCode
                                message = responseDetails.debugMessage
                            } else {
                                message = "Billing Result is null"
                                responseCode = -1
                            }
                            LogTree.i("ResponseCode=%d, DebugMessage=%s", responseCode, message)
                            FirebaseCrashlytics.getInstance().log("ResponseCode=$responseCode, DebugMessage=$message")
                            // The event's tag goes into the exception message; an error posted by
                            // the purchase branch has a tag of the billing view model's tag plus
                            // "#startBillingFlow", so the message reads "Billing Status Error in
                            // <tag>#startBillingFlow".
                            val throwable = Throwable("Billing Status Error in ${ex.tag}")
                            FirebaseCrashlytics.getInstance().recordException(throwable)
                        }

                    }

                    // Clearing events after handling means a later delivery of the same value
                    // arrives as null and stops at the first check, so each event is acted on
                    // once.
                    fragment.billingViewModel.events.k(null)
                } else {
                    // Trial or missing plans clear the event as well, so a stale billing event is
                    // not picked up after the plan changes.
                    fragment.billingViewModel.events.k(null)
                }
                return Unit
            }

            1 -> {
                // Only true continues; a false value, such as the one this branch writes to
                // restoreState at its end, does nothing.
                if (!(obj as Boolean)) return Unit
                fragment.viewModel.run {
                    // 契約内容更新
                    val code = selectedPlan?.code ?: ""
                    // purchase is read without a null check, so it must already hold the single
                    // valid purchase stored by the billing-event branch.
                    val purchaseToken = purchase.purchaseToken
                    // The first argument is 1 for a PURCHASED purchase and 2 for any other state,
                    // so a PENDING purchase passes 2; the code comes from the selected plan, or is
                    // "" when no plan is selected.
                    launchPurchase(
                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.PURCHASED -> 1
                            else -> 2
                        },
                        code,
                        "Google",
                        purchaseToken
                    )

                    // Stateをリセット
                    restoreState.k(false)
                }
                return Unit
            }

            2 -> {
                // The alert is chosen by ordinal, so reordering the PurchaseAlertType constants
                // changes which title and text appear for each type.
                val alertDialog = obj as PurchaseAlertType
                // アラートの種類(ordinal)に応じたダイアログを表示する
                when (alertDialog.ordinal) {
                    // Ordinal 0 is the only case that passes a click listener, a
                    // DialogClickListener with selector 5 bound to the fragment; the other cases
                    // show their dialog with no listener.
                    0 -> {
                        val title: String = fragment.getString(2131886880)
                        val text: String = fragment.getString(2131886879)
                        fragment.showAlertDialog(title, text, DialogClickListener(fragment, 5))
                    }

                    2 -> {
                        val title: String = fragment.getString(2131886856)
                        val text: String = fragment.getString(2131886855)
                        fragment.showAlertDialog(title, text, null)
                    }

                    else -> {
                        // Every ordinal other than 0 and 2 lands here and shares this title and
                        // text.
                        val title: String = fragment.getString(2131886982)
                        val text: String = fragment.getString(2131886981)
                        fragment.showAlertDialog(title, text, null)
                    }
                }
                return Unit
            }

            3 -> {
                // 支払い処理を開始する
                val purchases = obj as List<*>?
                if (purchases == null || purchases.size != 1) return Unit

                // A null list, or a list of any size other than one, ends the branch before
                // billing starts; its elements are not read.
                fragment.viewModel.run {
                    // Because run is inline, this return leaves invoke itself, so a missing
                    // selectedProductDetails also skips the purchaseState reset at the end of the
                    // branch.
                    val product = selectedProductDetails ?: return Unit
                    // 支払い処理を開始する
                    fragment.billingViewModel.run {
                            // requireActivity throws if the fragment is not attached; the activity
                            // supplies the intent read for PROXY_PACKAGE and starts
                            // ProxyBillingActivity.
                            val activity = fragment.requireActivity()
                            // ユーザ情報をロード
                            AppConfig.ensureLoaded(this.connectionHelper.context)
                            // The same session object supplies companyId for the check below and
                            // companyId and userId for the account fields, with ensureLoaded
                            // called before each read.
                            val session = AppConfig.instance
                            // A missing companyId ends the flow with a BillingError that has a
                            // null result, which the billing-event branch reports with response
                            // code -1.
                            if (session.companyId == null) {
                                this.events.k(BillingError(null, BillingStrings.concat(this.tag, "#startBillingFlow")))
                            } else {
                                // ProductDetailsをセット
                                val paramsInner = InputHost()
                                // The builder gets the product first; an offer token is copied
                                // only when offerDetails() returns an offer and that offer's token
                                // is non-null.
                                paramsInner.productDetails = product
                                val offer = product.offerDetails()
                                if (offer != null) {
                                    val offerToken = offer.offerToken
                                    if (offerToken != null) {
                                        paramsInner.offerToken = offerToken
                                    }
                                }
                                // paramsの要素セット
                                zzaa.zzc(
                                    paramsInner.productDetails, "ProductDetails is required for constructing ProductDetailsParams."
                                )
                                // productDetails is always checked, and offerToken only when the
                                // product itself carries an offerToken; each check gets the
                                // message that names the missing value.
                                if ((paramsInner.productDetails as ProductInfo).offerToken != null) {
                                    zzaa.zzc(
                                        paramsInner.offerToken,
                                        "offerToken is required for constructing ProductDetailsParams for subscriptions."
                                    )
                                }

                                // The single ProductDetailsParams is put into a mutable list, so
                                // the checks below run on the same list shape a multi-product
                                // purchase would use.
                                val productParams = PurchaseInfo(paramsInner)
                                val list = listOf(productParams)
                                val productDetailsParamsList = ArrayList<PurchaseInfo>(list)

                                // 契約者のアカウント情報をセット
                                AppConfig.ensureLoaded(connectionHelper.context)
                                val str2 = "${session.companyId}"
                                AppConfig.ensureLoaded(connectionHelper.context)
                                val str3 = session.userId.toString()

                                // With one element the list cannot be empty, and the loops below
                                // compare the first product with itself, so they pass; they would
                                // reject lists that mix product types or package names.
                                val hasProducts = productDetailsParamsList.isNotEmpty()
                                if (!hasProducts) {
                                    throw IllegalArgumentException("Details of the products must be provided.")
                                }
                                val productDetailsParams = productDetailsParamsList[0]
                                // すべてのプロダクトが同じProductTypeを持っているかを確認する
                                for (i in productDetailsParamsList.indices) {
                                    val productDetailsParamsLoop = productDetailsParamsList[i]
                                    if (productDetailsParamsLoop == null) {
                                        throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                                    }
                                    if (i != 0) {
                                        val productDetails = productDetailsParamsLoop.details
                                        // For example a subs product followed by an inapp product
                                        // throws, while a play_pass_subs product may follow a
                                        // product of any type.
                                        if (productDetails.productType != productDetailsParams.details.productType && productDetails.productType != "play_pass_subs") {
                                            throw IllegalArgumentException("All products should have same ProductType.")
                                        }
                                    }
                                }
                                // optString returns an empty string when the JSON has no
                                // packageName; the comparison is skipped whenever the first
                                // product or the current one is play_pass_subs.
                                val packageNameSet = productDetailsParams.details.productJson.optString("packageName")
                                for (productDetailsParamsLoop2 in productDetailsParamsList) {
                                    if (productDetailsParams.details.productType != "play_pass_subs" && productDetailsParamsLoop2.details.productType != "play_pass_subs" && packageNameSet != productDetailsParamsLoop2.details.productJson.optString(
                                            "packageName"
                                        )
                                    ) {
                                        throw IllegalArgumentException("All products must have the same package name.")
                                    }
                                }
                                val flowParams = LocaleIdentity()
                                flowParams.isFallback = hasProducts && !productDetailsParamsList[0].details.productJson.optString("packageName").isEmpty()
                                flowParams.localeId = str2
                                flowParams.canonicalLocaleId = str3
                                val isSubscriptionUpdate = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
                                val isUpdate = !TextUtils.isEmpty(null)
                                if (isSubscriptionUpdate && isUpdate) {
                                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                                }
                                // UrlBuilder holds the update fields: scheme is read later as
                                // oldSkuPurchaseToken, host as originalExternalTransactionId and
                                // port as prorationMode; with all three cleared, none of those
                                // keys reaches the Bundle.
                                val uBuilder = UrlBuilder(0)
                                uBuilder.scheme = null
                                uBuilder.port = 0
                                uBuilder.host = null
                                flowParams.parentId = uBuilder

                                // An empty bundle list sends the extras build down the
                                // ProductDetails path below, and hasParent false leaves
                                // isOfferPersonalizedByDeveloper unset.
                                flowParams.bundle = ArrayList<Any?>()
                                flowParams.hasParent = false
                                // ProductDetailsParamsのリストをセット
                                flowParams.resolvedName = zzai.zzj(productDetailsParamsList)

                                // ここから実際の買う処理
                                this.events.k(ConnectionState.idle)
                                // ConnectionState.idle has just been posted to events; from here
                                // each failed client check sets responseDetails, logs an entry and
                                // leaves the l2 block, and the code after the block turns any
                                // non-zero result into a BillingError event.
                                val client = this.billingClient
                                // Every path through the l2 block assigns responseDetails before
                                // leaving it, and the read after the block depends on that; an
                                // exception thrown outside the try below leaves the block without
                                // a value and propagates.
                                lateinit var responseDetails: com.android.billingclient.api.BillingResult
                                run l2@{
                                    // Without a receiver holder and purchases listener the result
                                    // is notConnected, and unlike the other failures notifyResult
                                    // is not called on this path.
                                    if (client.receiverHolder != null && client.receiverHolder.purchasesListener != null) {
                                        // A client that is not ready reports serviceDisconnected
                                        // through both logEvent and notifyResult.
                                        if (!client.isReady()) {
                                            responseDetails = BillingResults.serviceDisconnected
                                            client.logEvent(BillingResponseCodes.logEntry(2, 2, responseDetails))
                                            client.notifyResult(responseDetails)
                                        } else {
                                            // skuParamsList copies flowParams.bundle, which is
                                            // empty here, and productParamsList is the list stored
                                            // in resolvedName.
                                            val skuParamsList = ArrayList<Any?>()
                                            skuParamsList.addAll(flowParams.bundle as ArrayList<*>)
                                            val productParamsList = flowParams.resolvedName as List<*>
                                            zzan.zza(skuParamsList, null)
                                            // The value zzan.zza returns for productParamsList is
                                            // cast to ProductDetailsParams; its product id and
                                            // type feed the capability checks and the buy-intent
                                            // task.
                                            val firstParams = zzan.zza(productParamsList, null) as PurchaseInfo
                                            val firstDetails = firstParams.details
                                            val productId = firstDetails.productId
                                            val productType = firstDetails.productType
                                            // Capability checks run in order and the first failure
                                            // wins, each with its own log number (9, 18, 19, 20).
                                            // Because localeId always holds the company id string
                                            // here, a client without extra-params support always
                                            // fails the second check.
                                            if (productType == "subs" && !client.subscriptionsSupported) {
                                                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.")
                                                responseDetails = BillingResults.subscriptionsNotSupported
                                                client.logEvent(BillingResponseCodes.logEntry(9, 2, responseDetails))
                                                client.notifyResult(responseDetails)
                                            } else if ((flowParams.localeId != null || flowParams.canonicalLocaleId != null
                                                        || (flowParams.parentId as UrlBuilder).host != null
                                                        || (flowParams.parentId as UrlBuilder).port != 0
                                                        || flowParams.isFallback || flowParams.hasParent) && !client.extraParamsSupported
                                            ) {
                                                zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.")
                                                responseDetails = BillingResults.extraParamsNotSupported
                                                client.logEvent(BillingResponseCodes.logEntry(18, 2, responseDetails))
                                                client.notifyResult(responseDetails)
                                            } else if (skuParamsList.size > 1 && !client.multiItemSupported) {
                                                zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.")
                                                responseDetails = BillingResults.multiItemNotSupported
                                                client.logEvent(BillingResponseCodes.logEntry(19, 2, responseDetails))
                                                client.notifyResult(responseDetails)
                                            } else if (!productParamsList.isEmpty() && !client.productDetailsSupported) {
                                                zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                                                responseDetails = BillingResults.productDetailsNotSupported
                                                client.logEvent(BillingResponseCodes.logEntry(20, 2, responseDetails))
                                                client.notifyResult(responseDetails)
                                            } else {
                                                val billingResultFuture: Future<*>?
                                                val failureReason: Int
                                                // With extra-params support the full extras Bundle
                                                // and BuyIntentExtraParamsTask are used, and a null
                                                // returned Bundle is logged with 78; otherwise
                                                // BuyIntentTask runs with a fixed 3 and that case
                                                // logs 80.
                                                if (client.extraParamsSupported) {
                                                    val pendingPurchasesEnabled = client.pendingPurchasesEnabled
                                                    val alternativeBillingEnabled = client.alternativeBillingEnabled
                                                    // Bundleのセット
                                                    val bundle = BillingStrings.bundleOf("playBillingLibraryVersion", client.libraryVersion)
                                                    val prorationMode = (flowParams.parentId as UrlBuilder).port
                                                    if (prorationMode != 0) {
                                                        // 支払いタイミングのセット
                                                        bundle.putInt("prorationMode", prorationMode)
                                                    }
                                                    if (!TextUtils.isEmpty((flowParams.localeId))) {
                                                        bundle.putString("accountId", flowParams.localeId)
                                                    }
                                                    if (!TextUtils.isEmpty((flowParams.canonicalLocaleId))) {
                                                        bundle.putString(
                                                            "obfuscatedProfileId", flowParams.canonicalLocaleId
                                                        )
                                                    }
                                                    if (flowParams.hasParent) {
                                                        // パーソナライズフラグのセット
                                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        bundle.putStringArrayList(
                                                            "skusToReplace", ArrayList(
                                                                Arrays.asList<String?>(
                                                                    null as String?
                                                                )
                                                            )
                                                        )
                                                    }
                                                    // 旧プランの情報をセット
                                                    if (!TextUtils.isEmpty((flowParams.parentId as UrlBuilder).scheme)) {
                                                        bundle.putString(
                                                            "oldSkuPurchaseToken", (flowParams.parentId as UrlBuilder).scheme
                                                        )
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        bundle.putString("oldSkuPurchaseId", null)
                                                    }
                                                    if (!TextUtils.isEmpty((flowParams.parentId as UrlBuilder).host)) {
                                                        bundle.putString(
                                                            "originalExternalTransactionId", (flowParams.parentId as UrlBuilder).host
                                                        )
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        bundle.putString("paymentsPurchaseParams", null)
                                                    }
                                                    // Both flags were read from the client before the
                                                    // Bundle was built, and each adds a true-valued key
                                                    // only when enabled; a disabled flag adds no key.
                                                    if (pendingPurchasesEnabled) {
                                                        bundle.putBoolean("enablePendingPurchases", true)
                                                    }
                                                    if (alternativeBillingEnabled) {
                                                        bundle.putBoolean("enableAlternativeBilling", true)
                                                    }
                                                    // SkuDetailsのリストは常に空のため、こちらの分岐は要素を扱わない
                                                    if (!skuParamsList.isEmpty()) {
                                                        val skuTokens = ArrayList<String>()
                                                        ArrayList<String>()
                                                        ArrayList<String>()
                                                        ArrayList<String>()
                                                        ArrayList<String>()
                                                        val iterator = skuParamsList.iterator()
                                                        if (iterator.hasNext()) {
                                                            iterator.next()
                                                            throw NullPointerException()
                                                        }
                                                        if (!skuTokens.isEmpty()) {
                                                            bundle.putStringArrayList("skuDetailsTokens", skuTokens)
                                                        }
                                                        if (skuParamsList.size > 1) {
                                                            val additionalSkus = ArrayList<String>(skuParamsList.size - 1)
                                                            val additionalSkuTypes = ArrayList<String>(skuParamsList.size - 1)
                                                            if (1 < skuParamsList.size) {
                                                                skuParamsList[1]
                                                                throw NullPointerException()
                                                            }
                                                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                                        }
                                                    } else {
                                                        // Each product adds the purchaseToken of its params
                                                        // to the offer-token list, plus its skuDetailsToken
                                                        // and serialized doc id when non-empty; products
                                                        // after the first also go to additionalSkus and
                                                        // additionalSkuTypes, so one product yields a
                                                        // one-entry SKU_OFFER_ID_TOKEN_LIST and no
                                                        // additionalSkus key.
                                                        val additionalSkus = ArrayList<String>(productParamsList.size - 1)
                                                        val additionalSkuTypes = ArrayList<String>(productParamsList.size - 1)
                                                        val skuDetailsTokens = ArrayList<String>()
                                                        val offerTokens = ArrayList<String>()
                                                        val serializedDocIds = ArrayList<String>()
                                                        for (i3 in 0 until productParamsList.size) {
                                                            val productDetailsParamsChk = productParamsList[i3] as PurchaseInfo
                                                            val productDetails2 = productDetailsParamsChk.details
                                                            if (!productDetails2.skuDetailsToken.isEmpty()) {
                                                                skuDetailsTokens.add(productDetails2.skuDetailsToken)
                                                            }
                                                            // listにオファートークンをセット
                                                            offerTokens.add(productDetailsParamsChk.purchaseToken)
                                                            if (!TextUtils.isEmpty(productDetails2.serializedDocId)) {
                                                                serializedDocIds.add(productDetails2.serializedDocId)
                                                            }
                                                            if (i3 > 0) {
                                                                additionalSkus.add((productParamsList[i3] as PurchaseInfo).details.productId)
                                                                additionalSkuTypes.add((productParamsList[i3] as PurchaseInfo).details.productType)
                                                            }
                                                        }
                                                        // 購入パラメータをセット
                                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens)
                                                        if (!skuDetailsTokens.isEmpty()) {
                                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                                        }
                                                        if (!serializedDocIds.isEmpty()) {
                                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                                                        }
                                                        if (!additionalSkus.isEmpty()) {
                                                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                                        }
                                                    }
                                                    // SKU_OFFER_ID_TOKEN_LIST is added on every pass
                                                    // through the ProductDetails path, so a client
                                                    // without offer-token support stops here with
                                                    // offerTokensNotSupported.
                                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokensSupported) {
                                                        responseDetails = BillingResults.offerTokensNotSupported
                                                        client.logEvent(BillingResponseCodes.logEntry(21, 2, responseDetails))
                                                        client.notifyResult(responseDetails)
                                                        return@l2
                                                    }
                                                    // skuPackage records whether the first product named
                                                    // a package; it selects task type 15 when the
                                                    // ProductDetails type does not apply.
                                                    var skuPackage = false
                                                    if (!TextUtils.isEmpty(firstParams.details.productJson.optString("packageName"))) {
                                                        bundle.putString(
                                                            "skuPackageName", firstParams.details.productJson.optString("packageName")
                                                        )
                                                        skuPackage = true
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        bundle.putString("accountName", null)
                                                    }
                                                    // A PROXY_PACKAGE extra on the activity's intent is
                                                    // forwarded with that package's versionName; a
                                                    // package that is not installed records "package not
                                                    // found" and the flow goes on.
                                                    val intent = activity.intent
                                                    if (intent == null) {
                                                        zzb.zzk("BillingClient", "Activity's intent is null.")
                                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                        val stringExtra = intent.getStringExtra("PROXY_PACKAGE")
                                                        bundle.putString("proxyPackage", stringExtra)
                                                        try {
                                                            val versionName = client.context.packageManager.getPackageInfo(stringExtra!!, 0).versionName
                                                            bundle.putString("proxyPackageVersion", versionName)
                                                        } catch (e: PackageManager.NameNotFoundException) {
                                                            bundle.putString("proxyPackageVersion", "package not found")
                                                        }
                                                    }
                                                    // ここからようやく実際の購入処理スタート
                                                    val type = if (client.productDetailsSupported && !productParamsList.isEmpty()) 17
                                                        else if (client.skuPackageSupported && skuPackage) 15
                                                        else if (client.pendingPurchasesEnabled) 9 else 6
                                                    // The type just chosen is 17 when ProductDetails are
                                                    // supported and present, else 15 for a packaged
                                                    // product on a client with package support, else 9
                                                    // with pending purchases enabled, else 6. The task
                                                    // runs with a 5000 ms timeout on the client's
                                                    // callbackHandler.
                                                    billingResultFuture = client.execute(
                                                        BuyIntentExtraParamsTask(client, type, productId, productType, flowParams, bundle),
                                                        5000L, null, client.callbackHandler
                                                    )
                                                    failureReason = 78
                                                } else {
                                                    billingResultFuture = client.execute(
                                                        BuyIntentTask(client, productId, productType, 3),
                                                        5000L, null, client.callbackHandler
                                                    )
                                                    failureReason = 80
                                                }
                                                // The future is awaited for up to 5000 ms, blocking
                                                // the calling thread; a timeout or cancellation
                                                // becomes serviceTimeout with log number 4, and any
                                                // other exception becomes serviceDisconnected with
                                                // log number 5.
                                                try {
                                                    // A null future is reported as serviceDisconnected
                                                    // with log number 25.
                                                    if (billingResultFuture == null) {
                                                        responseDetails = BillingResults.serviceDisconnected
                                                        client.logEvent(BillingResponseCodes.logEntry(25, 2, responseDetails))
                                                        client.notifyResult(responseDetails)
                                                        return@l2
                                                    }
                                                    val buyIntentBundle = billingResultFuture.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                                    val responseCode = zzb.zzb(buyIntentBundle, "BillingClient")
                                                    val debugMessage = zzb.zzg(buyIntentBundle, "BillingClient")
                                                    // A non-zero code from the returned Bundle becomes
                                                    // the result together with its debug message; the
                                                    // log number is 23 when a Bundle came back and the
                                                    // failureReason chosen above when it was null.
                                                    if (responseCode != 0) {
                                                        zzb.zzk("BillingClient", "Unable to buy item, Error response code: $responseCode")
                                                        responseDetails = BillingResults.of(responseCode, debugMessage)
                                                        client.logEvent(BillingResponseCodes.logEntry(if (buyIntentBundle != null) 23 else failureReason, 2, responseDetails))
                                                        client.notifyResult(responseDetails)
                                                        return@l2
                                                    }
                                                    // The PendingIntent stored under BUY_INTENT goes to
                                                    // ProxyBillingActivity, started from the fragment's
                                                    // activity; a null Bundle at this point throws
                                                    // inside the try and is reported as
                                                    // serviceDisconnected.
                                                    val buyIntent = Intent(activity, ProxyBillingActivity::class.java)
                                                    buyIntent.putExtra("BUY_INTENT", buyIntentBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                                                    activity.startActivity(buyIntent)
                                                } catch (e: TimeoutException) {
                                                    zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                                    responseDetails = BillingResults.serviceTimeout
                                                    client.logEvent(BillingResponseCodes.logEntry(4, 2, responseDetails))
                                                    client.notifyResult(responseDetails)
                                                    return@l2
                                                } catch (e: CancellationException) {
                                                    zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                                    responseDetails = BillingResults.serviceTimeout
                                                    client.logEvent(BillingResponseCodes.logEntry(4, 2, responseDetails))
                                                    client.notifyResult(responseDetails)
                                                    return@l2
                                                } catch (exception: Exception) {
                                                    zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", exception)
                                                    responseDetails = BillingResults.serviceDisconnected
                                                    client.logEvent(BillingResponseCodes.logEntry(5, 2, responseDetails))
                                                    client.notifyResult(responseDetails)
                                                    return@l2
                                                }
                                                // Reaching this line means the purchase screen was
                                                // started, so the result is ok and no error event
                                                // follows.
                                                responseDetails = BillingResults.ok
                                            }
                                        }
                                    } else {
                                        responseDetails = BillingResults.notConnected
                                        client.logEvent(BillingResponseCodes.logEntry(12, 2, responseDetails))
                                    }
                                }
                                // Only a non-zero code posts a BillingError; its ResponseDetails
                                // gets only the response code, and its tag ends in
                                // #startBillingFlow, as in the missing-company case.
                                val resultCode = responseDetails.responseCode
                                if (resultCode != 0) {
                                    val responseBuilder = ResponseDetails.newBuilder()
                                    responseBuilder.responseCode = resultCode
                                    val errorResult = responseBuilder.build()
                                    this.events.k(BillingError(
                                        errorResult, BillingStrings.concat(
                                            this.tag, "#startBillingFlow"
                                        )
                                    ))
                                }
                            }
                        }

                    // purchaseState is cleared after every attempt that got past the product
                    // check, whether it failed or started the purchase screen; an exception thrown
                    // during the flow skips this reset.
                    fragment.viewModel.purchaseState.k(null)
                }
                return Unit
            }

            4 -> {
                // Only true shows the dialog; the false written to purchaseDialogPending at the
                // end of this branch does nothing.
                if (!(obj as Boolean)) return Unit
                fragment.run {
                    // アラート表示
                    val bro = Bundle()
                    bro.putInt("IMAGE_RES_KEY", 2131231607)
                    val b1 = TaggedDelegate(this, 4)
                    val s1 = "くわしくはこちら"
                    val s2 = getString(2131886671)
                    val b2 = MlKitHelper(17)
                    bro.putString("POSITIVE_BUTTON_TEXT_KEY", s1)
                    bro.putString("NEGATIVE_BUTTON_TEXT_KEY", s2)
                    val dialog = ImageMessageDialog()
                    dialog.setArguments(bro)
                    dialog.okCallback = DialogActionListener(b1::onClick)
                    dialog.cancelCallback = b2
                    // The dialog is added through the activity's fragment manager with no tag, so
                    // this branch cannot find it again later.
                    dialog.show(requireActivity().supportFragmentManager, null)

                    // ポップアップ表示数の更新
                    val sharedPref = requireContext().getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
                    // The counter defaults to 0 when absent, is incremented by one and saved with
                    // apply, so a first display stores 1 and a stored 2 becomes 3.
                    val popupCount = sharedPref.getInt("SP_KEY_WEB_PURCHASE_POPUP_COUNT", 0)
                    val edit = requireContext().getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE).edit()
                    edit.putInt("SP_KEY_WEB_PURCHASE_POPUP_COUNT", popupCount + 1)
                    edit.apply()

                    // ログを記録
                    val application = requireActivity().application as InventoryManagerApplication
                    // apply updates the in-memory preferences at once, so reading the count again
                    // here returns the new value; a first display sends "1" as the analytics
                    // label.
                    val sharedPreferences = requireContext().getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
                    val count = sharedPreferences.getInt("SP_KEY_WEB_PURCHASE_POPUP_COUNT", 0)
                    application.sendEvent("Web課金誘導ポップアップ", "表示", count.toString(), null)

                    // フラグをリセット
                    viewModel.purchaseDialogPending.k(false)
                }
                return Unit
            }

            5 -> {
                val b = obj as Boolean
                if (b) {
                    // true creates a progress dialog, stores it in fragmentHelper and shows it
                    // under a fixed tag; false dismisses whatever fragmentHelper holds and does
                    // nothing when it is null.
                    val p = ProgressDialogFragment.newInstance(2131887284, false)
                    fragment.fragmentHelper = p
                    p.show(fragment.parentFragmentManager, "I8.F")
                } else {
                    val p = fragment.fragmentHelper
                    if (p != null) {
                        p.dismiss()
                    }
                }
                return Unit
            }

            else -> {
                // This branch serves every id above 5 and any negative id, and the cast fails for
                // any argument other than a Button.
                obj as Button
                // プラン登録処理
                if (!NetworkChecker.checkNetworkOrToast(fragment.activity, "プラン登録")) return Unit
                // Trial plans call launchPurchase directly with 1, the plan code, "Android" and an
                // empty token, with no status request; a null plan takes the paid path below.
                if (fragment.viewModel.selectedPlan?.isTrial == true) {
                    fragment.viewModel.launchPurchase(1, fragment.viewModel.selectedPlan?.code ?: "", "Android", "")
                } else {
                    // For paid plans loading is set to true first; the billing status is then
                    // fetched on the io scheduler and observed on the main thread, with success
                    // and error both routed through PlanChangeHandler around one
                    // InventoryAddState, using selectors 0 and 1.
                    fragment.viewModel.loading.k(true)
                    val callback = InventoryAddState(fragment.viewModel, 7)
                    val repository = fragment.viewModel.repository
                    val request = ApiClient.create("").fetchBillingStatus().subscribeOn(Schedulers.io())
                    val scheduler = AndroidSchedulers.mainThread()

                    val successHandler = PlanChangeHandler(callback, 0)
                    val onSuccess = Consumer<Any> { successHandler.invoke(it) }

                    val errorHandler = PlanChangeHandler(callback, 1)
                    val onError = Consumer<Throwable> { errorHandler.invoke(it) }

                    // ConsumerSingleObserver joins the two consumers and is itself a Disposable,
                    // which is why it can be added to the repository's disposable after
                    // subscribing.
                    val observer = ConsumerSingleObserver<Any>(onSuccess, onError)
                    try {
                        request.observeOn(scheduler).subscribe(observer)
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                    }
                    // Registering the observer lets the pending request be disposed together with
                    // the repository's other subscriptions.
                    repository.disposable.add(observer)

                }
                return Unit
            }
        }
    }
}

/** LiveData.setValue under the name R8 gave it in the callers (k). */
private fun <T> androidx.lifecycle.MutableLiveData<T>.k(value: T?) {
    // The unchecked cast lets null through even for a non-null T, which the branches use to clear
    // events, purchaseState and the alert results; LiveData.setValue must be called on the main
    // thread.
    @Suppress("UNCHECKED_CAST")
    setValue(value as T)
}

/** The purchases BillingViewModel last received (none before the first update). */
@Suppress("UNCHECKED_CAST")
private val app.billing.BillingViewModel.purchaseList: List<Purchase>
    get() = (purchases ?: emptyList<Purchase>()) as List<Purchase>

/** Kotlin's string concatenation and bundleOf, which R8 had merged into one helper. */
private object BillingStrings {
    // A null first is rendered as the text "null" by Kotlin string concatenation, so concat(null,
    // "#startBillingFlow") gives "null#startBillingFlow".
    fun concat(first: String?, second: String): String = first + second

    // The Bundle holds only this one key; the purchase branch adds all other extras to it
    // afterwards.
    fun bundleOf(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }
}

/** The analytics event of the application, under the name this callback uses. */
private fun InventoryManagerApplication.sendEvent(name: String, action: String, label: String, options: Array<String>?) =
    logEvent(name, action, label, options)
