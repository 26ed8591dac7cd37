/*
 * Lets the user choose which stock fields to print, then lays out the selected stocks as page
 * views for a PDF export. onCreate reads the stocks from the intent into PdfViewModel and builds
 * the fixed field list. It also sends each LiveData change and button click to PdfActivityHandler,
 * picked by a kind number. applyCheckedFilter turns the dialog's checked flags into the view
 * model's output items, and createPdf starts PdfExporter together with PdfLoadingUpdater.
 * addPageViews builds white pages of up to eight stock rows, and each row follows the view model's
 * image, barcode, QR and output-item settings.
 */
package com.norvirix.twics.inventorymanager.ui.pdf

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.callback.LoadReceivingDetailsCoroutine
import app.cysavel.split.DispatchingClickListener
import app.databinding.ToolbarFormBinding
import app.pdf.PdfActivityHandler
import app.pdf.PdfExporter
import app.pdf.PdfLoadingUpdater
import app.pdf.PdfViewModel
import app.ui.BaseStocktakeActivity
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Stock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 選択した在庫データをPDFに出力する画面
 */
class PdfActivity : BaseStocktakeActivity() {

    lateinit var binding: ToolbarFormBinding
    /**
     * Holds one single-entry map per FIELDS pair, from label to field name; checkedProperties has
     * the same size and order, so index i of both refers to the same field.
     */
    lateinit var propertyList: ArrayList<HashMap<String, String>>
    lateinit var checkedProperties: BooleanArray
    lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Caps how many checked fields applyCheckedFilter keeps.
     */
    @JvmField
    val MAX_CHECKED = 5

    /**
     * onCreate casts viewModel to PdfViewModel and uses binding, so both are assigned here.
     */
    override fun inflateBinding() {
        super.inflateBinding()
        viewModel = ViewModelProvider(this).get(PdfViewModel::class.java)
        // Attaching to the base layout's content frame puts this screen inside the shared toolbar
        // layout.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.pdf_activity, baseBinding.contentContainer as FrameLayout, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel as PdfViewModel
        binding.viewModel = model
        binding.lifecycleOwner = this

        // A missing or wrongly typed extra gives an empty list; addPageViews then builds one page
        // that has only the header.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val stocks = intent.getSerializableExtra("EXTRA_SELECTED_STOCKS") as? ArrayList<Stock>
        model.selectedStockItems = stocks ?: arrayListOf<Stock>()

        propertyList = arrayListOf()
        for ((label, field) in FIELDS) {
            propertyList.add(hashMapOf(label to field))
        }
        // Every field starts unchecked.
        checkedProperties = BooleanArray(propertyList.size)

        val resultCallback = LoadReceivingDetailsCoroutine(this, 8)
        // Results of activities started through launcher go to LoadReceivingDetailsCoroutine kind
        // 8.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { resultCallback.onActivityResult(it) }

        binding.toolbar.setNavigationOnClickListener(DispatchingClickListener(this, 2))
        // Kinds 0–3 handle the observed values and kinds 4–7 handle the four buttons, all in
        // PdfActivityHandler.
        model.outputFileUri.observe(this, handlerObserver(0))
        model.selectedOutputItems.observe(this, handlerObserver(1))
        model.validState.observe(this, handlerObserver(2))
        // The error text is cleared to null after it is shown; the handler takes only a text.
        model.errorMessage4.observe(this, handlerObserver(3, skipNull = true))
        binding.actionButton.setOnClickListener { PdfActivityHandler(this, 4).invoke(it as MaterialButton) }
        binding.saveButton.setOnClickListener { PdfActivityHandler(this, 5).invoke(it as MaterialButton) }
        binding.cancelButton.setOnClickListener { PdfActivityHandler(this, 6).invoke(it as MaterialButton) }
        binding.confirmButton.setOnClickListener { PdfActivityHandler(this, 7).invoke(it as MaterialButton) }
        model.validateInputs(false)
    }

    /**
     * One handler per kind is created and reused for every change; with skipNull, null values
     * never reach it.
     */
    private fun handlerObserver(kind: Int, skipNull: Boolean = false): Observer<Any?> {
        val handler = PdfActivityHandler(this, kind)
        return Observer { value -> if (value != null || !skipNull) handler.invoke(value) }
    }

    /**
     * ダイアログでチェックした出力項目を選択中の項目にする（上限はMAX_CHECKED件）
     */
    fun applyCheckedFilter() {
        val selected = ArrayList<HashMap<String, String>>()
        propertyList.forEachIndexed { index, property ->
            if (checkedProperties[index] && selected.size < MAX_CHECKED) {
                selected.add(property)
            }
        }
        (viewModel as PdfViewModel).selectedOutputItems.value = selected
    }

    /**
     * PDFの作成と、作成中の表示を始める
     */
    fun createPdf() {
        // Both coroutines run on the main thread in the activity's scope, and the updater receives
        // the export's Deferred.
        val export = lifecycleScope.async(Dispatchers.Main) { PdfExporter(this@PdfActivity).export() }
        lifecycleScope.launch(Dispatchers.Main) { PdfLoadingUpdater(export, this@PdfActivity).update() }
    }

