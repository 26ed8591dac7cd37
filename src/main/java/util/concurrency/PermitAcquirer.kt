/*
 * Runs a blocking task while holding one semaphore permit, so no more such tasks run together than
 * the semaphore has permits.
 */
package util.concurrency

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import settings.ScopeProvider
import tasks.BlockingTask

class PermitAcquirer(val owner: StatementList, val scope: ScopeProvider, val semaphore: Semaphore, val limit: Int) {

    // Runs the blocking task while holding one permit of the semaphore.
    suspend fun acquire(): TaskResult {
        return semaphore.withPermit {
            // runInterruptible lets cancellation interrupt the blocking thread; withPermit
            // releases the permit even when the task or this cast throws.
            runInterruptible(EmptyCoroutineContext, BlockingTask(this, 2)) as TaskResult
        }
    }
}
