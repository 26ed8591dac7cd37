/*
 * Runs many single-argument callbacks through one Function1 class: each instance pairs a captured
 * object with a switchIndex, and invoke casts both the captured object and its argument to the
 * types that branch expects, then runs that branch's body. Most branches drive app screens, such
 * as starting a sync, filtering settings, closing dialogs, refreshing lists and returning activity
 * results. Others reach into Compose, Coil and kotlin-reflect internals through the private
 * helpers above, using reflection where members are not public. Branch 24 builds new instances of
 * itself to walk a chain of drop targets. A wrong pairing of index and captured type fails with a
 * ClassCastException only when invoke runs, not at construction.
 */
package app.sync

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.AppUtils
import app.device.FieldItem
import app.databinding.ButtonPanelBinding
import app.databinding.VariantAttributeEditBinding
import app.dialog.DatePickerDialogFragment
import app.dialog.PickerDialogFragment
import app.dialog.SortDialogFragment
import app.quantity.StockQuantityDialog
import java.io.Closeable as DownloadState
import app.dispatch4.Dispatcher
import app.dispatch4.DropTarget
import sequence.GuideSequence
import app.inventory.selection.UserGroupSelectionViewModel
import app.inventory.show.AttachmentPreviewFragment
import app.inventory.show.InventoryShowAdapter
import app.inventory.variant.VariantItemViewHolder
import androidx.compose.ui.graphics.GraphicsLayerScope as ToolbarBindingBase
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader as ClassResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import app.dispatch5.LoginFragment
import androidx.compose.runtime.saveable.SaveableStateHolder as MatcherHolder
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.SpecialNames
import androidx.compose.runtime.ControlledComposition as ScopeHolder
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction as TraversalResult
import androidx.compose.ui.node.traverseDescendants
import preferences.AppPreferences as PreferenceUtils
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import androidx.compose.runtime.snapshots.SnapshotStateObserver as LoadReceivingDetailsCoroutine
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants as ConstantTables
import androidx.compose.runtime.snapshots.StateObject as ResourceHolder
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import app.settings.SettingViewModel
import preferences.AppPreferences as StocktakeSettings
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as ArrayTypeSource
import app.ui.listeners.MixedItemAdapter
import inventorymanager.ui.util.ActivityUtils
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.activity.CustomActionActivity
import com.norvirix.twics.inventorymanager.activity.StocktakeStartDateSettingActivity
import com.norvirix.twics.inventorymanager.dialog.ActionSheet
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select.SelectInventoryVariantItemActivity
import com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.list.ZenbeRelScanListActivity
import com.norvirix.twics.inventorymanager.ui.usergroup.UserGroupListActivity
import kotlin.jvm.internal.Lambda

// Library lambdas merged here take these receivers: kotlin's AbstractCollection / AbstractMap (toString of
// self-containing collections) and a plain list collecting the visited items.
private typealias CollectionBuilder = kotlin.collections.AbstractCollection<*>
private typealias MapBuilder = kotlin.collections.AbstractMap<*, *>
private typealias ItemCollector = java.util.ArrayList<Any>

// The page list of the attachment preview, reached through the fragment's view binding.
private fun previewList(fragment: AttachmentPreviewFragment): RecyclerView =
    androidx.databinding.DataBindingUtil.getBinding<app.databinding.ImageCardBinding>(fragment.requireView())!!.itemList

// The values of Compose's shadow modifier element (Modifier.shadow), read through its inspector
// properties: the element class itself is internal to compose-ui.
private class ShadowGraphicsLayerElement(element: androidx.compose.ui.node.ModifierNodeElement<*>) {
    /**
     * Keyed by inspector property name; a name missing from inspectableElements gives null, and
     * the non-null cast in the matching property below then throws.
     */
    private val properties = element.inspectableElements.associate { it.name to it.value }
    /**
     * All five values are read once, when the wrapper is built, so branch 27 sees the element's
     * values as they were at that moment.
     */
    val elevation: androidx.compose.ui.unit.Dp = properties["elevation"] as androidx.compose.ui.unit.Dp
    val shape: androidx.compose.ui.graphics.Shape = properties["shape"] as androidx.compose.ui.graphics.Shape
    val clip: Boolean = properties["clip"] as Boolean
    val ambientColor: androidx.compose.ui.graphics.Color = properties["ambientColor"] as androidx.compose.ui.graphics.Color
    val spotColor: androidx.compose.ui.graphics.Color = properties["spotColor"] as androidx.compose.ui.graphics.Color
}

// Branches 8 to 10 are library lambdas that R8 merged in; nothing in the app creates these kinds.
// 8: Compose's Recomposer read observer ({ value -> composition.recordReadOf(value) }); snapshots
// report their reads with the state object read.
private fun ScopeHolder.addScope(value: ResourceHolder) = recordReadOf(value)

