/*
 * Shows the settings menu and decides which buttons appear from the account's authority and plan
 * features. Each button either swaps in a sub-screen, opens another activity, or shows an offline
 * or plan-upgrade dialog. The order-point spinner's choice is sent to the server on a background
 * thread. The Hilt component manager builds a wrapper context and obtains the AccountManager while
 * the fragment attaches. Every later callback reads that AccountManager, so attaching must finish
 * before onViewCreated or onResume run.
 */
package app.settings2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.h_2
import app.binding.AccountFeature
import app.binding.AccountManager
import app.binding.AppComponent
import app.binding.ActivityComponent
import app.callbacks.TaskRunner
import app.common.PlanUpgradeDialog
import app.databinding.FragmentSettingsBinding
import app.device.AppUtils
import app.dialog.AlertDialogFragment
import app.dialog.ItemActionListener
import androidx.fragment.app.DialogFragment as AppDialog
import android.content.ContextWrapper as ComponentContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import api.ApiRequestHelper as RequestParams
import inventorymanager.ui.util.ActivityUtils
import preferences.AppPreferences
import dagger.hilt.internal.Preconditions as DeviceUtil
import dagger.hilt.android.flags.FragmentGetContextFix
import androidx.core.content.ContextCompat
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ViewModelFactories
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.activity.WebViewActivity
import com.norvirix.twics.inventorymanager.model.BasePlan
import com.norvirix.twics.inventorymanager.ui.setting.SettingActivity
import com.norvirix.twics.inventorymanager.ui.user.AddUserActivity
import java.util.concurrent.Executors

/**
 * The constructor passes a layout resource, so Fragment inflates the view itself and onViewCreated
 * only binds to it. Implementing GeneratedComponentManager lets Hilt code ask this fragment for
 * its component.
 */
