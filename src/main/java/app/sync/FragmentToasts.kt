/*
 * Shows a short toast from a fragment; requireContext throws when it is detached.
 */
package app.sync

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.showToast(message: String) {
  Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
