package inventorymanager.ui.util

import Hb.D_2
import Hb.E_2
import Hb.q_2
import Hb.x_2

import P0.I_2

import U0.C_2

import Yc.P_2
import Yc.v_2
import Yc.z

import ac.G_2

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
import androidx.lifecycle.n0

import com.google.common.base.VerifyException
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputActivity
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.BaseItemSplit

import d0.r_2

import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Field
import java.math.BigDecimal

import kotlin.math.max
import kotlin.math.min

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import s0.C1_2
import s0.k0_2
import s0.n1_2
import s0.o1_2
import s0.w_2

import v0.a0_2
import v0.e0_2
import v0.p_2

import v1.y_2

abstract class ActivityUtils {

    /**
     * After the first NoSuchMethodError the flag stays false for the whole process, so later calls
     * read View.alpha directly and skip the failing call.
     */
    open fun getViewAlpha(view: View): Float = if (alphaApiAvailable) {
        try {
            h3.x_2.a(view)
        } catch (noSuchMethodException: NoSuchMethodError) {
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
     * Shares the alphaApiAvailable flag with getViewAlpha, so a failure in either one switches
     * both to the plain property.
     */
    open fun setViewAlpha(view: View, alpha: Float) {
        if (alphaApiAvailable) {
            try {
                h3.x_2.b(view, alpha)
                return
            } catch (noSuchMethodException: NoSuchMethodError) {
                alphaApiAvailable = false
            }
        }
        view.alpha = alpha
    }

    abstract fun applyTypeface(typeface: Typeface, isRTL: Boolean)

    abstract fun findViewById(id: Int): View

    open fun setViewVisibilityFlags(view: View, flags: Int) {
        // The visibility bits of View.mViewFlags are only reachable through reflection.
        if (!viewFlagsFieldResolved) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags").apply { isAccessible = true }
            } catch (_: NoSuchFieldException) {}
            viewFlagsFieldResolved = true
        }
        viewFlagsField?.run {
            try {
                val old = getInt(view)
                // Only bits 2 and 3 (mask 12) are cleared before the new flags are ORed in;
                // `flags` is not masked, so any other bit it carries is set as well.
                setInt(view, old and 12.inv() or flags)
            } catch (error: IllegalAccessException) {
            }
        }
    }

