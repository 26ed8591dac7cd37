package guide

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import app.binding.AccountFeature
import app.binding.AccountManager

/**
 * Checks and helpers shared by the screens that show or hide parts by the account's plan.
 */
object GuideHelper {

    /** Every field the stock edit screen can edit: the fixed fields, then each attribute as "_" + its title (InventoryEditAdapter's keys). */
    @JvmStatic
    fun getFieldKeys(context: Context): List<String> =
        STANDARD_FIELD_NAMES + com.norvirix.twics.inventorymanager.model.InventoryAttribute.getAttributeNameList(context).map { "_$it" }

    /** Loads the stored user info (plan, coach-mark progress) before the coach-mark checks read it. */
    @JvmStatic
    fun load(context: Context) = app.binding.AppConfig.load(context)

    /** [load] under the name the stock detail screen calls before its coach-mark check. */
    @JvmStatic
    fun prepareCoachMark(context: Context) = load(context)

    /**
     * Whether the coach marks may still show: they stop for good once the user asked to stop them
     * (SP_KEY_COACH_MARK_STOP_REQUESTED in the user info preferences).
     */
    @JvmStatic
    fun isCoachMarkEnabled(context: Context): Boolean =
        !context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
            .getBoolean("SP_KEY_COACH_MARK_STOP_REQUESTED", false)

    /**
     * Splits a link attribute's value into its display text and its URL. The edit row stores the
     * two parts joined by a line break (text + "\n" + url, see AttributeTextWatcher); a value
     * without a line break is all display text, and null or empty gives two nulls.
     */
    @JvmStatic
    fun parseLink(value: String?): Pair<String?, String?> {
        if (value.isNullOrEmpty()) return Pair(null, null)
        val index = value.indexOf('\n')
        return if (index < 0) Pair(value, null) else Pair(value.substring(0, index), value.substring(index + 1))
    }

    /**
     * Whether [value] of the attribute [attributeName] is a Link pair (display text and URL on two
     * lines), given the attribute definitions a stock row loaded (LoadItemsContinuation).
     */
    @JvmStatic
    fun isPairValue(attributeName: String?, value: String?, attributes: List<*>?): Boolean =
        !value.isNullOrEmpty() && value.contains('\n') && attributes.orEmpty().any {
            it is com.norvirix.twics.inventorymanager.model.InventoryAttribute && it.name == attributeName &&
                it.type == com.norvirix.twics.inventorymanager.model.InventoryAttribute.InventoryAttributeType.Link
        }

    /** The display text and URL of a Link value (see [parseLink]). */
    @JvmStatic
    fun splitPair(value: String?): Pair<String?, String?> = parseLink(value)

    /**
     * The optimal inventory level is on where the plan includes it and the company switched it on
     * (the function preference that the settings' switch sends and shows).
     */
    @JvmStatic
    fun isOptimalInventoryLevelEnabled(context: Context, accountManager: AccountManager?): Boolean =
        (accountManager ?: AccountManager(context)).isFunctionAvailable(AccountFeature.OptimalInventoryLevel) &&
            preferences.AppPreferences.getFunctionPreference(context).optimal_inventory_level

    /** The loading list's quantity header names the unit when the stock list shows the unit field. */
    @JvmStatic
    fun hasUnitLabel(context: Context, @Suppress("UNUSED_PARAMETER") accountManager: AccountManager?): Boolean =
        preferences.AppPreferences.getDisplayFields(context).any { it.fieldName == "unit" && it.checked }

    /** The planned (logical) quantity is shown only where the plan includes logical quantities. */
    @JvmStatic
    fun hasPlannedLabel(context: Context, accountManager: AccountManager?): Boolean =
        (accountManager ?: AccountManager(context)).isFunctionAvailable(AccountFeature.LogicalQuantity)

    @JvmStatic
    fun <T : Parcelable> getParcelable(arguments: Bundle?, key: String, clazz: Class<T>): T? =
        if (arguments == null) null else BundleCompat.getParcelable(arguments, key, clazz)

    /** The fixed stock fields, in their default order, that a stock's detail screen can show. */
    @JvmField
    val STANDARD_FIELD_NAMES: List<String> = listOf(
        "image", "title", "quantity", "logical_quantity", "order_point_quantity",
        "category", "place", "state", "code", "etc",
    )

    /**
     * Every field a stock's detail screen can show: the fixed fields, then the account's
     * user-defined attributes (hidden ones left out).
     */
    @JvmStatic
    fun getDefaultFieldNames(context: Context): List<String> =
        STANDARD_FIELD_NAMES + com.norvirix.twics.inventorymanager.model.InventoryAttribute.getAttributeNameList(context)

    /**
     * The fields the detail screen shows, in the order set on the display settings screen: stored
     * fields still known and marked shown, then known fields never stored (shown by default).
     * Without stored settings, or when they don't parse, every known field is shown.
     */
    @JvmStatic
    fun getShowFieldNames(context: Context): List<String> {
        val defaults = getDefaultFieldNames(context)
        val stored = try {
            preferences.AppPreferences.loadDisplayItems(context)
        } catch (e: org.json.JSONException) {
            null
        } ?: return defaults
        val storedNames = stored.map { it.fieldName }
        return stored.filter { it.checked && defaults.contains(it.fieldName) }.map { it.fieldName } +
            defaults.filter { !storedNames.contains(it) }
    }

