/*
 * Fills a RecyclerView for ContentsDialogFragment with one of two row kinds, fixed for the whole
 * list by the type given at construction. Type 0 binds ButtonItem entries to one layout and sends
 * taps to urlTapped, and any other type binds SimpleButtonItem entries to another layout and sends
 * taps to onCBTapped. The item list is untyped, so each entry is cast when it is bound and must
 * match the type.
 */
package app.dialog

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ViewActionHandler
import app.concurrent.BindingAdapters
import app.databinding.CardItemBinding
import app.databinding.TextPairBindingBase as TextPairBinding
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.norvirix.twics.inventorymanager.R
import preferences.AppPreferences
class ItemAdapter(
    private val clickHandler: ContentsDialogFragment,
    private val items: ArrayList<*>?,
    private val type: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not consulted: every holder follows the constructor's type, so all rows
        // share one layout.
        return if (type == 0) {
            RowViewHolder(this, DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_zaico_material_dialog_button, parent, false))
        } else {
            ItemViewHolder(this, DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_zaico_material_dialog_simple_button, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (type == 0) {
            holder as RowViewHolder
            // A null entry returns early, and the recycled holder keeps its previous content.
            val action = items?.get(position) as ButtonItem? ?: return
            holder.binding.viewModel = action

            // Both branches set the start constraint because holders are reused. A row without a
            // url anchors the second text to the parent's start, and a row with one unsets that
            // anchor, undoing what an earlier bind may have set.
            if (action.url == null) {
                holder.binding.firstText.visibility = View.GONE
                holder.binding.secondText.run {
                    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    setLayoutParams(layoutParams)
                }
            } else {
                holder.binding.firstText.visibility = View.VISIBLE
                holder.binding.secondText.run {
                    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                    setLayoutParams(layoutParams)
                }
            }
            AppPreferences.setOnClickAction(holder.binding.root, View.OnClickListener { clickHandler.urlTapped(action) })
        } else {
            holder as ItemViewHolder
            val action = items?.get(position) as SimpleButtonItem? ?: return
            holder.binding.mItem = action
            with(holder.binding.card) {
                // Colors come from each item's resource ids, so the card, its stroke and the title
                // are recolored on every bind.
                setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, action.backgroundColor)))
                setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, action.backgroundStrokeColor)))
            }
            with(holder.binding.titleView) {
                setBackgroundColor(ContextCompat.getColor(context, action.backgroundColor))
                setTextColor(ContextCompat.getColor(context, action.titleColor))
            }
            AppPreferences.setOnClickAction(holder.binding.root, View.OnClickListener { clickHandler.onCBTapped(action) })
        }

    }
}