// 9: the canBeSaved check of a SaveableStateHolder's per-key registry, which defers to the parent
// registry (any value can be saved without one). The holder class and its parent registry field are
// private to compose-runtime-saveable, so the property's public getter is called reflectively.
private val MatcherHolder.matcher: androidx.compose.runtime.saveable.SaveableStateRegistry?
    get() = javaClass.getMethod("getParentSaveableStateRegistry").apply { isAccessible = true }
        .invoke(this) as androidx.compose.runtime.saveable.SaveableStateRegistry?

private fun androidx.compose.runtime.saveable.SaveableStateRegistry.matches(value: Any?): Boolean = canBeSaved(value!!)

// 10: Coil's disk cache journal writer reports an I/O fault ({ hasJournalErrors = true }); the cache
// class is internal to Coil, so its flag is set through the field.
private var DownloadState.failed: Boolean
    get() = journalErrorsField(this).getBoolean(this)
    set(value) = journalErrorsField(this).setBoolean(this, value)

/**
 * Looked up again on every get and set, on the runtime class of the cache; getDeclaredField sees
 * only fields declared on that exact class, not inherited ones.
 */
private fun journalErrorsField(cache: DownloadState): java.lang.reflect.Field =
    cache.javaClass.getDeclaredField("hasJournalErrors").apply { isAccessible = true }

