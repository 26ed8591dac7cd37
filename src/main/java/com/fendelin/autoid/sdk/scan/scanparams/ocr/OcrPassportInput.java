/*
 * Passport OCR input checks; setDefault turns on both check-digit verification and ICAO format
 * checking.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

public class OcrPassportInput {

    public boolean verifyCheckDigit;
    public boolean icaoFormatCheck;

    public void setDefault() {
        verifyCheckDigit = true;
        icaoFormatCheck = true;
    }
}
