/*
 * Passport OCR output option; setDefault keeps optional data by clearing ignoreOptionalData.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

public class OcrPassportOutput {

    public boolean ignoreOptionalData;

    public void setDefault() {
        ignoreOptionalData = false;
    }
}
