/*
 * Shows one packing slip, taken from the launching intent, as a list of its contents with a
 * toolbar, an approval warning and an approval button. The binding comes from inflateBinding and
 * the CysaVelDetailsViewModel from onBindingReady, and onCreate reads both after super.onCreate,
 * so both must have run by then. onCreate hands the slip to the view model, starts a background
 * task, registers two more result launchers, wires the adapter and toolbar, and observes the view
 * model's LiveData fields through CysaVelDetailsCallbacks instances told apart by an index. Going
 * back asks for confirmation while isModified is true; otherwise it returns the launching intent
 * as a result with a refresh flag.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails

import app.binding.AppConfig
import app.binding.AccountManager as AccountManagerHolder
import app.binding.ViewActionClickListener
import app.core.ActivityBinding
import app.di.GeneratedActivityBase
import app.callbacks.BaseActivity
import app.callbacks.FunctionObserver
import app.concurrent.BindingAdapters
import app.dialog.MessageDialog
import app.dispatch5.MultiRoleHandler
import app.packingslip.DetailsAdapter
import app.packingslip.PackingSlipActionRunnable
import app.packingslip.CysaVelDetailsCallbacks
import app.packingslip.CysaVelDetailsResultHandler
import contracts.ActivityResultContractsStart
import androidx.activity.result.ActivityResultLauncher
import app.view.setOnMenuItemSingleClickListener
import app.view.setOnSingleClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.norvirix.twics.inventorymanager.model.PackingSlip
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors

/**
 * The base class supplies getBaseBinding, the viewModel property, getViewModel and showErrorDialog
 * used below.
 */
class CysaVelDetailsActivity : GeneratedActivityBase(17) {

    /**
     * Assigned only at the end of inflateBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBinding
    lateinit var adapter: DetailsAdapter
    /**
     * Assigned in onCreate, which wires firstLauncher and secondLauncher to
     * CysaVelDetailsResultHandler indexes 3 and 4.
     */
    lateinit var firstLauncher: ActivityResultLauncher<Intent>
    lateinit var secondLauncher: ActivityResultLauncher<Intent>
    /**
     * Nothing in this class assigns it, yet updateApprovalUi reads its context, so it must be set
     * before onCreate reaches updateApprovalUi.
     */
    lateinit var accountManager: AccountManagerHolder
    /**
     * Registered while the activity is constructed; approvalLauncher, editLauncher and
     * attachmentLauncher share one handler class, told apart by its second argument 0, 1 and 2.
     */
    @JvmField
    val approvalLauncher =
        registerForActivityResult(
            ActivityResultContractsStart(6),
            CysaVelDetailsResultHandler(this, 0)
        ) as ActivityResultLauncher<Intent>
    @JvmField
    val editLauncher =
        registerForActivityResult(
            ActivityResultContractsStart(6),
            CysaVelDetailsResultHandler(this, 1)
        ) as ActivityResultLauncher<Intent>
    @JvmField
    val attachmentLauncher =
        registerForActivityResult(
            ActivityResultContractsStart(6),
            CysaVelDetailsResultHandler(this, 2)
        ) as ActivityResultLauncher<Intent>

