package app.inventory.edit

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.norvirix.twics.inventorymanager.model.Place
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel

/**
 * The activity-result callbacks of the stock edit screen, merged into one class; [kind] says
 * which launcher of [activity] it serves and so what its result is:
 *
 * - 2, 3, 4: the code scanner in read-code mode (ActivityResult; the code in the "code" extra)
 *   fills the code field (4: the ZAICON ID field named by activity.searchText);
 * - 10: the category setting screen (the checked categories), 8: the unit setting screen, 9: the
 *   place setting screen (ActivityResult with the chosen entry) fill their fields and, when the
 *   value changed, mark the form changed; 8 also serves text recognition
 *   (RECOGNIZED_STOCK and PHOTO_URI);
 * - 5: the camera app's capture into activity.cameraPhotoUri (Boolean: whether it was taken);
 * - 0, 1, 6, 7: picked content (a Uri, a list of Uris or an ActivityResult whose data holds the
 *   Uri), imported as photos; 6 (a picked image) is processed like a photo.
 *
 * A cancelled result or one without data leaves the form as it was.
 */
class EditResultCallback<O>(
    val activity: InventoryEditActivity,
    val kind: Int,
) : ActivityResultCallback<O> {

    override fun onActivityResult(result: O) {
        val viewModel = activity.viewModel as InventoryEditViewModel
        when (kind) {
            2, 3 -> {
                val data = okData(result) ?: return
                val code = data.getStringExtra("code") ?: return
                viewModel.code.value = code
                activity.adapter.notifyDataSetChanged()
            }
            4 -> {
                // The ZAICON ID row's scan (InventoryEditCallback kind 6 keeps the field's title in searchText).
                val data = okData(result) ?: return
                val code = data.getStringExtra("code") ?: return
                viewModel.optionalInputs[activity.searchText]?.value = code
                activity.adapter.notifyDataSetChanged()
            }
            10 -> {
                val data = okData(result) ?: return
                // The picker's done button (DispatchingClickListener kind 12) returns the checked
                // categories in list order; the stock keeps them as its categories (applyToStock)
                // and the row shows them joined as Stock.getCategoryForDisplay does.
                val picked = data.getStringArrayListExtra("EXTRA_CATEGORY_SETTING_CATEGORIES_SELECTED")
                    ?: data.getStringExtra("EXTRA_CATEGORY_SETTING_ONE_CATEGORY_SELECTED")?.let { arrayListOf(it) }
                    ?: return
                if (picked != viewModel.categories) {
                    viewModel.isFormDirty.value = true
                }
                viewModel.categories = ArrayList(picked)
                viewModel.categoryLabel.value = picked.joinToString(", ")
                viewModel.categoryOptions.value = viewModel.categories
                activity.adapter.notifyDataSetChanged()
            }
            8 -> {
                val data = okData(result) ?: return
                if (data.hasExtra("EXTRA_UNIT_SETTING_SELECTED")) {
                    if (data.getStringExtra("EXTRA_UNIT_SETTING_SELECTED") != viewModel.unit.value) viewModel.isFormDirty.value = true
                    viewModel.unit.value = data.getStringExtra("EXTRA_UNIT_SETTING_SELECTED")
                    activity.adapter.notifyDataSetChanged()
                }
                // Text recognition (the same launcher): the form's stock with the recognised
                // values put in; the fields it can fill are taken over, and the photo the text was
                // read from becomes a photo of the stock.
                val recognized = data.getSerializableExtra("RECOGNIZED_STOCK") as? com.norvirix.twics.inventorymanager.model.Stock
                if (recognized != null) {
                    if (viewModel.isEditable("title")) viewModel.title.value = recognized.title
                    if (viewModel.isEditable("place")) viewModel.place.value = recognized.place
                    if (viewModel.isEditable("state")) viewModel.state.value = recognized.state
                    if (viewModel.isEditable("code")) viewModel.code.value = recognized.code
                    if (viewModel.isEditable("etc")) viewModel.etc.value = recognized.etc
                    val photo = data.getParcelableExtra<Uri>("PHOTO_URI")
                    if (photo != null) {
                        activity.importFiles(listOf(photo), true)
                    }
                    activity.adapter.notifyDataSetChanged()
                }
            }
            9 -> {
                val data = okData(result) ?: return
                val picked = data.getStringExtra(
                    "com.norvirix.twics.inventorymanager.ui.inventories.settings.place.placeSettingActivity")
                // A picked place that differs from the field is a change to save.
                if (picked != null && picked != viewModel.place.value) {
                    viewModel.isFormDirty.value = true
                }
                // The picker lists the stored places (and may have added one): the form's known
                // places are read again from them, so validatePlace does not take the picked place
                // for a new one to register.
                val stored = Place.getAllValues(activity)?.mapNotNull { Place.getByName(activity, it) }
                viewModel.places.clear()
                viewModel.places.addAll(stored ?: emptyList())
                viewModel.place.value = picked
                viewModel.validatePlace()
                activity.adapter.notifyDataSetChanged()
            }
            5 -> {
                val taken = result as Boolean?
                val uri = activity.cameraPhotoUri
                if (taken == true && uri != null) {
                    activity.importCameraPhoto(uri)
                }
            }
            else -> {
                val uris = pickedUris(result)
                if (uris.isNotEmpty()) {
                    activity.importFiles(uris, kind == 6)
                    activity.adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /** The data of an ActivityResult that came back RESULT_OK, else null. */
    private fun okData(result: Any?) =
        (result as? ActivityResult)?.takeIf { it.resultCode == Activity.RESULT_OK }?.data

    /** The content picked: one Uri, several, or the Uri(s) an ActivityResult's data carries. */
    private fun pickedUris(result: Any?): List<Uri> = when (result) {
        is Uri -> listOf(result)
        is List<*> -> result.filterIsInstance<Uri>()
        is ActivityResult -> {
            val data = okData(result)
            val clip = data?.clipData
            when {
                clip != null -> (0 until clip.itemCount).map { clip.getItemAt(it).uri }
                data?.data != null -> listOf(data.data!!)
                else -> emptyList()
            }
        }
        else -> emptyList()
    }
}
