package app.billing

import android.content.Context
import app.data.ItemListLoader
import kotlinx.coroutines.CoroutineScope

/**
 * [target] の一覧を読み込む処理. [context] が null のときは何もしない.
 */
internal fun loadItemsBlock(context: Context?, target: ItemListHolder): suspend CoroutineScope.() -> Unit = {
    if (context != null) {
        // A null context leaves target.items as it was, with no reset to empty.
        target.items = ItemListLoader(context).load()
    }
}

/**
 * The load step as StockDetailViewModel.bindStock launches it in its view model scope (see
 * [loadItemsBlock]).
 */
class LoadItemsContinuation(
    private val context: Context?,
    private val target: ItemListHolder,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadItemsBlock(context, target).invoke(scope)
    }
}
