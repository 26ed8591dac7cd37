/*
 * Renders the activity's page views into a PDF, writes it to the view model's output URI and then
 * offers to share it. Nothing happens unless that URI is set; addPageViews fills a list whose
 * views each become one page of the dimension-defined size. A write failure closes the document,
 * clears busy and the URI and returns without a dialog; on success a MessageDialog offers sharing
 * or finishing the activity, and the URI is cleared so another export needs a new one.
 */
package app.pdf

import android.content.Intent
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.drawToBitmap
import app.dialog.FragmentActionListener
import app.dialog.MessageDialog
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.ui.pdf.PdfActivity
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.delay

class PdfExporter(private val activity: PdfActivity) {

    suspend fun export() {
        if ((activity.viewModel as PdfViewModel).outputFileUri.value != null) {
            val visibilitySafeViews = mutableListOf<View>()
            delay(200)
            // Each view added to this list is rendered as its own page, in list order.
            activity.addPageViews(1, 0, visibilitySafeViews)
            val uri = (activity.viewModel as PdfViewModel).outputFileUri.value as Uri
            val doc = PdfDocument()
            val width = activity.resources.getDimensionPixelSize(R.dimen.pdf_page_width)
            val height = activity.resources.getDimensionPixelSize(R.dimen.pdf_page_height)
            // Every page shares this info, including page number 1.
            val pageInfo = PdfDocument.PageInfo.Builder(width, height, 1).create()
            visibilitySafeViews.forEach { view ->
                val page = doc.startPage(pageInfo)
                val canvas = page.canvas
                val paint = Paint()

                // Exact specs force each view to the full page size, so the bitmap covers the page
                // when drawn from the origin.
                val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                view.measure(widthMeasureSpec, heightMeasureSpec)
                view.layout(0, 0, width, height)
                val bitmap = view.drawToBitmap()
                canvas.drawBitmap(bitmap, 0f, 0f, paint)
                doc.finishPage(page)
            }
            try {
                // The descriptor is opened in write mode and closed by use once writeTo returns.
                activity.contentResolver.openFileDescriptor(uri, "w")?.use {
                    doc.writeTo(FileOutputStream(it.fileDescriptor))
                }
            } catch (e: IOException) {
                e.printStackTrace()
                doc.close()
                activity.viewModel.busy.value = false
                (activity.viewModel as PdfViewModel).outputFileUri.value = null
                return
            }
            doc.close()
            activity.viewModel.busy.value = false
            // A local copy is kept because the view model value is cleared right after the dialog
            // is shown, before any share tap can happen.
            val outputFileUri = (activity.viewModel as PdfViewModel).outputFileUri.value as Uri
            val bundle = Bundle()
            val title = activity.getString(R.string.dialog_title_output_pdf)
            bundle.putString("TITLE_KEY", title)
            val positiveText = activity.getString(R.string.share)
            bundle.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText)
            val negativeText = activity.getString(android.R.string.cancel)
            bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", negativeText)
            val dialog = MessageDialog()
            dialog.arguments = bundle
            dialog.confirmListener = FragmentActionListener {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    // Lets the receiving app read the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    type = "application/pdf"
                    putExtra(Intent.EXTRA_STREAM, outputFileUri)
                }
                activity.startActivity(
                    Intent.createChooser(
                        intent,
                        activity.resources.getString(R.string.share)
                    )
                )
            }
            // Declining closes the whole activity.
            dialog.cancelListener = FragmentActionListener {
                activity.finish()
            }
            dialog.linkListener = null
            // show() returns at once, so the URI is cleared while the dialog is still open.
            dialog.show(activity.supportFragmentManager, null)
            (activity.viewModel as PdfViewModel).outputFileUri.value = null
        }
    }
}
