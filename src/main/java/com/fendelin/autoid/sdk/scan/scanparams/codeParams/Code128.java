package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

public class Code128 {

    /** Reading Character Number (Minimum) */
    public int minLength;
    /** Reading Character Number (Maximum) */
    public int maxLength;
    /** Character Separator */
    public int separatorCode;
    /** Symbology Type */
    public DecodeType type;
    /** Check Character Validation Setting */
    public ClassMarginCheck marginCheck;
    /** Valid Reading Count Setting */
    public int decodeMatchCount;
    /** Auto False Positive Prevention Level Setting */
    public ClassDecodeLevel decodeLevel;

    /**
     * インスタンス化したクラスのパラメータへデフォルト値をセットする
     */
    public void setDefault() {
        minLength = 1;
        maxLength = 100;
        separatorCode = 0x20;
        type = DecodeType.BOTH;
        marginCheck = ClassMarginCheck.NORMAL;
        decodeMatchCount = 2;
        decodeLevel = ClassDecodeLevel.STRICT;
    }

    public enum ClassDecodeLevel {
        NORMAL,
        STRICT
    }

    public enum DecodeType {
        PLAIN_CODE128,
        GS1_128,
        BOTH
    }
}
