/*
 * Shows the unit screen as Compose content. onCreateView sets the activity title only when an
 * activity is attached, then returns a new ComposeView whose content wraps a UnitScreenContent
 * built around this fragment.
 */
package app.settings2

import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.binding.AccountManager
import app.dorrilia.UnitScreenContent

class ComposeUnitFragment : NewsViewHolder() {
    lateinit var viewModel: AccountManager

    override fun onCreateView(savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?): View? {
        val activity = getActivity()
        if (activity != null)
            activity!!.setTitle(2131887917)

        var view = ComposeView(requireContext(), null as AttributeSet?, 6)

        val content = UnitScreenContent(this, 10)
        view.setContent(D0.c_2(1540058665, content, true))

        return view as View
    }
}