    /** A coach-mark tour over [targets] (spotlight.ui.SpotlightTarget) across the activity's window. */
    @JvmStatic
    fun create(activity: android.app.Activity, targets: List<*>): sequence.GuideSequence =
        sequence.GuideSequence.create(activity, targets)

    @JvmStatic
    fun createSequence(activity: android.app.Activity, targets: List<*>): sequence.GuideSequence = create(activity, targets)

    /**
     * Shows step [step] of the tour: the step is recorded (GuideProcess), the tour shown before
     * ([previous]) is finished, and [sequence] starts.
     */
    @JvmStatic
    fun show(sequence: sequence.GuideSequence, step: Int, activity: android.app.Activity, previous: sequence.GuideSequence?) {
        GuideProcess.start(null, step, activity, previous)
        sequence.start()
    }

    @JvmStatic
    fun start(sequence: sequence.GuideSequence, step: Int, activity: android.app.Activity, previous: sequence.GuideSequence?) =
        show(sequence, step, activity, previous)

    @JvmStatic
    fun startSequence(sequence: sequence.GuideSequence, step: Int, activity: android.app.Activity, previous: sequence.GuideSequence?) =
        show(sequence, step, activity, previous)

    /** OK on step [step]: the step counts as done and the tour's overlay closes. */
    @JvmStatic
    fun showGuide(sequence: sequence.GuideSequence?, step: Int, context: Context) {
        if (context is android.app.Activity) {
            GuideProcess.start(null, step, context, null)
        }
        // The home wrap-up dialog (SharedPrefs type 25) passes no sequence: nothing to finish then.
        sequence?.finish()
    }

    /** Stop on step [step]: the tour's overlay closes (the caller records the stop request). */
    @JvmStatic
    fun cancelGuide(sequence: sequence.GuideSequence, @Suppress("UNUSED_PARAMETER") step: Int, @Suppress("UNUSED_PARAMETER") context: Context) {
        sequence.finish()
    }

    /**
     * Binds the buttons of a tour step's panel: OK completes step [step] and runs [next] (the
     * action that leads on to the following step, a Function0); stop records that the user asked
     * to end the tour and closes it. [root] is the panel itself.
     */
    @JvmStatic
    fun bindButtons(
        ok: android.view.View,
        stop: android.view.View?,
        @Suppress("UNUSED_PARAMETER") root: android.view.View,
        activity: android.app.Activity,
        sequence: sequence.GuideSequence,
        step: Int,
        next: Any?
    ) {
        ok.setOnClickListener {
            showGuide(sequence, step, activity)
            (next as? Function0<*>)?.invoke()
        }
        stop?.setOnClickListener {
            activity.getSharedPreferences(GuideProcess.PREFERENCES_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(GuideProcess.SP_KEY_STOP_REQUESTED, true)
                .apply()
            cancelGuide(sequence, step, activity)
        }
    }

    /** The same as [bindButtons], under the name app/home/HomeGuideRunnable uses. */
    @JvmStatic
    fun attach(
        ok: android.view.View,
        stop: android.view.View?,
        root: android.view.View,
        activity: android.app.Activity,
        sequence: sequence.GuideSequence,
        step: Int,
        next: Any?
    ) = bindButtons(ok, stop, root, activity, sequence, step, next)

    /** [load] under the name the stock list calls before its coach-mark check. */
    @JvmStatic
    fun setUp(context: Context) = load(context)

    /** [isCoachMarkEnabled] under the name the stock list uses. */
    @JvmStatic
    fun isGuideEnabled(context: Context): Boolean = isCoachMarkEnabled(context)

    /**
     * Whether the optional attribute [attributeName] is of the Link type among [attributes] (the
     * attribute definitions the list loaded) and its [value] has a URL; such a row shows its value as
     * a link, a Link value with no URL (none, "text" or "text\n") a plain label and value row.
     */
    @JvmStatic
    fun isLinkAttribute(attributeName: String?, value: String?, attributes: List<*>?): Boolean =
        !parseLink(value).second.isNullOrEmpty() && attributes.orEmpty().any {
            it is com.norvirix.twics.inventorymanager.model.InventoryAttribute && it.name == attributeName &&
                it.type == com.norvirix.twics.inventorymanager.model.InventoryAttribute.InventoryAttributeType.Link
        }

    /**
     * Whether an optional attribute matches the list's current search keyword ([keyword], the
     * keyword LiveData): every attribute matches while no keyword is set, otherwise its name or
     * value has to contain the keyword (ignoring case).
     */
    @JvmStatic
    fun matchesFilter(name: String?, value: String?, keyword: androidx.lifecycle.LiveData<*>?): Boolean {
        val text = keyword?.value?.toString()
        if (text.isNullOrEmpty()) return true
        return name.orEmpty().contains(text, true) || value.orEmpty().contains(text, true)
    }

    /** The fields the stock list shows for each row, in their saved order (the list's display settings). */
    @JvmStatic
    fun getFilterKeys(context: Context): List<String> =
        ArrayList(extensions.UiUtils.getListDisplaySettings(context).filter { it.isVisible }.map { it.key })

    /**
     * Whether quantities are compared as logical quantities: the account's plan has them and the
     * function setting turns them on (as the stock list's highlight does).
     */
    @JvmStatic
    fun usesLogicalQuantity(context: Context, accountManager: AccountManager?): Boolean =
        (accountManager ?: AccountManager(context)).isFunctionAvailable(AccountFeature.LogicalQuantity) &&
            preferences.AppPreferences.getFunctionPreference(context).logical_quantity
}
