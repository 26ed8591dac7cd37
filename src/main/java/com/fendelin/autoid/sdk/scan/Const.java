/*
 * Holds compile-time constants: one int limit and a table of fully qualified class names, stored
 * as strings, for the SDK's parameter, result, OCR, feedback, listener and barcode-symbology
 * types, plus one JDK type. Nested types are written in binary-name form with '$' separators, the
 * form that name-based lookup such as Class.forName accepts, while top-level types use plain dots.
 * The class keeps no state and has no methods, so nothing depends on call order.
 */
package com.fendelin.autoid.sdk.scan;

/**
 * Has only public static final members and the implicit public no-arg constructor, so an instance
 * can be created although it carries no instance state.
 */
public class Const {
    /**
     * A plain int limit of 5; as a compile-time constant it is copied into each class that reads
     * it, so changing it needs those classes rebuilt, and the same holds for every string literal
     * below.
     */
    public static final int PARAM_MAX_RULE = 5;

    /**
     * Names a JDK interface rather than an SDK type, so it is the one entry outside the
     * com.fendelin package tree and the sdk packages.
     */
    public static final String CLASS_LIST = "java.util.List";
    /**
     * The data-format and data-output entries pair a top-level container class in scanparams with
     * feature classes in the lower-case subpackages dataformat and dataoutput.
     */
    public static final String CLASS_DATA_FORMAT = "com.fendelin.autoid.sdk.scan.scanparams.DataFormat";
    public static final String CLASS_DATA_FORMAT_TRIM = "com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim";
    public static final String CLASS_DATA_OUTPUT = "com.fendelin.autoid.sdk.scan.scanparams.DataOutput";
    /**
     * Two entries end in the simple name Collection, this one and CLASS_SCAN_PARAMS_COLLECTION, so
     * only the full string tells them apart.
     */
    public static final String CLASS_DATA_OUTPUT_COLLECTION = "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection";
    public static final String CLASS_DATA_OUTPUT_INTENTOUTPUT = "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput";
    public static final String CLASS_DATA_OUTPUT_KEYSTROKEOUTPUT = "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput";
    /**
     * The single-result and multiple-result classes sit directly in the scan package, not in
     * scanparams like most entries here.
     */
    public static final String CLASS_DECODE_RESULT = "com.fendelin.autoid.sdk.scan.DecodeResult";
    /**
     * The FOATTRIG entries all point into the floattrigparams package, with Liveview,
     * LiveviewPosition and LiveviewSize as separate top-level classes, since their strings use
     * dots rather than '$'.
     */
    public static final String CLASS_FOATTRIG_PARAMS = "com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams";
    public static final String CLASS_FOATTRIG_PARAMS_LIVEIVEW = "com.fendelin.autoid.sdk.scan.floattrigparams.Liveview";
    public static final String CLASS_FOATTRIG_PARAMS_LIVEIVEW_POSITION = "com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewPosition";
    public static final String CLASS_FOATTRIG_PARAMS_LIVEIVEW_SIZE = "com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewSize";
    public static final String CLASS_MULTIPLE_DECODE_RESULT = "com.fendelin.autoid.sdk.scan.MultipleDecodeResult";
    public static final String CLASS_MULTIPLE_OUTPUT_STATUS = "com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus";
    public static final String CLASS_OCR_DATEINPUT = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput";
    /**
     * The '$' marks Date as a nested class of OcrDateInput; a dotted form of the same name would
     * not resolve through binary-name lookup.
     */
    public static final String CLASS_OCR_DATEINPUT_DATE = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date";
    /**
     * Two '$' separators: Jochuge is nested in Date, which is itself nested in OcrDateInput.
     */
    public static final String CLASS_OCR_DATEINPUT_DATE_JOCHUGE = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Date$Jochuge";
    public static final String CLASS_OCR_DATEINPUT_MONTH = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Month";
    public static final String CLASS_OCR_DATEINPUT_SEPARATOR = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Separator";
    public static final String CLASS_OCR_DATEINPUT_YEAR = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year";
    /**
     * Same two-level nesting as the Jochuge entry: JPNCalendar inside Year inside OcrDateInput.
     */
    public static final String CLASS_OCR_DATEINPUT_YEAR_JPNCALENDAR = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput$Year$JPNCalendar";
    public static final String CLASS_OCR_DATEOUTPUT = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput";
    public static final String CLASS_OCR_DETECTION = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection";
    /**
     * OcrDetection has two nested types listed here, OcrConfidenceLevel and ConfidenceLevel; the
     * _2 constant holds the second, and the two strings name different classes.
     */
    public static final String CLASS_OCR_DETECTION_CONFIDENCELEVEL= "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$OcrConfidenceLevel";
    public static final String CLASS_OCR_DETECTION_CONFIDENCELEVEL_2 = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection$ConfidenceLevel";
    public static final String CLASS_OCR_MULTITARGET = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget";
    public static final String CLASS_OCR_PASSPORTINPUT = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportInput";
    public static final String CLASS_OCR_PASSPORTOUTPUT = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrPassportOutput";
    public static final String CLASS_OCR_STRINGFORMAT = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringFormat";
    public static final String CLASS_OCR_STRINGOUTPUT = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput";
    public static final String CLASS_OCR_TARGET = "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget";
    /**
     * CodeType is the class that the getCodeType javadoc of DecodeData and MultipleDecodeData
     * points to for code type values.
     */
    public static final String CLASS_CODE_TYPE = "com.fendelin.autoid.sdk.scan.scanparams.CodeType";
    public static final String CLASS_SCAN_MANAGER = "com.fendelin.autoid.sdk.scan.ScanManager";
    public static final String CLASS_SCAN_PARAMS = "com.fendelin.autoid.sdk.scan.scanparams.ScanParams";
    /**
     * From here through the HandsFreeMode entry the package segment is scanParams with a capital P
     * under scanparams; package names are case-sensitive, so these strings must keep that exact
     * case.
     */
    public static final String CLASS_SCAN_PARAMS_AIMER = "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer";
    public static final String CLASS_SCAN_PARAMS_CAMERA = "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera";
    public static final String CLASS_SCAN_PARAMS_COLLECTION = "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection";
    public static final String CLASS_SCAN_PARAMS_DECODER = "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder";
    public static final String CLASS_SCAN_PARAMS_TARGET = "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target";
    public static final String CLASS_SCAN_PARAMS_TRIGGER = "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger";
    public static final String CLASS_SCAN_PARAMS_TRIGGER_CONTINUOUSMODE = "com.fendelin.autoid.sdk.scan.scanparams.scanParams.ContinuousMode" ;
    public static final String CLASS_SCAN_PARAMS_TRIGGER_CONTINUOUSMODE_SUCCESSCODESCOUNTER = "com.fendelin.autoid.sdk.scan.scanparams.scanParams.SuccessCodesCounter";
    /**
     * This is the only scanParams entry with '$': HandsFreeMode is nested in Trigger, while
     * ContinuousMode and SuccessCodesCounter above are top-level classes of the same package.
     */
    public static final String CLASS_SCAN_PARAMS_TRIGGER_HANDSFREEMODE = "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger$HandsFreeMode";
    /**
     * A separate Target class in its own scanParamsDX_A600 package, distinct from the one named by
     * CLASS_SCAN_PARAMS_TARGET.
     */
    public static final String CLASS_SCAN_PARAMS_TARGET_DX_A600 = "com.fendelin.autoid.sdk.scan.scanparams.scanParamsDX_A600.Target";
    /**
     * The only entry placed directly in com.fendelin.autoid.sdk rather than in its scan package.
     */
    public static final String CLASS_SDK_STATUS = "com.fendelin.autoid.sdk.SdkStatus";
    public static final String CLASS_TUNING_PARAMS = "com.fendelin.autoid.sdk.scan.scanparams.TuningParams";
    public static final String CLASS_USER_FEEDBACK = "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback";
    /**
     * The userfeedback entries name top-level classes in one lower-case subpackage, next to the
     * UserFeedback container above them.
     */
    public static final String CLASS_USER_FEEDBACK_DATASEND = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend";
    public static final String CLASS_USER_FEEDBACK_ERROR = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error";
    public static final String CLASS_USER_FEEDBACK_FEEDBACKPARAMS = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams";
    public static final String CLASS_USER_FEEDBACK_FEEDBACKPATTERN = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern";
    public static final String CLASS_USER_FEEDBACK_IMAGEOUTPUT = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput";
    public static final String CLASS_USER_FEEDBACK_OCRALERT = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert";
    public static final String CLASS_USER_FEEDBACK_SUCCESS = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success";
    public static final String CLASS_USER_FEEDBACK_TRIGGER = "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger";

