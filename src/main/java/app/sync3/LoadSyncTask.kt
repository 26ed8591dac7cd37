/*
 * Wraps state and backupConfig in a T_2 and hands it to md.A_2.h.
 */
package app.sync3

import app.sync3.T_2
import app.sync3.Z_2

internal suspend fun loadSyncTask(
    state: a1.D_2,
    backupConfig: Z_2
) {
    md.A_2.h(
        T_2(
            state,
            backupConfig,
            null
        )
    )
}
