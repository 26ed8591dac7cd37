/*
 * Drives a RecyclerView in one of two modes fixed by the constructor. Kind 0 shows one editable
 * row per optional attribute, reading rows straight from the list in `source`. Kind 1 shows
 * customers through `ListAdapter` diffing and marks the one whose name matches `selection`. The
 * three untyped fields hold different objects in each mode and are cast at create and bind time,
 * so they must be set to the right types before any rows are laid out.
 */
package app.bravifen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.inventory.dao.AttributeListBinding
import com.norvirix.twics.inventorymanager.model.Customer
import com.norvirix.twics.inventorymanager.model.InventoryTransactionOptionalAttributes
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel
import customerlist.CustomerSelectionListener
import customerlist.CustomerViewHolder
import customerlist.DiffCallbacks
import customerselect.CustomerClickAction
import bindings.CustomerListItemBinding as ItemCustomerListBinding
import app.databinding.BraviFenConfirmBinding2 as ItemLoadingScanAttributeBinding
import focus.FocusTrigger
import app.dialog.FocusChangeListener as MultiFocusListener
import app.dialog.MultiTextWatcher
import util.Dimensions
import app.concurrent.BindingAdapters as ViewUtils

class ConfirmListAdapter : ListAdapter<Any?, RecyclerView.ViewHolder> {
	/**
	 * Kind is 0 for both config-based constructors and 1 for the customer constructor.
	 */
	val kind: Int

	// Attribute list (kind 0) or view lifecycle owner (kind 1)
	var source: Any? = null

	// View model (kind 0) or name of the selected customer (kind 1)
	var selection: Any? = null

	// Focus host of the input fields (kind 0) or customer selection listener (kind 1)
	var listener: Any? = null

	/**
	 * In kind 0, `source`, `selection` and `listener` start as null. `source` must hold a List
	 * before the first layout, or the cast in `getItemCount` throws.
	 */
	constructor(config: AsyncDifferConfig<Any?>) : super(config) {
		kind = 0
	}

	/** The attribute list (kind 0) compared by [diffCallback]. */
	@Suppress("UNCHECKED_CAST")
	constructor(diffCallback: androidx.recyclerview.widget.DiffUtil.ItemCallback<*>) :
		this(AsyncDifferConfig.Builder(diffCallback as androidx.recyclerview.widget.DiffUtil.ItemCallback<Any?>).build())

	/** The view model of the attribute rows (kind 0; [selection]). */
	var data: Any?
		get() = selection
		set(value) {
			// The view model is only applied in `onCreateViewHolder`, so rows that already exist
			// keep the old one.
			selection = value
		}

	/** The focus host of the attribute inputs (kind 0; [listener]). */
	var callback: Any?
		get() = listener
		set(value) {
			listener = value
		}

	constructor(
		viewLifecycleOwner: LifecycleOwner,
		text: String,
		listener: CustomerSelectionListener
	) : super(DiffCallbacks.customer) {
		kind = 1
		this.source = viewLifecycleOwner
		this.selection = text
		this.listener = listener
	}

	override fun getItemCount(): Int {
		return when (kind) {
			// In kind 0 the row count and positions come from `source`, not from a list passed to
			// `submitList`.
			0 -> (source as List<*>).size
			else -> super.getItemCount()
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (kind) {
			0 -> {
				val itemHolder = holder as ItemViewHolder
				val item = (source as List<*>)[position] as InventoryTransactionOptionalAttributes

				itemHolder.item.name = item.name

				// The focus listener is replaced on every bind; the text watcher is added once,
				// when the row is created.
				itemHolder.item.valueInput.setOnFocusChangeListener(MultiFocusListener(itemHolder, 5))

				// When the holder has a focus host, the input is registered with a trigger offset
				// by 250 dp, converted to pixels for the row's context. This registration runs on
				// every bind, not once per row.
				val behavior = itemHolder.focusHost
				if (behavior != null) {
					val inputField = itemHolder.item.valueInput
					val triggers = FocusTrigger(inputField)
					triggers.setOffset(
						Dimensions.dpToPx(
							itemHolder.item.root.context,
							250
						)
					)
					behavior.register(triggers)
				}

				// Applies the new name right away, so a recycled row does not show its previous
				// value for a frame.
				itemHolder.item.executePendingBindings()
			}

			else -> {
				val binding = (holder as CustomerViewHolder).binding
				binding.lifecycleOwner = source as LifecycleOwner

				// For a null item the selection state, customer and click action are not set, so
				// the recycled binding keeps its earlier values.
				val customer = getItem(position) as Customer?

				if (customer != null) {
					// Selection is matched by name. For example, with `selection` "A", every
					// customer named "A" is shown as selected.
					binding.isSelected = customer.name == selection as String
					binding.customer = customer

					ViewUtils.setOnClick(
						binding.itemContainer,
						CustomerClickAction(4, this, customer)
					)
				}
				binding.executePendingBindings()
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		when (kind) {
			0 -> {
				val layoutInflater = LayoutInflater.from(parent.getContext())
				val binding = ItemLoadingScanAttributeBinding.inflate(layoutInflater, parent, false)
				// With no view model, the binding's `viewModel` is left unset.
				val viewModel = selection as BraviFenConfirmViewModel?
				if (viewModel != null) {
					binding.viewModel = viewModel
				}
				// The text watcher is added here rather than in bind, so each holder carries
				// exactly one watcher across rebinds.
				val itemHolder = ItemViewHolder(this, binding, listener as AttributeListBinding?)
				itemHolder.item.valueInput.addTextChangedListener(
					MultiTextWatcher(
						2,
						itemHolder.adapter,
						itemHolder
					)
				)
				return itemHolder
			}

			else -> {
				// The layout is inflated as a generic binding and then cast. If the layout does
				// not produce `ItemCustomerListBinding`, the cast throws.
				val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(
					LayoutInflater.from(parent.getContext()),
					2131493101,
					parent,
					false
				)
				return CustomerViewHolder(itemBinding as ItemCustomerListBinding)
			}
		}
	}
}
