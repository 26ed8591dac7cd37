/*
 * Dispatches all the observer and click events of the inventory edit screen through one invoke,
 * branching on the kind fixed at construction, so each instance handles one event type for its
 * activity. Each branch casts p1 to the payload it expects, such as a list, flag, field key, view,
 * menu item or search result, so a non-null payload of another type throws ClassCastException.
 * Branches read and change the activity's adapter, view model, stock, launchers and
 * pendingRequest. They open dialogs, pickers, action sheets and setting screens whose follow-up
 * handling goes to other small handler classes built from the same activity and a kind number.
 * Many branches end by calling notifyDataSetChanged so list rows rebind from the view model.
 */
package app.inventory.edit

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AccountManager
import app.billing.EditDatePickerListener
import app.binding.AccountFeature
import dialog.ConfirmDialogBuilder
import app.device.AppUtils
import app.dialog.ClearableDatePickerDialog
import app.dialog.ContentsDialogFragment
import app.dialog.MessageDialog
import app.dialog.MessageItem
import app.dialog.QuantityDifferenceDialog
import app.dialog.SimpleButtonItem
import app.dialog.ClearCallback
import app.util.DateUtils
import com.norvirix.twics.inventorymanager.ui.category.CategorySettingActivity
import guide.GuideHelper
import app.inventory.bravifen.PopupItemClickListener
import layouts.IncludedLayouts
import permission.PermissionHelper.requestCameraPermission as requestCameraPermissions
import inventorymanager.ui.util.ActivityUtils.Companion.showCameraPermissionDialogIfDenied as showCameraPermissionDeniedIfNeeded
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.dialog.ActionSheet
import com.norvirix.twics.inventorymanager.model.InventoryAttribute
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.ZaicoSearchApiData
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel
import com.norvirix.twics.inventorymanager.ui.place.PlaceSettingActivity
import com.norvirix.twics.inventorymanager.ui.unit.UnitSettingActivity
import io.github.muddz.styleabletoast.StyleableToast
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import androidx.appcompat.widget.ListPopupWindow as n0

/**
 * Observer and click handler of the inventory edit screen; [kind] selects which event is handled.
 */
