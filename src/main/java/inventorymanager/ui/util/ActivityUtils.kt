package inventorymanager.ui.util

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKindExtractor

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector

import androidx.compose.ui.text.input.TextFieldValue

import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType

import androidx.compose.ui.res.dimensionResource

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.media.ImageReader
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.InputType
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.CompoundButton
import android.widget.EditText

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import com.google.common.base.VerifyException
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputActivity
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.BaseItemSplit

import androidx.compose.foundation.background

import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Field
import java.math.BigDecimal

import kotlin.math.max
import kotlin.math.min

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.foundation.layout.Column

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AndroidImageReaderProxy
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.base.Strings
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import preferences.AppPreferences
import com.norvirix.twics.inventorymanager.R

/**
 * Abstract base whose subclasses supply the screen-specific parts (title, view lookup, typeface,
 * status bar state), while the alpha and flag helpers are open and rely on fields kept in the
 * companion, so their cached results are shared by every subclass instance.
 */
abstract class ActivityUtils {

    /**
     * Prefers View.transitionAlpha and falls back to View.alpha. The first NoSuchMethodError
     * clears the shared alphaApiAvailable flag, so every later get or set on any view skips the
     * try and uses alpha directly instead of failing again.
     */
    open fun getViewAlpha(view: View): Float = if (alphaApiAvailable) {
        try {
            view.transitionAlpha
        } catch (noSuchMethodException: NoSuchMethodError) {
            // Nothing in this class sets the flag back to true, so the fallback stays in effect
            // for the rest of the process.
            alphaApiAvailable = false
            view.alpha
        }
    } else {
        view.alpha
    }
    abstract fun getScreenTitle(): String?
    abstract fun hasView(): Boolean

    abstract fun setStatusBarState(state: Int)

