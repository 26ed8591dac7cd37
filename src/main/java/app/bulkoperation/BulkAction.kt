package app.bulkoperation

import com.norvirix.twics.inventorymanager.R

/**
 * The actions the bulk operation confirm screen offers for the selected stocks, in the order of
 * its action popup (the popup position is the ordinal). [title] is the label shown in the popup
 * and sent with the "execute" tracking event.
 */
enum class BulkAction(val title: Int) {
    /** Outputs the selected stocks as a PDF (BulkOperationConfirmCallback opens PdfActivity). */
    OUTPUT_PDF(R.string.bulk_operation_confirm_action_label),
}
