package stocktake.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Runs a compiled composable body (a Function2 of composer and change flags, as the screen
 * content classes are) inside the current composition.
 */
@Composable
fun Function2<Any?, Any?, Any?>.Content() {
    invoke(currentComposer, 0)
}
