/*
 * Holds busy true while an active job runs, suspending until it completes; an inactive job leaves
 * busy unchanged.
 */
package app.pdf

import com.norvirix.twics.inventorymanager.ui.pdf.PdfActivity
import kotlinx.coroutines.Job

class PdfLoadingUpdater(
    private val job: Job,
    private val activity: PdfActivity
) {
    suspend fun update() {
        if (job.isActive) {
            activity.viewModel.busy.value = true
            job.join()
            activity.viewModel.busy.value = false
        }
    }
}
