@file:JvmName("ScreenScaffold")

package stocktake.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.LiveData
import app.ui.BaseViewModel
import app.utils.SyncScheduler

// Kept out of ComposeBridge.kt so the bridge does not depend on app classes.

/**
 * The app's screen frame (compiled calls pass title, back icon, icon colour, back action, view model, leading and
 * trailing title-bar content and the body): SyncScheduler.backTopBar around [content], with a progress
 * indicator over it while the view model's busy flag is true. A null icon gives the default back arrow, an
 * iconColor of 0 the default tint.
 */
@Composable
@JvmName("screenScaffold")
fun screenScaffold(
    title: String,
    icon: ImageVector? = null,
    iconColor: Long = 0L,
    onBack: () -> Unit,
    viewModel: BaseViewModel? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    SyncScheduler.backTopBar(title, icon, iconColor, onBack, null, leadingContent, trailingContent) { padding: androidx.compose.foundation.layout.PaddingValues ->
        Box(Modifier.padding(padding)) {
            content()
            if (viewModel != null) {
                @Suppress("UNCHECKED_CAST")
                val busy = observeAsState(viewModel.busy as LiveData<Any?>)
                if (busy.value == true) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
            }
        }
    }
}

