/*
 * Acts as a one-argument function whose behaviour is picked by kind. It pairs a step that builds a
 * container with a step that fills it, both using the same viewId. The fragment steps reach the
 * FragmentManager through the view's context. Each adds a fragment under a fixed tag only when no
 * fragment with that tag is present, so repeated calls do not stack copies. Kind 0 and any kind
 * not listed pass the argument to d_2.B.
 */
package app.fragment.host

import M8.z
import N0.d_2
import N0.t_2
import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.barcodescanning.BarcodeScanningFragment
import app.barcodescanning.BarcodeScanningFragmentFactory
import app.dispatch5.TagListFragment
import kotlin.jvm.internal.Lambda

/**
 * Lambda arity is 1, matching the single argument that invoke receives; which type that argument
 * must be depends on kind.
 */
class FragmentContainerFactory(
    val viewId: Int,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    // Kinds 1, 3 and 5 create a container view with the given id; 2, 4 and 6 add a fragment into it.
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Returns false whenever d_2.B yields null, so this branch never returns null.
            0 -> d_2.B(p1 as t_2, viewId) ?: false
            1 -> {
                val context = p1 as Context
                val view = FrameLayout(context)
                view.id = viewId
                view
            }
            2 -> {
                val view = p1 as FrameLayout
                val context = view.context
                // The view's context must be a FragmentActivity; any other context makes this cast
                // throw ClassCastException.
                val fragmentManager = (context as FragmentActivity).supportFragmentManager
                // The tag is the fragment's simple class name, and the same string is passed to
                // add below; the two must stay equal or every call adds a new fragment.
                val fragment = fragmentManager.findFragmentByTag(BarcodeScanningFragment::class.java.simpleName)
                if (fragment != null) {
                    // An existing fragment is not added again; t0() is called on that instance
                    // instead.
                    fragment.t0()
                } else {
                    // commit() schedules the transaction rather than running it at once.
                    fragmentManager.beginTransaction()
                        .add(
                            viewId,
                            BarcodeScanningFragmentFactory.newInstance(false, false),
                            BarcodeScanningFragment::class.java.simpleName
                        )
                        .commit()
                }
                // Fragment kinds return Unit, while view kinds return the FrameLayout.
                Unit
            }
            3 -> {
                val context = p1 as Context
                val view = FrameLayout(context)
                view.id = viewId
                view
            }
            4 -> {
                val view = p1 as FrameLayout
                val context = view.context
                val fragmentManager = (context as FragmentActivity).supportFragmentManager
                // Tag "e" is used both for the lookup and for the add, so a TagListFragment is
                // added once per FragmentManager.
                if (fragmentManager.findFragmentByTag("e") == null) {
                    fragmentManager.beginTransaction()
                        .add(viewId, TagListFragment.newInstance(), "e")
                        .commit()
                }
                Unit
            }
            5 -> {
                val context = p1 as Context
                val view = FrameLayout(context)
                view.id = viewId
                view
            }
            6 -> {
                val view = p1 as FrameLayout
                val context = view.context
                val fragmentManager = (context as FragmentActivity).supportFragmentManager
                // Same check-then-add pattern, keyed on the tag "M8.z" that is also given to add.
                if (fragmentManager.findFragmentByTag("M8.z") == null) {
                    fragmentManager.beginTransaction()
                        .add(viewId, z.newInstance(false, false), "M8.z")
                        .commit()
                }
                Unit
            }
            else -> d_2.B(p1 as t_2, viewId) ?: false
        }
    }
}
