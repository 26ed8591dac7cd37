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
            val systemService = ((target as k0.t_2).X as View).context.getSystemService("input_method")
            systemService as InputMethodManager
        }
        10 -> BaseInputConnection((target as k0.z).a, false)
        11 -> {
            val node = target as l0.g_2
            node.y0 = null
            g1.f_2.o(node)
            g1.f_2.n(node)
            g1.f_2.m(node)
            true
        }
        12 -> {
            val node = target as l0.j
            node.u0 = null
            g1.f_2.o(node)
            g1.f_2.n(node)
            g1.f_2.m(node)
            true
        }
        13 -> {
            (target as AppCompatImageView).performClick()
            Unit
        }
        14 -> {
            val owner = target as lc.f_2
            val typeAlias = owner as Wc.x_2
            val classDescriptor = typeAlias.p1()
            if (classDescriptor == null) {
                emptyList<lc.S_2>()
            } else {
                // Rebuilds each constructor of the expanded class against the substituted type.
                classDescriptor.D().mapNotNull { constructor ->
                    val storageManager = owner.a0
                    // The expanded class was checked above, so this branch only yields null if it
                    // changes in between.
                    val substitutor = if (typeAlias.p1() == null) {
                        null
                    } else {
                        kotlin.reflect.jvm.internal.impl.types.a_2.d(typeAlias.q1())
                    }
                    // A constructor that cannot be substituted is left out of the list instead of
                    // failing the whole expansion.
                    if (substitutor == null) return@mapNotNull null
                    val substituted = constructor.f_3(substitutor) ?: return@mapNotNull null
                    val annotations = (constructor as Ac.g_2).p()
                    val original = constructor as lc.w_2
                    val descriptor = lc.S_2(
                        storageManager, owner, substituted, null, annotations, original.n(), owner.h()
                    )
                    // Value parameters are required; V0(28) reports which argument was null before
                    // the exception is thrown.
                    val valueParameters = original.j0() ?: run {
                        lc.w_2.V0(28)
                        throw NullPointerException()
                    }
                    val substitutedParameters = lc.w_2.t1(
                        descriptor, valueParameters, substitutor, false, false, null
                    ) ?: return@mapNotNull null
                    val returnType = Yc.c_2.z(Yc.c_2.k((substituted as lc.w_2).c0.Y()), typeAlias.o())
                    val dispatchReceiver = original.f0
                    val noAnnotations = jc.g_2.a
                    val receiverParameter = if (dispatchReceiver != null) {
                        Y0.c_2.B(descriptor, substitutor.h(dispatchReceiver.e(), Yc.a0_2.INVARIANT), noAnnotations)
                    } else {
                        null
                    }
                    val outerClass = typeAlias.p1()
                    val contextReceivers = if (outerClass != null) {
                        // Each context receiver is renamed with its position, so two receivers of
                        // the same type keep distinct names, for example index 0 and index 1.
                        original.A0().mapIndexed { index, parameter ->
                            val receiver = parameter as lc.x_2
                            val type = substitutor.h(receiver.e(), Yc.a0_2.INVARIANT)
                            val name = (receiver.p1() as Sc.a_2).n1()
                            val value = Sc.a_2(outerClass, type, name)
                            lc.x_2(outerClass, value, noAnnotations, Hc.f_2.e("${Hc.g_2.b}_$index"))
                        }
                    } else {
                        emptyList()
                    }
                    descriptor.u1(
                        receiverParameter, null, contextReceivers, owner.t(), substitutedParameters,
                        returnType, ic.y_2.FINAL, owner.b0
                    )
                    descriptor
                }
            }
        }
        15 -> {
            val module = target as lc.C_2
            val dependencies = module.c0
            // Dependencies must be set before content is queried; checking first gives a clear
            // message instead of a later null failure.
            if (dependencies == null) {
                val name = module.name.W
                throw AssertionError("Dependencies of module " + name + " were not set before querying module content")
            }
            module.o1()
            val descriptors = dependencies.X as List<lc.C_2>
            // The result is not used.
            descriptors.contains(module)
            // Every dependency must already have its provider, or this throws.
            val providers = descriptors.map { it.d0!! }
            lc.o_2(providers, "CompositeProvider@ModuleDescriptor for " + module.name)
        }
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
            val settings = target as rc.v_2
            buildList<String> {
                add(settings.a.W)
                val migration = settings.b
                if (migration != null) {
                    add("under-migration:" + migration.W)
                }
                for ((key, value) in settings.c) {
                    add("@" + key + ":" + (value as rc.B_2).W)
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
        25 -> {
            val argument = (target as sc.i).d
            val enumValue = argument as? oc.s_2
            val mapped = if (enumValue != null) {
                // The enum entry name is looked up in a fixed table; unknown names give an empty
                // map rather than an error.
                val target = sc.e_2.b[Hc.f_2.e(enumValue.b.name).b()] as jc.m_2?
                if (target != null) {
                    Mc.i(Hc.b_2.j(fc.m_2.v), Hc.f_2.e(target.name))
                } else {
                    null
                }
            } else {
                null
            }
            mapped?.let { mapOf(Pair(sc.c_2.c, it)) } ?: emptyMap()
        }
        26 -> {
            val argument = (target as sc.j).d
            // An array argument maps each element, while a single enum entry is treated as a
            // one-element list.
            val targets = when (argument) {
                is oc.g_2 -> sc.e_2.a(argument.a())
                is oc.s_2 -> sc.e_2.a(listOf(argument))
                else -> null
            }
            targets?.let { mapOf(Pair(sc.c_2.b, it)) } ?: emptyMap()
        }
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
        else -> arrayOfNulls<u3.c_2>((target as Array<pd.h_2>).size)
    }
}
