/*
 * Builds the stocktake settings screen from an XML resource and trims it to the purpose named by
 * the ARG_PURPOSE argument, removing options that purpose does not use or that the account, device
 * model or vibration hardware cannot support. The scanner-kind switches act as one single choice:
 * every change goes through updateScannerPreferences, which checks only the chosen switch, stores
 * that method through AppPreferences, and enables the camera-only options only while the camera
 * switch is on. onPreferenceChange always returns false, so the framework never stores a value
 * itself; each handled key stores its own value. The display-items entry opens
 * DisplayedFieldsOnStocktakeActivity with a purpose mapped from the same argument.
 */
package app.stocktake.settings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreferenceCompat
import app.barcode.DeviceModels
import app.binding.AccountFeature
import app.binding.AccountManager
import app.callback.LoadReceivingDetailsCoroutine
import app.misc.DeviceUtil
import app.scan.ScanMethod
import preferences.AppPreferences
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.activity.DisplayedFieldsOnStocktakeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Acts as both change and click listener for its own preferences, and Hilt injects accountManager
 * before onCreatePreferences reads it.
 */
@AndroidEntryPoint
class StocktakeSettingsFragment : HiltFragmentBase(), Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    companion object {
        /**
         * Passed as the shared-preferences mode; 0 is the same value as Context.MODE_PRIVATE.
         */
        const val NO_FLAGS = 0
    }

    /**
     * Each lookup runs lazily on first access, after setPreferencesFromResource has built the
     * tree. Any key that is missing from the XML yields null, and every use below goes through ?.
     * so that case does nothing.
     */
    private val amountPreference: Preference? by lazy { findPreference("enable_amount") }
    private val packingSlipPreference: Preference? by lazy { findPreference("enable_packing_slip") }
    private val loadingPreference: Preference? by lazy { findPreference("enable_loading") }
    private val stockListPreference: Preference? by lazy { findPreference("enable_stock_list") }
    private val unloadingPreference: Preference? by lazy { findPreference("enable_unloading") }
    private val receivePreference: Preference? by lazy { findPreference("enable_receive") }
    /**
     * The field names do not always match their keys: this one looks up the multiple-scan-result
     * switch.
     */
    private val barcodePreference: Preference? by lazy { findPreference("SP_KEY_MULTIPLE_SCAN_RESULT") }
    /**
     * Looks up the on-demand mode switch, which onPreferenceChange stores by hand.
     */
    private val searchPreference: Preference? by lazy { findPreference("SP_KEY_IS_ON_DEMAND_MODE_ON") }
    private val customPreference: Preference? by lazy { findPreference("SP_KEY_IS_USE_ON_ANOTHER_APP") }
    private val displayItemsPreference: Preference? by lazy { findPreference("SP_KEY_DISPLAY_ITEMS") }
    private val vibrateOnScanPreference: Preference? by lazy { findPreference("SP_KEY_IS_VIBRATE_ON_SCAN") }
    /**
     * Uses the same key as searchPreference, so both fields resolve to the same Preference object.
     */
    private val customSearchPreference: Preference? by lazy { findPreference("SP_KEY_IS_ON_DEMAND_MODE_ON") }
    private val scanAreaPreference: Preference? by lazy { findPreference("SP_KEY_SCAN_AREA_SIZE") }
    private val torchPreference: Preference? by lazy { findPreference("SP_KEY_IS_TORCH_ON") }
    /**
     * Uses the same key as rfidScannerPreference, so the feature check and the device-support
     * check below can each remove the same entry.
     */
    private val rfidScannerKindPreference: Preference? by lazy { findPreference("SP_KEY_SCANNER_KIND_SP1") }
    private val rfidScannerPreference: Preference? by lazy { findPreference("SP_KEY_SCANNER_KIND_SP1") }
    private val fendelinScannerPreference: Preference? by lazy { findPreference("SP_KEY_SCANNER_KIND_FENDELIN") }
    private val variantPreference: Preference? by lazy { findPreference("SP_KEY_USE_VARIANT") }

    /**
     * Supplies the feature checks that decide which purpose-specific and scanner options stay on
     * the screen.
     */
    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Order matters here: the file name and mode must be set before setPreferencesFromResource, so
     * the inflated preferences read from and write to that file. Removals come next, then
     * listeners, then the initial scanner sync.
     */
    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        preferenceManager.sharedPreferencesName = AppPreferences.getSettings(requireContext())
        preferenceManager.sharedPreferencesMode = NO_FLAGS
        setPreferencesFromResource(R.xml.stocktake_settings_preferences, rootKey)

        // Top-level entries such as amount, packing slip and loading are removed from preScreen,
        // and general-category entries from preCategory. removePreference only searches the
        // group's own children, so the wrong parent leaves the entry in place.
        val preScreen: PreferenceScreen = preferenceManager.preferenceScreen
        val preCategory: PreferenceCategory? = findPreference("category_general")
        // If there are no arguments, or the purpose is unknown, nothing is removed and no title is
        // set.
        arguments?.let {
            when (it.getString("ARG_PURPOSE")) {
                "PURPOSE_STOCKTAKE" -> {
                    // Stocktake removes the amount, packing-slip, loading, stock-list and
                    // unloading entries but keeps receive. It also drops the multiple-scan,
                    // display-items and on-demand switches, and drops the variant switch unless
                    // the account has InventoryVariant.
                    amountPreference?.let {
                        preScreen.removePreference(it)
                    }
                    packingSlipPreference?.let {
                        preScreen.removePreference(it)
                    }
                    loadingPreference?.let {
                        preScreen.removePreference(it)
                    }
                    stockListPreference?.let {
                        preScreen.removePreference(it)
                    }
                    unloadingPreference?.let {
                        preScreen.removePreference(it)
                    }
                    barcodePreference?.let {
                        preCategory?.removePreference(it)
                    }
                    activity?.setTitle(R.string.action_stocktake)
                    displayItemsPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    searchPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    if (!accountManager.isFunctionAvailable(AccountFeature.InventoryVariant)) {
                        variantPreference?.let {
                            preCategory?.removePreference(it)
                        }
                    }

                }
                "PURPOSE_V2_STOCKTAKE" -> {
                    // Same as PURPOSE_STOCKTAKE, except receive is removed as well.
                    receivePreference?.let {
                        preScreen.removePreference(it)
                    }
                    amountPreference?.let {
                        preScreen.removePreference(it)
                    }
                    packingSlipPreference?.let {
                        preScreen.removePreference(it)
                    }
                    loadingPreference?.let {
                        preScreen.removePreference(it)
                    }
                    stockListPreference?.let {
                        preScreen.removePreference(it)
                    }
                    unloadingPreference?.let {
                        preScreen.removePreference(it)
                    }
                    barcodePreference?.let {
                        preCategory?.removePreference(it)
                    }
                    activity?.setTitle(R.string.action_stocktake)
                    displayItemsPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    searchPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    if (!accountManager.isFunctionAvailable(AccountFeature.InventoryVariant)) {
                        variantPreference?.let {
                            preCategory?.removePreference(it)
                        }
                    }
                }
                "PURPOSE_LOADING" -> {
                    // Loading keeps the stock-list entry, and keeps packing slip only when the
                    // account has PackingSlipAndPurchase. The on-demand switch stays too.
                    activity?.setTitle(R.string.title_loading)
                    loadingPreference?.let {
                        preScreen.removePreference(it)
                    }
                    unloadingPreference?.let {
                        preScreen.removePreference(it)
                    }
                    amountPreference?.let {
                        preScreen.removePreference(it)
                    }
                    receivePreference?.let {
                        preScreen.removePreference(it)
                    }
                    barcodePreference?.let {
                        preCategory?.removePreference(it)
                    }
                    displayItemsPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    if (!accountManager.isFunctionAvailable(AccountFeature.PackingSlipAndPurchase)) {
                        packingSlipPreference?.let {
                            preScreen.removePreference(it)
                        }
                    }
                    if (!accountManager.isFunctionAvailable(AccountFeature.InventoryVariant)) {
                        variantPreference?.let {
                            preCategory?.removePreference(it)
                        }
                    }
                }
                "PURPOSE_RECEIVE" -> {
                    // Receive removes all six top-level entries and drops the variant switch
                    // without any feature check.
                    activity?.setTitle(R.string.title_loading)
                    packingSlipPreference?.let {
                        preScreen.removePreference(it)
                    }
                    loadingPreference?.let {
                        preScreen.removePreference(it)
                    }
                    stockListPreference?.let {
                        preScreen.removePreference(it)
                    }
                    unloadingPreference?.let {
                        preScreen.removePreference(it)
                    }
                    amountPreference?.let {
                        preScreen.removePreference(it)
                    }
                    receivePreference?.let {
                        preScreen.removePreference(it)
                    }
                    barcodePreference?.let {
                        preCategory?.removePreference(it)
                    }
                    displayItemsPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    // Here variant is removed whatever the account's features are.
                    variantPreference?.let {
                        preCategory?.removePreference(it)
                    }
                }
                "PURPOSE_UNLOADING" -> {
                    // Unloading mirrors loading: it keeps the unloading entry, and keeps the
                    // loading entry only when PackingSlipAndPurchase is available.
                    activity?.setTitle(R.string.packing_slip)
                    packingSlipPreference?.let {
                        preScreen.removePreference(it)
                    }
                    stockListPreference?.let {
                        preScreen.removePreference(it)
                    }
                    amountPreference?.let {
                        preScreen.removePreference(it)
                    }
                    receivePreference?.let {
                        preScreen.removePreference(it)
                    }
                    barcodePreference?.let {
                        preCategory?.removePreference(it)
                    }
                    displayItemsPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    if (!accountManager.isFunctionAvailable(AccountFeature.PackingSlipAndPurchase)) {
                        loadingPreference?.let {
                            preScreen.removePreference(it)
                        }
                    }
                    if (!accountManager.isFunctionAvailable(AccountFeature.InventoryVariant)) {
                        variantPreference?.let {
                            preCategory?.removePreference(it)
                        }
                    }
                }
                "PURPOSE_PACKING_SLIP" -> {
                    // Packing slip removes every top-level entry and the variant switch outright,
                    // and keeps the on-demand switch.
                    activity?.setTitle(R.string.packing_slip)
                    packingSlipPreference?.let {
                        preScreen.removePreference(it)
                    }
                    loadingPreference?.let {
                        preScreen.removePreference(it)
                    }
                    stockListPreference?.let {
                        preScreen.removePreference(it)
                    }
                    unloadingPreference?.let {
                        preScreen.removePreference(it)
                    }
                    amountPreference?.let {
                        preScreen.removePreference(it)
                    }
                    receivePreference?.let {
                        preScreen.removePreference(it)
                    }
                    barcodePreference?.let {
                        preCategory?.removePreference(it)
                    }
                    displayItemsPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    variantPreference?.let {
                        preCategory?.removePreference(it)
                    }
                }
                "PURPOSE_SEARCH" -> {
                    // Search removes every top-level entry, and also the on-demand, custom,
                    // display-items and variant switches.
                    amountPreference?.let {
                        preScreen.removePreference(it)
                    }
                    packingSlipPreference?.let {
                        preScreen.removePreference(it)
                    }
                    loadingPreference?.let {
                        preScreen.removePreference(it)
                    }
                    stockListPreference?.let {
                        preScreen.removePreference(it)
                    }
                    unloadingPreference?.let {
                        preScreen.removePreference(it)
                    }
                    receivePreference?.let {
                        preScreen.removePreference(it)
                    }
                    barcodePreference?.let {
                        preCategory?.removePreference(it)
                    }
                    activity?.setTitle(R.string.action_receive_and_quantity)
                    searchPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    customPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    displayItemsPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    variantPreference?.let {
                        preCategory?.removePreference(it)
                    }
                }
                "PURPOSE_CUSTOM" -> {
                    // Custom removes its own customPreference but keeps the multiple-scan switch,
                    // unlike every other listed purpose.
                    amountPreference?.let {
                        preScreen.removePreference(it)
                    }
                    customPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    packingSlipPreference?.let {
                        preScreen.removePreference(it)
                    }
                    loadingPreference?.let {
                        preScreen.removePreference(it)
                    }
                    stockListPreference?.let {
                        preScreen.removePreference(it)
                    }
                    unloadingPreference?.let {
                        preScreen.removePreference(it)
                    }
                    receivePreference?.let {
                        preScreen.removePreference(it)
                    }
                    activity?.setTitle(R.string.action_receive_and_quantity)
                    displayItemsPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    searchPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    variantPreference?.let {
                        preCategory?.removePreference(it)
                    }
                }
                "PURPOSE_CONSECUTIVE_REGISTER" -> {
                    // Consecutive register removes the same entries as PURPOSE_SEARCH.
                    amountPreference?.let {
                        preScreen.removePreference(it)
                    }
                    packingSlipPreference?.let {
                        preScreen.removePreference(it)
                    }
                    loadingPreference?.let {
                        preScreen.removePreference(it)
                    }
                    stockListPreference?.let {
                        preScreen.removePreference(it)
                    }
                    unloadingPreference?.let {
                        preScreen.removePreference(it)
                    }
                    receivePreference?.let {
                        preScreen.removePreference(it)
                    }
                    barcodePreference?.let {
                        preCategory?.removePreference(it)
                    }
                    activity?.setTitle(R.string.action_receive_and_quantity)
                    searchPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    customPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    displayItemsPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    // This is the same preference that searchPreference already removed just
                    // above.
                    customSearchPreference?.let {
                        preCategory?.removePreference(it)
                    }
                    variantPreference?.let {
                        preCategory?.removePreference(it)
                    }
                }
            }
        }
        // Stays null when the context is gone or the service is not the expected type, and then
        // the vibrate option is removed.
        var vibrator: Vibrator? = null

        // From API 31 the default vibrator is reached through VibratorManager; older releases read
        // VIBRATOR_SERVICE directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)
            if (vibratorManager is VibratorManager) {
                vibrator = vibratorManager.defaultVibrator
            }
        } else {
            val systemService = context?.getSystemService(Context.VIBRATOR_SERVICE)
            if (systemService is Vibrator) {

                vibrator = systemService
            }
        }
        // hasVibrator() is false on hardware without a motor, so the option would have no effect
        // and is hidden.
        if (vibrator == null || !vibrator.hasVibrator()) {
            vibrateOnScanPreference?.let {
                preCategory?.removePreference(it)
            }
        }
        // Only the display-items key does anything in onPreferenceClick, so clicking the custom
        // entry falls through to the framework's default handling.
        customPreference?.onPreferenceClickListener = this
        displayItemsPreference?.onPreferenceClickListener = this
        // These keys get this fragment as their change listener. Because onPreferenceChange
        // returns false, each of them is stored only by the code in its when branch.
        scanAreaPreference?.onPreferenceChangeListener = this
        torchPreference?.onPreferenceChangeListener = this
        rfidScannerKindPreference?.onPreferenceChangeListener = this
        rfidScannerPreference?.onPreferenceChangeListener = this
        fendelinScannerPreference?.onPreferenceChangeListener = this
        // The camera, handheld-terminal and external-reader switches take part in the same single
        // choice, so their changes go through updateScannerPreferences too.
        findPreference<Preference>(ScanMethod.CAMERA.key)?.onPreferenceChangeListener = this
        findPreference<Preference>(ScanMethod.BHT.key)?.onPreferenceChangeListener = this
        findPreference<Preference>(ScanMethod.EXTERNAL_SCANNER.key)?.onPreferenceChangeListener = this
        searchPreference?.onPreferenceChangeListener = this

        // The scanner-kind group is a separate category, so its entries must be removed from
        // preCategory2 and not from the general category.
        val preCategory2: PreferenceCategory? = findPreference("SP_KEY_SCANNER_KIND")
        // The RFID scanner option needs the RfidScanner account feature.
        if (!accountManager.isFunctionAvailable(AccountFeature.RfidScanner)) {
            rfidScannerPreference?.let {
                preCategory2?.removePreference(it)
            }
        }
        // The same entry is also removed when DeviceUtil reports that the device has no supported
        // scanner, so either check can hide it.
        if (!DeviceUtil.isScannerSupported()) {
            rfidScannerKindPreference?.let {
                preCategory2?.removePreference(it)
            }
        }

        // The Fendelin option stays only when the brand is exactly "FENDELIN" and the product name
        // is in DeviceModels.MODELS. Both must match.
        if (Build.BRAND != "FENDELIN" || Build.PRODUCT !in DeviceModels.MODELS) {
            fendelinScannerPreference?.let { preCategory2?.removePreference(it) }
        }

        // Reapplies the stored scan method on every creation, so the switches and the
        // camera-dependent options match the saved choice. For example, a saved camera method
        // leaves only the camera switch on and the camera options enabled.
        updateScannerPreferences(AppPreferences.getScanSettings(requireActivity()).key)

        // The reset entry's key comes from a string resource, and its click is handled by
        // LoadReceivingDetailsCoroutine instead of this fragment.
        findPreference<Preference>(getString(R.string.key_reset)).let { preference ->
          preference?. onPreferenceClickListener = LoadReceivingDetailsCoroutine(this,21)
        }
    }

    /**
     * Makes the scanner-kind switches behave as a single choice: only the switch whose key equals
     * key ends up checked, and that method is written through AppPreferences. A key that matches
     * no ScanMethod entry unchecks every listed switch and writes nothing.
     */
    fun updateScannerPreferences(key: String) {
        for (scanMethod in ScanMethod.entries) {
            // Setting isChecked on a SwitchPreferenceCompat stores the value itself. That is how
            // the choice survives even though onPreferenceChange returns false.
            findPreference<SwitchPreferenceCompat>(scanMethod.key)?.isChecked = scanMethod.key == key
            if (scanMethod.key == key) {
                AppPreferences.enableScanMethod(context, scanMethod)
            }
        }
        // The cast needs the camera switch to be in the loaded XML; if findPreference returns
        // null, the cast throws.
        val key1 = "SP_KEY_SCANNER_KIND_CAMERA"
        val isEnabled = (findPreference<Preference>(key1) as SwitchPreferenceCompat).isChecked
        // Code kind, scan area, torch, beep and vibrate apply only to camera scanning, so they are
        // greyed out whenever another method is chosen. For example, choosing BHT unchecks the
        // camera switch and disables all five.
        findPreference<Preference>("SP_KEY_SCAN_CODE_KIND")?.isEnabled = isEnabled
        findPreference<Preference>("SP_KEY_SCAN_AREA_SIZE")?.isEnabled = isEnabled
        findPreference<Preference>("SP_KEY_IS_TORCH_ON")?.isEnabled = isEnabled
        findPreference<Preference>("SP_KEY_IS_BEEP_ON_SCAN")?.isEnabled = isEnabled
        findPreference<Preference>("SP_KEY_IS_VIBRATE_ON_SCAN")?.isEnabled = isEnabled
    }

    /**
     * The result is always false, so the framework never writes newValue itself. Every key that
     * should change is stored in its own branch, and keys with no branch are left unchanged.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        // Each scanner-kind branch ignores newValue and selects its own key. Switching the active
        // switch off therefore leaves it on: tapping the checked camera switch runs
        // updateScannerPreferences with the camera key, and the camera stays selected.
        when (preference.key) {
            "SP_KEY_SCANNER_KIND_CAMERA" ->
                updateScannerPreferences("SP_KEY_SCANNER_KIND_CAMERA")
            "SP_KEY_SCANNER_KIND_FENDELIN" ->
                updateScannerPreferences("SP_KEY_SCANNER_KIND_FENDELIN")
            "SP_KEY_SCANNER_KIND_BHT" ->
                updateScannerPreferences("SP_KEY_SCANNER_KIND_BHT")
            "SP_KEY_SCANNER_KIND_SP1" ->
                updateScannerPreferences("SP_KEY_SCANNER_KIND_SP1")
            "SP_KEY_SCANNER_KIND_EXTERNAL_BARCODE_SCANNER" -> {
                updateScannerPreferences("SP_KEY_SCANNER_KIND_EXTERNAL_BARCODE_SCANNER")
            }
            // The camera options and the on-demand search have this fragment as their listener
            // too; as the false return below keeps the framework from storing them, they are
            // stored here, where the scanners read them (AppPreferences, ScanAreaOverlay).
            "SP_KEY_IS_TORCH_ON", "SP_KEY_IS_ON_DEMAND_MODE_ON" -> {
                // Values that are not Boolean are ignored, and the switch keeps its old state.
                if (newValue is Boolean) {
                    (preference as SwitchPreferenceCompat).isChecked = newValue
                }
            }
            "SP_KEY_SCAN_AREA_SIZE" -> {
                // Writing ListPreference.value stores the chosen entry; values that are not
                // strings are dropped.
                if (newValue is String) {
                    (preference as androidx.preference.ListPreference).value = newValue
                }
            }
            "SP_KEY_RESET_LOADING_AMOUNT_WHEN_ADDED_LOADING_STOCK" -> {
                // Updates the switch and also writes the same key to the file returned by
                // AppPreferences.getPrefs, so both stores hold the new state.
                if (newValue is Boolean) {
                    val checked = newValue.also {
                        (preference as SwitchPreferenceCompat).isChecked = it
                    }
                    val prefs = AppPreferences.getPrefs(requireActivity()).edit()
                    prefs.putBoolean("SP_KEY_RESET_LOADING_AMOUNT_WHEN_ADDED_LOADING_STOCK", checked)
                    // Turning reset on also turns sequential scan mode off in the same edit, so
                    // the two are never both on after this change. Turning reset off leaves
                    // sequential mode as it was.
                    if (checked) {
                        prefs.putBoolean("SP_KEY_IS_SEQUENTIAL_SCAN_MODE_ON", false)
                    }
                    // apply() commits both booleans together in one asynchronous write.
                    prefs.apply()
                }
            }
        }
        // Refuses the framework's own write; the branches above have already stored what they
        // handle.
        return false
    }

    /**
     * Only the display-items entry is handled here, and false is returned either way, so the
     * framework goes on with its default click handling.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        if (preference.key == "SP_KEY_DISPLAY_ITEMS") {
            val intent = Intent(activity, DisplayedFieldsOnStocktakeActivity::class.java)
            // Maps the screen's purpose to the ARG_STOCKTAKE extra. Both stocktake purposes send
            // PURPOSE_STOCKTAKE, while any other purpose, including a missing one, sends
            // PURPOSE_STOCK_LIST.
            when (arguments?.getString("ARG_PURPOSE") ?: "") {
                "PURPOSE_LOADING" -> {
                    intent.putExtra("ARG_STOCKTAKE", "PURPOSE_LOADING")
                }
                "PURPOSE_UNLOADING" -> {
                    intent.putExtra("ARG_STOCKTAKE", "PURPOSE_UNLOADING")
                }
                "PURPOSE_V2_STOCKTAKE" ->{
                    intent.putExtra("ARG_STOCKTAKE", "PURPOSE_STOCKTAKE")
                }
                "PURPOSE_STOCKTAKE" ->{
                    intent.putExtra("ARG_STOCKTAKE", "PURPOSE_STOCKTAKE")
                }
                else -> intent.putExtra("ARG_STOCKTAKE", "PURPOSE_STOCK_LIST")
            }
            startActivity(intent)
        }
        return false
    }

    /**
     * The title is set again each time the fragment starts, such as on return from
     * DisplayedFieldsOnStocktakeActivity. PURPOSE_V2_STOCKTAKE has no case here, so its title
     * comes only from onCreatePreferences.
     */
    override fun onStart() {
        super.onStart()
        // The purpose-to-title mapping matches the one used in onCreatePreferences.
        when (arguments?.getString("ARG_PURPOSE")) {
            "PURPOSE_STOCKTAKE" -> activity?.setTitle(R.string.action_stocktake)
            "PURPOSE_LOADING", "PURPOSE_RECEIVE" -> activity?.setTitle(R.string.title_loading)
            "PURPOSE_UNLOADING", "PURPOSE_PACKING_SLIP" -> activity?.setTitle(R.string.packing_slip)
            "PURPOSE_SEARCH", "PURPOSE_CUSTOM", "PURPOSE_CONSECUTIVE_REGISTER" -> activity?.setTitle(R.string.action_receive_and_quantity)
        }
    }
}
