/*
 * A filter form for purchase or packing-slip lists that edits one
 * PurchaseOrPackingSlipFilterParams. The incoming JSON extra is decoded into the view model's
 * filterParams, and an observer copies each of its fields into a separate LiveData that the layout
 * binds to. Date pickers and the customer list write straight into those field LiveData, and the
 * top bar's menu item rebuilds filterParams from them. The summary text empties every field.
 * Pressing back returns filterParams as JSON, so only values committed through the menu item are
 * handed back.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseStocktakeActivity
import com.google.gson.Gson
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams
import com.norvirix.twics.inventorymanager.ui.customerlist.CustomerListActivity
import app.databinding.InputFormBinding
import app.dialog.DatePickerDialogFragment
import app.dialog.DateTimeListener
import datetime.DateTimeParser
import app.inventory.edit.InventoryEditViewModel2
import preferences.AppPreferences
import org.threeten.bp.ZonedDateTime
import app.device.AppUtils

class CysaVelAndReceiveFilterActivity : BaseStocktakeActivity(), DateTimeListener {
    private lateinit var binding: InputFormBinding
    private val self = this
    private lateinit var customerListLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the id of the input that opened the date picker, so onDateSelected and onCanceled know
     * which date to write; while it is null, no branch matches and a picked date is dropped.
     */
    private var selectedViewId: Int? = null

    override fun inflateBinding() {
        super.inflateBinding()
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(InventoryEditViewModel2::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.packing_slips_and_receive_filter_activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras
        // With no extra, params is null, so filterParams is set to null and the observer leaves
        // every field empty.
        val paramsAsJson = extras?.getString("EXTRA_PARAMS")
        val params = paramsAsJson?.let {
            Gson().fromJson(
                it,
                PurchaseOrPackingSlipFilterParams::class.java
            )
        }

        val extras2 = intent.extras
        // The elvis fallback covers a launch intent that has no extras bundle at all.
        val isLoading = extras2?.getBoolean("EXTRA_IS_LOADING", false) ?: false

        (viewModel as InventoryEditViewModel2).run {
            this.isPurchase.value = isLoading
            // The observer is attached further down; LiveData hands it this current value on
            // attach, which is how the form gets filled on open.
            this.filterParams.value = params
        }

        binding.run {
            // A lifecycle owner is needed for the bound LiveData fields to push changes into the
            // views.
            lifecycleOwner = self
            viewModel = this@CysaVelAndReceiveFilterActivity.viewModel as InventoryEditViewModel2
        }

        binding.topAppBar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Snapshots the edited fields into a new params object; the observer then writes the same
        // values back into the fields.
        AppPreferences.setOnMenuItemClickListener(binding.topAppBar) {
            (viewModel as InventoryEditViewModel2).filterParams.value = getUpdatedParams()
        }
        // A null value makes the observer clear every field at once.
        AppPreferences.setOnClick(binding.summaryText) {
            (viewModel as InventoryEditViewModel2).filterParams.run { this.value = null }
        }
        customerListLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                run {
                    // A cancelled or failed pick leaves customerName as it was. The name goes only
                    // into the field, so it reaches the result only after the menu item commits
                    // it.
                    if (result.resultCode == Activity.RESULT_OK) {
                        val data: Intent? = result.data
                        (viewModel as InventoryEditViewModel2).customerName.value = data?.extras?.getString("CUSTOMER_NAME")
                    }
                }
            }
        (viewModel as InventoryEditViewModel2).filterParams.observe(self) {
            (viewModel as InventoryEditViewModel2).run {
                this.documentNumber.run {
                    this.value = it?.num
                }
                this.reference.run {
                    this.value = it?.memo
                }
                this.customerName.run { this.value = it?.customerName }
                this.firstDate.run { this.value = it?.startDate }
                this.secondDate.run { this.value = it?.endDate }
                this.thirdDate.run { this.value = it?.startEstimatedDate }
                this.fourthDate.run { this.value = it?.endEstimatedDate }
                this.status.run { this.value = it?.inventoryName }
                this.note.run { this.value = it?.createUserName }
            }
        }
    }

    fun showDatePicker(view: View) {
        // Recorded before the dialog opens, because the callback gets only the chosen time and not
        // the view.
        selectedViewId = view.id

        val datePicker = DatePickerDialogFragment()
        // The picker opens on the current moment, passed as epoch seconds.
        val defaultDate = AppUtils.now().toEpochSecond()
        val bundle = Bundle().also { it.putLong("DEFAULT_DATE_IN_EPOCH_TIME_IN_SEC", defaultDate) }
        datePicker.arguments = bundle
        datePicker.show(supportFragmentManager, "datePicker")
    }

    // Start dates must not be later than their end dates, and end dates not earlier than their start dates.
    override fun onDateSelected(time: ZonedDateTime) {
        // Start and end are compared through DateTimeParser.parse, so the stored date strings must
        // be readable by it.
        when (selectedViewId) {
            binding.firstInput.id -> {
                (viewModel as InventoryEditViewModel2).run {
                    val endDate = this.secondDate.value?.let { DateTimeParser.parse(it) }

                    // Rejects a start strictly after the stored end. With an end of day 10, day 11
                    // is neither before nor equal and raises the error, while day 10 is accepted.
                    // An empty end skips the check.
                    if (endDate != null && !time.isBefore(endDate) && !time.isEqual(endDate)) {
                        this@CysaVelAndReceiveFilterActivity.run { showErrorDialog(this.getString(R.string.invald_start_date_message1)) }
                        return
                    }
                    this.firstDate.run {
                        value = AppUtils.formatDateCalendar(time.toEpochSecond())
                    }
                }
            }
            binding.secondInput.id -> {
                (viewModel as InventoryEditViewModel2).run {
                    val startDate = this.firstDate.value?.let { DateTimeParser.parse(it) }

                    // The mirror check: an end strictly before the stored start is rejected, and
                    // an equal day is allowed.
                    if (startDate != null && !time.isAfter(startDate) && !time.isEqual(startDate)) {
                        this@CysaVelAndReceiveFilterActivity.run { showErrorDialog(this.getString(R.string.invald_end_date_message1)) }
                        return
                    }
                    this.secondDate.run {
                        value = AppUtils.formatDateCalendar(time.toEpochSecond())
                    }
                }

            }
            // The third and fourth inputs form a second start/end pair, checked only against each
            // other and never against the first pair.
            binding.thirdInput.id -> {
                (viewModel as InventoryEditViewModel2).run {
                    val endDate = this.fourthDate.value?.let { DateTimeParser.parse(it) }

                    if (endDate != null && !time.isBefore(endDate) && !time.isEqual(endDate)) {
                        this@CysaVelAndReceiveFilterActivity.run { showErrorDialog(this.getString(R.string.invald_start_date_message1)) }
                        return
                    }
                    this.thirdDate.run {
                        value = AppUtils.formatDateCalendar(time.toEpochSecond())
                    }
                }
            }
            binding.fourthInput.id -> {
                (viewModel as InventoryEditViewModel2).run {
                    val startDate = this.thirdDate.value?.let { DateTimeParser.parse(it) }
                    if (startDate != null && !time.isAfter(startDate) && !time.isEqual(startDate)) {
                        this@CysaVelAndReceiveFilterActivity.run { showErrorDialog(this.getString(R.string.invald_end_date_message1)) }
                        return
                    }
                    this.fourthDate.run {
                        value = AppUtils.formatDateCalendar(time.toEpochSecond())
                    }
                }
            }
        }
    }

    /**
     * Cancelling the picker is how a date gets cleared: the field of the input that opened it is
     * set to null.
     */
    override fun onCanceled() {
        when (selectedViewId) {
            binding.firstInput.id -> {
                (viewModel as InventoryEditViewModel2).run { this.firstDate.value = null }
            }
            binding.secondInput.id -> {
                (viewModel as InventoryEditViewModel2).run { this.secondDate.value = null }
            }
            binding.thirdInput.id -> {
                (viewModel as InventoryEditViewModel2).run { this.thirdDate.value = null }

            }
            binding.fourthInput.id -> {
                (viewModel as InventoryEditViewModel2).run { this.fourthDate.value = null }
            }
        }
    }

    private fun getUpdatedParams(): PurchaseOrPackingSlipFilterParams? {

        val documentNumber = (viewModel as InventoryEditViewModel2).documentNumber.value
        val reference = (viewModel as InventoryEditViewModel2).reference.value
        val customerName = (viewModel as InventoryEditViewModel2).customerName.value
        val firstDate = (viewModel as InventoryEditViewModel2).firstDate.value
        val secondDate = (viewModel as InventoryEditViewModel2).secondDate.value
        val thirdDate = (viewModel as InventoryEditViewModel2).thirdDate.value
        val fourthDate = (viewModel as InventoryEditViewModel2).fourthDate.value
        val status = (viewModel as InventoryEditViewModel2).status.value
        val memo = (viewModel as InventoryEditViewModel2).note.value

        // The arguments are positional, so their order must match the constructor's. note goes
        // into the slot that the observer reads back as createUserName.
        return PurchaseOrPackingSlipFilterParams(
            documentNumber,
            reference,
            customerName,
            firstDate,
            secondDate,
            thirdDate,
            fourthDate,
            status,
            memo
        )
    }

    override fun onBackPressed() {

        // The result is written into the activity's own launch intent, so the original extras go
        // back along with it. A null filterParams is serialized by Gson as the text "null".
        intent.putExtra(
            "EXTRA_CHANGED_PARAMS",
            Gson().toJson((viewModel as InventoryEditViewModel2).filterParams.value)
        )
        // RESULT_OK is set whether or not anything changed.
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    @Suppress("UNUSED_PARAMETER")
    fun goToCustomerList(view: View) {
        val intent = Intent(self, CustomerListActivity::class.java)
        intent.putExtra(
            "SELECTED_CUSTOMER_NAME",
            (this.viewModel as InventoryEditViewModel2).customerName.value
        )
        // isPurchase holds the EXTRA_IS_LOADING flag from onCreate; a false or unset value picks
        // "packing_slip".
        intent.putExtra(
            "CUSTOMER_TYPE",
            if ((this.viewModel as InventoryEditViewModel2).isPurchase.value == true)
                "purchase"
            else
                "packing_slip"
        )
        customerListLauncher.launch(intent)
    }

    companion object {
        @JvmField
        val NONE = 0
    }
}
