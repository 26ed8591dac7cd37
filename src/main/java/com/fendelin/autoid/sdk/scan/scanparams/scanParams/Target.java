/*
 * Holds target settings as public fields. setDefault turns the aimer target off, uses the normal
 * decode area and read distance, and clears the format string.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

public class Target
{
    public enum AimerTarget
    {
        DISABLE,
        CENTER,
        HORIZONTAL_LINE;
    }

    public enum DecodeArea
    {
        NARROW_1D,
        NARROW_2D,
        NORMAL;
    }

    public enum ReadDistance
    {
        NORMAL,
        NEAR;
    }

    public AimerTarget aimerTarget;
    public DecodeArea decodeArea;
    public String scanningFormat;
    public ReadDistance readDistance;

    public void setDefault()
    {
        aimerTarget = AimerTarget.DISABLE;
        decodeArea = DecodeArea.NORMAL;
        scanningFormat = "";
        readDistance = ReadDistance.NORMAL;
    }
}
