/*
 * How several OCR substrings are combined; setDefault sets the arrangement to AUTO and turns the
 * separator off with value 0.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

public class OcrMultiTarget {

    public Ocr.SubstringArrangement substringArrangement;
    public boolean separatorEnable;
    public int separator;

    public void setDefault() {
        substringArrangement = Ocr.SubstringArrangement.AUTO;
        separatorEnable = false;
        separator = 0;
    }
}
