/*
 * Shows a plan selection screen with up to five plan buttons and starts a store purchase when the
 * user picks a plan. On start it checks the network, then refreshes the account's plan expiry on a
 * background thread while a progress dialog is shown. onViewCreated wires the buttons to
 * PlanChangeViewModel and observes both view models: plans are bound to buttons against the
 * account's current plan, and product details and connection state from the shared
 * BillingViewModel decide whether the plan container shows and whether a purchase goes ahead.
 * Billing results flow back to PlanChangeViewModel, and the private extensions at the end adapt
 * BillingViewModel's streams to these needs.
 */
package planchange

import app.binding.AccountManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.billing.BillingViewModel
import com.google.android.material.button.MaterialButton
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel
import app.view.setOnSingleClickListener as setOnSafeThrottleClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityPlanChangeBinding
import app.device.AppUtils
import app.dialog.ProgressDialogFragment
import java.util.concurrent.Executors
import javax.inject.Inject
import androidx.lifecycle.map

/**
 * プラン選択画面のFragment。
 *
 * プラン一覧の表示、プランの選択・購入フローを担当する。
 */
@AndroidEntryPoint
class PlanChangeFragment2 : Fragment(R.layout.activity_plan_change) {

    companion object {
        const val NO_REQUEST_CODE = 0
    }

    /** プラン選択画面のViewModel */
    lateinit var viewModel: PlanChangeViewModel
    /** 課金機能担当のViewModel（activity-scoped） */
    lateinit var billingViewModel: BillingViewModel
    /** ViewBindingのインスタンス */
    lateinit var binding: ActivityPlanChangeBinding
    /** 契約中のプランを取得するためのマネージャー */
    @Inject
    lateinit var accountManager: AccountManager

    /** 進捗ダイアログのフラグメントへの参照 */
    private var progressDialog: ProgressDialogFragment? = null

    /** The progress dialog while a plan request runs, else null (the error steps of androidx/lifecycle/h_2 close it). */
    fun currentProgressDialog(): ProgressDialogFragment? = progressDialog

    /**
     * 課金クライアント（GooglePlay）への接続が成功しているかを示すフラグ。
     */
    private var isBillingClientReady = false

    /**
     * onStart を一度でも通過したかを示すフラグ。
     */
    @JvmField
    var hasStarted = false

    /** Whether the plans can be offered: the product details arrived (read by app/ui/dispatch/DispatchRunnable kind 12). */
    fun hasPlans(): Boolean = hasProductDetails()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activityスコープで共有するViewModelを取得する。
        val vmProvider = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
        // Both view models are scoped to the host activity, so this fragment shares the same
        // instances with anything else in that activity that uses the same provider.
        billingViewModel = vmProvider[BillingViewModel::class.java]
        viewModel = vmProvider[PlanChangeViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()

        // 事前にネットワーク接続状態を確認。
        if (!AppUtils.checkNetworkOrToast(activity, "\u30d7\u30e9\u30f3\u9078\u629e")) {
            // Without a network the expiry refresh is skipped, and the event observer set up in
            // onViewCreated finishes the activity.
            viewModel.sendEvent(PlanChangeEvent.CloseActivity)
        } else {
            // NOTE:画面起動時に時間のかかるプラン情報の更新を確実に実行させるために
            //      ダイアログを表示して利用者操作を抑制する。
            val dialog = ProgressDialogFragment.newInstance(R.string.loading_subscribed_plans, false)
            // Kept in a field so that the callback posted by the background task dismisses this
            // dialog; each later onStart replaces the reference with a new dialog.
            progressDialog = dialog
            dialog.show(parentFragmentManager, "I8.F")

            // 初期化は時間を要するため、別スレッドでバックグランド処理を行う。
            val handler = Handler(Looper.getMainLooper())
            // A new single-thread executor is made on each onStart; calling shutdown right after
            // execute still lets the submitted task run, and no further tasks are accepted.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                accountManager.refreshPlanExpirationDate()

                // UIスレッドでダイアログを閉じる。
                handler.post {
                    progressDialog?.dismiss()
                }
            }
            executor.shutdown()
        }
        // Set even when the network check failed and the activity is being closed.
        hasStarted = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Every observer below uses viewLifecycleOwner, so they stop with the view and are
        // registered again if the view is recreated.
        binding = ActivityPlanChangeBinding.bind(view)

        // The host must be an AppCompatActivity for this cast; the title is set only when an
        // action bar exists.
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.title = getString(R.string.plan_select_title)

        // プラン選択ボタン
        binding.firstPlanButton.setOnSafeThrottleClickListener {
            // All five buttons share this handler, and the view model tells them apart by the view
            // id passed in.
            viewModel.onPlanButtonClick(it.id)
        }
        binding.secondPlanButton.setOnSafeThrottleClickListener {
            viewModel.onPlanButtonClick(it.id)
        }
        binding.thirdPlanButton.setOnSafeThrottleClickListener {
            viewModel.onPlanButtonClick(it.id)
        }
        binding.fourthPlanButton.setOnSafeThrottleClickListener {
            viewModel.onPlanButtonClick(it.id)
        }
        binding.fifthPlanButton.setOnSafeThrottleClickListener {
            viewModel.onPlanButtonClick(it.id)
        }

        /** 画面イベント。 */
        viewModel.event.observe(viewLifecycleOwner) { event ->
            if (event == PlanChangeEvent.CloseActivity) {
                requireActivity().finish()
            }
        }

