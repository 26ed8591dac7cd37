package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * Base for scanner managers that hold the real scanner object as a plain Object and reach it only
 * through reflection. Settings are rebuilt as reflected instances whose class names are given as
 * strings, so a renamed class or field breaks at run time, not at compile time.
 */
abstract public class ScanManager {


    /**
     * Helper for the reflective class lookup, field access and method calls used throughout this
     * class.
     */
    protected ReflectionUtil mRefUtil;
    /**
     * The underlying scanner object. While it is null, setConfig refuses with NOT_PERMIT.
     */
    protected Object mScanManager = null;


    //<editor-fold desc="Reflection 1">
    // Pushes the OCR settings into the underlying scanner object through reflection,
    // one field at a time, and then calls the scanner's setConfig method.
    public SdkStatus setConfig(Ocr ocr) {

        // Without an underlying scanner nothing is attempted, and NOT_PERMIT is returned before
        // any reflection.
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        // Reflection.
        Class<?> clsOcr = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");
        // If the Ocr class cannot be resolved through the reflection helper, FAIL is returned and
        // nothing is sent.
        if (clsOcr == null) {
            return SdkStatus.FAIL;
        }

        Object ocrObj = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");
        // Defaults are applied first because many fields below are written only for some models.
        // Whatever a branch skips, such as 'space' on 3A or the detection fields when no model
        // check matches, keeps the value setDefault gave it.
        mRefUtil.invokeMethod(ocrObj, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr", null, null);

        // These sub-objects are fetched once, outside the try, and the setters below write into
        // them. The writes reach ocrObj only if these are the very objects ocrObj holds, so do not
        // replace them with fresh instances.
        Object ocrTargetObj = mRefUtil.invokeGetField(ocrObj, "ocrTarget", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");
        Object ocrStringFormatObj = mRefUtil.invokeGetField(ocrObj, "ocrStringFormat", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");
        Object ocrStringOutputObj = mRefUtil.invokeGetField(ocrObj, "ocrStringOutput", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");

        // Date settings.

        Object ocrDateInputObj = mRefUtil.invokeGetField(ocrObj, "ocrDateInput", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");

        // Date settings - Separator.
        Object separatorObj = mRefUtil.invokeGetField(ocrDateInputObj, "separator", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");

        // Date settings - Year.
        Object yearObj = mRefUtil.invokeGetField(ocrDateInputObj, "year", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");

        // Both calendar range objects belong to the year object, so yearObj must be fetched before
        // them.
        Object jpnCalendar1Obj = mRefUtil.invokeGetField(yearObj, "jpnCalendar1", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year");
        Object jpnCalendar2Obj = mRefUtil.invokeGetField(yearObj, "jpnCalendar2", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year");

        // Date settings - Month.
        Object monthObj = mRefUtil.invokeGetField(ocrDateInputObj, "month", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");

        // Date settings - Date.
        Object dateObj = mRefUtil.invokeGetField(ocrDateInputObj, "date", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");

        // Date settings - Date - Jochuge.
        Object jochugeObj = mRefUtil.invokeGetField(dateObj, "jochuge", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date");

        // Date settings - Output.
        Object ocrDateOutputObj = mRefUtil.invokeGetField(ocrObj, "ocrDateOutput", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");



        // OCR detection.
        Object ocrDetectionObj = mRefUtil.invokeGetField(ocrObj, "ocrDetection", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");
        // confidenceLevel is nested in ocrDetection. The model branches below write into it using
        // different class names.
        Object confidenceLevelObj = mRefUtil.invokeGetField(ocrDetectionObj, "confidenceLevel", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");

        // Multi target setting.
        Object ocrMultiTargetObj = mRefUtil.invokeGetField(ocrObj, "ocrMultiTarget", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");

        // OCR Passport settings.
        Object ocrPassportInput = null;
        // The passport objects stay null unless the model is 6B. The passport setters below sit
        // under the same is6B check, so both checks must change together.
        Object ocrPassportOutput = null;
        if (ModelUtil.is6B()) {
            ocrPassportInput = mRefUtil.invokeGetField(ocrObj, "ocrPassportInput", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");
            ocrPassportOutput = mRefUtil.invokeGetField(ocrObj, "ocrPassportOutput", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");
        }

        // Copy the OCR attributes into the reflected Ocr instance.
        try {
            // Target settings
            mRefUtil.invokeSetField(ocr.ocrTarget.substringCounts, ocrTargetObj, "substringCounts", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget");
            // Enum fields go through enum_SetField together with one of the reflected enum classes
            // declared at the end of this class. Those Class fields must be filled in before
            // setConfig is called.
            enum_SetField(ocr.ocrTarget.substring1Type, ocrTargetObj, "substring1Type", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget", this.enumOcr_SubstringType);
            enum_SetField(ocr.ocrTarget.substring2Type, ocrTargetObj, "substring2Type", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget", this.enumOcr_SubstringType);
            enum_SetField(ocr.ocrTarget.substring3Type, ocrTargetObj, "substring3Type", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget", this.enumOcr_SubstringType);
            enum_SetField(ocr.ocrTarget.substring4Type, ocrTargetObj, "substring4Type", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget", this.enumOcr_SubstringType);
            // substringMode is written only on 6B models; the others keep the default.
            if (ModelUtil.is6B()) {
                enum_SetField(ocr.ocrTarget.substringMode, ocrTargetObj, "substringMode", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget", this.enumOcr_SubstringMode);
            }

            // The string format, the output flags and the trimming word lists are copied for every
            // model.
            mRefUtil.invokeSetField(ocr.ocrStringFormat.format, ocrStringFormatObj, "format", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringFormat");

            mRefUtil.invokeSetField(ocr.ocrStringOutput.removeMarks, ocrStringOutputObj, "removeMarks", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");
            mRefUtil.invokeSetField(ocr.ocrStringOutput.removeSpaces, ocrStringOutputObj,  "removeSpaces", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");
            mRefUtil.invokeSetField(ocr.ocrStringOutput.trimmingWordLists, ocrStringOutputObj, "trimmingWordLists", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");

            // Date settings
            mRefUtil.invokeSetField(ocr.ocrDateInput.dateFrom,ocrDateInputObj, "dateFrom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
            mRefUtil.invokeSetField(ocr.ocrDateInput.dateTo,ocrDateInputObj, "dateTo", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
            // These date input enums are copied for every model, with no model check.
            enum_SetField(ocr.ocrDateInput.yearMonthDateOrder, ocrDateInputObj, "yearMonthDateOrder", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput", this.enumOcr_YearMonthDateInputOrder);
            enum_SetField(ocr.ocrDateInput.one_digit_month_date, ocrDateInputObj, "one_digit_month_date", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput", this.enumOcr_OneDigitMonthDate);

            mRefUtil.invokeSetField(ocr.ocrDateInput.separator.slash, separatorObj, "slash", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            mRefUtil.invokeSetField(ocr.ocrDateInput.separator.period, separatorObj, "period", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            mRefUtil.invokeSetField(ocr.ocrDateInput.separator.hyphen, separatorObj, "hyphen", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            // The 'space' separator is written for FB, 4D, DD and 6B. 3A leaves it at its default,
            // and any model not listed does the same.
            if (ModelUtil.isFB() || ModelUtil.is4D() || ModelUtil.isDD()) {
                mRefUtil.invokeSetField(ocr.ocrDateInput.separator.space, separatorObj, "space", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            }
            else if (ModelUtil.is3A()) {
                // 'space' separator not available in 3A models.
            }
            else if (ModelUtil.is6B()) {
                mRefUtil.invokeSetField(ocr.ocrDateInput.separator.space, separatorObj, "space", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            }
            mRefUtil.invokeSetField(ocr.ocrDateInput.separator.no_separator, separatorObj, "no_separator", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            mRefUtil.invokeSetField(ocr.ocrDateInput.separator.nen_getsu, separatorObj, "nen_getsu", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");

            // Year format and calendar ranges are copied the same way for every model.
            enum_SetField(ocr.ocrDateInput.year.format, yearObj, "format", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year", this.enumOcr_YearFormat);
            enum_SetField(ocr.ocrDateInput.year.treatYYasJPNCalendar, yearObj, "treatYYasJPNCalendar", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year", this.enumOcr_YearJPN_Calendar);
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar1.rangeFrom, jpnCalendar1Obj, "rangeFrom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar1.rangeTo, jpnCalendar1Obj, "rangeTo", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar1.startYear, jpnCalendar1Obj, "startYear", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar2.rangeFrom, jpnCalendar2Obj, "rangeFrom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar2.rangeTo, jpnCalendar2Obj, "rangeTo", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
            mRefUtil.invokeSetField(ocr.ocrDateInput.year.jpnCalendar2.startYear, jpnCalendar2Obj, "startYear", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");

            enum_SetField(ocr.ocrDateInput.month.monthInEnglish, monthObj, "monthInEnglish", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Month", this.enumOcr_MonthInEnglish);

            enum_SetField(ocr.ocrDateInput.date.format, dateObj, "format", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date", this.enumOcr_DateFormat);
            mRefUtil.invokeSetField(ocr.ocrDateInput.date.jochuge.enable, jochugeObj, "enable", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge");
            mRefUtil.invokeSetField(ocr.ocrDateInput.date.jochuge.jo_date, jochugeObj, "jo_date", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge");
            mRefUtil.invokeSetField(ocr.ocrDateInput.date.jochuge.chu_date, jochugeObj, "chu_date", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge");
            mRefUtil.invokeSetField(ocr.ocrDateInput.date.jochuge.ge_date, jochugeObj, "ge_date", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge");

            // The date output order and separator are copied for every model.
            enum_SetField(ocr.ocrDateOutput.yearMonthDateOutputOrder, ocrDateOutputObj, "yearMonthDateOutputOrder", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput", this.enumOcr_YearMonthDateOutputOrder);
            enum_SetField(ocr.ocrDateOutput.separator, ocrDateOutputObj, "separator", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput", this.enumOcr_DateOutputSeparator);

            // OCR detection
            if (ModelUtil.isDD()) {
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.successAlertBoundary, confidenceLevelObj, "successAlertBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.alertFailureBoundary, confidenceLevelObj, "alertFailureBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
                enum_SetField(ocr.ocrDetection.stringRotation, ocrDetectionObj,"stringRotation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection", this.enumOcr_StringRotation);
                enum_SetField(ocr.ocrDetection.backgroundIrregularLevel, ocrDetectionObj, "backgroundIrregularLevel", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection", this.enumOcr_BackgroundIrregularLevel);
                mRefUtil.invokeSetField(ocr.ocrDetection.heightVariation,ocrDetectionObj, "heightVariation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.charactersCrossingOverLines,ocrDetectionObj, "charactersCrossingOverLines", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.noMarginAtTopOrBottom,ocrDetectionObj, "noMarginAtTopOrBottom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.verticallyContactingCharacters,ocrDetectionObj, "verticallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.horizontallyContactingCharacters,ocrDetectionObj, "horizontallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                enum_SetField(ocr.ocrDetection.colorInversion, ocrDetectionObj, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection", this.enumOcr_ColorInversion);

            } else if(ModelUtil.is4D()) {
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.successAlertBoundary, confidenceLevelObj, "successAlertBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.alertFailureBoundary, confidenceLevelObj, "alertFailureBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
                enum_SetField(ocr.ocrDetection.stringRotation, ocrDetectionObj,"stringRotation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection", this.enumOcr_StringRotation);
                enum_SetField(ocr.ocrDetection.backgroundIrregularLevel, ocrDetectionObj, "backgroundIrregularLevel", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection", this.enumOcr_BackgroundIrregularLevel);
                mRefUtil.invokeSetField(ocr.ocrDetection.heightVariation,ocrDetectionObj, "heightVariation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.charactersCrossingOverLines,ocrDetectionObj, "charactersCrossingOverLines", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.noMarginAtTopOrBottom,ocrDetectionObj, "noMarginAtTopOrBottom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.verticallyContactingCharacters,ocrDetectionObj, "verticallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.horizontallyContactingCharacters,ocrDetectionObj, "horizontallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                enum_SetField(ocr.ocrDetection.colorInversion, ocrDetectionObj, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection", this.enumOcr_ColorInversion);

            } else if (ModelUtil.isFB()) {
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.successAlertBoundary, confidenceLevelObj, "successAlertBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.alertFailureBoundary, confidenceLevelObj, "alertFailureBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
                enum_SetField(ocr.ocrDetection.stringRotation, ocrDetectionObj,"stringRotation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection", this.enumOcr_StringRotation);
                enum_SetField(ocr.ocrDetection.backgroundIrregularLevel, ocrDetectionObj, "backgroundIrregularLevel", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection", this.enumOcr_BackgroundIrregularLevel);
                mRefUtil.invokeSetField(ocr.ocrDetection.heightVariation,ocrDetectionObj, "heightVariation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.charactersCrossingOverLines,ocrDetectionObj, "charactersCrossingOverLines", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.noMarginAtTopOrBottom,ocrDetectionObj, "noMarginAtTopOrBottom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.verticallyContactingCharacters,ocrDetectionObj, "verticallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.horizontallyContactingCharacters,ocrDetectionObj, "horizontallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");

            } else if (ModelUtil.is3A()) {
                // validCamera is written only for 3A models.
                mRefUtil.invokeSetField(ocr.ocrDetection.validCamera, ocrDetectionObj, "validCamera", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");

                // On 3A and 6B the confidence level is named with the nested class
                // OcrDetection$OcrConfidenceLevel, not OcrDetection$ConfidenceLevel as on DD, 4D
                // and FB. Keep each branch's own class name when editing.
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.successAlertBoundary, confidenceLevelObj, "successAlertBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel");
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.alertFailureBoundary, confidenceLevelObj, "alertFailureBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel");
                enum_SetField(ocr.ocrDetection.stringRotation, ocrDetectionObj,"stringRotation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection", this.enumOcr_StringRotation);
                // 3A models take the background level as a plain number; anything else maps to 0.
                Ocr.BackgroundIrregularLevel backgroundIrregularLevel = ocr.ocrDetection.backgroundIrregularLevel;
                // 3A models get an int here instead of an enum value: LIGHT gives 1, DARK gives 2,
                // and any other value, null included, gives 0. For example, DARK is written as 2.
                int num = 0;
                if (backgroundIrregularLevel == Ocr.BackgroundIrregularLevel.LIGHT) {
                    num = 1;
                } else if (backgroundIrregularLevel == Ocr.BackgroundIrregularLevel.DARK) {
                    num = 2;
                }
                // The int is written to the same field name that other models fill with an enum.
                mRefUtil.invokeSetField(num, ocrDetectionObj, "backgroundIrregularLevel", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.heightVariation,ocrDetectionObj, "heightVariation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.charactersCrossingOverLines,ocrDetectionObj, "charactersCrossingOverLines", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.noMarginAtTopOrBottom,ocrDetectionObj, "noMarginAtTopOrBottom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.verticallyContactingCharacters,ocrDetectionObj, "verticallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.horizontallyContactingCharacters,ocrDetectionObj, "horizontallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");

            } else if (ModelUtil.is6B()) {
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.successAlertBoundary, confidenceLevelObj, "successAlertBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel");
                mRefUtil.invokeSetField(ocr.ocrDetection.confidenceLevel.alertFailureBoundary, confidenceLevelObj, "alertFailureBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel");
                enum_SetField(ocr.ocrDetection.colorInversion, ocrDetectionObj, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection", this.enumOcr_ColorInversion);
                enum_SetField(ocr.ocrDetection.stringRotation, ocrDetectionObj,"stringRotation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection", this.enumOcr_StringRotation);
                enum_SetField(ocr.ocrDetection.backgroundIrregularLevel, ocrDetectionObj, "backgroundIrregularLevel", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection", this.enumOcr_BackgroundIrregularLevel);
                mRefUtil.invokeSetField(ocr.ocrDetection.heightVariation,ocrDetectionObj, "heightVariation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.charactersCrossingOverLines,ocrDetectionObj, "charactersCrossingOverLines", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.noMarginAtTopOrBottom,ocrDetectionObj, "noMarginAtTopOrBottom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.verticallyContactingCharacters,ocrDetectionObj, "verticallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
                mRefUtil.invokeSetField(ocr.ocrDetection.horizontallyContactingCharacters,ocrDetectionObj, "horizontallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            }

            // Multi target setting
            enum_SetField(ocr.ocrMultiTarget.substringArrangement, ocrMultiTargetObj, "substringArrangement", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget", this.enumOcr_SubstringArrangement);
            // The multi-target separator settings are copied for every model.
            mRefUtil.invokeSetField(ocr.ocrMultiTarget.separatorEnable, ocrMultiTargetObj, "separatorEnable", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget");
            mRefUtil.invokeSetField(ocr.ocrMultiTarget.separator, ocrMultiTargetObj, "separator", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget");

            // Passport Setting

            if (ModelUtil.is6B()) {
                mRefUtil.invokeSetField(ocr.ocrPassportInput.verifyCheckDigit,ocrPassportInput, "verifyCheckDigit", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportInput");
                mRefUtil.invokeSetField(ocr.ocrPassportInput.icaoFormatCheck,ocrPassportInput, "icaoFormatCheck", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportInput");
            }

            // Passport Output Setting

            if (ModelUtil.is6B()) {
                mRefUtil.invokeSetField(ocr.ocrPassportOutput.ignoreOptionalData,ocrPassportOutput, "ignoreOptionalData", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportOutput");
            }

        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        // The scanner is called only after every field has been copied. Its reply is an SdkStatus
        // from the reflected side.
        Object retSetConfigOCR = mRefUtil.invokeMethod(this.mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
                new Class[] { clsOcr }, new Object[] { ocrObj });

        // The status is carried across by its constant name, not by identity. SdkStatus.valueOf
        // throws IllegalArgumentException if the reflected side returns a name this SdkStatus does
        // not declare.
        Object retNameSetConfigOCR = mRefUtil.invokeMethod(retSetConfigOCR, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
        return SdkStatus.valueOf((String) retNameSetConfigOCR);
    }


    /**
     * Reflected enum classes used by enum_SetField to convert the caller's values. They are
     * package-private and are not assigned in this file.
     */
    Class<?> enumOcr_SubstringType;
    Class<?> enumOcr_SubstringMode;
    Class<?> enumOcr_YearMonthDateInputOrder;
    Class<?> enumOcr_OneDigitMonthDate;
    Class<?> enumOcr_YearFormat;
    Class<?> enumOcr_YearJPN_Calendar;
    Class<?> enumOcr_MonthInEnglish;
    Class<?> enumOcr_DateFormat;
    Class<?> enumOcr_YearMonthDateOutputOrder;
    Class<?> enumOcr_DateOutputSeparator;
    Class<?> enumOcr_ColorInversion;
    Class<?> enumOcr_StringRotation;
    Class<?> enumOcr_BackgroundIrregularLevel;
    Class<?> enumOcr_SubstringArrangement;
    //</editor-fold>

}
