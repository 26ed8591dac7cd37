/*
 * Reacts to values observed from the add-user screen's view model. caseIndex is fixed at
 * construction and chooses both the branch taken and the type p1 is cast to. Index 0 fills in the
 * billing summary from AddUserBills, and indices 1 to 7 each put a validation message on one input
 * field. Index 8 opens the device-restriction page for a true value, and any other index shows the
 * completion dialog for an AdditionalUser. Branch 0, branch 8 and the completion branch write null
 * or false back to the view-model value they handled. A value of the wrong type for the index
 * fails at the cast.
 */
package app.user.ui

import dialog.ConfirmDialogBuilder
import android.content.Intent
import android.net.Uri
import app.dialogs.DialogActionCallbacks as ScreenCallbacks
import app.di.RegionResolver
import app.dialogs.DialogActionCallbacks
import app.region.Region
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.AddUserBills
import com.norvirix.twics.inventorymanager.model.AdditionalUser
import com.norvirix.twics.inventorymanager.ui.user.AddUserActivity
import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 1 and the one-argument function type lets one instance be passed
 * wherever a (Any?) -> Unit callback is expected.
 */
class AddUserObserver(private val activityRef: AddUserActivity, private val caseIndex: Int) :
    Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Returns s when it has at least one character, else fallback; every caller passes null, so
     * both a null and an empty message reach the field as null.
     */
    private fun nonEmpty(s: String?, fallback: String?): String? {
        return if (s != null && s.isNotEmpty()) s else fallback
    }

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val bills = p1 as AddUserBills
                // Pro plans skip the whole summary, but the bills value is still cleared
                // afterwards.
                if (!activityRef.planRepository().currentPlan().isProPlan) {
                    // planLabel becomes an empty string when the bills carry no subscription plan.
                    val planLabel =
                        (bills.subscriptionPlan?.let { activityRef.getString(it.planNameResId) }
                            ?: "")
                    val binding = activityRef.binding

                    // Visibility 0 and 8 are View.VISIBLE and View.GONE. The included branch shows
                    // includedLayout and hides billsLayout, and the other branch does the reverse.
                    if (bills.isAddingUserIncludedInBasePrice()) {
                        binding.billsLayout.visibility = 8
                        binding.includedLayout.visibility = 0
                        val free = AddUserActivity.formatNumber(bills.includedAdditionalUserNum)
                        val freeText = activityRef.getString(R.string.add_user_free, free)
                        binding.includedUserText.text = freeText

                        // Combines the plan name with the included and contracted additional-user
                        // counts in one message.
                        val totalMsg = activityRef.getString(
                            R.string.add_user_included_plan_total,
                            planLabel,
                            AddUserActivity.formatNumber(bills.includedAdditionalUserNum),
                            AddUserActivity.formatNumber(bills.contractedAdditionalUserNum)
                        )
                        binding.includedPlanText.text = totalMsg
                    } else {
                        binding.billsLayout.visibility = 0
                        binding.includedLayout.visibility = 8
                        // The free-user row appears only when the base price covers at least one
                        // user, with "0" passed as its price argument; otherwise the row is
                        // hidden.
                        if (bills.basePriceIncludingUserNum > 0) {
                            binding.freeUserRow.visibility = 0
                            val freeUsers = AddUserActivity.formatNumber(bills.basePriceIncludingUserNum)
                            val text = activityRef.getString(R.string.add_user_bills_free, "0",
                                freeUsers)
                            binding.freeUserText.text = text
                        } else {
                            binding.freeUserRow.visibility = 8
                        }
                        // The paid row follows the same rule for paidUserNum; ?.toInt() passes
                        // null on to formatNumber when a price is missing.
                        if (bills.paidUserNum > 0) {
                            binding.paidUserRow.visibility = 0
                            val price = AddUserActivity.formatNumber(bills.additionalUserUnitPrice?.toInt())
                            val paid = AddUserActivity.formatNumber(bills.paidUserNum)
                            val text =
                                activityRef.getString(R.string.add_user_bills_free, price, paid)
                            binding.paidUserText.text = text
                            val totalPaid =
                                AddUserActivity.formatNumber(bills.contractedAdditionalUserPrice?.toInt())
                            val totalPaidText = activityRef.getString(
                                R.string.base_price,
                                totalPaid
                            )
                            binding.paidUserPriceText.text = totalPaidText
                        } else {
                            binding.paidUserRow.visibility = 8
                        }
                        // The amounts below are written whether or not the free and paid rows are
                        // visible.
                        val nextBillingMsg = activityRef.getString(
                            R.string.add_user_bills_plan,
                            planLabel,
                            AddUserActivity.formatNumber(bills.additionalUserUnitPrice?.toInt())
                        )
                        binding.planPriceText.text = nextBillingMsg
                        binding.basePriceText.text = activityRef.getString(
                            R.string.base_price,
                            AddUserActivity.formatNumber(bills.basePrice?.toInt())
                        )
                        binding.unitPriceText.text =
                            activityRef.getString(
                                R.string.base_price,
                                AddUserActivity.formatNumber(bills.additionalUserUnitPrice?.toInt())
                            )
                        binding.subTotalText.text = activityRef.getString(
                            R.string.base_price,
                            AddUserActivity.formatNumber(bills.subTotal?.toInt())
                        )
                        binding.taxText.text =
                            activityRef.getString(R.string.base_price, AddUserActivity.formatNumber(bills.tax?.toInt()))
                        binding.grandTotalText.text =
                            activityRef.getString(
                                R.string.base_price,
                                AddUserActivity.formatNumber(bills.grandTotal?.toInt())
                            )
                    }
                }
                (activityRef.viewModel as AddUserViewModel).addUserBills.value = null
            }

            // Cases 1 to 7 each set or clear the error of one input layout from the observed
            // message string.
            1 -> activityRef.binding.nameInputLayout.error = nonEmpty(p1 as String?, null)

            2 -> activityRef.binding.emailInputLayout.error = nonEmpty(p1 as String?, null)

            3 -> activityRef.binding.passwordInputLayout.error = nonEmpty(p1 as String?, null)

            4 -> activityRef.binding.passwordConfirmationInputLayout.error = nonEmpty(p1 as String?, null)

            5 -> activityRef.binding.departmentInputLayout.error = nonEmpty(p1 as String?, null)

            6 -> activityRef.binding.phoneInputLayout.error = nonEmpty(p1 as String?, null)

            7 -> activityRef.binding.noteInputLayout.error = nonEmpty(p1 as String?, null)

            // A false value does nothing. A true value opens the URL stored under
            // url_device_restriction in the app config with an ACTION_VIEW intent, then writes
            // false back, so the page opens once for each true value.
            8 -> if (p1 as Boolean) {
                val application =
                    activityRef.getApplication() as InventoryManagerApplication
                val urlString =
                    application.appConfig().getString("url_device_restriction")
                activityRef.startActivity(Intent("android.intent.action.VIEW",
                    Uri.parse(urlString)))
                (activityRef.viewModel as AddUserViewModel).openDeviceRestriction.value =
                    false
            }

            else -> {
                // Any index outside 0 to 8 lands here, and p1 must be the AdditionalUser just
                // added.
                val user = p1 as AdditionalUser
                val callbacks = ConfirmDialogBuilder(1)
                // Both regions show the same completion message under the same tag. They differ
                // only in the positive callback's first argument, 1 or 2, and its button label,
                // the free-signup text or OK. DialogActionCallbacks and ScreenCallbacks are the
                // same class under two names.
                when (RegionResolver.current()) {
                    Region.PRIMARY -> {
                        val fm = activityRef.supportFragmentManager
                        val tag = "AddUserActivity"
                        val message = activityRef.getString(R.string.add_user_complete, user.name)
                        val positiveCallback = ScreenCallbacks(1, callbacks, activityRef, user)
                        val positiveText = activityRef.getString(R.string.add_user_free_signup)
                        ConfirmDialogBuilder.show(callbacks, fm, tag, null, message, null,
                            positiveCallback,
                            activityRef.getString(com.norvirix.twics.inventorymanager.R.string.next_free_partially),
                            positiveText, 0, null, false, null, null, null, false, 63252)
                    }

                    else -> {
                        val fm = activityRef.supportFragmentManager
                        val tag = "AddUserActivity"
                        val message = activityRef.getString(R.string.add_user_complete, user.name)
                        val positiveCallback = DialogActionCallbacks(2, callbacks, activityRef, user)
                        val positiveText = activityRef.getString(R.string.dialog_ok)
                        ConfirmDialogBuilder.show(callbacks, fm, tag, null, message, null,
                            positiveCallback,
                            activityRef.getString(com.norvirix.twics.inventorymanager.R.string.next_free_partially),
                            positiveText, 0, null, false, null, null, null, false, 63252)
                    }
                }
                (activityRef.viewModel as AddUserViewModel).addedUser.value = null
                // The completion event is logged after addedUser has been reset to null, in both
                // regions.
                val application =
                    activityRef.getApplication() as InventoryManagerApplication
                application.logEvent("add_user_completed", "submitted", null, null)
            }
        }
    }
}