    /**
     * The codeParams block lists one top-level class per symbology or check setting, all in the
     * same package, running down to CLASS_CODE_PARAMS_QRCODE.
     */
    public static final String CLASS_CODE_PARAMS_AZTEC = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec";
    public static final String CLASS_CODE_PARAMS_CLASSMARGINCHECK = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck";
    public static final String CLASS_CODE_PARAMS_CODABARNW7 = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7";
    public static final String CLASS_CODE_PARAMS_CODE128 = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128";
    public static final String CLASS_CODE_PARAMS_CODE39 = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39";
    public static final String CLASS_CODE_PARAMS_CODE93 = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93";
    public static final String CLASS_CODE_PARAMS_COMPOSITEGS1_128 = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128";
    public static final String CLASS_CODE_PARAMS_COOP2OF5 = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5";
    public static final String CLASS_CODE_PARAMS_DATAMATRIX = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix";
    public static final String CLASS_CODE_PARAMS_MAXI = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi";
    public static final String CLASS_CODE_PARAMS_GS1DATABAR = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar";
    public static final String CLASS_CODE_PARAMS_INDUSTRIAL2OF5 = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5";
    public static final String CLASS_CODE_PARAMS_ITF = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf";
    public static final String CLASS_CODE_PARAMS_OCR = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr";
    public static final String CLASS_CODE_PARAMS_PDF417 = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417";
    public static final String CLASS_CODE_PARAMS_POSTAL = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal";
    public static final String CLASS_CODE_PARAMS_UPCEANJAN = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan";
    public static final String CLASS_CODE_PARAMS_QRCODE = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode";
    /**
     * Both listener names use '$' because DataListener and StatusListener are nested in
     * ScanManager, whose own top-level name is CLASS_SCAN_MANAGER.
     */
    public static final String CLASS_DATA_LISTENER = "com.fendelin.autoid.sdk.scan.ScanManager$DataListener";
    public static final String CLASS_STATUS_LISTENER = "com.fendelin.autoid.sdk.scan.ScanManager$StatusListener";


}
