/*
 * Wraps the price map, then calls b with the other arguments wrapped together.
 */
package app.sync3

import app.sync3.M_2
import app.sync3.P_2
import v0.B0_2

internal suspend fun fetchSyncTask(
    state: P_2,
    recentPurchasePriceMap: v0.T_2,
    purchaseLookup: v1.z,
    meta: m0.I_2,
    backupConfig: v1.m_2
) {
    try {
        pd.j(B0_2(e0.j(recentPurchasePriceMap, 2), null), 1)
            .b(Z.B_2(state, purchaseLookup, meta, backupConfig, 1))
    } finally {
        // Runs even when that call throws or is cancelled, so M_2.g always gets state.
        M_2.g(state)
    }
}
