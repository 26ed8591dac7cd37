import android.content.Context
import inventory.sync.ConfigRepository
import inventory.sync.DatabaseRepository

/**
 * Refreshes the item variant settings kept on the device from the server (incremental, from the
 * last stored server time); each refresh runs on its own and nothing waits for it.
 */
class VariantSettingsRepository private constructor(private val context: Context) {

    /** The variant setting items (inventory_master_variant_setting_items). */
    fun refreshItemSettings() {
        ConfigRepository.start(context, true)
    }

    /** The variant settings (inventory_master_variant_settings). */
    fun refreshShipmentSettings() {
        DatabaseRepository.start(context, true)
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context) = VariantSettingsRepository(context.applicationContext)
    }
}
