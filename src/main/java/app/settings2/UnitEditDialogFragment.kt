/*
 * Edits one Unit's name, either as an AlertDialog or as a full-screen fragment. onCreate reads the
 * Unit from its arguments, and createContentView inflates the layout for the current mode, wires
 * the input listeners and builds a validator. saveUnit runs that validator, then saves the unit
 * and pops the hosting SettingActivity's back stack. Host callbacks are cast from the attaching
 * context in onAttach and dropped in onDetach. onPause sets the validator aside and onResume puts
 * it back.
 */
package app.settings2

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment as AppDialog
import app.concurrent.BindingAdapters
import androidx.core.content.ContextCompat
import app.dialog.FocusChangeListener as FocusListener
import app.dialog.MultiTextWatcher
import app.dispatch6.SharedPrefs
import app.inventory.dao.AttributeListBinding
import androidx.core.os.BundleCompat
import app.rules.DuplicateNameRule
import app.rules.MessageRule
import app.rules.NoLineBreakRule
import app.rules.TextLengthRules
import app.summary.EditorActionHandler
import app.validation.Entry as BindingAdapter
import app.validation.ValidationResult
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Unit
import com.norvirix.twics.inventorymanager.ui.setting.SettingActivity

class UnitEditDialogFragment : AppDialog(), View.OnClickListener {

    /**
     * Set only in onCreate from the ARG_UNIT argument; without it the property stays uninitialised
     * and any later read throws.
     */
    lateinit var mUnit: Unit
    var backListener: OnBackListener? = null
    var deletedListener: OnDeletedListener? = null
    var newUnitListener: OnNewUnitRegisterListener? = null
    lateinit var mTitleEditText: EditText
    /**
     * Null while paused; saveUnit treats a null validator as a failed check and returns false.
     */
    var validator: AttributeListBinding? = null
    /** The validator set aside while the screen is paused; onResume puts it back. */
    private var pausedValidator: AttributeListBinding? = null

    /**
     * The host must implement OnNewUnitRegisterListener, and with the tag ma.T also
     * OnDeletedListener and OnBackListener, or attaching throws a ClassCastException naming the
     * missing interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            this.newUnitListener = (context as OnNewUnitRegisterListener?)!!
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnNewUnitRegisterListener")
        }

        if (tag == "ma.T") {
            try {
                this.deletedListener = (context as OnDeletedListener?)!!
            } catch (e: ClassCastException) {
                throw ClassCastException(context.toString() + " must implement OnDeletedListener")
            }

            try {
                this.backListener = (context as OnBackListener?)!!
            } catch (e: ClassCastException) {
                throw ClassCastException(context.toString() + " must implement OnBackListener")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        args?.let {
            val unit = BundleCompat.getSerializable(it, "ARG_UNIT", Unit::class.java)
            unit?.let {
                this.mUnit = unit
            }
        }
    }

    /**
     * The positive button gets a null listener here because UnitDialogShowListener attaches the
     * real handler once the dialog is shown; the content is inflated with no parent.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val requireActivity = requireActivity()
        val builder = AlertDialog.Builder(requireActivity)
        val layoutInflater = requireActivity.layoutInflater
        val createContentView = createContentView(savedInstanceState, layoutInflater, null as ViewGroup?)
        val create = builder.setView(createContentView)
                .setPositiveButton(2131886662, null as DialogInterface.OnClickListener?)
                .setNegativeButton(android.R.string.cancel, null as DialogInterface.OnClickListener?)
                .create()
        create.setOnShowListener(
                UnitDialogShowListener(
                        this
                )
        )
        return create
    }

    /**
     * In dialog mode the content already sits inside the AlertDialog, so this only titles the
     * dialog and returns null; in page mode the activity title depends on whether the unit is
     * already saved.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (showsDialog) {
            val dialog = dialog
            dialog?.setTitle(2131887801)
            return null
        }
        val title = if (mUnit.isSaved) {
            2131887864
        } else {
            2131887865
        }

        activity?.setTitle(title)
        return createContentView(savedInstanceState, inflater, container)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Delete does not happen at once: the confirm dialog hands the user's answer to a
            // ConfirmClickListener for this fragment.
            R.id.delete_button_layout -> {
                val context = requireActivity()
                val titleText = context.getString(2131887820)
                val messageText = context.getString(2131887167)
                val element = ConfirmClickListener(this, 1)
                BindingAdapters.showConfirmDialog(
                    context,
                    element,
                    titleText,
                    messageText,
                    false
                )
            }

            R.id.save_button_layout -> {
                saveUnit()
            }
        }
    }

    /**
     * Mirrors onAttach, so the extra listeners are cleared only under the same ma.T tag.
     */
    override fun onDetach() {
        super.onDetach()
        newUnitListener = null
        if (tag == "ma.T") {
            deletedListener = null
            backListener = null
        }
    }

