/*
 * Defines the enumerated option values that the OCR settings classes use as field types, and
 * bundles one instance of each of nine OCR settings sections. OcrDateInput, OcrDetection and
 * OcrTarget take their field types from these enums, so renaming or removing a constant affects
 * those classes. The sections are final fields, and setDefault resets all nine in place.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportInput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringFormat;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget;

public class Ocr {

    /**
     * OcrDetection defaults this to AUTO.
     */
    public enum ColorInversion {
        BLACK_ON_WHITE,
        WHITE_ON_BLACK,
        AUTO
    }

    /**
     * OcrDetection defaults this to NONE.
     */
    public enum BackgroundIrregularLevel {
        NONE,
        LIGHT,
        DARK
    }

    /**
     * OcrDetection defaults this to ZERO_DEGREES.
     */
    public enum StringRotation {
        ZERO_DEGREES,
        ONE_HUNDRED_EIGHTY_DEGREES,
        BOTH
    }

    /**
     * OcrTarget defaults this to NORMAL.
     */
    public enum SubstringMode {
        NORMAL,
        PASSPORT
    }

    /**
     * OcrDateInput.Date defaults this to DATE_ON_OFF.
     */
    public enum DateFormat {
        DATE_ON,
        DATE_OFF,
        DATE_ON_OFF    }

    /**
     * OcrDateInput.Year defaults this to DISABLE.
     */
    public enum YearJPN_Calendar {
        DISABLE,
        ENABLE_JPN_CALENDER_1,
        ENABLE_JPN_CALENDER_2
    }

    /**
     * OcrTarget sets all four of its substring types to GENERAL_STRING by default.
     */
    public enum SubstringType {
        GENERAL_STRING,
        DATE
    }

    /**
     * OcrDateInput.Month defaults this to CAPITAL_AND_SMALL.
     */
    public enum MonthInEnglish {
        DISABLE,
        CAPITAL_ONLY,
        CAPITAL_AND_SMALL
    }

    /**
     * OcrDateInput defaults this to ENABLE.
     */
    public enum OneDigitMonthDate {
        DISABLE,
        ENABLE,
        ENABLE_SYMBOL
    }

    public enum DateOutputSeparator {
        NONE,
        SLASH,
        PERIOD,
        HYPHEN,
        SPACE
    }

    public enum YearMonthDateOutputOrder {
        YYYYMMDD,
        YYYYMM,
        YYMMDD,
        YYMM,
        MMDDYYYY,
        MMYYYY,
        MMDDYY,
        MMYY,
        DDMMYYYY,
        DDMMYY
    }

    /**
     * OcrDateInput defaults this to YEAR_MONTH_DATE.
     */
    public enum YearMonthDateInputOrder {
        YEAR_MONTH_DATE,
        DATE_MONTH_YEAR,
        MONTH_DATE_YEAR,
        AUTO
    }

    /**
     * OcrDateInput.Year defaults this to YYYY_OR_YY.
     */
    public enum YearFormat {
        YYYY,
        YYYY_OR_YY
    }

    public enum SubstringArrangement {
        AUTO,
        VERTICALLY_ALIGNED,
        HORIZONTALLY_ALIGNED
    }

    public final OcrTarget ocrTarget = new OcrTarget();
    public final OcrDateInput ocrDateInput =  new OcrDateInput();
    public final OcrDateOutput ocrDateOutput = new OcrDateOutput();
    public final OcrDetection ocrDetection = new OcrDetection();
    public final OcrStringFormat ocrStringFormat = new OcrStringFormat();
    public final OcrStringOutput ocrStringOutput = new OcrStringOutput();
    public final OcrMultiTarget ocrMultiTarget = new OcrMultiTarget();
    public final OcrPassportInput ocrPassportInput = new OcrPassportInput();
    public final OcrPassportOutput ocrPassportOutput = new OcrPassportOutput();

    /**
     * Calls setDefault on each of the nine sections. Because the fields are final, the section
     * objects are never replaced, only refilled.
     */
    public void setDefault() {
        ocrTarget.setDefault();
        ocrDateInput.setDefault();
        ocrDateOutput.setDefault();
        ocrDetection.setDefault();
        ocrStringFormat.setDefault();
        ocrStringOutput.setDefault();
        ocrMultiTarget.setDefault();
        ocrPassportInput.setDefault();
        ocrPassportOutput.setDefault();
    }
}
