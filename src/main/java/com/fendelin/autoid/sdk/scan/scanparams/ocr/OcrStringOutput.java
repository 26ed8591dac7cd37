/*
 * Clean-up of OCR text; setDefault keeps marks and spaces and empties the trimming word lists.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

public class OcrStringOutput {

    public boolean removeMarks;
    public boolean removeSpaces;
    public String trimmingWordLists;

    public void setDefault() {
        removeMarks = false;
        removeSpaces = false;
        trimmingWordLists = "";
    }
}
