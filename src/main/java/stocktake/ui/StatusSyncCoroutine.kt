/*
 * Suspending wrapper that only awaits b on the given s1_2 source.
 */
package stocktake.ui

import s0.s1_2

suspend fun statusSyncCoroutine(dataSource: s1_2) {
    dataSource.b()
}
