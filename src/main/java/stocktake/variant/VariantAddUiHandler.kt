/*
 * Handles callbacks for the variant add screen, choosing its work by the step number fixed at
 * construction. On true, step 0 builds one input row per view-model variant and sets hints,
 * watchers and visibility on the fixed fields. On true, step 1 requests an incremental sync and
 * finishes with a result, and step 2 always finishes. Any other step checks the entered variant
 * combination against those already on the stocktake item and posts a SaveRunnable of kind 9 only
 * if the combination is new.
 */
package stocktake.variant

import app.callbacks.FieldTextWatcher
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem
import com.norvirix.twics.inventorymanager.model.UserHiddenAttribute
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddActivity
import preferences.AppPreferences
import app.databinding.TextInputItemBinding
import java.util.concurrent.Executors
import app.listeners.RunnableTask as SaveRunnable
import app.handlers.MultiActionLambda as DatePickerListener
import app.utils.SyncScheduler
import stocktake.variant.VariantAddTextWatcher as TextChangedListener
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddViewModel
import app.sync2.SyncMode
import inventorymanager.ui.util.ActivityUtils

class VariantAddUiHandler(
	private val activity: StocktakeWorkVariantAddActivity,
	private val step: Int
) : (Any) -> Unit {
	override fun invoke(value: Any) {
		when (step) {
			0 -> {
				// Steps 0 and 1 require a Boolean value, and any other type throws
				// ClassCastException.
				if (value as Boolean) {
					activity.binding.infoContainer.removeAllViews()
					val viewModel = activity.viewModel as StocktakeWorkVariantAddViewModel
					val variants = viewModel.variants
					if (variants != null) {
						for (variant in variants) {
							val binding = activity.binding
							val inflater = activity.layoutInflater
							val itemBinding = TextInputItemBinding.inflate(
								inflater,
								null,
								false
							)
							itemBinding.title.text = variant.label
							// The same format resource wraps each variant label here and each
							// fixed field name below to build hints and placeholders.
							val format = String.format(activity.getString(2131886588), variant.label)
							val input = itemBinding.input
							input.hint = format
							val type = InventoryMasterVariantSettingItem.ItemType.NUMBER.type
							val item = variant.itemType
							if (item == type) {
								// signed decimal number input
								input.inputType = 12290
							}
							if (item == InventoryMasterVariantSettingItem.ItemType.DATE.type) {
								// Date fields take no typed input; they get a DatePickerListener
								// through setOnClickAction, and only the other fields get a
								// FieldTextWatcher.
								input.isClickable = false
								input.isFocusable = false
								AppPreferences.setOnClickAction(input, DatePickerListener(23, activity, variant, itemBinding))
							} else {
								input.addTextChangedListener(FieldTextWatcher(variant, 10))
							}
							binding.infoContainer.addView(itemBinding.root)
						}
					}
					val binding = activity.binding
					val format2 = String.format(
						activity.getString(2131886588),
						activity.getString(2131887554)
					)
					val layout = binding.dateLayout
					layout.placeholderText = format2
					val editText = layout.editText
					if (editText != null) {
						// Each fixed field gets its own second argument (date 2, name 3, quantity
						// 0, code 1), so one watcher class can tell the fields apart.
						editText.addTextChangedListener(TextChangedListener(activity, 2))
					}
					val binding2 = activity.binding
					val format3 = String.format(
						activity.getString(2131886588),
						activity.getString(2131886599)
					)
					val layout2 = binding2.nameLayout
					layout2.placeholderText = format3
					val editText2 = layout2.editText
					if (editText2 != null) {
						editText2.addTextChangedListener(TextChangedListener(activity, 3))
					}
					val hiddenNames = UserHiddenAttribute.getAllHiddenAttributeDisplayNames()
					val binding3 = activity.binding
					val view = binding3.purchaseUnitPriceLayout
					// Each price field is set to 0 (VISIBLE) unless its display name is among the
					// hidden attributes, in which case it is set to 8 (GONE).
					view.visibility = if (!hiddenNames.contains("仕入単価")) 0 else 8
					val binding4 = activity.binding
					val format4 = String.format(
						activity.getString(2131886588),
						activity.getString(2131887546)
					)
					val layout3 = binding4.quantityLayout
					layout3.placeholderText = format4
					val editText3 = layout3.editText
					if (editText3 != null) {
						editText3.addTextChangedListener(TextChangedListener(activity, 0))
					}
					val binding5 = activity.binding
					val view2 = binding5.deliveryUnitPriceLayout
					view2.visibility = if (!hiddenNames.contains("納品単価")) 0 else 8
					val binding6 = activity.binding
					val format5 = String.format(
						activity.getString(2131886588),
						activity.getString(2131886327)
					)
					val layout4 = binding6.codeLayout
					layout4.placeholderText = format5
					val editText4 = layout4.editText
					if (editText4 != null) {
						editText4.addTextChangedListener(TextChangedListener(activity, 1))
					}
				}
			}

			1 -> {
				if (value as Boolean) {
					SyncScheduler.requestSync(activity, SyncMode.INCREMENTAL)
					// -1 is RESULT_OK.
					activity.setResult(-1)
					activity.finish()
				}
			}

			2 -> {
				activity.finish()
			}

			else -> {
				val item = activity.stocktakeItem
				if (item != null) {
					// When a warning is due, it is shown and no duplicate check or save takes
					// place.
					if (ActivityUtils.shouldShowWarning(activity)) {
						ActivityUtils.showWarning(activity)
					} else {
						activity.binding.errorMessage.visibility = 8
						val viewModel = activity.viewModel as StocktakeWorkVariantAddViewModel
						// Each registered variant's item values are joined by commas, with a null
						// value becoming empty text, and the entered values are joined the same
						// way, so only an exact string match counts as a duplicate; for example,
						// registered "S,Red" and entered S and Red both give "S,Red", so the error
						// shows.
						val registered = item.inventoryVariants?.map { variant ->
							variant.items?.values?.joinToString(",") { "${it.value ?: ""}" }
						}
						val entered = viewModel.variants?.joinToString(",") { "${it.value}" }
						// the same combination of variant values is already registered
						if (registered?.contains(entered) ?: false) {
							activity.binding.errorMessage.visibility = 0
						} else {
							// The error message was hidden above, so a duplicate warning left from
							// an earlier attempt is cleared before the save is posted.
							activity.runOnUiThread(SaveRunnable(9, activity, item))
						}
					}
				}
			}
		}
	}
}
