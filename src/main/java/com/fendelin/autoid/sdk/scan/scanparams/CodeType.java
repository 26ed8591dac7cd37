/*
 * Holds one public on/off flag for each symbology the decoder may read, and three bulk setters
 * that turn every flag off, turn every flag on, or apply a fixed mix. Each setter overwrites all
 * the flags. Calling one after changing single fields therefore discards those changes, so pick a
 * baseline first and then adjust fields.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

public class CodeType
{
    public boolean upcEanJan;
    public boolean code128;
    public boolean code39;
    public boolean itf;
    public boolean gs1DataBar;
    public boolean datamatrix;
    public boolean qrCode;
    public boolean pdf417;
    public boolean maxi;
    public boolean industrial2Of5;
    public boolean codabarNw7;
    public boolean coop2Of5;
    public boolean code93;
    public boolean compositeAb_Gs1Databar;
    public boolean compositeAb_EanUpc;
    public boolean composite_Gs1_128;
    public boolean postal;
    public boolean aztec;
    public boolean ocr;

    /**
     * Assigns the same value to all 19 flags. A flag added to the class must also be added here,
     * or setAllEnable and setAllDisable will leave it unchanged.
     */
    private void setAll(boolean value)
    {
        upcEanJan = value;
        code128 = value;
        code39 = value;
        itf = value;
        gs1DataBar = value;
        datamatrix = value;
        qrCode = value;
        pdf417 = value;
        maxi = value;
        industrial2Of5 = value;
        codabarNw7 = value;
        coop2Of5 = value;
        code93 = value;
        compositeAb_Gs1Databar = value;
        compositeAb_EanUpc = value;
        composite_Gs1_128 = value;
        postal = value;
        aztec = value;
        ocr = value;
    }

    public void setAllDisable()
    {
        setAll(false);
    }

    public void setAllEnable()
    {
        setAll(true);
    }

    /**
     * Enables nine flags: UPC/EAN/JAN, Code 128, Code 39, ITF, GS1 DataBar, Data Matrix, QR,
     * PDF417 and Codabar. It disables the other ten, including the composite, postal, Aztec and
     * OCR flags.
     */
    public void setDefault()
    {
        upcEanJan = true;
        code128 = true;
        code39 = true;
        itf = true;
        gs1DataBar = true;
        datamatrix = true;
        qrCode = true;
        pdf417 = true;
        maxi = false;
        industrial2Of5 = false;
        codabarNw7 = true;
        coop2Of5 = false;
        code93 = false;
        compositeAb_Gs1Databar = false;
        compositeAb_EanUpc = false;
        composite_Gs1_128 = false;
        postal = false;
        aztec = false;
        ocr = false;
    }
}