    /**
     * Inflates the screen layout with attachToRoot false, adds it to the base content container by
     * hand, then looks up five required children in a fixed order. The first missing child stops
     * the search.
     */
    override fun inflateBinding() {
        super.inflateBinding()
        val layoutInflater3 = layoutInflater
        val frameLayout: ViewGroup = getBaseBinding().contentContainer as FrameLayout
        val inflate: View =
            layoutInflater3.inflate(
                2131493227,
                frameLayout,
                false
            )
        frameLayout.addView(inflate)
        // id of the child view being looked up, reported if it is missing
        var r1: Int = 2131296392
        val appCompatTextView: AppCompatTextView? =
            BindingAdapters.findChildViewById(inflate, 2131296392) as AppCompatTextView?
        if (appCompatTextView != null) {
            r1 = 2131296393
            val linearLayout: LinearLayout? =
                BindingAdapters.findChildViewById(inflate, 2131296393) as LinearLayout?
            if (linearLayout != null) {
                r1 = 2131296602
                val recyclerView: RecyclerView? =
                    BindingAdapters.findChildViewById(inflate, 2131296602) as RecyclerView?
                if (recyclerView != null) {
                    r1 = 2131296603
                    val constraintLayout: ConstraintLayout? =
                        BindingAdapters.findChildViewById(inflate, 2131296603) as ConstraintLayout?
                    if (constraintLayout != null) {
                        r1 = 2131297751
                        val materialToolbar: MaterialToolbar? =
                            BindingAdapters.findChildViewById(inflate, 2131297751) as MaterialToolbar?
                        if (materialToolbar != null) {
                            // The root must be a LinearLayoutCompat; any other root type throws
                            // ClassCastException here, after all five children were found.
                            inflate as LinearLayoutCompat
                            val binding = ActivityBinding(
                                appCompatTextView,
                                linearLayout,
                                recyclerView,
                                constraintLayout,
                                materialToolbar,
                                7
                            )
                            this.binding = binding
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the RecyclerView is absent, r1
        // was last set to 2131296602, so the exception names that resource.
        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(r1))
    }

    override fun onBindingReady() {
        // The view model is scoped to this activity's ViewModelStore, so the same instance
        // survives configuration changes and is what getViewModel returns below.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[CysaVelDetailsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing EXTRA_PACKING_SLIP makes the !! below throw NullPointerException, and a
        // Parcelable of another type fails the cast to PackingSlip.
        val parcelableExtra: Parcelable? =
            getIntent().getParcelableExtra("EXTRA_PACKING_SLIP")
        (getViewModel() as CysaVelDetailsViewModel).setPackingSlip(
            parcelableExtra!! as PackingSlip,
            this
        )
        // A new single-thread executor is made on every onCreate and shut down once it has the task
        // here.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(PackingSlipActionRunnable(this, 0))
        executor.shutdown()
        // Registration happens inside onCreate, before the activity is started, which
        // registerForActivityResult requires.
        this.firstLauncher = registerForActivityResult(
            ActivityResultContractsStart(6),
            CysaVelDetailsResultHandler(this, 3)
        ) as ActivityResultLauncher<Intent>
        this.secondLauncher = registerForActivityResult(
            ActivityResultContractsStart(6),
            CysaVelDetailsResultHandler(this, 4)
        ) as ActivityResultLauncher<Intent>
        (binding.contentsList as RecyclerView).setLayoutManager(LinearLayoutManager(this))
        // The adapter holds the view model directly, so it reads slip data from the same instance
        // the observers below watch.
        var detailsAdapter = DetailsAdapter(getViewModel() as CysaVelDetailsViewModel, this)
        this.adapter = detailsAdapter
        (binding.contentsList as RecyclerView).setAdapter(detailsAdapter)
        // updateApprovalUi reads packingSlip, so it must follow setPackingSlip above.
        setupToolbar()
        applyContentsMargin()
        updateApprovalUi()
        (getViewModel() as CysaVelDetailsViewModel).isModified.observe(
            this,
            FunctionObserver(20, CysaVelDetailsCallbacks(this, 3))
        )
        // Each remaining field is observed with this activity as lifecycle owner. The callback
        // indexes run 4 to 11 here, then 0 to 2 for the last three; isModified alone uses a
        // FunctionObserver.
        BaseActivity.observeNotNull(
            (getViewModel() as CysaVelDetailsViewModel).isSaving,
            this,
            CysaVelDetailsCallbacks(this, 4)
        )
        BaseActivity.observeNotNull(
            (getViewModel() as CysaVelDetailsViewModel).errorMessage9,
            this,
            CysaVelDetailsCallbacks(this, 5)
        )
        BaseActivity.observeNotNull(
            (getViewModel() as CysaVelDetailsViewModel).loading,
            this,
            CysaVelDetailsCallbacks(this, 6)
        )
        BaseActivity.observeNotNull(
            (getViewModel() as CysaVelDetailsViewModel).saveSuccess,
            this,
            CysaVelDetailsCallbacks(this, 7)
        )
        BaseActivity.observeNotNull(
            (getViewModel() as CysaVelDetailsViewModel).isSaveEnabled,
            this,
            CysaVelDetailsCallbacks(this, 8)
        )
        BaseActivity.observeNotNull(
            (getViewModel() as CysaVelDetailsViewModel).itemUpdated,
            this,
            CysaVelDetailsCallbacks(this, 9)
        )
        BaseActivity.observeNotNull(
            (getViewModel() as CysaVelDetailsViewModel).deliveryDateSet,
            this,
            CysaVelDetailsCallbacks(this, 10)
        )
        BaseActivity.observeNotNull(
            (getViewModel() as CysaVelDetailsViewModel).customerChanged,
            this,
            CysaVelDetailsCallbacks(this, 11)
        )
        BaseActivity.observeNotNull(
            (getViewModel() as CysaVelDetailsViewModel).memoChanged,
            this,
            CysaVelDetailsCallbacks(this, 0)
        )
        BaseActivity.observeNotNull(
            (getViewModel() as CysaVelDetailsViewModel).numChanged,
            this,
            CysaVelDetailsCallbacks(this, 1)
        )
        BaseActivity.observeNotNull(
            (getViewModel() as CysaVelDetailsViewModel).isDeliveredChanged,
            this,
            CysaVelDetailsCallbacks(this, 2)
        )
    }

    /**
     * The warning row is shown only while the slip is pending approval. The button is shown only
     * when the session has the approval entitlement and its approvalAuthority is exactly
     * "approver". Visibility 0 is View.VISIBLE and 8 is View.GONE.
     */
    fun updateApprovalUi() {
        (binding.approvalWarningMessageLayout as LinearLayout).setVisibility(
            if ((getViewModel() as CysaVelDetailsViewModel).packingSlip.isPendingApproval) View.VISIBLE else View.GONE
        )
        val appCompatTextView: AppCompatTextView = binding.approvalButton as AppCompatTextView
        // AppConfig must be loaded from the account manager's context before AppConfig.instance is
        // read on the next line.
        AppConfig.ensureLoaded(this.accountManager.context)
        val session = AppConfig.instance
        appCompatTextView.setVisibility(
            if (session.hasApprovalEntitlement() && session.approvalAuthority.equals("approver")) 0 else 8
        )
        (binding.approvalButton as AppCompatTextView).setOnSingleClickListener(
            CysaVelDetailsCallbacks(this, 12)
        )
    }

    /**
     * Back navigation either asks before discarding changes or finishes with a result for the
     * caller.
     */
    override fun onBackPressed() {
        // Comparing to true treats an unset (null) value as not modified, so the activity then
        // closes without asking.
        if ((getViewModel() as CysaVelDetailsViewModel).isModified.value == true) {
            val bundle = Bundle()
            bundle.putString(
                "TITLE_KEY",
                getString(2131887168)
            )
            bundle.putString("POSITIVE_BUTTON_TEXT_KEY", getString(android.R.string.ok))
            bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", getString(android.R.string.cancel))
            val messageDialog = MessageDialog()
            messageDialog.arguments = bundle
            // Only the positive button has a handler. Cancel, link and link-list slots are
            // cleared, so cancelling just leaves the screen open.
            messageDialog.confirmListener = MultiRoleHandler(this, 18)
            messageDialog.cancelListener = null
            messageDialog.linkListener = null
            messageDialog.links = null
            messageDialog.show(supportFragmentManager, null)
        } else {
            // For example, isSaveEnabled null and memoChanged true give true; null values count as
            // false.
            getIntent().putExtra(
                "EXTRA_FORCE_REFRESH",
                (getViewModel() as CysaVelDetailsViewModel).isSaveEnabled.value == true
                    || (getViewModel() as CysaVelDetailsViewModel).memoChanged.value == true
            )
            // -1 is Activity.RESULT_OK. The launching intent itself is returned, so the caller
            // also gets EXTRA_PACKING_SLIP back along with EXTRA_FORCE_REFRESH.
            setResult(-1, getIntent())
            super.onBackPressed()
        }
    }

    /**
     * Makes the base bottom layout visible and sets the list's bottom margin from a dimension
     * resource. The list's layout params must be ConstraintLayout params, or the cast throws
     * ClassCastException.
     */
    fun applyContentsMargin() {
        (getBaseBinding().bottomLayout as CoordinatorLayout).setVisibility(0)
        val recyclerView: RecyclerView = binding.contentsList as RecyclerView
        val layoutParams: ViewGroup.LayoutParams? = recyclerView.getLayoutParams()
        if (layoutParams != null) {
            val layoutParams2: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.bottomMargin = this.resources.getDimensionPixelSize(2131165284)
            recyclerView.setLayoutParams(layoutParams2)
            return
        }
        // Reached only when the RecyclerView has no layout params yet.
        throw NullPointerException("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
    }

    /** Shows a message to the user (the menu handlers' name of showErrorDialog). */
    fun showMessage(message: String?) {
        showErrorDialog(message)
    }

    /**
     * The navigation icon and menu items get separate handlers; menu clicks go through the
     * single-click wrapper with callback index 13.
     */
    fun setupToolbar() {
        (binding.topAppBar as MaterialToolbar).setNavigationOnClickListener(
            ViewActionClickListener(
                this,
                26
            )
        )
        (binding.topAppBar as MaterialToolbar).setOnMenuItemSingleClickListener(
            CysaVelDetailsCallbacks(this, 13)
        )
    }

    companion object {
        @JvmField val defaultState = 0
    }
}
