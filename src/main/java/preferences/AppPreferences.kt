package preferences

import android.content.Context
import android.content.SharedPreferences
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.binding.AppConfig
import app.inventory.search.SearchQuery
import app.scan.ScanMethod
import app.sync2.SyncJob
import com.google.gson.Gson
import com.norvirix.twics.inventorymanager.model.FunctionPreference

/**
 * The settings of the signed-in user (one preferences file a user, so that users sharing a
 * device keep their own settings) and the click helpers that the screens bind with.
 */
object AppPreferences {

    private const val SETTINGS_FILE_NAME_PREFIX = "SHAREDPREFERENCES_FILE_NAME_FOR_SETTINGS"

    /** The settings file of the signed-in user; the shared one when nobody is signed in. */
    @JvmStatic
    fun getSharedPreferencesName(context: Context?): String {
        if (context != null) AppConfig.ensureLoaded(context)
        val userId = AppConfig.INSTANCE.userId
        return if (userId.isNullOrEmpty()) SETTINGS_FILE_NAME_PREFIX else SETTINGS_FILE_NAME_PREFIX + "_" + userId
    }

    @JvmStatic
    fun getSharedPreferenceFileName(context: Context): String = getSharedPreferencesName(context)

    @JvmStatic
    fun getSettings(context: Context): String = getSharedPreferencesName(context)

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(getSharedPreferencesName(context), Context.MODE_PRIVATE)

    @JvmStatic
    fun getUiPreferences(context: Context): SharedPreferences = getPreferences(context)

    /** Records when the home screen last dealt with a trial notice (now, in milliseconds). */
    @JvmStatic
    fun saveTrialNoticeShown(context: Context) {
        getPreferences(context).edit().putLong("SP_KEY_TRIAL_NOTICE_SHOWN_AT", System.currentTimeMillis()).apply()
    }

    /** The default of a string setting [key], held as the string resource [defaultRes]. */
    @JvmStatic
    fun getDefaultValue(context: Context, key: String, defaultRes: Int): String = context.getString(defaultRes)

