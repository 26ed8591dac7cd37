/*
 * Builds the add-user screen: it inflates its form into the base activity's content container,
 * resolves the AddUserViewModel, and wires the form's fields, notices and observers to it.
 * onCreate relies on binding and the view model already being set when super.onCreate returns,
 * because both are read right after it. The notices shown depend on the account's plan from
 * accountManager. Background work starts at the end of onCreate and comes back through showLoading
 * on the main thread. Group selection goes through a network request, then the group list screen,
 * then resultLauncher.
 */
package com.norvirix.twics.inventorymanager.ui.user

import app.binding.AccountManager
import app.databinding.AddUserClickListener
import app.user.ui.AddUserObserver
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import app.di.GeneratedActivityBase
import androidx.databinding.DataBindingUtil as BindingInflater
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Authority
import androidx.activity.result.contract.ActivityResultContracts
import app.dispatch2.SwitchDispatcher
import ui.view.effects.OutlineEdge
import java.util.concurrent.Executors
import app.databinding.AddUserBinding
import app.callbacks.FunctionObserver
import livedata.observeNotNull
import app.runnables.DispatchRunnable
import app.ui.BaseViewModel
import androidx.lifecycle.ViewModelProvider
import app.concurrent.BindingAdapters

/**
 * ユーザー追加アクティビティ。
 */
class AddUserActivity : GeneratedActivityBase(5) {
    companion object {
        /**
         * Null is shown as "0"; other values get locale grouping, as formatCount does.
         */
        @JvmStatic
        fun formatNumber(num: Int?): String =
            if (num == null) "0" else java.lang.String.format("%,d", num)
    }

    /**
     * Assigned in inflateBinding; reading it before then throws, as it is lateinit.
     */
    public lateinit var binding: AddUserBinding

    /**
     * Read in onCreate but never assigned in this class, so it has to be set before onCreate runs.
     */
    public lateinit var accountManager: AccountManager

    /** The account's plan and billing state (the observers ask it for the current plan). */
    fun planRepository(): AccountManager = accountManager

