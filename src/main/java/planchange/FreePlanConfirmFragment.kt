package planchange

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norvirix.twics.inventorymanager.R

/**
 * Confirmation laid over the plan change screen when the free plan is chosen
 * (PlanChangeEvent.SHOW_FREE_PLAN_CONFIRM). The free plan has no purchase: the account returns to
 * it when its Google Play subscription ends, so OK opens Play's subscription page for the app,
 * where the user cancels it; cancel (or a tap beside the card) only closes the confirmation.
 */
class FreePlanConfirmFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            val padding = dp(24f)
            setPadding(padding, padding, padding, padding)
            isClickable = true
        }
        card.addView(TextView(context).apply {
            text = getString(R.string.free_plan)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        })
        card.addView(TextView(context).apply {
            text = getString(R.string.plan_btn_setlect_free)
            setPadding(0, dp(12f), 0, dp(12f))
        })
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END
        }
        buttons.addView(Button(context).apply {
            text = getString(android.R.string.cancel)
            setOnClickListener { close() }
        })
        buttons.addView(Button(context).apply {
            text = getString(android.R.string.ok)
            setOnClickListener {
                openSubscriptionPage()
                close()
            }
        })
        card.addView(buttons)
        return FrameLayout(context).apply {
            setBackgroundColor(0x80000000.toInt())
            setOnClickListener { close() }
            addView(card, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            ).apply { setMargins(dp(24f), 0, dp(24f), 0) })
        }
    }

    /** Google Play's page of this app's subscription, where it can be cancelled. */
    fun openSubscriptionPage() {
        val packageName = requireContext().packageName
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=$packageName")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /** Takes the confirmation off the plan change screen. */
    fun close() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
