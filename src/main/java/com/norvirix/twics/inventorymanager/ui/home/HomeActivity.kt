/*
 * Runs the home screen: it inflates the home layout into the base container, creates the
 * HomeViewModel, shows a two-column grid of menu items with an optional trial banner, and wires
 * the view model's LiveData to HomeObserver handlers. Each resume schedules an incremental sync,
 * reloads the menu, may show a one-shot plan-changed toast, and may load plans or resume the
 * coach-mark guide. Guide progress lives in SharedPreferences under
 * SP_KEY_COACH_MARK_COMPLETED_STEP, and showCoachMarks branches on it. onCreate relies on binding
 * and the view model already being set once super.onCreate returns, which inflateBinding and
 * onBindingReady provide.
 */
package com.norvirix.twics.inventorymanager.ui.home

import app.binding.AccountFeature
import app.binding.AccountManager
import app.binding.AppConfig
import app.adapter.InventoryRecyclerAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.dispatch6.SharedPrefs
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.BasePlan
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity
import com.norvirix.twics.inventorymanager.ui.plan.PlanInfoActivity
import dialog.ConfirmDialogBuilder
import app.databinding.HomeBinding
import app.di.GeneratedActivityBase
import app.dialog.ButtonItem
import app.dialog.GaInfo
import app.dialog.MessageDialog
import app.ui.dispatch.DispatchRunnable
import livedata.observeNotNull
import guide.GuideProcess
import app.home.ScrollToItemRunnable as CoachMarkScrollRunnable
import app.home.PostGuideRunnable as CoachMarkShowRunnable
import app.home.loadPlansCoroutine
import app.home.HomeMenuItem
import app.home.HomeNavigationClickListener
import app.home.HomeObserver
import app.home.HomeResultHandler
import app.home.HomeSpanSizeLookup
import app.callbacks.TaskRunner
import app.home.PlanDialogClickListener
import io.github.muddz.styleabletoast.StyleableToast
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.listeners.IndexedKeys
import permission.HomeNotificationPermissionCallback
import preferences.AppPreferences as Prefs
import runner.HomeExecuteResumeLoop
import scan.ScanResultListener
import app.utils.SyncScheduler
import section.SectionAdapter
import sequence.GuideSequence
import preferences.AppPreferences
import support.ConfirmDialogFragment
import app.sync.OnSyncListener
import planchange.PlanChangeObserver
import app.sync2.SyncMode
import inventorymanager.ui.util.ActivityUtils
import java.util.concurrent.Executors

class HomeActivity : GeneratedActivityBase(22), ScanResultListener {
    /**
     * Assigned in inflateBinding; onCreate and showCoachMarks read it afterwards, so neither may
     * run before inflation.
     */
    lateinit var binding: HomeBinding
    /**
     * Set in onCreate; findItemPosition reads its items, so calling that earlier throws, as any
     * unassigned lateinit does.
     */
    lateinit var adapter: InventoryRecyclerAdapter
    /**
     * Read by the pro-plan check in onCreate and by onResume; being lateinit, it must be assigned
     * before either runs or access throws.
     */
    lateinit var accountManager: AccountManager
    @JvmField
    var hasPendingRefresh = false
    /** A home menu action is waiting to run (HomeScanAction clears it when it opens the screen). */
    @JvmField
    var isActionPending = false
    /**
     * Set once the coach-mark wrap-up dialog has been shown, so that dialog appears at most once
     * per activity instance; it is not saved, so a recreated activity can show it again.
     */
    var coachMarkShown = false

