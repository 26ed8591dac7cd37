/*
 * Passes state and the j-wrapped progressUpdateChannel to Z0_2.d, with 7 last.
 */
package app.sync3

import b0.Z0_2
import app.sync3.j

internal suspend fun processSyncTask(
    state: a1.D_2,
    progressUpdateChannel: m0.I_2
) {
    Z0_2.d(
        state,
        null,
        j(progressUpdateChannel, 1),
        7
    )
}
