package app.widget

import android.widget.CompoundButton
import app.settings2.AttributeEditFragment

/** The "required" switch of [fragment]: its state goes to the view model (kind 2). */
class CheckedChangeListener(private val fragment: AttributeEditFragment, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.required = isChecked
    }
}
