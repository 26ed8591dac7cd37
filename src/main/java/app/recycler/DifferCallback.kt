@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.recycler

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer

/**
 * The two lists an [AsyncListDiffer] compares in the background, with the differ itself, as the
 * differ's own DiffUtil.Callback reads them (AsyncListDiffer keeps these in an anonymous Runnable).
 */
class DifferCallback(
    @JvmField val oldList: List<Any?>,
    @JvmField val newList: List<Any?>,
    @JvmField val differ: AsyncListDiffer<Any?>,
)

/** The differ's configuration; its diffCallback decides item and content identity. */
val AsyncListDiffer<Any?>.config: AsyncDifferConfig<Any?>
    get() = mConfig