    companion object {

        @JvmField
        @Volatile
        var mainHandlerInstance: Handler? = null

        /** The screen in front, set on each resume. */
        @JvmField
        var resumedActivity: java.lang.ref.WeakReference<Activity>? = null

        @JvmStatic
        fun onActivityResumed(activity: Activity) {
            resumedActivity = java.lang.ref.WeakReference(activity)
        }

        @JvmStatic
        fun onActivityStart(activity: Activity) = onActivityResumed(activity)

        /**
         * Signs the user out the way a disabled account is: sync work rescheduled, the API client
         * dropped, the session preferences cleared, the saved credentials blanked, then back to the
         * login screen with nothing above it.
         */
        @JvmStatic
        fun logout(activity: Activity) {
            com.norvirix.twics.inventorymanager.service.SynchronizationService.rescheduleSyncWork(activity)
            api.ApiClientCache.client = null
            app.binding.AppConfig.ensureLoaded(activity)
            app.binding.AppConfig.clearPreferences(activity)
            app.sync2.SyncJob.setLoggedIn(activity, false)
            com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
            app.concurrent.BindingAdapters.saveCredentials(activity, "", "")
            val intent = Intent(activity, com.norvirix.twics.inventorymanager.ui.login.LoginActivity::class.java)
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
            app.binding.AppConfig.ensureLoaded(context)
            val plan = app.binding.AppConfig.INSTANCE.subscription?.basePlan
            return plan == null || plan == com.norvirix.twics.inventorymanager.model.BasePlan.FREE ||
                plan == com.norvirix.twics.inventorymanager.model.BasePlan.LITE
        }

        @JvmStatic
        fun <T : Serializable> getExtraCompat(intent: Intent, key: String, cls: Class<T>): T? =
            if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(key, cls)
            else @Suppress("DEPRECATION", "UNCHECKED_CAST") (intent.getSerializableExtra(key) as T?)

        @JvmStatic
        fun <T : Serializable> getExtra(intent: Intent, key: String, cls: Class<T>): T? = getExtraCompat(intent, key, cls)

        /**
         * True for a user without edit authority (a read-only user): screens then refuse the
         * changes and tell the user why.
         */
        @JvmStatic
        fun isRestricted(context: Context): Boolean = !app.binding.AccountManager(context).hasEditAuthority()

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

        /** Tells a user without edit authority that the change is not allowed. */
        @JvmStatic
        fun showRestrictedMessage(activity: Activity) {
            val fragmentActivity = activity as? androidx.fragment.app.FragmentActivity ?: return
            dialog.ConfirmDialogBuilder(1).show(
                fragmentActivity.supportFragmentManager, activity.javaClass.simpleName,
                com.norvirix.twics.inventorymanager.R.drawable.ic_error_outline_black_50dp,
                activity.getString(com.norvirix.twics.inventorymanager.R.string.title_alert),
                activity.getString(com.norvirix.twics.inventorymanager.R.string.message_no_edit_authority),
                positiveText = activity.getString(com.norvirix.twics.inventorymanager.R.string.ok)
            )
        }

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

        /** Closes the progress dialogs that the screen shows. */
        @JvmStatic
        fun hideProgress(activity: Activity) {
            val fragmentActivity = activity as? androidx.fragment.app.FragmentActivity ?: return
            activity.runOnUiThread {
                fragmentActivity.supportFragmentManager.fragments
                    .filterIsInstance<app.dialog.ProgressDialogFragment>()
                    .forEach { it.dismissAllowingStateLoss() }
            }
        }

        @JvmField
        var alphaApiAvailable = true

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldResolved = false

        @JvmField
        var instance: U0.f_2? = null

        @JvmStatic
        fun getAttributeTrimmed(parser: XmlPullParser, attr: l6.b_2): String? =
            parser.getAttributeValue(null, attr.b)?.let { kd.i.G0(it).toString() }

        @JvmStatic
        fun checkArgument(arg: Any?, message: String, condition: Boolean) { if (!condition) { throw VerifyException(t6.b_2.K(message, arg)) } }

        /**
         * 15 falls through to 0, as does every value above 16 or below 0; 16 jumps to 17.
         */
        @JvmStatic
        fun nextOrdinal(current: Int): Int = when (current) {
            16 -> 17
            in 0..14 -> current + 1
            else -> 0
        }

        @JvmStatic
        fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int = when {
            a === b -> 0
            a == null -> -1
            b == null -> 1
            else -> a.compareTo(b)
        }

        @JvmStatic
        fun hasTagName(parser: XmlPullParser, key: l6.b_2): Boolean =
            kd.q_2.S(parser.name, key.b, true)

        @JvmStatic
        fun matchesTagName(parser: XmlPullParser, key: l6.b_2): Boolean =
            kd.q_2.S(parser.name, key.b, true)

        /**
         * Double-checked lazy init: the volatile read skips the lock once the handler exists, and
         * the second check under the lock stops two threads from each creating one.
         */
        @JvmStatic
        val mainHandler: Handler
            get() = mainHandlerInstance ?: synchronized(ActivityUtils::class.java) {
                mainHandlerInstance ?: Y0.c_2.u(Looper.getMainLooper()).also { mainHandlerInstance = it }
            }

        /**
         * Without reverseDirection the result is delta - prePosition when delta is at least
         * prePosition, otherwise delta when room remains past prePosition; when prePosition has
         * reached endPosition, the result is 0 in reverse and endPosition - prePosition otherwise.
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
                0
            } else {
                endPosition - prePosition
            }

        @JvmStatic
        fun toExtractedText(input: y_2): ExtractedText =
            ExtractedText().apply {
                text = input.a.W
                startOffset = 0
                // The full text is reported as replaced: partialStartOffset -1 tells the editor to
                // ignore the partial range.
                partialEndOffset = input.a.W.length
                partialStartOffset = -1
                selectionStart = p1.G_2.e(input.b)
                selectionEnd = p1.G_2.d(input.b)
                // Text with no newline is flagged single-line; one newline is enough to clear the
                // flag.
                flags = if (!kd.i.b0(input.a.W, '\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            }

        /**
         * compareTo rather than equals, so zero at any scale, such as 0.00, also counts as empty.
         */
        @JvmStatic
        fun isQuantityEmpty(itemSplit: BaseItemSplit): Boolean = itemSplit.baseQuantity == null || itemSplit.baseQuantity?.compareTo(BigDecimal.ZERO) == 0

        @JvmStatic
        fun showPermissionDialog(activity: Activity, title: String, message: String) {
            val builder = K5.b_2(activity, 2131952486)
            val params = builder.Y_3 as h.e_2
            params.e = title
            params.g = message
            builder.r(activity.getString(2131887459), B8.e_2(activity, 2))
            builder.q(activity.getString(2131886240))
            builder.j().show()
        }

        /**
         * Shows the camera permission dialog when the permission is missing, no rationale is to be shown
         * and an earlier denial has been stored. Returns whether the dialog was shown.
         */
        @JvmStatic
        fun showCameraPermissionDialogIfDenied(activity: Activity): Boolean {
            // The dialog appears only when the permission is missing, the system will not show a
            // rationale and a denial was stored earlier; together these indicate the user can no
            // longer be asked through the system prompt.
            if (T1.h_2.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && !S1.e_2.b(activity, Manifest.permission.CAMERA)
                && S3.a_2.n(activity).getBoolean("SP_KEY_HAS_CAMERA_PERMISSION_DENIED", false)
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
            // Any other request code is ignored.
            when (requestCode) {
                101 -> {
                    // Every entry must be granted, and an empty result array also counts as
                    // granted, unlike code 100, which requires at least one result.
                    if (grantResults.indexOfFirst { it != 0 } == -1) onPermissionGranted() else {
                        showPermissionDialog(activity, activity.getString(2131886200), activity.getString(2131886199))
                    }
                }
                100 ->
                    if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                    onPermissionGranted()
                } else {
                    showPermissionDialog(activity, activity.getString(2131886112), activity.getString(2131886111))
                }
                // This code must never get here; camera results are delivered to the launcher
                // callback.
                103 ->
                    // Camera request code is handled by ActivityResultLauncher, not here
                    throw IllegalStateException("Please use requestCameraPermission with launcher")
            }
        }

        @JvmStatic
        fun setOnCheckedChangeListenerSafe(checkBox: CompoundButton, listener: r2.f_2?) {
            if (listener == null) {
                checkBox.setOnCheckedChangeListener(null)
            } else {
                checkBox.setOnCheckedChangeListener(s2.a_2(listener))
            }
        }

        @JvmStatic
        fun setCheckedIfChanged(checkBox: CompoundButton, isChecked: Boolean) { if (checkBox.isChecked != isChecked) checkBox.isChecked = isChecked }

        @JvmStatic
        fun getParcelableExtraCompat(intent: Intent, name: String?, clazz: Class<out Parcelable>): Parcelable? =
            if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(name, clazz)
            else intent.getParcelableExtra<Parcelable>(name) as? Parcelable

        @JvmStatic
        fun getSerializableExtraCompat(intent: Intent, name: String?, clazz: Class<out Serializable>): Serializable? =
            if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(name, clazz)
            else intent.getSerializableExtra(name) as? Serializable

        @JvmStatic
        fun getExtensionReceiverType(function: v_2): v_2? {
            // The result is discarded; only the descriptor lookups inside it run.
            isFunctionLike(function)
            val hasExtensionReceiver = function.p().S(fc.m_2.p) != null
            if (!hasExtensionReceiver) return null
            val contextCount = getNumberOfContextParameters(function)
            // The value-parameter list is ordered as context receivers, then the extension
            // receiver, then the parameters and the return type, so the receiver sits right after
            // the context entries.
            return function.L()[contextCount].b()
        }

        @JvmStatic
        fun getValueParametersWithoutReceiver(function: v_2): List<P_2> {
            isFunctionLike(function)
            val contextCount = getNumberOfContextParameters(function)
            val hasExtensionReceiver = isFunctionLike(function) && function.p().S(fc.m_2.p) != null
            val extensionReceiverCountAddend = if (hasExtensionReceiver) 1 else 0
            // The last entry is dropped because it is the return type, so only ordinary value
            // parameters remain.
            return function.L().subList(contextCount + extensionReceiverCountAddend, function.L().size - 1)
        }
        /**
         * Compared after clearing both sign bits, so a negated form of the marker is also treated
         * as unspecified.
         */
        @JvmStatic
        fun isUnspecified(packed: Long): Boolean = (packed and 0x7fffffff7fffffffL) == 9205357640488583168L
        /**
         * Always the exact negation of isUnspecified.
         */
        @JvmStatic
        fun isSpecified(packed: Long): Boolean = (packed and 0x7fffffff7fffffffL) != 9205357640488583168L

        @JvmStatic
        fun getParcelableArrayListExtraCompat(intent: Intent, name: String?, clazz: Class<out Parcelable>): ArrayList<out Parcelable>? =
            if (Build.VERSION.SDK_INT >= 33) intent.getParcelableArrayListExtra(name, clazz)
            else intent.getParcelableArrayListExtra<Parcelable>(name)

        @JvmStatic
        fun getValueParameterTypes(function: v_2): List<v_2> {
            isFunctionLike(function)

            val contextCount = getNumberOfContextParameters(function)

            // Only the leading context-receiver entries are mapped here.
            return if (contextCount == 0) x_2.W else function.L().subList(0, contextCount).map { it.b() }
        }

        @JvmStatic
        fun getJvmNameOrNull(function: v_2): Hc.f_2? {
            val annotation = function.p().S(fc.m_2.r) ?: return null
            val argument = Hb.p_2.I0(annotation.b().values) as? Mc.w_2 ?: return null
            val name = argument.a as String? ?: return null
            // Returns null when the annotation, its first argument or the string is missing, or
            // when the name is not a valid identifier.
            return if (Hc.f_2.f(name)) Hc.f_2.e(name) else null
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun readTextTrimmed(parser: XmlPullParser): String? =
            parser.nextText()?.let { kd.i.G0(it).toString() }

        @JvmStatic
        fun isSuspendFunction(function: v_2): Boolean {
            val kClassName = function.S().k()?.let { getFunctionClassKind(it) }
            return kClassName == gc.j.c
        }

        @JvmStatic
        fun isFunctionLike(function: v_2): Boolean {
            val kClassName = function.S().k()?.let { getFunctionClassKind(it) }
            return when (kClassName) {
                gc.g_2.c, gc.j.c -> true
                else -> false
            }
        }

        @JvmStatic
        fun intsEqual(i: Int, j: Int): Boolean = i == j

        @JvmStatic
        fun getFunctionClassKind(descriptor: ic.h_2?): gc.k_2? {
            val classifier = descriptor as? ic.e_2 ?: return null
            if (!fc.h_2.H(classifier)) return null

            val exportedName = Oc.e_2.h(classifier)
            // Only a resolved, non-empty exported name can be matched against the kind registry.
            if (!exportedName.d() || exportedName.a.isEmpty()) return null

            val kindRegistry = gc.m_2.c
            val packageName = exportedName.g().e()
            val className = exportedName.f().b()
            val packageFragmentName = kindRegistry.a(packageName, className)
            return packageFragmentName?.a
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createRepositoryFromFragment(fragment: androidx.fragment.app.b_2, storeOwner: n0): Ra.f_2 {
            val component = (app.worker.C_2.y(fragment, Ra.b_2::class.java) as A8.f_2).a.b()
            val builder = component.Y as y3.d_2
            val keys = component.X as Set<String>
            return Ra.f_2(keys, storeOwner, builder)
        }
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createRepositoryFromActivity(activity: ComponentActivity, storeOwner: n0): Ra.f_2 {
            val component = (app.worker.C_2.y(activity, Ra.a_2::class.java) as A8.c_2).b()
            val builder = component.Y as y3.d_2
            val keys = component.X as Set<String>
            // `packed` holds two raw float bit patterns; masking with 0x7fffffff7fffffff clears
            // both sign bits, so a value counts as unspecified whatever the signs of its halves.
            return Ra.f_2(keys, storeOwner, builder)
        }

        @JvmStatic
        fun getNumberOfContextParameters(function: v_2): Int {
            // With no context-receiver annotation the count is 0; when present, its count argument
            // is required, and the cast fails if it is not this constant type.
            val annotation = function.p().S(fc.m_2.q) ?: return 0
            val constant = D_2.k0(annotation.b(), fc.n_2.e) as Mc.k_2
            return (constant.a as Number).toInt()
        }

        /**
         * The first float's raw bits fill the high 32 bits and the second's the low 32; the second
         * is masked with 0xffffffff so sign extension from Int to Long cannot overwrite the high
         * half. For example, 1.0f and 2.0f give 0x3F80000040000000.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long = (java.lang.Float.floatToRawIntBits(val1).toLong() shl Int.SIZE_BITS) or (java.lang.Float.floatToRawIntBits(val2).toLong() and 0xffffffffL)

        @JvmStatic
        fun hasInputType(editText: EditText): Boolean = editText.inputType != InputType.TYPE_NULL

        @JvmStatic
        fun constrainToRange(value: Int, size: Int): Int {
            // A size above 1073741823 (2^30 - 1) would make the lower bound exceed the upper one.
            if (size > 1073741823) {
                throw IllegalArgumentException(t6.b_2.K("min (%s) must be less than or equal to max (%s)", size, 1073741823))
            }
            // The result is at least `size` and at most 1073741823; for example, value 5 with size
            // 10 gives 10.
            return min(max(value, size), 1073741823)
        }

        @JvmStatic
        fun requestLocationPermissions(activity: Activity, onPermissionGranted: () -> Unit, launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>?) {
            // Before API 31 only fine location is requested, under code 100; from API 31 the
            // Bluetooth scan and connect permissions join it under code 101, matching the branches
            // in handlePermissionResult.
            if (Build.VERSION.SDK_INT < 31) {
                val permissions = arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION)
                val title = activity.getString(2131886112)
                val message = activity.getString(2131886111)
                requestPermissionsOrShowDialog(activity, onPermissionGranted, launcher, permissions, title, message, 100)
                return
            }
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
            // Code 103 reaches requestPermissions only when the launcher is null, and its result
            // then lands in handlePermissionResult, which throws for that code.
            requestPermissionsOrShowDialog(activity, onPermissionGranted, launcher, permissions, title, message, 103)
        }

        @JvmStatic
        fun requestPermissionsOrShowDialog(activity: Activity, onPermissionGranted: () -> Unit, launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>?, permissions: ArrayList<String>, permissionTitle: String, permissionMessage: String, requestCode: Int) {
            // An empty list counts as already granted.
            if (permissions.isEmpty()) {
                onPermissionGranted()
                return
            }
            // 1-1. 全ての権限を持っている
            if (!permissions.any { T1.h_2.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }) {
                onPermissionGranted()
                return
            }
            // 1-2. 権限を拒否していた場合、拒否理由を説明するダイアログを出す
            val isShowLocationRationale = permissions.any { S1.e_2.b(activity, it) }
            // A rationale for any single permission shows the dialog instead of a request, so
            // nothing is requested in that case.
            if (isShowLocationRationale) {
                showPermissionDialog(activity, permissionTitle, permissionMessage)
                return
            }

            // 1-3. 権限をリクエスト
            if (launcher == null) S1.e_2.a(activity, permissions.toTypedArray(), requestCode) else {
                launcher.launch(permissions.toTypedArray())
            }
        }

        /**
         * Banner with a message and a button; emits its nodes through the given composer.
         */
        @JvmStatic
        fun actionBanner(onClick: Tb.a_2, composer: p_2, changed: Int) {
            composer.V(-1027967793)
            // The low bits of `changed` report whether onClick is known; when they do not, the
            // value is compared to the stored one: 4 marks it changed and 2 unchanged.
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.i(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            // The whole body can be skipped only when onClick is unchanged and the composer allows
            // skipping.
            if ((dirty and 0xb) == 2 && composer.A()) {
                composer.P()
            } else {
                val modifier: I0.q_2 = androidx.compose.foundation.layout.b_2.g(
                    androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b, Y0.c_2.r(2131099812, composer), I_2.a),
                    G_2.x(2131165821, composer), G_2.x(2131165832, composer)
                )
                val measurePolicy: r_2 = d0.q_2.a(d0.i.e, I0.b_2.j0, composer, 54)
                val compositeKeyHash = composer.P
                val localMap: a0_2 = composer.n()
                val materialized: I0.q_2 = I0.a_2.d(modifier, composer)
                val constructor: g1.n_2 = g1.i.b
                if (composer.a !is v0.e_2) {
                    v0.d_2.G()
                    throw NullPointerException()
                }
                composer.X()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.g0()
                }
                v0.d_2.S(g1.i.e, measurePolicy, composer)
                v0.d_2.S(g1.i.d, localMap, composer)
                val setCompositeKeyHash: g1.h_2 = g1.i.f
                // The key hash is written on first insert or when the stored value differs, which
                // avoids a redundant update on every recomposition.
                if (composer.O || composer.K() != compositeKeyHash) {
                    C_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                v0.d_2.S(g1.i.c, materialized, composer)
                C1_2.b(
                    j5.a_2.C(2131887717, composer), null, Y0.c_2.r(2131099820, composer), G_2.h0(G_2.x(2131165368, composer), 4294967296L),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058
                )
                val shape: h0.d_2 = (composer.l(o1_2.a) as n1_2).b
                val buttonModifier: I0.q_2 = androidx.compose.foundation.layout.b_2.i(
                    androidx.compose.foundation.layout.c_2.a, 0.0f,
                    G_2.x(2131165832, composer), 0.0f, 0.0f, 13
                )
                val colors: s0.v_2 = w_2.c(Y0.c_2.r(2131100530, composer), composer)
                composer.U(1096000139)
                val onClickChanged = (dirty and 0xe) == 4
                var clickHandler = composer.K()
                // The click lambda is rebuilt only when onClick changed or nothing was remembered
                // yet; otherwise the cached instance is reused, so the button's input stays
                // stable.
                if (onClickChanged || clickHandler == v0.l_2.a) {
                    clickHandler = Rc.j(onClick, 17)
                    composer.d0(clickHandler)
                }
                composer.r(false)
                k0_2.a(clickHandler as Tb.a_2, buttonModifier, false, shape, colors, null, null, null, null, ua.b_2.a, composer, 805306368, 484)
                composer.r(true)
            }
            // The restart scope replays this function with the original `changed`, not `dirty`.
            val scope: e0_2? = composer.t()
            if (scope != null) {
                scope.d = da.j(onClick, changed, 2)
            }
        }

        /**
         * Banner with a message only; emits its nodes through the given composer.
         */
        @JvmStatic
        fun infoBanner(changed: Int, composer: p_2) {
            composer.V(-1177178238)
            // With no parameters to compare, any zero `changed` lets the body be skipped.
            if (changed == 0 && composer.A()) {
                composer.P()
            } else {
                val modifier: I0.q_2 = androidx.compose.foundation.layout.b_2.g(
                    androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b, Y0.c_2.r(2131099812, composer), I_2.a),
                    G_2.x(2131165821, composer), G_2.x(2131165832, composer)
                )
                val measurePolicy: r_2 = d0.q_2.a(d0.i.e, I0.b_2.j0, composer, 54)
                val compositeKeyHash = composer.P
                val localMap: a0_2 = composer.n()
                val materialized: I0.q_2 = I0.a_2.d(modifier, composer)
                val constructor: g1.n_2 = g1.i.b
                if (composer.a !is v0.e_2) {
                    v0.d_2.G()
                    throw NullPointerException()
                }
                composer.X()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.g0()
                }
                v0.d_2.S(g1.i.e, measurePolicy, composer)
                v0.d_2.S(g1.i.d, localMap, composer)
                val setCompositeKeyHash: g1.h_2 = g1.i.f
                if (composer.O || composer.K() != compositeKeyHash) {
                    C_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                v0.d_2.S(g1.i.c, materialized, composer)
                C1_2.b(
                    j5.a_2.C(2131887721, composer), null, Y0.c_2.r(2131099820, composer), G_2.h0(G_2.x(2131165368, composer), 4294967296L),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058
                )
                composer.r(true)
            }
            val scope: e0_2? = composer.t()
            if (scope != null) {
                scope.d = Y8.c_2(changed, 5)
            }
        }

        /**
         * Builds a function type from context receivers, an optional receiver, parameters and the return type.
         */
        @JvmStatic
        fun createFunctionType(
            builtIns: fc.h_2,
            annotations: jc.h_2,
            receiverType: v_2?,
            contextReceiverTypes: List<v_2>,
            parameterTypes: ArrayList<v_2>,
            returnType: v_2,
            suspendFunction: Boolean
        ): z {
            val capacity = contextReceiverTypes.size + parameterTypes.size
            val receiverCount = if (receiverType != null) 1 else 0
            // The extra slot is for the return type, which always comes last.
            val arguments = ArrayList<P_2>(capacity + receiverCount + 1)
            arguments.addAll(contextReceiverTypes.map { S7.c_2.d(it) })
            hd.j.a(arguments, if (receiverType != null) S7.c_2.d(receiverType) else null)
            val emptyAnnotations = jc.g_2.a
            parameterTypes.forEach { arguments.add(S7.c_2.d(it)) }
            arguments.add(S7.c_2.d(returnType))

            // The arity counts context receivers and the receiver as parameters, so fun A.(B) -> C
            // maps to Function2.
            val parameterCount = parameterTypes.size + contextReceiverTypes.size + (if (receiverType == null) 0 else 1)
            val classDescriptor: ic.e_2 = (if (suspendFunction) {
                builtIns.v(parameterCount)
            } else {
                builtIns.j("Function$parameterCount")
            })!!

            var functionAnnotations = annotations
            if (receiverType != null) {
                val extensionFqName = fc.m_2.p
                // The marker annotation is added only when it is absent, so it is never
                // duplicated.
                if (!functionAnnotations.F(extensionFqName)) {
                    val updated = Hb.p_2.D0(functionAnnotations, jc.j(builtIns, extensionFqName, Hb.y_2.W))
                    functionAnnotations = if (updated.isEmpty()) emptyAnnotations else jc.i(0, updated)
                }
            }
            if (contextReceiverTypes.isNotEmpty()) {
                val contextCount = contextReceiverTypes.size
                val contextFqName = fc.m_2.q
                if (!functionAnnotations.F(contextFqName)) {
                    // The context count is stored as an annotation argument;
                    // getNumberOfContextParameters reads it back from there.
                    val countArgument = E_2.i0(Gb.i(fc.n_2.e, Mc.k_2(contextCount)))
                    val updated = Hb.p_2.D0(functionAnnotations, jc.j(builtIns, contextFqName, countArgument))
                    functionAnnotations = if (!updated.isEmpty()) jc.i(0, updated) else emptyAnnotations
                }
            }
            return Yc.d_2.q(Yc.c_2.w(functionAnnotations), classDescriptor, arguments)
        }

        @JvmStatic
        fun createVariantInputIntent(context: Context, attributes: List<Parcelable>): Intent {
            val intent = Intent(context, InventoryVariantInputActivity::class.java)
            // A copy of the list is made because the extra requires an ArrayList.
            intent.putParcelableArrayListExtra("variant_attributes", ArrayList(attributes))
            return intent
        }

        @JvmStatic
        fun createImageReaderProxy(width: Int, height: Int, format: Int, maxImages: Int): B.c_2 {
            val reader = ImageReader.newInstance(width, height, format, maxImages)
            return B.c_2(reader)
        }

        @JvmStatic
        fun registerPermissionLauncher(activity: ComponentActivity, delegate: Ha.k_2, title: String?, message: String?): e.c_2 =
            activity.k0(D2.I_2(4), Da.b_2(delegate, activity, title, message, 2)) as e.c_2
    }
}
