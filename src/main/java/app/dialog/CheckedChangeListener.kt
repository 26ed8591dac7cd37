/*
 * Responds to a RadioGroup selection for one of two owner fragments, chosen by the key given at
 * construction. With key 0 the owner is the sort dialog: the checked radio button's tag becomes
 * the sort field, descending is reset to true, every direction toggle is reset to checked and
 * hidden, and then only the chosen field's toggle is shown again. Any other key asks the attribute
 * edit screen to refresh its button colors and which options are visible.
 */
package app.dialog

import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.fragment.app.Fragment as b_2
import app.settings2.AttributeEditFragment

class CheckedChangeListener(private val key: Int, val owner: b_2) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (key) {
            0 -> {
                // Key 0 requires the owner to be a SortDialogFragment, and any other owner fails
                // this cast.
                val fragment = owner as SortDialogFragment
                // RadioGroup reports -1 when the selection is cleared, so a cleared group changes
                // nothing.
                if (checkedId > -1) {
                    val radioButton = radioGroup.findViewById<AppCompatRadioButton>(checkedId)
                    val selectedTag = radioButton.tag as String

                    fragment.selectedField = selectedTag
                    fragment.descending = true

                    val directionsContainer = fragment.sortDirectionsContainer
                    for (i in 0 until directionsContainer.childCount) {
                        val childView = directionsContainer.getChildAt(i) ?: throw IndexOutOfBoundsException()
                        if (childView is AppCompatToggleButton) {
                            val toggleButton = childView as AppCompatToggleButton
                            toggleButton.isChecked = true
                            toggleButton.setVisibility(View.INVISIBLE)
                        }
                    }
                    val targetToggle = fragment.sortDirectionsContainer.findViewWithTag<AppCompatToggleButton>("direction_${fragment.selectedField}")
                    targetToggle.setVisibility(View.VISIBLE)
                }
            }
            else -> {
                val fragment = owner as AttributeEditFragment
                fragment.updateButtonColors()
                fragment.updateOptionsVisibility()
            }
        }
    }
}
