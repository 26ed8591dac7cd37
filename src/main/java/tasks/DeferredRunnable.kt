package tasks

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewActionClickListener
import app.databinding.ButtonPanelBinding
import app.shape.RoundRectShape
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity
import guide.GuideHelper
import spotlight.ui.GuideTargetBuilder

/**
 * A coach-mark step posted once the screen is laid out, chosen by [kind]. Kind 14: step 5 of 8 on
 * the stock detail screen ([target] the InventoryShowActivity, [targets] the tour's targets so
 * far): the stock's header card is highlighted; OK leads back to the list, where step 6 follows.
 * With no laid-out card there is nothing to highlight and the step is skipped.
 */
class DeferredRunnable(val kind: Int, private val target: Any, private val targets: ArrayList<*>) : Runnable {

    override fun run() {
        when (kind) {
            14 -> showDetailStep(target as InventoryShowActivity)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showDetailStep(activity: InventoryShowActivity) {
        val recyclerView = activity.binding.recyclerView as RecyclerView
        if (recyclerView.childCount < 1) return
        val card: View = recyclerView.getChildAt(0)
        val step = 5
        val panel = ButtonPanelBinding.inflate(activity.layoutInflater, FrameLayout(activity))
        panel.titleView.text = activity.getString(R.string.guide_message_confirmable, activity.stock.title)
        panel.messageView.text = activity.getString(R.string.guide_current, step, 8)
        val builder = GuideTargetBuilder()
        builder.anchorTo(card)
        // Highlight slightly larger than the card, as the other steps do.
        builder.shape = RoundRectShape((card.height * 1.1).toFloat(), (card.width * 1.05).toFloat())
        builder.view = panel.getRoot()
        (targets as ArrayList<Any>).add(builder.build())
        val sequence = GuideHelper.createSequence(activity, targets)
        GuideHelper.start(sequence, step, activity, null)
        GuideHelper.bindButtons(panel.buttonOK, panel.buttonStopGuide, panel.getRoot(), activity, sequence, step,
            { ViewActionClickListener(activity, 4).onClick(null) })
    }
}
