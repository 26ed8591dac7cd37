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
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl

// Several zero-argument lambdas share this class; [kind] selects the body that runs on [target].
class DispatchingThunk(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as U_2).b = null
            Unit
        }
        1 -> {
            val holder = target as JvmBuiltIns
            // The lazy initializer runs at most once; a missing one means the builtins were never
            // set up, so this fails loudly rather than returning null.
            val inner = holder.f ?: throw AssertionError(
                "JvmBuiltins instance has not been initialized properly"
            )
            val builtins = inner.invoke() as JvmBuiltIns.Settings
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
            node.javaClass.field("textSubstitution").set(node, null)
            (node as SemanticsModifierNode).invalidateSemantics()
            (node as LayoutModifierNode).invalidateMeasurement()
            (node as DrawModifierNode).invalidateDraw()
            true
        }
        12 -> {
            // A Compose text node's clearTextSubstitution: the substitution (internal to Compose)
            // is dropped and the node's semantics, measurement and drawing are invalidated.
            val node = target as Modifier.Node
            node.javaClass.field("textSubstitution").set(node, null)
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
        16 -> (target as ValueParameterDescriptorImpl.WithDestructuringDeclaration).h0.value as List<*>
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
            (target as DrawModifierNode).invalidateDraw()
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
            val store = target as androidx.datastore.core.DataStore<*>
            val file = store.a.invoke() as File
            val path = file.absolutePath
            synchronized(SingleProcessDataStore.k) {
                val activePaths = SingleProcessDataStore.j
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

// Library internals without a public accessor are read reflectively (as app/sync/LambdaDispatch does).
private fun Class<*>.field(name: String): java.lang.reflect.Field = getDeclaredField(name).apply { isAccessible = true }

/** Kind 1: kotlin-reflect's JvmBuiltIns keeps its settings computation until it first runs (private). */
@Suppress("UNCHECKED_CAST")
private var JvmBuiltIns.f: Function0<*>?
    get() = JvmBuiltIns::class.java.field("settingsComputation").get(this) as Function0<*>?
    set(value) = JvmBuiltIns::class.java.field("settingsComputation").set(this, value)

/** Kind 16: the lazily computed destructuring variables of a value parameter (its private delegate). */
private val ValueParameterDescriptorImpl.WithDestructuringDeclaration.h0: Lazy<*>
    get() = ValueParameterDescriptorImpl.WithDestructuringDeclaration::class.java.field("destructuringVariables\$delegate").get(this) as Lazy<*>

/**
 * Kind 27: datastore-core's SingleProcessDataStore (internal to the library, so reached by its
 * class name): the absolute paths of the files in use, their lock, and a store's file factory.
 */
private object SingleProcessDataStore {
    private val type: Class<*> = Class.forName("androidx.datastore.core.SingleProcessDataStore")
    val k: Any get() = type.field("activeFilesLock").get(null)!!
    @Suppress("UNCHECKED_CAST")
    val j: MutableSet<String> get() = type.field("activeFiles").get(null) as MutableSet<String>
    fun produceFile(store: Any): Function0<*> = type.field("produceFile").get(store) as Function0<*>
}
private val androidx.datastore.core.DataStore<*>.a: Function0<*> get() = SingleProcessDataStore.produceFile(this)
