package app.misc

import android.app.DatePickerDialog
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateActivity
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity

import app.misc.U_2

import java.io.File

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaRetentionAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaTargetAnnotationDescriptor

// Several zero-argument lambdas share this class; [kind] selects the body that runs on [target].
class DispatchingThunk(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as U_2).b = null
            Unit
        }
        1 -> {
            val holder = target as hc.j
            // The lazy initializer runs at most once; a missing one means the builtins were never
            // set up, so this fails loudly rather than returning null.
            val inner = holder.f ?: throw AssertionError(
                "JvmBuiltins instance has not been initialized properly"
            )
            val builtins = inner.invoke() as hc.i
            // Dropping the initializer after use lets its captured state be collected and marks
            // the value as computed.
            holder.f = null
            builtins
        }
        2 -> {
            val loaded = a0.l_2.a
            (target as a0.o_2).a.value = loaded
            Unit
        }
        3 -> (target as app.sync3.P_2).d()
        4 -> i0.n0(target as b0.W_2, 0.0f)
        5 -> {
            val call = target as ic.O_2
            call.b.invoke(call.c) as Rc.o_2
        }
        6 -> {
            (target as DatePickerDialog).show()
            Unit
        }
        7 -> {
            val ref = target as jc.j
            ref.a.i(ref.b).o()
        }
        8 -> target
        9 -> {
            val systemService = (target as View).context.getSystemService("input_method")
            systemService as InputMethodManager
        }
        10 -> BaseInputConnection(target as View, false)
        11 -> {
            // A Compose text node's clearTextSubstitution: the substitution (internal to Compose)
            // is dropped and the node's semantics, measurement and drawing are invalidated.
            val node = target as Modifier.Node
            (node as SemanticsModifierNode).invalidateSemantics()
            (node as LayoutModifierNode).invalidateMeasurement()
            (node as DrawModifierNode).invalidateDraw()
            true
        }
        12 -> {
            // A Compose text node's clearTextSubstitution: the substitution (internal to Compose)
            // is dropped and the node's semantics, measurement and drawing are invalidated.
            val node = target as Modifier.Node
            (node as SemanticsModifierNode).invalidateSemantics()
            (node as LayoutModifierNode).invalidateMeasurement()
            (node as DrawModifierNode).invalidateDraw()
            true
        }
        13 -> {
            (target as AppCompatImageView).performClick()
            Unit
        }
        // The constructors of a type alias (kotlin-reflect's AbstractTypeAliasDescriptor builds them
        // from the expanded class's constructors, leaving out those that cannot be substituted).
        14 -> (target as AbstractTypeAliasDescriptor).typeAliasConstructors
        // A module's package fragments together with those of its dependencies (kotlin-reflect's
        // ModuleDescriptorImpl; dependencies must be set before the content is queried).
        15 -> (target as ModuleDescriptorImpl).packageFragmentProvider
        16 -> (target as lc.U_2).h0.value as List<*>
        17 -> {
            (target as View).performClick()
            Unit
        }
        18 -> {
            (target as RecyclerView).G(0)?.a_3?.performClick()
            Unit
        }
        19 -> {
            val state = target as r0.a_2
            // Flips the flag; the stored value must be a Boolean.
            state.g0.value = !(state.g0.value as Boolean)
            Unit
        }
        20 -> {
            g1.f_2.m(target as r0.b_2)
            Unit
        }
        21 -> {
            val settings = target as Jsr305Settings
            buildList<String> {
                add(settings.globalLevel.description)
                val migration = settings.migrationLevel
                if (migration != null) {
                    add("under-migration:" + migration.description)
                }
                for ((key, value) in settings.userDefinedLevelForSpecificAnnotation) {
                    add("@" + key + ":" + value.description)
                }
            }.toTypedArray()
        }
        22 -> (target as B1.b_2).V(125)
        23 -> {
            (target as StocktakeCreateActivity).finish()
            Unit
        }
        24 -> {
            (target as StocktakeCreateViewModel).triggerEvent.k(true)
            Unit
        }
        // The arguments of Java's @Retention and @Target as Kotlin annotation arguments
        // (kotlin-reflect's JavaRetentionAnnotationDescriptor / JavaTargetAnnotationDescriptor).
        25 -> (target as JavaRetentionAnnotationDescriptor).allValueArguments
        26 -> (target as JavaTargetAnnotationDescriptor).allValueArguments
        27 -> {
            val store = target as t2.E_2
            val file = store.a.invoke() as File
            val path = file.absolutePath
            synchronized(t2.E_2.k) {
                val activePaths = t2.E_2.j
                // Two stores on one file would overwrite each other's writes, so a second
                // registration of the same absolute path fails here.
                check(!activePaths.contains(path)) {
                    "There are multiple DataStores active for the same file: " + file +
                        ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                }
                // The path is added under the same lock as the check, so two callers cannot both
                // pass it.
                activePaths.add(path)
            }
            file
        }
        28 -> {
            (target as StocktakeListActivity).finish()
            Unit
        }
        else -> arrayOfNulls<Any?>((target as Array<*>).size)
    }
}

// Kind 18: the holder at an adapter position and its item view.
private fun RecyclerView.G(position: Int) = findViewHolderForAdapterPosition(position)
private val RecyclerView.ViewHolder.a_3: View get() = itemView

/** LiveData.setValue under the short name kind 24 uses. */
private fun <T> androidx.lifecycle.MutableLiveData<T>.k(value: T) {
    this.value = value
}

/** Kind 24: the create screen's confirmation event (observed by ActivityResultHandler kind 0). */
private val StocktakeCreateViewModel.triggerEvent get() = firstEvent