    /**
     * The key has the same form as ViewModelProvider's default key, so this activity's
     * ViewModelStore hands back the same instance each time.
     */
    override fun onBindingReady() {
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val modelClass = AddUserViewModel::class
        // qualifiedName is null for local and anonymous classes, which cannot be keyed this way.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString())
        // Stored as BaseViewModel in the base class; every later use casts it back through
        // requireViewModel.
        viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            modelClass.java
        ) as BaseViewModel
    }

    override fun inflateBinding() {
        // The base binding has to exist first, because the form is attached to its
        // contentContainer.
        super.inflateBinding()
        // attachToRoot is true, so the inflated form becomes a child of the container.
        binding = BindingInflater.inflate(
            layoutInflater, R.layout.add_user_activity,
            getBaseBinding().contentContainer as FrameLayout, true
        ) as AddUserBinding
    }

    /**
     * The adapters are rebuilt on every resume, and each list's order is the order its dropdown
     * shows.
     */
    override fun onResume() {
        super.onResume()
        val units = listOf(
            getString(R.string.user_group_unit_general),
            getString(R.string.user_group_unit_kg),
            getString(R.string.user_group_unit_ton),
            getString(R.string.user_group_unit_m),
            getString(R.string.user_group_unit_performance),
            getString(R.string.user_group_unit_use),
            getString(R.string.user_group_unit_boxes)
        )
        (binding.userGroupDropdown as? AutoCompleteTextView)?.setAdapter(
            ArrayAdapter(this, R.layout.add_user_autocomplete_item, units)
        )
        // The authorities run from least to most access: READ_ONLY, EDIT, ADMIN.
        val authorities = listOf(
            getString(Authority.READ_ONLY.stringResId),
            getString(Authority.EDIT.stringResId),
            getString(Authority.ADMIN.stringResId)
        )
        (binding.authorityDropdown as? AutoCompleteTextView)?.setAdapter(
            ArrayAdapter(this, R.layout.add_user_autocomplete_item, authorities)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        binding.viewModel = requireViewModel() as AddUserViewModel

        // OR keeps the label's existing paint flags and adds only the underline.
        binding.underlinedLabel.paintFlags =
            binding.underlinedLabel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.toolbar.setNavigationOnClickListener(
            AddUserClickListener(
                this,
                0
            )
        )
        BindingAdapters.setClickListener(
            binding.userGroup,
            AddUserClickListener(
                this,
                1
            )
        )


        // A pro plan hides both announcePaid and nameContainer. A trial shows the name field with
        // a bolded notice. Any other plan hides only nameContainer and leaves announcePaid as the
        // layout sets it.
        val billPlan = accountManager.basePlan

        if (billPlan.isProPlan) {
            binding.announcePaid.visibility = View.GONE
            binding.nameContainer.visibility = View.GONE
        } else if (accountManager.plan.isTrial) {
            binding.announcePaid.visibility = View.GONE
            binding.nameContainer.visibility = View.VISIBLE
            // トライアルの場合
            val description =
                getString(R.string.add_user_disabled_description, accountManager.remainingDays.toString())
            // The notice needs a SpannableString, because a plain String cannot carry a style
            // span.
            val spannable: Spannable = SpannableString(description)
            val bold = getString(R.string.add_user_disabled_description_bold)
            // Only the first occurrence is bolded. For example, in "Trial ends in 5 days" the
            // phrase "5 days" starts at index 14, so the span covers 14 to 20.
            val boldIndex = description.indexOf(bold)
            // If the phrase is missing (-1), the notice is shown without bold rather than setting
            // a span at an invalid index.
            if (boldIndex != -1) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unbolded.
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD), boldIndex,
                    boldIndex + bold.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }


            binding.announceFreeContents.text = spannable
        } else {
            binding.nameContainer.visibility = View.GONE
        }

        // Only the title's top edge and the contents' bottom edge are rounded.
        BindingAdapters.setEdgeCornerRadius(binding.announceFreeTitle, OutlineEdge.TOP, resources.getDimension(R.dimen.corner_radius))
        BindingAdapters.setEdgeCornerRadius(binding.announceFreeContents, OutlineEdge.BOTTOM, resources.getDimension(R.dimen.corner_radius))
        BindingAdapters.setCornerRadius(binding.announcePaid, resources.getDimension(R.dimen.corner_radius_large))
        BindingAdapters.setCornerRadius(binding.nameRequiredLabel, resources.getDimension(R.dimen.corner_radius_small))
        BindingAdapters.setCornerRadius(binding.mailAddressRequiredLabel, resources.getDimension(R.dimen.corner_radius_small))
        BindingAdapters.setCornerRadius(binding.passwordRequiredLabel, resources.getDimension(R.dimen.corner_radius_small))
        BindingAdapters.setCornerRadius(
            binding.passwordConfirmRequiredLabel,
            resources.getDimension(R.dimen.corner_radius_small)
        )
        BindingAdapters.setCornerRadius(binding.authorityRequiredLabel, resources.getDimension(R.dimen.corner_radius_small))
        BindingAdapters.setCornerRadius(binding.userGroupRequiredLabel, resources.getDimension(R.dimen.corner_radius_small))
        BindingAdapters.setCornerRadius(binding.addUserButtonLabel, resources.getDimension(R.dimen.corner_radius))

        (requireViewModel() as AddUserViewModel).nameError.observe(this, FunctionObserver(8, AddUserObserver(this, 1)))
        (requireViewModel() as AddUserViewModel).mailAddressError.observe(
            this,
            FunctionObserver(8, AddUserObserver(this, 2))
        )
        (requireViewModel() as AddUserViewModel).passwordError.observe(
            this,
            FunctionObserver(8, AddUserObserver(this, 3))
        )
        (requireViewModel() as AddUserViewModel).passwordConfirmError.observe(
            this,
            FunctionObserver(8, AddUserObserver(this, 4))
        )
        (requireViewModel() as AddUserViewModel).authorityError.observe(
            this,
            FunctionObserver(8, AddUserObserver(this, 5))
        )
        (requireViewModel() as AddUserViewModel).userGroupError.observe(
            this,
            FunctionObserver(8, AddUserObserver(this, 6))
        )
        (requireViewModel() as AddUserViewModel).submitEnabled.observe(
            this,
            FunctionObserver(8, AddUserObserver(this, 7))
        )
        (requireViewModel() as AddUserViewModel).busy.observe(this, FunctionObserver(8, AddUserObserver(this, 8)))
        (requireViewModel() as AddUserViewModel).toastEvent.observeNotNull(this, AddUserObserver(this, 9))
        (requireViewModel() as AddUserViewModel).closeEvent.observeNotNull(this, AddUserObserver(this, 0))
        // A new single-thread executor is made on every creation and shut down once given the task.
        val executor = Executors.newSingleThreadExecutor()
        // The task runs off the main thread.
        executor.execute(DispatchRunnable(this, 12))
        // shutdown lets the queued task finish, refuses further tasks, and lets the thread end.
        executor.shutdown()
    }

    /**
     * The opening loads are running (DispatchRunnable kind 12, called off the main thread): the
     * base progress shows until the subscriptions list has loaded.
     */
    fun showLoading() {
        // LiveData.observe must run on the main thread, so the sendResult calls and both
        // subscriptions are posted there.
        runOnUiThread {
            sendResult(null, true)
            (requireViewModel() as AddUserViewModel).isLoading.observe(this) { loading ->
                if (loading == false) sendResult(null, false)
            }
            // The bill for the added users (loaded for paying accounts) is shown when it arrives.
            (requireViewModel() as AddUserViewModel).addUserBills.observeNotNull(this, AddUserObserver(this, 0))
        }
    }

    /**
     * "%,d" groups digits by the default locale; for example, 1234567 becomes "1,234,567" in an
     * English locale.
     */
    internal fun formatCount(num: Int?): String {
        if (num == null) {
            return "0"
        } else {
            return java.lang.String.format("%,d", num)
        }
    }

    /**
     * Opens the user group list to choose the new user's groups: every group of the company (read
     * from the server) with the ones already chosen ticked; the choice comes back to
     * AddUserViewModel.setSelectedGroups through the result launcher (SwitchDispatcher kind 8).
     */
    fun openUserGroupSelection() {
        // The selection is copied at tap time, as the ArrayList the Parcelable extra needs, so
        // later changes to the view model do not alter what is sent.
        val chosen = ArrayList((requireViewModel() as AddUserViewModel).chosenUserGroups)
        // A request still running is dropped, so repeated taps open the list only once.
        userGroupLoad?.dispose()
        // The request runs on the IO scheduler and its answer on the main thread, where the intent
        // is built and launched.
        userGroupLoad = api.ApiClient.create("").listUserGroups()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ groups ->
                val intent = android.content.Intent(
                    this,
                    com.norvirix.twics.inventorymanager.ui.usergroup.UserGroupListActivity::class.java
                )
                // The group list screen receives every group under this key, next to the current
                // selection.
                intent.putParcelableArrayListExtra("ALL_USER_GROUPS", ArrayList(groups))
                intent.putParcelableArrayListExtra("SELECTED_GROUPS", chosen)
                resultLauncher.launch(intent)
            }, { error ->
                android.widget.Toast.makeText(
                    this, getString(R.string.global_error_network), android.widget.Toast.LENGTH_SHORT
                ).show()
            })
    }

    /**
     * Null until the first selection is opened; it holds the request in flight.
     */
    private var userGroupLoad: io.reactivex.rxjava3.disposables.Disposable? = null

    /** A group list request still running ends with the form: its answer has no form to open the list from. */
    override fun onDestroy() {
        // Disposing the request keeps its callback from launching the list after the activity is
        // gone.
        userGroupLoad?.dispose()
        super.onDestroy()
    }

    /**
     * Registering as a property initializer happens during construction, before the activity is
     * started, which registerForActivityResult requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SwitchDispatcher(this, 8)
    )
}
