/*
 * Fetches the worker's foreground info and completes savedCompleter with it, or with the failure,
 * which is also rethrown.
 */
package app.worker

import androidx.work.CoroutineWorker

suspend fun workerResultCoroutine(
    rendererImpl: StatementList,
    worker: CoroutineWorker
) {
    val result = try {
        worker.getForegroundInfo()
    } catch (e: Throwable) {
        rendererImpl.savedCompleter.setException(e)
        throw e
    }
    rendererImpl.savedCompleter.set(result)
}
