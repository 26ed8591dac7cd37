package app.settings2

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.AccountManager
import app.binding.AppConfig
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Authority

/**
 * The user-info screen of the settings (SettingsFragment's "user info" button): the signed-in
 * user's name, e-mail address, company, authority and plan, as stored at login (AppConfig,
 * AccountManager). It is read-only; a tap outside the rows does nothing, back returns to the
 * settings.
 */
class UserInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = dp(16f)
            setPadding(padding, padding, padding, padding)
        }
        for ((label, value) in rows()) {
            list.addView(TextView(context).apply {
                text = label
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            })
            list.addView(TextView(context).apply {
                text = value
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setPadding(0, 0, 0, dp(12f))
            })
        }
        return ScrollView(context).apply {
            // The screen is added over the settings list, so it takes the taps there.
            isClickable = true
            setBackgroundColor(android.graphics.Color.WHITE)
            addView(list)
        }
    }

    /** The label and value of each row; a value the account does not have is shown as "-". */
    fun rows(): List<Pair<String, String>> {
        val config = AppConfig.INSTANCE
        val authority = Authority.values().find { it.serverValue == config.authority }
        val plan = AccountManager(requireContext()).currentPlan()
        return listOf(
            getString(R.string.signup_label_name) to orDash(config.name),
            getString(R.string.signup_label_email) to orDash(config.email),
            getString(R.string.signup_label_company) to orDash(config.companyName),
            getString(R.string.user_info_label_authority) to
                (authority?.let { getString(it.stringResId) } ?: orDash(config.authority)),
            getString(R.string.user_info_label_plan) to getString(plan.nameResourceId)
        )
    }

    private fun orDash(value: String?): String = if (value.isNullOrEmpty()) "-" else value

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
