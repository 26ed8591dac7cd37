/*
 * Describes the OCR target as a substring count, four per-substring types and a substring mode.
 * setDefault selects a count of 1, general strings for all four types, and normal mode.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

public class OcrTarget
{
    /**
     * Nothing here checks this count against the four type fields.
     */
    public int substringCounts;
    public Ocr.SubstringType substring1Type;
    public Ocr.SubstringType substring2Type;
    public Ocr.SubstringType substring3Type;
    public Ocr.SubstringType substring4Type;
    public Ocr.SubstringMode substringMode;

    public void setDefault() {
        substringCounts = 1;
        substring1Type = Ocr.SubstringType.GENERAL_STRING;
        substring2Type = Ocr.SubstringType.GENERAL_STRING;
        substring3Type = Ocr.SubstringType.GENERAL_STRING;
        substring4Type = Ocr.SubstringType.GENERAL_STRING;
        substringMode = Ocr.SubstringMode.NORMAL;
    }
}
