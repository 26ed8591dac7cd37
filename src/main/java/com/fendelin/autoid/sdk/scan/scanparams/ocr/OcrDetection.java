/*
 * Holds OCR recognition tuning: colour polarity, string rotation, background handling,
 * character-contact and margin flags, a camera selection kept as text, a detection mode, a
 * character shape, and two confidence boundaries. setDefault assigns every field and resets the
 * nested ConfidenceLevel in place.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

public class OcrDetection {
    public enum Mode
    {
        AUTO,
        NORMAL,
        HIGH_ACCURACY
    }

    public enum CharactersShapeType
    {
        NORMAL,
        HAND_WRITE,
        DPM,
        SEVEN_SEGMENT
    }

    /**
     * Two integer boundaries, which default to 1 and 4. This class does not enforce that one is
     * below the other.
     */
    public class ConfidenceLevel{
        public int successAlertBoundary;
        public int alertFailureBoundary;

        public void setDefault() {
            successAlertBoundary = 1;
            alertFailureBoundary = 4;
        }
    }

    public Ocr.ColorInversion colorInversion;
    public Ocr.StringRotation stringRotation;
    public boolean heightVariation;
    public Ocr.BackgroundIrregularLevel backgroundIrregularLevel;
    public boolean noMarginAtTopOrBottom;
    public boolean charactersCrossingOverLines;
    public boolean horizontallyContactingCharacters;
    public boolean verticallyContactingCharacters;
    /**
     * Kept as text and not parsed or checked in this class.
     */
    public String validCamera;
    /**
     * Unlike the sections in Ocr, this field is not final, so it can be replaced. setDefault
     * resets whichever instance is current at the time.
     */
    public ConfidenceLevel confidenceLevel = new ConfidenceLevel();
    public Mode mode;
    public CharactersShapeType charactersShapeType;

    public void setDefault() {
        colorInversion = Ocr.ColorInversion.AUTO;
        stringRotation = Ocr.StringRotation.ZERO_DEGREES;
        heightVariation = false;
        backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.NONE;
        noMarginAtTopOrBottom = true;
        charactersCrossingOverLines = false;
        horizontallyContactingCharacters = true;
        verticallyContactingCharacters = false;
        validCamera = "1234";
        confidenceLevel.setDefault();
        mode = Mode.AUTO;
        charactersShapeType = CharactersShapeType.NORMAL;
    }
}
