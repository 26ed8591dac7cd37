/*
 * Builds two actions and a scope from the arguments, then hands them with backupConfig to md.A_2.h
 * in one J0_2.
 */
package app.sync3

import b0.J0_2
import b0.Z0_2
import b0.t0_2
import app.sync3.h0_2

internal suspend fun refreshSyncTask(
    scope: rd.e_2,
    discardedState: v0.T_2,
    interactions: c0.j,
    state: v0.T_2,
    backupConfig: a1.D_2
) {
    val interactionAction = h0_2(scope, discardedState, interactions, null)
    val stateAction = t0_2(state, 1)
    Z0_2.a
    val pressScope = b0.Z_2(backupConfig)
    md.A_2.h(J0_2(backupConfig, interactionAction, stateAction, pressScope, null))
}
