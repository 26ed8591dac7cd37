@file:JvmName("StocktakeListScreenKt")

package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import app.utils.SyncScheduler
import stocktake.ui.observeAsState

/**
 * The overlay drawn over the stocktake screens' body (app/ui/StocktakeScreenLambda kind 0, after the
 * content): a centred progress indicator while the view model's busy flag is true, nothing otherwise.
 */
@Composable
fun StocktakeOverlay(viewModel: BaseViewModel) {
    @Suppress("UNCHECKED_CAST")
    val busy = observeAsState(viewModel.busy as LiveData<Any?>)
    if (busy.value == true) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/** A string resource read through the composer (the compiled screens' two-argument stringResource). */
fun stringResource(id: Int, composer: Composer): String = SyncScheduler.stringResource(id, composer)
