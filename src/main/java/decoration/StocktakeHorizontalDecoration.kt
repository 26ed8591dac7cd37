package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import list.SortSetting
import stocktake.StocktakeListViewModel

/**
 * Draws a thin horizontal line under each row of the stocktake list. Rows sorted by place get a
 * thicker line where the place changes, so each place reads as one block; nothing is drawn while
 * the list is empty.
 */
class StocktakeHorizontalDecoration(
    private val viewModel: StocktakeListViewModel,
    context: Context,
    private val sortSetting: SortSetting,
) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val lineHeight = maxOf(1, density.toInt())
    private val groupLineHeight = maxOf(2, (3 * density).toInt())
    private val paint = Paint().apply {
        color = 0x1F000000
        style = Paint.Style.FILL
    }

    /** Whether the row at [position] starts a new place (only when the list is sorted by place). */
    private fun startsGroup(position: Int): Boolean {
        if (position <= 0) return false
        val sort = viewModel.selectedSort.value ?: sortSetting.defaultSort()
        if (sort.field != "place") return false
        return viewModel.placeAt(position) != viewModel.placeAt(position - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.set(0, if (startsGroup(position)) groupLineHeight else 0, 0, lineHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (viewModel.isEmpty.value == true) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val bottom = child.bottom.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), bottom, (parent.width - parent.paddingRight).toFloat(), bottom + lineHeight, paint)
            if (startsGroup(position)) {
                val top = child.top.toFloat()
                c.drawRect(parent.paddingLeft.toFloat(), top - groupLineHeight, (parent.width - parent.paddingRight).toFloat(), top, paint)
            }
        }
    }
}
