/*
 * Edits one inventory attribute: its title, order, required flag, type and, for the selectable
 * type, a list of options. The attribute arrives as a serializable argument and is copied into
 * AttributeEditViewModel once in onCreate. onCreateView then fills the inputs and wires the
 * listeners, the option list and the validation entries, all of which read or write that view
 * model. The floating button validates the form, checks for a forbidden title, saves an unsaved
 * attribute through saveAttribute and shows a change dialog. The host activity must implement
 * InteractiveListener, which receives option edits and the saved attribute.
 */
package app.settings2

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import app.adapter.InventoryRecyclerAdapter
import dialog.ConfirmDialogBuilder
import app.callback.ItemCallback
import app.databinding.FilterOptionsBinding as FilterOptionsLayoutBinding
import app.dialog.CheckedChangeListener as RadioCheckedListener
import app.dispatch5.MessageDialogFragment
import app.inventory.dao.AttributeListBinding
import app.listener.ChangeAttributeListener
import app.navigation.BackPressedCallback
import androidx.core.content.ContextCompat
import app.concurrent.BindingAdapters as KeyboardUtils
import app.validation.Entry as FieldValidation
import app.validators.DuplicateTitleValidator
import app.validators.LengthValidators
import app.rules.InputRule as NotEmptyValidator
import app.validators.NumberValidator
import app.widget.CheckedChangeListener
import app.wrappers.DeleteAttributeListener
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.InventoryAttribute
import com.norvirix.twics.inventorymanager.model.InventoryAttribute.InventoryAttributeType
import java.util.ArrayList

class AttributeEditFragment : MessageDialogFragment(), View.OnClickListener
{
	companion object {
		const val DEFAULT_REQUEST_CODE = 0
	}
	
	// Assigned in onCreate, so it must not be read before then; onCreateView and every click
	// branch depend on it.
	lateinit var viewModel: AttributeEditViewModel
		private set

	/** getString(resId, args) in the argument order the option-delete confirmation (app/adapter/ItemClickHandler kind 0) uses. */
	fun getStringWithArgs(args: Array<Any?>, resId: Int): String = getString(resId, *args)
	
	// Set to the host activity in onAttach and cleared in onDetach, so readers use a null check or
	// a safe call.
	@JvmField
	var listener: InteractiveListener? = null
	lateinit var binding: FilterOptionsLayoutBinding
	private lateinit var adapter: InventoryRecyclerAdapter
	// Built together with the fragment; the same instance is handed to the adapter and attached to
	// the recycler view in onCreateView.
	private val itemTouchHelper = ItemTouchHelper(OptionTouchCallback(this))
	
