/*
 * Waits timeMillis, then sets the flag true; cancellation during the wait leaves it unset.
 */
package app.delay

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedFlagSetter(private val timeMillis: Long, private val flag: MutableState<Boolean>) {
    suspend fun run() {
        delay(timeMillis)
        flag.value = true
    }
}
