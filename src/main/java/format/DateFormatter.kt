package format

import account.UserInfoStore
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * R8-merged helper handed to view models by SwitchingProvider (kind tells the instances apart).
 * It reads the fields of the subscription stored under SP_KEY_SUBSCRIPTION (the JSON that
 * AppConfig.saveSubscription writes from /subscriptions/using.json) and formats its dates.
 */
class DateFormatter(@JvmField val kind: Int) {

    /** The stored subscription's field [key] as text, or [defaultValue] when there is none. */
    fun getStringPreference(key: String, defaultValue: String?): String? {
        val context = InventoryManagerApplication.instance ?: return defaultValue
        val json = UserInfoStore.getUserInfoPreferences(context).getString("SP_KEY_SUBSCRIPTION", null)
            ?: return defaultValue
        return try {
            val obj = JSONObject(json)
            if (!obj.has(key) || obj.isNull(key)) defaultValue else obj.get(key).toString()
        } catch (e: org.json.JSONException) {
            defaultValue
        }
    }

    /** Formats a server date-time ("2024-04-01T10:00:00+09:00" or "2024-04-01") as yyyy/MM/dd. */
    fun format(value: String?): String? {
        if (value.isNullOrEmpty()) return value
        for (pattern in PATTERNS) {
            try {
                val date = SimpleDateFormat(pattern, Locale.US).parse(value) ?: continue
                return SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(date)
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return value
    }

    companion object {
        /** Keys of the stored subscription JSON (see model.Subscription). */
        const val TYPE = "contracted_at"
        const val PRODUCT_ID = "plan_code"
        const val VALUE = "remaining_days"
        const val BASE_PLAN_ID = "base_plan_code"
        const val TITLE = "plan_code"

        private val PATTERNS = arrayOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd")
    }
}
