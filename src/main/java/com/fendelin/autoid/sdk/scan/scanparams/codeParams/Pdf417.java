package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

public class Pdf417 {

    /** Reading Character Number (Minimum) */
    public int minLength;
    /** Reading Character Number (Maximum) */
    public int maxLength;
    /** Symbology Type */
    public DecodeType type;
    /** Auto False Positive Prevention Level Setting */
    public ClassDecodeLevel decodeLevel;
    /** Check Codeword Number Setting */
    public boolean checkCodewordNum;

    /**
     * インスタンス化したクラスのパラメータへデフォルト値をセットする
     */
    public void setDefault() {
        minLength = 1;
        maxLength = 2710;
        type = DecodeType.BOTH;
        decodeLevel = ClassDecodeLevel.STRICT;
        checkCodewordNum = true;
    }

    public enum ClassDecodeLevel {
        NORMAL,   //Normal
        STRICT    //Strict
    }

    public enum DecodeType {
        PDF417, //PDF417
        MICRO_PDF,  //MicroPDF
        BOTH    //Both
    }
}