        /** 各プランボタンに割り当てるプラン。 */
        viewModel.buttonPlans.observe(viewLifecycleOwner) { plans ->
            listOf(
                binding.firstPlanButton,
                binding.secondPlanButton,
                binding.thirdPlanButton,
                binding.fourthPlanButton,
                binding.fifthPlanButton
            )
                .zip(plans)
                .forEach { (button, plan) -> button.bindPlanButton(plan) }
        }

        /** 課金クライアントの接続状態。 */
        billingViewModel.isConnected.observe(viewLifecycleOwner) { connected ->
            isBillingClientReady = connected
        }

        /** 取得した商品情報。 */
        billingViewModel.productDetailsList.observe(viewLifecycleOwner) {
            // Reads the current value through hasProductDetails rather than the emitted list; a
            // null or empty list hides the whole plan container.
            binding.planContainer.visibility = if (hasProductDetails()) View.VISIBLE else View.GONE
        }

        /** 購入するプラン。 */
        viewModel.purchasePlan.observe(viewLifecycleOwner) { plan ->
            if (isBillingClientReady && hasProductDetails()) {
                // A selection made before the client connects or before product details load is
                // not launched.
                billingViewModel.launchBillingFlow(requireActivity(), plan)
            }
        }

        /** 購入結果。 */
        billingViewModel.purchaseResult.observe(viewLifecycleOwner) { result ->
            viewModel.onPurchaseResult(result)
        }

    }

    /** 商品情報を取得済みかを判定する。 */
    fun hasProductDetails(): Boolean {
        val productDetails = billingViewModel.productDetailsList.value
        // Null and empty both count as not loaded.
        return !productDetails.isNullOrEmpty()
    }

    /**
     * プランボタンの押下可否と表示テキストを、指定した [SubscriptionPlan] と
     * 契約中のプランに応じて設定します。
     */
    fun MaterialButton.bindPlanButton(plan: SubscriptionPlan) {

        // Called once for each button that zip paired with a plan: with three plans only the first
        // three buttons are bound and the other two keep their last state, and any plans beyond
        // five are ignored.
        val context = this@PlanChangeFragment2.context ?: return
        // The account's plan is read on every bind, so each button reflects the plan held at
        // binding time.
        val currentPlan = accountManager.plan
        visibility = View.VISIBLE
        // ボタンを選択可能にする
        isEnabled = true
        // 購入プランボタンの文言
        if (plan.isTrial) {
            setText(R.string.plan_btn_setlect_free)
        } else {
            setText(R.string.plan_btn_setlect_paid)
        }
        // 有料プラン契約中はトライアルのボタンを表示しない
        if (!currentPlan.isTrial && plan.isTrial) {
            // Example: if the current plan is paid and this button's plan is a trial, the button
            // is disabled and removed from the layout.
            isEnabled = false
            visibility = View.GONE
        }
        // 契約中のプランと一致する場合は無効にする
        if (currentPlan == plan) {
            // This check runs last, so for the current plan it replaces the label set above and
            // draws the button in disabled colors.
            setText(R.string.plan_btn_current_plan)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.button_disabled_text))
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.button_disabled_background))
            setStrokeColor(ContextCompat.getColorStateList(context, R.color.button_disabled_background))
            isEnabled = false
        }
    }
}

/** True once the billing client reported its connection (Connected), false on any other event. */
private val BillingViewModel.isConnected: androidx.lifecycle.LiveData<Boolean>
    get() = (eventsView as androidx.lifecycle.LiveData<Any?>).map { it is app.billing.Connected }

/** The store's product details BillingViewModel loaded (its purchaseUpdates). */
@Suppress("UNCHECKED_CAST")
private val BillingViewModel.productDetailsList: androidx.lifecycle.LiveData<List<com.android.billingclient.api.ProductDetails>?>
    get() = purchaseUpdatesView as androidx.lifecycle.LiveData<List<com.android.billingclient.api.ProductDetails>?>

/** The purchase of the last successful purchase update; null after any other billing event. */
private val BillingViewModel.purchaseResult: androidx.lifecycle.LiveData<com.android.billingclient.api.Purchase?>
    get() = (eventsView as androidx.lifecycle.LiveData<Any?>).map {
        // Only the first purchase of the update is passed on; any other event type maps to null,
        // which the observer still forwards to onPurchaseResult.
        if (it is app.billing.PurchasesUpdated) purchases?.firstOrNull() as com.android.billingclient.api.Purchase? else null
    }

/**
 * Opens the store's purchase flow for [plan]'s product. The client answers through the purchases
 * listener (unpaid here: there is no Play Store).
 */
private fun BillingViewModel.launchBillingFlow(activity: android.app.Activity, plan: SubscriptionPlan) {
    // Picks the store product whose productId equals the plan's googlePlaySku; with a null list or
    // no match, no flow is started.
    val product = productDetailsList.value?.firstOrNull { it.productId == plan.googlePlaySku } ?: return
    // The flow parameters name exactly one product, the one matched above.
    val params = com.android.billingclient.api.BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(
            listOf(
                com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product)
                    .build()
            )
        )
        .build()
    // The purchase outcome is not returned here; it is read through purchaseResult when a
    // PurchasesUpdated event appears on the event stream.
    billingClient.launchBillingFlow(activity, params)
}
