package app.callback

import sorting.ActionCallback

/**
 * Carries the screen (target) that the rows of a sortable option list act on; kind tells the
 * list it serves (24: the options of AttributeEditFragment, whose delete button asks the fragment
 * to confirm).
 */
open class TargetHolder(@JvmField val target: Any, @JvmField val kind: Int) : ActionCallback

/** The name AttributeEditFragment builds the holder under. */
typealias ItemCallback = TargetHolder
