/*
 * How an OCR-read date is written out; setDefault picks the YYYYMMDD order with no separator, both
 * taken from Ocr's enums.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

public class OcrDateOutput {

    public Ocr.YearMonthDateOutputOrder yearMonthDateOutputOrder;
    public Ocr.DateOutputSeparator separator;

    public void setDefault() {
        yearMonthDateOutputOrder = Ocr.YearMonthDateOutputOrder.YYYYMMDD;
        separator = Ocr.DateOutputSeparator.NONE;
    }
}