    /** Whether the coach-mark guide is on screen; cleared when its wrap-up dialog is confirmed (SharedPrefs type 25). */
    @JvmField
    var guideShowing = false
    /**
     * Handed to GuideProcess.start in the wrap-up branch of showCoachMarks and then set back to
     * null, so each callback is passed on at most once.
     */
    @JvmField
    var pendingTutorialCallback: GuideSequence? = null
    /**
     * Filled in inflateBinding with a launcher whose explanatory texts depend on the API level.
     */
    var notificationDialog: ActivityResultLauncher<*>? = null
    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires; its results go to
     * HomeResultHandler with selector 0, and startInventoryEdit launches it.
     */
    @JvmField
    val inventoryEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultHandler(this, 0))
    /**
     * One callback instance, shared by both possible registerPermissionLauncher calls in
     * inflateBinding.
     */
    val homeNotificationPermissionCallback = HomeNotificationPermissionCallback(this, 18)
    /**
     * Asks for the permissions ZAICON's scale needs (location, and Bluetooth from API 31); when
     * every one is granted the weight scale screen opens.
     */
    val zaiconPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.isNotEmpty() && result.values.all { it }) openWeightScale()
        }

    /** Opens the ZAICON weight scale screen (an open one is brought back, not stacked again). */
    fun openWeightScale() {
        val intent = Intent(this, com.norvirix.twics.inventorymanager.activity.WeightScaleActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Declared as a field, so it is registered before inflateBinding can launch it; results go to
     * HomeResultHandler with selector 1.
     */
    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), HomeResultHandler(this, 1))

    /**
     * Order here: pick the permission dialog texts, optionally ask for the notification
     * permission, then inflate the layout.
     */
    override fun inflateBinding() {
        super.inflateBinding()
        val sdkVersion = Build.VERSION.SDK_INT
        // Below API 31 (S) the notification texts are used; from API 31 on, the exact-alarm texts
        // are used instead, with the same callback either way.
        notificationDialog =
            if (sdkVersion < Build.VERSION_CODES.S) ActivityUtils.registerPermissionLauncher(
                this,
                homeNotificationPermissionCallback,
                resources.getString(R.string.permission_notification_message_title),
                resources.getString(
                    R.string.permission_notification_message_body
                )
            ) else ActivityUtils.registerPermissionLauncher(
                this,
                homeNotificationPermissionCallback,
                resources.getString(R.string.permission_exact_alerm_message_title),
                resources.getString(
                    R.string.permission_exact_alerm_message_body
                )
            )
        // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older devices skip
        // the request.
        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                // 拒否済み判定
                val hasRejectedNotificationPermission = Prefs.get(this)
                    .getBoolean(
                        "SP_KEY_HAS_REJECTED_NOTIFICATION_PERMISSION",
                        true
                    )
                // The stored flag defaults to true, so the request is launched when the flag is
                // true or was never written, and only if the permission is not already granted.
                if (hasRejectedNotificationPermission) {
                    notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
            }
        }
        // attachToRoot is true, so the home layout is added straight into the base container; the
        // cast fails if that container is not a FrameLayout.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.home_activity,
            baseBinding.container as FrameLayout, true
        )
    }

    /**
     * Going through viewModelStore means a recreated activity gets the same HomeViewModel instance
     * back instead of a new one.
     */
    override fun onBindingReady() {
        val viewModelProviderFactory = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        viewModel = viewModelProviderFactory[HomeViewModel::class.java]
    }

    /**
     * Any call to finish, including the default back handling, closes this activity together with
     * the activities below it in the task that share its affinity.
     */
    override fun finish() {
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            lifecycleOwner = this@HomeActivity
            viewModel = requireViewModel() as HomeViewModel
        }
        // Two spans per row; HomeSpanSizeLookup decides how many spans each position takes.
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = HomeSpanSizeLookup(this)
        binding.itemList.layoutManager = layoutManager
        // The adapter starts with an empty list, so the grid can bind before any menu data exists.
        val items = emptyList<HomeMenuItem>()
        val homeAdapter = InventoryRecyclerAdapter()
        homeAdapter.items = items
        homeAdapter.viewModel = requireViewModel() as HomeViewModel
        homeAdapter.context = applicationContext
        adapter = homeAdapter
        binding.itemList.adapter = homeAdapter
        // The trial banner is hidden by default and becomes visible only when every check below
        // passes.
        val trialView: View = binding.trialPlanMessageLayout
        trialView.visibility = View.GONE
        val viewModel = requireViewModel() as HomeViewModel
        val accountManager = viewModel.accountManager
        val remainingDays = accountManager.remainingDays
        if (accountManager.plan.isTrial) {
            // Shown only for a trial plan with remainingDays of 0 or more, and only if the remote
            // priority is not 1 or the view model reports no notice to show. For example, priority
            // 1.0 with a pending notice keeps the banner hidden; toInt truncates, so 1.9 also
            // counts as 1.
            if (remainingDays >= 0L && (viewModel.remoteConfig.getDoubleValue("home_notice_priority").toInt() != 1
                    || !viewModel.shouldShowNotice())
            ) {
                binding.trialPlanMessageLayout.visibility = View.VISIBLE
                val trialAccountManager = (requireViewModel() as HomeViewModel).accountManager
                val trialDays = trialAccountManager.remainingDays
                // Remaining days are read again and clamped: a trial with -3 days would display 0,
                // and so would a plan that is not a trial.
                val displayDays = if (trialAccountManager.plan.isTrial
                    && trialDays > -1L
                ) trialDays else 0L
                // String.format uses the device's default locale for the number.
                val formattedText =
                    String.format(getString(R.string.home_action_trial_labeltext), displayDays)
                binding.labelText.text = formattedText
                // For a pro plan the count text is replaced and the next arrow is hidden, and no
                // tap handler is attached; other plans get a tap handler (HomeObserver selector
                // 12) on the whole banner.
                if (this.accountManager.currentPlan.isProPlan) {
                    binding.countText.text = getString(R.string.homeactivity_trial_pro_countText)
                    binding.trialPlanMessageNextIcon.visibility = View.GONE
                } else {
                    Prefs.setClickListener(binding.trialPlanMessageLayout, HomeObserver(
                        this,
                        12
                    ))
                }
            }
        }
        // Every observer uses this activity as lifecycle owner, so updates are delivered only
        // while it is active and the observers are dropped when it is destroyed.
        observeNotNull((requireViewModel() as HomeViewModel).errorEvent, this, HomeObserver(this, 3))
        observeNotNull((requireViewModel() as HomeViewModel).noticeEvent, this, HomeObserver(this, 4))
        observeNotNull((requireViewModel() as HomeViewModel).menuItems, this, HomeObserver(this, 5))
        observeNotNull((requireViewModel() as HomeViewModel).loadingState, this, HomeObserver(this, 6))
        observeNotNull((requireViewModel() as HomeViewModel).isEnabled, this, HomeObserver(this, 9))
        observeNotNull((requireViewModel() as HomeViewModel).isRefreshing, this, HomeObserver(this, 7))
        observeNotNull((requireViewModel() as HomeViewModel).isSaving, this, HomeObserver(this, 8))
        observeNotNull((requireViewModel() as HomeViewModel).isVisible, this, HomeObserver(this, 10))
        observeNotNull((requireViewModel() as HomeViewModel).titleText, this, HomeObserver(this, 9))
        observeNotNull((requireViewModel() as HomeViewModel).messageText, this, HomeObserver(this, 10))
        observeNotNull((requireViewModel() as HomeViewModel).isError, this, HomeObserver(this, 11))
        observeNotNull((requireViewModel() as HomeViewModel).alertEvent, this, HomeObserver(this, 0))
        (requireViewModel() as HomeViewModel).trialEvent.observe(this, PlanChangeObserver(8, HomeObserver(this, 1)))
        observeNotNull((requireViewModel() as HomeViewModel).resultEvent, this, HomeObserver(this, 2))
        (requireViewModel() as HomeViewModel).loadMenu(this)
        // While HAS_INITIAL_SYNC is false or missing, every onCreate shows the confirmation
        // fragment again.
        if (!AppPreferences.get(this)
                .getBoolean("HAS_INITIAL_SYNC", false)
        ) {
            ConfirmDialogFragment.show(supportFragmentManager)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passing 0 for both animations makes a reused instance come forward with no transition.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the home screen asks for an incremental sync.
        SyncScheduler.schedule(
            this,
            SyncMode.INCREMENTAL
        )
        // Keeps the bottom navigation showing Home as selected when the user comes back from
        // another tab.
        HomeNavigationClickListener(this).selectTab(R.id.home)
        (requireViewModel() as HomeViewModel).loadMenu(this)
        val welcomeMessagePreferences = getSharedPreferences(
            "SHAREDPREFERENCES_FILE_NAME_FOR_WELCOME_MESSAGE",
            MODE_PRIVATE
        )
        // A one-shot flag: when it is true, the toast is shown and the flag is reset to false, so
        // the next resume skips it. apply writes asynchronously.
        val needToShowPremiumChangedMessage = welcomeMessagePreferences.getBoolean(
            "SP_KEY_NEED_TO_SHOW_PREMIUM_CHANGED_MESSAGE",
            false
        )
        if (needToShowPremiumChangedMessage) {
            // AppConfig is made sure to be loaded before its instance is read for the plan name.
            AppConfig.ensureLoaded(accountManager.context)
            var planName = getString(AppConfig.instance.plan.planNameResId)
            planName = getString(R.string.homeactivity_premium_changed, planName)
            StyleableToast.makeText(this, planName, Toast.LENGTH_LONG, R.style.info_toast_large).show()
            val editor = welcomeMessagePreferences.edit()
            editor.putBoolean("SP_KEY_NEED_TO_SHOW_PREMIUM_CHANGED_MESSAGE", false)
            editor.apply()
        }
        // A new single-thread executor is made on each resume and shut down right after the task
        // is handed over; the task still runs, and the executor ends once it finishes.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(HomeExecuteResumeLoop(this, 18))
        executor.shutdown()
        val prefs = getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", MODE_PRIVATE)
        // The stored step defaults to 0, so from here the guide only continues for step 1 or
        // later; step 0 is reached only through onTutorialNext.
        val currentStep = prefs.getInt("SP_KEY_COACH_MARK_COMPLETED_STEP", 0)
        if (currentStep > 0) {
            showCoachMarks()
        }
        // Plans load when the plan offers InventoriesOrderPoint, or, on LITE, when the
        // feature_order_point_below_trial flag is on. The coroutine runs in viewModelScope, so it
        // outlives activity recreation and is cancelled when the view model is cleared.
        if (accountManager.isFunctionAvailable(AccountFeature.InventoriesOrderPoint)) {
            val viewModel = requireViewModel() as HomeViewModel
            viewModel.viewModelScope.launch { loadPlansCoroutine(viewModel) }
        } else if (accountManager.currentPlan == BasePlan.LITE) {
            val app = application as InventoryManagerApplication
            val appComponent = app.component
            val flagEnabled =
                appComponent.featureEnabled("feature_order_point_below_trial")
            if (flagEnabled) {
                val viewModel = requireViewModel() as HomeViewModel
                viewModel.viewModelScope.launch { loadPlansCoroutine(viewModel) }
            }
        }
    }

    /**
     * Linear scan for the first menu item whose action equals itemTitle; returns its index, or -1
     * when none matches or the list is empty. For example, actions [scan, edit, list] with "edit"
     * give 1. TextUtils.equals treats two nulls as equal, and an item that is not a HomeMenuItem
     * throws at the cast.
     */
    fun findItemPosition(itemTitle: String): Int {
        var result = -1
        val items = adapter.items
        var index = 0
        var counter = 0
        for (item in items) {
            if (TextUtils.equals(itemTitle, (item as HomeMenuItem).action)) {
                result = counter
                break
            }
            counter = ++index
        }
        return result
    }

    /**
     * Re-enters showCoachMarks, which reads the stored step again and picks the next branch from
     * it.
     */
    override fun onTutorialNext() {
        showCoachMarks()
    }

    companion object {
        /** No flags: the value R8 left in the merged home callbacks where a flag word was passed empty. */
        const val NO_FLAGS = 0


        @JvmStatic
        fun startInventoryEdit(activity: HomeActivity) {
            val viewModel =
                activity.requireViewModel() as HomeViewModel
            // handlePlanCheck decides whether the plan allows this; on false nothing is launched.
            val proceed = viewModel.handlePlanCheck(true, null, null)
            if (!proceed) return
            val intent = Intent(
                activity,
                InventoryEditActivity::class.java
            )
            // The editor starts from a fresh Stock built by Stock.create, and its result comes
            // back through inventoryEditLauncher to HomeResultHandler.
            intent.putExtra("EXTRA_STOCK", Stock.create(activity))
            activity.inventoryEditLauncher.launch(intent)
        }

        /**
         * プラン情報画面を開く
         */
        @JvmStatic
        fun openPlanInfo(activity: HomeActivity) {
            // The event is logged before navigating. The activity's own intent is replaced, so
            // later getIntent calls on this activity return this navigation intent.
            activity.sendEvent("ホーム", "プラン情報", null)
            activity.intent = Intent(activity, PlanInfoActivity::class.java)
            activity.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(activity.intent)
        }
    }

    /** A tap on the home screen, logged as a general event (HomeObserver's menu handlers). */
    fun logScreenEvent(action: String, label: String?, parameters: List<String>?) = logAction(action, label, parameters)

    /** A tap logged with no extra values. */
    fun logEvent(action: String, label: String?) = logAction(action, label, null)

    /**
     * Logs an "endTrial" analytics event. The plan is sent as its localized name, so the same plan
     * can appear under different strings depending on device language.
     */
    fun logTrialEvent(action: String, plan: BasePlan, remainingDays: Int) {
        val bundle = Bundle()
        bundle.putString("action", action)
        val planName = getString(plan.nameResourceId)
        bundle.putString("plan", planName)
        bundle.putString("remainingDays", remainingDays.toString() + "")
        val app = application as InventoryManagerApplication
        app.firebaseAnalytics.logEvent("endTrial", bundle)
    }

    /**
     * プラン情報ダイアログを表示する
     *
     * @param plan      アカウントプラン
     * @param daysLeft  残日数
     */
    fun showPlanDialog(plan: BasePlan, daysLeft: Int, isExpired: Boolean) {
        var content = ""
        // FREE leaves content empty. Plans not listed in the when get only the title, and
        // SHIPPING, STANDARD and ENTRY each append their own block of lines after it.
        if (plan != BasePlan.FREE) {
            // isExpired picks the plan-level title; otherwise the premium-level title is used.
            val title = if (isExpired) getString(R.string.plandialog_title_planlevel) else getString(
                R.string.plandialog_title_premiumlevel
            )
            when (plan) {
                BasePlan.SHIPPING -> {
                    val sb = StringBuilder()
                    sb.append("\n").append(getString(R.string.plandialog_chapter))
                        .append("\n").append(getString(R.string.plandialog_mail)).append("\n")
                    sb.append(getString(R.string.plandialog_phone)).append("\n")
                        .append(getString(R.string.plandialog_shipping)).append("\n")
                    content = sb.append(
                        getString(R.string.plandialog_notoriginal)
                    ).toString()
                }
                BasePlan.STANDARD -> {
                    val sp = StringBuilder()
                    sp.append("\n").append(getString(R.string.plandialog_chapter))
                        .append("\n").append(getString(R.string.plandialog_mail)).append("\n")
                    sp.append(getString(R.string.plandialog_phone)).append("\n")
                        .append(getString(R.string.plandialog_notproshipping)).append("\n")
                    // STANDARD adds the prescript line before the closing line. For example,
                    // STANDARD gives title, chapter, mail, phone, notproshipping, prescript,
                    // notoriginal, each on its own line.
                    content = sp.append(getString(R.string.plandialog_prescript))
                        .append("\n")
                        .append(getString(R.string.plandialog_notoriginal))
                        .toString()
                }
                BasePlan.ENTRY -> {
                    val se = StringBuilder()
                    se.append("\n").append(getString(R.string.plandialog_chapter))
                        .append("\n").append(getString(R.string.plandialog_mail)).append("\n")
                    se.append(getString(R.string.plandialog_chat)).append("\n")
                        .append(getString(R.string.plandialog_sign)).append("\n")
                    content = se.append(
                        getString(R.string.plandialog_notoriginal)
                    ).toString()
                }
                else -> {}
            }
            content = title + content
        }
        val bundle = Bundle()
        // Example: not expired with daysLeft 5 gives the trial title, a full-width colon, "5", a
        // space and the day word.
        val expireTitle: String = if (isExpired) {
            getString(R.string.plandialog_mainexpired)
        } else {
            getString(R.string.plandialog_title_trial) + "：" + daysLeft + " " + getString(
                R.string.monthlycard_dialog_day
            )
        }
        bundle.putString("TITLE_KEY", expireTitle)
        bundle.getString("CLICKABLE_MESSAGE_KEY")
        bundle.putString("MESSAGE_KEY", content)
        val positiveText = getString(R.string.confirmDialog_button_ok)
        val positiveClickListener =
            PlanDialogClickListener(this, plan, daysLeft, 0)
        bundle.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText)
        val negativeText = getString(R.string.settings_subscription_activity_advice)
        val negativeClickListener =
            PlanDialogClickListener(this, plan, daysLeft, 1)
        bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", negativeText)
        bundle.putString("MESSAGE_ALIGN_KEY", "left")
        val messageDialog = MessageDialog()
        messageDialog.arguments = bundle
        messageDialog.confirmListener = positiveClickListener
        messageDialog.cancelListener = negativeClickListener
        // No link listener or links are set, so the message has no clickable parts.
        messageDialog.linkListener = null
        messageDialog.links = null
        messageDialog.show(supportFragmentManager, null)
        // The "show" analytics event is sent after the dialog is handed to the fragment manager.
        logTrialEvent("show", plan, daysLeft)
    }

    fun showCoachMarks() {
        // GuideProcess is initialised before the stored step is read and before isGuideActive is
        // asked.
        GuideProcess.init(this)
        val step = getSharedPreferences(
            "SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO",
            MODE_PRIVATE
        ).getInt("SP_KEY_COACH_MARK_COMPLETED_STEP", 0)
        // The wrap-up branch runs at step 8, or at any step except 9 when a stop was requested.
        // Examples: step 8 enters it; step 3 with a stop requested enters it; step 9 with a stop
        // requested falls through to the checks below.
        if (step != 9 && (step == 8 || getSharedPreferences(
                "SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO",
                MODE_PRIVATE
            ).getBoolean("SP_KEY_COACH_MARK_STOP_REQUESTED", false))
        ) {
            val app = application as InventoryManagerApplication
            val component = app.component
            val sectionAdapter = SectionAdapter(8, component, this)
            val tutorialSections = HashMap<String, Any>()
            tutorialSections[getString(R.string.drawer_manual)] = sectionAdapter
            IndexedKeys.init(this)
            // The confirm dialog with the import and QR help buttons is built and shown only on
            // the first pass through this branch.
            if (!coachMarkShown) {
                val dialogBuilder = ConfirmDialogBuilder(1)
                val category = getString(R.string.tutorial_home_coachmark_confirm_dialog_title)
                val title = getString(R.string.tutorial_home_coachmark_confirm_dialog_body)
                val positiveAction = SharedPrefs(25, this, dialogBuilder)
                val negativeText = getString(R.string.done_button_text)
                val buttonItems = listOf(
                    ButtonItem(
                        getString(R.string.listRating_importdialog_button_1),
                        getString(R.string.dialog_help_and_feedback_help_category_item_3),
                        component.getStringValue("help_import"),
                        GaInfo(
                            "open_link",
                            "インポートヘルプ",
                            "coach_mark"
                        )
                    ),
                    ButtonItem(
                        getString(R.string.listRating_importdialog_button_2),
                        getString(R.string.listRating_qrdialog_title),
                        component.getStringValue("help_qr_print"),
                        GaInfo(
                            "open_link",
                            "QRコードヘルプ",
                            "coach_mark"
                        )
                    )
                )
                val textAlignment = 0
                ConfirmDialogBuilder.show(
                    dialogBuilder,
                    supportFragmentManager,
                    "HomeActivity",
                    null,
                    category,
                    title,
                    positiveAction,
                    negativeText,
                    null,
                    textAlignment,
                    buttonItems,
                    false,
                    null, null, null, false
                )
                coachMarkShown = true
            }
            // Starts the guide with the pending callback, which is then cleared so it is not
            // passed again.
            GuideProcess.start(
                null,
                9,
                this,
                pendingTutorialCallback
            )
            pendingTutorialCallback = null
            return
        }
        // Outside the wrap-up branch, nothing happens unless the guide is active.
        val guideActive = GuideProcess.isGuideActive(this)
        if (!guideActive) {
            return
        }
        val tutorialSections = ArrayList<Any>()
        IndexedKeys.init(this)
        // Step 0: both runnables share positionHolder, which starts at -1. The scroll runnable is
        // posted at 1000 ms and the show runnable at 2000 ms on the main looper, so the scroll
        // always runs first.
        if (step < 1) {
            val positionHolder = Ref.IntRef()
            positionHolder.element = -1
            Handler(Looper.getMainLooper()).postDelayed(CoachMarkScrollRunnable(positionHolder, this, 0), 1000L)
            Handler(Looper.getMainLooper()).postDelayed(
                CoachMarkShowRunnable(this, positionHolder, tutorialSections, 0),
                2000L
            )
            return
        }
        // Steps 1 to 6 need at least one stored stock and use shorter delays of 500 and 1000 ms,
        // in the same scroll-then-show order.
        if (step < 7) {
            val hasStocks = Stock.count(this) >= 1
            if (!hasStocks) {
                return
            }
            val positionHolder = Ref.IntRef()
            positionHolder.element = -1
            Handler(Looper.getMainLooper()).postDelayed(CoachMarkScrollRunnable(positionHolder, this, 1), 500L)
            Handler(Looper.getMainLooper()).postDelayed(
                CoachMarkShowRunnable(this, positionHolder, tutorialSections, 1),
                1000L
            )
            return
        }
        // Step 7 also needs a stock. Its task is posted to the bottom menu view, so it runs on the
        // UI thread once that view is attached. Steps 9 and above do nothing here.
        if (step < 8) {
            val hasSkinData = Stock.count(this) >= 1
            if (!hasSkinData) {
                return
            }
            val bottomMenu: View = binding.bottomMenu
            bottomMenu.post(TaskRunner(11, this, bottomMenu, tutorialSections))
        }
    }

}
