/*
 * Shows the plan selected in a view model shared with the host activity and sends view-model and
 * billing events to PlanChangeLambda, each with its own number. onCreate must run first because it
 * fetches both view models. onViewCreated then binds the view, starts the preflight check, fills
 * in the plan name, period text and purchase button, and registers observers tied to
 * viewLifecycleOwner. While busy is true, a progress dialog is kept in fragmentHelper.
 */
package planchange

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.billing.BillingViewModel
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.databinding.FragmentPlanChangeBinding
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.ProgressDialogFragment
import app.view.setOnSingleClickListener as clickWithDebounce

@AndroidEntryPoint
class PlanChangeFragment : Fragment(R.layout.fragment_plan_change) {

    /**
     * Assigned in onViewCreated, so any read before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPlanChangeBinding
    lateinit var billingViewModel: BillingViewModel
    lateinit var viewModel: PlanChangeViewModel
    /**
     * Holds the progress dialog shown while busy is true, and null otherwise, so repeated true
     * values never stack a second dialog.
     */
    var fragmentHelper: ProgressDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are shared with the host activity.
        billingViewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
            .get(BillingViewModel::class.java)
        // Scoped to the activity, so this instance outlives the fragment's own recreation and is
        // the one other fragments of the same activity receive.
        viewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
            .get(PlanChangeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentPlanChangeBinding.bind(view)
        (activity as AppCompatActivity).supportActionBar?.title =
            getString(R.string.drawer_menu_plan_change)

        // Runs each time the view is created, before the selected plan is read.
        viewModel.performPreflightWebCheck()

        // With no selected plan, the layout's plan views keep their defaults and the button gets
        // no click handler, but every observer below is still registered.
        viewModel.getSelectedPlan()?.let { plan ->
            binding.planName.setText(plan.planNameResId)
            binding.planDetails.text = HtmlCompat.fromHtml(
                getString(R.string.plan_details),
                63,
            )
            binding.planDetails.setOnClickListener {
                viewModel.onPlanDetailsClicked()
            }

            if (plan.isTrial) {
                binding.periodText.text = getString(R.string.period_trial)
                binding.periodDetails.text =
                    HtmlCompat.fromHtml(getString(R.string.period_trial_details), 63)
                // A trial hides the billing period layout, and a paid plan shows it again at the
                // else branch, so both branches set visibility explicitly.
                binding.periodLayout.visibility = View.GONE
            } else {
                // Falls back to an empty price when product details or the one-time offer are
                // missing, so the billing text is still formatted, just without an amount.
                val price = viewModel.selectedProductDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                binding.periodText.text = getString(R.string.period_billing, price)

                binding.periodDetails.text = HtmlCompat.fromHtml(
                    getString(
                        R.string.period_billing_details,
                        getString(plan.planNameResId),
                    ),
                    63,
                )
                binding.periodLayout.visibility = View.VISIBLE
            }

            binding.button.text = getString(
                R.string.plan_purchase_start,
                getString(plan.planNameResId),
            )

            binding.button.clickWithDebounce {
                PlanChangeLambda(this@PlanChangeFragment, 6).invoke(binding.button)
            }
        }

        viewModel.acknowledgeState.observe(viewLifecycleOwner) { state ->
            PlanChangeLambda(this@PlanChangeFragment, 3).invoke(state)
        }

        viewModel.restoreState.observe(viewLifecycleOwner) { state ->
            if (state != null) PlanChangeLambda(this@PlanChangeFragment, 1).invoke(state)
        }

        // The result is either a PurchaseAlertType, which goes to the callback, or true, which
        // shows a failure alert whose OK clears the restore state; any other value is ignored.
        viewModel.restoreResult.observe(viewLifecycleOwner) { error ->
            if (error is PurchaseAlertType) PlanChangeLambda(this@PlanChangeFragment, 2).invoke(error)
            else if (error == true) showAlertDialog(null, getString(R.string.restore_purchase_failed)) { _, _ ->
                viewModel.clearRestoreState()
            }
        }

        viewModel.purchaseDialogPending.observe(viewLifecycleOwner) { show ->
            if (show) PlanChangeLambda(this@PlanChangeFragment, 4).invoke(true)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            val text = message as String? ?: return@observe
            showAlertDialog(null, text) { _, _ -> }
        }

        // Billing client events (ready, purchases updated, errors) and the billing status request's
        // loading flag go to the screen's merged callback.
        billingViewModel.eventsView.observe(viewLifecycleOwner) { event ->
            PlanChangeLambda(this@PlanChangeFragment, 0).invoke(event)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            PlanChangeLambda(this@PlanChangeFragment, 5).invoke(loading)
        }

        viewModel.busy.observe(viewLifecycleOwner) { showing ->
            if (showing == true) {
                // Only creates and shows a dialog when none is held, which keeps one progress
                // dialog per busy period.
                if (fragmentHelper == null) {
                    fragmentHelper = ProgressDialogFragment.newInstance(R.string.lorre_lix_progress_dialog, false).also {
                        it.show(childFragmentManager, ProgressDialogFragment::class.java.name)
                    }
                }
            } else {
                // Allowing state loss avoids the exception a plain dismiss raises after the state
                // is saved; a null busy value also lands here.
                fragmentHelper?.dismissAllowingStateLoss()
                fragmentHelper = null
            }
        }
    }

    /**
     * The builder uses the host activity, and a null title leaves the dialog without one; the only
     * button is OK, which runs onClick if given.
     */
    fun showAlertDialog(title: String?, message: String, onClick: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, onClick)
            .show()
    }
}
