package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

public abstract class ScanManager {
    protected Object mScanManager = null;
    protected ReflectionUtil mRefUtil;

    public SdkStatus getConfig(Ocr ocr){
        // Without a delegate nothing can be read, so the caller gets NOT_PERMIT and its ocr object
        // is left exactly as passed in.
        if (mScanManager == null) return SdkStatus.NOT_PERMIT;
        SdkStatus ret;
        /* Set Default */
        Ocr d_config = new Ocr();
        // These defaults fill every field the current model does not report, so the caller never
        // keeps stale values in those fields after a successful read.
        d_config.setDefault();

        /* mScanManager.getConfig(ocr) */
        //ocr
        Class<?> ocrCls = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");
        // If the Ocr class cannot be resolved through mRefUtil, no call is made and ocr stays
        // untouched.
        if(ocrCls == null) return SdkStatus.FAIL;

        //ocr instance
        Object ocrInstance = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");

        //ret
        Object ret_obj = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[] {ocrCls}, new Object[] {ocrInstance});
        // The status crosses over as its enum name and is mapped with valueOf. A name that this
        // SdkStatus does not declare makes valueOf throw IllegalArgumentException instead of
        // returning a status.
        ret = SdkStatus.valueOf((String)mRefUtil.invokeMethod(ret_obj, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));

        /* Getting value from reflection instance to ocr */
        if(ret != SdkStatus.SUCCESS) return SdkStatus.valueOf(ret.name());