    /**
     * startIndex番目の在庫から1ページ分のビューを作ってpagesに加え、残りがあれば次のページを作る
     */
    fun addPageViews(pageNumber: Int, startIndex: Int, pages: MutableList<View>) {
        val model = viewModel as PdfViewModel
        @Suppress("UNCHECKED_CAST")
        val stocks = model.selectedStockItems as List<Stock>
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        page.setBackgroundColor(Color.WHITE)
        page.setPadding(PAGE_PADDING, PAGE_PADDING, PAGE_PADDING, PAGE_PADDING)

        val header = TextView(this)
        header.setTextColor(Color.BLACK)
        // The header shows the current time as yyyy/MM/dd HH:mm, then two spaces and the page
        // number.
        header.text = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH).format(Date()) + "  " + pageNumber
        page.addView(header)

        var index = startIndex
        // Stops at the end of the list or after ROWS_PER_PAGE rows on this page.
        while (index < stocks.size && index - startIndex < ROWS_PER_PAGE) {
            page.addView(stockRow(model, stocks[index]))
            index++
        }
        pages.add(page)
        if (index < stocks.size) {
            addPageViews(pageNumber + 1, index, pages)
        }
    }

    /**
     * A row holds the optional photo, then a text column with width 0 and weight 1 that takes the
     * remaining space, then the optional barcode and QR images.
     */
    private fun stockRow(model: PdfViewModel, stock: Stock): View {
        val row = LinearLayout(this)
        row.orientation = LinearLayout.HORIZONTAL
        row.setPadding(0, ROW_PADDING, 0, ROW_PADDING)

        if (model.imageEnabled.value == true) {
            val photo = stock.getPhotoFile(this)
            if (photo != null && photo.exists()) {
                // decodeFile returns null for a file it cannot decode, and then the row has no
                // photo.
                BitmapFactory.decodeFile(photo.path)?.let { row.addView(imageView(it)) }
            }
        }

        val texts = LinearLayout(this)
        texts.orientation = LinearLayout.VERTICAL
        val title = TextView(this)
        title.setTextColor(Color.BLACK)
        title.text = stock.title ?: ""
        texts.addView(title)
        @Suppress("UNCHECKED_CAST")
        val outputItems = model.selectedOutputItems.value as List<HashMap<String, String>>?
        outputItems?.forEach { item ->
            for ((label, field) in item) {
                val line = TextView(this)
                line.setTextColor(Color.BLACK)
                // A field with no display value prints as the label followed by an empty value.
                line.text = label + ": " + (stock.getDisplayValueByFieldName(field) ?: "")
                texts.addView(line)
            }
        }
        row.addView(texts, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))

        val code = stock.code
        if (!code.isNullOrEmpty()) {
            if (model.barcodeEnabled.value == true) {
                // CODE_128 is drawn at 192×96 and QR at 96×96; a stock with no code gets neither.
                codeBitmap(code, BarcodeFormat.CODE_128, CODE_SIZE * 2, CODE_SIZE)?.let { row.addView(imageView(it)) }
            }
            if (model.qrEnabled.value == true) {
                codeBitmap(code, BarcodeFormat.QR_CODE, CODE_SIZE, CODE_SIZE)?.let { row.addView(imageView(it)) }
            }
        }
        return row
    }

    private fun imageView(bitmap: Bitmap): ImageView {
        val view = ImageView(this)
        view.setImageBitmap(bitmap)
        view.adjustViewBounds = true
        // With adjustViewBounds on, each image keeps its aspect ratio and is at most CODE_SIZE
        // pixels tall.
        view.maxHeight = CODE_SIZE
        return view
    }

    /**
     * Sets each pixel from the encoded bit matrix; content the writer rejects returns null, so
     * that image is left out.
     */
    private fun codeBitmap(code: String, format: BarcodeFormat, width: Int, height: Int): Bitmap? {
        return try {
            val matrix = MultiFormatWriter().encode(code, format, width, height)
            val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            for (x in 0 until matrix.width) {
                for (y in 0 until matrix.height) {
                    bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            bitmap
        } catch (e: WriterException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        /**
         * Sizes are in pixels, as setPadding and maxHeight take them.
         */
        private const val ROWS_PER_PAGE = 8
        private const val PAGE_PADDING = 32
        private const val ROW_PADDING = 8
        private const val CODE_SIZE = 96

        /**
         * Each pair maps a label printed in the PDF to the field name passed to
         * getDisplayValueByFieldName; this order also sets the indices in checkedProperties.
         */
        private val FIELDS = listOf(
            "Code" to "code",
            "Quantity" to "quantity",
            "Logical quantity" to "logical_quantity",
            "Place" to "place",
            "Category" to "category",
            "State" to "state",
            "Notes" to "etc",
            "Order point" to "order_point_quantity",
            "Optimal inventory level" to "optimal_inventory_level",
            "Updated at" to "updated_at"
        )
    }
}
