package app.settings2

import android.view.View
import android.widget.CompoundButton
import api.ApiRequestHelper
import app.common.PlanUpgradeDialog
import com.norvirix.twics.inventorymanager.model.BasePlan
import preferences.AppPreferences

/**
 * The order-point (kind 1) and optimal-inventory-level (kind 0) switches of [fragment]. Changes
 * made from code while the fragment loads (its ready flags are false) are not sent. When the plan
 * lacks the function ([available] false) the switch goes back off and the upgrade prompt shows;
 * otherwise the new state is posted to the server settings.
 */
class SwitchCheckedListener(
    private val available: Boolean,
    private val fragment: SettingsFragment,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val ready = if (kind == 1) fragment.orderPointReady else fragment.optimalInventoryFlag
        if (ready != true) return
        if (!available) {
            if (isChecked) {
                button.isChecked = false
                PlanUpgradeDialog.show(
                    fragment, BasePlan.STANDARD,
                    if (kind == 1) "発注点　プロモーション：プラン情報表示" else "適正在庫　プロモーション：プラン情報表示",
                    if (kind == 1) "発注点　プロモーション：キャンセル" else "適正在庫　プロモーション：キャンセル",
                )
            }
            return
        }
        val params = HashMap<String, Any>()
        val flag = ApiRequestHelper.createPart(if (isChecked) "1" else "0")
        if (kind == 1) {
            params["function_enabled[order_point]"] = flag
            val binding = fragment.binding
            val visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.orderPointLayout.visibility = visibility
            binding.textOrderPointMailAuthentication.visibility = visibility
            fragment.trackSettingsClick(if (isChecked) "発注点ON" else "発注点OFF")
        } else {
            params["function_enabled[optimal_inventory_level]"] = flag
            fragment.trackSettingsClick(if (isChecked) "適正在庫ON" else "適正在庫OFF")
        }
        fragment.postSettings(params)
    }
}

/**
 * The use-ZAICON switch of [fragment]: its state is kept in SP_KEY_USE_ZAICON, which the home
 * screen reads before it offers ZAICON.
 */
class ZaiconSwitchListener(
    private val fragment: SettingsFragment,
    private val switch: CompoundButton,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (button !== switch) return
        AppPreferences.getPreferences(fragment.requireActivity()).edit()
            .putBoolean("SP_KEY_USE_ZAICON", isChecked)
            .apply()
        fragment.trackSettingsClick(if (isChecked) "ZAICON利用ON" else "ZAICON利用OFF")
    }
}
