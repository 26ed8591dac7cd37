/*
 * Binds a form of four text inputs (quantity, two dropdowns, a note) and their layouts to LiveData
 * held by dropdownViewModel, using a dirty-flag bitmask. Bits 0x1 to 0x8 mark the four LiveData
 * fields, 0x10 marks the view model, and 0x20 marks a full rebind. onFieldChange and invalidateAll
 * set these bits, and executeBindings then takes and clears them under a lock before pushing only
 * the affected values into the views. Listeners are attached only on a full rebind, and
 * onIndexedClick hides the soft keyboard.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.MutableLiveData
import app.versions.BindingAction
import androidx.databinding.ViewDataBinding
import ui.view.effects.BindingAdapters
import app.dispatch2.DispatchingWrapper
import app.dispatch6.ActionListHost
import app.inventory.show.InventoryScreenAdapter
import app.view.callbacks.IndexedClickAdapter
import app.view.callbacks.IndexedClickListener
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norvirix.twics.inventorymanager.R

/**
 * Each cast takes a slot of the mapped bindings array and must match that view's type and the
 * index given in viewIdToIndex, or construction throws ClassCastException.
 */
class FormFieldsBinding2 private constructor(
    view: View,
    bindings: Array<Any?>
) : InventoryInputFormBindingBase(null, view,
    bindings[1] as TextInputEditText,
    bindings[4] as MaterialAutoCompleteTextView,
    bindings[3] as MaterialAutoCompleteTextView,
    bindings[2] as TextInputEditText,
    bindings[5] as TextInputLayout,
    bindings[9] as TextInputLayout,
    bindings[8] as TextInputLayout,
    bindings[7] as TextInputLayout,
    bindings[6] as LinearLayoutCompat), IndexedClickListener {

    /**
     * mapBindings is asked for 10 slots, enough for the highest index used, 9.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewIdToIndex))

    /**
     * These listener objects are built once per binding and attached to the views only when
     * executeBindings sees bit 0x20.
     */
    val textClearListener: InventoryScreenAdapter = InventoryScreenAdapter(this, 26)

    val dropdownListener: DispatchingWrapper = DispatchingWrapper(this, 22)

    val textChangeListener: BindingAction = BindingAction(this, 25)

    val layoutChangeListener: ActionListHost = ActionListHost(this, 26)

    /**
     * Starts with every bit set, so hasPendingBindings reports true until init's invalidateAll
     * narrows the flags to 0x20.
     */
    var dirtyFlags: Long = -0x1L

    val _root: LinearLayout

    /** The dirty flags under the name the including SignupForCompanyBinding sets bit 0x10 (view model) with. */
    var EDGE_TO_EDGE_CARD: Long
        get() = dirtyFlags
        set(value) {
            dirtyFlags = value
        }

    /**
     * Assigned in init with id 1 and attached to the root view as its touch listener.
     */
    val hideKeyboardListener: IndexedClickAdapter

    /**
     * View tags are cleared before the root tag is set, and invalidateAll runs last, so every
     * listener field exists before the first rebind is requested.
     */
    init {
            quantityInput.setTag(null)
            firstDropdown.setTag(null)
            secondDropdown.setTag(null)
            _root = bindings[0] as LinearLayout
            _root.setTag(null)
            noteInput.setTag(null)
            setRootTag(view)
            hideKeyboardListener = IndexedClickAdapter(this, 1)
            invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new view model or invalidateAll,
            // counts as pending.
            if (dirtyFlags != 0.toLong()) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR: 0x20 is part of every mask that executeBindings checks, so
            // it alone re-reads all four values and re-attaches every listener.
            dirtyFlags = 0x20.toLong()
        }
            requestRebind()
    }

    /**
     * localFieldId is the registration slot passed to updateRegistration: 0 quantity, 1 first, 2
     * second, 3 note. Unknown slots return false and mark nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeQuantityData(`object` as MutableLiveData<*>,
                    fieldId)
            1 -> return onChangeFirstData(`object` as MutableLiveData<*>,
                    fieldId)
            2 -> return onChangeSecondData(`object` as MutableLiveData<*>,
                    fieldId)
            3 -> return onChangeNoteData(`object` as MutableLiveData<*>,
                    fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 marks the field dirty. For example, a new quantity value sets 0x1, which
     * matches only the 0x31 mask, so only the quantity text is set again.
     */
    private fun onChangeQuantityData(QuantityData: MutableLiveData<*>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1.toLong()
                }
                return true
            }
        }
        return false
    }

    private fun onChangeFirstData(FirstData: MutableLiveData<*>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2.toLong()
                }
                return true
            }
        }
        return false
    }

    private fun onChangeSecondData(SecondData: MutableLiveData<*>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4.toLong()
                }
                return true
            }
        }
        return false
    }

    private fun onChangeNoteData(NoteData: MutableLiveData<*>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8.toLong()
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var nullableNoteDataD: String? = null
        var nullableQuantityDataD: String? = null
        var nullableFirstDataD: String? = null
        var nullableSecondDataD: String? = null
        var flags = 0.toLong()
        // Flags are copied and reset in one locked step, so a change that arrives during the bind
        // sets a bit for the next pass and is not lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0.toLong()
        }
        val dropdownViewModel = this.dropdownViewModel
        if ((flags and 0x3fL) != 0.toLong()) {
            // Bit 0x10, set when the view model changes, matches all four masks. Each LiveData is
            // then registered again. If the view model is null, the registration is cleared and
            // the text becomes null.
            if ((flags and 0x31L) != 0.toLong()) {
                    val QuantityData = dropdownViewModel?.QuantityData
                    updateRegistration(0, QuantityData)
                    // The LiveData value must be a String or null, or this cast throws.
                    nullableQuantityDataD = QuantityData?.value as String?
            }
            if ((flags and 0x32L) != 0.toLong()) {
                    val FirstData = dropdownViewModel?.FirstData
                    updateRegistration(1, FirstData)
                    nullableFirstDataD = FirstData?.value as String?
            }
            if ((flags and 0x34L) != 0.toLong()) {
                    val SecondData = dropdownViewModel?.SecondData
                    updateRegistration(2, SecondData)
                    nullableSecondDataD = SecondData?.value as String?
            }
            if ((flags and 0x38L) != 0.toLong()) {
                    val NoteData = dropdownViewModel?.NoteData
                    updateRegistration(3, NoteData)
                    nullableNoteDataD = NoteData?.value as String?
            }
        }
        if ((flags and 0x31L) != 0.toLong()) {
            BindingAdapters.setText(quantityInput, nullableQuantityDataD)
        }
        // Bit 0x20 is only set by invalidateAll, so listeners are attached on the first bind and
        // on full rebinds, not on value changes.
        if ((flags and 0x20L) != 0.toLong()) {
            BindingAdapters.setListener(this.quantityInput,
                        null,
                        textClearListener
                    )
            BindingAdapters.setListener(this.firstDropdown,
                        null,
                        dropdownListener
                    )
            BindingAdapters.setListener(this.secondDropdown,
                        null,
                        textChangeListener
                    )
            BindingAdapters.setOnTouchListener(this._root,
                        this.hideKeyboardListener
                    )
            BindingAdapters.setListener(this.noteInput,
                        null,
                        layoutChangeListener
                    )
        }
        if ((flags and 0x32L) != 0.toLong()) {
            BindingAdapters.setText(firstDropdown, nullableFirstDataD)
        }
        if ((flags and 0x34L) != 0.toLong()) {
            BindingAdapters.setText(secondDropdown, nullableSecondDataD)
        }
        if ((flags and 0x38L) != 0.toLong()) {
            BindingAdapters.setText(noteInput, nullableNoteDataD)
        }
    }

    // Hides the soft keyboard for the clicked view.
    override fun onIndexedClick(view: View, id: Int) {
        // The keyboard is hidden only when both the view model and its activityHolder are
        // non-null. The window token of the touched view is passed with flags 0.
        val dropdownViewModel = this.dropdownViewModel
        if (dropdownViewModel != null) {
            val activityHolder = dropdownViewModel.activityHolder
            if (activityHolder != null) {
                val imm = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    /**
     * Maps the ids of the five layout views to slots 5 to 9, matching the casts in the
     * constructor.
     */
    companion object {
        @JvmField
        val viewIdToIndex:SparseIntArray = SparseIntArray()
        init {
            viewIdToIndex.put(R.id.text_input_layout_locale, 5);
            viewIdToIndex.put(R.id.text_input_layout_note, 6);
            viewIdToIndex.put(R.id.text_input_layout_second, 7);
            viewIdToIndex.put(R.id.text_input_layout_quantity, 8);
            viewIdToIndex.put(R.id.text_input_layout_location, 9);
        }
    }

}
