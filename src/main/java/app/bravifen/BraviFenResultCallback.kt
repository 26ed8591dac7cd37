/*
 * Routes results of activities launched from the confirm screen, with the `kind` given at
 * construction picking the branch: kind 0 handles a customer choice and any other kind handles
 * edited variant attributes. Both branches ignore results that are not `RESULT_OK`. The attribute
 * branch writes into the stock entries held by the view model and then redraws the stock list.
 */
package app.bravifen

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import com.norvirix.twics.inventorymanager.model.Customer
import com.norvirix.twics.inventorymanager.model.VariantAttribute
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel

class BraviFenResultCallback(
	private val activity: BraviFenConfirmActivity,
	private val kind: Int
) : ActivityResultCallback<ActivityResult> {
	override fun onActivityResult(result: ActivityResult) {
		when (kind) {
			0 -> {
				if (result.resultCode != RESULT_OK) return

				// A missing extra, or one that is not a `Customer`, ends the callback without
				// touching the view model.
				val customerInfo = result.data?.extras?.get("RESULT_CUSTOMER_INFO") as? Customer
					?: return

				(activity.requireViewModel() as BraviFenConfirmViewModel).customerName.i(customerInfo.getName())
			}

			else -> {
				if (result.resultCode != RESULT_OK) return

				val resultIntent = result.data ?: return

				// A missing list extra becomes an empty list. Then no stock is changed, but the
				// list is still redrawn.
				val updatedAttributes =
					IntentCompat.getParcelableArrayListExtra(
						resultIntent,
						"variant_attributes",
						VariantAttribute::class.java
					)?.toList() ?: emptyList()

				val viewModel = activity.requireViewModel() as BraviFenConfirmViewModel
				// For example, attributes with inventory ids A, A and B group to A → two
				// attributes and B → one.
				val groupedAttributesByStockId = updatedAttributes.groupBy(
					{ it.inventoryId }
				)

				viewModel.loadingStocks.forEach { stockInfo ->
					val inventoryId = stockInfo.mStock.getInventoryId()
					// Only stocks named in the result have their attributes replaced. Stocks with
					// no matching id keep their earlier attributes.
					if (groupedAttributesByStockId.containsKey(inventoryId)) {
						stockInfo.mVariantAttributes = groupedAttributesByStockId[inventoryId]
					}
				}

				// The stock entries were changed in place and no new list was submitted, so the
				// adapter is told to redraw every row.
				val adapter = activity.binding.stockList.adapter
				(adapter as BraviFenConfirmStockListAdapter).notifyDataSetChanged()
			}
		}
	}
}
