package coach

import androidx.recyclerview.widget.RecyclerView
import app.shape.RoundRectShape
import com.norvirix.twics.inventorymanager.databinding.LayoutCoachMarkBinding
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity
import guide.GuideHelper
import kotlin.jvm.internal.Ref
import spotlight.ui.GuideTargetBuilder

/**
 * Coach-mark step of the stock edit screen: highlights the row at [shownIndex] (scrolled to by the
 * task posted before it) with [bubble] as its explanation, appends it to [targets] and starts the
 * guide sequence at [step]. A row that is not laid out skips the step.
 */
class CoachMarkAction(
    private val activity: InventoryEditActivity,
    private val shownIndex: Ref.IntRef,
    private val bubble: LayoutCoachMarkBinding,
    private val targets: ArrayList<Any>,
    private val step: Int,
) : Runnable {
    override fun run() {
        val recyclerView = activity.binding.recyclerView as RecyclerView
        val holder = recyclerView.findViewHolderForAdapterPosition(shownIndex.element) ?: return
        val anchor = holder.itemView
        val builder = GuideTargetBuilder()
        builder.anchorTo(anchor)
        // Highlight slightly larger than the row, as the other edit-screen steps do.
        builder.shape = RoundRectShape((anchor.height * 1.1).toFloat(), (anchor.width * 1.05).toFloat())
        builder.view = bubble.getRoot()
        targets.add(builder.build())
        val sequence = GuideHelper.createSequence(activity, targets)
        GuideHelper.start(sequence, step, activity, activity.pendingTask)
        activity.pendingTask = sequence
    }
}
