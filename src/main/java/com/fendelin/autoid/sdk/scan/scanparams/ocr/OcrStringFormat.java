/*
 * Format string for OCR text; setDefault empties it.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

public class OcrStringFormat {

    public String format;

    public void setDefault() {
        format = "";
    }
}