        //ocr fields
        Object ocrTargetObj = mRefUtil.invokeGetField(ocrInstance, "ocrTarget", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");
        // Every sub-object is fetched before any copying starts. A parent must be read before its
        // children, as the indented lines below show.
        Object ocrStringFormatObj = mRefUtil.invokeGetField(ocrInstance, "ocrStringFormat", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");
        Object ocrStringOutputObj = mRefUtil.invokeGetField(ocrInstance, "ocrStringOutput", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");

        Object ocrDateInputObj = mRefUtil.invokeGetField(ocrInstance, "ocrDateInput", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");
            // Separator, year and date are nested under ocrDateInput, so ocrDateInputObj must
            // already be read at this point.
            Object separatorObj = mRefUtil.invokeGetField(ocrDateInputObj, "separator", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");

            Object yearObj = mRefUtil.invokeGetField(ocrDateInputObj, "year", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
                // The two calendar objects share one nested class, OcrDateInput$Year$JPNCalendar,
                // and are copied the same way further down.
                Object jpnCalendar1Obj = mRefUtil.invokeGetField(yearObj, "jpnCalendar1", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year");
                Object jpnCalendar2Obj = mRefUtil.invokeGetField(yearObj, "jpnCalendar2", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year");

            Object monthObj = mRefUtil.invokeGetField(ocrDateInputObj, "month", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");

            Object dateObj = mRefUtil.invokeGetField(ocrDateInputObj, "date", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
                Object jochugeObj = mRefUtil.invokeGetField(dateObj, "jochuge", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date");

        Object ocrDateOutputObj = mRefUtil.invokeGetField(ocrInstance, "ocrDateOutput", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");
        Object ocrDetectionObj = mRefUtil.invokeGetField(ocrInstance, "ocrDetection", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");

            // The confidence level is read here for every model, but the class name used to read
            // its fields later depends on the model.
            Object confidenceLevel_ObjCl = mRefUtil.invokeGetField(ocrDetectionObj, "confidenceLevel", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");

        Object ocrMultiTargetObj = mRefUtil.invokeGetField(ocrInstance, "ocrMultiTarget", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");

        // The passport objects stay null except on 6B. Every later read from them is behind the
        // same is6B check, so a null is never dereferenced.
        Object ocrPassportInputObj = null;
        Object ocrPassportOutputObj = null;
        if (ModelUtil.is6B()) {
            ocrPassportInputObj = mRefUtil.invokeGetField(ocrInstance, "ocrPassportInput", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");
            ocrPassportOutputObj = mRefUtil.invokeGetField(ocrInstance, "ocrPassportOutput", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr");
        }

        //ocr.ocrTarget
        ocr.ocrTarget.substringCounts = (Integer)mRefUtil.invokeGetField(ocrTargetObj, "substringCounts", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget");
        // setMyEnum turns the delegate's enum value into this package's enum. The result is cast
        // to the matching Ocr enum type, and a mismatch fails with ClassCastException.
        ocr.ocrTarget.substring1Type = (Ocr.SubstringType)setMyEnum(mRefUtil.invokeGetField(ocrTargetObj, "substring1Type", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget"), Ocr.SubstringType.class);
        ocr.ocrTarget.substring2Type = (Ocr.SubstringType)setMyEnum(mRefUtil.invokeGetField(ocrTargetObj, "substring2Type", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget"), Ocr.SubstringType.class);
        ocr.ocrTarget.substring3Type = (Ocr.SubstringType)setMyEnum(mRefUtil.invokeGetField(ocrTargetObj, "substring3Type", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget"), Ocr.SubstringType.class);
        ocr.ocrTarget.substring4Type = (Ocr.SubstringType)setMyEnum(mRefUtil.invokeGetField(ocrTargetObj, "substring4Type", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget"), Ocr.SubstringType.class);

        // substringMode is read from the device only on 6B. Every other model gets the default
        // value.
        if (ModelUtil.is6B()) {
            ocr.ocrTarget.substringMode = (Ocr.SubstringMode)setMyEnum(mRefUtil.invokeGetField(ocrTargetObj, "substringMode", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget"), Ocr.SubstringMode.class);
        } else {
            ocr.ocrTarget.substringMode = d_config.ocrTarget.substringMode;
        }

        //ocr.ocrStringFormat
        ocr.ocrStringFormat.format = (String)mRefUtil.invokeGetField(ocrStringFormatObj, "format", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringFormat");

        //ocr.ocrStringOutput
        ocr.ocrStringOutput.removeMarks = (Boolean)mRefUtil.invokeGetField(ocrStringOutputObj, "removeMarks", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");
        ocr.ocrStringOutput.removeSpaces = (Boolean)mRefUtil.invokeGetField(ocrStringOutputObj, "removeSpaces", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");
        ocr.ocrStringOutput.trimmingWordLists = (String)mRefUtil.invokeGetField(ocrStringOutputObj, "trimmingWordLists", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput");

        //ocr.ocrDateInput
        ocr.ocrDateInput.dateFrom = (String)mRefUtil.invokeGetField(ocrDateInputObj, "dateFrom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        ocr.ocrDateInput.dateTo = (String)mRefUtil.invokeGetField(ocrDateInputObj, "dateTo", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput");
        ocr.ocrDateInput.yearMonthDateOrder = (Ocr.YearMonthDateInputOrder)setMyEnum(mRefUtil.invokeGetField(ocrDateInputObj, "yearMonthDateOrder", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput"), Ocr.YearMonthDateInputOrder.class);
        ocr.ocrDateInput.one_digit_month_date = (Ocr.OneDigitMonthDate)setMyEnum(mRefUtil.invokeGetField(ocrDateInputObj, "one_digit_month_date", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput"), Ocr.OneDigitMonthDate.class);

            //ocrDateInput.Separator
            ocr.ocrDateInput.separator.slash = (Boolean)mRefUtil.invokeGetField(separatorObj, "slash", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            ocr.ocrDateInput.separator.period = (Boolean)mRefUtil.invokeGetField(separatorObj, "period", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            ocr.ocrDateInput.separator.hyphen = (Boolean)mRefUtil.invokeGetField(separatorObj, "hyphen", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");

            // The space separator is read on FB, 4D, DD and 6B, and set from the default on 3A. On
            // any model not listed, the caller's value is left unchanged.
            if ((ModelUtil.isFB()) || (ModelUtil.is4D()) || (ModelUtil.isDD())) {
                ocr.ocrDateInput.separator.space = (Boolean)mRefUtil.invokeGetField(separatorObj, "space", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            } else if (ModelUtil.is3A()){
                ocr.ocrDateInput.separator.space = d_config.ocrDateInput.separator.space;
            } else if (ModelUtil.is6B()) {
                ocr.ocrDateInput.separator.space = (Boolean)mRefUtil.invokeGetField(separatorObj, "space", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            }

            ocr.ocrDateInput.separator.no_separator = (Boolean)mRefUtil.invokeGetField(separatorObj, "no_separator", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");
            ocr.ocrDateInput.separator.nen_getsu = (Boolean)mRefUtil.invokeGetField(separatorObj, "nen_getsu", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator");

            //ocrDateInput.Year
            ocr.ocrDateInput.year.format = (Ocr.YearFormat)setMyEnum(mRefUtil.invokeGetField(yearObj, "format", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year"), Ocr.YearFormat.class);
            // treatYYasJPNCalendar works together with the two calendar ranges below, which are
            // always copied whatever its value.
            ocr.ocrDateInput.year.treatYYasJPNCalendar = (Ocr.YearJPN_Calendar)setMyEnum(mRefUtil.invokeGetField(yearObj, "treatYYasJPNCalendar", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year"), Ocr.YearJPN_Calendar.class);

                //ocrDateInput.Year.JPNCalendar 1
                ocr.ocrDateInput.year.jpnCalendar1.rangeFrom = (Integer)mRefUtil.invokeGetField(jpnCalendar1Obj, "rangeFrom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
                ocr.ocrDateInput.year.jpnCalendar1.rangeTo = (Integer)mRefUtil.invokeGetField(jpnCalendar1Obj, "rangeTo", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
                ocr.ocrDateInput.year.jpnCalendar1.startYear = (Integer)mRefUtil.invokeGetField(jpnCalendar1Obj, "startYear", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");

                //ocrDateInput.Year.JPNCalendar 2
                ocr.ocrDateInput.year.jpnCalendar2.rangeFrom = (Integer)mRefUtil.invokeGetField(jpnCalendar2Obj, "rangeFrom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
                ocr.ocrDateInput.year.jpnCalendar2.rangeTo = (Integer)mRefUtil.invokeGetField(jpnCalendar2Obj, "rangeTo", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");
                ocr.ocrDateInput.year.jpnCalendar2.startYear = (Integer)mRefUtil.invokeGetField(jpnCalendar2Obj, "startYear", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar");

            //ocrDateInput.Month
            ocr.ocrDateInput.month.monthInEnglish = (Ocr.MonthInEnglish)setMyEnum(mRefUtil.invokeGetField(monthObj, "monthInEnglish", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Month"), Ocr.MonthInEnglish.class);

            //ocrDateInput.Date
            ocr.ocrDateInput.date.format = (Ocr.DateFormat)setMyEnum(mRefUtil.invokeGetField(dateObj, "format", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date"), Ocr.DateFormat.class);

                //ocrDateInput.Date.Jochuge
                ocr.ocrDateInput.date.jochuge.enable = (Boolean)mRefUtil.invokeGetField(jochugeObj, "enable", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge");
                // The jo, chu and ge dates are copied as plain Integers whatever the value of
                // enable.
                ocr.ocrDateInput.date.jochuge.jo_date = (Integer)mRefUtil.invokeGetField(jochugeObj, "jo_date", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge");
                ocr.ocrDateInput.date.jochuge.chu_date = (Integer)mRefUtil.invokeGetField(jochugeObj, "chu_date", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge");
                ocr.ocrDateInput.date.jochuge.ge_date = (Integer)mRefUtil.invokeGetField(jochugeObj, "ge_date", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge");

        //ocr.ocrDateOutput
        ocr.ocrDateOutput.yearMonthDateOutputOrder = (Ocr.YearMonthDateOutputOrder)setMyEnum(mRefUtil.invokeGetField(ocrDateOutputObj, "yearMonthDateOutputOrder", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput"), Ocr.YearMonthDateOutputOrder.class);
        ocr.ocrDateOutput.separator = (Ocr.DateOutputSeparator)setMyEnum(mRefUtil.invokeGetField(ocrDateOutputObj, "separator", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput"), Ocr.DateOutputSeparator.class);

        //ocr.ocrDetection

            //ocrDetection.confidenceLevel
        if (ModelUtil.isDD()) {
            // DD and 4D read the confidence level through OcrDetection$ConfidenceLevel. 3A and 6B
            // use OcrDetection$OcrConfidenceLevel instead, so the class name must match the model
            // or the read fails.
            ocr.ocrDetection.confidenceLevel.successAlertBoundary = (Integer)mRefUtil.invokeGetField(confidenceLevel_ObjCl, "successAlertBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
            ocr.ocrDetection.confidenceLevel.alertFailureBoundary = (Integer)mRefUtil.invokeGetField(confidenceLevel_ObjCl, "alertFailureBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");

            ocr.ocrDetection.stringRotation = (Ocr.StringRotation)setMyEnum(mRefUtil.invokeGetField(ocrDetectionObj, "stringRotation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"), Ocr.StringRotation.class);
            ocr.ocrDetection.backgroundIrregularLevel = (Ocr.BackgroundIrregularLevel)setMyEnum(mRefUtil.invokeGetField(ocrDetectionObj, "backgroundIrregularLevel", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"), Ocr.BackgroundIrregularLevel.class);

            ocr.ocrDetection.heightVariation = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "heightVariation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.charactersCrossingOverLines = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "charactersCrossingOverLines", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.noMarginAtTopOrBottom = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "noMarginAtTopOrBottom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.verticallyContactingCharacters = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "verticallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.horizontallyContactingCharacters = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "horizontallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");

                // On DD, colorInversion is read from the device. On FB and 3A it comes from the
                // defaults instead.
                ocr.ocrDetection.colorInversion = (Ocr.ColorInversion)setMyEnum(mRefUtil.invokeGetField(ocrDetectionObj, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"), Ocr.ColorInversion.class);

            // DD does not report validCamera, mode or shape type, so all three take their default
            // values.
            ocr.ocrDetection.validCamera = d_config.ocrDetection.validCamera;
            ocr.ocrDetection.mode = d_config.ocrDetection.mode;
            ocr.ocrDetection.charactersShapeType = d_config.ocrDetection.charactersShapeType;

        } else if (ModelUtil.is4D()) {
            ocr.ocrDetection.confidenceLevel.successAlertBoundary = (Integer)mRefUtil.invokeGetField(confidenceLevel_ObjCl, "successAlertBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
            ocr.ocrDetection.confidenceLevel.alertFailureBoundary = (Integer)mRefUtil.invokeGetField(confidenceLevel_ObjCl, "alertFailureBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");

            ocr.ocrDetection.stringRotation = (Ocr.StringRotation)setMyEnum(mRefUtil.invokeGetField(ocrDetectionObj, "stringRotation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"), Ocr.StringRotation.class);
            ocr.ocrDetection.backgroundIrregularLevel = (Ocr.BackgroundIrregularLevel)setMyEnum(mRefUtil.invokeGetField(ocrDetectionObj, "backgroundIrregularLevel", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"), Ocr.BackgroundIrregularLevel.class);

            ocr.ocrDetection.heightVariation = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "heightVariation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.charactersCrossingOverLines = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "charactersCrossingOverLines", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.noMarginAtTopOrBottom = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "noMarginAtTopOrBottom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.verticallyContactingCharacters = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "verticallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.horizontallyContactingCharacters = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "horizontallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");

                ocr.ocrDetection.colorInversion = (Ocr.ColorInversion)setMyEnum(mRefUtil.invokeGetField(ocrDetectionObj, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"), Ocr.ColorInversion.class);

            // 4D fills the same three fields from the defaults as DD does.
            ocr.ocrDetection.validCamera = d_config.ocrDetection.validCamera;
            ocr.ocrDetection.mode = d_config.ocrDetection.mode;
            ocr.ocrDetection.charactersShapeType = d_config.ocrDetection.charactersShapeType;

        } else if (ModelUtil.isFB()) {
            ocr.ocrDetection.confidenceLevel.successAlertBoundary = (Integer)mRefUtil.invokeGetField(confidenceLevel_ObjCl, "successAlertBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");
            ocr.ocrDetection.confidenceLevel.alertFailureBoundary = (Integer)mRefUtil.invokeGetField(confidenceLevel_ObjCl, "alertFailureBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel");

            ocr.ocrDetection.stringRotation = (Ocr.StringRotation)setMyEnum(mRefUtil.invokeGetField(ocrDetectionObj, "stringRotation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"), Ocr.StringRotation.class);
            ocr.ocrDetection.backgroundIrregularLevel = (Ocr.BackgroundIrregularLevel)setMyEnum(mRefUtil.invokeGetField(ocrDetectionObj, "backgroundIrregularLevel", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"), Ocr.BackgroundIrregularLevel.class);

            ocr.ocrDetection.heightVariation = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "heightVariation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.charactersCrossingOverLines = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "charactersCrossingOverLines", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.noMarginAtTopOrBottom = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "noMarginAtTopOrBottom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.verticallyContactingCharacters = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "verticallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.horizontallyContactingCharacters = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "horizontallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");

            // FB reports neither validCamera nor colorInversion. mode and shape type are set after
            // the chain.
            ocr.ocrDetection.validCamera = d_config.ocrDetection.validCamera;
            ocr.ocrDetection.colorInversion = d_config.ocrDetection.colorInversion;

        } else if (ModelUtil.is3A()) {
            // 3A is the only model that reads validCamera from the device.
            ocr.ocrDetection.validCamera = (String)mRefUtil.invokeGetField(ocrDetectionObj, "validCamera", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.confidenceLevel.successAlertBoundary = (Integer)mRefUtil.invokeGetField(confidenceLevel_ObjCl, "successAlertBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel");
            ocr.ocrDetection.confidenceLevel.alertFailureBoundary = (Integer)mRefUtil.invokeGetField(confidenceLevel_ObjCl, "alertFailureBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel");

            ocr.ocrDetection.stringRotation = (Ocr.StringRotation)setMyEnum(mRefUtil.invokeGetField(ocrDetectionObj, "stringRotation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"), Ocr.StringRotation.class);

            // this model reports the background level as an int
            int v_obj = (Integer)mRefUtil.invokeGetField(ocrDetectionObj, "backgroundIrregularLevel", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            if(v_obj == 0) ocr.ocrDetection.backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.NONE;
            else if(v_obj == 1) ocr.ocrDetection.backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.LIGHT;
            else if(v_obj == 2) ocr.ocrDetection.backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.DARK;
            else ocr.ocrDetection.backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.NONE;

            ocr.ocrDetection.heightVariation = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "heightVariation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.charactersCrossingOverLines = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "charactersCrossingOverLines", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.noMarginAtTopOrBottom = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "noMarginAtTopOrBottom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.verticallyContactingCharacters = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "verticallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.horizontallyContactingCharacters = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "horizontallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");

            // 3A does not report colorInversion, so the default is used.
            ocr.ocrDetection.colorInversion = d_config.ocrDetection.colorInversion;

        } else if (ModelUtil.is6B()) {
            ocr.ocrDetection.confidenceLevel.successAlertBoundary = (Integer) mRefUtil.invokeGetField(confidenceLevel_ObjCl, "successAlertBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel");
            ocr.ocrDetection.confidenceLevel.alertFailureBoundary = (Integer)mRefUtil.invokeGetField(confidenceLevel_ObjCl, "alertFailureBoundary", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel");

            // On 6B colorInversion is read before the other detection fields. Only validCamera
            // comes from the defaults.
            ocr.ocrDetection.colorInversion = (Ocr.ColorInversion)setMyEnum(mRefUtil.invokeGetField(ocrDetectionObj, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"), Ocr.ColorInversion.class);

            ocr.ocrDetection.stringRotation = (Ocr.StringRotation)setMyEnum(mRefUtil.invokeGetField(ocrDetectionObj, "stringRotation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"), Ocr.StringRotation.class);
            ocr.ocrDetection.backgroundIrregularLevel = (Ocr.BackgroundIrregularLevel)setMyEnum(mRefUtil.invokeGetField(ocrDetectionObj, "backgroundIrregularLevel", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection"), Ocr.BackgroundIrregularLevel.class);

            ocr.ocrDetection.heightVariation = (Boolean) mRefUtil.invokeGetField(ocrDetectionObj, "heightVariation", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.charactersCrossingOverLines = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "charactersCrossingOverLines", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.noMarginAtTopOrBottom = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "noMarginAtTopOrBottom", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.verticallyContactingCharacters = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "verticallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");
            ocr.ocrDetection.horizontallyContactingCharacters = (Boolean)mRefUtil.invokeGetField(ocrDetectionObj, "horizontallyContactingCharacters", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection");

            ocr.ocrDetection.validCamera = d_config.ocrDetection.validCamera;
        }

        //ocr.ocrMultiTarget
        ocr.ocrMultiTarget.substringArrangement = (Ocr.SubstringArrangement)setMyEnum(mRefUtil.invokeGetField(ocrMultiTargetObj, "substringArrangement", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget"), Ocr.SubstringArrangement.class);
        ocr.ocrMultiTarget.separatorEnable = (Boolean)mRefUtil.invokeGetField(ocrMultiTargetObj, "separatorEnable", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget");
        // separator here is an Integer, unlike the enum separator in ocrDateOutput and the Boolean
        // flags in ocrDateInput.separator.
        ocr.ocrMultiTarget.separator = (Integer)mRefUtil.invokeGetField(ocrMultiTargetObj, "separator", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget");

        //ocr.ocrPassport
        if (ModelUtil.is6B()) {
            // Passport check settings exist only on 6B. Other models copy the defaults so the
            // caller sees a defined value.
            ocr.ocrPassportInput.verifyCheckDigit = (Boolean) mRefUtil.invokeGetField(ocrPassportInputObj, "verifyCheckDigit", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportInput");
            ocr.ocrPassportInput.icaoFormatCheck = (Boolean) mRefUtil.invokeGetField(ocrPassportInputObj, "icaoFormatCheck", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportInput");
        } else {
            ocr.ocrPassportInput.verifyCheckDigit = d_config.ocrPassportInput.verifyCheckDigit;
            ocr.ocrPassportInput.icaoFormatCheck = d_config.ocrPassportInput.icaoFormatCheck;
        }

        //ocr.ocrPassportOutput
        if (ModelUtil.is6B()) {
            // ignoreOptionalData follows the same rule as the passport input: it is read on 6B and
            // taken from the defaults elsewhere.
            ocr.ocrPassportOutput.ignoreOptionalData = (Boolean) mRefUtil.invokeGetField(ocrPassportOutputObj, "ignoreOptionalData", "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportOutput");
        } else {
            ocr.ocrPassportOutput.ignoreOptionalData = d_config.ocrPassportOutput.ignoreOptionalData;
        }

        // For every model except 4D and DD, mode and charactersShapeType are reset to the defaults
        // here. 4D and DD already set them in their branch, so after this step both fields hold
        // default values on every model.
        if (!ModelUtil.is4D() && (!ModelUtil.isDD())) {
            ocr.ocrDetection.mode = d_config.ocrDetection.mode;
            ocr.ocrDetection.charactersShapeType = d_config.ocrDetection.charactersShapeType;
        }

        // ret can only be SUCCESS here, because every other status returned earlier.
        return SdkStatus.valueOf(ret.name());
    }
}
