/*
 * Applies a custom action's contents to stocks and collects the contents that need input each
 * time. doAction loads each stock by id, lets every content change it in list order, and then
 * saves it with an inventory transaction named after the action. Both lateinit properties must be
 * set before either method runs, or accessing them throws.
 */
package com.norvirix.twics.inventorymanager.data.entity

import android.content.Context
import app.billing.EachTimeViewModel
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.InventoryTransactionOperation
import com.norvirix.twics.inventorymanager.model.Stock
import java.io.Serializable

/*
 * カスタムアクション及びカスタムアクションに紐づくコンテンツをまとめて扱うためのクラス
 */
class CustomActionAndContents : Serializable {
    lateinit var customAction: CustomAction
    lateinit var customActionContents: List<CustomActionContent>

    private fun doActionAndSave(context: Context, stockId: Long) {
        val stock = Stock.getByRowId(context, stockId)
        for (cAction in customActionContents) {
            cAction.doAction(stock)
        }
        // if CustomAction.name is null, use the default text.
        val customCreateName = customAction.name ?: context.getString(R.string.custom_user_need_input)
        stock.saveWithInventoryTransaction(
            context,
            InventoryTransactionOperation.initForCustomScanningCreate(customCreateName),
            context.getString(R.string.custom_created_inventory_transaction_summary, customCreateName)
        )
    }

    /**
     * Stocks are handled one after another, so if one throws, the earlier ones have already gone
     * through saveWithInventoryTransaction.
     */
    fun doAction(context: Context, stockIds: List<Long>) {
        for (stockId in stockIds) {
            doActionAndSave(context, stockId)
        }
    }

    fun getEachTimeInputContent(context: Context): List<EachTimeViewModel> {
        val aliveCustomActionContents = ArrayList<CustomActionContent>()
        for (cAContent in customActionContents) {
            if (cAContent.isActionTypeInputEachTime() && cAContent.isAlive(context)) {
                aliveCustomActionContents.add(cAContent)
            }
        }
        val eachTimeViewModels = ArrayList<EachTimeViewModel>()
        // Indices count only the kept contents: with [A not input-each-time, B, C], the models get
        // B at 0 and C at 1.
        for ((index, cAContent) in aliveCustomActionContents.withIndex()) {
            cAContent.init(context)
            eachTimeViewModels.add(EachTimeViewModel(cAContent, index))
        }
        return eachTimeViewModels
    }
}
