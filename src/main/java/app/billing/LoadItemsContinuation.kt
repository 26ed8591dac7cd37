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
