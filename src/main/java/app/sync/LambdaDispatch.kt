package app.sync

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.classes.ClassDescriptors
import app.collect.ItemCollector
import app.collections.CollectionBuilder
import app.collections.MapBuilder
import app.device.AppUtils
import app.device.FieldItem
import app.databinding.ButtonPanelBinding
import app.databinding.VariantAttributeEditBinding
import app.dialog.DatePickerDialogFragment
import app.dialog.PickerDialogFragment
import app.dialog.SortDialogFragment
import app.quantity.StockQuantityDialog
import app.download.DownloadState
import app.dispatch4.Dispatcher
import app.dispatch4.DropTarget
import app.guide.GuideSequence
import app.inventory.selection.UserGroupSelectionViewModel
import app.inventory.show.AttachmentPreviewFragment
import app.inventory.show.InventoryShowAdapter
import app.inventory.variant.VariantItemViewHolder
import app.layer.ToolbarBindingBase
import app.loader.ClassResolver
import app.dispatch5.LoginFragment
import app.matcher.MatcherHolder
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.SpecialNames
import app.node.ScopeHolder
import app.node.TraversalResult
import app.node.ViewUtils
import preferences.AppPreferences as PreferenceUtils
import app.primitive.PrimitiveType
import app.callback.LoadReceivingDetailsCoroutine
import app.core.ConstantTables
import app.reflect.MemberSignature
import app.resource.ResourceHolder
import app.runtime.AnnotationSource
import app.runtime.ReflectKotlinClass
import app.settings.SettingViewModel
import app.slot.Slot
import app.stocktake.StocktakeSettings
import app.types.ArrayTypeSource
import app.ui.listeners.MixedItemAdapter
import app.util.TextUtils2
import app.util.VariantIntents
import app.visitor.MemberVisitor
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

