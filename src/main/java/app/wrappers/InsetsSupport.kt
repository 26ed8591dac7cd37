package app.wrappers

import android.graphics.Rect
import android.view.View
import android.view.WindowInsets
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import androidx.appcompat.widget.ViewUtils
import java.lang.reflect.Method

/** appcompat's ViewUtils.computeFitSystemWindows under the name TypedWrapper's insets branch calls (a). */
object FitSystemWindows {
    @JvmStatic
    fun a(view: View, inoutInsets: Rect, outLocalInsets: Rect) {
        ViewUtils.computeFitSystemWindows(view, inoutInsets, outLocalInsets)
    }
}

/** The once-per-process lookup of View.computeFitSystemWindows before API 29: tried (a) and found (b). */
object FitSystemWindowsMethod {
    @JvmField
    var a: Boolean = false

    @JvmField
    var b: Method? = null
}

/** The platform dispatch of insets to a view (b), as ViewCompat does it. */
object ViewInsets {
    @JvmStatic
    fun b(view: View, insets: WindowInsets): WindowInsets = view.onApplyWindowInsets(insets)
}

/**
 * The platform AccessibilityNodeProvider of an AccessibilityNodeProviderCompat (TypedWrapper kind
 * 11): each call goes to the compat provider and its answer is unwrapped.
 */
class NodeProviderBridge(private val compat: TypedWrapper) : AccessibilityNodeProvider() {
    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? =
        compat.createAccessibilityNodeInfo(virtualViewId)?.unwrap()

    override fun performAction(virtualViewId: Int, action: Int, arguments: android.os.Bundle?): Boolean =
        compat.performAction(virtualViewId, action, arguments)

    override fun findFocus(focus: Int): AccessibilityNodeInfo? = compat.findFocus(focus)?.unwrap()

    override fun addExtraDataToAccessibilityNodeInfo(virtualViewId: Int, info: AccessibilityNodeInfo, extraDataKey: String, arguments: android.os.Bundle?) {
        compat.addExtraDataToAccessibilityNodeInfo(virtualViewId, androidx.core.view.accessibility.AccessibilityNodeInfoCompat.wrap(info), extraDataKey, arguments)
    }
}