    @JvmStatic
    fun preferences(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun prefs(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun sharedPreferences(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun getSharedPreferences(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun get(context: Context): SharedPreferences = getPreferences(context)

    // ---- scanner ----

    /**
     * The scanner chosen on the scanner settings screen: the one switch that is on, the camera
     * when none is.
     */
    @JvmStatic
    fun getScanMethod(context: Context): ScanMethod {
        val preferences = getPreferences(context)
        return ScanMethod.entries.firstOrNull { preferences.getBoolean(it.key, false) } ?: ScanMethod.CAMERA
    }

    @JvmStatic
    fun getScanSettings(context: Context): ScanMethod = getScanMethod(context)

    @JvmStatic
    fun getScannerKind(context: Context): ScanMethod = getScanMethod(context)

    /** Turns the switch of the scanner on and the others off. */
    @JvmStatic
    fun enableScanMethod(context: Context?, scanMethod: ScanMethod) {
        if (context == null) return
        val editor = getPreferences(context).edit()
        for (method in ScanMethod.entries) {
            editor.putBoolean(method.key, method == scanMethod)
        }
        editor.apply()
    }

    @JvmStatic
    fun setScanMethod(context: Context, scanMethod: ScanMethod) = enableScanMethod(context, scanMethod)

    @JvmStatic
    fun isSoundEnabled(context: Context): Boolean = getPreferences(context).getBoolean("SP_KEY_IS_BEEP_ON_SCAN", true)

    @JvmStatic
    fun isVibrateEnabled(context: Context): Boolean = getPreferences(context).getBoolean("SP_KEY_IS_VIBRATE_ON_SCAN", true)

    @JvmStatic
    fun isScanToggleOn(context: Context): Boolean = getPreferences(context).getBoolean("SP_KEY_IS_SCAN_TOGGLE_ON", false)

    @JvmStatic
    fun getScanToggle(context: Context): Boolean = isScanToggleOn(context)

    @JvmStatic
    fun setScanToggleOn(context: Context, on: Boolean) {
        getPreferences(context).edit().putBoolean("SP_KEY_IS_SCAN_TOGGLE_ON", on).apply()
    }

    @JvmStatic
    fun isUpcAWithZero(context: Context): Boolean = getPreferences(context).getBoolean("SP_KEY_IS_UPC_A_WITH_ZERO", false)

    @JvmStatic
    fun isUseWeightScale(context: Context): Boolean = getPreferences(context).getBoolean("SP_KEY_USE_WEIGHT_SCALE", false)

    @JvmStatic
    fun setUseWeightScale(context: Context, use: Boolean) {
        getPreferences(context).edit().putBoolean("SP_KEY_USE_WEIGHT_SCALE", use).apply()
    }

    @JvmStatic
    fun getZoomRatio(context: Context): Float = getPreferences(context).getFloat("SP_KEY_CAMERA_ZOOM_RATIO", 1f)

    /**
     * The scan input mode: 1 when a scanned code is looked up among the stock variants first (the
     * stocktake scan page, loading and unloading: with the variant function), 0 when among the stocks
     * first. The choice is the scanner settings' "SP_KEY_USE_VARIANT" switch (StocktakeSettingsFragment,
     * shown to accounts with stock variants; stored by the preference itself).
     */
    @JvmStatic
    fun getInputMode(context: Context): Int = if (getPreferences(context).getBoolean("SP_KEY_USE_VARIANT", false)) 1 else 0

    /**
     * The default of setting [key]: with a preference screen ([defaultResId] an xml resource, as
     * the camera scanner passes preference_barcode_scanning_setting) the android:defaultValue of
     * its entry of that key (null when it has none), otherwise the string resource [defaultResId].
     * The callers read the stored value themselves with this as its default.
     */
    @JvmStatic
    fun getStringOrDefault(context: Context, key: String, defaultResId: Int): String? {
        val resources = context.resources
        if (resources.getResourceTypeName(defaultResId) != "xml") {
            return context.getString(defaultResId)
        }
        val androidNs = "http://schemas.android.com/apk/res/android"
        val parser = resources.getXml(defaultResId)
        try {
            while (parser.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == org.xmlpull.v1.XmlPullParser.START_TAG
                    && parser.getAttributeValue(androidNs, "key") == key) {
                    return parser.getAttributeValue(androidNs, "defaultValue")
                }
            }
        } finally {
            parser.close()
        }
        return null
    }

    // ---- stock search ----

    /** The function settings (getFunctionPreference), under the name the order point list loads them by. */
    @JvmStatic
    fun load(context: Context): FunctionPreference = getFunctionPreference(context)

    /** The function settings of the company, as the last sync stored them. */
    @JvmStatic
    fun getFunctionPreference(context: Context): FunctionPreference {
        val json = getPreferences(context).getString("SP_KEY_FUNCTION_PREFERENCE", null)
        return if (json.isNullOrEmpty()) FunctionPreference() else Gson().fromJson(json, FunctionPreference::class.java)
    }

    private fun isFreeWordSearchField(context: Context, field: String): Boolean =
        getPreferences(context).getBoolean("SP_KEY_IS_FREE_WORD_SEARCH_$field", true)

    @JvmStatic
    fun isFreeWordSearchTitle(context: Context): Boolean = isFreeWordSearchField(context, "TITLE")

    @JvmStatic
    fun isFreeWordSearchCategory(context: Context): Boolean = isFreeWordSearchField(context, "CATEGORY")

    @JvmStatic
    fun isFreeWordSearchPlace(context: Context): Boolean = isFreeWordSearchField(context, "PLACE")

    @JvmStatic
    fun isFreeWordSearchState(context: Context): Boolean = isFreeWordSearchField(context, "STATE")

    @JvmStatic
    fun isFreeWordSearchQuantity(context: Context): Boolean = isFreeWordSearchField(context, "QUANTITY")

    @JvmStatic
    fun isFreeWordSearchCode(context: Context): Boolean = isFreeWordSearchField(context, "CODE")

    @JvmStatic
    fun isFreeWordSearchEtc(context: Context): Boolean = isFreeWordSearchField(context, "ETC")

    @JvmStatic
    fun isFreeWordSearchOptionalAttributes(context: Context): Boolean = isFreeWordSearchField(context, "OPTIONAL_ATTRIBUTES")

    /** How many of the free-word search fields are switched on (read by the stocktake settings, stocktake/setting/InventoryViewModel). */
    @JvmStatic
    fun countEnabledSearchFields(context: Context): Int =
        listOf("TITLE", "CATEGORY", "PLACE", "STATE", "QUANTITY", "CODE", "ETC", "OPTIONAL_ATTRIBUTES")
            .count { isFreeWordSearchField(context, it) }

    private fun searchQueryKey(isStocktake: Boolean): String =
        if (isStocktake) "SP_KEY_LAST_STOCKTAKE_SEARCH_QUERY_OBJECT" else "SP_KEY_LAST_INVENTORY_SEARCH_QUERY_OBJECT"

    /** Keeps the stock list's category filter text (SP_KEY_LAST_INVENTORY_CATEGORY_SEARCH_QUERY; null clears it). */
    /** [saveSearchKeyword] under the name the bulk-operation list's category filter uses. */
    @JvmStatic
    fun setLastInventoryCategorySearchQuery(context: Context, keyword: String?) = saveSearchKeyword(context, keyword)

    /**
     * Keeps the place condition the stocktake list was last searched with (StocktakeListCallback kind 0);
     * util.SettingUtil.getCurrentPlace reads it back for the list header. Null clears it.
     */
    @JvmStatic
    fun update(context: Context, place: String?) {
        prefs(context).edit().putString("SP_KEY_LAST_STOCKTAKE_PLACE_SEARCH_QUERY", place ?: "").apply()
    }

    @JvmStatic
    fun saveSearchKeyword(context: Context, keyword: String?) {
        prefs(context).edit().putString("SP_KEY_LAST_INVENTORY_CATEGORY_SEARCH_QUERY", keyword ?: "").apply()
    }

    /** The search conditions last used on the stock list, or on the stocktake when asked. */
    @JvmStatic
    fun loadSearchQuery(context: Context, isStocktake: Boolean): SearchQuery? {
        val json = getPreferences(context).getString(searchQueryKey(isStocktake), null)
        // Kept as the query's Java serialization, as the screens hand it on in intents: the list's
        // conditions come back as their own classes (Gson can't rebuild the abstract SearchCondition).
        return if (json.isNullOrEmpty()) null else
            java.io.ObjectInputStream(java.io.ByteArrayInputStream(android.util.Base64.decode(json, android.util.Base64.NO_WRAP))).readObject() as SearchQuery
    }

    /** The loading list's free-text search (ListLoadingHandler kind 4 keeps the last one typed). */
    @JvmStatic
    fun saveSearchText(context: Context, text: String?) {
        getPreferences(context).edit().putString("SP_KEY_LOADING_SEARCH_TEXT", text).apply()
    }

    /** Whether the loading list starts in bulk (select-all) mode; read back by isBulkModeEnabled. */
    @JvmStatic
    fun saveSelectAllMode(context: Context, enabled: Boolean?) {
        getPreferences(context).edit().putBoolean(settings.SP_KEY_LOADING_BULK_MODE, enabled == true).apply()
    }

    /** The last search conditions (as loadSearchQuery), or empty ones when none were saved (app/versions/BindingAction kind 7). */
    @JvmStatic
    fun getLastInventorySearchQuery(context: Context, isStocktake: Boolean): SearchQuery =
        loadSearchQuery(context, isStocktake) ?: SearchQuery()

    /** Saves the search conditions (as saveSearchQuery; app/versions/BindingAction kind 7). */
    @JvmStatic
    fun saveInventorySearchQuery(context: Context, searchQuery: SearchQuery?, isStocktake: Boolean) =
        saveSearchQuery(context, searchQuery, isStocktake)

    @JvmStatic
    fun saveSearchQuery(context: Context, searchQuery: SearchQuery?, isStocktake: Boolean) {
        getPreferences(context).edit()
            .putString(searchQueryKey(isStocktake), if (searchQuery == null) null else android.util.Base64.encodeToString(
                java.io.ByteArrayOutputStream().also { java.io.ObjectOutputStream(it).use { out -> out.writeObject(searchQuery) } }.toByteArray(),
                android.util.Base64.NO_WRAP))
            .apply()
    }

    // ---- clicks ----

    @JvmStatic
    fun attach(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) {
        view.setOnClickListener { action(it) }
    }

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    /** [setOnClick] under the name the keyboard-reader fragment (BarcodeInputDialog) uses. */
    @JvmStatic
    fun sapSetOnClickAction(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun setOnClickAction(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setOnClickAction(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun attachClickListener(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun attachClickListener(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun setOnClickListenerSafe(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setListener(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setListener(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun setViewListener(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setOnClickListener(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setOnClickListener(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun setOnClickHandler(view: View, action: (View) -> Any?) = setOnClick(view, action)

    /** The navigation icon of the toolbar. */
    @JvmStatic
    fun setOnToolbarClick(toolbar: Toolbar, action: (View) -> Any?) {
        toolbar.setNavigationOnClickListener { action(it) }
    }

    /**
     * The toolbar's menu items, each tap handed to [action] with its MenuItem: the loading/unloading scan
     * screen's (BraviFenEventHandler kind 2 reads the item: action_setting opens the scanner settings).
     */
    @JvmStatic
    fun setToolbarListener(toolbar: Toolbar, action: (MenuItem) -> Any?) = setOnMenuItemClickListener(toolbar, action)

    /** The toolbar's menu items (its app:menu), each tap handed to [action] with its MenuItem (as ScanSearchActionHandler reads it). */
    @JvmStatic
    fun setupToolbar(toolbar: Toolbar, action: (MenuItem) -> Any?) = setOnMenuItemClickListener(toolbar, action)

    /** The menu items of the toolbar; each tap counts as handled. */
    @JvmStatic
    fun setOnMenuItemClickListener(toolbar: Toolbar, action: (MenuItem) -> Any?) {
        toolbar.setOnMenuItemClickListener {
            action(it)
            true
        }
    }

    /** The same for a callback whose result is ignored (the merged Java callback classes). */
    @JvmStatic
    @JvmName("setMenuClickListenerAny")
    fun setMenuClickListener(toolbar: Toolbar, action: (MenuItem) -> Any?) {
        toolbar.setOnMenuItemClickListener {
            action(it)
            true
        }
    }

    /**
     * The detail display-field settings (SP_KEY_INVENTORY_EDIT_FIELDS) in their saved order, each
     * with its shown flag and, until a screen relabels it, its field name as title; null when
     * never saved. Throws JSONException when the stored value does not parse.
     */
    @JvmStatic
    @Throws(org.json.JSONException::class)
    fun loadDisplayItems(context: Context): List<app.device.FieldItem>? {
        val json = getPreferences(context).getString("SP_KEY_INVENTORY_EDIT_FIELDS", null) ?: return null
        val array = org.json.JSONArray(json)
        return (0 until array.length()).map { i ->
            val item = array.getJSONObject(i)
            val fieldName = item.getString("fieldName")
            app.device.FieldItem(fieldName, fieldName, item.getBoolean("isDisplay"))
        }
    }

    /**
     * Whether the stock detail screen (app/dispatch5/StockDetailFragment) shows the standard field
     * [fieldName] ("place", "state", "category", "code", "etc"), as set on the display settings
     * screen; without a context nothing is shown.
     */
    @JvmStatic
    fun isDetailFieldShown(context: Context?, fieldName: String): Boolean =
        context != null && guide.GuideHelper.getShowFieldNames(context).contains(fieldName)

    @JvmStatic
    fun showPlace(context: Context?): Boolean = isDetailFieldShown(context, "place")

    @JvmStatic
    fun showState(context: Context?): Boolean = isDetailFieldShown(context, "state")

    @JvmStatic
    fun showCategory(context: Context?): Boolean = isDetailFieldShown(context, "category")

    @JvmStatic
    fun showCode(context: Context?): Boolean = isDetailFieldShown(context, "code")

    @JvmStatic
    fun showEtc(context: Context?): Boolean = isDetailFieldShown(context, "etc")

    /** The account's own attributes the stock detail screen shows, in display order. */
    @JvmStatic
    fun getCustomAttributeNames(context: Context?): ArrayList<String> =
        if (context == null) ArrayList()
        else ArrayList(guide.GuideHelper.getShowFieldNames(context).filter { it !in guide.GuideHelper.STANDARD_FIELD_NAMES })

    @JvmStatic
    fun setupToolbarMenu(toolbar: Toolbar, action: (MenuItem) -> Unit) = setOnMenuItemClickListener(toolbar, action)

    /** [setupToolbarMenu] for decompiled menu handlers typed as a plain Function1 (their result is ignored). */
    @JvmStatic
    @JvmName("setupToolbarMenuAny")
    fun setupToolbarMenu(toolbar: Toolbar, action: (MenuItem) -> Any?) = setOnMenuItemClickListener(toolbar) { action(it) }

    @JvmStatic
    fun setOnMenuItemClick(toolbar: Toolbar, action: (MenuItem) -> Any?) = setOnMenuItemClickListener(toolbar) { action(it) }

    @JvmStatic
    fun setMenuListener(toolbar: Toolbar, action: (MenuItem) -> Unit) = setOnMenuItemClickListener(toolbar, action)

    @JvmStatic
    fun setMenuClickListener(toolbar: Toolbar, action: (MenuItem) -> Unit) = setOnMenuItemClickListener(toolbar, action)

    @JvmStatic
    fun setToolbarMenuListener(toolbar: Toolbar, action: (MenuItem) -> Unit) = setOnMenuItemClickListener(toolbar, action)

    // ---- sync state ----

    @JvmStatic
    fun saveFlag(context: Context, counted: Boolean) = SyncJob.saveFlag(context, counted)

    @JvmStatic
    fun setForegroundSync(context: Context, running: Boolean) = SyncJob.setForegroundSync(context, running)

    // ---- scan screens ----

    private fun flag(context: Context, key: String, default: Boolean): Boolean =
        getPreferences(context).getBoolean(key, default)

    private fun putFlag(context: Context, key: String, value: Boolean) {
        getPreferences(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getScanInputMode(context: Context): Int = getInputMode(context)

    @JvmStatic
    fun getScanToggleState(context: Context): Boolean = isScanToggleOn(context)

    @JvmStatic
    fun isContinuousScanEnabled(context: Context): Boolean = isScanToggleOn(context)

    /** The continuous-scan toggle of the scan screens (the scan toggle preference). */
    @JvmStatic
    fun isContinuousScan(context: Context): Boolean = isScanToggleOn(context)

    @JvmStatic
    fun setContinuousScan(context: Context, on: Boolean) = setScanToggleOn(context, on)

    @JvmStatic
    fun isScannerToggleEnabled(context: Context): Boolean = isScanToggleOn(context)

    @JvmStatic
    fun isAutoSubmitEnabled(context: Context): Boolean = isScanToggleOn(context)

    /** The scan screen's auto-submit switch (= the scan toggle), as BraviFenEventHandler reads it. */
    @JvmStatic
    fun getAutoSubmit(context: Context): Boolean = isScanToggleOn(context)

    /** Sets the scan screen's auto-submit switch (= the scan toggle). */
    @JvmStatic
    fun setAutoSubmit(context: Context, on: Boolean) = setScanToggleOn(context, on)

    /** Whether the camera scanner's scan option (the scan toggle) is on, as the permission check reads it. */
    @JvmStatic
    fun isScanOptionEnabled(context: Context): Boolean = isScanToggleOn(context)

    /** Sets the camera scanner's scan option (the scan toggle). */
    @JvmStatic
    fun setScanOptionEnabled(context: Context, enabled: Boolean) = setScanToggleOn(context, enabled)

    /** The same scan option under the name the consecutive registration scan screen's callbacks store it by (ScanDialogLambda kind 0). */
    @JvmStatic
    fun setScanOption(context: Context, enabled: Boolean) = setScanOptionEnabled(context, enabled)

    /** Whether UPC-A codes read by the camera are passed on as 13-digit EAN codes (a leading 0 added). */
    @JvmStatic
    fun isFormatConversionEnabled(context: Context): Boolean =
        getPreferences(context).getBoolean("SP_KEY_IS_CONVERT_UPC_A_TO_EAN_13", false)

    @JvmStatic
    fun isBeepEnabled(context: Context): Boolean = isSoundEnabled(context)

    @JvmStatic
    fun isVibrationEnabled(context: Context): Boolean = isVibrateEnabled(context)

    /**
     * The camera's choose-the-code mode (SP_KEY_USE_BARCODE_SELECT_MODE: the codes in view are framed and the one
     * tapped is read), which the camera reads when it binds: search by code's option toggle.
     */
    @JvmStatic
    fun isCodeSelectMode(context: Context): Boolean = flag(context, "SP_KEY_USE_BARCODE_SELECT_MODE", false)

    @JvmStatic
    fun setCodeSelectMode(context: Context, on: Boolean) = putFlag(context, "SP_KEY_USE_BARCODE_SELECT_MODE", on)

    @JvmStatic
    fun isLeftToggleEnabled(context: Context): Boolean = isSoundEnabled(context)

    @JvmStatic
    fun isRightToggleEnabled(context: Context): Boolean = isVibrateEnabled(context)

    @JvmStatic
    fun isLeftOptionEnabled(context: Context): Boolean = isSoundEnabled(context)

    @JvmStatic
    fun setLeftOptionEnabled(context: Context, enabled: Boolean) = putFlag(context, "SP_KEY_IS_BEEP_ON_SCAN", enabled)

    @JvmStatic
    fun isRightOptionEnabled(context: Context): Boolean = isVibrateEnabled(context)

    @JvmStatic
    fun setRightOptionEnabled(context: Context, enabled: Boolean) = putFlag(context, "SP_KEY_IS_VIBRATE_ON_SCAN", enabled)

    @JvmStatic
    fun isTorchOn(context: Context): Boolean = flag(context, "SP_KEY_IS_TORCH_ON", false)

    @JvmStatic
    fun setTorchOn(context: Context, on: Boolean) = putFlag(context, "SP_KEY_IS_TORCH_ON", on)

    @JvmStatic
    fun isLightEnabled(context: Context): Boolean = isTorchOn(context)

    @JvmStatic
    fun setLightEnabled(context: Context, on: Boolean) = setTorchOn(context, on)

    @JvmStatic
    fun isCameraEnabled(context: Context): Boolean = getScanMethod(context) == ScanMethod.CAMERA

    @JvmStatic
    fun setCameraEnabled(context: Context, enabled: Boolean) {
        if (enabled) enableScanMethod(context, ScanMethod.CAMERA)
    }

    @JvmStatic
    fun isWeightScaleEnabled(context: Context): Boolean = isUseWeightScale(context)

    @JvmStatic
    fun setupScannerMenu(toolbar: Toolbar, action: (ScanMethod) -> Unit) {
        toolbar.setOnMenuItemClickListener { item ->
            val method = ScanMethod.values().firstOrNull { it.ordinal == item.order }
            if (method != null) {
                enableScanMethod(toolbar.context, method)
                action(method)
            }
            method != null
        }
    }

    // ---- stocktake ----

    @JvmStatic
    /**
     * The stocktake start date (epoch seconds) under the name the old scan screen reads it by: it formats
     * the value as the date its counts are aggregated from (StocktakeScanViewModel.setInventoryId); the date
     * is stored as SP_KEY_STOCKTAKE_START_TIME (start date dialog, start date setting).
     */
    fun getInventoryId(context: Context): Long = getStocktakeStartTime(context)

    @JvmStatic
    fun getStocktakeStartTime(context: Context): Long = getPreferences(context).getLong("SP_KEY_STOCKTAKE_START_TIME", 0L)

    @JvmStatic
    fun setStocktakeStartTime(context: Context, epochSecond: Long) {
        getPreferences(context).edit().putLong("SP_KEY_STOCKTAKE_START_TIME", epochSecond).apply()
    }

    @JvmStatic
    fun saveStocktakeStartTime(context: Context, epochSecond: Long) = setStocktakeStartTime(context, epochSecond)

    /** Since when a stock counts as stocktaken (the running stocktake's start, epoch seconds; 0 without one). */
    @JvmStatic
    fun getStocktakingSince(context: Context): Long = getStocktakeStartTime(context)

    private fun stockListShows(context: Context, fieldName: String, default: Boolean): Boolean =
        getDisplayFields(context).firstOrNull { it.fieldName == fieldName }?.checked ?: default

    /**
     * The stored string of key; when nothing is stored, the default that the scanner settings
     * screens declare for key (the camera's scan area size and kind: NORMAL, SQUARE), and only
     * when none declares one the string resource defaultRes.
     */
    @JvmStatic
    fun defaultValue(context: Context, key: String, defaultRes: Int): String =
        getPreferences(context).getString(key, null)
            ?: SCANNER_SETTING_SCREENS.asList().firstNotNullOfOrNull { getStringOrDefault(context, key, it) }
            ?: context.getString(defaultRes)

    /** The preference screens of the scanner settings, whose entries declare the scanner defaults. */
    private val SCANNER_SETTING_SCREENS = intArrayOf(
        com.norvirix.twics.inventorymanager.R.xml.stocktake_settings_preferences,
        com.norvirix.twics.inventorymanager.R.xml.preference_barcode_scanning_setting,
    )

    /** Whether the stock list rows show the stock photo (display setting "image"). */
    @JvmStatic
    fun isShowPhotoOnList(context: Context): Boolean = stockListShows(context, "image", true)

    /** Whether the stock list rows show the quantity (display setting "quantity"). */
    @JvmStatic
    fun isDisplayQuantityOnStockList(context: Context): Boolean = stockListShows(context, "quantity", true)

    /** Whether the stock list rows show the place. */
    @JvmStatic
    fun isDisplayPlaceOnStockList(context: Context): Boolean = stockListShows(context, "place", false)

    /** Whether the stock list rows show the state. */
    @JvmStatic
    fun isDisplayStateOnStockList(context: Context): Boolean = stockListShows(context, "state", false)

    /** Whether the stock list rows show the categories. */
    @JvmStatic
    fun isDisplayCategoryOnStockList(context: Context): Boolean = stockListShows(context, "category", false)

    /** Whether the stock list rows show the code. */
    @JvmStatic
    fun isDisplayCodeOnStockList(context: Context): Boolean = stockListShows(context, "code", false)

    /** Whether the stock list rows show the last stocktake date (the checked-at setting). */
    @JvmStatic
    fun isCheckedAtOnStockList(context: Context): Boolean = isCheckedAtDisplayed(context)

    /** The optional attributes the stock list rows show. */
    @JvmStatic
    fun getInventoryAttributesOnStockList(context: Context): ArrayList<String> = ArrayList(getOptionalAttributes(context))

    /**
     * The stock list's display fields in their saved order, each with whether the list shows it;
     * then the fields the stocktake settings' "displayed fields" screen (PURPOSE_STOCK_LIST) switches
     * for the stock rows, which the list editor does not offer: the checked-at date and the optimal
     * inventory level (SP_KEY_IS_DISPLAY_*_ON_STOCK_LIST, off unless switched on).
     */
    @JvmStatic
    fun getDisplayFields(context: Context): ArrayList<app.device.FieldItem> {
        val fields: ArrayList<app.device.FieldItem> =
            extensions.UiUtils.getListDisplaySettings(context).mapTo(ArrayList()) { app.device.FieldItem(it.key, it.key, it.isVisible) }
        val switched = linkedMapOf(
            "checked_at" to isCheckedAtDisplayed(context),
            "optimal_inventory_level" to flag(context, "SP_KEY_IS_DISPLAY_OPTIMAL_INVENTORY_LEVEL_ON_STOCK_LIST", false),
        )
        for ((name, shown) in switched) {
            if (fields.none { it.fieldName == name }) fields.add(app.device.FieldItem(name, name, shown))
        }
        return fields
    }

    @JvmStatic
    fun getItemCount(context: Context): Int? =
        getPreferences(context).getInt("SP_KEY_LIMIT_ON_COUNT_OF_STOCKS", -1).takeIf { it >= 0 }

    @JvmStatic
    fun isSettingEnabled(context: Context): Boolean = AppConfig.INSTANCE.userId?.isNotEmpty() == true

    // ---- displayed fields ----

    @JvmStatic
    fun isCheckedAtDisplayed(context: Context): Boolean = flag(context, "SP_KEY_IS_DISPLAY_CHECKED_AT_ON_STOCK_LIST", false)

    private fun attributeSet(context: Context, key: String): MutableSet<String> =
        HashSet(getPreferences(context).getStringSet(key, emptySet()) ?: emptySet())

    @JvmStatic
    fun getSelectedAttributes(context: Context): Set<String> = attributeSet(context, "SP_KEY_SELECTED_ATTRIBUTES_ON_STOCKTAKE")

    @JvmStatic
    fun getOptionalAttributes(context: Context): Set<String> = attributeSet(context, "SP_KEY_SELECTED_ATTRIBUTES_ON_STOCK_LIST")

    private fun setAttribute(context: Context, key: String, name: String?, selected: Boolean) {
        val names = attributeSet(context, key)
        if (name != null) {
            if (selected) names.add(name) else names.remove(name)
        }
        getPreferences(context).edit().putStringSet(key, names).apply()
    }

    @JvmStatic
    fun setSelectedAttributeOnStocktake(context: Context, name: String?, selected: Boolean) =
        setAttribute(context, "SP_KEY_SELECTED_ATTRIBUTES_ON_STOCKTAKE", name, selected)

    @JvmStatic
    fun setSelectedAttributeOnStockList(context: Context, name: String?, selected: Boolean) =
        setAttribute(context, "SP_KEY_SELECTED_ATTRIBUTES_ON_STOCK_LIST", name, selected)
}
