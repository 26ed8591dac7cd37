/*
 * Wraps one inflated row binding in a holder that builds its own CustomActionPickerViewModel from
 * the application context, gives it the adapter, and sets it as the binding's item.
 */
package app.adapter

import android.app.Application
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.billing.CustomActionPickerViewModel
import app.databinding.ItemTextBinding

class ActionViewHolder(adapter: CustomActionAdapter2, context: Context, val binding: ItemTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val viewModel: CustomActionPickerViewModel
    init {
        viewModel = CustomActionPickerViewModel(context.applicationContext as Application)
        viewModel.adapter = adapter
        binding.mItem = viewModel
    }
}
