/*
 * Dispatches a click from StocktakeListActivity by the fixed _actionKind: 0 starts creation, 1
 * opens the help URL, 2 and 3 start a stocktake in scan or list mode, 4 shows the finished notice,
 * and any other value schedules delayedStocktakeRefresh. Every branch casts arg to Boolean, so a
 * null or non-Boolean arg throws, but only kind 4 and above act on its value.
 */
package stocktake.ui

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateActivity
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel
import kotlinx.coroutines.launch
import inventorymanager.ui.util.ActivityUtils

/**
 * StocktakeListActivity のアクションハンドルクラス
 *
 * _actionKind で処理を切り替えます。
 */
class StocktakeListActionHandler(
    private val activity: StocktakeListActivity,
    private val _actionKind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (_actionKind) {
            0 -> { // 新規棚卸し
                val _unit = arg as Boolean
                // The offline check comes first, so without a connection nothing opens and the
                // finishing state is not read.
                if (ActivityUtils.isOffline(activity)) {
                    ActivityUtils.showOfflineMessage(activity)
                    return
                }
                // findFinishingStocktake clears canCreate when a stocktake is finishing, and an
                // unset value counts as false, so creation is refused until it is true.
                val canCreate: Boolean = ((activity.viewModel) as StocktakeListViewModel).canCreate.value ?: false
                if (canCreate) {
                    activity.startActivity(Intent(activity, StocktakeCreateActivity::class.java))
                } else {
                    activity.showErrorDialog(activity.getString(R.string.stocktake_finishing))
                }
            }
            1 -> { // ヘルプ
                val _unit = arg as Boolean
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse((activity.application as InventoryManagerApplication)
                            .getLazyComponent()
                            .getUrl("help_stocktake"))
                    )
                )
            }
            2 -> { // スキャン
                val _unit = arg as Boolean
                StocktakeListActivity.startStocktake(activity, "scan")
            }
            3 -> { // 一覧
                val _unit = arg as Boolean
                StocktakeListActivity.startStocktake(activity, "list")
            }
            4 -> { // 完了通知
                val _unit = arg as Boolean
                // Only a true value acts; false is ignored.
                if (_unit) {
                    val viewModel = activity.viewModel as StocktakeListViewModel
                    viewModel.finishedNotice.value = false
                    activity.showErrorDialog(activity.getString(R.string.stocktake_finished))
                }
            }
            else -> { // 30秒後に再取得
                val _unit = arg as Boolean
                if (_unit) {
                    val viewModel = activity.viewModel as StocktakeListViewModel
                    // Launched in viewModelScope, so the 30-second wait is cancelled with the view
                    // model rather than tied to the activity.
                    viewModel.viewModelScope.launch {
                        delayedStocktakeRefresh(viewModel)
                    }
                }
            }
        }
    }
}
