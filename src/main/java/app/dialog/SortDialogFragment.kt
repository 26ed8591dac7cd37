/*
 * Lets the user pick one sort field and its direction from a list of field keys in the arguments.
 * configureDialog adds one radio button and one hidden direction toggle per field, and pairs them
 * by tag: the field, and "direction_" plus the field. CheckedChangeListener with key 0 then
 * records the chosen field and shows only its toggle. onStart restores the saved field and
 * direction from the arguments each time the dialog starts, and the OK action comes from
 * sortListener, which must be set before configureDialog runs.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import app.callbacks.ViewActionHandler
import app.util.formatAttributeName
import com.norvirix.twics.inventorymanager.R
import preferences.AppPreferences
/**
 * Dialog for choosing a sort field and its direction.
 */
class SortDialogFragment : MessageDialog() {

    lateinit var sortFieldsContainer: RadioGroup
    lateinit var sortDirectionsContainer: LinearLayoutCompat

    var selectedField = ""

    /** The OK action (becomes the positive listener), under the name the search screens set it by. */
    @JvmField
    var sortListener: FragmentActionListener? = null
    var descending = true

    @SuppressLint("InflateParams")
    override fun configureDialog(builder: AlertDialog.Builder, view: View, inflater: LayoutInflater, dialog: Dialog) {
        val bundle = requireArguments()
        // Only a non-null sortListener replaces the positive listener.
        sortListener?.let { positiveListener = it }

        val v = inflater.inflate(R.layout.items_sort, null).also {
            sortFieldsContainer = it.findViewById(R.id.sort_fields_group)
            sortDirectionsContainer = it.findViewById(R.id.sort_directions)
        }
        // Populate the sorting fields as RadioButtons
        sortFieldsContainer.setOnCheckedChangeListener(CheckedChangeListener(0, this))
        val sortFields = bundle.getStringArrayList("SORT_FIELD_VALUE_LIST_KEY")!!
        for (field in sortFields) {
            // Add the sort field
            val radioButton = AppCompatRadioButton(requireContext(), null, 0).apply {
                buttonTintList = ColorStateList.valueOf(
                    ResourcesCompat.getColor(this@SortDialogFragment.resources, R.color.colorPrimary, null)
                )
                tag = field
                text = formatAttributeName(requireContext(), field)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
            }
            // Added without an id: RadioGroup gives each added child that lacks an id a generated
            // one, which CheckedChangeListener then uses with findViewById.
            sortFieldsContainer.addView(radioButton)

            // Add the sort direction
            val directionButton = AppCompatToggleButton(requireContext()).apply {
                setAutoSizeTextTypeUniformWithConfiguration(10, 12, 1, TypedValue.COMPLEX_UNIT_SP)
                setBackgroundResource(R.drawable.toggle_direction)
                setTextAppearance(R.style.toggle)
                tag = "direction_$field"
                textOn = getString(R.string.desc)
                textOff = getString(R.string.asc)
                // Checked means descending, so every toggle starts as descending and stays hidden
                // until its field is chosen.
                isChecked = true
                visibility = View.INVISIBLE
                // A toggle flips its checked state before the click listener runs, so descending
                // follows the state just shown.
                AppPreferences.setOnClickAction(
                    this@apply,
                    View.OnClickListener { descending = isChecked }
                )
            }
            sortDirectionsContainer.addView(directionButton)
        }
        replaceContent(view, v)
        builder.setView(view)
    }

    override fun onStart() {
        super.onStart()
        val bundle = requireArguments()
        val selectedSortField = bundle.getString("SELECTED_SORT_FIELD_VALUE_KEY")
        val selectedRadioButton: AppCompatRadioButton? =
            sortFieldsContainer.findViewWithTag(selectedSortField)

        // A missing or unknown saved field selects the first field, and that check also runs
        // CheckedChangeListener, leaving descending true.
        if (selectedRadioButton == null) {
            // Default to the first option.
            sortFieldsContainer.children.first().let {
                if (it is RadioButton) it.isChecked = true
            }
        } else {
            // Checking first fires CheckedChangeListener, which resets descending to true, so the
            // saved direction must be applied after it. For a saved field "name" saved as
            // ascending, the listener sets descending to true, then it becomes false and the
            // toggle switches to its ascending text.
            selectedRadioButton.isChecked = true
            val directionButton: AppCompatToggleButton? = sortDirectionsContainer
                .findViewWithTag("direction_$selectedSortField")
            descending = bundle.getBoolean("SELECTED_SORT_DIRECTION_IS_DESC_KEY", true)
            directionButton?.isChecked = descending
        }
    }


}
