package customerlist

import androidx.recyclerview.widget.RecyclerView
import bindings.CustomerListItemBinding

/** One customer row of the customer list. */
class CustomerViewHolder(val binding: CustomerListItemBinding) : RecyclerView.ViewHolder(binding.root)
