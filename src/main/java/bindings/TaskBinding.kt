package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A view binding of three views that R8 merged for several small layouts; [kind] says which
 * layout it binds. Kind 5 is the variant summaries layout of InventoryVariantSummariesView: the
 * label text, the root layout and the container the summary rows go into. The views are kept
 * untyped and each caller casts them to the view types of its layout.
 */
class TaskBinding(
    @JvmField val kind: Int,
    @JvmField val label: Any?,
    @JvmField val rootLayout: Any?,
    @JvmField val summaryContainer: Any?,
) : ViewBinding {
    override fun getRoot(): View = rootLayout as View
}
