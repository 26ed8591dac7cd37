package com.norvirix.twics.inventorymanager.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import app.summary.BarcodeScanListener
import app.summary.EditorActionHandler

/**
 * Catches the codes of a barcode reader that types like a keyboard (external Bluetooth/USB
 * readers, handheld terminals): the reader types the code and ends it with Enter; each code is
 * handed to [barcodeScanListener] (and the [OnScanListener]) and the field is cleared for the next.
 */
class BarcodeReaderInputCatcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    /** Old-style listener of one scanned code. */
    fun interface OnScanListener {
        fun onScan(code: String)
    }

    /** Receives every code read; EditorActionHandler (kind 0) reports Enter-terminated input to it. */
    @JvmField
    var barcodeScanListener: BarcodeScanListener? = null

    init {
        isSingleLine = true
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        showSoftInputOnFocus = false
        isFocusable = true
        isFocusableInTouchMode = true
        setOnEditorActionListener(EditorActionHandler(this, 0))
    }

    fun setOnScanListener(listener: OnScanListener?) {
        barcodeScanListener = listener?.let { BarcodeScanListener { code -> it.onScan(code) } }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Readers that send a bare Enter key (no editor action) end the code here.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            val code = text?.toString().orEmpty().trim()
            if (code.isNotEmpty()) {
                barcodeScanListener?.onBarcodeRead(code)
            }
            setText("")
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /** Hands every code read to [listener] (the same as setting [barcodeScanListener]). */
    fun setOnScanListener(listener: BarcodeScanListener?) {
        barcodeScanListener = listener
    }
}