// Shared body for several single-argument callbacks, selected by switchIndex.
class LambdaDispatch(
    val captured:Any?,
    val switchIndex:Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Each branch casts captured and p1 to the types its index expects, and a mismatch throws
     * ClassCastException. Most branches return Unit; 1, 9, 16, 17, 24 and the fallback return a
     * value.
     */
    override fun invoke(p1:Any?): Any? {
        return when (switchIndex) {
            0 -> {
                val fragment = captured as SyncStatusFragment
                (fragment.context?.applicationContext as InventoryManagerApplication)
                    .logGeneralEvent("同期設定画面ですぐに同意をタップ", null)
                // Without a network nothing further happens.
                if (AppUtils.checkNetworkOrToast(fragment.activity, "同期")) {
                    val backgroundSyncCount = PreferenceUtils.getPreferences(
                        fragment.requireContext()
                    ).getInt("SP_KEY_BACKGROUND_SYNC_COUNT", 0)
                    // While the stored background sync count is above zero only a toast is shown;
                    // a count of 0 or a missing key lets a sync start.
                    if (backgroundSyncCount > 0) {
                        val message = fragment.getString(2131887229)
                        fragment.showToast(message)
                    } else if (fragment.parentFragmentManager.findFragmentByTag("Aa.f") as SyncFragment? == null) {
                        val dialog = SyncFragment()
                        dialog.setTargetFragment(fragment, 0)
                        fragment.parentFragmentManager.beginTransaction().add(dialog, "Aa.f").commit()
                    }
                }
                Unit
            }

            1 -> {
                val kotlinClass = p1 as ReflectKotlinClass
                val annotationVisitor = captured as ClassResolver
                val memberAnnotationVisitor = HashMap<MemberSignature, List<Any>>()
                val constantVisitor = HashMap<MemberSignature, Any>()
                val m1 = HashMap<MemberSignature, Any>()
                val classVisitor = MemberVisitor(annotationVisitor, memberAnnotationVisitor, constantVisitor)
                val klass = kotlinClass.klass
                for (method in klass.declaredMethods) {
                    val v = Name.identifier(method.name)
                    val builder = StringBuilder("(")
                    for (jvmClass in method.parameterTypes) {
                        builder.append(ClassDescriptors.desc(jvmClass))
                    }
                    // The key has the form "(parameters)return", built in declaration order, so
                    // methods that share a name but differ in parameters get distinct keys.
                    val desc = builder.append(")").append(ClassDescriptors.desc(method.returnType)).toString()
                    val mh = classVisitor.visitMethod(v, desc)
                    for (annotation in method.declaredAnnotations) {
                        val jvmClass = annotation.annotationClass.java
                        val classId = ClassDescriptors.classId(jvmClass)
                        val sourceElement = AnnotationSource(annotation)
                        val av = mh.memberVisitor.resolver.loadAnnotation(classId, sourceElement, mh.annotations)
                        if (av != null) {
                            TextUtils2.processArguments(av, annotation, jvmClass)
                        }
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    for (idx in parameterAnnotations.indices) {
                        val annotationArr = parameterAnnotations[idx]
                        for (annotation in annotationArr) {
                            val jvmClass = annotation.annotationClass.java
                            val classId = ClassDescriptors.classId(jvmClass)
                            val sourceElement = AnnotationSource(annotation)
                            val av = mh.visitParameterAnnotation(idx, classId, sourceElement)
                            if (av != null) {
                                TextUtils2.processArguments(av, annotation, jvmClass)
                            }
                        }
                    }
                    // visitEnd runs only after the method and all of its parameter annotations
                    // have been visited.
                    mh.visitEnd()
                }
                for (ctor in klass.declaredConstructors) {
                    val name = SpecialNames.INIT
                    val builder2 = StringBuilder("(")
                    for (paramType in ctor.parameterTypes) {
                        builder2.append(ClassDescriptors.desc(paramType))
                    }
                    // Constructors are keyed by the special init name, and their descriptor always
                    // ends in V because a constructor returns nothing.
                    val desc2 = builder2.append(")V").toString()
                    val mh2 = classVisitor.visitMethod(name, desc2)
                    for (annotation in ctor.declaredAnnotations) {
                        val jvmClass = annotation.annotationClass.java
                        val classId = ClassDescriptors.classId(jvmClass)
                        val sourceElement = AnnotationSource(annotation)
                        val av = mh2.memberVisitor.resolver.loadAnnotation(classId, sourceElement, mh2.annotations)
                        if (av != null) {
                            TextUtils2.processArguments(av, annotation, jvmClass)
                        }
                    }
                    val parameterAnnotations2 = ctor.parameterAnnotations
                    // With no parameter annotation arrays no parameter visit happens and the
                    // offset is never computed.
                    if (parameterAnnotations2.isNotEmpty()) {
                        // Synthetic leading parameters carry no annotations, so shift the index
                        val offset = ctor.parameterTypes.size - parameterAnnotations2.size
                        for (idx in parameterAnnotations2.indices) {
                            val annotationArr2 = parameterAnnotations2[idx]
                            for (annotation in annotationArr2) {
                                val jvmClass = annotation.annotationClass.java
                                val classId = ClassDescriptors.classId(jvmClass)
                                val sourceElement = AnnotationSource(annotation)
                                // Constructor parameter annotations are reported at idx + offset,
                                // so with 3 parameter types and 2 annotation arrays the offset is
                                // 1 and array 0 lands on parameter 1.
                                val av = mh2.visitParameterAnnotation(idx + offset, classId, sourceElement)
                                if (av != null) {
                                    TextUtils2.processArguments(av, annotation, jvmClass)
                                }
                            }
                        }
                    }
                    mh2.visitEnd()
                }
                for (field in klass.declaredFields) {
                    val v2 = Name.identifier(field.name)
                    val desc3 = ClassDescriptors.desc(field.type)
                    // Fields are keyed as "name#descriptor", unlike methods, which go through
                    // visitMethod.
                    val jvmMemberSig = MemberSignature("${v2.asString()}#$desc3")
                    val annotations = ArrayList<Any>()
                    for (annotation in field.declaredAnnotations) {
                        val jvmClass = annotation.annotationClass.java
                        val classId = ClassDescriptors.classId(jvmClass)
                        val sourceElement = AnnotationSource(annotation)
                        val av = classVisitor.resolver.loadAnnotation(classId, sourceElement, annotations)
                        if (av != null) {
                            TextUtils2.processArguments(av, annotation, jvmClass)
                        }
                    }
                    // Only fields with at least one loaded annotation get an entry, so the map
                    // never holds an empty list.
                    if (annotations.isNotEmpty()) {
                        classVisitor.memberAnnotations[jvmMemberSig] = annotations
                    }
                }
                ConstantTables(memberAnnotationVisitor, constantVisitor, m1)
            }
            2 -> {
                val it = p1 as Boolean
                val activity = captured as CustomActionActivity
                (activity.binding.state as TextView).visibility = if (it) View.VISIBLE else View.GONE
                (activity.binding.dependency as RecyclerView).visibility = if (it) View.GONE else View.VISIBLE
                Unit
            }
            3 -> {
                val activity = captured as StocktakeStartDateSettingActivity
                val initialDateMillis = StocktakeSettings.getStartDate(activity)
                val dialog = DatePickerDialogFragment()
                val args = Bundle()
                args.putLong("DEFAULT_DATE_IN_EPOCH_TIME_IN_SEC", initialDateMillis)
                dialog.arguments = args
                val tag = "datePicker"
                dialog.show(activity.supportFragmentManager, tag)
                Unit
            }
            4 -> {
                val p1 = p1 as String
                val viewModel = captured as SettingViewModel
                val items = viewModel.newItems
                val searchList = viewModel.items
                // A blank query restores the full list; only a non-blank query clears needsSave.
                if (p1.isBlank()) {
                    searchList.setValue(items)
                } else {
                    val matchedItems = ArrayList<FieldItem>()
                    for (fieldItem in items as ArrayList<FieldItem>) {
                        // Matching is a case-insensitive substring test on the title.
                        if (fieldItem.title.contains(p1, true)) {
                            matchedItems.add(fieldItem)
                        }
                    }
                    searchList.setValue(matchedItems)
                    viewModel.needsSave = false
                }
                Unit
            }
            5 -> {
                val listener = (captured as InventoryShowAdapter).listener
                if (listener != null) {
                    val activity = listener.target as InventoryShowActivity
                    // A logged-out user gets a message dialog instead of the editor.
                    if (!ActivityUtils.isNotLoggedIn(activity)) {
                        val intent = Intent(activity, InventoryEditActivity::class.java)
                        intent.putExtra("EXTRA_STOCK", activity.stock)
                        // The editor is opened with EXTRA_COPY set, so it works on a copy of the
                        // current stock.
                        intent.putExtra("EXTRA_COPY", true)
                        activity.editLauncher.launch(intent)
                    } else {
                        ActivityUtils.showMessageDialog(activity)
                    }
                }
                Unit
            }
            6 -> {
                val list = p1 as List<Any>
                val context = captured as AttachmentPreviewFragment
                val layoutManager = LinearLayoutManager(context.requireContext())
                val spacing = DividerItemDecoration(context.requireContext(), layoutManager.orientation)
                context.binding.pdfImages.layoutManager = layoutManager
                context.binding.pdfImages.addItemDecoration(spacing)
                val pdfImages = context.binding.pdfImages
                pdfImages.adapter = MixedItemAdapter(pdfImages, list)
                Unit
            }
            7 -> {
                val it = p1 as List<Nothing>
                val activity = captured as ZenbeRelScanListActivity
                activity.adapter.items = it
                // The whole list is redrawn, because no per-item change is known.
                activity.adapter.notifyDataSetChanged()
                Unit
            }
            8 -> {
                val it = p1 as ResourceHolder
                (captured as ScopeHolder).addScope(it)
                Unit
            }
            9 -> {
                val matcher = (captured as MatcherHolder).matcher
                (if (matcher != null) matcher.matches(p1) else true)
            }
            10 -> {
                (captured as DownloadState).failed = true
                Unit
            }
            11 -> {
                val matchedView = (captured as VariantItemViewHolder).binding
                // Anything other than VISIBLE counts as collapsed, so each call flips the layout
                // and swaps the icon to match.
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
                // Nothing is recorded while loading. The lock makes creating the slot, registering
                // it under its key and filling it one step; a null entry or key throws.
                if (!content.isLoading) {
                    synchronized(content.lock) {
                        val entry = content.entry!!
                        val key = entry.key!!
                        val index = entry.index
                        var transformed = entry.value
                        if (transformed == null) {
                            transformed = Slot()
                            entry.value = transformed
                            entry.valuesByKey.put(key, transformed)
                        }
                        entry.fill(p1, index, key, transformed)
                    }
                }
                Unit
            }
            14 -> {
                val it = p1 as Int
                val activity = captured as UserGroupListActivity
                val list = (activity.viewModel as UserGroupSelectionViewModel).allUserGroups
                // A position at or past the list end is not redrawn, but the selection is cleared
                // in every case.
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
                // A collection that holds itself prints as a placeholder, which keeps toString
                // from recursing without end.
                if (p1 === captured as CollectionBuilder) "(this Collection)" else p1.toString()
            }
            17 -> {
                val it = p1 as Map.Entry<*, *>
                val map = captured as MapBuilder
                val key = it.key
                val value = it.value
                // A self-reference on either side of the entry is printed as a placeholder, for
                // the same reason.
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
                // The callback gets the selection before the dialog closes; with no callback the
                // dialog just closes.
                dialog.onSelected?.invoke(dialog.selection)
                dialog.dismiss()
                Unit
            }
            22 -> {
                val it = p1 as String
                val dialog = captured as SelectInventoryVariantItemActivity
                // The result carries the full item list along with the chosen value and returns
                // RESULT_OK.
                val data = VariantIntents.createResultIntent(dialog, dialog.items.value as List<String>)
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
                if (view.node.isAttached) {
                    val nextView = view.next
                    val action = TraversalResult.ContinueTraversal
                    if (nextView != null) {
                        // Each following node is checked by a new dispatcher on index 24, so the
                        // same attach rule and link clearing apply to it before its descendants
                        // are walked.
                        val visitor = LambdaDispatch(captured as Dispatcher, 24)
                        if (visitor.invoke(nextView) == action) {
                            ViewUtils.traverseDescendants(nextView, visitor)
                        }
                    }
                    // Links are cleared only on attached nodes, and only after the following node
                    // has been handled.
                    view.next = null
                    view.previous = null
                    action
                } else {
                    // A detached node keeps its links and its whole subtree is skipped.
                    TraversalResult.SkipSubtreeAndContinueTraversal
                }
            }
            25 -> {
                (captured as GuideSequence).advance()
                Unit
            }
            26 -> {
                (captured as ButtonPanelBinding).positiveButton.performClick()
                Unit
            }
            27 -> {
                val receiver = p1 as ToolbarBindingBase
                val element = captured as ShadowGraphicsLayerElement
                val state = element.elevation.value
                // Elevation is scaled by density, e.g. 4 at density 2.75 gives 11.
                receiver.setShadowElevation(receiver.graphicsDensity.density * state)
                receiver.setShape(element.shape)
                val clip = element.clip
                if (receiver.clip != clip) {
                    // The flag bit is set only when clip really changes, so reapplying the same
                    // clip records no mutation.
                    receiver.mutatedFields = receiver.mutatedFields or 0x4000
                    receiver.clip = clip
                }
                receiver.setAmbientShadowColor(element.ambientColor)
                receiver.setSpotShadowColor(element.spotColor)
                Unit
            }
            28 -> {
                val it = p1 as Throwable
                (captured as LoginFragment).onFailed2(it)
                Unit
            }
            else -> {
                // Any index not listed above, including a negative one, falls through to this
                // array type lookup.
                val `it` = p1 as ArrayTypeSource
                `it`.builtIns.getPrimitiveArrayKotlinType(captured as PrimitiveType)
            }
        }
    }
}
