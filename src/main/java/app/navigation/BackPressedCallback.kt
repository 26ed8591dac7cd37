package app.navigation

import androidx.activity.OnBackPressedCallback
import app.concurrent.BindingAdapters
import app.settings2.AttributeEditFragment

/**
 * Back on the attribute editor [fragment]: the keyboard closes and the editor leaves the back
 * stack (the activity finishes when it was the only screen).
 */
class BackPressedCallback(private val fragment: AttributeEditFragment, private val kind: Int) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val activity = fragment.requireActivity()
        BindingAdapters.hideKeyboard(activity)
        val manager = fragment.parentFragmentManager
        if (manager.backStackEntryCount > 0) manager.popBackStack() else activity.finish()
    }
}
