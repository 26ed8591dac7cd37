/*
 * Shows the PDF given as the intent's data URI as a scrolling column of page images, with a share
 * button above it. onCreate builds the views in code and renders every page before the screen is
 * shown. The button's StockUpdateCallback (kind 3) gets the URI and the intent's EXTRA_TEXT, and
 * shareFile sends both through a chooser.
 */
package com.norvirix.twics.inventorymanager.ui.pdf

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import app.callbacks.BaseActivity
import app.velriren.StockUpdateCallback
import com.norvirix.twics.inventorymanager.R
import java.io.IOException
import timber.log.Timber

/**
 * 受け取ったPDFをページごとに表示し、共有できる画面
 */
class PdfPreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        val sharingText = intent.getStringExtra(Intent.EXTRA_TEXT)

        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        val shareButton = Button(this)
        shareButton.text = getString(R.string.share)
        // Without a URI the button stays disabled and no pages are rendered.
        shareButton.isEnabled = uri != null
        shareButton.setOnClickListener(StockUpdateCallback(3, this, uri, sharingText))
        content.addView(shareButton)

        val pages = LinearLayout(this)
        pages.orientation = LinearLayout.VERTICAL
        pages.setBackgroundColor(Color.LTGRAY)
        if (uri != null) {
            renderPages(uri, pages)
        }
        val scroll = ScrollView(this)
        scroll.addView(pages)
        // Height 0 with weight 1 lets the scroll view fill the space below the button.
        content.addView(scroll, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(content)
    }

    /**
     * PDFの各ページを画面幅の画像にしてcontainerに並べる
     */
    private fun renderPages(uri: Uri, container: LinearLayout) {
        // Rendering runs on the calling thread. An IOException or SecurityException is logged, and
        // pages already added stay on screen.
        try {
            // A null descriptor shows nothing, and use closes the descriptor and renderer
            // afterwards.
            contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    val width = resources.displayMetrics.widthPixels
                    for (index in 0 until renderer.pageCount) {
                        renderer.openPage(index).use { page ->
                            val height = width * page.height / page.width
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            // render draws onto the existing bitmap, so without this any part the
                            // page leaves unpainted would stay transparent over the gray
                            // background.
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            val image = ImageView(this)
                            image.setImageBitmap(bitmap)
                            image.adjustViewBounds = true
                            container.addView(image)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            Timber.e(e)
        } catch (e: SecurityException) {
            Timber.e(e)
        }
    }

    /**
     * PDFと文面を他のアプリに共有する
     */
    fun shareFile(uri: Uri, sharingText: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        if (sharingText != null) {
            intent.putExtra(Intent.EXTRA_TEXT, sharingText)
        }
        // Lets the receiving app read the content URI passed in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