    /**
     * Shared by both modes. The layout and listeners are chosen by the tag DIALOG_TAG, while the
     * validator's dependency is chosen by showsDialog.
     */
    fun createContentView(paramBundle: Bundle?, paramLayoutInflater: LayoutInflater, paramViewGroup: ViewGroup?): View {
        val content: View
        if (tag == DIALOG_TAG) {
            content = paramLayoutInflater.inflate(
                R.layout.dialog_unit_edit,
                paramViewGroup,
                false
            )
        } else {
            content = paramLayoutInflater.inflate(
                R.layout.fragment_unit_edit,
                paramViewGroup,
                false
            )
        }
        mTitleEditText = content.findViewById(R.id.title_edit_text)
        // The name is prefilled only on first creation, since after recreation the EditText
        // restores its own text.
        if (paramBundle == null) {
            val unit = mUnit
            if (unit.isSaved) {
                val text = unit.name
                mTitleEditText.setText(text)
            }
        }

        // In dialog mode the editor-action and focus listeners drive input; in page mode a text
        // watcher on the field keeps the save button state current.
        if (tag == DIALOG_TAG) {
            mTitleEditText.setOnEditorActionListener(
                EditorActionHandler(
                    this,
                    1
                )
            )
            mTitleEditText.onFocusChangeListener = FocusListener(
                this,
                9
            )
        } else {
            mTitleEditText.addTextChangedListener(
                MultiTextWatcher(
                    5,
                    this,
                    content
                )
            )
            // Sets the starting state before any typing, e.g. a saved unit named kg with kg in the
            // field starts with save disabled.
            updateSaveState(content)
            // Saved units get a working delete button and one save label; new units hide the
            // delete button and one more view and get another label.
            if (mUnit.isSaved) {
                content.findViewById<View>(R.id.delete_button_layout).setOnClickListener(this)
                (content.findViewById<View>(R.id.save_text) as TextView).setText(2131886123)
            } else {
                content.findViewById<View>(R.id.delete_button_layout).visibility = View.GONE
                content.findViewById<View>(2131297144).visibility = View.GONE
                (content.findViewById<View>(R.id.save_text) as TextView).setText(2131886851)
            }
        }

        // Each call builds a fresh validator, replacing any earlier one.
        validator = AttributeListBinding(requireActivity())
        if (showsDialog) {
            validator!!.dependency = SharedPrefs(requireActivity())
        }
        val af = validator
        if (af != null) {
            // Rules are added in this order: no line breaks, a length limit of 200, the
            // duplicate-name check with mUnit attached, a byte limit of 65535, then the message
            // rule.
            val item = BindingAdapter(mTitleEditText)
            val context = requireActivity()
            item.addValidator(NoLineBreakRule(context, 3))
            item.addValidator(TextLengthRules.maxLength(requireActivity(), 200))
            val duplicateRule = DuplicateNameRule(requireActivity(), 0)
            duplicateRule.unit = mUnit
            item.addValidator(duplicateRule)
            item.addValidator(TextLengthRules.maxBytes(requireActivity(), 65535))
            val requireActivity = requireActivity()
            val string = getString(2131886978)
            val messageRule = MessageRule(requireActivity, 1)
            messageRule.message = string
            item.addValidator(messageRule)
            af.addEntry(item)
        }

        return content
    }