    /**
     * Works like getViewAlpha: on success it returns at once, so view.alpha is written only when
     * the transition API is missing or is already known to be missing.
     */
    open fun setViewAlpha(view: View, alpha: Float) {
        if (alphaApiAvailable) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (noSuchMethodException: NoSuchMethodError) {
                alphaApiAvailable = false
            }
        }
        view.alpha = alpha
    }

    abstract fun applyTypeface(typeface: Typeface, isRTL: Boolean)

    abstract fun findViewById(id: Int): View

    /**
     * Replaces the bits masked by 12 (binary 1100) in the view's private mViewFlags with [flags]
     * and keeps every other bit. Example: old flags 13 (1101) and flags 4 give 13 and ~12 = 1,
     * then 1 or 4 = 5. Any bit of [flags] outside that mask is ORed in as well, so callers are
     * expected to pass values within it.
     */
    open fun setViewVisibilityFlags(view: View, flags: Int) {
        // The visibility bits of View.mViewFlags are only reachable through reflection.
        if (!viewFlagsFieldResolved) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags").apply { isAccessible = true }
            } catch (_: NoSuchFieldException) {}
            // Marked resolved even when the lookup failed, so the reflection runs only on the
            // first call; if the field was not found, viewFlagsField stays null and later calls
            // leave the view untouched.
            viewFlagsFieldResolved = true
        }
        viewFlagsField?.run {
            try {
                val old = getInt(view)
                // Kotlin infix calls share one precedence and associate left, so this reads (old
                // and ~12) or flags. An IllegalAccessException is swallowed, leaving the view
                // unchanged.
                setInt(view, old and 12.inv() or flags)
            } catch (error: IllegalAccessException) {
            }
        }
    }

    companion object {

        /** Whether the device has no usable network connection (the server screens check before sending). */
        @JvmStatic
        fun isNetworkUnavailable(context: android.content.Context): Boolean =
            !app.device.AppUtils.isNetworkConnected(context)

        /** Tells the user that the action needs a network connection. */
        @JvmStatic
        fun showNetworkError(context: android.content.Context) {
            android.widget.Toast.makeText(context, com.norvirix.twics.inventorymanager.R.string.require_connected_to_network, android.widget.Toast.LENGTH_LONG).show()
        }

        /** Whether the account's plan includes [feature]. */
        @JvmStatic
        fun isFeatureEnabled(context: Context, feature: app.binding.AccountFeature): Boolean =
            app.binding.AccountManager(context).isFunctionAvailable(feature)

        @JvmField
        @Volatile
        var mainHandlerInstance: Handler? = null

        /** The screen in front, set on each resume. */
        @JvmField
        var resumedActivity: java.lang.ref.WeakReference<Activity>? = null

        /**
         * Whether the account's plan lets it add users (AccountFeature.AdditionalUser); the
         * settings screen shows its add-user button only then (R8 kept this name for it).
         */
        @JvmStatic
        fun isWorkerRunning(activity: Activity): Boolean =
            app.binding.AccountManager(activity).isFunctionAvailable(app.binding.AccountFeature.AdditionalUser)

        /**
         * Holds only a weak reference, so a finished activity can still be garbage collected;
         * anyone reading resumedActivity must handle get() returning null.
         */
        @JvmStatic
        fun onActivityResumed(activity: Activity) {
            resumedActivity = java.lang.ref.WeakReference(activity)
        }

        /**
         * A start is recorded exactly like a resume, so resumedActivity points at whichever of the
         * two events happened last.
         */
        @JvmStatic
        fun onActivityStart(activity: Activity) = onActivityResumed(activity)

        /**
         * Signs the user out the way a disabled account is: sync work rescheduled, the API client
         * dropped, the session preferences cleared, the saved credentials blanked, then back to the
         * login screen with nothing above it.
         */
        @JvmStatic
        fun logout(activity: Activity) {
            // Sync work is rescheduled before any session data is touched. After that, the cached
            // API client is nulled, so no later request can pick up the signed-in client held
            // there.
            com.norvirix.twics.inventorymanager.service.SynchronizationService.rescheduleSyncWork(activity)
            api.ApiClientCache.client = null
            // ensureLoaded runs before clearPreferences, the same load-then-use order that
            // isLiteMode follows before it reads AppConfig.INSTANCE.
            app.binding.AppConfig.ensureLoaded(activity)
            app.binding.AppConfig.clearPreferences(activity)
            app.sync2.SyncJob.setLoggedIn(activity, false)
            com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
            // The two saved credential values are overwritten with empty strings rather than
            // removed.
            app.concurrent.BindingAdapters.saveCredentials(activity, "", "")
            val intent = Intent(activity, com.norvirix.twics.inventorymanager.ui.login.LoginActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes every activity of the task before the
            // login screen starts, so Back cannot return to a signed-in screen; finish() also ends
            // the calling activity at once.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }

        /** A stock history memo may be edited by a user with edit authority. */
        @JvmStatic
        fun canEditMemo(context: Context): Boolean = !isRestricted(context)

        /** True while the account is on the free or the lite plan. */
        @JvmStatic
        fun isLiteMode(context: Context): Boolean {
            // Loads the config first, because the plan is read from AppConfig.INSTANCE. A missing
            // subscription or base plan counts as lite, so the answer stays true until a paid plan
            // is known: null gives true, FREE gives true, LITE gives true, and any other plan
            // gives false.
            app.binding.AppConfig.ensureLoaded(context)
            val plan = app.binding.AppConfig.INSTANCE.subscription?.basePlan
            return plan == null || plan == com.norvirix.twics.inventorymanager.model.BasePlan.FREE ||
                plan == com.norvirix.twics.inventorymanager.model.BasePlan.LITE
        }

        /**
         * API 33 added the typed getSerializableExtra(key, cls). Older releases only have the
         * untyped form, whose result is cast unchecked; because of erasure, a value of another
         * type is then not caught here but only where the caller uses it.
         */
        @JvmStatic
        fun <T : Serializable> getExtraCompat(intent: Intent, key: String, cls: Class<T>): T? =
            if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(key, cls)
            else @Suppress("DEPRECATION", "UNCHECKED_CAST") (intent.getSerializableExtra(key) as T?)

        /**
         * Same result as getExtraCompat; it is a second entry point that adds nothing.
         */
        @JvmStatic
        fun <T : Serializable> getExtra(intent: Intent, key: String, cls: Class<T>): T? = getExtraCompat(intent, key, cls)

        /**
         * True for a user without edit authority (a read-only user): screens then refuse the
         * changes and tell the user why.
         */
        @JvmStatic
        fun isRestricted(context: Context): Boolean = !app.binding.AccountManager(context).hasEditAuthority()

        /**
         * The aliases from here to shouldShowWarning all return isRestricted unchanged: true
         * exactly when the account lacks edit authority. None of them checks login, network or any
         * other blocking state of its own.
         */
        @JvmStatic
        fun isActionBlocked(context: Context): Boolean = isRestricted(context)

        @JvmStatic
        fun isNotLoggedIn(context: Context): Boolean = isRestricted(context)

        @JvmStatic
        fun isOperationRestricted(context: Context): Boolean = isRestricted(context)

        @JvmStatic
        fun isBlocked(context: Context): Boolean = isRestricted(context)

        @JvmStatic
        fun isReadOnly(context: Context): Boolean = isRestricted(context)

        /**
         * Despite its name, this does not look at connectivity; isNetworkUnavailable is the
         * network check.
         */
        @JvmStatic
        fun isOffline(context: Context): Boolean = isRestricted(context)

        @JvmStatic
        fun shouldBlock(context: Context): Boolean = isRestricted(context)

        @JvmStatic
        fun shouldShowWarning(context: Context): Boolean = isRestricted(context)

        /** Whether an add is refused with a notice (app/settings/SettingsActivityLambda, unit settings): no edit authority. */
        @JvmStatic
        fun shouldShowNotice(context: Context): Boolean = isRestricted(context)

        /** The notice shown in place of the add dialog (app/settings/SettingsActivityLambda). */
        @JvmStatic
        fun showNotice(activity: Activity) = showRestrictedMessage(activity)

        /** Tells a user without edit authority that the change is not allowed. */
        @JvmStatic
        fun showRestrictedMessage(activity: Activity) {
            // Does nothing for an activity that is not a FragmentActivity, since the dialog is
            // shown through its supportFragmentManager.
            val fragmentActivity = activity as? androidx.fragment.app.FragmentActivity ?: return
            // The activity's simple class name serves as the fragment tag. Only a title, a message
            // and an OK text are given, so the dialog informs the user and offers no other action.
            dialog.ConfirmDialogBuilder(1).show(
                fragmentActivity.supportFragmentManager, activity.javaClass.simpleName,
                com.norvirix.twics.inventorymanager.R.drawable.ic_error_outline_black_50dp,
                activity.getString(com.norvirix.twics.inventorymanager.R.string.title_alert),
                activity.getString(com.norvirix.twics.inventorymanager.R.string.message_no_edit_authority),
                positiveText = activity.getString(com.norvirix.twics.inventorymanager.R.string.ok)
            )
        }

        /**
         * Every show alias from here to showWarning forwards to showRestrictedMessage, so all of
         * them show the same no-edit-authority dialog.
         */
        @JvmStatic
        fun showRestrictedNotice(activity: Activity) = showRestrictedMessage(activity)

        @JvmStatic
        fun showActionBlocked(activity: Activity) = showRestrictedMessage(activity)

        @JvmStatic
        fun showActionBlockedMessage(activity: Activity) = showRestrictedMessage(activity)

        @JvmStatic
        fun showMessageDialog(activity: Activity) = showRestrictedMessage(activity)

        @JvmStatic
        fun showOperationRestrictedMessage(activity: Activity) = showRestrictedMessage(activity)

        @JvmStatic
        fun showReadOnlyMessage(activity: Activity) = showRestrictedMessage(activity)

        @JvmStatic
        fun showBlockedMessage(activity: Activity) = showRestrictedMessage(activity)

        @JvmStatic
        fun showBlockedNotice(activity: Activity) = showRestrictedMessage(activity)

        /**
         * Shows the edit-authority dialog, not a network message; showNetworkError is the toast
         * for a missing connection.
         */
        @JvmStatic
        fun showOfflineMessage(activity: Activity) = showRestrictedMessage(activity)

        @JvmStatic
        fun showWarning(activity: Activity) = showRestrictedMessage(activity)

        /** Closes the progress dialogs that the screen shows. */
        @JvmStatic
        fun hideProgress(activity: Activity) {
            // Returns without effect for an activity that is not a FragmentActivity. The lookup
            // runs on the UI thread because fragments must be changed there.
            // dismissAllowingStateLoss lets the close succeed even after the activity has saved
            // its state, where a plain dismiss would throw. Only fragments added directly to the
            // activity's manager are found, not those nested in child fragment managers.
            val fragmentActivity = activity as? androidx.fragment.app.FragmentActivity ?: return
            activity.runOnUiThread {
                fragmentActivity.supportFragmentManager.fragments
                    .filterIsInstance<app.dialog.ProgressDialogFragment>()
                    .forEach { it.dismissAllowingStateLoss() }
            }
        }

        /**
         * Starts true; the alpha helpers switch it off after the first NoSuchMethodError.
         */
        @JvmField
        var alphaApiAvailable = true

        /**
         * Cached mViewFlags field, made accessible once; it stays null when the lookup failed.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Set after the first lookup attempt whether or not it succeeded, so later calls skip the
         * reflection.
         */
        @JvmField
        var viewFlagsFieldResolved = false

        @JvmField
        var instance: ImageVector? = null

        /**
         * Reads the attribute with no namespace. An absent attribute gives null; a present one
         * comes back with surrounding whitespace removed, e.g. " 12 " becomes "12".
         */
        @JvmStatic
        fun getAttributeTrimmed(parser: XmlPullParser, attr: String): String? =
            parser.getAttributeValue(null, attr)?.let { it.trim().toString() }

        /**
         * Throws VerifyException only when [condition] is false, so the message is formatted only
         * on failure; Strings.lenientFormat puts [arg] in place of the first %s, e.g. "bad id %s"
         * with arg 7 gives "bad id 7". The condition comes last, after the message.
         */
        @JvmStatic
        fun checkArgument(arg: Any?, message: String, condition: Boolean) { if (!condition) { throw VerifyException(Strings.lenientFormat(message, arg)) } }

        /**
         * Steps 0..14 up by one, maps 16 to 17, and sends everything else to 0: 14 gives 15, 15
         * gives 0, 16 gives 17, 17 gives 0, and any negative value gives 0.
         */
        @JvmStatic
        fun nextOrdinal(current: Int): Int = when (current) {
            16 -> 17
            in 0..14 -> current + 1
            else -> 0
        }

        /**
         * Orders null before any non-null value. Identity is checked first, so two nulls, or the
         * same object twice, give 0 without calling compareTo; otherwise a.compareTo(b) decides.
         */
        @JvmStatic
        fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int = when {
            a === b -> 0
            a == null -> -1
            b == null -> 1
            else -> a.compareTo(b)
        }

        /**
         * Compares the current tag name with [key] ignoring case, so "Item" matches "item".
         */
        @JvmStatic
        fun hasTagName(parser: XmlPullParser, key: String): Boolean =
            parser.name.equals(key, true)

        /**
         * The same test as hasTagName.
         */
        @JvmStatic
        fun matchesTagName(parser: XmlPullParser, key: String): Boolean =
            parser.name.equals(key, true)

        /**
         * Built lazily with double-checked locking on the class object. The unlocked read serves
         * the usual case, and the second read inside the lock keeps two threads from each creating
         * a handler. HandlerCompat.createAsync gives an asynchronous handler on the main looper,
         * whose messages are not held back by synchronization barriers.
         */
        @JvmStatic
        val mainHandler: Handler
            get() = mainHandlerInstance ?: synchronized(ActivityUtils::class.java) {
                mainHandlerInstance ?: HandlerCompat.createAsync(Looper.getMainLooper()).also { mainHandlerInstance = it }
            }

        /**
         * When prePosition < endPosition and not reversed, the result is delta − prePosition once
         * delta reaches prePosition. Otherwise it is delta while the span endPosition −
         * prePosition exceeds delta, else 0. Reversed swaps the two tests: delta while the span
         * exceeds delta, else delta − prePosition once delta reaches prePosition, else the span.
         * Forward examples with end 20: pre 3, delta 10 gives 7; pre 3, delta 2 gives 2; pre 3,
         * end 4, delta 2 gives 0. Reversed, pre 3, end 20, delta 10 gives 10.
         */
        @JvmStatic
        fun calculateOverscrollDelta(delta: Int, prePosition: Int, endPosition: Int, reverseDirection: Boolean): Int =
            if (prePosition < endPosition) {
                when {
                    (if (!reverseDirection) prePosition <= delta else endPosition - prePosition > delta) -> if (reverseDirection) delta else delta - prePosition
                    (if (!reverseDirection) endPosition - prePosition > delta else prePosition <= delta) -> if (!reverseDirection) delta else delta - prePosition
                    else -> if (!reverseDirection) 0 else endPosition - prePosition
                }
            } else if (reverseDirection) {
                // With prePosition at or past endPosition, the reversed direction yields no delta.
                0
            } else {
                // The forward direction yields a span that is zero or negative, e.g. pre 25, end
                // 20 gives −5.
                endPosition - prePosition
            }

        /**
         * Reports the whole text, not a partial change: startOffset 0, partialStartOffset −1 and
         * partialEndOffset at the text length. The selection's min and max keep selectionStart ≤
         * selectionEnd even for a selection made backwards, e.g. a selection from 8 to 3 reports 3
         * and 8. FLAG_SINGLE_LINE is set only when the text contains no newline.
         */
        @JvmStatic
        fun toExtractedText(input: TextFieldValue): ExtractedText =
            ExtractedText().apply {
                text = input.text
                startOffset = 0
                partialEndOffset = input.text.length
                partialStartOffset = -1
                selectionStart = input.selection.min
                selectionEnd = input.selection.max
                flags = if (!input.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            }

        /**
         * compareTo is used rather than equals, because BigDecimal.equals also compares scale:
         * 0.00 equals ZERO by compareTo but not by equals, so 0.00 counts as empty here. A null
         * quantity counts as empty too.
         */
        @JvmStatic
        fun isQuantityEmpty(itemSplit: BaseItemSplit): Boolean = itemSplit.quantity2 == null || itemSplit.quantity2?.compareTo(BigDecimal.ZERO) == 0

        /**
         * The positive button opens this app's settings page through openAppSettings, where a
         * refused permission can still be granted. The negative button has no listener and only
         * closes the dialog.
         */
        @JvmStatic
        fun showPermissionDialog(activity: Activity, title: String, message: String) {
            val builder = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setPositiveButton(activity.getString(R.string.activity_utils)) { _, _ -> openAppSettings(activity) }
            builder.setNegativeButton(activity.getString(R.string.category_setting_negative_text), null)
            builder.create().show()
        }

        /**
         * Shows the camera permission dialog when the permission is missing, no rationale is to be shown
         * and an earlier denial has been stored. Returns whether the dialog was shown.
         */
        /** [showCameraPermissionDialogIfDenied] under the name the stock edit screen's photo menu uses. */
        @JvmStatic
        fun showCameraPermissionDeniedIfNeeded(activity: Activity): Boolean = showCameraPermissionDialogIfDenied(activity)

        /**
         * Camera permission request of the stock edit screen's photo menu: [onGranted] runs at once
         * when the camera may be used, otherwise the single-permission [launcher] asks.
         */
        @JvmStatic
        fun requestCameraPermissions(activity: Activity, onGranted: app.device.ActionListener, launcher: androidx.activity.result.ActivityResultLauncher<String>?) =
            permission.PermissionHelper.requestCameraPermission(activity, onGranted, launcher)

        /**
         * Without the stored denial flag, a camera permission that was never requested also has no
         * rationale. The flag is what tells a first request, which is left to the normal prompt,
         * apart from a refusal the system no longer asks about, which only the settings page can
         * undo.
         */
        @JvmStatic
        fun showCameraPermissionDialogIfDenied(activity: Activity): Boolean {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
                && AppPreferences.getPreferences(activity).getBoolean("SP_KEY_HAS_CAMERA_PERMISSION_DENIED", false)
            ) {
                showPermissionDialog(activity, activity.getString(2131886239), activity.getString(2131886238))
                return true
            }
            return false
        }

        /**
         * Handle the result of a permission request.
         * Camera results (request code 103) have to go through the launcher instead.
         */
        @JvmStatic
        fun handlePermissionResult(activity: Activity, requestCode: Int, grantResults: IntArray, onPermissionGranted: () -> Unit) {
            // The request codes match those used by requestLocationPermissions (100 below API 31,
            // 101 from API 31) and requestCameraPermissions (103) when no launcher is given; any
            // other code is ignored. A grant value of 0 is PackageManager.PERMISSION_GRANTED.
            when (requestCode) {
                101 -> {
                    // Every entry must be granted, and an empty result array also counts as
                    // refused (an interrupted request), as code 100 requires at least one result.
                    if (grantResults.isNotEmpty() && grantResults.indexOfFirst { it != 0 } == -1) onPermissionGranted() else {
                        showPermissionDialog(activity, activity.getString(2131886200), activity.getString(2131886199))
                    }
                }
                // Code 100 asks for fine location alone, so only the first result is checked; an
                // empty array counts as refused.
                100 ->
                    if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                    onPermissionGranted()
                } else {
                    showPermissionDialog(activity, activity.getString(2131886112), activity.getString(2131886111))
                }
                103 ->
                    // Camera request code is handled by ActivityResultLauncher, not here
                    throw IllegalStateException("Please use requestCameraPermission with launcher")
            }
        }

        /**
         * A null listener removes any listener from the button. Otherwise every change calls
         * onChange, ignoring which button changed and its new value, so the binding has to read
         * the state back itself.
         */
        @JvmStatic
        fun setOnCheckedChangeListenerSafe(checkBox: CompoundButton, listener: InverseBindingListener?) {
            if (listener == null) {
                checkBox.setOnCheckedChangeListener(null)
            } else {
                checkBox.setOnCheckedChangeListener { _, _ -> listener.onChange() }
            }
        }

        /**
         * Writes only when the state differs, so an unchanged value leaves the button alone.
         */
        @JvmStatic
        fun setCheckedIfChanged(checkBox: CompoundButton, isChecked: Boolean) { if (checkBox.isChecked != isChecked) checkBox.isChecked = isChecked }

        /**
         * Uses the typed overload from API 33 on; before that, the untyped getter is used, which
         * does not check the value against [clazz].
         */
        @JvmStatic
        fun getParcelableExtraCompat(intent: Intent, name: String?, clazz: Class<out Parcelable>): Parcelable? =
            if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(name, clazz)
            else intent.getParcelableExtra<Parcelable>(name) as? Parcelable

        /**
         * Before API 33, clazz.cast checks the value: a value of another type throws
         * ClassCastException, and a missing extra stays null.
         */
        @JvmStatic
        fun <T : Serializable> getSerializableExtraCompat(intent: Intent, name: String?, clazz: Class<T>): T? =
            if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(name, clazz)
            else clazz.cast(intent.getSerializableExtra(name))

        /**
         * Returns null unless the type carries the extension-function annotation. The receiver
         * sits right after the context receivers, as createFunctionType lays them out: with 2
         * context receivers it is arguments[2], with none it is arguments[0].
         */
        @JvmStatic
        fun getExtensionReceiverType(function: KotlinType): KotlinType? {
            isFunctionLike(function)
            val hasExtensionReceiver = function.annotations.findAnnotation(StandardNames.FqNames.extensionFunctionType) != null
            if (!hasExtensionReceiver) return null
            val contextCount = getNumberOfContextParameters(function)
            return function.arguments[contextCount].type
        }

        /**
         * Drops the context receivers and the extension receiver at the front and the return type
         * at the end. Example: arguments [C, R, P1, P2, Ret] with one context receiver and a
         * receiver give subList(2, 4) = [P1, P2]. Here the receiver is counted only when the type
         * is an ordinary or suspend function kind.
         */
        @JvmStatic
        fun getValueParametersWithoutReceiver(function: KotlinType): List<TypeProjection> {
            isFunctionLike(function)
            val contextCount = getNumberOfContextParameters(function)
            val hasExtensionReceiver = isFunctionLike(function) && function.annotations.findAnnotation(StandardNames.FqNames.extensionFunctionType) != null
            val extensionReceiverCountAddend = if (hasExtensionReceiver) 1 else 0
            return function.arguments.subList(contextCount + extensionReceiverCountAddend, function.arguments.size - 1)
        }
        /**
         * Masks off bit 63 and bit 31, the top bit of each 32-bit half (for values from
         * packFloats, the sign bits of the two floats), then compares with a fixed packed value.
         * isSpecified below is the exact negation, and because of the mask, values that differ
         * only in those two bits test the same.
         */
        @JvmStatic
        fun isUnspecified(packed: Long): Boolean = (packed and 0x7fffffff7fffffffL) == 9205357640488583168L
        @JvmStatic
        fun isSpecified(packed: Long): Boolean = (packed and 0x7fffffff7fffffffL) != 9205357640488583168L

        /**
         * Uses the typed overload from API 33 on and the untyped getter before that; a missing
         * extra gives null on both paths.
         */
        @JvmStatic
        fun getParcelableArrayListExtraCompat(intent: Intent, name: String?, clazz: Class<out Parcelable>): ArrayList<out Parcelable>? =
            if (Build.VERSION.SDK_INT >= 33) intent.getParcelableArrayListExtra(name, clazz)
            else intent.getParcelableArrayListExtra<Parcelable>(name)

        /**
         * Returns the types of the leading context-receiver arguments: the first
         * getNumberOfContextParameters entries, or an empty list when there are none. Example:
         * with 2 context receivers it gives the types of arguments[0] and arguments[1].
         */
        @JvmStatic
        fun getValueParameterTypes(function: KotlinType): List<KotlinType> {
            isFunctionLike(function)

            val contextCount = getNumberOfContextParameters(function)

            return if (contextCount == 0) emptyList() else function.arguments.subList(0, contextCount).map { it.type }
        }

        /**
         * Reads the parameter-name annotation on the type. It returns null when the annotation is
         * absent, when it does not hold exactly one argument, when that argument is not a string
         * constant, or when the string is not a valid identifier for Name; otherwise it returns
         * that string as a Name.
         */
        @JvmStatic
        fun getJvmNameOrNull(function: KotlinType): Name? {
            val annotation = function.annotations.findAnnotation(StandardNames.FqNames.parameterName) ?: return null
            val argument = annotation.allValueArguments.values.singleOrNull() as? StringValue ?: return null
            val name = argument.value as String? ?: return null
            return if (Name.isValidIdentifier(name)) Name.identifier(name) else null
        }

        /**
         * The parser must stand on a START_TAG. nextText reads the element's text and leaves the
         * parser on its END_TAG, so the caller continues from there; surrounding whitespace is
         * trimmed.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun readTextTrimmed(parser: XmlPullParser): String? =
            parser.nextText()?.let { it.trim().toString() }

        /**
         * True only for the SuspendFunction kind. A type without a class descriptor, or one that
         * is no function class, yields a null kind and therefore false.
         */
        @JvmStatic
        fun isSuspendFunction(function: KotlinType): Boolean {
            val kClassName = function.constructor.declarationDescriptor?.let { getFunctionClassKind(it) }
            return kClassName == FunctionTypeKind.SuspendFunction.INSTANCE
        }

        /**
         * True for the ordinary and suspend function kinds only. The KFunction and
         * KSuspendFunction kinds, which getFunctionClassKind can also report, count as false.
         */
        @JvmStatic
        fun isFunctionLike(function: KotlinType): Boolean {
            val kClassName = function.constructor.declarationDescriptor?.let { getFunctionClassKind(it) }
            return when (kClassName) {
                FunctionTypeKind.Function.INSTANCE, FunctionTypeKind.SuspendFunction.INSTANCE -> true
                else -> false
            }
        }

        @JvmStatic
        fun intsEqual(i: Int, j: Int): Boolean = i == j

        /**
         * Only a class declared under the kotlin package qualifies. A non-class descriptor, an
         * unsafe or empty fully qualified name, or a class outside that package gives null. The
         * name is split into package and short name and matched against the four listed kinds:
         * kotlin.Function2 splits into kotlin and Function2 and gives the Function kind, while a
         * kotlin class matching no kind gives null. A new extractor is built on every call.
         */
        @JvmStatic
        fun getFunctionClassKind(descriptor: DeclarationDescriptor?): FunctionTypeKind? {
            val classifier = descriptor as? ClassDescriptor ?: return null
            if (!KotlinBuiltIns.isUnderKotlinPackage(classifier)) return null

            val exportedName = DescriptorUtils.getFqName(classifier)
            if (!exportedName.isSafe || exportedName.asString().isEmpty()) return null

            val kindRegistry = FunctionTypeKindExtractor(listOf(FunctionTypeKind.Function.INSTANCE, FunctionTypeKind.SuspendFunction.INSTANCE, FunctionTypeKind.KFunction.INSTANCE, FunctionTypeKind.KSuspendFunction.INSTANCE))
            val packageName = exportedName.toSafe().parent()
            val className = exportedName.shortName().asString()
            val packageFragmentName = kindRegistry.getFunctionalClassKindWithArity(packageName, className)
            return packageFragmentName?.kind
        }

        /**
         * Passes [storeOwner] to Hilt's fragment lookup as the delegate factory and returns the
         * factory Hilt builds from it.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createRepositoryFromFragment(fragment: Fragment, storeOwner: ViewModelProvider.Factory): ViewModelProvider.Factory {
            return DefaultViewModelFactories.getFragmentFactory(fragment, storeOwner)
        }
        /**
         * The activity counterpart of createRepositoryFromFragment, using Hilt's activity factory.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createRepositoryFromActivity(activity: ComponentActivity, storeOwner: ViewModelProvider.Factory): ViewModelProvider.Factory {
            return DefaultViewModelFactories.getActivityFactory(activity, storeOwner)
        }

        /**
         * No annotation means no context receivers, so the result is 0. When the annotation is
         * present, its count argument must be there, because getValue throws otherwise, and it
         * must be an IntValue, or the cast throws.
         */
        @JvmStatic
        fun getNumberOfContextParameters(function: KotlinType): Int {
            val annotation = function.annotations.findAnnotation(StandardNames.FqNames.contextFunctionTypeParams) ?: return 0
            val constant = annotation.allValueArguments.getValue(StandardNames.CONTEXT_FUNCTION_TYPE_PARAMETER_COUNT_NAME) as IntValue
            return (constant.value as Number).toInt()
        }

        /**
         * Puts [val1]'s raw bits in the high 32 bits and [val2]'s in the low 32; the mask keeps a
         * negative val2 from sign-extending over val1's half. Example: 1f (0x3F800000) and 2f
         * (0x40000000) give 0x3F80000040000000. Raw bits also keep NaN payloads unchanged.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long = (java.lang.Float.floatToRawIntBits(val1).toLong() shl Int.SIZE_BITS) or (java.lang.Float.floatToRawIntBits(val2).toLong() and 0xffffffffL)

        /**
         * False only for InputType.TYPE_NULL, a field that takes no typed input; any other input
         * type counts.
         */
        @JvmStatic
        fun hasInputType(editText: EditText): Boolean = editText.inputType != InputType.TYPE_NULL

        /**
         * [size] acts as the lower bound and 1073741823 (2^30 − 1) as the upper one: the value is
         * raised to at least size, then cut to at most 1073741823. Example: value 5 with size 10
         * gives 10; value 2,000,000,000 with size 10 gives 1073741823. A size above the upper
         * bound throws IllegalArgumentException before any clamping.
         */
        @JvmStatic
        fun constrainToRange(value: Int, size: Int): Int {
            if (size > 1073741823) {
                throw IllegalArgumentException(Strings.lenientFormat("min (%s) must be less than or equal to max (%s)", size, 1073741823))
            }
            return min(max(value, size), 1073741823)
        }

        /**
         * Below API 31 only fine location is requested, under code 100. From API 31 on, fine
         * location plus the Bluetooth scan and connect permissions are requested together under
         * code 101, each case with its own dialog texts. The codes matter only when [launcher] is
         * null and the result returns through handlePermissionResult.
         */
        @JvmStatic
        fun requestLocationPermissions(activity: Activity, onPermissionGranted: () -> Unit, launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>?) {
            if (Build.VERSION.SDK_INT < 31) {
                val permissions = arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION)
                val title = activity.getString(2131886112)
                val message = activity.getString(2131886111)
                requestPermissionsOrShowDialog(activity, onPermissionGranted, launcher, permissions, title, message, 100)
                return
            }
            // From API 31 on, Bluetooth scan and connect are runtime permissions, so they join the
            // same request and must all be granted.
            val permissions = arrayListOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            val title = activity.getString(2131886200)
            val message = activity.getString(2131886199)
            requestPermissionsOrShowDialog(activity, onPermissionGranted, launcher, permissions, title, message, 101)
        }

        /**
         * Request camera permission through the ActivityResultLauncher. If the launcher is null, a fallback to requestPermissions is used
         */
        @JvmStatic
        fun requestCameraPermissions(activity: Activity, onPermissionGranted: () -> Unit, launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>?) {
            val permissions = arrayListOf(Manifest.permission.CAMERA)
            val title = activity.getString(2131886239)
            val message = activity.getString(2131886238)
            requestPermissionsOrShowDialog(activity, onPermissionGranted, launcher, permissions, title, message, 103)
        }

        /**
         * Decides in order and stops at the first case that applies. An empty list, or all
         * permissions already granted, runs [onPermissionGranted] at once. A pending rationale for
         * any of the permissions shows the settings dialog instead of asking. Otherwise the system
         * prompt is shown, through [launcher] or, without one, through
         * ActivityCompat.requestPermissions with [requestCode]. After a prompt, the callback is
         * not run here; the launcher's callback or handlePermissionResult handles the answer.
         */
        @JvmStatic
        fun requestPermissionsOrShowDialog(activity: Activity, onPermissionGranted: () -> Unit, launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>?, permissions: ArrayList<String>, permissionTitle: String, permissionMessage: String, requestCode: Int) {
            if (permissions.isEmpty()) {
                onPermissionGranted()
                return
            }
            // 1-1. 全ての権限を持っている
            if (!permissions.any { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }) {
                onPermissionGranted()
                return
            }
            // 1-2. 権限を拒否していた場合、拒否理由を説明するダイアログを出す
            val isShowLocationRationale = permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            if (isShowLocationRationale) {
                showPermissionDialog(activity, permissionTitle, permissionMessage)
                return
            }

            // 1-3. 権限をリクエスト
            if (launcher == null) ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode) else {
                // A launcher delivers the grant map to its own callback and ignores [requestCode];
                // the fallback path returns the result to the activity's
                // onRequestPermissionsResult with that code.
                launcher.launch(permissions.toTypedArray())
            }
        }

        /**
         * Banner with a message and a button.
         */
        @JvmStatic
        @Composable
        fun actionBanner(onClick: () -> Unit) {
            // Stacks the message above a full-width OK button that calls [onClick]; the button's
            // top padding reuses the banner's vertical padding dimension.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(colorResource(R.color.activity_utils), RectangleShape)
                    .padding(horizontal = dimensionResource(R.dimen.plan_info_content_padded_modifier), vertical = dimensionResource(R.dimen.activity_utils)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // dimensionResource yields a Dp, and .value.sp reuses its number as a font size,
                // so a 14dp resource becomes 14sp.
                Text(
                    text = stringResource(R.string.activity_utils_2),
                    color = colorResource(R.color.inventory_variant_logical_quantity_color),
                    fontSize = dimensionResource(R.dimen.stocktake_item_content_font_size).value.sp
                )
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.activity_utils)),
                    shape = MaterialTheme.shapes.small,
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.activity_utils_colors))
                ) {
                    Text(text = stringResource(com.norvirix.twics.inventorymanager.R.string.ok))
                }
            }
        }

        /**
         * Banner with a message only.
         */
        @JvmStatic
        @Composable
        fun infoBanner() {
            // Uses the same frame and text style as actionBanner but has no button, so the two
            // banners line up when one replaces the other.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(colorResource(R.color.activity_utils), RectangleShape)
                    .padding(horizontal = dimensionResource(R.dimen.plan_info_content_padded_modifier), vertical = dimensionResource(R.dimen.activity_utils)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.activity_utils_3),
                    color = colorResource(R.color.inventory_variant_logical_quantity_color),
                    fontSize = dimensionResource(R.dimen.stocktake_item_content_font_size).value.sp
                )
            }
        }

        /**
         * One registered entry of the consecutive registration list (stocktake/ui/StocktakeListItemContent, other
         * variants): the stock's title and code, and a button that takes the entry (keyed by its common id) off the list.
         */
        @JvmStatic
        @Composable
        fun ConsecutiveRegistrationItem(
            viewModel: com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel,
            commonId: String,
            stock: com.norvirix.twics.inventorymanager.model.Stock
        ) {
            // The title and code column is weighted to take the remaining width, which pushes the
            // delete button to the row's end. A null title or code shows as empty text.
            androidx.compose.foundation.layout.Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.plan_info_content_padded_modifier)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = stock.title ?: "", style = MaterialTheme.typography.bodyLarge)
                    Text(text = stock.code ?: "", style = MaterialTheme.typography.bodySmall)
                }
                // Removal goes through the view model, keyed by [commonId]; this composable keeps
                // no state of its own.
                androidx.compose.material3.TextButton(onClick = { viewModel.removeCommonId(commonId) }) {
                    Text(text = stringResource(com.norvirix.twics.inventorymanager.R.string.delete))
                }
            }
        }

        /**
         * Builds a function type from context receivers, an optional receiver, parameters and the return type.
         */
        @JvmStatic
        fun createFunctionType(
            builtIns: KotlinBuiltIns,
            annotations: Annotations,
            receiverType: KotlinType?,
            contextReceiverTypes: List<KotlinType>,
            parameterTypes: ArrayList<KotlinType>,
            returnType: KotlinType,
            suspendFunction: Boolean
        ): SimpleType {
            // Arguments are built in a fixed order (context receivers, receiver, parameters,
            // return type), and the reading helpers above depend on it. The capacity counts every
            // input plus one slot for the return type.
            val capacity = contextReceiverTypes.size + parameterTypes.size
            val receiverCount = if (receiverType != null) 1 else 0
            val arguments = ArrayList<TypeProjection>(capacity + receiverCount + 1)
            arguments.addAll(contextReceiverTypes.map { TypeUtilsKt.asTypeProjection(it) })
            kotlin.reflect.jvm.internal.impl.utils.CollectionsKt.addIfNotNull(arguments, if (receiverType != null) TypeUtilsKt.asTypeProjection(receiverType) else null)
            val emptyAnnotations: Annotations = AnnotationsImpl(emptyList())
            parameterTypes.forEach { arguments.add(TypeUtilsKt.asTypeProjection(it)) }
            arguments.add(TypeUtilsKt.asTypeProjection(returnType))

            // The arity counts everything except the return type: 1 context receiver, a receiver
            // and 2 parameters give 4, so the class is Function4 or SuspendFunction4 with 5 type
            // arguments.
            val parameterCount = parameterTypes.size + contextReceiverTypes.size + (if (receiverType == null) 0 else 1)
            // The !! throws if the built-ins return no class for that arity.
            val classDescriptor: ClassDescriptor = (if (suspendFunction) {
                builtIns.getSuspendFunction(parameterCount)
            } else {
                builtIns.getFunction(parameterCount)
            })!!

            var functionAnnotations = annotations
            // The extension-function annotation is added only when a receiver exists and the
            // caller's annotations lack it, so it is never duplicated; getExtensionReceiverType
            // relies on it to find the receiver.
            if (receiverType != null) {
                val extensionFqName = StandardNames.FqNames.extensionFunctionType
                if (!functionAnnotations.hasAnnotation(extensionFqName)) {
                    val updated = functionAnnotations.plus(BuiltInAnnotationDescriptor(builtIns, extensionFqName, emptyMap(), false))
                    functionAnnotations = if (updated.isEmpty()) emptyAnnotations else AnnotationsImpl(updated)
                }
            }
            // The context annotation carries the context count as its argument, which
            // getNumberOfContextParameters reads back to skip that many leading arguments.
            if (contextReceiverTypes.isNotEmpty()) {
                val contextCount = contextReceiverTypes.size
                val contextFqName = StandardNames.FqNames.contextFunctionTypeParams
                if (!functionAnnotations.hasAnnotation(contextFqName)) {
                    val countArgument = mapOf(Pair(StandardNames.CONTEXT_FUNCTION_TYPE_PARAMETER_COUNT_NAME, IntValue(contextCount)))
                    val updated = functionAnnotations.plus(BuiltInAnnotationDescriptor(builtIns, contextFqName, countArgument, false))
                    functionAnnotations = if (!updated.isEmpty()) AnnotationsImpl(updated) else emptyAnnotations
                }
            }
            // Builds a non-null type from the possibly extended annotations, the chosen function
            // class and the ordered arguments.
            return KotlinTypeFactory.simpleNotNullType(TypeAttributesKt.toDefaultAttributes(functionAnnotations), classDescriptor, arguments)
        }

        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra accepts only
         * that type; the receiving screen has to read the "variant_attributes" key.
         */
        @JvmStatic
        fun createVariantInputIntent(context: Context, attributes: List<Parcelable>): Intent {
            val intent = Intent(context, InventoryVariantInputActivity::class.java)
            intent.putParcelableArrayListExtra("variant_attributes", ArrayList(attributes))
            return intent
        }

        /**
         * Wraps a new platform ImageReader in CameraX's proxy; size, format and maxImages are
         * fixed when the reader is created.
         */
        @JvmStatic
        fun createImageReaderProxy(width: Int, height: Int, format: Int, maxImages: Int): AndroidImageReaderProxy {
            val reader = ImageReader.newInstance(width, height, format, maxImages)
            return AndroidImageReaderProxy(reader)
        }

        /**
         * Must be called before the activity is started, as registerForActivityResult requires.
         * [delegate] always runs first with the grant result; the dialog follows only on refusal.
         */
        @JvmStatic
        fun registerPermissionLauncher(activity: ComponentActivity, delegate: (Boolean) -> Unit, title: String?, message: String?): ActivityResultLauncher<String> =
            activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                delegate(granted)
                // A refusal is explained with the caller's title and message, and the dialog
                // offers the app's settings page, where the permission can still be granted.
                if (!granted && title != null && message != null) showPermissionDialog(activity, title, message)
            }

        /** Opens this app's page in the system settings, where its permissions can be changed. */
        @JvmStatic
        fun openAppSettings(activity: Activity) {
            // The package URI points the settings page at this app's own entry.
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = android.net.Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        }

        /**
         * Puts the scanner of [method] into [container]: the camera scanner fragment, the RFID
         * tag list, or (external readers, handheld terminals) an input that catches typed codes
         * and hands them to [listener]; [clickListener] serves the external reader's help button.
         */
        @JvmStatic
        @JvmOverloads
        fun setupScanner(
            activity: androidx.appcompat.app.AppCompatActivity,
            method: app.scan.ScanMethod,
            container: android.view.ViewGroup,
            listener: app.summary.BarcodeScanListener,
            clickListener: View.OnClickListener?,
            detectVariant: Boolean,
            fragmentManager: androidx.fragment.app.FragmentManager = activity.supportFragmentManager,
            root: View? = null,
        ) = ScannerSetup.setup(activity, method, container, listener, clickListener, detectVariant, fragmentManager, root)
    }
}
