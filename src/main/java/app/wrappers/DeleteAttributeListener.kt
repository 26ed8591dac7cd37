package app.wrappers

import app.dialog.ScreenCallbacks
import app.settings2.AttributeEditFragment

/** OK of the delete confirmation: the edited attribute is deleted and the editor closes. */
class DeleteAttributeListener(private val fragment: AttributeEditFragment, private val kind: Int) : ScreenCallbacks {
    override fun onConfirm() {
        fragment.viewModel.attribute.delete(fragment.requireActivity())
        fragment.parentFragmentManager.popBackStack()
    }
}
