/*
 * Suspends for a set time, then raises a shared Compose boolean flag.
 */
package app.binding

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState as T_2

class DelayedFlagSetter(
    private val timeoutMillis: Long,
    private val flag: T_2<Boolean>
) {
    suspend fun setAfterDelay() {
        // An already-true flag returns at once and skips the wait.
        if (!flag.value) {
            delay(timeoutMillis)
            flag.value = true
        }
    }
}