// Shared body for several single-argument callbacks, selected by switchIndex.
class LambdaDispatch(
    val captured:Any?,
    val switchIndex:Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Returns Unit for branches that only act, and a value for the ones used as mappers or
     * predicates: 1 gives the loaded tables, 9 a Boolean, 16 and 17 strings, 24 a traversal action
     * and the else branch a Kotlin type.
     */
    override fun invoke(p1:Any?): Any? {
        return when (switchIndex) {
            0 -> {
                // Logs an analytics event through the application before any check, so the tap is
                // recorded even when nothing else happens.
                val fragment = captured as SyncStatusFragment
                (fragment.context?.applicationContext as InventoryManagerApplication)
                    .logGeneralEvent("同期設定画面ですぐに同意をタップ", null)
                // When the network check returns false, nothing further runs.
                if (AppUtils.checkNetworkOrToast(fragment.activity, "同期")) {
                    // A stored count above zero only shows a toast; a missing key reads as 0 and
                    // lets the sync dialog open.
                    val backgroundSyncCount = PreferenceUtils.getPreferences(
                        fragment.requireContext()
                    ).getInt("SP_KEY_BACKGROUND_SYNC_COUNT", 0)
                    if (backgroundSyncCount > 0) {
                        val message = fragment.getString(2131887229)
                        fragment.showToast(message)
                    } else if (fragment.parentFragmentManager.findFragmentByTag("Aa.f") as SyncFragment? == null) {
                        val dialog = SyncFragment()
                        // Request code 0 with the status fragment as target lets the dialog reach
                        // that fragment through getTargetFragment.
                        dialog.setTargetFragment(fragment, 0)
                        fragment.parentFragmentManager.beginTransaction().add(dialog, "Aa.f").commit()
                    }
                }
                Unit
            }

            1 -> {
                // p1 is the class being read and captured is the loader that owns the private
                // method.
                val kotlinClass = p1 as ReflectKotlinClass
                val annotationVisitor = captured as ClassResolver<*, *>
                // kotlin-reflect's annotation loader reads the annotations and constants of the class's methods,
                // constructors and fields (its loadAnnotationsAndInitializers, which this branch walked itself).
                // The loader keeps that function private, so it is called through reflection.
                val load = ClassResolver::class.java.getDeclaredMethod("loadAnnotationsAndInitializers", KotlinJvmBinaryClass::class.java)
                load.isAccessible = true
                // The tables become the return value of invoke, so a caller using this as a mapper
                // gets one tables object per class.
                load.invoke(annotationVisitor, kotlinClass) as ConstantTables<*, *>
            }
            2 -> {
                // true shows the state text and hides the list, and false does the reverse, so
                // exactly one of the two views is visible.
                val it = p1 as Boolean
                val activity = captured as CustomActionActivity
                (activity.binding.state as TextView).visibility = if (it) View.VISIBLE else View.GONE
                (activity.binding.dependency as RecyclerView).visibility = if (it) View.GONE else View.VISIBLE
                Unit
            }
            3 -> {
                val activity = captured as StocktakeStartDateSettingActivity
                // The stored stocktake start time becomes the picker's default date.
                val initialDateMillis = StocktakeSettings.getStocktakeStartTime(activity)
                val dialog = DatePickerDialogFragment()
                val args = Bundle()
                args.putLong("DEFAULT_DATE_IN_EPOCH_TIME_IN_SEC", initialDateMillis)
                dialog.arguments = args
                val tag = "datePicker"
                dialog.show(activity.supportFragmentManager, tag)
                Unit
            }
            4 -> {
                // A blank query (empty or whitespace only) restores the full list. Otherwise
                // titles are kept when they contain the query, ignoring case; for example, "ab"
                // keeps "Abc" and "cab" but not "acb".
                val p1 = p1 as String
                val viewModel = captured as SettingViewModel
                val items = viewModel.newItems
                val searchList = viewModel.items
                if (p1.isBlank()) {
                    searchList.setValue(items)
                } else {
                    val matchedItems = ArrayList<FieldItem>()
                    // newItems must be an ArrayList of FieldItem here, or the cast throws.
                    for (fieldItem in items as ArrayList<FieldItem>) {
                        if (fieldItem.title.contains(p1, true)) {
                            matchedItems.add(fieldItem)
                        }
                    }
                    searchList.setValue(matchedItems)
                    // needsSave is set to false only after a non-blank query; a blank query leaves
                    // it unchanged.
                    viewModel.needsSave = false
                }
                Unit
            }
            5 -> {
                // When the adapter has no listener, the tap does nothing.
                val listener = (captured as InventoryShowAdapter).listener
                if (listener != null) {
                    val activity = listener.target as InventoryShowActivity
                    // When logged in, opens the edit screen in copy mode with the current stock;
                    // otherwise only a message dialog is shown.
                    if (!ActivityUtils.isNotLoggedIn(activity)) {
                        val intent = Intent(activity, InventoryEditActivity::class.java)
                        intent.putExtra("EXTRA_STOCK", activity.stock)
                        intent.putExtra("EXTRA_COPY", true)
                        // Launching through editLauncher sends the edit result back to the
                        // callback registered with that launcher.
                        activity.editLauncher.launch(intent)
                    } else {
                        ActivityUtils.showMessageDialog(activity)
                    }
                }
                Unit
            }
            6 -> {
                // p1 is the list of preview items, and captured is the fragment that owns the page
                // list.
                val list = p1 as List<Any>
                val context = captured as AttachmentPreviewFragment
                // The divider takes its orientation from the layout manager, which is vertical by
                // default for LinearLayoutManager.
                val layoutManager = LinearLayoutManager(context.requireContext())
                val spacing = DividerItemDecoration(context.requireContext(), layoutManager.orientation)
                // previewList looks up the binding from the fragment's view on each call, so the
                // view must already exist when this runs.
                previewList(context).layoutManager = layoutManager
                previewList(context).addItemDecoration(spacing)
                val pdfImages = previewList(context)
                pdfImages.adapter = MixedItemAdapter(pdfImages, list)
                Unit
            }
            7 -> {
                val it = p1 as List<Nothing>
                val activity = captured as ZenbeRelScanListActivity
                // The whole list is replaced and redrawn with notifyDataSetChanged, with no
                // per-item diff.
                activity.adapter.items = it
                activity.adapter.notifyDataSetChanged()
                Unit
            }
            8 -> {
                val it = p1 as ResourceHolder
                (captured as ScopeHolder).addScope(it)
                Unit
            }
            9 -> {
                // matches applies !! to its value, so a null p1 passes only when there is no
                // parent registry.
                val matcher = (captured as MatcherHolder).matcher
                (if (matcher != null) matcher.matches(p1) else true)
            }
            10 -> {
                (captured as DownloadState).failed = true
                Unit
            }
            11 -> {
                // Toggles the detail layout: any state other than VISIBLE becomes VISIBLE, VISIBLE
                // becomes GONE, and the icon resource follows the new state.
                val matchedView = (captured as VariantItemViewHolder).binding
                val isExpanded = matchedView.toggleLayout.visibility != View.VISIBLE
                matchedView.toggleLayout.visibility = if (isExpanded) View.VISIBLE else View.GONE
                val iconRes = if (isExpanded) 2131231304 else 2131231303
                matchedView.valueIcon.setImageResource(iconRes)
                Unit
            }
            12 -> {
                val it = p1 as String
                (captured as VariantAttributeEditBinding).valueInput.setText(it)
                Unit
            }
            13 -> {
                val content = captured as LoadReceivingDetailsCoroutine
                // Compose's SnapshotStateObserver records a state read here for the scope being observed
                // (nothing while paused, under the lock of its scope maps). That read observer is private to the
                // runtime, so the observer's own one is called.
                val readObserver = LoadReceivingDetailsCoroutine::class.java.getDeclaredField("readObserver")
                readObserver.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                (readObserver.get(content) as (Any) -> Unit).invoke(p1!!)
                Unit
            }
            14 -> {
                // p1 is a position, and it is refreshed only when it falls inside userGroups. For
                // example, position 3 in a list of 3 is skipped, but the selection is cleared in
                // every case.
                val it = p1 as Int
                val activity = captured as UserGroupListActivity
                val list = (activity.viewModel as UserGroupSelectionViewModel).userGroups
                if (it < list.size) {
                    activity.adapter.notifyItemChanged(it)
                }
                (activity.viewModel as UserGroupSelectionViewModel).selectedPosition.setValue(null)
                Unit
            }
            15 -> {
                (captured as Button).performClick()
                Unit
            }
            16 -> {
                // The check uses identity, not equals: only the collection itself is replaced by
                // the placeholder, so printing a collection that contains itself does not recurse
                // forever.
                if (p1 === captured as CollectionBuilder) "(this Collection)" else p1.toString()
            }
            17 -> {
                // The same rule applies to a map entry: a key or value that is the map itself
                // prints as "(this Map)". For example, an entry mapping "a" to the map gives
                // "a=(this Map)".
                val it = p1 as Map.Entry<*, *>
                val map = captured as MapBuilder
                val key = it.key
                val value = it.value
                StringBuilder()
                    .append(if (key === map) "(this Map)" else key.toString())
                    .append('=')
                    .append(if (value !== map) value.toString() else "(this Map)")
                    .toString()
            }
            18 -> {
                (captured as ActionSheet).dismiss()
                Unit
            }
            19 -> {
                (captured as StockQuantityDialog).dismiss()
                Unit
            }
            20 -> {
                (captured as SortDialogFragment).descending = (p1 as AppCompatToggleButton).isChecked
                Unit
            }
            21 -> {
                val dialog = captured as PickerDialogFragment
                // The callback, if set, receives the selected value before the dialog is
                // dismissed; with no callback the dialog only closes.
                dialog.callback?.invoke(dialog.selectedValue)
                dialog.dismiss()
                Unit
            }
            22 -> {
                val it = p1 as String
                val dialog = captured as SelectInventoryVariantItemActivity
                // The result carries every item as a string plus the chosen value p1 under
                // RESULT_OK, and finish hands it back to the caller.
                val data = Intent().putStringArrayListExtra("EX_VARIANT_ITEM_VALUES", ArrayList((dialog.items as List<*>).map { it.toString() }))
                    .putExtra("EX_SELECTED_VARIANT_VALUE", it)
                dialog.setResult(Activity.RESULT_OK, data)
                dialog.finish()
                Unit
            }
            23 -> {
                (captured as ItemCollector).add(p1!!)
                Unit
            }
            24 -> {
                val view = p1 as DropTarget
                // A detached node is skipped together with its subtree. For an attached node, its
                // next target is first visited by a fresh instance of this same branch, and that
                // target's descendants are walked only when the visit answers ContinueTraversal.
                // Each attached target along the chain therefore ends unlinked.
                if (view.node.isAttached) {
                    val nextView = view.next
                    val action = TraversalResult.ContinueTraversal
                    if (nextView != null) {
                        val visitor = LambdaDispatch(captured as Dispatcher, 24)
                        if (visitor.invoke(nextView) == action) {
                            nextView.traverseDescendants { visitor.invoke(it) as TraversalResult }
                        }
                    }
                    // The links are cleared only after next has been read and visited, since
                    // clearing first would lose the rest of the chain.
                    view.next = null
                    view.previous = null
                    action
                } else {
                    TraversalResult.SkipSubtreeAndContinueTraversal
                }
            }
            25 -> {
                (captured as GuideSequence).finish()
                Unit
            }
            26 -> {
                (captured as ButtonPanelBinding).buttonPanelPositiveButton.performClick()
                Unit
            }
            27 -> {
                val receiver = p1 as ToolbarBindingBase
                val element = ShadowGraphicsLayerElement(captured as androidx.compose.ui.node.ModifierNodeElement<*>)
                // Elevation is in dp, while the layer works in pixels, so it is scaled by density;
                // for example, 4.dp at density 2.5 gives a shadowElevation of 10f.
                val state = element.elevation.value
                receiver.shadowElevation = receiver.density * state
                receiver.shape = element.shape
                val clip = element.clip
                // clip is written only when it differs from the layer's current value.
                if (receiver.clip != clip) {
                    receiver.clip = clip
                }
                receiver.ambientShadowColor = element.ambientColor
                receiver.spotShadowColor = element.spotColor
                Unit
            }
            28 -> {
                val it = p1 as Throwable
                (captured as LoginFragment).onFailed2(it)
                Unit
            }
            else -> {
                // Every index not matched above, including negative ones, lands here. captured
                // must be a PrimitiveType and p1 a module, and the result is that primitive's
                // array type from the module's built-ins; for example, INT gives IntArray.
                val `it` = p1 as ArrayTypeSource
                `it`.builtIns.getPrimitiveArrayKotlinType(captured as PrimitiveType)
            }
        }
    }
}
