/*
 * Shows and edits the receiving details of one Purchase, which the caller passes as
 * EXTRA_PURCHASE. inflateBinding adds a layout to the base container and builds ActivityBinding
 * from three required child views, throwing at once if any is absent. onBindingReady creates the
 * ReceivingDetailsViewModel. onCreate loads the purchase into it, starts one background task,
 * wires the adapter and toolbar, and routes every observed stream to a
 * ReceivingDetailsActionHandler chosen by index. On back, unsaved changes raise a discard prompt;
 * otherwise the activity returns RESULT_OK and reports isSaveEnabled as EXTRA_FORCE_REFRESH.
 */
package com.norvirix.twics.inventorymanager.ui.receive.receivingdetails

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import app.core.ActivityBinding
import app.binding.AccountManager
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Purchase
import app.di.GeneratedActivityBase
import app.packingslip.DetailsAdapter
import app.dialog.MessageDialog
import androidx.activity.result.ActivityResultLauncher
import java.io.Serializable
import java.util.concurrent.Executors
import app.cysavel.split.DispatchingClickListener
import livedata.observeNotNull
import app.callbacks.FunctionObserver as ModelBinder
import preferences.AppPreferences
import app.receive.ReceivingDetailsActionHandler
import app.receive.ReceivingDetailsRunnable
import app.receive.ReceivingResultCallback
import wrappers.DialogActionWrapper

class ReceivingDetailsActivity : GeneratedActivityBase(21) {