    /** IME "Go" in the name field (app/summary/EditorActionHandler kind 1): saves; true when the dialog may close. */
    fun commitInput(): Boolean = saveUnit()

    /**
     * In dialog mode a name that already exists short-circuits: mUnit becomes that unit, the back
     * stack is popped and true is returned without validation. Otherwise, when focusFirstField
     * returns true, the name is written, saved and the back stack popped. If it returns false, or
     * the validator is null, the ValidationResult message (or an empty string) is logged as a
     * warning and false is returned.
     */
    fun saveUnit(): Boolean {
        val title = mTitleEditText.text.toString()
        if (showsDialog && Unit.exists(requireActivity(), title)) {
            mUnit = Unit.getByName(requireActivity(), title)
            (newUnitListener as SettingActivity?)?.supportFragmentManager?.popBackStack()
            return true
        }

        val validator = validator
        if (validator != null && validator.focusFirstField()) {
            mUnit.setName(mTitleEditText.text.toString())
            mUnit.save(requireActivity())
            if (newUnitListener != null) {
                (newUnitListener as SettingActivity).supportFragmentManager.popBackStack()
            }
            return true
        }

        val result = validator?.holder as ValidationResult?
        val tag = result?.message ?: ""
        val requireActivity = requireActivity()
        val invm = requireActivity.application as InventoryManagerApplication
        invm.logWarning("単位登録", tag)

        return false
    }

    /**
     * Save is greyed and made unclickable when the field equals the unit's name, with both empty
     * counting as equal: name kg and field kg disables it, while field kgs colours it and makes
     * this fragment its click listener.
     */
    fun updateSaveState(view: View) {
        val title = (view.findViewById<View>(R.id.title_edit_text) as EditText).text.toString()
        if ((TextUtils.isEmpty(mUnit.name) && TextUtils.isEmpty(title)) || mUnit.name == title) {
            (view.findViewById<View>(R.id.save_text) as TextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.image_recognition_button_add_image_text_color))
            (view.findViewById<View>(R.id.save_image) as ImageView).setImageResource(R.drawable.save_gray)
            view.findViewById<View>(R.id.save_button_layout).isClickable = false
        } else {
            (view.findViewById<View>(R.id.save_text) as TextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.activity_holder_text_color))
            (view.findViewById<View>(R.id.save_image) as ImageView).setImageResource(R.drawable.save)
            view.findViewById<View>(R.id.save_button_layout).setOnClickListener(this)
        }
    }

    /**
     * Dialog mode dismisses itself; page mode pops the parent fragment manager's back stack.
     */
    fun sendCancel() {
        if (showsDialog) dismiss() else parentFragmentManager.popBackStack()
    }

    override fun onPause() {
        super.onPause()
        BindingAdapters.hideKeyboard(requireActivity())
        // The validator is set aside rather than dropped, so onResume can put the same rules back.
        pausedValidator = validator
        validator = null
    }

    override fun onResume() {
        super.onResume()
        // Restores the validator only if createContentView has not built a new one in the
        // meantime.
        if (validator == null) validator = pausedValidator
        pausedValidator = null
        // Needs mTitleEditText, so createContentView must have run before the first resume.
        BindingAdapters.showKeyboard(requireActivity(), mTitleEditText)
    }

    companion object {
        /**
         * The tag that selects the dialog layout and the editor-action and focus listeners in
         * createContentView.
         */
        @JvmField
        val DIALOG_TAG: String = UnitEditDialogFragment::class.java.name + "_DIALOG"
    }
}
