package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A view binding of three views that R8 merged for several small layouts; [kind] says which
 * layout it binds. Kind 5 is the variant summaries layout of InventoryVariantSummariesView: the
 * label text, the root layout and the container the summary rows go into. The views are kept
 * untyped and each caller casts them to the view types of its layout. Kind 3 is the variant item
 * select screen (SelectInventoryVariantItemActivity): root, toolbar and list.
 */
class TaskBinding(
    @JvmField val kind: Int,
    @JvmField val label: Any?,
    @JvmField val rootLayout: Any?,
    @JvmField val summaryContainer: Any?,
) : ViewBinding {
    /** Kind 3 (the variant item select screen) passes its root first; kind 5 passes it second. */
    override fun getRoot(): View = (if (kind == 3) label else rootLayout) as View

    /**
     * The three views in constructor order, as the variant item select screen (kind 3: root
     * ConstraintLayout, toolbar, list) reads them.
     */
    val primary: Any? get() = label
    val secondary: Any? get() = rootLayout
    val tertiary: Any? get() = summaryContainer
}
