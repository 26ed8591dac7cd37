package app.barcode

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.norvirix.twics.inventorymanager.R

/**
 * Headless reader of a BHT handheld terminal. The terminal's scanner types each code into the
 * field of the BHT panel (layout_pannel_content_bht, id edit1) and ends it with Enter, as the
 * other scan screens read handhelds (keyboard wedge). While this fragment is started, every such
 * code is taken out of the field and handed to the host that receives BHT codes: a [StringAction]
 * (the parent fragment, the activity, or the activity's fragment that implements it).
 */
class BhtFragment : Fragment() {

    private var field: EditText? = null

    override fun onStart() {
        super.onStart()
        val input = activity?.findViewById<View>(R.id.edit1) as? EditText ?: return
        field = input
        input.setOnEditorActionListener { view, actionId, event ->
            val enter = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (enter) deliver(view as EditText)
            enter
        }
        input.setOnKeyListener { view, keyCode, event ->
            val enter = keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
            if (enter) deliver(view as EditText)
            enter
        }
        input.requestFocus()
    }

    override fun onStop() {
        field?.setOnEditorActionListener(null)
        field?.setOnKeyListener(null)
        field = null
        super.onStop()
    }

    private fun deliver(input: EditText) {
        val code = input.text?.toString().orEmpty().trim()
        input.setText("")
        if (code.isEmpty()) return
        host()?.accept(code)
    }

    private fun host(): StringAction? {
        (parentFragment as? StringAction)?.let { return it }
        val activity = activity ?: return null
        (activity as? StringAction)?.let { return it }
        return activity.supportFragmentManager.fragments.firstOrNull { it !== this && it is StringAction } as StringAction?
    }
}
