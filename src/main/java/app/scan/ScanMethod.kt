package app.scan

/**
 * The device that reads codes, with the key of its switch on the scanner settings screen.
 */
enum class ScanMethod(val key: String) {
    CAMERA("SP_KEY_SCANNER_KIND_CAMERA"),
    FENDELIN("SP_KEY_SCANNER_KIND_FENDELIN"),
    BHT("SP_KEY_SCANNER_KIND_BHT"),
    UHF_RFID("SP_KEY_SCANNER_KIND_SP1"),
    EXTERNAL_SCANNER("SP_KEY_SCANNER_KIND_EXTERNAL_BARCODE_SCANNER")
}