class SettingsFragment : Fragment(2131493000),
    View.OnClickListener,
    AdapterView.OnItemSelectedListener,
    ItemActionListener,
    GeneratedComponentManager<Any>
{

    /**
     * Assigned in onViewCreated; updatePlanButtons and onItemSelected read it, so they must not
     * run before the view exists.
     */
    lateinit var binding: FragmentSettingsBinding

    /**
     * All five listeners hold the same host context, cast in onAttach(Context) and cleared in
     * onDetach.
     */
    private var categoryListener:OnEditCategoryListener? = null
    private var unitListener:OnEditUnitListener? = null
    private var placeListener:OnEditPlaceListener? = null
    private var userInfoListener:OnShowUserInfoListener? = null
    private var optionalAttributeListener:OnEditOptionalAttributeListener? = null

    var optimalInventoryFlag:Boolean? = null
    var orderPointReady:Boolean? = null

    /**
     * Spinner labels in adapter order, so a spinner position indexes straight into this list.
     */
    val orderPointTimes = ArrayList<String>()

    /**
     * Set once during attach from the activity component; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountManager: AccountManager

    /**
     * Wrapper around the host context that carries this fragment's component, created lazily by
     * initComponentContext.
     */
    private var componentContext: ComponentContextWrapper? = null
    private var hasComponentContext:Boolean = false

    /**
     * Cached component for this fragment.
     */
    @Volatile
    private var componentManager: ComponentManager? = null

    // componentManager を一度だけ生成するためのロック
    private val lock = Any()

    /**
     * Guards injection, because both onAttach overloads can run during a single attach.
     */
    private var injected = false

    /**
     * Runs only while componentContext is null, so later calls keep the first wrapper and flag,
     * even if super.getContext() has changed.
     */
    private fun initComponentContext() {
        if(componentContext == null) {
            this.componentContext = ComponentManager.createContextWrapper(super.getContext(), this)
            this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Returns null only when the fragment has no host context and the flag is false. With the flag
     * true, the cached wrapper is returned even after the host context is gone.
     */
    override fun getContext(): Context? =
        if(super.getContext() != null || this.hasComponentContext) {
            initComponentContext()
            this.componentContext
        } else { null }

    /**
     * Calls super.onAttach(context). AndroidX forwards that to onAttach(Activity) when there is a
     * host activity, so injection may already be done by the time the injected check below runs.
     */
    private fun inject(context: Context) {
        super.onAttach(context)

        initComponentContext()
        if(!this.injected) {
            this.injected = true
            this.accountManager = (this.generatedComponent() as ActivityComponent).component.provideAccountManager()
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before attach has injected the
     * manager.
     */
    fun requireAccount(): AccountManager = this.accountManager

    /**
     * Double-checked locking: the volatile field makes the unlocked read see a fully built
     * manager, and the locked re-check stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if(this.componentManager == null) {
            synchronized(this.lock) {
                if(this.componentManager == null) {
                    this.componentManager = ComponentManager(this)
                }
            }
        }
        return this.componentManager!!.generatedComponent()
    }

    /**
     * Wraps the default factory so ViewModels obtained through this fragment can receive
     * Hilt-provided dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Reached directly or through super.onAttach(context) in inject. The check below rejects a
     * second attach to a different activity, since the cached wrapper would still point at the old
     * one.
     */
    override fun onAttach(activity: Activity) {

        super.onAttach(activity)

        DeviceUtil.checkState(
            this.componentContext == null ||
                ComponentManager.findActivity(this.componentContext!!) == activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.")

        // Must run before generatedComponent, because the component is resolved against the
        // wrapped context.
        initComponentContext()

        if(!this.injected) {
            this.injected = true
            this.accountManager = (this.generatedComponent() as ActivityComponent).component.provideAccountManager()
        }
    }

    /**
     * Injects first so that accountManager exists. Then it requires the host to implement every
     * listener interface; the first missing one fails the attach with a message naming it.
     */
    override fun onAttach(context: Context) {

        this.inject(context)

        try {
            this.categoryListener = context as OnEditCategoryListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnEditCategoryListener")
        }

        try {
            this.unitListener = context as OnEditUnitListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnEditUnitListener")
        }

        try {
            this.placeListener = context as OnEditPlaceListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnEditPlaceListener")
        }

        try {
            this.userInfoListener = context as OnShowUserInfoListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnShowUserInfoListener")
        }

        try {
            this.optionalAttributeListener = context as OnEditOptionalAttributeListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnEditOptionalAttributeListener")
        }
    }

    companion object {

        const val NO_ID = 0
    }

    /**
     * Dropping the listener references stops the detached fragment from holding on to its former
     * activity.
     */
    override fun onDetach() {

        super.onDetach()
        this.categoryListener = null
        this.unitListener = null
        this.placeListener = null
        this.userInfoListener = null
        this.optionalAttributeListener = null
    }

    /**
     * Both ItemActionListener callbacks are empty, so dialog open and remove events are ignored
     * here.
     */
    override fun onItemOpen(dialog: AppDialog) {
    }

    override fun onItemRemove(dialog: AppDialog) {
    }

    /**
     * Clones the inflater with a component-aware wrapper so views inflated for this fragment see
     * the same context as getContext().
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {

        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(ComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Re-applies button visibility on every resume, because the account's authority or plan state
     * may have changed while another screen was shown.
     */
    override fun onResume() {

        super.onResume()
        this.updatePlanButtons()
    }

    private fun updatePlanButtons() {

        // Only hides buttons and never sets them visible again. A button hidden on an earlier pass
        // stays hidden for the life of this view.
        if(!this.accountManager.hasAdminAuthority()) {

            // 管理者以外にはユーザー関連のボタンを表示しない。
            this.binding.buttonUserList.visibility = View.GONE
            this.binding.buttonUserGroupList.visibility = View.GONE
            this.binding.buttonAddUser.visibility = View.GONE
        } else {

            this.binding.buttonUserList.setOnClickListener(this)
            this.binding.buttonUserGroupList.setOnClickListener(this)

            // The add-user button stays visible when the plan is FREE or ActivityUtils reports a
            // worker running for the activity. Otherwise it is hidden. The plan is compared by
            // identity with BasePlan.FREE.
            if((this.accountManager.plan.basePlan !== BasePlan.FREE) && !ActivityUtils.isWorkerRunning(this.requireActivity())) {
                this.binding.buttonAddUser.visibility = View.GONE
            } else {
                this.binding.buttonAddUser.setOnClickListener(this)
            }
        }
    }

    /**
     * Spinner selections become a settings post. For example, position 0 maps to the
     * do_not_receive label, which is sent as "not_receive", while position 3 sends "8:00".
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // 初期化直後の選択イベントは、フォーカス可能にするだけで送信しない。
        val orderPointRow: View = this.binding.spinnerOrderPoint
        if(!orderPointRow.isFocusable) {
            orderPointRow.isFocusable = true
        } else if(this.orderPointReady!!) {
            var time = this.orderPointTimes[position]
            // The first entry is R.string.do_not_receive's label; it is sent as "not_receive".
            if(time == getString(R.string.do_not_receive)) {
                time = "not_receive"
            }

            // Both fields go out together, so choosing a time also sends order_point as enabled
            // ("1"), including the "not_receive" choice.
            val params = HashMap<String, Any>()
            params["function_enabled[order_point]"] = RequestParams.createPart("1")
            params["order_point_mail[send_time]"] = RequestParams.createPart(time)

            this.postSettings(params)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * 設定の変更をバックグラウンドで送信する。
     */
    fun postSettings(map: HashMap<String, Any>) {

        // The value 12 and this fragment go to TaskRunner along with the map. The main-looper
        // handler lets the task hand results back to the UI thread.
        val counter = 12

        val mainHandler = Handler(Looper.getMainLooper())
        // Each call creates a new single-thread executor that shuts down after its task. Two quick
        // selections therefore run on separate threads with no ordering between their posts.
        val executor = Executors.newSingleThreadExecutor()
        // shutdown after execute still lets the queued task finish, then frees the thread; it does
        // not wait for or cancel the task.
        executor.execute(TaskRunner(counter, this, map, mainHandler))
        executor.shutdown()
    }

    /**
     * Uses requireActivity, so this throws IllegalStateException if it is called while the
     * fragment is detached.
     */
    fun trackSettingsClick(name: String) {
        val application = this.requireActivity().application as InventoryManagerApplication
        application.logGeneralEvent("settings_menu", name)
    }

    /**
     * Dispatches on view id. Ids with no branch, including the spinner or switches, fall through
     * and do nothing.
     */
    override fun onClick(v: View) {

        when(v.id) {
            R.id.button_edit_optional_attribute_promotion -> {

                PlanUpgradeDialog.show(this, BasePlan.ENTRY, "追加項目　プロモーション：プラン情報表示", "追加項目　プロモーション：キャンセル")
                this.trackSettingsClick("追加項目　プロモーション：タップ")
            }
            R.id.button_edit_optional_attribute -> {

                // 追加項目の編集。
                val activity: OnEditOptionalAttributeListener? = this.optionalAttributeListener
                // The listener field is cast to SettingActivity to reach its fragment manager.
                // This cast fails if the host is a different activity, or if the field was cleared
                // by onDetach.
                val fm = (activity as SettingActivity).supportFragmentManager

                val fragment = InventoryAttributeListFragment()
                val transaction = fm.beginTransaction()
                // Replacing android.R.id.content covers the whole activity content.
                // addToBackStack(null) lets the back button return to this settings list. The four
                // sub-screens follow the same steps but use different tags.
                transaction.replace(android.R.id.content, fragment, "ma.m")
                transaction.addToBackStack(null)
                transaction.commit()
                this.trackSettingsClick("追加項目")
            }
            R.id.button_edit_category -> {

                // カテゴリ。
                val activity: OnEditCategoryListener? = this.categoryListener
                val fm = (activity as SettingActivity).supportFragmentManager

                val fragment = CategoryListFragment()
                val transaction = fm.beginTransaction()
                transaction.replace(android.R.id.content, fragment, "ma.c")
                transaction.addToBackStack(null)
                transaction.commit()
                this.trackSettingsClick("カテゴリ")
            }
            R.id.button_edit_unit -> {

                // 単位。
                val activity: OnEditUnitListener? = this.unitListener
                val fm = (activity as SettingActivity).supportFragmentManager

                val fragment = UnitListFragment()
                val transaction = fm.beginTransaction()
                transaction.replace(android.R.id.content, fragment, "ma.M")
                transaction.addToBackStack(null)
                transaction.commit()
                this.trackSettingsClick("単位")
            }
            R.id.button_edit_place -> {

                // 保管場所。
                val activity: OnEditPlaceListener? = this.placeListener
                val fm = (activity as SettingActivity).supportFragmentManager

                val fragment = PlaceListFragment()
                val transaction = fm.beginTransaction()
                transaction.replace(android.R.id.content, fragment, "ma.v")
                transaction.addToBackStack(null)
                transaction.commit()
                this.trackSettingsClick("保管場所")
            }
            R.id.button_user_info -> {

                // ユーザ情報。
                val activity: OnShowUserInfoListener? = this.userInfoListener
                val fm = (activity as SettingActivity).supportFragmentManager

                val fragment = UserInfoFragment()
                val transaction = fm.beginTransaction()
                transaction.replace(android.R.id.content, fragment, UserInfoFragment::class.java.name)
                transaction.addToBackStack(null)
                transaction.commit()
                this.trackSettingsClick("ユーザー情報")
            }
            R.id.button_add_user -> {

                // 追加ユーザー登録。
                if(this.accountManager.isFunctionAvailable(AccountFeature.AdditionalUser)) {
                    this.startActivity(Intent(this.requireActivity(), AddUserActivity::class.java))
                    this.trackSettingsClick("追加ユーザー登録")
                } else {
                    PlanUpgradeDialog.show(this, BasePlan.ENTRY, "追加ユーザー　プロモーション：プラン情報表示", "追加ユーザー　プロモーション：キャンセル")
                }
            }
            R.id.button_user_group_list -> {

                // ユーザーグループ
                if(!AppUtils.isNetworkConnected(this.requireContext())) {
                    val args = Bundle()
                    args.putString("TITLE_KEY", this.getString(R.string.no_network_connection))
                    args.putString("MESSAGE_KEY", this.getString(R.string.cannot_use_on_offline))
                    args.putString("POSITIVE_BUTTON_TEXT_KEY", this.getString(android.R.string.ok))

                    val dialog = AlertDialogFragment()
                    dialog.arguments = args
                    // The dialog goes to the parent fragment manager with an empty tag, so
                    // repeated taps can stack more than one instance.
                    dialog.show(this.parentFragmentManager, "")
                } else {
                    val intent = Intent(this.requireActivity(), WebViewActivity::class.java)
                        .putExtra("ARG_URL", "https://web.stockapp.example/user_groups")
                        .putExtra("ARG_IS_CLOSE_BUTTON_SHOWN", true)
                    this.startActivity(intent)

                    this.trackSettingsClick("ユーザーグループ一覧")
                }
            }
            R.id.button_user_list -> {

                // ユーザー一覧
                if(!AppUtils.isNetworkConnected(this.requireContext())) {
                    val args = Bundle()
                    args.putString("TITLE_KEY", this.getString(R.string.no_network_connection))
                    args.putString("MESSAGE_KEY", this.getString(R.string.cannot_use_on_offline))
                    args.putString("POSITIVE_BUTTON_TEXT_KEY", this.getString(android.R.string.ok))

                    val dialog = AlertDialogFragment()
                    dialog.arguments = args
                    dialog.show(this.parentFragmentManager, "")
                } else {
                    val intent = Intent(this.activity, WebViewActivity::class.java)
                        .putExtra("ARG_URL", "https://web.stockapp.example/users")
                        .putExtra("ARG_IS_CLOSE_BUTTON_SHOWN", true)
                    this.startActivity(intent)
                    this.trackSettingsClick("ユーザー一覧")
                }
            }
            R.id.button_feedback -> {

                // フィードバック
                // Google Play ストアアプリが表示されない場合は、ブラウザーを表示
                val uri = Uri.parse("market://details?id=" + this.requireActivity().packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    this.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Only ActivityNotFoundException is caught, so a failure of this fallback
                    // intent is not handled here.
                    this.startActivity(Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.requireActivity().packageName)))
                }
                this.trackSettingsClick("フィードバック")
            }
            R.id.button_contact -> {

                // ヘルプ
                val app = this.requireActivity().application as InventoryManagerApplication
                // The help address comes from the application's remote configuration under the
                // "help_top" key, not from a constant in this class.
                val url = app.lazyComponent.getRemoteUrl("help_top")
                this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                this.trackSettingsClick("問い合わせ")
            }
        }
    }

    /**
     * Builds the screen from the account state. onAttach must already have set accountManager,
     * because every branch below reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val binding = FragmentSettingsBinding.bind(view)

        // Saved before updatePlanButtons runs, because that method reads the binding field rather
        // than the local value.
        this.binding = binding

        this.requireActivity().setTitle(R.string.settings)

        // Users without edit authority lose the whole item-settings section, including its heading
        // text, rather than only its buttons.
        if(this.accountManager.hasEditAuthority()) {
            binding.buttonEditCategory.setOnClickListener(this)
            binding.buttonEditUnit.setOnClickListener(this)
            binding.buttonEditPlace.setOnClickListener(this)
        } else {
            binding.textItemSettings.visibility = View.GONE
            binding.buttonEditCategory.visibility = View.GONE
            binding.buttonEditUnit.visibility = View.GONE
            binding.buttonEditPlace.visibility = View.GONE
        }

        // Also called from onResume; calling it here sets up the buttons before the first resume.
        this.updatePlanButtons()
        binding.buttonFeedback.setOnClickListener(this)
        binding.buttonContact.setOnClickListener(this)
        binding.buttonUserInfo.setOnClickListener(this)

        // Only admins see an optional-attribute entry: the promotion button when the feature is
        // unavailable, or the real editor button with a changed heading when it is available.
        if(accountManager.hasAdminAuthority()) {
            if(!accountManager.isFunctionAvailable(AccountFeature.OptionalAttribute)) {

                // 追加項目が使えないプランでは、プロモーションボタンにアイコンを付けて表示する。
                val promotionButton = binding.buttonEditOptionalAttributePromotion
                val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_shield_up_3051507_h24)
                val fontSize = resources.getDimensionPixelSize(R.dimen.dpi_100)

                if(drawable != null) {
                    // setCompoundDrawables draws nothing unless bounds are set. The icon is made a
                    // square whose side is the pixel size of the dimension. A null drawable leaves
                    // the button without an icon.
                    drawable.setBounds(0, 0, fontSize, fontSize)
                }

                promotionButton.setCompoundDrawables(drawable, null, null, null)
                promotionButton.setOnClickListener(this)
            } else {
                binding.buttonEditOptionalAttributePromotion.visibility = View.GONE
                binding.textItemSettings.setText(R.string.item_list_of_inventory_a)

                binding.buttonEditOptionalAttribute.visibility = View.VISIBLE

                binding.buttonEditOptionalAttribute.setOnClickListener(this)
            }
        } else {
            binding.buttonEditOptionalAttributePromotion.visibility = View.GONE
        }

        if(accountManager.isFunctionAvailable(AccountFeature.Zaicon)) {
            binding.layoutZaicon.visibility = View.VISIBLE
            val sp = AppPreferences.getPreferences(this.requireActivity())
            // The saved state is applied before the listener is attached, so restoring it does not
            // fire the listener.
            binding.switchUseZaicon.isChecked = sp.getBoolean("SP_KEY_USE_ZAICON", false)

            // The listener is given the fragment and the switch; what happens on a toggle is
            // handled by ZaiconSwitchListener.
            val zaiconListener = ZaiconSwitchListener(this, binding.switchUseZaicon)
            binding.switchUseZaicon.setOnCheckedChangeListener(zaiconListener)
        } else {
            binding.layoutZaicon.visibility = View.GONE
        }

        // Visibility follows the OptimalInventoryLevel feature for every user, while the switch
        // inside only gets a listener in the admin branch below.
        binding.layoutOptimalInventoryLevel.visibility = if(this.accountManager.isFunctionAvailable(AccountFeature.OptimalInventoryLevel)) { View.VISIBLE } else { View.GONE }

        this.optimalInventoryFlag = false
        // Reset every time a view is created. Spinner posts stay off until this becomes true.
        this.orderPointReady = false

        val accountMgr = this.accountManager
        if(!accountMgr.hasAdminAuthority()) {
            // 運用管理者でない場合
            binding.layoutAdminSettings.visibility = View.GONE
        } else {
            val orderPointAvailable = accountMgr.isFunctionAvailable(AccountFeature.OrderPoint)

            // The order-point switch gets its listener even when the feature is unavailable. The
            // availability flag and 1 are passed on, and the optimal-level switch below gets 0.
            val orderPointSwitchListener = SwitchCheckedListener(orderPointAvailable, this, 1)
            binding.switchOrderPoint.setOnCheckedChangeListener(orderPointSwitchListener)

            if(!orderPointAvailable) {
                binding.layoutOrderPoint.visibility = View.GONE
                binding.textOrderPointLabel.visibility = View.GONE
                binding.textOrderPointNote.visibility = View.GONE
            } else {
                val context = this.requireContext()
                val orderPointAdapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item)

                // Cleared first so that recreating the view does not append a second set of times.
                // That keeps spinner positions and list indexes in step.
                this.orderPointTimes.clear()

                this.orderPointTimes.add(this.getString(R.string.do_not_receive))
                this.orderPointTimes.add("6:00")
                this.orderPointTimes.add("7:00")
                this.orderPointTimes.add("8:00")
                this.orderPointTimes.add("9:00")
                this.orderPointTimes.add("10:00")
                this.orderPointTimes.add("11:00")
                this.orderPointTimes.add("12:00")
                this.orderPointTimes.add("13:00")
                this.orderPointTimes.add("14:00")
                this.orderPointTimes.add("15:00")
                this.orderPointTimes.add("16:00")
                this.orderPointTimes.add("17:00")
                this.orderPointTimes.add("18:00")
                this.orderPointTimes.add("19:00")

                // Copies the same 15 entries, the label plus 6:00 through 19:00, so adapter
                // position n shows orderPointTimes[n].
                for(time in orderPointTimes) {
                    orderPointAdapter.add(time)
                }

                orderPointAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                val orderPointSpinner: Spinner = binding.spinnerOrderPoint
                orderPointSpinner.adapter = orderPointAdapter
                orderPointSpinner.onItemSelectedListener = this
                // Marks the spinner as not yet initialised. The first selection callback after the
                // adapter is set only makes it focusable, so the default row is not posted.
                orderPointSpinner.isFocusable = false
            }

            val optimalLevelEnabled = accountMgr.isFunctionAvailable(AccountFeature.OptimalInventoryLevel)
            binding.switchOptimalInventoryLevel.setOnCheckedChangeListener(SwitchCheckedListener(optimalLevelEnabled, this, 0))
        }

        val mainHandler = Handler(Looper.getMainLooper())
        // This starts its own executor, shut down after its task, passing 15 and a main-thread
        // handler to h_2, each time the view is created.
        val executor = Executors.newSingleThreadExecutor()
        // Runs once per view creation, on a fresh executor that is shut down after its single
        // task.
        executor.execute(h_2(15, this, mainHandler))
        executor.shutdown()

        binding.textVersion.text = "7.45.0"
    }
}
