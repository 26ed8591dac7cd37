package stocktake.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Launch blocks of the stocktake list's bottom sheet (StocktakeLoadLauncher starts them in the
// composition's scope, then StocktakeLoadErrorHandler records the choice once the sheet is hidden).
// Each one hides the sheet (material3 SheetState.hide, the suspend call the compiled bodies make);
// the trailing Continuation parameter keeps the compiled lambdas' constructor shape (callers pass null).

/** Hides the sheet before the first choice (kind 0) is recorded. */
@OptIn(ExperimentalMaterial3Api::class)
class DataSyncCoroutine(
    private val sheetState: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.hide()
}

/** Hides the sheet before the second choice (kind 1) is recorded. */
@OptIn(ExperimentalMaterial3Api::class)
class CacheRefreshCoroutine(
    private val sheetState: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.hide()
}

/** Hides the sheet when it is dismissed without a choice (kind 2). */
@OptIn(ExperimentalMaterial3Api::class)
class StatusSyncCoroutine(
    private val sheetState: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.hide()
}
