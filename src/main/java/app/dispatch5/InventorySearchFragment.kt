/*
 * Builds a dialog screen that binds a view model to an inflated layout, attaches callbacks to the
 * model's LiveData outputs, fills two dropdowns and turns two phrases of a notice into links.
 * onAttach must run first, because it captures the host context as SignUpHost. The view model
 * comes from a provider scoped to this fragment, so it outlives a view recreation. The binding is
 * rebuilt on every onCreateView.
 */
package app.dispatch5

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.ViewActionClickListener
import app.databinding.ProductEditBinding
import androidx.fragment.app.DialogFragment as FragmentHelper
import app.observers.ObservedFunction
import app.dispatch5.ErrorMessageHandler as ReplayCallback
import app.viewmodel.EditScreenViewModel
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import java.util.HashMap
import java.util.regex.Pattern

class InventorySearchFragment : MessageDialogFragment() {

    @JvmField
    var binding : ProductEditBinding? = null

    @JvmField
    var viewModel : EditScreenViewModel? = null

    @JvmField
    var listener: SignUpHost? = null

    @JvmField
    var helper: FragmentHelper? = null

    /**
     * Fails fast at attach time: a host that is not a SignUpHost gets a ClassCastException naming
     * the context, instead of failing later when the listener is used.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as SignUpHost
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement Listener")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(layoutInflater, 2131492993, container, false)
        // Scoped to this fragment, so a recreated view gets the same view model and its state; v0
        // is set to true on every view creation.
        viewModel = ViewModelProvider(this)[EditScreenViewModel::class.java]
        viewModel!!.v0.value = true
        binding!!.viewModel = viewModel

        viewModel?.let {
            // Observers are tied to viewLifecycleOwner rather than the fragment, so a recreated
            // view does not stack duplicate observers on the same LiveData.
            it.t0.observe(viewLifecycleOwner, Observer(ReplayCallback(this, 1)))
            it.u0.observe(viewLifecycleOwner, Observer(ObservedFunction(19, this, it)))
            it.l0.observe(viewLifecycleOwner, Observer(ReplayCallback(this, 2)))
            it.m0.observe(viewLifecycleOwner, Observer(ReplayCallback(this, 3)))
            it.n0.observe(viewLifecycleOwner, Observer(ReplayCallback(this, 4)))
            it.o0.observe(viewLifecycleOwner, Observer(ReplayCallback(this, 5)))
            it.p0.observe(viewLifecycleOwner, Observer(ReplayCallback(this, 6)))
            it.q0.observe(viewLifecycleOwner, Observer(ReplayCallback(this, 7)))
            it.r0.observe(viewLifecycleOwner, Observer(ReplayCallback(this, 8)))
            it.s0.observe(viewLifecycleOwner, Observer(ReplayCallback(this, 0)))
        }

        binding?.let {
            it.headView.setNavigationOnClickListener(ViewActionClickListener(this, 17))
            // Thirteen localized entries go to the second dropdown, while the range labels below
            // go to the first; array order is the order the user sees.
            val orderForms = arrayOf(
                getString(2131887648),
                getString(2131887650),
                getString(2131887644),
                getString(2131887649),
                getString(2131887638),
                getString(2131887643),
                getString(2131887639),
                getString(2131887645),
                getString(2131887640),
                getString(2131887641),
                getString(2131887647),
                getString(2131887642),
                getString(2131887646)
            )

            val stockMovementPeriodLabels = arrayOf(
                "1~4",
                "5~10",
                "11~30",
                "31~50",
                "51~100",
                "101~300",
                "301~500",
                "501~1000",
                "1001~"
            )

            val orderFormsAdapter = ArrayAdapter(requireContext(), 2131492986, orderForms)
            val stockMovementPeriodLabelsAdapter = ArrayAdapter(requireContext(), 2131492986, stockMovementPeriodLabels)

            it.itemActions.let { actions ->
                actions.secondDropdown.setAdapter(orderFormsAdapter)
                actions.firstDropdown.setAdapter(stockMovementPeriodLabelsAdapter)
            }
        }


        // Turn the terms-of-service and privacy-policy phrases of the notice into links
        val replacement = getString(2131887651)
        // Maps each visible phrase to its target URL. If both phrases were the same string, the
        // map would keep only the privacy link.
        val linkTexts = HashMap<String, String>()
        val settings = InventoryManagerApplication.appSettings()
        linkTexts[getString(2131886966)] = Uri.parse(settings.getString("url_terms_of_service")).toString()
        linkTexts[getString(2131886898)] = Uri.parse(settings.getString("privacy_policy")).toString()

        val link = SpannableString(replacement)
        val iter = linkTexts.entries.iterator()
        while (iter.hasNext()) {
            val entry = iter.next()
            val key = entry.key
            val value = entry.value
            var startIdx = 0
            var endIdx = 0
            // The phrase is compiled as a regular expression, so characters such as . or ( in the
            // localized text act as pattern syntax, and only the first match is used. If nothing
            // matches, both indices stay 0 and the span is empty, so that phrase gets no link.
            // Example: a match at 20..36 makes characters 20 to 35 open its URL.
            val p = Pattern.compile(key)
            val m = p.matcher(replacement)
            if (m.find()) {
                startIdx = m.start()
                endIdx = m.end()
            }
            link.setSpan(LinkSpan(value, this), startIdx, endIdx, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        binding?.let {
            it.statusText?.let { tv ->
                tv.text = link
                // Without LinkMovementMethod the TextView ignores taps on the link spans.
                tv.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The host is only set again in onAttach, so after the view is destroyed the listener
        // stays null until the fragment is attached anew.
        listener = null
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

}
