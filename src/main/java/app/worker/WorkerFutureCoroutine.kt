/*
 * Runs doWork and completes the worker's future with the result or the failure.
 */
package app.worker

import androidx.work.CoroutineWorker

suspend fun workerFutureCoroutine(worker: CoroutineWorker) {
    try {
        val result = worker.doWork()
        worker.future.set(result)
    } catch (throwable: Throwable) {
        // The failure is delivered through the future, not rethrown.
        worker.future.setException(throwable)
    }
}