	override fun onAttach(context: Context)
	{
		super.onAttach(context)
		// A host that does not implement InteractiveListener fails at attach time, with a message
		// naming the context, instead of at the first callback.
		try {
			listener = context as InteractiveListener
		} catch (e: ClassCastException) {
			throw ClassCastException(context.toString() + " must implement InteractiveListener")
		}
		// Using this fragment as lifecycle owner ties the back handler to the fragment's
		// lifecycle.
		requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 3))
	}
	
	public override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		
		// Initialize ViewModel.
		viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[AttributeEditViewModel::class.java]
		// Runs only on first creation. After recreation the ViewModel still holds the earlier
		// title, order, flag and options, and copying again would replace them with the argument's
		// values.
		if (savedInstanceState == null) {
			val arguments = requireArguments()
			viewModel.attribute = arguments.getSerializable("ARG_INVENTORY_ATTRIBUTE") as InventoryAttribute
			// A null title becomes an empty string and a null required flag becomes false; the
			// order is kept as text, e.g. order 3 becomes "3".
			viewModel.title = viewModel.attribute.getTitle() ?: ""
			viewModel.required = viewModel.attribute.getRequired() ?: false
			viewModel.order = viewModel.attribute.getOrder().toString()
			
			// A null option list stops creation with an exception instead of leaving options
			// unset.
			val options: ArrayList<String> = viewModel.attribute.selectableOptions
					?: throw IllegalStateException("ARG_INVENTORY_ATTRIBUTE is null")
			viewModel.options = options
		}
	}
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inventory_attribute_property, container, false)
		
		// isSaved selects the screen title here and, below, whether the type buttons are enabled
		// and the left block is shown.
		val titleId = if (viewModel.attribute.isSaved) R.string.TM_ATTRIBUTE_EDIT else R.string.TM_ATTRIBUTE_EDIT_NEW
		requireActivity().setTitle(titleId)
		val activity = activity as AppCompatActivity
		activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
		
		// Inputs are filled only on first creation; on recreation the framework restores the
		// views' state, and filling them again would overwrite what the user typed.
		if (savedInstanceState == null) {
			// Show attribute info.
			if (viewModel.attribute.isSaved) {
				binding.memoInput.setText(viewModel.attribute.getTitle())
				binding.noteInput.setText(viewModel.attribute.getOrder().toString())
				binding.enableSwitch.isChecked = viewModel.attribute.getRequired()
				
				// The type of a saved attribute cannot be changed.
				for (i in 0 until binding.radioGroup.childCount) {
					binding.radioGroup.getChildAt(i).isEnabled = false
				}
			} else {
				// A new attribute starts with the order from InventoryAttribute.getNextOrder and
				// an empty title.
				binding.noteInput.setText(InventoryAttribute.getNextOrder(this.activity).toString())
			}
			
			// Each of the six types checks one radio button; any other type throws. A new type
			// therefore needs a button and a branch both here and in saveAttribute.
			when (viewModel.attribute.getType()) {
				InventoryAttributeType.SingleLine -> binding.radioOption2.isChecked = true
				InventoryAttributeType.MultiLine -> binding.radioOption5.isChecked = true
				InventoryAttributeType.Date -> binding.radioOption6.isChecked = true
				InventoryAttributeType.Selectable -> binding.radioOption1.isChecked = true
				InventoryAttributeType.Link -> binding.radioOption3.isChecked = true
				InventoryAttributeType.Number -> binding.radioOption4.isChecked = true
				else -> throw IllegalStateException("Unexpected value: " + viewModel.attribute.getType())
			}
		}
		
		// The watchers are attached after the inputs are filled above, so those initial setText
		// calls happen before any watcher exists.
		binding.memoInput.addTextChangedListener(BaseBinding(this, 0))
		binding.enableSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 2))
		binding.noteInput.addTextChangedListener(BaseBinding(this, 1))
		binding.radioGroup.setOnCheckedChangeListener(RadioCheckedListener(1, this))
		
		updateButtonColors()
		
		// Only a saved attribute gets the clickable left block; for a new one the block and its
		// divider are hidden and a different message is shown.
		if (viewModel.attribute.isSaved) {
			binding.leftBlock.setOnClickListener(this)
			binding.emptyText.setText(R.string.TM_ATTRIBUTE_EDIT_ADVANCED_MESSAGE)
		} else {
			binding.leftBlock.setVisibility(View.GONE)
			binding.divider.setVisibility(View.GONE)
			binding.emptyText.setText(R.string.ALERT_SETTING_LOCK_INFO)
		}
		
		// Setup option list.
		val callback = ItemCallback(this, 24)
		// The adapter is built over viewModel.options itself, the same list that the right block
		// hands to the host and that saveAttribute stores.
		adapter = InventoryRecyclerAdapter(viewModel.options, callback, itemTouchHelper)
		itemTouchHelper.attachToRecyclerView(binding.recyclerView)
		
		val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
		val divider = ContextCompat.getDrawable(requireContext(), R.drawable.recycler_divider)
		// The divider decoration is added only if the drawable loads; otherwise the rows have no
		// dividers.
		if (null != divider) {
			itemDecoration.setDrawable(divider)
			binding.recyclerView.addItemDecoration(itemDecoration)
		}
		binding.recyclerView.setAdapter(adapter)
		binding.fab.setOnClickListener(this)
		
		// Must come after the adapter is created, because it calls notifyDataSetChanged on the
		// lateinit adapter.
		updateOptionsVisibility()
		
		// A new manager is made for each view, because its entries wrap the current input views;
		// onDestroyView clears it.
		viewModel.validationManager = AttributeListBinding(requireActivity())
		
		val memoInputBindManager = viewModel.validationManager
		memoInputBindManager?.let { manager: AttributeListBinding ->
			val memoInputTextWatcher = FieldValidation(binding.memoInput)
			// Title rules are added in this order: not empty, maxLength 85, duplicate title (given
			// the edited attribute), then upperLimit 65535.
			memoInputTextWatcher.addValidator(NotEmptyValidator(requireActivity(), 3))
			memoInputTextWatcher.addValidator(LengthValidators.maxLength(this.activity, 85))
			val duplicateTitleValidator = DuplicateTitleValidator(this.activity, 0)
			duplicateTitleValidator.attribute = viewModel.attribute
			memoInputTextWatcher.addValidator(duplicateTitleValidator)
			memoInputTextWatcher.addValidator(LengthValidators.upperLimit(this.activity, 65535))
			manager.addEntry(memoInputTextWatcher)
		}
		
		val notInputBindManager = viewModel.validationManager
		notInputBindManager?.let { manager ->
			val noteInputTextWatcher = FieldValidation(
				binding.noteInput)
			// The order must be non-empty and pass NumberValidator, which guards the toInt parse
			// in saveAttribute.
			noteInputTextWatcher.addValidator(NotEmptyValidator(requireActivity(), 3))
			noteInputTextWatcher.addValidator(NumberValidator(this.activity, 1))
			manager.addEntry(noteInputTextWatcher)
		}
		
		return binding.root
	}
	
	override fun onClick(v: View)
	{
		when (v.id) {
			// Asks for confirmation first; the answer is handled by DeleteAttributeListener.
			R.id.delete -> {
				val builder = ConfirmDialogBuilder(1)
				val title = getString(R.string.ALERT_DELETE_TITLE)
				val message = getString(R.string.DIALOG_MESSAGE_DELETE_ATTRIBUTE_FIELD)
				val ok = getString(android.R.string.ok)
				val cancel = getString(android.R.string.cancel)
				val deleteListener = DeleteAttributeListener(this, 17)
				builder.show(
					fragmentManager!!, "TAG_ALERT_DELETE_INVENTORY_ATTRIBUTE", R.drawable.dialog_mail,
					title, message, deleteListener, ok, cancel
				)
			}
			// Hands the options list to the host; nothing happens while the fragment is detached.
			R.id.right_block -> {
				val listener = listener
				if (listener != null) {
					val items = viewModel.options
					listener.onEditOptions(items)
				}
			}
			R.id.fab -> {
				val bindManager = viewModel.validationManager
				
				// focusFirstField returns false when a field fails; the first failure message is
				// then logged and saving stops. With no manager, validation is skipped.
				if (bindManager != null && !bindManager.focusFirstField()) {
					val failedInputName: String = bindManager.firstFailedValidationMessage
					val logLabel = "追加項目保存"
					val app = requireActivity().application as InventoryManagerApplication
					app.logGeneralEvent(logLabel, failedInputName)
					return
				}
				// Show warning if user replaced title of an attribute to one of forbidden titles.
				if (TextUtils.isEmpty(viewModel.attribute.getTitle())
					|| (binding.memoInput.text != null
						&& viewModel.attribute.getTitle() != binding.memoInput.text.toString())
				) {
					// Checked only for a new title (stored title empty) or a changed one, so
					// keeping the existing title skips it. A forbidden title shows a one-button
					// notice and stops here.
					if (InventoryAttribute.isForbiddenTitle(binding.memoInput.text!!.toString())) {
						val builder = ConfirmDialogBuilder(1)
						val message = getString(R.string.DIALOG_MESSAGE_1BUTTON_SUBSTITUTE_TITLE)
						val ok = getString(android.R.string.ok)
						builder.show(
							fragmentManager!!, "Others", R.drawable.dialog_mail, "", message,
							positiveText = ok
						)
						return
					}
				}
				// Only an unsaved attribute is written in this method; in both cases the change
				// dialog follows, with ChangeAttributeListener as its listener.
				if (!viewModel.attribute.isSaved) {
					saveAttribute()
				}
				
				val builder = ConfirmDialogBuilder(1)
				val message = getString(R.string.DIALOG_MESSAGE_CHANGE_ATTRIBUTE)
				val ok = getString(android.R.string.ok)
				val changeListener = ChangeAttributeListener(this, 14)
				builder.show(
					fragmentManager!!, "TAG_CHANGE_ATTR", R.drawable.dialog_mail, "", message,
					changeListener, ok
				)
			}
		}
	}
	
	override fun onDetach()
	{
		super.onDetach()
		// Dropping the host reference keeps callbacks from reaching a detached activity.
		listener = null
	}
	
	override fun onDestroyView()
	{
		super.onDestroyView()
		KeyboardUtils.hideKeyboard(requireActivity())
		// The manager's entries hold views from this layout, and the ViewModel outlives the view,
		// so the reference is cleared here.
		viewModel.validationManager = null
	}
	
	// Copies the form into the attribute, saves it, logs its type and notifies the listener.
	// Options are written only for the selectable type; other types leave the attribute's options
	// unchanged.
	fun saveAttribute()
	{
		viewModel.attribute.setTitle(binding.memoInput.text.toString())
		viewModel.attribute.setRequired(binding.enableSwitch.isChecked)
		val checkedId = binding.radioGroup.checkedRadioButtonId
		when (checkedId) {
			R.id.radio_type_singleline -> viewModel.attribute.setType(InventoryAttribute.InventoryAttributeType.SingleLine)
			R.id.radio_type_multiline -> viewModel.attribute.setType(InventoryAttribute.InventoryAttributeType.MultiLine)
			R.id.radio_type_link -> viewModel.attribute.setType(InventoryAttribute.InventoryAttributeType.Link)
			R.id.radio_type_number -> viewModel.attribute.setType(InventoryAttribute.InventoryAttributeType.Number)
			R.id.radio_type_date -> viewModel.attribute.setType(InventoryAttribute.InventoryAttributeType.Date)
			R.id.radio_type_select -> {
				viewModel.attribute.setType(InventoryAttribute.InventoryAttributeType.Selectable)
				viewModel.attribute.setSelectableOptions(viewModel.options)
			}
			else -> throw IllegalStateException("Unexpected RadioGroup value: $checkedId")
		}
		// toInt throws on non-numeric or out-of-range text, e.g. "12a" or "99999999999"; the fab
		// path runs NumberValidator before this.
		viewModel.attribute.setOrder(binding.noteInput.text.toString().toInt())
		viewModel.attribute.save(activity)
		
		val eventData = ArrayList<String>()
		// The log event carries a single value, the type's database value.
		val type = viewModel.attribute.getType().getValueInDb()
		eventData.add(type)
		val logLabel = "追加項目作成"
		(requireActivity().application as InventoryManagerApplication).logGeneralEventWithOptions(logLabel, "タイプ", eventData.toTypedArray())
		
		// Notify the listener that the attribute has been saved.
		listener?.onAttributeSaved(viewModel.attribute)
	}
	
	fun updateButtonColors()
	{
		// setOnClickListener also makes the block clickable, while the disabled branch only calls
		// setClickable(false) and keeps any listener set earlier.
		if (viewModel.canEditOptions()) {
			// Display labels in white and buttons as enabled.
			val activeColor = resources.getColor(android.R.color.white)
			binding.emptyText.setTextColor(activeColor)
			binding.imageView.setImageResource(R.drawable.ic_chevron_right_white_18dp)
			binding.rightBlock.setOnClickListener(this)
		} else {
			// Display them in gray and as disabled.
			val inactiveColor = resources.getColor(R.color.colorAccent_inactive)
			binding.emptyText.setTextColor(inactiveColor)
			binding.imageView.setImageResource(R.drawable.ic_chevron_right_gray_18dp)
			binding.rightBlock.setClickable(false)
		}
	}
	
	fun updateOptionsVisibility()
	{
		val container = binding.componentOptions
		// For the selectable type, the right block shows when there are options and the title text
		// shows when there are none; the option container is shown and refreshed. Any other type
		// hides the container and shows the right block.
		if (binding.radioGroup.checkedRadioButtonId == R.id.radio_type_select) {
			if (viewModel.options.isNotEmpty()) {
				binding.rightBlock.visibility = View.VISIBLE
				binding.titleText.visibility = View.GONE
			} else {
				binding.rightBlock.visibility = View.GONE
				binding.titleText.visibility = View.VISIBLE
			}
			container.visibility = View.VISIBLE
			adapter.notifyDataSetChanged()
		} else {
			binding.rightBlock.visibility = View.VISIBLE
			container.visibility = View.GONE
		}
	}
	
}
