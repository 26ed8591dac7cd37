package app.adapter

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTextBinding
import app.dispatch6.ActionListHost
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.data.entity.CustomAction

class CustomActionAdapter2(@JvmField val owner: ActionListHost): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 一覧表示したいアイテム項目リスト  */
    var items: List<*> = emptyList<Any>()

    /** Shows [list] (the custom actions) in place of the current rows. */
    fun submitList(list: List<*>?) {
        items = list ?: emptyList<Any>()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ActionViewHolder is ever created here, and items must hold CustomAction; any other
        // type throws ClassCastException.
        val h = holder as ActionViewHolder
        val i = items[position] as CustomAction
        h.viewModel.apply {
            customAction = i
            // A null name shows the "none" label instead of an empty row.
            displayText = i.name ?: getApplication<Application>().getString(R.string.action_none_label)
        }
        // The row's item keeps its instance and changes in place, so the binding is marked dirty
        // for it to read the new values.
        h.binding.invalidateAll()
        // Bindings are applied at once so a recycled row never shows the previous item's values
        // while scrolling.
        h.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = androidx.databinding.DataBindingUtil.inflate<ItemTextBinding>(LayoutInflater.from(parent.context), R.layout.item_custom_action_list, parent, false)
        return ActionViewHolder(this, parent.context, binding)
    }
}