class InventoryEditCallback(val activity: InventoryEditActivity, val kind: Int) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    /**
     * The meaning of p1 depends on kind. Any kind outside 0 to 26 falls to the else branch, which
     * expects the tapped ConstraintLayout and opens the OCR action sheet. Every branch yields
     * Unit, so nothing flows back to the caller.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // The list payload is only cast. The branch rebinds every row so they read the changed
            // data from the view model.
            0 -> {
                val option = p1 as List<*>?
                activity.adapter.notifyDataSetChanged()
            }
            // Only a true payload acts. It opens category settings with the current category label
            // as EXTRA_CATEGORY, and the result comes back through contentLauncher. False does
            // nothing.
            1 -> {
                val saveAsConfirmed = p1 as Boolean
                if (saveAsConfirmed) {
                    val intent = Intent(activity, CategorySettingActivity::class.java)
                    val vm = activity.viewModel as InventoryEditViewModel
                    intent.putExtra("EXTRA_CATEGORY", vm.categoryLabel.value as String?)
                    activity.contentLauncher.launch(intent)
                }
                Unit
            }
            2 -> {
                val args = p1 as List<*>
                // The payload must be exactly [anchor view, attribute title]. A list of any other
                // size, or an activity that is finishing, opens nothing, so no popup is attached
                // to a closing window.
                if (args.size == 2 && !activity.isFinishing) {
                    val callback = args[0] as View
                    val itemTitle = args[1] as String
                    // A title that matches no attribute gives null, and no popup is built.
                    val item = InventoryAttribute.getByName(activity, itemTitle)
                    if (null != item) {
                        // Builds the ListPopupWindow imported as n0, anchored to the tapped view
                        // and listing selectableOptionsWithEmpty in single-choice rows. A row tap
                        // is handled by PopupItemClickListener with kind 3, which receives the
                        // title, the attribute and this popup.
                        val dialog = n0(activity, null, com.google.android.material.R.attr.listPopupWindowStyle, 0)
                        dialog.anchorView = callback
                        val listValues = item.selectableOptionsWithEmpty
                        dialog.setAdapter(ArrayAdapter(activity, R.layout.select_dialog_singlechoice_material, listValues as List<String?>))
                        dialog.isModal = true
                        dialog.setOnItemClickListener(PopupItemClickListener(activity, itemTitle, item, dialog, 3))
                        dialog.show()
                    }
                }
                Unit
            }
            3 -> {
                // The payload is the key of a date field. If the view model holds no LiveData
                // under that key, no picker opens.
                val fieldKey = p1 as String?
                val vm = activity.viewModel as InventoryEditViewModel
                val liveData = vm.optionalInputs[fieldKey]

                if (liveData != null) {
                    val value = liveData.value as String?
                    val date = Calendar.getInstance()
                    // The picker starts at the current date. It moves to the stored date only when
                    // the stored value is non-empty and DateUtils can parse it with the yyyy/MM/dd
                    // pattern. An empty value, or one that fails to parse, keeps the current date.
                    if (!TextUtils.isEmpty(value)) {
                        val parsedDate =
                            if (value != null) {
                                DateUtils.parseDate(value, "yyyy/MM/dd")
                            } else {
                                null
                            }
                        if (parsedDate != null) {
                            date.time = parsedDate
                        }
                    }
                    // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH. A
                    // picked date goes to EditDatePickerListener with kind 2 and the same
                    // LiveData. Clear stores an empty string and rebinds the rows.
                    val dialog = ClearableDatePickerDialog(activity,
                        EditDatePickerListener(2, liveData, activity),
                        ClearCallback { liveData.setValue(""); activity.adapter.notifyDataSetChanged() },
                        date.get(1), date.get(2),
                        date.get(5))

                    // The dialog is built in every case, but it is shown only while the activity
                    // is not finishing.
                    if (!activity.isFinishing) dialog.show()
                }
                Unit
            }
            4 -> {
                // A camera-permission request for code scanning starts only when the flag is true,
                // the device supports a camera, and showCameraPermissionDeniedIfNeeded returns
                // false. It passes the activity's scan-code callback and launcher as a pair.
                val isGranted = p1 as Boolean
                if (isGranted) {
                    if (AppUtils.isCameraSupported(activity) && !showCameraPermissionDeniedIfNeeded(activity)) {
                        requestCameraPermissions(activity, activity.scanCodeCallback, activity.scanCodePermissionLauncher)
                    }
                }
                Unit
            }
            5 -> {
                // Uses the same three checks as kind 4, but requests the permission with the OCR
                // callback and launcher pair.
                val ocrGranted = p1 as Boolean
                if (ocrGranted && AppUtils.isCameraSupported(activity) && !showCameraPermissionDeniedIfNeeded(activity)) {
                    requestCameraPermissions(activity, activity.ocrPermissionCallback, activity.ocrPermissionLauncher)
                }
                Unit
            }
            6 -> {
                // The payload names an attribute. The photo flow starts only for a known attribute
                // on a camera-capable device whose permission prompt was not diverted. The name is
                // stored in searchText before the permission request is made.
                val searchQuery = p1 as String?
                if (null != InventoryAttribute.getByName(activity, searchQuery) && AppUtils.isCameraSupported(
                        activity) && !showCameraPermissionDeniedIfNeeded(activity)) {
                    activity.searchText = searchQuery!!
                    requestCameraPermissions(activity, activity.photoPermissionCallback, activity.photoPermissionLauncher)
                }
                Unit
            }
            7 -> {
                // A true flag opens a cover-photo choice with two buttons. Camera goes to
                // PhotoPickerAction kind 0 and album goes to kind 1.
                val coverPhotoConfirmed = p1 as Boolean
                if (coverPhotoConfirmed) {
                    val builder = ConfirmDialogBuilder(1)
                    builder.show(activity.supportFragmentManager, "InventoryEditActivity",
                        null, activity.getString(R.string.alert_photo),
                        null, null, null,
                        activity.getString(android.R.string.cancel), 0,
                        null, false,
                        arrayListOf(MessageItem(null, null)),
                        null, arrayListOf(
                            SimpleButtonItem(activity.getString(R.string.camera),
                                R.drawable.selector_items,
                                R.drawable.text_color_primary,
                                R.drawable.selector_text,
                                PhotoPickerAction(activity, 0)),
                            SimpleButtonItem(activity.getString(R.string.good_album),
                                R.drawable.selector_items,
                                R.drawable.text_color_primary,
                                R.drawable.selector_text,
                                PhotoPickerAction(activity, 1))
                        ), true)

                    // The dialog is kept in pendingRequest. The cast throws if the builder's
                    // dialog is not a ContentsDialogFragment.
                    activity.pendingRequest = builder.dialog as ContentsDialogFragment
                }
                Unit
            }
            8 -> {
                // The feature check applies only when selectedIndex is not 0. If the account also
                // lacks EditInventoryAttachment, the upgrade layout is shown instead of the
                // dialog. With index 0, the attachment dialog always opens. Its confirm action is
                // AttachmentActions kind 0.
                val attachmentConfirmed = p1 as Boolean
                if (attachmentConfirmed) {
                    val vm = activity.viewModel as InventoryEditViewModel
                    if (vm.selectedIndex != 0 && !AccountManager(activity).isFunctionAvailable(
                            AccountFeature.EditInventoryAttachment)) {
                        IncludedLayouts(activity,
                            AccountFeature.EditInventoryAttachment).show()
                    } else {
                        val builder = ConfirmDialogBuilder(1)
                        builder.show(activity.supportFragmentManager, "InventoryEditActivity",
                            null, activity.getString(R.string.good_attachment_title),
                            null, AttachmentActions(activity, 0), activity.getString(
                                R.string.exit),
                            activity.getString(R.string.cancel))

                        activity.pendingRequest = builder.dialog as ContentsDialogFragment
                    }
                }
                Unit
            }
            9 -> {
                // Rebinds the rows only when the flag is true. False leaves the list as it is.
                val photoSaved = p1 as Boolean
                if (photoSaved) {
                    activity.adapter.notifyDataSetChanged()
                }
                Unit
            }
            10 -> {
                // After a true save flag, the stock is reloaded and given to the adapter so rows
                // show the stored record. A plain edit shows the save toast and finishes with a
                // result. A loading or unloading scan instead asks the user to continue, with OK
                // handled by InventoryEditDialogCallback kind 0 and cancel by ScanOrPlanCallback
                // kind 0.
                val braviFenSaved = p1 as Boolean
                if (braviFenSaved) {
                    activity.stock =
                        activity.stock.reload(activity)
                    activity.adapter.stock = activity.stock
                    if (!activity.purposeBraviFen && !activity.purposeUnloadingScan) {
                        val toast = StyleableToast(activity)
                        toast.k0 = false
                        toast.n0 = activity.getString(R.string.save_alert)
                        toast.h0 = 1
                        toast.i0 = R.style.toast
                        toast.a()
                        activity.finishWithResult()
                    } else {
                        val message: String
                        val bundle = Bundle()
                        // purposeBraviFen is tested first, so when both purpose flags are set the
                        // loading-scan message wins.
                        if (activity.purposeBraviFen) {
                            message = activity.getString(R.string.put_finish_loading_scan)
                        } else if (activity.purposeUnloadingScan) {
                            message = activity.getString(R.string.put_finish_unloading_scan)
                        } else {
                            throw IllegalArgumentException("Not support condition.")
                        }

                        bundle.getString("CLICKABLE_MESSAGE_KEY")
                        bundle.putString("MESSAGE_KEY", message)
                        val confirmListener = InventoryEditDialogCallback(activity, 0)
                        bundle.putString("POSITIVE_BUTTON_TEXT_KEY",
                            activity.getString(android.R.string.ok))
                        val cancelListener = ScanOrPlanCallback(activity, 0)
                        bundle.putString("NEGATIVE_BUTTON_TEXT_KEY",
                            activity.getString(android.R.string.cancel))
                        val dialog = MessageDialog()
                        dialog.arguments = bundle
                        dialog.confirmListener = confirmListener
                        dialog.cancelListener = cancelListener
                        dialog.linkListener = null
                        dialog.links = null
                        dialog.show(activity.supportFragmentManager, null)
                    }
                    // These steps run on both paths, including after finishWithResult. The title,
                    // the view model and the rows are refreshed from the reloaded stock.
                    activity.updateTitle()
                    val vm = activity.viewModel as InventoryEditViewModel
                    vm.loadStock(activity, activity.stock)
                    activity.adapter.notifyDataSetChanged()
                }
                Unit
            }
            11 -> {
                // A true flag starts adding an attachment. First the account's
                // EditInventoryAttachment feature is checked, then the attachment count, and only
                // then is the three-way picker shown.
                val addClicked = p1 as Boolean
                if (addClicked) {
                    if (!AccountManager(activity).isFunctionAvailable(AccountFeature.EditInventoryAttachment)) {
                        IncludedLayouts(activity,
                            AccountFeature.EditInventoryAttachment).show()
                    } else {
                        val vm = activity.viewModel as InventoryEditViewModel
                        // With 9 active attachments the picker opens. With 10 or more, only the
                        // limit toast appears and no picker opens.
                        if (vm.countActiveAttachments() >= 10) {
                            val toast = StyleableToast(activity)
                            toast.k0 = false
                            toast.n0 = String.format(activity.getString(R.string.limit_amount), 11)
                            toast.h0 = 0
                            toast.i0 = R.style.toast
                            toast.a()
                        } else {
                            // The three buttons map to PhotoPickerAction kinds 2, 3 and 4: camera,
                            // album, and the immediately_without_change choice. The dialog is
                            // stored in pendingRequest as in kind 7.
                            val builder = ConfirmDialogBuilder(1)
                            builder.show(activity.supportFragmentManager, "InventoryEditActivity",
                                null, activity.getString(R.string.get_attachment),
                                null, null, null,
                                activity.getString(android.R.string.cancel), 0,
                                null, false,
                                arrayListOf(MessageItem(null, null)),
                                null, arrayListOf(
                                    SimpleButtonItem(activity.getString(R.string.camera),
                                        R.drawable.selector_items,
                                        R.drawable.text_color_primary,
                                        R.drawable.selector_text,
                                        PhotoPickerAction(activity, 2)),
                                    SimpleButtonItem(activity.getString(R.string.good_album),
                                        R.drawable.selector_items,
                                        R.drawable.text_color_primary,
                                        R.drawable.selector_text,
                                        PhotoPickerAction(activity, 3)),
                                    SimpleButtonItem(activity.getString(R.string.immediately_without_change),
                                        R.drawable.selector_items,
                                        R.drawable.text_color_primary,
                                        R.drawable.selector_text,
                                        PhotoPickerAction(activity, 4))
                                ),
                                true)

                            activity.pendingRequest = builder.dialog as ContentsDialogFragment
                        }
                    }
                }
                Unit
            }
            12 -> {
                val titleChanged = p1 as Boolean
                if (titleChanged) {
                    activity.adapter.notifyDataSetChanged()
                }
                Unit
            }
            13 -> {
                // A null search result is ignored. Otherwise its title replaces the edited title.
                // When the result carries a cover body, the body is written to a new temporary
                // photo file, which becomes pendingSelection. A result without a body changes only
                // the title.
                val zaicoQuantity = p1 as ZaicoSearchApiData?
                if (zaicoQuantity != null) {
                    val vm = activity.viewModel as InventoryEditViewModel
                    vm.title.setValue(zaicoQuantity.title)
                    val body = zaicoQuantity.coverBody
                    if (body != null) {
                        val tmp = Stock.createTempPhotoFile(activity)
                        activity.stock.writeResponseBodyToFile(body, tmp)
                        val vm2 = activity.viewModel as InventoryEditViewModel
                        vm2.pendingSelection.setValue(tmp)
                    }
                    activity.adapter.notifyDataSetChanged()
                }
                Unit
            }
            14 -> {
                // On a true flag the activity decides whether to show its coach mark. False does
                // nothing.
                val ocrDone = p1 as Boolean
                if (ocrDone) {
                    activity.showCoachMarkIfNeeded()
                }
                Unit
            }
            15 -> {
                // A true flag shows a short toast saying the file is missing. Nothing else
                // changes.
                val fileDeleted = p1 as Boolean
                if (fileDeleted) {
                    Toast.makeText(activity, R.string.reload_file_missing, Toast.LENGTH_SHORT).show()
                }
                Unit
            }
            16 -> {
                // The list of names is only cast. Every row is rebound.
                val fileNames = p1 as List<*>
                activity.adapter.notifyDataSetChanged()
                Unit
            }
            17 -> {
                // On a true flag the current stock is saved through the view model, and then
                // category editing is turned off. The order is save first, then lock.
                val reloaded = p1 as Boolean
                if (reloaded) {
                    val vm = activity.viewModel as InventoryEditViewModel
                    vm.saveStock(activity, activity.stock)
                    val vm2 = activity.viewModel as InventoryEditViewModel
                    vm2.isCategoryEditable.setValue(false)
                }
                Unit
            }
            18 -> {
                // The payload list replaces the adapter's fieldKeys before the rebind, so the rows
                // follow the new keys and their order.
                val attachments = p1 as List<*>
                activity.adapter.fieldKeys = attachments
                activity.adapter.notifyDataSetChanged()
                Unit
            }
            19 -> {
                // The payload is only cast. invalidateOptionsMenu makes the activity rebuild its
                // menu so items can match the new state.
                val category = p1 as Boolean?
                activity.invalidateOptionsMenu()
                Unit
            }
            20 -> {
                val it = p1 as Boolean?
                activity.adapter.notifyDataSetChanged()
                Unit
            }
            21 -> {
                val it = p1 as String?
                activity.adapter.notifyDataSetChanged()
                Unit
            }
            22 -> {
                // A true flag opens unit settings with the current unit as EXTRA_UNIT. The launch
                // goes through imageLauncher, whose callback receives the result.
                val saveAsConfirmed = p1 as Boolean
                if (saveAsConfirmed) {
                    val intent = Intent(activity,
                        UnitSettingActivity::class.java)
                    val vm = activity.viewModel as InventoryEditViewModel
                    intent.putExtra("EXTRA_UNIT", vm.unit.value as String?)
                    activity.imageLauncher.launch(intent)
                }
                Unit
            }
            23 -> {
                // A true flag opens the quantity-difference dialog, but only for accounts with
                // ChangeQuantityByDifference. Other accounts see the upgrade layout for that
                // feature.
                val place = p1 as Boolean
                if (place) {
                    if (AccountManager(activity).isFunctionAvailable(
                            AccountFeature.ChangeQuantityByDifference)) {
                        val extras = Bundle()
                        val vm = activity.viewModel as InventoryEditViewModel
                        val value = vm.quantity.value as String?
                        val quantityFormatted = AppUtils.decimalFormat
                        // A null quantity or unit is passed as an empty string, so the dialog
                        // always finds both keys. Confirm goes to CameraCaptureAction kind 0, and
                        // cancel has no listener.
                        extras.putString("INVENTORY_QUANTITY_KEY", value ?: "")
                        val vm3 = activity.viewModel as InventoryEditViewModel
                        val unit = vm3.unit.value as String?
                        extras.putString("INVENTORY_UNIT_KEY", unit ?: "")
                        val quantityConfirmListener = CameraCaptureAction(activity, 0)
                        extras.putString("POSITIVE_BUTTON_TEXT_KEY",
                            activity.getString(android.R.string.ok))
                        val quantityCancelListener = null
                        extras.putString("NEGATIVE_BUTTON_TEXT_KEY",
                            activity.getString(android.R.string.cancel))
                        val dialog = QuantityDifferenceDialog()
                        dialog.arguments = extras
                        dialog.cancelListener = quantityCancelListener
                        dialog.confirmListener = quantityConfirmListener
                        dialog.show(activity.supportFragmentManager, null)
                    } else {
                        IncludedLayouts(activity,
                            AccountFeature.ChangeQuantityByDifference).show()
                    }
                }
                Unit
            }
            24 -> {
                // The unit payload is only cast. The branch always calls validatePlace on the view
                // model.
                val unit = p1 as String?
                val vm = activity.viewModel as InventoryEditViewModel
                vm.validatePlace()
                Unit
            }
            25 -> {
                // A true flag opens place settings with the current place as EXTRA_PLACE, launched
                // through fileLauncher.
                val quantityDifferenceConfirmed = p1 as Boolean
                if (quantityDifferenceConfirmed) {
                    val intent = Intent(activity,
                        PlaceSettingActivity::class.java)
                    val vm = activity.viewModel as InventoryEditViewModel
                    intent.putExtra("EXTRA_PLACE", vm.place.value as String?)
                    activity.fileLauncher.launch(intent)
                }
                Unit
            }
            26 -> {
                // Only the save menu item acts; a null item or any other item does nothing.
                // Required fields are checked only when the view model reports isDirty, so a clean
                // form goes straight to the duplicate check.
                val menuItem = p1 as MenuItem?
                if (menuItem != null && menuItem.itemId == R.id.action_save) {
                    val options = activity.viewModel as InventoryEditViewModel
                    if (options.isDirty) {
                        val attrList = options.attributes.filter {
                            it.required
                        }
                        if (attrList.isNotEmpty()) {
                            // A required attribute fails when its value is null or empty. A link
                            // attribute also fails when either part from parseLink is blank. For
                            // example, a required text field holding an empty string fails, and a
                            // link with only its first part fails too.
                            for (attr in attrList) {
                                val inputMap = options.optionalInputs
                                val value = inputMap[attr.title]?.value as String?
                                if (value != null && value.length != 0) {
                                    if (attr.type != InventoryAttribute.InventoryAttributeType.Link) {
                                        continue
                                    }
                                    // A link value counts as filled only when both of its parts are present
                                    val link = GuideHelper.parseLink(inputMap[attr.title]?.value as String?)
                                    if (!link.first.isNullOrBlank() && !link.second.isNullOrBlank()) {
                                        continue
                                    }
                                }
                                // The first failing attribute marks groupOptions, rebinds the rows
                                // and shows the requirement alert. Any later failing attributes
                                // are not checked.
                                options.groupOptions.setValue(true)
                                activity.adapter.notifyDataSetChanged() // the rows read groupOptions as they bind
                                val builder = ConfirmDialogBuilder(1)
                                builder.show(activity.supportFragmentManager, "InventoryEditActivity",
                                    R.drawable.ic_details,
                                    activity.getString(R.string.requirement_alert),
                                    activity.getString(R.string.requirement_alert2),
                                    null, activity.getString(
                                        R.string.openr))

                                // Returns from invoke itself, so neither the duplicate check nor
                                // the save runs while a required field is missing.
                                return
                            }
                        }
                    }
                    // The title and the code are each looked up among the stored stocks when
                    // non-empty. Each one that matches adds its field label, so the list can hold
                    // zero, one or two labels.
                    val unique = activity.viewModel as InventoryEditViewModel
                    val duplicateFields = ArrayList<String>()
                    val titleValue = unique.title.value as String?
                    if (titleValue != null && titleValue.length > 0) {
                        val listTemp = Stock.findMultiByTitle(activity,
                            unique.title.value as String?)
                        if (listTemp.isNotEmpty()) {
                            duplicateFields.add(activity.getString(R.string.item_title))
                        }
                    }
                    val codeValue = unique.code.value as String?
                    if (codeValue != null && codeValue.length > 0) {
                        val listTemp = Stock.findMultiByCode(
                            activity,
                            unique.code.value as String?)
                        if (listTemp.isNotEmpty()) {
                            duplicateFields.add(activity.getString(R.string.item_code))
                        }
                    }
                    // A stock that is already saved is saved directly even when matches were
                    // found. A new stock with a matching title or code instead gets a warning that
                    // lists the matched fields.
                    if (activity.stock.isSaved || duplicateFields.isEmpty()) {
                        activity.save()
                    } else {
                        val builder = ConfirmDialogBuilder(1)
                        // The warning shows each duplicate label with a warning icon. Its confirm
                        // action is AttachmentActions kind 2, which takes over from here, and
                        // cancel leaves the stock unsaved.
                        builder.show(activity.supportFragmentManager, "InventoryEditActivity",
                            null, activity.getString(R.string.good_alert2),
                            activity.getString(R.string.saw_before_save_title),
                            AttachmentActions(activity, 2),
                            activity.getString(R.string.message_unique_constraint2),
                            activity.getString(R.string.cancel), topMessages = ArrayList(duplicateFields.map {
                                MessageItem(it,
                                    R.drawable.ic_warning)
                            }))

                    }
                }
                Unit
            }
            else -> {
                // The layout payload is only cast. The sheet offers one menu entry with id "ocr"
                // and a title, handled by OcrMenuHandler.
                val callback = p1 as ConstraintLayout
                val shareTitle = activity.getString(R.string.ocr_stub)
                val menus = listOf(ActionSheet.ActionMenu(
                    "ocr",
                    shareTitle,
                    null,
                    R.drawable.sl_ocr_booted, null))
                val sheetTitle = activity.getString(R.string.choose_dialog_title)
                val listener = OcrMenuHandler(activity)
                val options = ActionSheet()
                @Suppress("UNCHECKED_CAST")
                ActionSheet.instance = listener as (ActionSheet, ActionSheet.ActionMenu) -> Unit
                val bundle = Bundle()
                bundle.putString("EXTRA_TITLE", sheetTitle)
                // The title and menu list travel in the sheet's arguments Bundle, so they are
                // stored with the fragment rather than passed to a constructor.
                bundle.putParcelableArrayList("EXTRA_MENUS", ArrayList(menus))
                options.arguments = bundle
                options.show(activity.supportFragmentManager, null)
                Unit
            }
        }
    }
}