    /**
     * Result launchers must be registered before the activity is STARTED; a field initializer runs
     * during construction, which meets that rule. Each launcher forwards its result to
     * ReceivingResultCallback with its own index (0, 1, 2).
     */
    @JvmField
    val firstLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            { ReceivingResultCallback(this, 0).onActivityResult(it) }
        ) as ActivityResultLauncher<Intent>

    @JvmField
    val secondLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            { ReceivingResultCallback(this, 1).onActivityResult(it) }
        ) as ActivityResultLauncher<Intent>

    @JvmField
    val thirdLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            { ReceivingResultCallback(this, 2).onActivityResult(it) }) as ActivityResultLauncher<Intent>

    // メンバ変数の宣言
    lateinit var adapter: DetailsAdapter
    /**
     * Registered in onCreate, which is still before STARTED; its callback uses index 3.
     */
    lateinit var refreshLauncher: ActivityResultLauncher<Intent>
    /**
     * Registered in onCreate with callback index 4.
     */
    lateinit var confirmLauncher: ActivityResultLauncher<Intent>

    @JvmField
    var loadingDialog: AccountManager? = null
    /**
     * Assigned only on the success path of inflateBinding, so reading it after a failed lookup
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBinding

    override fun inflateBinding() {
        super.inflateBinding()
        // Throws ClassCastException if the base container is not a FrameLayout.
        val container: ViewGroup = getBaseBinding().container as FrameLayout
        // Inflating with attachToRoot false gives the view the container's layout params; the next
        // line adds it exactly once.
        val root = layoutInflater.inflate(2131493253, container, false)
        container.addView(root)
        // Look up the required child views; a missing one is reported by its resource name
        var missingId = 2131296602
        // missingId is set before each lookup, so at the throw it names the first absent view; for
        // example, if contentsList is found but the progress bar lookup returns null, the message
        // names the progress bar's id.
        val contentsList = ViewBindings.findChildViewById<RecyclerView>(root, 2131296602)
        if (contentsList != null) {
            missingId = 2131297365
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, 2131297365)
            if (progressBar != null) {
                missingId = 2131297751
                val topAppBar = ViewBindings.findChildViewById<MaterialToolbar>(root, 2131297751)
                if (topAppBar != null) {
                    // The cast throws ClassCastException unless the layout root is a
                    // LinearLayoutCompat.
                    root as LinearLayoutCompat
                    binding = ActivityBinding(5, contentsList, progressBar, topAppBar)
                    // Returning here skips the exception below, which only a null lookup reaches.
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onBindingReady() {
        // The model is activity-scoped, so onCreate and the handlers get the same instance, and it
        // survives configuration changes.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[ReceivingDetailsViewModel::class.java]
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Only an explicit true counts as dirty; a null value takes the plain back path.
        if ((getViewModel() as ReceivingDetailsViewModel).isDirty.value == true) {
            val bundle = Bundle()
            bundle.putString("TITLE_KEY", getString(R.string.confirm_discard_changes))
            val positiveButtonText = getString(android.R.string.ok)
            val positiveListener = DialogActionWrapper(this, 10)
            bundle.putString("POSITIVE_BUTTON_TEXT_KEY", positiveButtonText)
            bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", getString(android.R.string.cancel))
            val dialog = MessageDialog()
            dialog.arguments = bundle
            dialog.positiveButtonListener = positiveListener
            dialog.negativeButtonListener = null
            dialog.neutralButtonListener = null
            dialog.cancelListener = null
            // Back is not completed here; the positive listener, DialogActionWrapper index 10,
            // handles the confirmed discard.
            dialog.show(supportFragmentManager, null)
        } else {
            // Carries the current isSaveEnabled value, possibly null, back to the caller; for
            // example, a true value arrives as EXTRA_FORCE_REFRESH = true.
            intent.putExtra(
                "EXTRA_FORCE_REFRESH",
                (getViewModel() as ReceivingDetailsViewModel).isSaveEnabled.value as Serializable?
            )
            // The result must be set before super.onBackPressed finishes the activity, or the
            // caller would not receive it.
            setResult(Activity.RESULT_OK, intent)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws NullPointerException when the caller omits EXTRA_PURCHASE, so every launch
        // must supply it.
        val extraValue = intent.getParcelableExtra<Purchase>("EXTRA_PURCHASE")!!
        (getViewModel() as ReceivingDetailsViewModel)
            .loadPurchase(extraValue, this)

        // One single-thread executor runs one runnable; shutdown lets that queued task finish but
        // accepts no further work, so the thread ends afterwards.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(ReceivingDetailsRunnable(this, 0))
        executor.shutdown()
        refreshLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { ReceivingResultCallback(this, 3).onActivityResult(it) }
        ) as ActivityResultLauncher<Intent>

        confirmLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { ReceivingResultCallback(this, 4).onActivityResult(it) }
        ) as ActivityResultLauncher<Intent>

        (binding.X as RecyclerView).layoutManager = LinearLayoutManager(this)
        // The adapter reads its data from the same view model the observers below watch.
        adapter = DetailsAdapter(getViewModel() as ReceivingDetailsViewModel, this)
        (binding.X as RecyclerView).adapter = adapter
        setupToolbar()
        adjustContentsMargin()

        val isDirty = (getViewModel() as ReceivingDetailsViewModel).isDirty
        // isDirty alone goes through ModelBinder (index 5, wrapping handler 3); every other stream
        // uses observeNotNull. Handler indices 0 to 11 each serve exactly one stream here, and 12
        // serves the toolbar menu.
        isDirty.observe(this, ModelBinder(5, ReceivingDetailsActionHandler(this, 3)))

        (getViewModel() as ReceivingDetailsViewModel).events.observeNotNull(this, ReceivingDetailsActionHandler(this, 4))

        (getViewModel() as ReceivingDetailsViewModel).toastMessage.observeNotNull(this, ReceivingDetailsActionHandler(this, 5))

        (getViewModel() as ReceivingDetailsViewModel).errors.observeNotNull(this, ReceivingDetailsActionHandler(this, 6))

        (getViewModel() as ReceivingDetailsViewModel).navigationEvent.observeNotNull(this, ReceivingDetailsActionHandler(this, 7))

        (getViewModel() as ReceivingDetailsViewModel).customerEventsView.observeNotNull(this, ReceivingDetailsActionHandler(this, 8))

        (getViewModel() as ReceivingDetailsViewModel).isSaveEnabled.observeNotNull(this, ReceivingDetailsActionHandler(this, 9))

        (getViewModel() as ReceivingDetailsViewModel).isTotalAmountVisible.observeNotNull(this, ReceivingDetailsActionHandler(this, 10))

        (getViewModel() as ReceivingDetailsViewModel).isFilterHidden.observeNotNull(this, ReceivingDetailsActionHandler(this, 11))

        (getViewModel() as ReceivingDetailsViewModel).updatedItemsView.observeNotNull(this, ReceivingDetailsActionHandler(this, 0))

        (getViewModel() as ReceivingDetailsViewModel).selectedItem.observeNotNull(this, ReceivingDetailsActionHandler(this, 1))

        (getViewModel() as ReceivingDetailsViewModel).isBusy.observeNotNull(this, ReceivingDetailsActionHandler(this, 2))
    }

    /**
     * Makes the base coordinator visible and gives the list a bottom margin equal to the
     * company-name height.
     */
    fun adjustContentsMargin() {
        (getBaseBinding().coordinator as CoordinatorLayout).visibility = View.VISIBLE

        val contentsList: View = binding.X as RecyclerView
        // Reassigning layoutParams, rather than only changing them in place, makes the view
        // request a new layout; the cast requires the list's parent to be a ConstraintLayout.
        contentsList.layoutParams = (contentsList.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                // getDimensionPixelSize converts the dimension to whole pixels for the current
                // density.
                bottomMargin = resources.getDimensionPixelSize(R.dimen.company_name_height)
            }
    }

    /**
     * Navigation clicks go to DispatchingClickListener index 13; menu actions go to
     * ReceivingDetailsActionHandler index 12.
     */
    fun setupToolbar() {
        (binding.Z as MaterialToolbar).setNavigationOnClickListener(DispatchingClickListener(this, 13))

        AppPreferences.setupToolbarMenu(binding.Z as MaterialToolbar, ReceivingDetailsActionHandler(this, 12))
    }

    /** The fragment manager (the R8 name the Java handlers of this screen call it by). */
    fun s0(): androidx.fragment.app.FragmentManager = supportFragmentManager

    companion object {
        const val DEFAULT_VALUE = 0

        /** Read by the Java handlers before they touch the screen (the screen's no-flags marker). */
        @JvmField
        val initMarker = 0
    }
}
