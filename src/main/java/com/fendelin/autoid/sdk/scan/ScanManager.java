package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import java.util.HashMap;
import java.util.Map;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.SparseArray;
import com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams;
import com.fendelin.autoid.sdk.scan.floattrigparams.Liveview;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.TuningParams;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan;
import com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert;
import dalvik.system.DexClassLoader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

public abstract class ScanManager {

    public interface StatusListener {
        /**
         * Called when the scanner status changes.
         *
         * @param result: the latest status.
         */
        void onStatusChanged(MultipleDecodeResult result);
    }

    public interface DataListener {
        /**
         * Called when data is received from the scanner.
         *
         * @param result: the decode result.
         */
        void onDataReceived(DecodeResult result);
    }

	protected DataListener  mDataListener;
	protected StatusListener mStatusListener;
	/**
	 * Stays null until bound; getConfig and setConfig return NOT_PERMIT while it is null.
	 */
	protected Object mScanManager = null;
    /**
     * Maps each listener passed in to its counterpart object, so the same listener can later be
     * matched to the counterpart it was paired with.
     */
    protected Map<DataListener, Object> mapDataListener = new HashMap<DataListener, Object>();
    protected Map<StatusListener, Object> mapStatusListener = new HashMap<StatusListener, Object>();

	protected ReflectionUtil mRefUtil;
 
    /**
     * Enum classes of the configuration parameters
     */
	Class<?> enumScanParams_TriggerMode                         ;
    Class<?> enumScanParams_AimerTarget                         ;
    Class<?> enumScanParams_DecodeArea                          ;
    Class<?> enumScanParams_ReadDistance                        ;
    Class<?> enumScanParams_CenterPointReading                  ;
    Class<?> enumScanParams_CameraType                          ;
    Class<?> enumScanParams_ColorInversion                      ;
    Class<?> enumScanParams_MirrorInversion                     ;
    Class<?> enumScanParams_IlluminationLed                     ;
    Class<?> enumScanParams_ScanningLevel                       ;
    Class<?> enumScanParams_FilterSetting                       ;
    Class<?> enumScanParams_Method                              ;
    Class<?> enumDataFormat_TrimMode                            ;
    Class<?> enumDataFormat_Encoding                            ;
    Class<?> enumDataOutput_Terminator                          ;
    Class<?> enumDataOutput_KeyStroke_DeliveryType              ;
    Class<?> enumDataOutput_Intent_DeliveryType                 ;
    Class<?> enumDataOutput_CodeSeparator                       ;
    Class<?> enumUserFeedback_SoundType                      ;
    Class<?> enumUserFeedback_Led                               ;
    Class<?> enumUserFeedback_success_Save                      ;
    Class<?> enumUserFeedback_success_SaveSize                  ;
    Class<?> enumUserFeedback_success_Distance                  ;
    Class<?> enumUserFeedback_ocrAlert_ResultMode               ;
    Class<?> enumCodeParams_ClassMarginCheck                    ;
    Class<?> enumCode128_DecodeType                             ;
    Class<?> enumCode128_ClassDecodeLevel                       ;
    Class<?> enumCode39_ClassDecodeLevel                        ;
    Class<?> enumDatamatrix_GS1Type                             ;
    Class<?> enumQrCode_GS1Type                                 ;
    Class<?> enumPdf417_DecodeType                              ;
    Class<?> enumPdf417_ClassDecodeLevel                        ;
    Class<?> enumCodabarNw7_CheckDigitType                      ;
    Class<?> enumCodabarNw7_ReportStartStopCode                 ;
    Class<?> enumCompositeGs1_128_DecodeType                    ;
    Class<?> enumOcr_SubstringType                              ;
    Class<?> enumOcr_SubstringMode                              ;
    Class<?> enumOcr_YearMonthDateInputOrder                    ;
    Class<?> enumOcr_OneDigitMonthDate                          ;
    Class<?> enumOcr_YearFormat                                 ;
    Class<?> enumOcr_YearJPN_Calendar                           ;
    Class<?> enumOcr_MonthInEnglish                             ;
    Class<?> enumOcr_DateFormat                                 ;
    Class<?> enumOcr_YearMonthDateOutputOrder                   ;
    Class<?> enumOcr_DateOutputSeparator                        ;
    Class<?> enumOcr_ColorInversion                             ;
    Class<?> enumOcr_StringRotation                             ;
    Class<?> enumOcr_BackgroundIrregularLevel                   ;
    Class<?> enumOcr_SubstringArrangement                       ;
    Class<?> enumOcrDetection_Mode                              ;
    Class<?> enumOcrDetection_CharactersShapeType               ;
    Class<?> enumScanParams_Camera_CameraType                   ;
    Class<?> enumScanParams_Camera_CaptureMode                  ;
    Class<?> enumScanParams_Camera_Focus					    ;
    Class<?> enumFloattrig_Liveview_Transparent 				;



    public void enum_SetField(Object enumValue, Object target, String name, String className)
    {
    	// the field is read with the same class name it is written with
    	enum_SetField(enumValue, target, name, className, className);
    }

    /**
     * Fills codeType from the underlying scan manager. Returns NOT_PERMIT while no underlying
     * manager is bound, FAIL when its CodeType class cannot be loaded.
     */
    public SdkStatus getConfig(final CodeType codeType) {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        final String CCodeType = "com.fendelin.autoid.sdk.scan.scanparams.CodeType";

        // declaring return value
        SdkStatus sdkRc;
        // Without the reflected CodeType class the method signature cannot be matched, so the call
        // fails before anything is read.
        Class<?> cls = mRefUtil.getClassObject(CCodeType);
        if (cls == null) {
            return SdkStatus.FAIL;
        }

        // This instance is passed to the reflected getConfig, which fills it in place; its fields
        // are then copied out one by one.
        Object rcValNew = mRefUtil.getReflectionInstance(CCodeType);
        Object rc = mRefUtil.invokeMethod(mScanManager, "getConfig",
                "com.fendelin.autoid.sdk.scan.ScanManager", new Class<?>[] { cls },
                new Object[] { rcValNew });

        // The returned status belongs to the reflected SdkStatus class, so it is carried across by
        // name and rebuilt as this SDK's SdkStatus; valueOf throws if the name has no match here.
        sdkRc = SdkStatus
                .valueOf((String) mRefUtil.invokeMethod(rc, "name", "com.fendelin.autoid.sdk.SdkStatus",
                        null, null));
        if (sdkRc == SdkStatus.SUCCESS) {
            // set parameters from rcValNew using GET method
            codeType.ocr = (Boolean) mRefUtil.invokeGetField(rcValNew, "ocr", CCodeType);
            codeType.itf = (Boolean) mRefUtil.invokeGetField(rcValNew, "itf", CCodeType);
            codeType.industrial2Of5 = (Boolean) mRefUtil.invokeGetField(rcValNew, "industrial2Of5", CCodeType);
            codeType.gs1DataBar = (Boolean) mRefUtil.invokeGetField(rcValNew, "gs1DataBar", CCodeType);
            codeType.datamatrix = (Boolean) mRefUtil.invokeGetField(rcValNew, "datamatrix", CCodeType);
            codeType.coop2Of5 = (Boolean) mRefUtil.invokeGetField(rcValNew, "coop2Of5", CCodeType);
            codeType.compositeAb_Gs1Databar = (Boolean) mRefUtil.invokeGetField(rcValNew, "compositeAb_Gs1Databar", CCodeType);
            codeType.compositeAb_EanUpc = (Boolean) mRefUtil.invokeGetField(rcValNew, "compositeAb_EanUpc", CCodeType);
            codeType.composite_Gs1_128 = (Boolean) mRefUtil.invokeGetField(rcValNew, "composite_Gs1_128", CCodeType);
            codeType.code128 = (Boolean) mRefUtil.invokeGetField(rcValNew, "code128", CCodeType);
            codeType.code93 = (Boolean) mRefUtil.invokeGetField(rcValNew, "code93", CCodeType);
            codeType.code39 = (Boolean) mRefUtil.invokeGetField(rcValNew, "code39", CCodeType);
            codeType.codabarNw7 = (Boolean) mRefUtil.invokeGetField(rcValNew, "codabarNw7", CCodeType);
            codeType.pdf417 = (Boolean) mRefUtil.invokeGetField(rcValNew, "pdf417", CCodeType);
            codeType.postal = (Boolean) mRefUtil.invokeGetField(rcValNew, "postal", CCodeType);
            codeType.qrCode = (Boolean) mRefUtil.invokeGetField(rcValNew, "qrCode", CCodeType);
            codeType.upcEanJan = (Boolean) mRefUtil.invokeGetField(rcValNew, "upcEanJan", CCodeType);
            // Only these models carry maxi and aztec in the reflected CodeType, so reading them
            // elsewhere is avoided.
            if (ModelUtil.is4D() || ModelUtil.isDD()) {
                codeType.maxi = (Boolean) mRefUtil.invokeGetField(rcValNew, "maxi", CCodeType);
                codeType.aztec = (Boolean) mRefUtil.invokeGetField(rcValNew, "aztec", CCodeType);
            } else {
                // other models do not read maxi/aztec; report the default values
                CodeType codeTypeDefault = new CodeType();
                codeTypeDefault.setDefault();
                codeType.maxi = codeTypeDefault.maxi;
                codeType.aztec = codeTypeDefault.aztec;
            }

        }
        // Round-trips through name() to return the same constant; the caller's CodeType is only
        // filled when the status is SUCCESS, otherwise it is left untouched.
        return SdkStatus.valueOf(sdkRc.name());
    }

    /**
     * Copies codeType into a reflected CodeType and passes it to the underlying scan manager.
     * Returns NOT_PERMIT while no underlying manager is bound, INVALID_PARAM when a copied field
     * is null, FAIL when the CodeType class cannot be loaded.
     */
    public SdkStatus setConfig(final CodeType codeType) {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        final String CCodeType = "com.fendelin.autoid.sdk.scan.scanparams.CodeType";

        // set codeType to rcValNew using SET method
        Object rcValNew = mRefUtil.getReflectionInstance(CCodeType);
        // A fresh reflected CodeType starts from its own defaults, so any field not copied below
        // (maxi and aztec on other models) is sent with its default value rather than left unset.
        mRefUtil.invokeMethod(rcValNew, "setDefault", CCodeType, null, null); // call setDefault first
        try {
            mRefUtil.invokeSetField(codeType.ocr, rcValNew, "ocr", CCodeType);
            mRefUtil.invokeSetField(codeType.itf, rcValNew, "itf", CCodeType);
            mRefUtil.invokeSetField(codeType.industrial2Of5, rcValNew, "industrial2Of5", CCodeType);
            mRefUtil.invokeSetField(codeType.gs1DataBar, rcValNew, "gs1DataBar", CCodeType);
            mRefUtil.invokeSetField(codeType.datamatrix, rcValNew, "datamatrix", CCodeType);
            mRefUtil.invokeSetField(codeType.coop2Of5, rcValNew, "coop2Of5", CCodeType);
            mRefUtil.invokeSetField(codeType.compositeAb_Gs1Databar, rcValNew, "compositeAb_Gs1Databar", CCodeType);
            mRefUtil.invokeSetField(codeType.compositeAb_EanUpc, rcValNew, "compositeAb_EanUpc", CCodeType);
            mRefUtil.invokeSetField(codeType.composite_Gs1_128, rcValNew, "composite_Gs1_128", CCodeType);
            mRefUtil.invokeSetField(codeType.code128, rcValNew, "code128", CCodeType);
            mRefUtil.invokeSetField(codeType.code93, rcValNew, "code93", CCodeType);
            mRefUtil.invokeSetField(codeType.code39, rcValNew, "code39", CCodeType);
            mRefUtil.invokeSetField(codeType.codabarNw7, rcValNew, "codabarNw7", CCodeType);
            mRefUtil.invokeSetField(codeType.pdf417, rcValNew, "pdf417", CCodeType);
            mRefUtil.invokeSetField(codeType.postal, rcValNew, "postal", CCodeType);
            mRefUtil.invokeSetField(codeType.qrCode, rcValNew, "qrCode", CCodeType);
            mRefUtil.invokeSetField(codeType.upcEanJan, rcValNew, "upcEanJan", CCodeType);
            // On other models maxi and aztec keep the values from setDefault above, whatever the
            // caller set.
            if (ModelUtil.is4D() || ModelUtil.isDD()) {
                mRefUtil.invokeSetField(codeType.maxi, rcValNew, "maxi", CCodeType);
                mRefUtil.invokeSetField(codeType.aztec, rcValNew, "aztec", CCodeType);
            }

        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }
        Object rc2 = null;
        Class<?> cls = mRefUtil.getClassObject(CCodeType);
        if (cls != null) {
            rc2 = mRefUtil.invokeMethod(mScanManager, "setConfig",
                    "com.fendelin.autoid.sdk.scan.ScanManager", new Class<?>[] { cls },
                    new Object[] { rcValNew });
            return SdkStatus
                    .valueOf((String) mRefUtil.invokeMethod(rc2, "name", "com.fendelin.autoid.sdk.SdkStatus",
                            null, null));
        } else {
            return SdkStatus.FAIL;
        }
    }


    /**
     * Converts enumValue against the value currently held in the field, so setKikiEnum can use
     * that value's type. force_name lets the read use a different class name from the write.
     */
    public void enum_SetField(Object enumValue, Object target, String name, String className, String force_name)
    {
        // read the current value with force_name's class, convert it and write it back
    	Object src = mRefUtil.invokeGetField(target, name, force_name);
    	Object dst = setKikiEnum(enumValue, src);
        mRefUtil.invokeSetField(dst, target, name, className);
    }

    /**
     * Looks up the constant of target_type whose name equals enumValue.toString() and writes it to
     * the field; enumValue must not be null and its name must exist in target_type.
     */
    public void enum_SetField(Object enumValue, Object target, String name, String className, Class<?> target_type)
    {
    	Object dst = mRefUtil.getEnumObj(target_type,  enumValue.toString());
    	mRefUtil.invokeSetField(dst, target, name, className);
    }

    /**
     * Set the scan parameters.
     *
     * @param scanParams Scan parameters.
     * @return The SDK status.
     */
    public SdkStatus setConfig(ScanParams scanParams) {
        // With no platform instance bound, nothing can be configured, so the call is refused.
        if (null == mScanManager) {
            return SdkStatus.NOT_PERMIT;
        }

        //スキャンパラメーター本体
        Class<?> clsBasicParam = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
        // If the platform parameter class cannot be loaded, no request can be built, so the call
        // fails.
        if (null == clsBasicParam) {
            return SdkStatus.FAIL;
        }

        //設定パラメーター
        Object methodParam = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
        // The request starts from platform defaults. Any field a model branch below does not write
        // keeps its default. For example, the FB branch never writes codeCountLimitation or
        // redundancyTimeout, and the 6B branch never writes scannerRendencyTimeout.
        mRefUtil.invokeMethod(methodParam, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams", null, null);

        try {
            // Exactly one model branch applies, chosen in this order. If no model check matches,
            // the default parameters are sent unchanged and the caller's values are ignored.
            if (ModelUtil.isDD()) {
                Object outTrigger = mRefUtil.invokeGetField(methodParam, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object outAimer = mRefUtil.invokeGetField(methodParam, "aimer", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object outTarget = mRefUtil.invokeGetField(methodParam, "target", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object outDecoder = mRefUtil.invokeGetField(methodParam, "decoder", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object outCollection = mRefUtil.invokeGetField(methodParam, "collection", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object outCamera = mRefUtil.invokeGetField(methodParam, "camera", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");


                //Trigger Class
                if (!setFieldForTriggerMode(scanParams.trigger.triggerMode, outTrigger, enumScanParams_TriggerMode)) {
                    return SdkStatus.INVALID_PARAM;
                }
                // Timeouts and counts are copied as given, with no range check in this method.
                mRefUtil.invokeSetField(scanParams.trigger.scannerTimeout, outTrigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
                mRefUtil.invokeSetField(scanParams.trigger.scannerRendencyTimeout, outTrigger, "scannerRendencyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");

                //Aimer Class
                mRefUtil.invokeSetField(scanParams.aimer.aimerLed, outAimer, "aimerLed", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer");

                //Target Class
                mRefUtil.invokeSetField(scanParams.target.scanningFormat, outTarget, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target");
                enum_SetField(scanParams.target.aimerTarget, outTarget, "aimerTarget", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", enumScanParams_AimerTarget);

                //Camera Class
                enum_SetField(scanParams.camera.cameraType, outCamera, "cameraType", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera", enumScanParams_Camera_CameraType);
                enum_SetField(scanParams.camera.captureMode, outCamera, "captureMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera", enumScanParams_Camera_CaptureMode);
                enum_SetField(scanParams.camera.focus, outCamera, "focus", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera", enumScanParams_Camera_Focus);
                mRefUtil.invokeSetField(scanParams.camera.cameraAccessOtherThanScanner, outCamera, "cameraAccessOtherThanScanner", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera");

                //Decoder Class
                enum_SetField(scanParams.decoder.colorInversion, outDecoder, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ColorInversion);
                enum_SetField(scanParams.decoder.mirrorInversion, outDecoder, "mirrorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_MirrorInversion);
                // Illumination LED also goes through a helper that can refuse the value. A refusal
                // aborts the call, and fields written before this point are discarded with
                // methodParam.
                if (!setFieldForIlluminationLed(scanParams.decoder.illuminationLed, outDecoder, enumScanParams_IlluminationLed)) {
                    return SdkStatus.INVALID_PARAM;
                }
                enum_SetField(scanParams.decoder.scanningLevel, outDecoder, "scanningLevel", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ScanningLevel);
                enum_SetField(scanParams.decoder.filterSetting, outDecoder, "filterSetting", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_FilterSetting);
                mRefUtil.invokeSetField(scanParams.decoder.checkCount, outDecoder, "checkCount", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

                //Collection Class
                enum_SetField(scanParams.collection.method, outCollection, "method", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection", enumScanParams_Method);
                mRefUtil.invokeSetField(scanParams.collection.codeCountAccumulate, outCollection, "codeCountAccumulate", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.codeCountAccumulateAtOnce, outCollection, "codeCountAccumulateAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.codeCountReadAtOnce, outCollection, "codeCountReadAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.searchTimeout, outCollection, "searchTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.rejectSameCode, outCollection, "rejectSameCode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.outputEveryTime, outCollection, "outputEveryTime", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.codeCountLimitation, outCollection, "codeCountLimitation", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.redundancyTimeout, outCollection, "redundancyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            } else if (ModelUtil.is4D()) {
                Object outTrigger = mRefUtil.invokeGetField(methodParam, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                // handsFreeMode is read from inside the trigger object, so writing to it changes
                // the nested object held by the request. The class name uses the $ form because
                // the field is typed by the nested class Trigger.HandsFreeMode.
                Object outHandsFreeMode = mRefUtil.invokeGetField(outTrigger, "handsFreeMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
                Object outAimer = mRefUtil.invokeGetField(methodParam, "aimer", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object outTarget = mRefUtil.invokeGetField(methodParam, "target", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object outDecoder = mRefUtil.invokeGetField(methodParam, "decoder", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object outCollection = mRefUtil.invokeGetField(methodParam, "collection", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");

                //Trigger Class
                if (!setFieldForTriggerMode(scanParams.trigger.triggerMode, outTrigger, enumScanParams_TriggerMode)) {
                    return SdkStatus.INVALID_PARAM;
                }
                mRefUtil.invokeSetField(scanParams.trigger.scannerTimeout, outTrigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
                mRefUtil.invokeSetField(scanParams.trigger.scannerRendencyTimeout, outTrigger, "scannerRendencyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");

                //HandsFreeMode Class
                mRefUtil.invokeSetField(scanParams.trigger.handsFreeMode.redundancyTimeout, outHandsFreeMode, "redundancyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger$HandsFreeMode");

                //Aimer Class
                mRefUtil.invokeSetField(scanParams.aimer.aimerTimeout, outAimer, "aimerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer");

                //Target Class
                mRefUtil.invokeSetField(scanParams.target.scanningFormat, outTarget, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target");
                enum_SetField(scanParams.target.aimerTarget, outTarget, "aimerTarget", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", enumScanParams_AimerTarget);
                enum_SetField(scanParams.target.decodeArea, outTarget, "decodeArea", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", enumScanParams_DecodeArea);
                enum_SetField(scanParams.target.readDistance, outTarget, "readDistance", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", enumScanParams_ReadDistance);

                //Decoder Class
                enum_SetField(scanParams.decoder.colorInversion, outDecoder, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ColorInversion);
                enum_SetField(scanParams.decoder.mirrorInversion, outDecoder, "mirrorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_MirrorInversion);
                if (!setFieldForIlluminationLed(scanParams.decoder.illuminationLed, outDecoder, enumScanParams_IlluminationLed)) {
                    return SdkStatus.INVALID_PARAM;
                }
                enum_SetField(scanParams.decoder.scanningLevel, outDecoder, "scanningLevel", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ScanningLevel);
                enum_SetField(scanParams.decoder.filterSetting, outDecoder, "filterSetting", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_FilterSetting);
                mRefUtil.invokeSetField(scanParams.decoder.checkCount, outDecoder, "checkCount", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

                //Collection Class
                enum_SetField(scanParams.collection.method, outCollection, "method", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection", enumScanParams_Method);
                mRefUtil.invokeSetField(scanParams.collection.codeCountAccumulate, outCollection, "codeCountAccumulate", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.codeCountAccumulateAtOnce, outCollection, "codeCountAccumulateAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.codeCountReadAtOnce, outCollection, "codeCountReadAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.searchTimeout, outCollection, "searchTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.rejectSameCode, outCollection, "rejectSameCode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.outputEveryTime, outCollection, "outputEveryTime", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.codeCountLimitation, outCollection, "codeCountLimitation", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.redundancyTimeout, outCollection, "redundancyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");

            } else if (ModelUtil.isFB()) {
                Object outTrigger = mRefUtil.invokeGetField(methodParam, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object outTarget = mRefUtil.invokeGetField(methodParam, "target", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object outDecoder = mRefUtil.invokeGetField(methodParam, "decoder", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object outCollection = mRefUtil.invokeGetField(methodParam, "collection", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");

                //Trigger Class
                if (!setFieldForTriggerMode(scanParams.trigger.triggerMode, outTrigger, enumScanParams_TriggerMode)) {
                    return SdkStatus.INVALID_PARAM;
                }
                mRefUtil.invokeSetField(scanParams.trigger.scannerTimeout, outTrigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
                mRefUtil.invokeSetField(scanParams.trigger.scannerRendencyTimeout, outTrigger, "scannerRendencyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");

                //Target Class
                mRefUtil.invokeSetField(scanParams.target.scanningFormat, outTarget, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target");
                enum_SetField(scanParams.target.aimerTarget, outTarget, "aimerTarget", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", enumScanParams_AimerTarget);
                enum_SetField(scanParams.target.decodeArea, outTarget, "decodeArea", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", enumScanParams_DecodeArea);

                //Decoder Class
                enum_SetField(scanParams.decoder.cameraType, outDecoder, "cameraType", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_CameraType);
                enum_SetField(scanParams.decoder.colorInversion, outDecoder, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ColorInversion);

                //FB
                if ((scanParams.decoder.mirrorInversion instanceof String)) {
                    if (!scanParams.decoder.mirrorInversion.equals(Decoder.MirrorInversion.DISABLE.name())
                            && !scanParams.decoder.mirrorInversion.equals(Decoder.MirrorInversion.INVERSION.name())) {
                        return SdkStatus.INVALID_PARAM;
                    }
                } else {
                    if (!scanParams.decoder.mirrorInversion.equals(Decoder.MirrorInversion.DISABLE)
                            && !scanParams.decoder.mirrorInversion.equals(Decoder.MirrorInversion.INVERSION)) {
                        return SdkStatus.INVALID_PARAM;
                    }
                }
                enum_SetField(scanParams.decoder.mirrorInversion, outDecoder, "mirrorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_MirrorInversion);

                if (!setFieldForIlluminationLed(scanParams.decoder.illuminationLed, outDecoder, enumScanParams_IlluminationLed)) {
                    return SdkStatus.INVALID_PARAM;
                }
                enum_SetField(scanParams.decoder.scanningLevel, outDecoder, "scanningLevel", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ScanningLevel);
                enum_SetField(scanParams.decoder.filterSetting, outDecoder, "filterSetting", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_FilterSetting);
                mRefUtil.invokeSetField(scanParams.decoder.checkCount, outDecoder, "checkCount", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

                //Collection Class
                if (scanParams.collection.method == Collection.Method.SINGLE) {
                    return SdkStatus.INVALID_PARAM;
                }
                enum_SetField(scanParams.collection.method, outCollection, "method", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection", enumScanParams_Method);
                mRefUtil.invokeSetField(scanParams.collection.codeCountAccumulate, outCollection, "codeCountAccumulate", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.codeCountAccumulateAtOnce, outCollection, "codeCountAccumulateAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.codeCountReadAtOnce, outCollection, "codeCountReadAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.searchTimeout, outCollection, "searchTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.rejectSameCode, outCollection, "rejectSameCode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
                mRefUtil.invokeSetField(scanParams.collection.outputEveryTime, outCollection, "outputEveryTime", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");

            } else if (ModelUtil.is3A()) {
                Object outTrigger = mRefUtil.invokeGetField(methodParam, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object outAimer = mRefUtil.invokeGetField(methodParam, "aimer", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object outDecoder = mRefUtil.invokeGetField(methodParam, "decoder", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");

                // The continuous mode settings sit two levels deep: trigger, then continuousMode,
                // then successCodesCounter. Each level is fetched from the default request first,
                // so the writes below land inside the request.
                Object outContinuousMode = mRefUtil.invokeGetField(outTrigger, "continuousMode",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
                Object outSuccessCodesCounter = mRefUtil.invokeGetField(outContinuousMode, "successCodesCounter",
                        "com.fendelin.autoid.sdk.scan.scanparams.scanParams.ContinuousMode");

                if (!setFieldForTriggerMode(scanParams.trigger.triggerMode, outTrigger, enumScanParams_TriggerMode)) {
                    return SdkStatus.INVALID_PARAM;
                }
                mRefUtil.invokeSetField(scanParams.trigger.continuousMode.redundancyTimeout, outContinuousMode,
                        "redundancyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.ContinuousMode");

                mRefUtil.invokeSetField(scanParams.trigger.continuousMode.successCodesCounter.enable, outSuccessCodesCounter,
                        "enable", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.SuccessCodesCounter");
                mRefUtil.invokeSetField(scanParams.trigger.continuousMode.successCodesCounter.count, outSuccessCodesCounter,
                        "count", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.SuccessCodesCounter");
                // This model writes scannerTimeout but not scannerRendencyTimeout, so the latter
                // keeps its default.
                mRefUtil.invokeSetField(scanParams.trigger.scannerTimeout, outTrigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");

                enum_SetField(scanParams.aimer.centerPointReading, outAimer, "centerPointReading", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer", enumScanParams_CenterPointReading);
                // On this model, scanningFormat and aimerTimeout belong to the aimer section, not
                // to target.
                mRefUtil.invokeSetField(scanParams.aimer.scanningFormat, outAimer, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer");
                mRefUtil.invokeSetField(scanParams.aimer.aimerTimeout, outAimer, "aimerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer");

                enum_SetField(scanParams.decoder.colorInversion, outDecoder, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ColorInversion);

                // Same mirror inversion rule as the FB branch: only DISABLE or INVERSION, given as
                // an enum constant or as its name string.
                if ((scanParams.decoder.mirrorInversion instanceof String)) {
                    if (!scanParams.decoder.mirrorInversion.equals(Decoder.MirrorInversion.DISABLE.name())
                            && !scanParams.decoder.mirrorInversion.equals(Decoder.MirrorInversion.INVERSION.name())) {
                        return SdkStatus.INVALID_PARAM;
                    }
                } else {
                    if (!scanParams.decoder.mirrorInversion.equals(Decoder.MirrorInversion.DISABLE)
                            && !scanParams.decoder.mirrorInversion.equals(Decoder.MirrorInversion.INVERSION)) {
                        return SdkStatus.INVALID_PARAM;
                    }
                }
                enum_SetField(scanParams.decoder.mirrorInversion, outDecoder, "mirrorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_MirrorInversion);

                if (!setFieldForIlluminationLed(scanParams.decoder.illuminationLed, outDecoder, enumScanParams_IlluminationLed)) {
                    return SdkStatus.INVALID_PARAM;
                }
                enum_SetField(scanParams.decoder.scanningLevel, outDecoder, "scanningLevel", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ScanningLevel);
                enum_SetField(scanParams.decoder.filterSetting, outDecoder, "filterSetting", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_FilterSetting);
                mRefUtil.invokeSetField(scanParams.decoder.checkCount, outDecoder, "checkCount", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

            } else if (ModelUtil.is6B()) {
                Object outTrigger = mRefUtil.invokeGetField(methodParam, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object outTarget = mRefUtil.invokeGetField(methodParam, "target", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
                Object outDecoder = mRefUtil.invokeGetField(methodParam, "decoder", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");

                //Trigger Class
                if (!setFieldForTriggerMode(scanParams.trigger.triggerMode, outTrigger, enumScanParams_TriggerMode)) {
                    return SdkStatus.INVALID_PARAM;
                }
                mRefUtil.invokeSetField(scanParams.trigger.scannerTimeout, outTrigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
                //Target Class
                mRefUtil.invokeSetField(scanParams.target.scanningFormat, outTarget, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target");
                enum_SetField(scanParams.target.aimerTarget, outTarget, "aimerTarget", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", enumScanParams_AimerTarget);
                enum_SetField(scanParams.target.decodeArea, outTarget, "decodeArea", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target", enumScanParams_DecodeArea);
                //Decoder Class
                enum_SetField(scanParams.decoder.colorInversion, outDecoder, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ColorInversion);

                // Same mirror inversion rule as the FB branch: only DISABLE or INVERSION, given as
                // an enum constant or as its name string.
                if ((scanParams.decoder.mirrorInversion instanceof String)) {
                    if (!scanParams.decoder.mirrorInversion.equals(Decoder.MirrorInversion.DISABLE.name())
                            && !scanParams.decoder.mirrorInversion.equals(Decoder.MirrorInversion.INVERSION.name())) {
                        return SdkStatus.INVALID_PARAM;
                    }
                } else {
                    if (!scanParams.decoder.mirrorInversion.equals(Decoder.MirrorInversion.DISABLE)
                            && !scanParams.decoder.mirrorInversion.equals(Decoder.MirrorInversion.INVERSION)) {
                        return SdkStatus.INVALID_PARAM;
                    }
                }
                enum_SetField(scanParams.decoder.mirrorInversion, outDecoder, "mirrorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_MirrorInversion);

                if (!setFieldForIlluminationLed(scanParams.decoder.illuminationLed, outDecoder, enumScanParams_IlluminationLed)) {
                    return SdkStatus.INVALID_PARAM;
                }
                enum_SetField(scanParams.decoder.scanningLevel, outDecoder, "scanningLevel", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_ScanningLevel);
                enum_SetField(scanParams.decoder.filterSetting, outDecoder, "filterSetting", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder", enumScanParams_FilterSetting);
                mRefUtil.invokeSetField(scanParams.decoder.checkCount, outDecoder, "checkCount", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");
            }

        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }


        //Set Config
        Object retObj = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
                new Class[]{clsBasicParam}, new Object[]{methodParam});
        // The returned status belongs to the reflected SdkStatus class, not this one. It is
        // carried across by its constant name and mapped back with valueOf. So both enums must
        // share the same constant names, or valueOf throws IllegalArgumentException.
        String ret = (String) mRefUtil.invokeMethod(retObj, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);

        return SdkStatus.valueOf(ret);
    }

    public SdkStatus getConfig(ScanParams config) {
        if(mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        // Fresh defaults fill every field the current model's branch does not read from the
        // device. This way config never keeps stale values for those fields, except the few that
        // no branch writes for a given model.
        ScanParams DefaultConfig = new ScanParams();
        DefaultConfig.setDefault();

        // The parameter type for the reflective call is looked up by name through mRefUtil rather
        // than taken from the imported ScanParams. This is because the target method's signature
        // refers to the class mRefUtil resolves. A null result means that class could not be
        // found, and FAIL is returned before anything is invoked.
        Class configType = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
        if (configType == null) {
            return SdkStatus.FAIL;
        }

        // This instance is the one the reflected getConfig fills in. Every later read goes through
        // mRefUtil.invokeGetField on it, never through direct field access.
        Object scanParams = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
        Object status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
                new Class[]{configType}, new Object[] { scanParams });
        // The returned status is an object of the reflected SdkStatus class, not this package's
        // enum. It is matched to the local SdkStatus by its name() string. If the name has no
        // local constant, valueOf throws IllegalArgumentException instead of returning a status.
        SdkStatus statusForReturn = SdkStatus.valueOf((String) mRefUtil.invokeMethod(status,"name", "com.fendelin.autoid.sdk.SdkStatus",null, null));

        // On any non-success status the caller's config is returned untouched: not even the
        // defaults are copied in.
        if(statusForReturn != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(statusForReturn.name());
        }
        // The model checks run in this order and only the first match is applied. If no model
        // matches, only the camera block below is written, the rest of config keeps whatever the
        // caller had, and SUCCESS is still returned.
        if (ModelUtil.isDD()) {
            Object trigger = mRefUtil.invokeGetField(scanParams, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            Object decoder = mRefUtil.invokeGetField(scanParams, "decoder", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            Object target = mRefUtil.invokeGetField(scanParams, "target", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            Object aimer = mRefUtil.invokeGetField(scanParams, "aimer", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            Object camera = mRefUtil.invokeGetField(scanParams, "camera", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");

            // Trigger
            config.trigger.triggerMode = (Trigger.TriggerMode) setMyEnum(mRefUtil.invokeGetField(trigger, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger"), Trigger.TriggerMode.class);
            config.trigger.scannerTimeout = (Integer) mRefUtil.invokeGetField(trigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
            config.trigger.scannerRendencyTimeout = (Integer) mRefUtil.invokeGetField(trigger, "scannerRendencyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");

            // Target
            config.target.scanningFormat = (String) mRefUtil.invokeGetField(target, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target");
            config.target.aimerTarget = (Target.AimerTarget) setMyEnum(mRefUtil.invokeGetField(target, "aimerTarget", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target"), Target.AimerTarget.class);
            // This model's reflected config is not read for decodeArea and readDistance, so the
            // defaults stand in.
            config.target.decodeArea = DefaultConfig.target.decodeArea;
            config.target.readDistance = DefaultConfig.target.readDistance;

            // Camera
            config.camera.cameraType = (Camera.CameraType) setMyEnum(mRefUtil.invokeGetField(camera, "cameraType", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera"), Camera.CameraType.class);
            config.camera.captureMode = (Camera.CaptureMode) setMyEnum(mRefUtil.invokeGetField(camera, "captureMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera"), Camera.CaptureMode.class);
            config.camera.focus = (Camera.Focus) setMyEnum(mRefUtil.invokeGetField(camera, "focus", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera"), Camera.Focus.class);
            config.camera.cameraAccessOtherThanScanner = (Boolean) mRefUtil.invokeGetField(camera, "cameraAccessOtherThanScanner", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera");

            // Aimer
            config.aimer.aimerLed = (Boolean) mRefUtil.invokeGetField(aimer, "aimerLed", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer");
            // The aimer object is read only for aimerLed. The remaining aimer fields come from the
            // defaults.
            config.aimer.centerPointReading = DefaultConfig.aimer.centerPointReading;
            config.aimer.scanningFormat = DefaultConfig.aimer.scanningFormat;
            config.aimer.aimerTimeout = DefaultConfig.aimer.aimerTimeout;

            // Decoder
            config.decoder.colorInversion = (Decoder.ColorInversion) setMyEnum(mRefUtil.invokeGetField(decoder, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ColorInversion.class);
            config.decoder.mirrorInversion = (Decoder.MirrorInversion) setMyEnum(mRefUtil.invokeGetField(decoder, "mirrorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.MirrorInversion.class);
            config.decoder.illuminationLed = (Decoder.IlluminationLed) setMyEnum(mRefUtil.invokeGetField(decoder, "illuminationLed",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.IlluminationLed.class);
            config.decoder.scanningLevel = (Decoder.ScanningLevel) setMyEnum(mRefUtil.invokeGetField(decoder, "scanningLevel", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ScanningLevel.class);
            config.decoder.filterSetting = (Decoder.FilterSetting) setMyEnum(mRefUtil.invokeGetField(decoder, "filterSetting", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.FilterSetting.class);
            config.decoder.checkCount = (Integer) mRefUtil.invokeGetField(decoder, "checkCount",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");
            // decoder.cameraType is not read on this model. The camera settings of this model are
            // read from the separate camera block above instead.
            config.decoder.cameraType = DefaultConfig.decoder.cameraType;

            // Collection
            Object collection = mRefUtil.invokeGetField(scanParams, "collection", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            config.collection.method = (Collection.Method) setMyEnum(mRefUtil.invokeGetField(collection, "method", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection"), Collection.Method.class);
            config.collection.codeCountAccumulate = (Integer) mRefUtil.invokeGetField(collection, "codeCountAccumulate", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.codeCountAccumulateAtOnce = (Integer) mRefUtil.invokeGetField(collection, "codeCountAccumulateAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.codeCountReadAtOnce = (Integer) mRefUtil.invokeGetField(collection, "codeCountReadAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.searchTimeout = (Integer) mRefUtil.invokeGetField(collection, "searchTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.rejectSameCode = (Boolean) mRefUtil.invokeGetField(collection, "rejectSameCode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.outputEveryTime = (Boolean) mRefUtil.invokeGetField(collection, "outputEveryTime", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.codeCountLimitation = (Boolean) mRefUtil.invokeGetField(collection, "codeCountLimitation", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.redundancyTimeout = (Integer) mRefUtil.invokeGetField(collection, "redundancyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");

        } else if(ModelUtil.is4D()) {
            Object trigger = mRefUtil.invokeGetField(scanParams, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            Object decoder = mRefUtil.invokeGetField(scanParams, "decoder",  "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            Object target = mRefUtil.invokeGetField(scanParams, "target",  "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            Object aimer = mRefUtil.invokeGetField(scanParams, "aimer",  "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            // handsFreeMode is nested inside trigger, so trigger must be fetched first. Its class
            // name uses the binary form Trigger$HandsFreeMode, which a nested class requires when
            // looked up by name.
            Object handsFreeMode = mRefUtil.invokeGetField(trigger, "handsFreeMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");

            // Trigger
            config.trigger.triggerMode = (Trigger.TriggerMode) setMyEnum(mRefUtil.invokeGetField(trigger, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger"), Trigger.TriggerMode.class);
            config.trigger.scannerTimeout = (Integer) mRefUtil.invokeGetField(trigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
            config.trigger.scannerRendencyTimeout = (Integer) mRefUtil.invokeGetField(trigger, "scannerRendencyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
            // Only this model reads handsFreeMode.redundancyTimeout. Every other branch leaves
            // that field as the caller passed it.
            config.trigger.handsFreeMode.redundancyTimeout = (Integer) mRefUtil.invokeGetField(handsFreeMode, "redundancyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger$HandsFreeMode");

            // Target
            config.target.scanningFormat = (String) mRefUtil.invokeGetField(target, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target");
            config.target.aimerTarget = (Target.AimerTarget) setMyEnum(mRefUtil.invokeGetField(target, "aimerTarget", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target"), Target.AimerTarget.class);
            config.target.decodeArea = (Target.DecodeArea) setMyEnum(mRefUtil.invokeGetField(target, "decodeArea", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target"), Target.DecodeArea.class);
            // readDistance is read only on this model. DD uses the default, and FB, 3A and 6B do
            // not write it at all.
            config.target.readDistance = (Target.ReadDistance) setMyEnum(mRefUtil.invokeGetField(target, "readDistance", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target"), Target.ReadDistance.class);

            // Aimer
            config.aimer.aimerTimeout = (Integer) mRefUtil.invokeGetField(aimer, "aimerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer");
            config.aimer.centerPointReading = DefaultConfig.aimer.centerPointReading;
            config.aimer.scanningFormat = DefaultConfig.aimer.scanningFormat;
            config.aimer.aimerLed = DefaultConfig.aimer.aimerLed;

            // Decoder
            config.decoder.colorInversion = (Decoder.ColorInversion) setMyEnum(mRefUtil.invokeGetField(decoder, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ColorInversion.class);
            config.decoder.mirrorInversion = (Decoder.MirrorInversion) setMyEnum(mRefUtil.invokeGetField(decoder, "mirrorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.MirrorInversion.class);
            config.decoder.illuminationLed = (Decoder.IlluminationLed) setMyEnum(mRefUtil.invokeGetField(decoder, "illuminationLed",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.IlluminationLed.class);
            config.decoder.scanningLevel = (Decoder.ScanningLevel) setMyEnum(mRefUtil.invokeGetField(decoder, "scanningLevel", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ScanningLevel.class);
            config.decoder.filterSetting = (Decoder.FilterSetting) setMyEnum(mRefUtil.invokeGetField(decoder, "filterSetting", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.FilterSetting.class);
            config.decoder.checkCount = (Integer) mRefUtil.invokeGetField(decoder, "checkCount",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");
            config.decoder.cameraType = DefaultConfig.decoder.cameraType;

            // Collection
            Object collection = mRefUtil.invokeGetField(scanParams, "collection", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            config.collection.method = (Collection.Method) setMyEnum(mRefUtil.invokeGetField(collection, "method", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection"), Collection.Method.class);
            config.collection.codeCountAccumulate = (Integer) mRefUtil.invokeGetField(collection, "codeCountAccumulate", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.codeCountAccumulateAtOnce = (Integer) mRefUtil.invokeGetField(collection, "codeCountAccumulateAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.codeCountReadAtOnce = (Integer) mRefUtil.invokeGetField(collection, "codeCountReadAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.searchTimeout = (Integer) mRefUtil.invokeGetField(collection, "searchTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.rejectSameCode = (Boolean) mRefUtil.invokeGetField(collection, "rejectSameCode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.outputEveryTime = (Boolean) mRefUtil.invokeGetField(collection, "outputEveryTime", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.codeCountLimitation = (Boolean) mRefUtil.invokeGetField(collection, "codeCountLimitation", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.redundancyTimeout = (Integer) mRefUtil.invokeGetField(collection, "redundancyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");

        } else if (ModelUtil.isFB()) {
            Object trigger = mRefUtil.invokeGetField(scanParams, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            Object decoder = mRefUtil.invokeGetField(scanParams, "decoder",  "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            Object target = mRefUtil.invokeGetField(scanParams, "target",  "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");

            // Trigger
            config.trigger.triggerMode = (Trigger.TriggerMode) setMyEnum(mRefUtil.invokeGetField(trigger, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger"), Trigger.TriggerMode.class);
            // This model does not read continuousMode from the device, so its redundancy timeout
            // and success code counter come from the defaults.
            config.trigger.continuousMode.redundancyTimeout = DefaultConfig.trigger.continuousMode.redundancyTimeout;
            config.trigger.continuousMode.successCodesCounter.enable = DefaultConfig.trigger.continuousMode.successCodesCounter.enable;
            config.trigger.continuousMode.successCodesCounter.count = DefaultConfig.trigger.continuousMode.successCodesCounter.count;
            config.trigger.scannerTimeout = (Integer) mRefUtil.invokeGetField(trigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
            config.trigger.scannerRendencyTimeout = (Integer) mRefUtil.invokeGetField(trigger, "scannerRendencyTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");

            // Target
            config.target.scanningFormat = (String) mRefUtil.invokeGetField(target, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target");
            config.target.aimerTarget = (Target.AimerTarget) setMyEnum(mRefUtil.invokeGetField(target, "aimerTarget", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target"), Target.AimerTarget.class);
            config.target.decodeArea = (Target.DecodeArea) setMyEnum(mRefUtil.invokeGetField(target, "decodeArea", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target"), Target.DecodeArea.class);

            // Aimer
            config.aimer.centerPointReading = DefaultConfig.aimer.centerPointReading;
            config.aimer.scanningFormat = DefaultConfig.aimer.scanningFormat;
            config.aimer.aimerTimeout = DefaultConfig.aimer.aimerTimeout;
            config.aimer.aimerLed = DefaultConfig.aimer.aimerLed;

            // Decoder
            config.decoder.cameraType = (Decoder.CameraType) setMyEnum(mRefUtil.invokeGetField(decoder, "cameraType", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.CameraType.class);
            config.decoder.colorInversion = (Decoder.ColorInversion) setMyEnum(mRefUtil.invokeGetField(decoder, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ColorInversion.class);
            config.decoder.mirrorInversion = (Decoder.MirrorInversion) setMyEnum(mRefUtil.invokeGetField(decoder, "mirrorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.MirrorInversion.class);
            // illuminationLed goes through getFieldForIlluminationLed instead of setMyEnum on this
            // model, as it also does on 3A and 6B. Only DD and 4D convert it with setMyEnum.
            config.decoder.illuminationLed =  getFieldForIlluminationLed(mRefUtil.invokeGetField(decoder, "illuminationLed",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"));
            config.decoder.scanningLevel = (Decoder.ScanningLevel) setMyEnum(mRefUtil.invokeGetField(decoder, "scanningLevel", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ScanningLevel.class);
            config.decoder.filterSetting = (Decoder.FilterSetting) setMyEnum(mRefUtil.invokeGetField(decoder, "filterSetting", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.FilterSetting.class);
            config.decoder.checkCount = (Integer) mRefUtil.invokeGetField(decoder, "checkCount",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

            // Collection
            Object collection = mRefUtil.invokeGetField(scanParams, "collection", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            config.collection.method = (Collection.Method) setMyEnum(mRefUtil.invokeGetField(collection, "method", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection"), Collection.Method.class);
            config.collection.codeCountAccumulate = (Integer) mRefUtil.invokeGetField(collection, "codeCountAccumulate", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.codeCountAccumulateAtOnce = (Integer) mRefUtil.invokeGetField(collection, "codeCountAccumulateAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.codeCountReadAtOnce = (Integer) mRefUtil.invokeGetField(collection, "codeCountReadAtOnce", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.searchTimeout = (Integer) mRefUtil.invokeGetField(collection, "searchTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            config.collection.rejectSameCode = (Boolean) mRefUtil.invokeGetField(collection, "rejectSameCode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
            // codeCountLimitation and redundancyTimeout are not written on this model and keep the
            // caller's values.
            config.collection.outputEveryTime = (Boolean) mRefUtil.invokeGetField(collection, "outputEveryTime", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection");
        } else if (ModelUtil.is3A()) {
            Object trigger = mRefUtil.invokeGetField(scanParams, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            Object decoder = mRefUtil.invokeGetField(scanParams, "decoder",  "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            Object aimer = mRefUtil.invokeGetField(scanParams, "aimer",  "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            // continuousMode and successCodesCounter are walked down from trigger in order, each
            // depending on the previous object. The class names given here name ContinuousMode and
            // SuccessCodesCounter directly under scanParams rather than as nested classes of
            // Trigger.
            Object continuousMode = mRefUtil.invokeGetField(trigger, "continuousMode",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
            Object successCodesCounter = mRefUtil.invokeGetField(continuousMode, "successCodesCounter",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.ContinuousMode");

            // Trigger
            config.trigger.triggerMode = (Trigger.TriggerMode) setMyEnum(mRefUtil.invokeGetField(trigger, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger"), Trigger.TriggerMode.class);
            // Only 3A reads the continuous mode settings from the device. FB and 6B copy them from
            // the defaults, and DD and 4D do not write them.
            config.trigger.continuousMode.redundancyTimeout = (Integer) mRefUtil.invokeGetField(continuousMode, "redundancyTimeout",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.ContinuousMode");
            config.trigger.continuousMode.successCodesCounter.enable = (Boolean) mRefUtil.invokeGetField(successCodesCounter, "enable",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.SuccessCodesCounter");
            config.trigger.continuousMode.successCodesCounter.count = (Integer) mRefUtil.invokeGetField(successCodesCounter, "count",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.SuccessCodesCounter");
            config.trigger.scannerTimeout = (Integer) mRefUtil.invokeGetField(trigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
            // scannerRendencyTimeout is not read on this model, so the default is used, as it is
            // on 6B.
            config.trigger.scannerRendencyTimeout = DefaultConfig.trigger.scannerRendencyTimeout;

            // Target
            config.target.scanningFormat = DefaultConfig.target.scanningFormat;
            config.target.aimerTarget = DefaultConfig.target.aimerTarget;
            config.target.decodeArea = DefaultConfig.target.decodeArea;

            // Aimer
            config.aimer.centerPointReading = (Aimer.CenterPointReading) setMyEnum(mRefUtil.invokeGetField(aimer, "centerPointReading", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer"), Aimer.CenterPointReading.class);
            config.aimer.scanningFormat = (String) mRefUtil.invokeGetField(aimer, "scanningFormat", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer");
            config.aimer.aimerTimeout = (Integer) mRefUtil.invokeGetField(aimer, "aimerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer");
            config.aimer.aimerLed = DefaultConfig.aimer.aimerLed;

            // Decoder
            config.decoder.cameraType = Decoder.CameraType.SCAN_CAMERA;
            config.decoder.colorInversion = (Decoder.ColorInversion) setMyEnum(mRefUtil.invokeGetField(decoder, "colorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ColorInversion.class);
            config.decoder.mirrorInversion = (Decoder.MirrorInversion) setMyEnum(mRefUtil.invokeGetField(decoder, "mirrorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.MirrorInversion.class);
            config.decoder.illuminationLed =  getFieldForIlluminationLed(mRefUtil.invokeGetField(decoder, "illuminationLed", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"));
            config.decoder.scanningLevel = (Decoder.ScanningLevel) setMyEnum(mRefUtil.invokeGetField(decoder, "scanningLevel",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ScanningLevel.class);
            config.decoder.filterSetting = (Decoder.FilterSetting) setMyEnum(mRefUtil.invokeGetField(decoder, "filterSetting",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.FilterSetting.class);
            config.decoder.checkCount = (Integer) mRefUtil.invokeGetField(decoder, "checkCount", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

            // Collection
            config.collection.method = DefaultConfig.collection.method;
            config.collection.codeCountAccumulate = DefaultConfig.collection.codeCountAccumulate;
            config.collection.codeCountAccumulateAtOnce = DefaultConfig.collection.codeCountAccumulateAtOnce;
            config.collection.codeCountReadAtOnce = DefaultConfig.collection.codeCountReadAtOnce;
            config.collection.searchTimeout = DefaultConfig.collection.searchTimeout;
            config.collection.rejectSameCode = DefaultConfig.collection.rejectSameCode;
            config.collection.outputEveryTime = DefaultConfig.collection.outputEveryTime;
        } else if (ModelUtil.is6B()) {
            Object trigger = mRefUtil.invokeGetField(scanParams, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            Object decoder = mRefUtil.invokeGetField(scanParams, "decoder",  "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");
            Object target = mRefUtil.invokeGetField(scanParams, "target",  "com.fendelin.autoid.sdk.scan.scanparams.ScanParams");

            // Trigger
            config.trigger.triggerMode = (Trigger.TriggerMode) setMyEnum(mRefUtil.invokeGetField(trigger, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger"), Trigger.TriggerMode.class);
            // As on FB, continuous mode settings come from the defaults on this model rather than
            // from the device.
            config.trigger.continuousMode.redundancyTimeout = DefaultConfig.trigger.continuousMode.redundancyTimeout;
            config.trigger.continuousMode.successCodesCounter.enable = DefaultConfig.trigger.continuousMode.successCodesCounter.enable;
            config.trigger.continuousMode.successCodesCounter.count = DefaultConfig.trigger.continuousMode.successCodesCounter.count;
            config.trigger.scannerTimeout = (Integer) mRefUtil.invokeGetField(trigger, "scannerTimeout", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger");
            config.trigger.scannerRendencyTimeout = DefaultConfig.trigger.scannerRendencyTimeout;

            // Target
            config.target.scanningFormat = (String) mRefUtil.invokeGetField(target, "scanningFormat",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target");
            config.target.aimerTarget = (Target.AimerTarget) setMyEnum(mRefUtil.invokeGetField(target, "aimerTarget", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target"), Target.AimerTarget.class);
            config.target.decodeArea = (Target.DecodeArea) setMyEnum(mRefUtil.invokeGetField(target, "decodeArea",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target"), Target.DecodeArea.class);

            // Aimer
            config.aimer.centerPointReading = DefaultConfig.aimer.centerPointReading;
            config.aimer.scanningFormat = DefaultConfig.aimer.scanningFormat;
            config.aimer.aimerTimeout = DefaultConfig.aimer.aimerTimeout;
            config.aimer.aimerLed = DefaultConfig.aimer.aimerLed;

            // Decoder
            config.decoder.cameraType = Decoder.CameraType.SCAN_CAMERA;
            config.decoder.colorInversion = (Decoder.ColorInversion) setMyEnum(mRefUtil.invokeGetField(decoder, "colorInversion",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ColorInversion.class);
            config.decoder.mirrorInversion = (Decoder.MirrorInversion) setMyEnum(mRefUtil.invokeGetField(decoder, "mirrorInversion", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.MirrorInversion.class);
            config.decoder.illuminationLed =  getFieldForIlluminationLed(mRefUtil.invokeGetField(decoder, "illuminationLed",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"));
            config.decoder.scanningLevel = (Decoder.ScanningLevel) setMyEnum(mRefUtil.invokeGetField(decoder, "scanningLevel",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.ScanningLevel.class);
            config.decoder.filterSetting = (Decoder.FilterSetting) setMyEnum(mRefUtil.invokeGetField(decoder, "filterSetting",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder"), Decoder.FilterSetting.class);
            config.decoder.checkCount = (Integer) mRefUtil.invokeGetField(decoder, "checkCount",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

            // Collection
            config.collection.method = DefaultConfig.collection.method;
            config.collection.codeCountAccumulate = DefaultConfig.collection.codeCountAccumulate;
            config.collection.codeCountAccumulateAtOnce = DefaultConfig.collection.codeCountAccumulateAtOnce;
            config.collection.codeCountReadAtOnce = DefaultConfig.collection.codeCountReadAtOnce;
            config.collection.searchTimeout = DefaultConfig.collection.searchTimeout;
            config.collection.rejectSameCode = DefaultConfig.collection.rejectSameCode;
            config.collection.outputEveryTime = DefaultConfig.collection.outputEveryTime;
        }
        // Only DD reads a camera block. Every other model, including one that matched no branch,
        // gets the default camera settings.
        if (!ModelUtil.isDD()) {
            config.camera.cameraType = DefaultConfig.camera.cameraType;
            config.camera.captureMode = DefaultConfig.camera.captureMode;
            config.camera.focus = DefaultConfig.camera.focus;
            config.camera.cameraAccessOtherThanScanner = DefaultConfig.camera.cameraAccessOtherThanScanner;
        }

        // Only the success path reaches this line, so the status returned here is always SUCCESS.
        return SdkStatus.valueOf(statusForReturn.name());
    }


    /**
     * Set the data format configuration to the scan engine.
     *
     * @param dataFormat Configuration of scan data format.
     * @return Result of execution.
     */
    public SdkStatus setConfig(DataFormat dataFormat) {
        if(this.mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        /**
         * Get a class object (Data Format)
         */
        String className = "com.fendelin.autoid.sdk.scan.scanparams.DataFormat";
        Class<?> classObject = this.mRefUtil.getClassObject(className);
        if (classObject == null)
            return SdkStatus.FAIL;

        Object reflectionObj = this.mRefUtil.getReflectionInstance(className);
        // Defaults are applied before copying so any field not written below keeps the reflected
        // default rather than an unset value.
        this.mRefUtil.invokeMethod(reflectionObj, "setDefault", className, null, null);

        // The trim object is fetched after setDefault so the writes below go into the object that
        // is actually sent.
        Object reflectionObjTrim = this.mRefUtil.invokeGetField(reflectionObj, "trim", className);

        // Any null along the way, such as a null dataFormat or a null trim, raises
        // NullPointerException. That becomes INVALID_PARAM and nothing is sent. Fields already
        // written to reflectionObj are simply discarded.
        try {
            this.enum_SetField(dataFormat.trim.trimMode, reflectionObjTrim, "trimMode", "com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim", this.enumDataFormat_TrimMode);
            this.mRefUtil.invokeSetField(dataFormat.trim.startPosition, reflectionObjTrim, "startPosition", "com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim");
            this.mRefUtil.invokeSetField(dataFormat.trim.length, reflectionObjTrim, "length", "com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim");
            this.mRefUtil.invokeSetField(dataFormat.hexConversion, reflectionObj, "hexConversion", className);
            this.mRefUtil.invokeSetField(dataFormat.prefixAimId, reflectionObj, "prefixAimId", className);
            this.mRefUtil.invokeSetField(dataFormat.prefix, reflectionObj, "prefix", className);
            this.mRefUtil.invokeSetField(dataFormat.suffix, reflectionObj, "suffix", className);
            this.enum_SetField(dataFormat.characterSetEncoding, reflectionObj, "characterSetEncoding", className, this.enumDataFormat_Encoding);
        }
        catch (NullPointerException e){
            // This also catches NullPointerException thrown inside mRefUtil or enum_SetField, so
            // those cases report INVALID_PARAM as well.
            return SdkStatus.INVALID_PARAM;
        }

        className = "com.fendelin.autoid.sdk.scan.ScanManager";
        Object reflectionObjReturn =
                this.mRefUtil.invokeMethod(
                        this.mScanManager,
                        "setConfig",
                        className,
                        new Class<?>[]{classObject},
                        new Object[]{reflectionObj});


        // The reflected status is a different enum type, so it is converted through its name. A
        // name that does not exist locally makes valueOf throw IllegalArgumentException. A null
        // name makes it throw NullPointerException. Neither exception is caught here.
        String nameStr = (String) this.mRefUtil.invokeMethod(
                reflectionObjReturn,
                "name",
                "com.fendelin.autoid.sdk.SdkStatus",
                null, null);

        return SdkStatus.valueOf(nameStr);
    }

    /**
     * Get the data format configuration from the scan engine.
     *
     * @param dataFormat Configuration of scan data format.
     * @return Result of execution.
     */
    public SdkStatus getConfig(DataFormat dataFormat) {
        if(this.mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        /**
         * Get a class object (Data Format)
         */
        String className = "com.fendelin.autoid.sdk.scan.scanparams.DataFormat";
        Class<?> classObject = this.mRefUtil.getClassObject(className);
        if (classObject == null)
            return SdkStatus.FAIL;

        // No setDefault here, because the reflected getConfig is expected to fill this object.
        Object reflectionObj = this.mRefUtil.getReflectionInstance(className);

        className = "com.fendelin.autoid.sdk.scan.ScanManager";
        Object reflectionObjReturn =
                this.mRefUtil.invokeMethod(
                        this.mScanManager,
                        "getConfig",
                        className,
                        new Class<?>[]{classObject},
                        new Object[]{reflectionObj});


        String nameStr = (String) this.mRefUtil.invokeMethod(
                reflectionObjReturn,
                "name",
                "com.fendelin.autoid.sdk.SdkStatus",
                null, null);
        SdkStatus status = SdkStatus.valueOf(nameStr);

        // On failure the method returns before any field of dataFormat is touched, so the caller's
        // object keeps its prior values. valueOf(status.name()) yields the same constant as
        // status.
        if (status != SdkStatus.SUCCESS)
            return SdkStatus.valueOf(status.name());

        className = "com.fendelin.autoid.sdk.scan.scanparams.DataFormat";
        Object reflectionObjTrim = this.mRefUtil.invokeGetField(reflectionObj, "trim", className);

        className = "com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim";
        // setMyEnum maps the reflected enum value to the local enum class given. The results are
        // cast to the local types, so a reflected field of another type throws ClassCastException.
        dataFormat.trim.trimMode = (Trim.TrimMode) this.setMyEnum(this.mRefUtil.invokeGetField(reflectionObjTrim, "trimMode", className), Trim.TrimMode.class);
        // The casts go through Integer and Boolean. A null from invokeGetField unboxes with a
        // NullPointerException if the local fields are primitives, and this block has no catch.
        dataFormat.trim.startPosition = (Integer) this.mRefUtil.invokeGetField(reflectionObjTrim, "startPosition", className);
        dataFormat.trim.length = (Integer) this.mRefUtil.invokeGetField(reflectionObjTrim, "length", className);

        className = "com.fendelin.autoid.sdk.scan.scanparams.DataFormat";
        dataFormat.hexConversion = (Boolean) this.mRefUtil.invokeGetField(reflectionObj, "hexConversion", className);
        dataFormat.prefixAimId = (Boolean) this.mRefUtil.invokeGetField(reflectionObj, "prefixAimId", className);
        dataFormat.prefix = (String) this.mRefUtil.invokeGetField(reflectionObj, "prefix", className);
        dataFormat.suffix = (String) this.mRefUtil.invokeGetField(reflectionObj, "suffix", className);
        dataFormat.characterSetEncoding = (DataFormat.Encoding) this.setMyEnum(this.mRefUtil.invokeGetField(reflectionObj, "characterSetEncoding", className), DataFormat.Encoding.class);

        return SdkStatus.valueOf(status.name());
    }



    /**
     * Set the data output configuration to the scan engine.
     *
     * @param dataOutput Configuration of scan data output.
     * @return Result of execution.
     */
    public SdkStatus setConfig(DataOutput dataOutput) {
        if(this.mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        // Get a class object (Data Output)
        String className = "com.fendelin.autoid.sdk.scan.scanparams.DataOutput";
        Class<?> classObject = this.mRefUtil.getClassObject(className);
        if (classObject == null)
            return SdkStatus.FAIL;
        Object reflectionObj = this.mRefUtil.getReflectionInstance(className);

        // Defaults first. Any section this method does not copy, such as collection on the 3A and
        // 6B models, or everything on models matching no branch, is sent with reflected defaults.
        this.mRefUtil.invokeMethod(reflectionObj, "setDefault", className, null, null);

        try {
            // The first matching model check wins. Only FB, 4D and DD copy the collection
            // settings. A model matching none of these checks sends an all-default configuration
            // but still calls setConfig.
            if (ModelUtil.isFB() || ModelUtil.is4D() || ModelUtil.isDD()) {
                // The sub-objects are fetched after setDefault so the writes land in the objects
                // that are sent.
                Object reflectionObjKeyStroke = this.mRefUtil.invokeGetField(reflectionObj, "keyStrokeOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
                Object reflectionObjIntent = this.mRefUtil.invokeGetField(reflectionObj, "intentOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
                Object reflectionObjCollection = this.mRefUtil.invokeGetField(reflectionObj, "collection", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

                this.mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.enabled,  reflectionObjKeyStroke, "enabled",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
                this.enum_SetField(dataOutput.keyStrokeOutput.terminator,  reflectionObjKeyStroke, "terminator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput", this.enumDataOutput_Terminator);
                this.mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.keyEventDelay,  reflectionObjKeyStroke, "keyEventDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
                this.enum_SetField(dataOutput.keyStrokeOutput.deliveryType,  reflectionObjKeyStroke, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput", this.enumDataOutput_KeyStroke_DeliveryType);
                this.mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.keyEventConversion,  reflectionObjKeyStroke, "keyEventConversion", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.enabled,  reflectionObjIntent, "enabled",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.action,  reflectionObjIntent, "action",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.category,  reflectionObjIntent, "category",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.component,  reflectionObjIntent, "component",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.className,  reflectionObjIntent, "className",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.keyCodeType,  reflectionObjIntent, "keyCodeType",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.keyRawData,  reflectionObjIntent, "keyRawData",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.keyData,  reflectionObjIntent, "keyData",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.enum_SetField(dataOutput.intentOutput.deliveryType,  reflectionObjIntent, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput", this.enumDataOutput_Intent_DeliveryType);
                this.mRefUtil.invokeSetField(dataOutput.collection.order,  reflectionObjCollection, "order",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
                this.mRefUtil.invokeSetField(dataOutput.collection.subOrder,  reflectionObjCollection, "subOrder",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
                this.enum_SetField(dataOutput.collection.separator,  reflectionObjCollection, "separator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection", this.enumDataOutput_CodeSeparator);
                this.mRefUtil.invokeSetField(dataOutput.collection.anyCharacter,  reflectionObjCollection, "anyCharacter",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
                this.mRefUtil.invokeSetField(dataOutput.collection.interDelay,  reflectionObjCollection, "interDelay",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
            }
            else if (ModelUtil.is3A()){
                Object reflectionObjKeyStroke = this.mRefUtil.invokeGetField(reflectionObj, "keyStrokeOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
                Object reflectionObjIntent = this.mRefUtil.invokeGetField(reflectionObj, "intentOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

                this.mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.enabled,  reflectionObjKeyStroke, "enabled",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
                this.enum_SetField(dataOutput.keyStrokeOutput.terminator,  reflectionObjKeyStroke, "terminator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput", this.enumDataOutput_Terminator);
                this.mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.keyEventDelay,  reflectionObjKeyStroke, "keyEventDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
                this.enum_SetField(dataOutput.keyStrokeOutput.deliveryType,  reflectionObjKeyStroke, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput", this.enumDataOutput_KeyStroke_DeliveryType);
                this.mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.keyEventConversion,  reflectionObjKeyStroke, "keyEventConversion", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.enabled,  reflectionObjIntent, "enabled",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.action,  reflectionObjIntent, "action",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.category,  reflectionObjIntent, "category",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.component,  reflectionObjIntent, "component",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.className,  reflectionObjIntent, "className",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.keyCodeType,  reflectionObjIntent, "keyCodeType",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.keyRawData,  reflectionObjIntent, "keyRawData",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.keyData,  reflectionObjIntent, "keyData",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.enum_SetField(dataOutput.intentOutput.deliveryType,  reflectionObjIntent, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput", this.enumDataOutput_Intent_DeliveryType);
            }
            else if (ModelUtil.is6B()){
                Object reflectionObjKeyStroke = this.mRefUtil.invokeGetField(reflectionObj, "keyStrokeOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
                Object reflectionObjIntent = this.mRefUtil.invokeGetField(reflectionObj, "intentOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

                this.mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.enabled,  reflectionObjKeyStroke, "enabled",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
                this.enum_SetField(dataOutput.keyStrokeOutput.terminator,  reflectionObjKeyStroke, "terminator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput", this.enumDataOutput_Terminator);
                this.mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.keyEventDelay,  reflectionObjKeyStroke, "keyEventDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
                this.enum_SetField(dataOutput.keyStrokeOutput.deliveryType,  reflectionObjKeyStroke, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput", this.enumDataOutput_KeyStroke_DeliveryType);
                this.mRefUtil.invokeSetField(dataOutput.keyStrokeOutput.keyEventConversion,  reflectionObjKeyStroke, "keyEventConversion", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.enabled,  reflectionObjIntent, "enabled",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.action,  reflectionObjIntent, "action",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.category,  reflectionObjIntent, "category",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.component,  reflectionObjIntent, "component",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.className,  reflectionObjIntent, "className",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.keyCodeType,  reflectionObjIntent, "keyCodeType",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.keyRawData,  reflectionObjIntent, "keyRawData",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.mRefUtil.invokeSetField(dataOutput.intentOutput.keyData,  reflectionObjIntent, "keyData",  "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
                this.enum_SetField(dataOutput.intentOutput.deliveryType,  reflectionObjIntent, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput", this.enumDataOutput_Intent_DeliveryType);
            }
        }
        catch (NullPointerException e) {
            // A null dataOutput, or a null keyStrokeOutput or intentOutput, ends here. For FB, 4D
            // and DD models a null collection does too. No partial configuration is sent.
            return SdkStatus.INVALID_PARAM;
        }

        className = "com.fendelin.autoid.sdk.scan.ScanManager";
        Object reflectionObjReturn =
                this.mRefUtil.invokeMethod(
                        this.mScanManager,
                        "setConfig",
                        className,
                        new Class<?>[]{classObject},
                        new Object[]{reflectionObj});

        // The status comes back by name as in setConfig(DataFormat). An unknown or null name makes
        // valueOf throw.
        String nameStr = (String) this.mRefUtil.invokeMethod(
                reflectionObjReturn,
                "name",
                "com.fendelin.autoid.sdk.SdkStatus",
                null, null);

        return SdkStatus.valueOf(nameStr);
    }

    // Reads the data output settings back through reflection and copies them into a DataOutput object,
    // for each model family.
    public SdkStatus getConfig(DataOutput output) {

        // Without a remote scan manager object nothing can be read, so the call is refused and
        // output is left as it was.
        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        SdkStatus sdkStatus;

        // output2 exists only to supply default values for the collection group on models that do
        // not report it. It is never sent to the device.
        DataOutput output2 = new DataOutput();
        output2.setDefault();

        Object obj1, obj2;
        // The local copy is the object the reflective call is made on. mScanManager itself is not
        // reassigned in this method.
        Object objScanManager = mScanManager;

        // DataOutput
        Class cls = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
        if (cls == null) return SdkStatus.FAIL;
        Object objParams = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

        // The argument passed here must be the instance created through mRefUtil, not the caller's
        // output. The method is looked up by a parameter type of cls, so the values land in
        // objParams and are copied out field by field below.
        Object arg = mRefUtil.invokeMethod(objScanManager, "getConfig",
                "com.fendelin.autoid.sdk.scan.ScanManager", new Class[] {cls /*DataOutput*/}, new Object[] {objParams});
        // The remote status is carried across by its enum constant name. valueOf throws
        // IllegalArgumentException if that name has no local SdkStatus constant, and a cast
        // failure or exception from the reflective call is not caught here.
        arg = mRefUtil.invokeMethod(arg, "name","com.fendelin.autoid.sdk.SdkStatus", null, null);
        sdkStatus = SdkStatus.valueOf((String)arg);
        // On any status other than SUCCESS the method returns before touching output, so the
        // caller's object keeps whatever it held before the call.
        if (sdkStatus != SdkStatus.SUCCESS){
            return SdkStatus.valueOf(sdkStatus.name());
        }

        // FB, 4D and DD models are the only ones whose collection group is read from the device.
        // Every group is copied field by field, so a field added to the remote classes is not
        // picked up unless a line is added here and in the matching branches below.
        if (ModelUtil.isFB() || ModelUtil.is4D() || ModelUtil.isDD()) {
            // The three groups are fetched as opaque objects. Their fields are then read one by
            // one by name, so each name string must match the remote field exactly.
            obj1 = mRefUtil.invokeGetField(objParams, "keyStrokeOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
            obj2 = mRefUtil.invokeGetField(objParams, "intentOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
            Object obj3 = mRefUtil.invokeGetField(objParams, "collection", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

            // KeyStrokeOutput
            output.keyStrokeOutput.enabled = (Boolean)mRefUtil.invokeGetField(obj1, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            // Enum values come back as the remote type and pass through setMyEnum before being
            // cast to the local enum class. That cast only holds if setMyEnum returns a constant
            // of the class it is given.
            output.keyStrokeOutput.terminator = (KeyStrokeOutput.Terminator)setMyEnum(mRefUtil.invokeGetField(obj1, "terminator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"), KeyStrokeOutput.Terminator.class);
            output.keyStrokeOutput.keyEventDelay = (Integer)mRefUtil.invokeGetField(obj1, "keyEventDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            output.keyStrokeOutput.deliveryType = (KeyStrokeOutput.DeliveryType)setMyEnum(mRefUtil.invokeGetField(obj1, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"), KeyStrokeOutput.DeliveryType.class);
            output.keyStrokeOutput.keyEventConversion = (String)mRefUtil.invokeGetField(obj1, "keyEventConversion", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");

            // IntentOutput
            output.intentOutput.enabled = (Boolean)mRefUtil.invokeGetField(obj2, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.action = (String)mRefUtil.invokeGetField(obj2, "action", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.category = (String)mRefUtil.invokeGetField(obj2, "category", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.component = (String)mRefUtil.invokeGetField(obj2, "component", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.className = (String)mRefUtil.invokeGetField(obj2, "className", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.keyCodeType = (String)mRefUtil.invokeGetField(obj2, "keyCodeType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.keyRawData = (String)mRefUtil.invokeGetField(obj2, "keyRawData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.keyData = (String)mRefUtil.invokeGetField(obj2, "keyData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.deliveryType = (IntentOutput.DeliveryType)setMyEnum(mRefUtil.invokeGetField(obj2, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput"), IntentOutput.DeliveryType.class);

            // Collection
            output.collection.order = (String)mRefUtil.invokeGetField(obj3, "order", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
            output.collection.subOrder = (String)mRefUtil.invokeGetField(obj3, "subOrder", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
            output.collection.separator = (com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection.CodeSeparator)setMyEnum(mRefUtil.invokeGetField(obj3, "separator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection"), com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection.CodeSeparator.class);
            output.collection.anyCharacter = (String)mRefUtil.invokeGetField(obj3, "anyCharacter", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
            output.collection.interDelay = (Integer)mRefUtil.invokeGetField(obj3, "interDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
        }else if (ModelUtil.is3A()) {
            // On 3A only the key stroke and intent groups are fetched. The remote collection
            // object is never read for this model.
            obj1 = mRefUtil.invokeGetField(objParams, "keyStrokeOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
            obj2 = mRefUtil.invokeGetField(objParams, "intentOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

            // KeyStrokeOutput
            output.keyStrokeOutput.enabled = (Boolean)mRefUtil.invokeGetField(obj1, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            output.keyStrokeOutput.terminator = (KeyStrokeOutput.Terminator)setMyEnum(mRefUtil.invokeGetField(obj1, "terminator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"), KeyStrokeOutput.Terminator.class);
            output.keyStrokeOutput.keyEventDelay = (Integer)mRefUtil.invokeGetField(obj1, "keyEventDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            output.keyStrokeOutput.deliveryType = (KeyStrokeOutput.DeliveryType)setMyEnum(mRefUtil.invokeGetField(obj1, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"), KeyStrokeOutput.DeliveryType.class);
            output.keyStrokeOutput.keyEventConversion = (String)mRefUtil.invokeGetField(obj1, "keyEventConversion", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");

            // IntentOutput
            output.intentOutput.enabled = (Boolean)mRefUtil.invokeGetField(obj2, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.action = (String)mRefUtil.invokeGetField(obj2, "action", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.category = (String)mRefUtil.invokeGetField(obj2, "category", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.component = (String)mRefUtil.invokeGetField(obj2, "component", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.className = (String)mRefUtil.invokeGetField(obj2, "className", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            // The order of intent fields differs from the other branches, but each assignment is
            // independent, so the order has no effect on the result.
            output.intentOutput.deliveryType = (IntentOutput.DeliveryType)setMyEnum(mRefUtil.invokeGetField(obj2, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput"), IntentOutput.DeliveryType.class);
            output.intentOutput.keyCodeType = (String)mRefUtil.invokeGetField(obj2, "keyCodeType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.keyRawData = (String)mRefUtil.invokeGetField(obj2, "keyRawData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.keyData = (String)mRefUtil.invokeGetField(obj2, "keyData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");

            // Collection
            output.collection.order = output2.collection.order;
            output.collection.subOrder = output2.collection.subOrder;
            output.collection.separator = output2.collection.separator;
            output.collection.anyCharacter = output2.collection.anyCharacter;
            output.collection.interDelay = output2.collection.interDelay;
        }else if (ModelUtil.is6B()) {
            // 6B follows the same pattern as 3A: it reads the key stroke and intent groups from
            // the device and takes the collection group from the defaults.
            obj1 = mRefUtil.invokeGetField(objParams, "keyStrokeOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
            obj2 = mRefUtil.invokeGetField(objParams, "intentOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

            // KeyStrokeOutput
            output.keyStrokeOutput.enabled = (Boolean)mRefUtil.invokeGetField(obj1, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            output.keyStrokeOutput.terminator = (KeyStrokeOutput.Terminator)setMyEnum(mRefUtil.invokeGetField(obj1, "terminator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"), KeyStrokeOutput.Terminator.class);
            output.keyStrokeOutput.keyEventDelay = (Integer)mRefUtil.invokeGetField(obj1, "keyEventDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            output.keyStrokeOutput.deliveryType = (KeyStrokeOutput.DeliveryType)setMyEnum(mRefUtil.invokeGetField(obj1, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"), KeyStrokeOutput.DeliveryType.class);
            output.keyStrokeOutput.keyEventConversion = (String)mRefUtil.invokeGetField(obj1, "keyEventConversion", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");

            // IntentOutput
            output.intentOutput.enabled = (Boolean)mRefUtil.invokeGetField(obj2, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.action = (String)mRefUtil.invokeGetField(obj2, "action", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.category = (String)mRefUtil.invokeGetField(obj2, "category", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.component = (String)mRefUtil.invokeGetField(obj2, "component", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.className = (String)mRefUtil.invokeGetField(obj2, "className", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.keyCodeType = (String)mRefUtil.invokeGetField(obj2, "keyCodeType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.keyRawData = (String)mRefUtil.invokeGetField(obj2, "keyRawData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.keyData = (String)mRefUtil.invokeGetField(obj2, "keyData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            output.intentOutput.deliveryType = (IntentOutput.DeliveryType)setMyEnum(mRefUtil.invokeGetField(obj2, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput"), IntentOutput.DeliveryType.class);

            // Collection
            output.collection.order = output2.collection.order;
            output.collection.subOrder = output2.collection.subOrder;
            output.collection.separator = output2.collection.separator;
            output.collection.anyCharacter = output2.collection.anyCharacter;
            output.collection.interDelay = output2.collection.interDelay;
        }

        // The status is rebuilt from its name. At this point it is always SUCCESS, because every
        // other status has already returned above.
        return SdkStatus.valueOf(sdkStatus.name());
    }

    /**
     * ユーザーフィードバック設定を行います。<br>
     * 詳細はUserFeedbackを参照ください。
     * 
     * @param userFeedback
     *            ユーザーフィードバック設定
     * @return スキャナ設定成否<br>
     *         NOT_PERMIT:SDK未初期化<br>
     *         INVALID_PARAM:パラメータにnullを含む<br>
     *         FAIL:クラス取得失敗<br>
     *         それ以外:設定処理の結果
     */
    public SdkStatus setConfig(UserFeedback userFeedback) {
        // A null target means the SDK has not been initialised, so nothing is read from
        // userFeedback and NOT_PERMIT is returned before any reflection work.
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        // The class must resolve here, because it is needed as the parameter type when looking up
        // the target setConfig. If it is missing, FAIL is returned before any parameter instance
        // is built.
        Class<?> clsUserfeedback = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
        if (clsUserfeedback == null) {
            return SdkStatus.FAIL;
        }

        // params is the instance actually sent to the target, built through the reflection utility
        // rather than taken from the caller. setDefault runs first so that every field a branch
        // below does not copy (for example, trigger on FB, 3A and 6B, or image on 4D) keeps its
        // default value rather than being left unset.
        Object params = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
        // UserFeedbackのsetDefaultを実行
        mRefUtil.invokeMethod(params, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback", null, null);
        // Only the first matching model branch runs, so the order of the model checks decides
        // which field set is copied. On a model matching none of them, params is sent with only
        // its setDefault values and userFeedback is not read at all. Any NullPointerException
        // inside this block becomes INVALID_PARAM, whether userFeedback itself, one of its nested
        // groups such as pattern or image, or an object returned by a reflected field read was
        // null.
        try {
            // DD
            if (ModelUtil.isDD()) {
                // 内部クラスオブジェクトを取得
                Object success = mRefUtil.invokeGetField(params, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object error = mRefUtil.invokeGetField(params, "error", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object ocrAlert = mRefUtil.invokeGetField(params, "ocrAlert", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object dataSend = mRefUtil.invokeGetField(params, "dataSend", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object trigger = mRefUtil.invokeGetField(params, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

                // The pattern objects are fetched once per group, and the onPeriod, offPeriod and
                // repeatCount values below are written into them as FeedbackPattern fields.
                Object pattern1 = mRefUtil.invokeGetField(success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                Object pattern2 = mRefUtil.invokeGetField(error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                Object pattern3 = mRefUtil.invokeGetField(ocrAlert, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                Object pattern4 = mRefUtil.invokeGetField(trigger, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

                Object successImage = mRefUtil.invokeGetField(success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

                // Enum値を個別設定
                enum_SetField(userFeedback.success.sound, success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.success.soundTone,
                        success,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                mRefUtil.invokeSetField(userFeedback.success.vibrator,
                        success,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                enum_SetField(userFeedback.success.led, success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_Led);
                // DD copies only the save setting of the success image. Every other image field
                // keeps its default.
                enum_SetField(userFeedback.success.image.save, 
                        successImage, 
                        "save",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                        enumUserFeedback_success_Save);
                mRefUtil.invokeSetField(userFeedback.success.pattern.onPeriod,
                        pattern1,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.offPeriod,
                        pattern1,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.repeatCount,
                        pattern1,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.error.sound, error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.error.soundTone,
                        error,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                mRefUtil.invokeSetField(userFeedback.error.vibrator,
                        error,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                enum_SetField(userFeedback.error.led, error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.error.pattern.onPeriod,
                        pattern2,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.offPeriod,
                        pattern2,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.repeatCount,
                        pattern2,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.soundTone,
                        ocrAlert,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.vibrator,
                        ocrAlert,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.sound, ocrAlert, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_SoundType);
                enum_SetField(userFeedback.ocrAlert.led, ocrAlert, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.onPeriod,
                        pattern3,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.offPeriod,
                        pattern3,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.repeatCount,
                        pattern3,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                // resultMode exists only in the OCR alert group, and it is converted with its own
                // enum type.
                enum_SetField(userFeedback.ocrAlert.resultMode, ocrAlert, "resultMode", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_ocrAlert_ResultMode);
                enum_SetField(userFeedback.dataSend.sound, dataSend, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.dataSend.soundTone,
                        dataSend,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                mRefUtil.invokeSetField(userFeedback.dataSend.vibrator,
                        dataSend,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                enum_SetField(userFeedback.dataSend.led, dataSend, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_Led);
                enum_SetField(userFeedback.trigger.sound, trigger, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.trigger.soundTone,
                        trigger,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");
                mRefUtil.invokeSetField(userFeedback.trigger.vibrator,
                        trigger,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");
                enum_SetField(userFeedback.trigger.led, trigger, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.onPeriod,
                        pattern4,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.offPeriod,
                        pattern4,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.repeatCount,
                        pattern4,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
            // 4D
            } else if (ModelUtil.is4D()) {
                // 内部クラスオブジェクトを取得
                Object success = mRefUtil.invokeGetField(params, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object error = mRefUtil.invokeGetField(params, "error", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object ocrAlert = mRefUtil.invokeGetField(params, "ocrAlert", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object dataSend = mRefUtil.invokeGetField(params, "dataSend", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                // 4D copies all five groups but reads no success image object, so no image setting
                // reaches the target on this model.
                Object trigger = mRefUtil.invokeGetField(params, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

                Object pattern1 = mRefUtil.invokeGetField(success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                Object pattern2 = mRefUtil.invokeGetField(error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                Object pattern3 = mRefUtil.invokeGetField(ocrAlert, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                Object pattern4 = mRefUtil.invokeGetField(trigger, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

                // Enum値を個別設定
                enum_SetField(userFeedback.success.sound, success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.success.soundTone,
                        success,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                mRefUtil.invokeSetField(userFeedback.success.vibrator,
                        success,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                enum_SetField(userFeedback.success.led, success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.success.pattern.onPeriod,
                        pattern1,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.offPeriod,
                        pattern1,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.repeatCount,
                        pattern1,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.error.sound, error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.error.soundTone,
                        error,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                mRefUtil.invokeSetField(userFeedback.error.vibrator,
                        error,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                enum_SetField(userFeedback.error.led, error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.error.pattern.onPeriod,
                        pattern2,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.offPeriod,
                        pattern2,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.repeatCount,
                        pattern2,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.soundTone,
                        ocrAlert,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.vibrator,
                        ocrAlert,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.sound, ocrAlert, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_SoundType);
                enum_SetField(userFeedback.ocrAlert.led, ocrAlert, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.onPeriod,
                        pattern3,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.offPeriod,
                        pattern3,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.repeatCount,
                        pattern3,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.ocrAlert.resultMode, ocrAlert, "resultMode", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_ocrAlert_ResultMode);
                enum_SetField(userFeedback.dataSend.sound, dataSend, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.dataSend.soundTone,
                        dataSend,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                mRefUtil.invokeSetField(userFeedback.dataSend.vibrator,
                        dataSend,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                enum_SetField(userFeedback.dataSend.led, dataSend, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_Led);
                enum_SetField(userFeedback.trigger.sound, trigger, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.trigger.soundTone,
                        trigger,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");
                mRefUtil.invokeSetField(userFeedback.trigger.vibrator,
                        trigger,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");
                enum_SetField(userFeedback.trigger.led, trigger, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.onPeriod,
                        pattern4,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.offPeriod,
                        pattern4,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.repeatCount,
                        pattern4,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");

                // FB
            } else if (ModelUtil.isFB()) {
                // 内部クラスオブジェクトを取得
                Object success = mRefUtil.invokeGetField(params, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object error = mRefUtil.invokeGetField(params, "error", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object ocrAlert = mRefUtil.invokeGetField(params, "ocrAlert", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                // FB copies success, error, ocrAlert and dataSend. trigger is not read, so the
                // target keeps its default trigger feedback.
                Object dataSend = mRefUtil.invokeGetField(params, "dataSend", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

                Object pattern1 = mRefUtil.invokeGetField(success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                Object pattern2 = mRefUtil.invokeGetField(error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                Object pattern3 = mRefUtil.invokeGetField(ocrAlert, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");

                Object successImage = mRefUtil.invokeGetField(success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

                // Enum値を個別設定
                mRefUtil.invokeGetField(params, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

                enum_SetField(userFeedback.success.sound, success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.success.soundTone,
                        success,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                mRefUtil.invokeSetField(userFeedback.success.vibrator,
                        success,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                enum_SetField(userFeedback.success.led, success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.success.pattern.onPeriod,
                        pattern1,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.offPeriod,
                        pattern1,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.repeatCount,
                        pattern1,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                // FB is the only model that copies image quality and illumination. It also copies
                // save and distance. saveSize is left at its default.
                enum_SetField(userFeedback.success.image.save,
                        successImage,
                        "save",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                        enumUserFeedback_success_Save);
                mRefUtil.invokeSetField(userFeedback.success.image.quality,
                        successImage,
                        "quality",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput");
                mRefUtil.invokeSetField(userFeedback.success.image.illumination,
                        successImage,
                        "illumination",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput");
                enum_SetField(userFeedback.success.image.distance,
                        successImage,
                        "distance",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                        enumUserFeedback_success_Distance);
                enum_SetField(userFeedback.error.sound, error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.error.soundTone,
                        error,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                mRefUtil.invokeSetField(userFeedback.error.vibrator,
                        error,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                enum_SetField(userFeedback.error.led, error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.error.pattern.onPeriod,
                        pattern2,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.offPeriod,
                        pattern2,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.repeatCount,
                        pattern2,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.soundTone,
                        ocrAlert,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.vibrator,
                        ocrAlert,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.sound, ocrAlert, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_SoundType);
                enum_SetField(userFeedback.ocrAlert.led, ocrAlert, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.onPeriod,
                        pattern3,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.offPeriod,
                        pattern3,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.repeatCount,
                        pattern3,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.ocrAlert.resultMode, ocrAlert, "resultMode", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_ocrAlert_ResultMode);
                enum_SetField(userFeedback.dataSend.sound, dataSend, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.dataSend.soundTone,
                        dataSend,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                mRefUtil.invokeSetField(userFeedback.dataSend.vibrator,
                        dataSend,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                enum_SetField(userFeedback.dataSend.led, dataSend, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_Led);
            // 3A
            } else if (ModelUtil.is3A()) {
                // 内部クラスオブジェクトを取得
                Object success = mRefUtil.invokeGetField(params, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object error = mRefUtil.invokeGetField(params, "error", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                // On 3A only success, error and ocrAlert are copied. dataSend, trigger and image
                // are left at their setDefault values.
                Object ocrAlert = mRefUtil.invokeGetField(params, "ocrAlert", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

                mRefUtil.invokeGetField(params, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

                // On 3A the success and error groups are written as FeedbackParams, and their
                // onPeriod, offPeriod and repeatCount go straight onto the group object, not onto
                // a nested pattern object as on the other models.
                enum_SetField(userFeedback.success.sound,
                        success,
                        "sound",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams",
                        enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.success.soundTone,
                        success,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.success.vibrator,
                        success,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                enum_SetField(userFeedback.success.led, success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.success.pattern.onPeriod,
                        success,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.success.pattern.offPeriod,
                        success,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.success.pattern.repeatCount,
                        success,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");

                enum_SetField(userFeedback.error.sound,
                        error,
                        "sound",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams",
                        enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.error.soundTone,
                        error,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.error.vibrator,
                        error,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                enum_SetField(userFeedback.error.led, error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.error.pattern.onPeriod,
                        error,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.error.pattern.offPeriod,
                        error,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.error.pattern.repeatCount,
                        error,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");

                mRefUtil.invokeSetField(userFeedback.ocrAlert.soundTone,
                        ocrAlert,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.vibrator,
                        ocrAlert,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.sound, ocrAlert, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_SoundType);
                enum_SetField(userFeedback.ocrAlert.led, ocrAlert, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_Led);
                // On 3A the OCR alert pattern values are written directly on the ocrAlert object,
                // named as OcrAlert, in the same flat layout as success and error above.
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.onPeriod,
                        ocrAlert,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.offPeriod,
                        ocrAlert,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.repeatCount,
                        ocrAlert,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.resultMode, ocrAlert, "resultMode", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_ocrAlert_ResultMode);
            // 6B
            } else if (ModelUtil.is6B()){
                // 内部クラスオブジェクトを取得
                Object success = mRefUtil.invokeGetField(params, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object error = mRefUtil.invokeGetField(params, "error", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                // 6B copies success, error and ocrAlert only. dataSend and trigger keep their
                // setDefault values.
                Object ocrAlert = mRefUtil.invokeGetField(params, "ocrAlert", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                
                Object pattern1 = mRefUtil.invokeGetField(success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                Object pattern2 = mRefUtil.invokeGetField(error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"); 
                Object pattern3 = mRefUtil.invokeGetField(ocrAlert, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                
                Object successImage = mRefUtil.invokeGetField(success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                
                mRefUtil.invokeGetField(params, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                
                //Enum値を個別設定
                enum_SetField(userFeedback.success.sound, success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.success.soundTone,
                        success,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                mRefUtil.invokeSetField(userFeedback.success.vibrator,
                        success,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                enum_SetField(userFeedback.success.led, success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.success.pattern.onPeriod,
                        pattern1,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.offPeriod,
                        pattern1,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.repeatCount,
                        pattern1,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.success.image.save,
                        successImage,
                        "save",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                        enumUserFeedback_success_Save);
                // 6B copies save, saveSize and distance of the success image, but not quality or
                // illumination.
                enum_SetField(userFeedback.success.image.saveSize,
                        successImage,
                        "saveSize",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                        enumUserFeedback_success_SaveSize);
                enum_SetField(userFeedback.success.image.distance,
                        successImage,
                        "distance",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                        enumUserFeedback_success_Distance);
                enum_SetField(userFeedback.error.sound, error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.error.soundTone,
                        error,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                mRefUtil.invokeSetField(userFeedback.error.vibrator,
                        error,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                enum_SetField(userFeedback.error.led, error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.error.pattern.onPeriod,
                        pattern2,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.offPeriod,
                        pattern2,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.repeatCount,
                        pattern2,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.soundTone,
                        ocrAlert,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.vibrator,
                        ocrAlert,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.sound, ocrAlert, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_SoundType);
                enum_SetField(userFeedback.ocrAlert.led, ocrAlert, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.onPeriod,
                        pattern3,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.offPeriod,
                        pattern3,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.repeatCount,
                        pattern3,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.ocrAlert.resultMode, ocrAlert, "resultMode", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_ocrAlert_ResultMode);
            }
        } catch (NullPointerException e) {
            // UserFeedback内のパラメータがnullの場合はINVALID_PARAMを返す 
            return SdkStatus.INVALID_PARAM;
        }

        // The UserFeedback class object fetched earlier is the parameter type used to find the
        // target's setConfig(UserFeedback) method. Only the fully filled params instance is sent.
        // If a NullPointerException occurred, the method has already returned, so a half-copied
        // configuration is never sent.
        Object status = mRefUtil.invokeMethod(mScanManager,
                "setConfig",
                "com.fendelin.autoid.sdk.scan.ScanManager",
                new Class[] { clsUserfeedback },
                new Object[] { params });
        // The reflected call returns an SdkStatus object from the target's own class, not this
        // package's enum. It is carried across by name() and valueOf(), so every constant name it
        // can return must also exist in the local SdkStatus.
        SdkStatus retEnum = SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));

        return retEnum;
    }

	/**
	 *
	 * Obtains the user feedback set in the device.
	 *
	 * <p>
	 * This method requests the device to return the user feedback parameters and returns them as the results.
	 *
	 * @param feedback Object that receives the values read from the device
	 * @return Enumeration indicating whether this method was executed successfully
	 *
	 */
	public SdkStatus getConfig(UserFeedback feedback) {
		SdkStatus ret = SdkStatus.FAIL;
		// With no underlying manager, no device call is attempted, and feedback is left untouched.
		if (null == mScanManager) {
			return SdkStatus.NOT_PERMIT;
		}

		// The device-side parameter class is resolved before anything is sent. If it cannot be
		// found, the method returns FAIL without calling the device.
		Class<?> parametersClass = mRefUtil.getClassObject(UserFeedback.class.getName());
		if (null == parametersClass) {
			return SdkStatus.FAIL;
		}
		// Defaults for the items the model does not report
		UserFeedback vl = new UserFeedback();
		// vl is never sent to the device. It only supplies default values for the items the
		// current model does not report, so it must be filled with setDefault before any branch
		// copies from it.
		vl.setDefault();
		// This instance is passed to the device and read back afterwards. It must be the
		// device-side class resolved by name, not a local UserFeedback.
		Object o = mRefUtil.getReflectionInstance(UserFeedback.class.getName());
		// The device-side getConfig is called by name on the reflected manager. It fills o, an
		// instance of the device-side UserFeedback class, not the caller's object. The caller's
		// feedback is filled only by the field-by-field copying further down.
		Object ret_o = mRefUtil.invokeMethod(mScanManager, "getConfig", ScanManager.class.getName(), new Class[] { parametersClass }, new Object[] { o });
		// The returned status belongs to the device-side SdkStatus class, so it cannot be cast to
		// this SdkStatus. It is carried across by its constant name instead.
		String enumName = (String) mRefUtil.invokeMethod(ret_o, "name", SdkStatus.class.getName(), null, null);
		// valueOf throws IllegalArgumentException if the name matches no SdkStatus constant, and
		// NullPointerException if the name is null.
		ret = SdkStatus.valueOf(enumName);

		// On any status other than SUCCESS, feedback is left exactly as the caller passed it, and
		// only the status is returned.
		if (ret == SdkStatus.SUCCESS) {
			// When the model is DD,
			if (ModelUtil.isDD()) {
				// Acquire and store the User Feedback settings

				// Items of the User Feedback settings
				Object success = null;
				Object error = null;
				Object ocralert = null;
				Object datasend = null;
				Object trigger = null;

				// The field names and declaring class names given as strings must match the
				// device-side classes exactly. The classes named only by string are not imported
				// here.
				success = mRefUtil.invokeGetField(o, "success", UserFeedback.class.getName());
				error = mRefUtil.invokeGetField(o, "error", UserFeedback.class.getName());
				ocralert = mRefUtil.invokeGetField(o, "ocrAlert", UserFeedback.class.getName());
				datasend = mRefUtil.invokeGetField(o, "dataSend", UserFeedback.class.getName());
				trigger = mRefUtil.invokeGetField(o, "trigger", UserFeedback.class.getName());

				// Feedback pattern
				Object s_pattern = mRefUtil.invokeGetField(success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
				// On this model each item keeps its on/off/repeat values in a nested pattern
				// object, so they are read from the pattern object rather than from the item
				// itself.
				Object e_pattern = mRefUtil.invokeGetField(error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
				Object ocr_pattern = mRefUtil.invokeGetField(ocralert, "pattern", OcrAlert.class.getName());
				Object trg_pattern = mRefUtil.invokeGetField(trigger, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

				// Image output
				Object image = mRefUtil.invokeGetField(success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success Sound
				feedback.success.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success"), FeedbackParams.SoundType.class);

				// Success SoundTone
				feedback.success.soundTone = (Integer) mRefUtil.invokeGetField(success, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success Vibrator
				feedback.success.vibrator = (Boolean) mRefUtil.invokeGetField(success, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success LED
				feedback.success.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success"), FeedbackParams.Led.class);

				// Success OnPeriod
				feedback.success.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(s_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Success OffPeriod
				feedback.success.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(s_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Success RepeatCount
				feedback.success.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(s_pattern, "repeatCount", FeedbackPattern.class.getName());

				// Success ImageOutput Save
				feedback.success.image.save = (ImageOutput.Save) setMyEnum(mRefUtil.invokeGetField(image, "save", ImageOutput.class.getName()), ImageOutput.Save.class);

				// Other ImageOutput items are taken from the defaults
				feedback.success.image.quality = vl.success.image.quality;
				// On this model only the save setting of the image output is read from the device.
				// The other image items come from vl.
				feedback.success.image.distance = vl.success.image.distance;
				feedback.success.image.illumination = vl.success.image.illumination;
				feedback.success.image.saveSize = vl.success.image.saveSize;

				// Error Sound
				feedback.error.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"), FeedbackParams.SoundType.class);

				// Error SoundTone
				feedback.error.soundTone = (Integer) mRefUtil.invokeGetField(error, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");

				// Error Vibrator
				feedback.error.vibrator = (Boolean) mRefUtil.invokeGetField(error, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");

				// Error LED
				feedback.error.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"), FeedbackParams.Led.class);

				// Error OnPeriod
				feedback.error.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(e_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Error OffPeriod
				feedback.error.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(e_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Error RepeatCount
				feedback.error.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(e_pattern, "repeatCount", FeedbackPattern.class.getName());

				// OCR Alert Sound
				feedback.ocrAlert.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(ocralert, "sound", OcrAlert.class.getName()), FeedbackParams.SoundType.class);

				// OCR Alert SoundTone
				feedback.ocrAlert.soundTone = (Integer) mRefUtil.invokeGetField(ocralert, "soundTone", OcrAlert.class.getName());

				// OCR Alert Vibrator
				feedback.ocrAlert.vibrator = (Boolean) mRefUtil.invokeGetField(ocralert, "vibrator", OcrAlert.class.getName());

				// OCR Alert LED
				feedback.ocrAlert.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(ocralert, "led", OcrAlert.class.getName()), FeedbackParams.Led.class);

				// OCR Alert OnPeriod
				feedback.ocrAlert.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(ocr_pattern, "onPeriod", FeedbackPattern.class.getName());

				// OCR Alert OffPeriod
				feedback.ocrAlert.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(ocr_pattern, "offPeriod", FeedbackPattern.class.getName());

				// OCR Alert RepeatCount
				feedback.ocrAlert.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(ocr_pattern, "repeatCount", FeedbackPattern.class.getName());

				// OCR Alert ResultMode
				feedback.ocrAlert.resultMode = (OcrAlert.ResultMode) setMyEnum(mRefUtil.invokeGetField(ocralert, "resultMode", OcrAlert.class.getName()), OcrAlert.ResultMode.class);

				// Data Send Sound
				feedback.dataSend.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(datasend, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend"), FeedbackParams.SoundType.class);

				// Data Send SoundTone
				feedback.dataSend.soundTone = (Integer) mRefUtil.invokeGetField(datasend, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");

				// Data Send Vibrator
				feedback.dataSend.vibrator = (Boolean) mRefUtil.invokeGetField(datasend, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");

				// Data Send LED
				feedback.dataSend.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(datasend, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend"), FeedbackParams.Led.class);

				// Trigger Sound
				feedback.trigger.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(trigger, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger"), FeedbackParams.SoundType.class);

				// Trigger SoundTone
				feedback.trigger.soundTone = (Integer) mRefUtil.invokeGetField(trigger, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

				// Trigger Vibrator
				feedback.trigger.vibrator = (Boolean) mRefUtil.invokeGetField(trigger, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

				// Trigger LED
				feedback.trigger.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(trigger, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger"), FeedbackParams.Led.class);

				// Trigger OnPeriod
				feedback.trigger.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(trg_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Trigger OffPeriod
				feedback.trigger.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(trg_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Trigger RepeatCount
				feedback.trigger.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(trg_pattern, "repeatCount", FeedbackPattern.class.getName());

			} else if (ModelUtil.is4D()) {
				// Acquire and store the User Feedback settings

				// Items of the User Feedback settings
				Object success = null;
				Object error = null;
				Object ocralert = null;
				Object datasend = null;
				Object trigger = null;

				// Same layout as the DD branch, including trigger, except that no image object is
				// read. All image output items come from vl.
				success = mRefUtil.invokeGetField(o, "success", UserFeedback.class.getName());
				error = mRefUtil.invokeGetField(o, "error", UserFeedback.class.getName());
				ocralert = mRefUtil.invokeGetField(o, "ocrAlert", UserFeedback.class.getName());
				datasend = mRefUtil.invokeGetField(o, "dataSend", UserFeedback.class.getName());
				trigger = mRefUtil.invokeGetField(o, "trigger", UserFeedback.class.getName());

				// Feedback pattern
				Object s_pattern = mRefUtil.invokeGetField(success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
				Object e_pattern = mRefUtil.invokeGetField(error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
				Object ocr_pattern = mRefUtil.invokeGetField(ocralert, "pattern", OcrAlert.class.getName());
				Object trg_pattern = mRefUtil.invokeGetField(trigger, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

				// Success Sound
				feedback.success.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success"), FeedbackParams.SoundType.class);

				// Success SoundTone
				feedback.success.soundTone = (Integer) mRefUtil.invokeGetField(success, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success Vibrator
				feedback.success.vibrator = (Boolean) mRefUtil.invokeGetField(success, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success LED
				feedback.success.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success"), FeedbackParams.Led.class);

				// Success OnPeriod
				feedback.success.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(s_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Success OffPeriod
				feedback.success.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(s_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Success RepeatCount
				feedback.success.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(s_pattern, "repeatCount", FeedbackPattern.class.getName());

				// ImageOutput is taken from the defaults
				feedback.success.image.save = vl.success.image.save;
				// Every image output item, including save, comes from the defaults on this model.
				feedback.success.image.quality = vl.success.image.quality;
				feedback.success.image.distance = vl.success.image.distance;
				feedback.success.image.illumination = vl.success.image.illumination;
				feedback.success.image.saveSize = vl.success.image.saveSize;

				// Error Sound
				feedback.error.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"), FeedbackParams.SoundType.class);

				// Error SoundTone
				feedback.error.soundTone = (Integer) mRefUtil.invokeGetField(error, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");

				// Error Vibrator
				feedback.error.vibrator = (Boolean) mRefUtil.invokeGetField(error, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");

				// Error LED
				feedback.error.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"), FeedbackParams.Led.class);

				// Error OnPeriod
				feedback.error.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(e_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Error OffPeriod
				feedback.error.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(e_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Error RepeatCount
				feedback.error.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(e_pattern, "repeatCount", FeedbackPattern.class.getName());

				// OCR Alert Sound
				feedback.ocrAlert.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(ocralert, "sound", OcrAlert.class.getName()), FeedbackParams.SoundType.class);

				// OCR Alert SoundTone
				feedback.ocrAlert.soundTone = (Integer) mRefUtil.invokeGetField(ocralert, "soundTone", OcrAlert.class.getName());

				// OCR Alert Vibrator
				feedback.ocrAlert.vibrator = (Boolean) mRefUtil.invokeGetField(ocralert, "vibrator", OcrAlert.class.getName());

				// OCR Alert LED
				feedback.ocrAlert.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(ocralert, "led", OcrAlert.class.getName()), FeedbackParams.Led.class);

				// OCR Alert OnPeriod
				feedback.ocrAlert.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(ocr_pattern, "onPeriod", FeedbackPattern.class.getName());

				// OCR Alert OffPeriod
				feedback.ocrAlert.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(ocr_pattern, "offPeriod", FeedbackPattern.class.getName());

				// OCR Alert RepeatCount
				feedback.ocrAlert.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(ocr_pattern, "repeatCount", FeedbackPattern.class.getName());

				// OCR Alert ResultMode
				feedback.ocrAlert.resultMode = (OcrAlert.ResultMode) setMyEnum(mRefUtil.invokeGetField(ocralert, "resultMode", OcrAlert.class.getName()), OcrAlert.ResultMode.class);

				// Data Send Sound
				feedback.dataSend.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(datasend, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend"), FeedbackParams.SoundType.class);

				// Data Send SoundTone
				feedback.dataSend.soundTone = (Integer) mRefUtil.invokeGetField(datasend, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");

				// Data Send Vibrator
				feedback.dataSend.vibrator = (Boolean) mRefUtil.invokeGetField(datasend, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");

				// Data Send LED
				feedback.dataSend.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(datasend, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend"), FeedbackParams.Led.class);

				// Trigger Sound
				feedback.trigger.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(trigger, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger"), FeedbackParams.SoundType.class);

				// Trigger SoundTone
				feedback.trigger.soundTone = (Integer) mRefUtil.invokeGetField(trigger, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

				// Trigger Vibrator
				feedback.trigger.vibrator = (Boolean) mRefUtil.invokeGetField(trigger, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

				// Trigger LED
				feedback.trigger.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(trigger, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger"), FeedbackParams.Led.class);

				// Trigger OnPeriod
				feedback.trigger.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(trg_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Trigger OffPeriod
				feedback.trigger.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(trg_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Trigger RepeatCount
				feedback.trigger.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(trg_pattern, "repeatCount", FeedbackPattern.class.getName());
			} else if (ModelUtil.isFB()) {
				// Acquire and store the User Feedback settings

				// Items of the User Feedback settings
				Object success = null;
				Object error = null;
				Object ocralert = null;
				Object datasend = null;

				// This model reads no trigger item. Trigger values are filled from the defaults by
				// the block after the model branches.
				success = mRefUtil.invokeGetField(o, "success", UserFeedback.class.getName());
				error = mRefUtil.invokeGetField(o, "error", UserFeedback.class.getName());
				ocralert = mRefUtil.invokeGetField(o, "ocrAlert", UserFeedback.class.getName());
				datasend = mRefUtil.invokeGetField(o, "dataSend", UserFeedback.class.getName());

				// Feedback pattern
				Object s_pattern = mRefUtil.invokeGetField(success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
				// Only success, error and OCR alert have a pattern object here, because trigger is
				// not read on this model.
				Object e_pattern = mRefUtil.invokeGetField(error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
				Object ocr_pattern = mRefUtil.invokeGetField(ocralert, "pattern", OcrAlert.class.getName());

				// Image output
				Object image = mRefUtil.invokeGetField(success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success Sound
				feedback.success.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success"), FeedbackParams.SoundType.class);

				// Success SoundTone
				feedback.success.soundTone = (Integer) mRefUtil.invokeGetField(success, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success Vibrator
				feedback.success.vibrator = (Boolean) mRefUtil.invokeGetField(success, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success LED
				feedback.success.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success"), FeedbackParams.Led.class);

				// Success OnPeriod
				feedback.success.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(s_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Success OffPeriod
				feedback.success.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(s_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Success RepeatCount
				feedback.success.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(s_pattern, "repeatCount", FeedbackPattern.class.getName());

				// Success ImageOutput save
				feedback.success.image.save = (ImageOutput.Save) setMyEnum(mRefUtil.invokeGetField(image, "save", ImageOutput.class.getName()), ImageOutput.Save.class);

				// Success ImageOutput quality
				feedback.success.image.quality = (Integer) mRefUtil.invokeGetField(image, "quality", ImageOutput.class.getName());

				// Success ImageOutput illumination
				feedback.success.image.illumination = (Boolean) mRefUtil.invokeGetField(image, "illumination", ImageOutput.class.getName());

				// Success ImageOutput distance
				feedback.success.image.distance = (ImageOutput.Distance) setMyEnum(mRefUtil.invokeGetField(image, "distance", ImageOutput.class.getName()), ImageOutput.Distance.class);

				// SaveSize is taken from the defaults
				feedback.success.image.saveSize = vl.success.image.saveSize;

				// Error Sound
				feedback.error.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"), FeedbackParams.SoundType.class);

				// Error SoundTone
				feedback.error.soundTone = (Integer) mRefUtil.invokeGetField(error, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");

				// Error Vibrator
				feedback.error.vibrator = (Boolean) mRefUtil.invokeGetField(error, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");

				// Error LED
				feedback.error.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"), FeedbackParams.Led.class);

				// Error OnPeriod
				feedback.error.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(e_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Error OffPeriod
				feedback.error.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(e_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Error RepeatCount
				feedback.error.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(e_pattern, "repeatCount", FeedbackPattern.class.getName());

				// OCR Alert Sound
				feedback.ocrAlert.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(ocralert, "sound", OcrAlert.class.getName()), FeedbackParams.SoundType.class);

				// OCR Alert SoundTone
				feedback.ocrAlert.soundTone = (Integer) mRefUtil.invokeGetField(ocralert, "soundTone", OcrAlert.class.getName());

				// OCR Alert Vibrator
				feedback.ocrAlert.vibrator = (Boolean) mRefUtil.invokeGetField(ocralert, "vibrator", OcrAlert.class.getName());

				// OCR Alert LED
				feedback.ocrAlert.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(ocralert, "led", OcrAlert.class.getName()), FeedbackParams.Led.class);

				// OCR Alert OnPeriod
				feedback.ocrAlert.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(ocr_pattern, "onPeriod", FeedbackPattern.class.getName());

				// OCR Alert OffPeriod
				feedback.ocrAlert.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(ocr_pattern, "offPeriod", FeedbackPattern.class.getName());

				// OCR Alert RepeatCount
				feedback.ocrAlert.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(ocr_pattern, "repeatCount", FeedbackPattern.class.getName());

				// OCR Alert ResultMode
				feedback.ocrAlert.resultMode = (OcrAlert.ResultMode) setMyEnum(mRefUtil.invokeGetField(ocralert, "resultMode", OcrAlert.class.getName()), OcrAlert.ResultMode.class);

				// Data Send Sound
				feedback.dataSend.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(datasend, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend"), FeedbackParams.SoundType.class);

				// Data Send SoundTone
				feedback.dataSend.soundTone = (Integer) mRefUtil.invokeGetField(datasend, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");

				// Data Send Vibrator
				feedback.dataSend.vibrator = (Boolean) mRefUtil.invokeGetField(datasend, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");

				// Data Send LED
				feedback.dataSend.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(datasend, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend"), FeedbackParams.Led.class);

			} else if (ModelUtil.is3A()) {
				// Items of the User Feedback settings
				Object success = null;
				// On this model the on/off/repeat values sit directly on each item, with
				// FeedbackParams as the declaring class, rather than in a nested pattern object.
				// For that reason no pattern objects are fetched.
				Object error = null;
				Object ocralert = null;

				// Only success, error and OCR alert are read on this model. dataSend and trigger
				// come from the defaults.
				success = mRefUtil.invokeGetField(o, "success", UserFeedback.class.getName());
				error = mRefUtil.invokeGetField(o, "error", UserFeedback.class.getName());
				ocralert = mRefUtil.invokeGetField(o, "ocrAlert", UserFeedback.class.getName());

				// Success Sound
				feedback.success.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(success, "sound", FeedbackParams.class.getName()), FeedbackParams.SoundType.class);

				// Success SoundTone
				feedback.success.soundTone = (Integer) mRefUtil.invokeGetField(success, "soundTone", FeedbackParams.class.getName());

				// Success Vibrator
				feedback.success.vibrator = (Boolean) mRefUtil.invokeGetField(success, "vibrator", FeedbackParams.class.getName());

				// Success LED
				feedback.success.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(success, "led", FeedbackParams.class.getName()), FeedbackParams.Led.class);

				// Success OnPeriod
				feedback.success.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(success, "onPeriod", FeedbackParams.class.getName());

				// Success OffPeriod
				feedback.success.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(success, "offPeriod", FeedbackParams.class.getName());

				// Success RepeatCount
				feedback.success.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(success, "repeatCount", FeedbackParams.class.getName());

				// Success ImageOutput is taken from the defaults
				feedback.success.image.save = vl.success.image.save;
				// No image object is read on this model, so all image output items are defaults.
				feedback.success.image.quality = vl.success.image.quality;
				feedback.success.image.illumination = vl.success.image.illumination;
				feedback.success.image.distance = vl.success.image.distance;
				feedback.success.image.saveSize = vl.success.image.saveSize;

				// Error Sound
				feedback.error.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(error, "sound", FeedbackParams.class.getName()), FeedbackParams.SoundType.class);

				// Error SoundTone
				feedback.error.soundTone = (Integer) mRefUtil.invokeGetField(error, "soundTone", FeedbackParams.class.getName());

				// Error Vibrator
				feedback.error.vibrator = (Boolean) mRefUtil.invokeGetField(error, "vibrator", FeedbackParams.class.getName());

				// Error LED
				feedback.error.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(error, "led", FeedbackParams.class.getName()), FeedbackParams.Led.class);

				// Error OnPeriod
				feedback.error.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(error, "onPeriod", FeedbackParams.class.getName());

				// Error OffPeriod
				feedback.error.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(error, "offPeriod", FeedbackParams.class.getName());

				// Error RepeatCount
				feedback.error.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(error, "repeatCount", FeedbackParams.class.getName());

				// OCR Alert Sound
				feedback.ocrAlert.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(ocralert, "sound", OcrAlert.class.getName()), FeedbackParams.SoundType.class);

				// OCR Alert SoundTone
				feedback.ocrAlert.soundTone = (Integer) mRefUtil.invokeGetField(ocralert, "soundTone", OcrAlert.class.getName());

				// OCR Alert Vibrator
				feedback.ocrAlert.vibrator = (Boolean) mRefUtil.invokeGetField(ocralert, "vibrator", OcrAlert.class.getName());

				// OCR Alert LED
				feedback.ocrAlert.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(ocralert, "led", OcrAlert.class.getName()), FeedbackParams.Led.class);

				// OCR Alert OnPeriod
				feedback.ocrAlert.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(ocralert, "onPeriod", OcrAlert.class.getName());

				// OCR Alert OffPeriod
				feedback.ocrAlert.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(ocralert, "offPeriod", OcrAlert.class.getName());

				// OCR Alert RepeatCount
				feedback.ocrAlert.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(ocralert, "repeatCount", OcrAlert.class.getName());

				// OCR Alert ResultMode
				feedback.ocrAlert.resultMode = (OcrAlert.ResultMode) setMyEnum(mRefUtil.invokeGetField(ocralert, "resultMode", OcrAlert.class.getName()), OcrAlert.ResultMode.class);

				// DataSend is taken from the defaults
				feedback.dataSend.sound = vl.dataSend.sound;
				// The dataSend pattern is not assigned on this model, so feedback.dataSend.pattern
				// keeps whatever value the caller's object already held.
				feedback.dataSend.soundTone = vl.dataSend.soundTone;
				feedback.dataSend.vibrator = vl.dataSend.vibrator;
				feedback.dataSend.led = vl.dataSend.led;
			} else if (ModelUtil.is6B()) {
				// Acquire and store the User Feedback settings

				// Items of the User Feedback settings
				Object success = null;
				Object error = null;
				Object ocralert = null;

				// On this model dataSend and trigger are not read from the device. Both are filled
				// from the defaults.
				success = mRefUtil.invokeGetField(o, "success", UserFeedback.class.getName());
				error = mRefUtil.invokeGetField(o, "error", UserFeedback.class.getName());
				ocralert = mRefUtil.invokeGetField(o, "ocrAlert", UserFeedback.class.getName());

				// Feedback pattern
				Object s_pattern = mRefUtil.invokeGetField(success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
				// The patterns are nested objects, read the same way as in the DD branch.
				Object e_pattern = mRefUtil.invokeGetField(error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
				Object ocr_pattern = mRefUtil.invokeGetField(ocralert, "pattern", OcrAlert.class.getName());

				// Image output
				Object image = mRefUtil.invokeGetField(success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success Sound
				feedback.success.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success"), FeedbackParams.SoundType.class);

				// Success SoundTone
				feedback.success.soundTone = (Integer) mRefUtil.invokeGetField(success, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success Vibrator
				feedback.success.vibrator = (Boolean) mRefUtil.invokeGetField(success, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success LED
				feedback.success.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success"), FeedbackParams.Led.class);

				// Success OnPeriod
				feedback.success.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(s_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Success OffPeriod
				feedback.success.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(s_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Success RepeatCount
				feedback.success.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(s_pattern, "repeatCount", FeedbackPattern.class.getName());

				// Success ImageOutput save
				feedback.success.image.save = (ImageOutput.Save) setMyEnum(mRefUtil.invokeGetField(image, "save", ImageOutput.class.getName()), ImageOutput.Save.class);

				// Success ImageOutput saveSize
				feedback.success.image.saveSize = (ImageOutput.SaveSize) setMyEnum(mRefUtil.invokeGetField(image, "saveSize", ImageOutput.class.getName()), ImageOutput.SaveSize.class);

				// Success ImageOutput distance
				feedback.success.image.distance = (ImageOutput.Distance) setMyEnum(mRefUtil.invokeGetField(image, "distance", ImageOutput.class.getName()), ImageOutput.Distance.class);

				// Success ImageOutput quality
				feedback.success.image.quality = vl.success.image.quality;

				// Success ImageOutput illumination
				feedback.success.image.illumination = vl.success.image.illumination;

				// Error Sound
				feedback.error.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"), FeedbackParams.SoundType.class);

				// Error SoundTone
				feedback.error.soundTone = (Integer) mRefUtil.invokeGetField(error, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");

				// Error Vibrator
				feedback.error.vibrator = (Boolean) mRefUtil.invokeGetField(error, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");

				// Error LED
				feedback.error.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"), FeedbackParams.Led.class);

				// Error OnPeriod
				feedback.error.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(e_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Error OffPeriod
				feedback.error.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(e_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Error RepeatCount
				feedback.error.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(e_pattern, "repeatCount", FeedbackPattern.class.getName());

				// OCR Alert Sound
				feedback.ocrAlert.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(ocralert, "sound", OcrAlert.class.getName()), FeedbackParams.SoundType.class);

				// OCR Alert SoundTone
				feedback.ocrAlert.soundTone = (Integer) mRefUtil.invokeGetField(ocralert, "soundTone", OcrAlert.class.getName());

				// OCR Alert Vibrator
				feedback.ocrAlert.vibrator = (Boolean) mRefUtil.invokeGetField(ocralert, "vibrator", OcrAlert.class.getName());

				// OCR Alert LED
				feedback.ocrAlert.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(ocralert, "led", OcrAlert.class.getName()), FeedbackParams.Led.class);

				// OCR Alert OnPeriod
				feedback.ocrAlert.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(ocr_pattern, "onPeriod", FeedbackPattern.class.getName());

				// OCR Alert OffPeriod
				feedback.ocrAlert.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(ocr_pattern, "offPeriod", FeedbackPattern.class.getName());

				// OCR Alert RepeatCount
				feedback.ocrAlert.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(ocr_pattern, "repeatCount", FeedbackPattern.class.getName());

				// OCR Alert ResultMode
				feedback.ocrAlert.resultMode = (OcrAlert.ResultMode) setMyEnum(mRefUtil.invokeGetField(ocralert, "resultMode", OcrAlert.class.getName()), OcrAlert.ResultMode.class);

				// DataSend is taken from the defaults
				feedback.dataSend.sound = vl.dataSend.sound;
				// As in the 3A branch, the dataSend pattern is left at the caller's value.
				feedback.dataSend.soundTone = vl.dataSend.soundTone;
				feedback.dataSend.vibrator = vl.dataSend.vibrator;
				feedback.dataSend.led = vl.dataSend.led;
			}

			// If they are not DD or 4D, take the items for Trigger from the defaults
			if (!ModelUtil.is4D() && !ModelUtil.isDD()) {
				// This block runs for every model other than DD and 4D, which includes a model
				// that matched none of the branches above. In that case trigger is the only part
				// of feedback that gets overwritten.
				feedback.trigger.sound = vl.trigger.sound;
				feedback.trigger.soundTone = vl.trigger.soundTone;
				feedback.trigger.vibrator = vl.trigger.vibrator;
				feedback.trigger.led = vl.trigger.led;
				feedback.trigger.pattern.onPeriod = vl.trigger.pattern.onPeriod;
				feedback.trigger.pattern.offPeriod = vl.trigger.pattern.offPeriod;
				// The trigger pattern is copied field by field, so feedback.trigger.pattern keeps
				// its own object identity.
				feedback.trigger.pattern.repeatCount = vl.trigger.pattern.repeatCount;
			}
			// enumName is the same string that was converted before the branches, so ret is
			// unchanged here.
			ret = SdkStatus.valueOf(enumName);
		}

		// The result is SUCCESS, NOT_PERMIT, FAIL, or whatever other status the device reported.
		return ret;
	}

    /**
     * set the setting of the Config identifier.
     *
     * @param upcEanJan [in] instance of parameters related to barcodes.
     * @return execution result. if success, SdkStatus.SUCCESS. if fail, other status message.
     */
    public SdkStatus setConfig(UpcEanJan upcEanJan)
    {
        // A null platform handle means the scanner is not available to this instance, so every
        // call is refused with NOT_PERMIT before any reflection is attempted.
        if (mScanManager == null)
        {
            return SdkStatus.NOT_PERMIT;
        }
        String refInstanceName = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan";

        Class argClass = mRefUtil.getClassObject(refInstanceName);
        // The platform class is looked up by name at run time; when it is absent the request
        // cannot be formed and FAIL is returned.
        if (argClass == null)
        {
            return SdkStatus.FAIL;
        }
        // set a config
        Object[] param = new Object[1];
        // The platform object is populated field by field, so it starts from setDefault; any
        // platform field not copied below keeps its default rather than an uninitialised value.
        Object upcEanJanObj = mRefUtil.getReflectionInstance(refInstanceName);

        //Set the default value because the member will be set individually.
        mRefUtil.invokeMethod(upcEanJanObj, "setDefault", refInstanceName, null, null);

        // Members are unboxed or dereferenced from the caller's object here, so a null member
        // raises NullPointerException, which is turned into INVALID_PARAM before anything reaches
        // the platform.
        try
        {
            //Set member
            mRefUtil.invokeSetField(upcEanJan.eanJan13Support, upcEanJanObj, "eanJan13Support", refInstanceName);
            mRefUtil.invokeSetField(upcEanJan.eanJan8Support, upcEanJanObj, "eanJan8Support", refInstanceName);
            mRefUtil.invokeSetField(upcEanJan.upcE0Support, upcEanJanObj, "upcE0Support", refInstanceName);
            mRefUtil.invokeSetField(upcEanJan.enableUpcE1, upcEanJanObj, "enableUpcE1", refInstanceName);
            mRefUtil.invokeSetField(upcEanJan.addNumberSystemToUpcE, upcEanJanObj, "addNumberSystemToUpcE", refInstanceName);
            mRefUtil.invokeSetField(upcEanJan.supplemental2, upcEanJanObj, "supplemental2", refInstanceName);
            mRefUtil.invokeSetField(upcEanJan.supplemental5, upcEanJanObj, "supplemental5", refInstanceName);
            mRefUtil.invokeSetField(upcEanJan.ignoreUpcWithoutSupplemental, upcEanJanObj, "ignoreUpcWithoutSupplemental", refInstanceName);
            mRefUtil.invokeSetField(upcEanJan.gtin14DigitsOutput, upcEanJanObj, "gtin14DigitsOutput", refInstanceName);
            mRefUtil.invokeSetField(upcEanJan.convertUpcAToEan13, upcEanJanObj, "convertUpcAToEan13", refInstanceName);
            mRefUtil.invokeSetField(upcEanJan.convertUpcEToUpcA, upcEanJanObj, "convertUpcEToUpcA", refInstanceName);
            mRefUtil.invokeSetField(upcEanJan.convertEan8ToEan13, upcEanJanObj, "convertEan8ToEan13", refInstanceName);
            // Enum members cannot be copied directly because this SDK's ClassMarginCheck and the
            // platform's are different classes; enum_SetField converts using the platform enum
            // class held in enumCodeParams_ClassMarginCheck.
            enum_SetField(upcEanJan.marginCheck, upcEanJanObj, "marginCheck", refInstanceName, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(upcEanJan.decodeMatchCount, upcEanJanObj, "decodeMatchCount", refInstanceName);
        }
        //If the required arguments are not set, return an INVALID_PARAM status.
        catch (NullPointerException e)
        {
            return SdkStatus.INVALID_PARAM;
        }

        param[0] = upcEanJanObj;
        // The argument types array is built from the platform's Code class, not this SDK's, so the
        // platform overload of setConfig for UpcEanJan is the one resolved.
        Object resultObj = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
                new Class[]{argClass},
                param);
        // The platform call returns its own SdkStatus enum instance; it is mapped to this SDK's
        // SdkStatus by its name string, so both enums must keep matching constant names or valueOf
        // throws IllegalArgumentException.
        return SdkStatus.valueOf((String)mRefUtil.invokeMethod(resultObj, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    /**
     * set the setting of the Config identifier.
     *
     * @param code128 [in] instance of parameters related to barcodes.
     * @return execution result. if success, SdkStatus.SUCCESS. if fail, other status message.
     */
    public SdkStatus setConfig(Code128 code128)
    {
        if (mScanManager == null)
        {
            return SdkStatus.NOT_PERMIT;
        }
        String refInstanceName = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128";

        Class argClass = mRefUtil.getClassObject(refInstanceName);
        if (argClass == null)
        {
            return SdkStatus.FAIL;
        }
        // set a config
        Object code128Obj = mRefUtil.getReflectionInstance(refInstanceName);

        //Set the default value because the member will be set individually.
        mRefUtil.invokeMethod(code128Obj, "setDefault", refInstanceName, null, null);

        try
        {
            //Set member
            mRefUtil.invokeSetField(code128.minLength, code128Obj, "minLength", refInstanceName);
            mRefUtil.invokeSetField(code128.maxLength, code128Obj, "maxLength", refInstanceName);
            mRefUtil.invokeSetField(code128.separatorCode, code128Obj, "separatorCode", refInstanceName);
            enum_SetField(code128.type, code128Obj, "type", refInstanceName, enumCode128_DecodeType);
            enum_SetField(code128.marginCheck, code128Obj, "marginCheck", refInstanceName, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(code128.decodeMatchCount, code128Obj, "decodeMatchCount", refInstanceName);
            // decodeLevel is copied only on models for which ModelUtil.is4D() is true; on other
            // models the platform object keeps the value set by setDefault and the caller's
            // decodeLevel is ignored.
            if(ModelUtil.is4D())
                enum_SetField(code128.decodeLevel, code128Obj, "decodeLevel", refInstanceName, enumCode128_ClassDecodeLevel);
        }
        //If the required arguments are not set, return an INVALID_PARAM status.
        catch (NullPointerException e)
        {
            return SdkStatus.INVALID_PARAM;
        }

        // Same name based status mapping as the UpcEanJan overload: the platform result is
        // converted through its name string.
        Object resultObj = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
                new Class[]{argClass},
                new Object[]{code128Obj});
        return SdkStatus.valueOf((String)mRefUtil.invokeMethod(resultObj, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    /**
     * set the setting of the Config identifier.
     *
     * @param code39 [in] instance of parameters related to barcodes.
     * @return execution result. if success, SdkStatus.SUCCESS. if fail, other status message.
     */
    public SdkStatus setConfig(Code39 code39)
    {
        if (mScanManager == null)
        {
            return SdkStatus.NOT_PERMIT;
        }
        String refInstanceName = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39";

        Class argClass = mRefUtil.getClassObject(refInstanceName);
        if (argClass == null)
        {
            return SdkStatus.FAIL;
        }
        // set a config
        Object code39Obj = mRefUtil.getReflectionInstance(refInstanceName);

        //Set the default value because the member will be set individually.
        mRefUtil.invokeMethod(code39Obj, "setDefault", refInstanceName, null, null);

        try
        {
            //Set member
            mRefUtil.invokeSetField(code39.minLength, code39Obj, "minLength", refInstanceName);
            mRefUtil.invokeSetField(code39.maxLength, code39Obj, "maxLength", refInstanceName);
            mRefUtil.invokeSetField(code39.verifyCheckDigit, code39Obj, "verifyCheckDigit", refInstanceName);
            mRefUtil.invokeSetField(code39.reportCheckDigit, code39Obj, "reportCheckDigit", refInstanceName);
            mRefUtil.invokeSetField(code39.reportStartStopCode, code39Obj, "reportStartStopCode", refInstanceName);
            mRefUtil.invokeSetField(code39.fullAsciiConversion, code39Obj, "fullAsciiConversion", refInstanceName);
            // marginCheck goes through enum_SetField with the shared platform margin check enum
            // class, the same one used by the other code types.
            enum_SetField(code39.marginCheck, code39Obj, "marginCheck", refInstanceName, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(code39.decodeMatchCount, code39Obj, "decodeMatchCount", refInstanceName);
            // As with Code128, decodeLevel is sent only on 4D models; elsewhere the platform
            // default from setDefault stays in effect.
            if(ModelUtil.is4D())
                enum_SetField(code39.decodeLevel, code39Obj, "decodeLevel", refInstanceName, enumCode39_ClassDecodeLevel);
        }
        //If the required arguments are not set, return an INVALID_PARAM status.
        catch (NullPointerException e)
        {
            return SdkStatus.INVALID_PARAM;
        }

        Object resultObj = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
                new Class[]{argClass},
                new Object[]{code39Obj});
        return SdkStatus.valueOf((String)mRefUtil.invokeMethod(resultObj, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    /**
     * set the setting of the Config identifier.
     *
     * @param itf [in] instance of parameters related to barcodes.
     * @return execution result. if success, SdkStatus.SUCCESS. if fail, other status message.
     */
    public SdkStatus setConfig(Itf itf)
    {
        if (mScanManager == null)
        {
            return SdkStatus.NOT_PERMIT;
        }
        String refInstanceName = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf";

        Class argClass = mRefUtil.getClassObject(refInstanceName);
        if (argClass == null)
        {
            return SdkStatus.FAIL;
        }
        // set a config
        Object[] param = new Object[1];
        Object itfObj = mRefUtil.getReflectionInstance(refInstanceName);

        //Set the default value because the member will be set individually.
        mRefUtil.invokeMethod(itfObj, "setDefault", refInstanceName, null, null);

        try
        {
            //Set member
            mRefUtil.invokeSetField(itf.minLength, itfObj, "minLength", refInstanceName);
            mRefUtil.invokeSetField(itf.maxLength, itfObj, "maxLength", refInstanceName);
            // Itf has no decodeLevel member, so unlike Code128 and Code39 nothing here depends on
            // ModelUtil.is4D().
            mRefUtil.invokeSetField(itf.verifyCheckDigit, itfObj, "verifyCheckDigit", refInstanceName);
            mRefUtil.invokeSetField(itf.reportCheckDigit, itfObj, "reportCheckDigit", refInstanceName);
            enum_SetField(itf.marginCheck, itfObj, "marginCheck", refInstanceName, enumCodeParams_ClassMarginCheck);
            mRefUtil.invokeSetField(itf.decodeMatchCount, itfObj, "decodeMatchCount", refInstanceName);
        }
        //If the required arguments are not set, return an INVALID_PARAM status.
        catch (NullPointerException e)
        {
            return SdkStatus.INVALID_PARAM;
        }

        param[0] = itfObj;
        Object resultObj = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
                new Class[]{argClass},
                param);
        return SdkStatus.valueOf((String)mRefUtil.invokeMethod(resultObj, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }


    /**
     * get the setting of the Config identifier.
     *
     * @param upcEanJan [in,out] instance of parameters related to barcodes.
     * @return execution result. if success, SdkStatus.SUCCESS. if fail, other status message.
     */
    public SdkStatus getConfig(UpcEanJan upcEanJan)
    {
        if (mScanManager == null)
        {
            return SdkStatus.NOT_PERMIT;
        }
        String refInstanceName = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan";

        Class argClass = mRefUtil.getClassObject(refInstanceName);
        if (argClass == null)
        {
            return SdkStatus.FAIL;
        }

        // get a config
        Object[] param = new Object[1];
        Object upcEanJanObj = mRefUtil.getReflectionInstance(refInstanceName);

        param[0] = upcEanJanObj;
        // The platform fills the passed object in place; its fields are read back only after the
        // status is checked.
        Object resultObj = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
                new Class[]{argClass},
                param);
        // The returned status name must match a constant of this SDK's SdkStatus, otherwise
        // valueOf throws instead of returning a status.
        SdkStatus sdkStatus = SdkStatus.valueOf((String)mRefUtil.invokeMethod(resultObj, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
        // In the case of other than SUCCESS, sdkStatus is returned as is.
        if (sdkStatus != SdkStatus.SUCCESS)
        {
            // On any status other than SUCCESS the caller's upcEanJan is left untouched, so its
            // previous values must not be read as the current configuration.
            return SdkStatus.valueOf(sdkStatus.name());
        }
        //Obtaining barcode parameters
        {
            // Each platform field value is cast to the boxed type; a platform field of a different
            // type would throw ClassCastException here rather than return a status.
            upcEanJan.eanJan13Support = (Boolean) mRefUtil.invokeGetField(upcEanJanObj, "eanJan13Support", refInstanceName);
            upcEanJan.eanJan8Support = (Boolean) mRefUtil.invokeGetField(upcEanJanObj, "eanJan8Support", refInstanceName);
            upcEanJan.upcE0Support = (Boolean) mRefUtil.invokeGetField(upcEanJanObj, "upcE0Support", refInstanceName);
            upcEanJan.enableUpcE1 = (Boolean) mRefUtil.invokeGetField(upcEanJanObj, "enableUpcE1", refInstanceName);
            upcEanJan.addNumberSystemToUpcE = (Boolean) mRefUtil.invokeGetField(upcEanJanObj, "addNumberSystemToUpcE", refInstanceName);
            upcEanJan.supplemental2 = (Boolean) mRefUtil.invokeGetField(upcEanJanObj, "supplemental2", refInstanceName);
            upcEanJan.supplemental5 = (Boolean) mRefUtil.invokeGetField(upcEanJanObj, "supplemental5", refInstanceName);
            upcEanJan.ignoreUpcWithoutSupplemental = (Boolean) mRefUtil.invokeGetField(upcEanJanObj, "ignoreUpcWithoutSupplemental", refInstanceName);
            upcEanJan.gtin14DigitsOutput = (Boolean) mRefUtil.invokeGetField(upcEanJanObj, "gtin14DigitsOutput", refInstanceName);
            upcEanJan.convertUpcAToEan13 = (Boolean) mRefUtil.invokeGetField(upcEanJanObj, "convertUpcAToEan13", refInstanceName);
            upcEanJan.convertUpcEToUpcA = (Boolean) mRefUtil.invokeGetField(upcEanJanObj, "convertUpcEToUpcA", refInstanceName);
            upcEanJan.convertEan8ToEan13 = (Boolean) mRefUtil.invokeGetField(upcEanJanObj, "convertEan8ToEan13", refInstanceName);
            // The platform enum value is converted back to this SDK's ClassMarginCheck by
            // setMyEnum, mirroring enum_SetField on the set path.
            upcEanJan.marginCheck = (ClassMarginCheck) setMyEnum(mRefUtil.invokeGetField(upcEanJanObj, "marginCheck", refInstanceName), ClassMarginCheck.class);
            upcEanJan.decodeMatchCount = (Integer) mRefUtil.invokeGetField(upcEanJanObj, "decodeMatchCount", refInstanceName);
        }

        return SdkStatus.valueOf((sdkStatus).name());

    }

    /**
     * Barcode setting information
     *
     * @param arg_classGs1Databar Gs1DataBarのIntegrated時のバーコード設定パラメータ
     * @return SdkStatusSDK Error Code。
     * @see com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar
     */
    public SdkStatus setConfig(Gs1Databar arg_classGs1Databar) {
        String className = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar";

        if (null == mScanManager) {
            return SdkStatus.NOT_PERMIT;
        }

        // The class object is needed twice: to check that the class exists and as the parameter
        // type for the reflective setConfig/getConfig call.
        Class<?> classObject = mRefUtil.getClassObject(className);

        if (null == classObject) {
            return SdkStatus.FAIL;
        }

        //Instantiation
        Object instanceClass = mRefUtil.getReflectionInstance(className);
        //Default setting initialization
        mRefUtil.invokeMethod(instanceClass, "setDefault", className, null, null);
        // A null argument throws NullPointerException on the first field access. It is reported as
        // INVALID_PARAM, and the scan manager is not called.
        try {
            // Variable setting
            mRefUtil.invokeSetField(arg_classGs1Databar.minLength, instanceClass, "minLength", className);
            mRefUtil.invokeSetField(arg_classGs1Databar.maxLength, instanceClass, "maxLength", className);
            mRefUtil.invokeSetField(arg_classGs1Databar.gs1DatabarExpanded, instanceClass, "gs1DatabarExpanded", className);
            mRefUtil.invokeSetField(arg_classGs1Databar.gs1DatabarExpandStacked, instanceClass, "gs1DatabarExpandStacked", className);
            mRefUtil.invokeSetField(arg_classGs1Databar.gs1DatabarExpandStackedMinNumberOfRows, instanceClass, "gs1DatabarExpandStackedMinNumberOfRows", className);
            mRefUtil.invokeSetField(arg_classGs1Databar.gs1DatabarExpandStackedMaxNumberOfRows, instanceClass, "gs1DatabarExpandStackedMaxNumberOfRows", className);
            mRefUtil.invokeSetField(arg_classGs1Databar.gs1DatabarLimited, instanceClass, "gs1DatabarLimited", className);
            mRefUtil.invokeSetField(arg_classGs1Databar.gs1Databar, instanceClass, "gs1Databar", className);
            mRefUtil.invokeSetField(arg_classGs1Databar.gs1DatabarStacked, instanceClass, "gs1DatabarStacked", className);
            mRefUtil.invokeSetField(arg_classGs1Databar.decodeMatchCount, instanceClass, "decodeMatchCount", className);
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        //Parameter setting
        Object invokedResult = mRefUtil.invokeMethod(mScanManager, "setConfig",
                "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classObject}, new Object[]{instanceClass});
        // The returned status belongs to the reflected class, so it is converted by constant name.
        // Every name it can return must also exist in this SdkStatus, or valueOf throws
        // IllegalArgumentException.
        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(invokedResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    public SdkStatus getConfig(Code128 arg_classCode128) {
        String className = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128";
        if (null == mScanManager) {
            return SdkStatus.NOT_PERMIT;
        }

        Class<?> classObject = mRefUtil.getClassObject(className);

        if (null == classObject) {
            return SdkStatus.FAIL;
        }

        //Instantiation
        Object instanceClass = mRefUtil.getReflectionInstance(className);

        // The instance is not reset with setDefault here, because the scan manager's getConfig
        // fills it in.
        Object invokedResult = mRefUtil.invokeMethod(mScanManager, "getConfig",
                "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classObject}, new Object[]{instanceClass});

        SdkStatus getConfigResultCode = SdkStatus.valueOf((String) mRefUtil.invokeMethod(invokedResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));

        // On any status other than SUCCESS, the method returns before touching the argument, so
        // the caller's object keeps its previous values.
        if (getConfigResultCode != SdkStatus.SUCCESS) {
            // valueOf(name()) yields the same constant as getConfigResultCode.
            return SdkStatus.valueOf(getConfigResultCode.name());
        }

        //Acquisition
        arg_classCode128.minLength = (Integer) mRefUtil.invokeGetField(instanceClass, "minLength", className);
        arg_classCode128.maxLength = (Integer) mRefUtil.invokeGetField(instanceClass, "maxLength", className);
        arg_classCode128.separatorCode = (Integer) mRefUtil.invokeGetField(instanceClass, "separatorCode", className);
        // Enum fields come back as the reflected class's enum values and are mapped through
        // setMyEnum to this SDK's enum types.
        Object typeValue = mRefUtil.invokeGetField(instanceClass, "type", className);
        arg_classCode128.type = (Code128.DecodeType) setMyEnum(typeValue, Code128.DecodeType.class);
        Object marginCheckValue = mRefUtil.invokeGetField(instanceClass, "marginCheck", className);
        arg_classCode128.marginCheck = (ClassMarginCheck) setMyEnum(marginCheckValue, ClassMarginCheck.class);
        arg_classCode128.decodeMatchCount = (Integer) mRefUtil.invokeGetField(instanceClass, "decodeMatchCount", className);

        //4D models only
        if (ModelUtil.is4D()) {
            Object decodeLevelValue = mRefUtil.invokeGetField(instanceClass, "decodeLevel", className);
            arg_classCode128.decodeLevel = (Code128.ClassDecodeLevel) setMyEnum(decodeLevelValue, Code128.ClassDecodeLevel.class);
        }
        return SdkStatus.valueOf(getConfigResultCode.name());
    }

    public SdkStatus setConfig(Datamatrix arg_classDatamatrix) {
        String className = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix";
        if (null == mScanManager) {
            return SdkStatus.NOT_PERMIT;
        }

        Class<?> classObject = mRefUtil.getClassObject(className);

        if (null == classObject) {
            return SdkStatus.FAIL;
        }

        //Instantiation
        Object instanceClass = mRefUtil.getReflectionInstance(className);
        //Default setting initialization
        mRefUtil.invokeMethod(instanceClass, "setDefault", className, null, null);
        try {
            //Variable setting field
            mRefUtil.invokeSetField(arg_classDatamatrix.minLength, instanceClass, "minLength", className);
            mRefUtil.invokeSetField(arg_classDatamatrix.maxLength, instanceClass, "maxLength", className);
            mRefUtil.invokeSetField(arg_classDatamatrix.rectangular, instanceClass, "rectangular", className);
            // gs1type goes through enum_SetField with enumDatamatrix_GS1Type because the target
            // field has the reflected enum type, not this SDK's enum.
            enum_SetField(arg_classDatamatrix.gs1type, instanceClass, "gs1type", className, enumDatamatrix_GS1Type);
            mRefUtil.invokeSetField(arg_classDatamatrix.eci, instanceClass, "eci", className);

            //4D and DD models only
            if (ModelUtil.is4D() || ModelUtil.isDD()) {
                mRefUtil.invokeSetField(arg_classDatamatrix.dmre, instanceClass, "dmre", className);
            }
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        //Parameter setting
        Object invokedResult = mRefUtil.invokeMethod(mScanManager, "setConfig",
                "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classObject}, new Object[]{instanceClass});

        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(invokedResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    public SdkStatus getConfig(Code39 arg_classCode39) {
        String className = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39";
        if (null == mScanManager) {
            return SdkStatus.NOT_PERMIT;
        }

        Class<?> classObject = mRefUtil.getClassObject(className);

        if (null == classObject) {
            return SdkStatus.FAIL;
        }

        //Instantiation
        Object instanceClass = mRefUtil.getReflectionInstance(className);

        // Same sequence as the Code128 getter: call getConfig into a fresh instance, convert the
        // status by name, and copy fields only on SUCCESS.
        Object invokedResult = mRefUtil.invokeMethod(mScanManager, "getConfig",
                "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classObject}, new Object[]{instanceClass});

        SdkStatus getConfigResultCode = SdkStatus.valueOf((String) mRefUtil.invokeMethod(invokedResult, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null));
        if (getConfigResultCode != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(getConfigResultCode.name());
        }

        //Acquisition
        arg_classCode39.minLength = (Integer) mRefUtil.invokeGetField(instanceClass, "minLength", className);
        arg_classCode39.maxLength = (Integer) mRefUtil.invokeGetField(instanceClass, "maxLength", className);
        arg_classCode39.verifyCheckDigit = (Boolean) mRefUtil.invokeGetField(instanceClass, "verifyCheckDigit", className);
        arg_classCode39.reportCheckDigit = (Boolean) mRefUtil.invokeGetField(instanceClass, "reportCheckDigit", className);
        arg_classCode39.reportStartStopCode = (Boolean) mRefUtil.invokeGetField(instanceClass, "reportStartStopCode", className);
        arg_classCode39.fullAsciiConversion = (Boolean) mRefUtil.invokeGetField(instanceClass, "fullAsciiConversion", className);
        Object marginCheckValue = mRefUtil.invokeGetField(instanceClass, "marginCheck", className);
        arg_classCode39.marginCheck = (ClassMarginCheck) setMyEnum(marginCheckValue, ClassMarginCheck.class);
        arg_classCode39.decodeMatchCount = (Integer) mRefUtil.invokeGetField(instanceClass, "decodeMatchCount", className);

        // decodeLevel is read only on 4D models. On other models the argument's decodeLevel keeps
        // whatever it held before the call.
        if (ModelUtil.is4D()) {
            Object decodeLevelValue = mRefUtil.invokeGetField(instanceClass, "decodeLevel", className);
            arg_classCode39.decodeLevel = (Code39.ClassDecodeLevel) setMyEnum(decodeLevelValue, Code39.ClassDecodeLevel.class);
        }
        return SdkStatus.valueOf(getConfigResultCode.name());
    }

    public SdkStatus setConfig(QrCode arg_classQrCode) {
        String className = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode";
        if (null == mScanManager) {
            return SdkStatus.NOT_PERMIT;
        }

        Class<?> classObject = mRefUtil.getClassObject(className);
        if (null == classObject) {
            return SdkStatus.FAIL;
        }

        //Instantiation
        Object instanceClass = mRefUtil.getReflectionInstance(className);
        //Default setting initialization
        mRefUtil.invokeMethod(instanceClass, "setDefault", className, null, null);

        try {
            // Variable setting field
            mRefUtil.invokeSetField(arg_classQrCode.minLength, instanceClass, "minLength", className);
            mRefUtil.invokeSetField(arg_classQrCode.maxLength, instanceClass, "maxLength", className);
            mRefUtil.invokeSetField(arg_classQrCode.microQr, instanceClass, "microQr", className);
            // Uses the QR-specific enum class, since the Datamatrix and QR gs1type fields have
            // distinct enum types.
            enum_SetField(arg_classQrCode.gs1type, instanceClass, "gs1type", className, enumQrCode_GS1Type);
            mRefUtil.invokeSetField(arg_classQrCode.eci, instanceClass, "eci", className);

            //4D models only
            if (ModelUtil.is4D()) {
                mRefUtil.invokeSetField(arg_classQrCode.relaxMisreadCheck, instanceClass, "relaxMisreadCheck", className);
            }
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        //Parameter setting
        Object invokedResult = mRefUtil.invokeMethod(mScanManager, "setConfig",
                "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classObject}, new Object[]{instanceClass});

        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(invokedResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    public SdkStatus setConfig(Pdf417 arg_classPdf417) {
        String className = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417";
        if (null == mScanManager) {
            return SdkStatus.NOT_PERMIT;
        }

        Class<?> classObject = mRefUtil.getClassObject(className);

        if (null == classObject) {
            return SdkStatus.FAIL;
        }

        //Instantiation
        Object instanceClass = mRefUtil.getReflectionInstance(className);
        //Default setting initialization
        mRefUtil.invokeMethod(instanceClass, "setDefault", className, null, null);

        try {
            // Variable setting field
            mRefUtil.invokeSetField(arg_classPdf417.minLength, instanceClass, "minLength", className);
            mRefUtil.invokeSetField(arg_classPdf417.maxLength, instanceClass, "maxLength", className);
            // type is converted through enumPdf417_DecodeType, which must be assigned before this
            // call.
            enum_SetField(arg_classPdf417.type, instanceClass, "type", className, enumPdf417_DecodeType);

            // 4D models only
            if (ModelUtil.is4D()) {
                enum_SetField(arg_classPdf417.decodeLevel, instanceClass, "decodeLevel", className, enumPdf417_ClassDecodeLevel);
                mRefUtil.invokeSetField(arg_classPdf417.checkCodewordNum, instanceClass, "checkCodewordNum", className);
            }
        } catch (NullPointerException e) {
            return SdkStatus.INVALID_PARAM;
        }

        //Parameter setting
        Object invokedResult = mRefUtil.invokeMethod(mScanManager, "setConfig",
                "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classObject}, new Object[]{instanceClass});

        return SdkStatus.valueOf((String) mRefUtil.invokeMethod(invokedResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
    }

    public SdkStatus getConfig(Itf arg_classItf) {
        String className = "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf";
        if (null == mScanManager) {
            return SdkStatus.NOT_PERMIT;
        }

        Class<?> classObject = mRefUtil.getClassObject(className);

        if (null == classObject) {
            return SdkStatus.FAIL;
        }

        //Instantiation
        Object instanceClass = mRefUtil.getReflectionInstance(className);

        // Itf has no model-specific fields, so every field is copied after a successful getConfig.
        Object invokedResult = mRefUtil.invokeMethod(mScanManager, "getConfig",
                "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classObject}, new Object[]{instanceClass});
        SdkStatus getConfigResultCode = SdkStatus.valueOf((String) mRefUtil.invokeMethod(invokedResult, "name", "com.fendelin.autoid.sdk.SdkStatus",null, null));
        if (getConfigResultCode != SdkStatus.SUCCESS) {
            return SdkStatus.valueOf(getConfigResultCode.name());
        }

        //Acquisition
        arg_classItf.minLength = (Integer) mRefUtil.invokeGetField(instanceClass, "minLength", className);
        arg_classItf.maxLength = (Integer) mRefUtil.invokeGetField(instanceClass, "maxLength", className);
        arg_classItf.verifyCheckDigit = (Boolean) mRefUtil.invokeGetField(instanceClass, "verifyCheckDigit", className);
        arg_classItf.reportCheckDigit = (Boolean) mRefUtil.invokeGetField(instanceClass, "reportCheckDigit", className);
        // marginCheck shares the ClassMarginCheck type with Code128 and Code39 and is mapped the
        // same way.
        Object marginCheckValue = mRefUtil.invokeGetField(instanceClass, "marginCheck", className);
        arg_classItf.marginCheck = (ClassMarginCheck) setMyEnum(marginCheckValue, ClassMarginCheck.class);
        arg_classItf.decodeMatchCount = (Integer) mRefUtil.invokeGetField(instanceClass, "decodeMatchCount", className);
        return SdkStatus.valueOf(getConfigResultCode.name());
    }

	/**
	 * Sets the reading parameters for Maxicode barcode.
	 * The reflected parameter object is reset to its defaults before the given lengths are applied.
	 * Only 4D and DD models are supported.
	 *
	 * @param param Reading parameters.
	 * @return Execution result.
	 */
	public SdkStatus setConfig(Maxi param) {
		// mScanManager stays null until a subclass sets it. Every method refuses with NOT_PERMIT
		// until then.
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		// The model check runs before any reflection, so unsupported models return NOT_SUPPORT
		// even when the reflected class is missing.
		if (!(ModelUtil.is4D() || ModelUtil.isDD())) {
			return SdkStatus.NOT_SUPPORT;
		}
		// A null class means the reflected counterpart could not be found on this device, and the
		// method reports FAIL.
		Class<?> paramClass = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi");
		if (paramClass == null) {
			return SdkStatus.FAIL;
		}
		Object[] args = new Object[1];
		Object maxi = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi");
		args[0] = maxi;
		// Resetting to defaults first means every field not copied below is sent with its default
		// value rather than whatever a fresh instance holds. Copying fields before this call would
		// have them overwritten.
		mRefUtil.invokeMethod(maxi, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi", null, null);
		try {
			mRefUtil.invokeSetField(param.minLength, maxi, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi");
			mRefUtil.invokeSetField(param.maxLength, maxi, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi");
		} catch (NullPointerException e) {
			return SdkStatus.INVALID_PARAM;
		}
		Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{paramClass}, args);
		// The returned status is an enum from the reflected class, so it is matched to the local
		// SdkStatus by constant name. Both enums must keep the same constant names, or valueOf
		// throws IllegalArgumentException.
		return SdkStatus.valueOf((String)mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
	}

	/**
	 * You can use this method to get the reading parameters for GS1 Databar.
	 *
	 * @param out Receives the reading parameters.
	 * @return Execution result.
	 */
	public SdkStatus getConfig(Gs1Databar out) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		Class<?> paramClass = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		if (paramClass == null) {
			return SdkStatus.FAIL;
		}
		Object[] args = new Object[1];
		Object param = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		args[0] = param;
		Object status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{paramClass}, args);
		SdkStatus result = SdkStatus.valueOf((String)mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
		// On any status other than SUCCESS, out is returned untouched, so callers must check the
		// result before reading its fields.
		if (result != SdkStatus.SUCCESS) {
			return SdkStatus.valueOf(result.name());
		}
		// The casts assume the reflected fields are Integer and Boolean. A different field type
		// throws ClassCastException instead of returning a status.
		out.minLength = (Integer)mRefUtil.invokeGetField(param, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.maxLength = (Integer)mRefUtil.invokeGetField(param, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.gs1DatabarExpanded = (Boolean)mRefUtil.invokeGetField(param, "gs1DatabarExpanded", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.gs1DatabarExpandStacked = (Boolean)mRefUtil.invokeGetField(param, "gs1DatabarExpandStacked", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.gs1DatabarExpandStackedMinNumberOfRows = (Integer)mRefUtil.invokeGetField(param, "gs1DatabarExpandStackedMinNumberOfRows", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.gs1DatabarExpandStackedMaxNumberOfRows = (Integer)mRefUtil.invokeGetField(param, "gs1DatabarExpandStackedMaxNumberOfRows", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.gs1DatabarLimited = (Boolean)mRefUtil.invokeGetField(param, "gs1DatabarLimited", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.gs1Databar = (Boolean)mRefUtil.invokeGetField(param, "gs1Databar", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.gs1DatabarStacked = (Boolean)mRefUtil.invokeGetField(param, "gs1DatabarStacked", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.decodeMatchCount = (Integer)mRefUtil.invokeGetField(param, "decodeMatchCount", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");

		return SdkStatus.valueOf(result.name());
	}

	/**
	 * You can use this method to set the reading parameters for Industrial2Of5.
	 *
	 * @param param Reading Parameters.
	 * @return Execution result.
	 */
	public SdkStatus setConfig(Industrial2Of5 param) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		Class<?> paramClass = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
		if (paramClass == null) {
			return SdkStatus.FAIL;
		}
		Object[] args = new Object[1];
		Object industrial2Of5 = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
		// As with Maxi, fields that are not copied below keep the defaults set here.
		mRefUtil.invokeMethod(industrial2Of5, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5", null, null);
		try {
			mRefUtil.invokeSetField(param.minLength, industrial2Of5, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
			mRefUtil.invokeSetField(param.maxLength, industrial2Of5, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
			mRefUtil.invokeSetField(param.verifyCheckDigit, industrial2Of5, "verifyCheckDigit", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
			mRefUtil.invokeSetField(param.reportCheckDigit, industrial2Of5, "reportCheckDigit", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
			args[0] = industrial2Of5;
			// Enum values go through enum_SetField with the reflected enum class, because the
			// local enum type cannot be assigned to the reflected field directly.
			enum_SetField(param.marginCheck,industrial2Of5,"marginCheck","com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5",enumCodeParams_ClassMarginCheck);
			mRefUtil.invokeSetField(param.decodeMatchCount, industrial2Of5, "decodeMatchCount", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
		} catch (NullPointerException e) {
			return SdkStatus.INVALID_PARAM;
		}
		Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{paramClass}, args);
		return SdkStatus.valueOf((String)mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
	}

	/**
	 * You can use this method to get the reading parameters for Datamatrix.
	 * On models other than 4D and DD, dmre is reported as its default value.
	 *
	 * @param out Receives the reading parameters.
	 * @return Execution result.
	 */
	public SdkStatus getConfig(Datamatrix out) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		Class<?> paramClass = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix");
		if (paramClass == null) {
			return SdkStatus.FAIL;
		}
		Object[] args = new Object[1];
		Object param = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix");
		args[0] = param;
		Object status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{paramClass}, args);
		SdkStatus result = SdkStatus.valueOf((String)mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
		if (result != SdkStatus.SUCCESS) {
			return SdkStatus.valueOf(result.name());
		}
		out.minLength = (Integer)mRefUtil.invokeGetField(param, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix");
		out.maxLength = (Integer)mRefUtil.invokeGetField(param, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix");
		out.rectangular = (Boolean)mRefUtil.invokeGetField(param, "rectangular", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix");
		// setMyEnum maps the reflected GS1Type back to the local Datamatrix.GS1Type, and the cast
		// assumes it returns that type.
		out.gs1type = (Datamatrix.GS1Type) setMyEnum(mRefUtil.invokeGetField(param, "gs1type", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix"), Datamatrix.GS1Type.class);
		out.eci = (Boolean)mRefUtil.invokeGetField(param, "eci", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix");
		// dmre is only read from the device on 4D and DD models. Elsewhere the value comes from a
		// local default object, so out.dmre always gets a value.
		if (ModelUtil.is4D() || ModelUtil.isDD()) {
			out.dmre = (Boolean)mRefUtil.invokeGetField(param, "dmre", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix");
		} else {
			// A fresh local Datamatrix is used only to obtain the default dmre. Its other fields
			// are discarded.
			Datamatrix defaults = new Datamatrix();
			defaults.setDefault();
			out.dmre = defaults.dmre;
		}

		return SdkStatus.valueOf(result.name());
	}

	/**
	 * You can use this method to set the reading parameters for CodabarNw7.
	 *
	 * @param param Reading parameters.
	 * @return Execution result.
	 */
	public SdkStatus setConfig(CodabarNw7 param) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		Class<?> paramClass = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
		if (paramClass == null) {
			return SdkStatus.FAIL;
		}
		Object[] args = new Object[1];
		Object codabarNw7 = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
		// Defaults are applied before copying, so fields of the reflected CodabarNw7 that are not
		// listed below are sent as defaults.
		mRefUtil.invokeMethod(codabarNw7, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7", null, null);
		try {
			mRefUtil.invokeSetField(param.minLength, codabarNw7, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
			mRefUtil.invokeSetField(param.maxLength, codabarNw7, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
			// checkDigitType and reportStartStopCode are enums and need the matching reflected
			// enum class held in the fields below.
			enum_SetField(param.checkDigitType, codabarNw7, "checkDigitType", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7", enumCodabarNw7_CheckDigitType);
			mRefUtil.invokeSetField(param.reportCheckDigit, codabarNw7, "reportCheckDigit", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
			enum_SetField(param.reportStartStopCode, codabarNw7, "reportStartStopCode", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7", enumCodabarNw7_ReportStartStopCode);
			mRefUtil.invokeSetField(param.clsiConversion, codabarNw7, "clsiConversion", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
			args[0] = codabarNw7;
			enum_SetField(param.marginCheck,codabarNw7,"marginCheck","com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7",enumCodeParams_ClassMarginCheck);
			mRefUtil.invokeSetField(param.decodeMatchCount, codabarNw7, "decodeMatchCount", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
		} catch (NullPointerException e) {
			return SdkStatus.INVALID_PARAM;
		}
		Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{paramClass}, args);
		return SdkStatus.valueOf((String)mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
	}

	/**
	 * You can use this method to get the reading parameters for QrCode.
	 * relaxMisreadCheck is read only on 4D models.
	 *
	 * @param out Receives the reading parameters.
	 * @return Execution result.
	 */
	public SdkStatus getConfig(QrCode out) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		Class<?> paramClass = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode");
		if (paramClass == null) {
			return SdkStatus.FAIL;
		}
		Object[] args = new Object[1];
		Object param = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode");
		args[0] = param;
		Object status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{paramClass}, args);
		SdkStatus result = SdkStatus.valueOf((String)mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
		if (result != SdkStatus.SUCCESS) {
			return SdkStatus.valueOf(result.name());
		}
		out.minLength = (Integer)mRefUtil.invokeGetField(param, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode");
		out.maxLength = (Integer)mRefUtil.invokeGetField(param, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode");
		out.microQr = (Boolean)mRefUtil.invokeGetField(param, "microQr", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode");
		out.gs1type = (QrCode.GS1Type) setMyEnum(mRefUtil.invokeGetField(param, "gs1type", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode"), QrCode.GS1Type.class);
		out.eci = (Boolean)mRefUtil.invokeGetField(param, "eci", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode");
		// relaxMisreadCheck is read only on 4D models. On other models out.relaxMisreadCheck keeps
		// whatever value the caller had in it.
		if (ModelUtil.is4D()) {
			out.relaxMisreadCheck = (Boolean)mRefUtil.invokeGetField(param, "relaxMisreadCheck", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode");
		}
		return SdkStatus.valueOf(result.name());
	}

	/**
	 * You can use this method to set the reading parameters for Coop2Of5.
	 *
	 * @param param Reading parameters.
	 * @return Execution result.
	 */
	public SdkStatus setConfig(Coop2Of5 param) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		Class<?> paramClass = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
		if (paramClass == null) {
			return SdkStatus.FAIL;
		}
		Object[] args = new Object[1];
		Object coop2of5 = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
		// Fields that are not copied below keep the defaults set here.
		mRefUtil.invokeMethod(coop2of5, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5", null, null);
		try {
			mRefUtil.invokeSetField(param.minLength, coop2of5, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
			mRefUtil.invokeSetField(param.maxLength, coop2of5, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
			args[0] = coop2of5;
			// marginCheck shares the ClassMarginCheck enum class with Industrial2Of5 and
			// CodabarNw7.
			enum_SetField(param.marginCheck,coop2of5,"marginCheck","com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5",enumCodeParams_ClassMarginCheck);
			mRefUtil.invokeSetField(param.decodeMatchCount, coop2of5, "decodeMatchCount", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
		} catch (NullPointerException e) {
			return SdkStatus.INVALID_PARAM;
		}
		Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{paramClass}, args);
		return SdkStatus.valueOf((String)mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
	}

	/**
	 * Get the PDF417 decoding configuration value.
	 * @param pdf Object for storing the configuration value
	 * @return SdkStatus SUCCESS, FAIL, NOT_PERMIT, etc.
	 */
	public SdkStatus getConfig(final Pdf417 pdf) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		final Class<?> sClass = mRefUtil
				.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417");
		if (sClass == null) {
			return SdkStatus.FAIL;
		}
		// The remote getConfig fills this fresh remote Pdf417 in place, so the array element is
		// read back after the call rather than a return value.
		final Object[] pdf417pdf417 = { mRefUtil
				.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417") };
		Object sdkstatus = mRefUtil.invokeMethod(
				mScanManager,
				"getConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager",
				new Class[] { sClass },
				pdf417pdf417);

		// The remote call returns an SdkStatus of another class loader, so it is carried across by
		// its name() and mapped with valueOf; a name missing from the local enum makes valueOf
		// throw IllegalArgumentException.
		String sStatus = (String) mRefUtil.invokeMethod(sdkstatus, "name",
				"com.fendelin.autoid.sdk.SdkStatus", null, null);
		SdkStatus sdkStatus = SdkStatus.valueOf(sStatus);

		// On any non-success status the caller's object is left unchanged, with no partial copy of
		// fields.
		if (sdkStatus != SdkStatus.SUCCESS) {
			sStatus = sdkStatus.name();
			return SdkStatus.valueOf(sStatus);
		}

		// Unboxing casts: a remote field that comes back null leaves the Integer or Boolean field
		// null here, and a primitive target field would throw instead.
		pdf.minLength = (Integer) mRefUtil.invokeGetField(pdf417pdf417[0], "minLength",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417");
		pdf.maxLength = (Integer) mRefUtil.invokeGetField(pdf417pdf417[0], "maxLength",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417");

		Object remoteType = mRefUtil.invokeGetField(pdf417pdf417[0], "type",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417");
		// Remote enum values are translated by setMyEnum into the local enum class before the
		// cast.
		pdf.type = (Pdf417.DecodeType) setMyEnum(remoteType, Pdf417.DecodeType.class);
		
		// decodeLevel and checkCodewordNum are only read on 4D models; elsewhere those fields of
		// pdf keep whatever the caller already had.
		if (ModelUtil.is4D()) {
			Object remoteDecodeLevel = mRefUtil.invokeGetField(pdf417pdf417[0], "decodeLevel",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417");
			pdf.decodeLevel = (Pdf417.ClassDecodeLevel)setMyEnum(remoteDecodeLevel, Pdf417.ClassDecodeLevel.class);

			pdf.checkCodewordNum = (Boolean) mRefUtil.invokeGetField(
					pdf417pdf417[0], "checkCodewordNum",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417");
		}

		sStatus = sdkStatus.name();
		return SdkStatus.valueOf(sStatus);
	}

	/**
	 * Set the Code93 decoding configuration value.
	 * @param code Code93 Object with the configuration values
	 * @return SdkStatus
	 */
	public SdkStatus setConfig(final Code93 code) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		final Class<?> sClass = mRefUtil
				.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");
		if (sClass == null) {
			return SdkStatus.FAIL;
		}
		final Object[] param = new Object[1];
		param[0] = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");

		// The remote object starts from its defaults so that every field not copied below keeps
		// its default value instead of a constructor value.
		mRefUtil.invokeMethod(param[0], "setDefault",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93",
				null, null);

		// A null code, or a null boxed field unboxed on the way into the setter, surfaces as
		// NullPointerException and is reported as INVALID_PARAM; nothing has been sent to the
		// scanner yet at that point.
		try {
			mRefUtil.invokeSetField(code.minLength, param[0], "minLength",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");

			mRefUtil.invokeSetField(code.maxLength, param[0], "maxLength",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");

			// marginCheck is an enum and has to be converted into the remote ClassMarginCheck type
			// rather than set as a plain field.
			enum_SetField(code.marginCheck, param[0], "marginCheck",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93",
					enumCodeParams_ClassMarginCheck);

			mRefUtil.invokeSetField(code.decodeMatchCount, param[0],
					"decodeMatchCount",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");
		} catch (NullPointerException e) {
			return SdkStatus.INVALID_PARAM;
		}

		// Only here is the configuration applied; the status of the remote setConfig is returned
		// unchanged after the name-based mapping.
		Object sdkstatus = mRefUtil.invokeMethod(
				mScanManager,
				"setConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager",
				new Class[] { sClass }, param);

		String sStatus = (String) mRefUtil.invokeMethod(sdkstatus, "name",
				"com.fendelin.autoid.sdk.SdkStatus", null, null);
		return SdkStatus.valueOf(sStatus);
	}

	/**
	 * Get the MAXICODE decoding configuration value.
	 * @param mc Object for storing the configuration value
	 * @return SdkStatus SUCCESS, FAIL, NOT_PERMIT, etc.
	 */
	public SdkStatus getConfig(final Maxi mc) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}

		// Maxi is only handled on 4D or DD models. Elsewhere mc is reset to its defaults, so the
		// caller never keeps stale values, and NOT_SUPPORT is returned without any reflection.
		if (!ModelUtil.is4D() && !ModelUtil.isDD()) {
			mc.setDefault();
			return SdkStatus.NOT_SUPPORT;
		}
		final Class<?> sClass = mRefUtil
				.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi");
		if (sClass == null) {
			return SdkStatus.FAIL;
		}
		final Object[] maxi = { mRefUtil
				.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi") };
		Object sdkstatus = mRefUtil.invokeMethod(
				mScanManager,
				"getConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager",
				new Class[] { sClass},
				maxi);

		String sStatus = (String) mRefUtil.invokeMethod(sdkstatus, "name",
				"com.fendelin.autoid.sdk.SdkStatus", null, null);
		SdkStatus sdkStatus = SdkStatus.valueOf(sStatus);

		if (sdkStatus != SdkStatus.SUCCESS) {
			sStatus = sdkStatus.name();
			return SdkStatus.valueOf(sStatus);
		}

		// Only the length limits are copied back for Maxi.
		mc.minLength = (Integer) mRefUtil.invokeGetField(maxi[0], "minLength",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi");
		mc.maxLength = (Integer) mRefUtil.invokeGetField(maxi[0], "maxLength",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi");

		sStatus = sdkStatus.name();
		return SdkStatus.valueOf(sStatus);
	}

	/**
	 * Set the COMPOSITE/GS1-128 decoding configuration value.
	 * @param cgs CompositeGs1_128 Object with the configuration values
	 * @return SdkStatus
	 */
	public SdkStatus setConfig(final CompositeGs1_128 cgs) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		final Class<?> sClass = mRefUtil
				.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128");
		if (sClass == null) {
			return SdkStatus.FAIL;
		}
		final Object[] param = new Object[1];
		param[0] = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128");

		mRefUtil.invokeMethod(
				param[0],
				"setDefault",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128",
				null, null);

		try {
			// type is the only field copied; every other CompositeGs1_128 setting is sent as the
			// remote default produced by setDefault above.
			enum_SetField(cgs.type, param[0], "type",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128",
					enumCompositeGs1_128_DecodeType);
		} catch (NullPointerException e) {
			return SdkStatus.INVALID_PARAM;
		}

		Object sdkstatus = mRefUtil.invokeMethod(
				mScanManager,
				"setConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager",
				new Class[] { sClass}, param);

		String sStatus = (String) mRefUtil.invokeMethod(sdkstatus, "name",
				"com.fendelin.autoid.sdk.SdkStatus", null, null);
		return SdkStatus.valueOf(sStatus);
	}

	/**
	 * Set the POSTAL decoding configuration values.
	 * @param postal Postal object with the configuration values
	 * @return SdkStatus
	 */
	public SdkStatus setConfig(final Postal postal) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		final Class<?> sClass = mRefUtil
				.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");
		if (sClass == null) {
			return SdkStatus.FAIL;
		}
		final Object[] param = new Object[1];
		param[0] = mRefUtil
				.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");

		mRefUtil.invokeMethod(
				param[0],
				"setDefault",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal",
				null, null);

		// The two boolean flags are sent along with the lengths; a null Boolean in any of them
		// makes the whole call INVALID_PARAM.
		try {
			mRefUtil.invokeSetField(postal.minLength, param[0], "minLength",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");

			mRefUtil.invokeSetField(postal.maxLength, param[0], "maxLength",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");

			mRefUtil.invokeSetField(postal.intelligentMailBarcodes, param[0],
					"intelligentMailBarcodes",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");

			mRefUtil.invokeSetField(postal.japanPostCodes, param[0],
					"japanPostCodes",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");
		} catch (NullPointerException e) {
			return SdkStatus.INVALID_PARAM;
		}

		Object sdkstatus = mRefUtil.invokeMethod(
				mScanManager,
				"setConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager",
				new Class[] { sClass}, param);

		String sStatus = (String) mRefUtil.invokeMethod(sdkstatus, "name",
				"com.fendelin.autoid.sdk.SdkStatus", null, null);
		return SdkStatus.valueOf(sStatus);
	}

	/**
	 * Get the INDUSTRIAL 2 OF 5 decoding configuration values.
	 * @param ind Object for storing the configuration values
	 * @return SdkStatus SUCCESS, FAIL, NOT_PERMIT, etc.
	 */
	public SdkStatus getConfig(final Industrial2Of5 ind) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		final Class<?> sClass = mRefUtil
				.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
		if (sClass == null) {
			return SdkStatus.FAIL;
		}
		final Object[] indus2of5 = { mRefUtil
				.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5") };
		Object sdkstatus = mRefUtil.invokeMethod(
				mScanManager,
				"getConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager",
				new Class[] { sClass},
				indus2of5);

		String sStatus = (String) mRefUtil.invokeMethod(sdkstatus, "name",
				"com.fendelin.autoid.sdk.SdkStatus", null, null);
		SdkStatus sdkStatus = SdkStatus.valueOf(sStatus);

		if (sdkStatus != SdkStatus.SUCCESS) {
			sStatus = sdkStatus.name();
			return SdkStatus.valueOf(sStatus);
		}

		// Fields are copied in the order they are declared; a ClassCastException from any of them
		// would leave ind partly updated.
		ind.minLength = (Integer) mRefUtil.invokeGetField(indus2of5[0], "minLength",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
		ind.maxLength = (Integer) mRefUtil.invokeGetField(indus2of5[0], "maxLength",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
		ind.verifyCheckDigit = (Boolean) mRefUtil.invokeGetField(
				indus2of5[0], "verifyCheckDigit",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
		ind.reportCheckDigit = (Boolean) mRefUtil.invokeGetField(
				indus2of5[0], "reportCheckDigit",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");

		// marginCheck comes back as a remote enum and is mapped into the local ClassMarginCheck.
		Object remoteMarginCheck = mRefUtil.invokeGetField(indus2of5[0],
				"marginCheck",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
		ind.marginCheck = (ClassMarginCheck) setMyEnum(remoteMarginCheck,
				ClassMarginCheck.class);

		ind.decodeMatchCount = (Integer) mRefUtil.invokeGetField(
				indus2of5[0], "decodeMatchCount",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");

		sStatus = sdkStatus.name();
		return SdkStatus.valueOf(sStatus);
	}

	/**
	 * Set the AZTEC decoding configuration values.
	 * @param at Aztec Object with the configuration values
	 * @return SdkStatus
	 */
	public SdkStatus setConfig(final Aztec at) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}

		// Unlike getConfig(Maxi), this setter does not touch the argument on an unsupported model;
		// it just returns NOT_SUPPORT.
		if (!ModelUtil.is4D() && !ModelUtil.isDD()) {
			return SdkStatus.NOT_SUPPORT;
		}
		final Class<?> sClass = mRefUtil
				.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec");
		if (sClass == null) {
			return SdkStatus.FAIL;
		}
		final Object[] aztec = new Object[1];
		aztec[0] = mRefUtil
				.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec");

		mRefUtil.invokeMethod(
				aztec[0],
				"setDefault",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec",
				null, null);
		// Only the lengths are sent, and every other remote Aztec field stays at its default.
		try {
			mRefUtil.invokeSetField(at.minLength, aztec[0], "minLength",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec");

			mRefUtil.invokeSetField(at.maxLength, aztec[0], "maxLength",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec");
		} catch (NullPointerException e) {
			return SdkStatus.INVALID_PARAM;
		}

		Object sdkstatus = mRefUtil.invokeMethod(
				mScanManager,
				"setConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager",
				new Class[] { sClass}, aztec);

		String sStatus = (String) mRefUtil.invokeMethod(sdkstatus, "name",
				"com.fendelin.autoid.sdk.SdkStatus", null, null);
		return SdkStatus.valueOf(sStatus);
	}

	/**
	 * Get the CODABAR decoding configuration values.
	 * @param cn CodabarNw7 Object for storing the configuration values
	 * @return SdkStatus SUCCESS, FAIL, NOT_PERMIT, etc.
	 */
	public SdkStatus getConfig(final CodabarNw7 cn) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		final Class<?> sClass = mRefUtil
				.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
		if (sClass == null) {
			return SdkStatus.FAIL;
		}
		final Object[] code_nw7 = { mRefUtil
				.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7") };
		Object sdkstatus = mRefUtil.invokeMethod(
				mScanManager,
				"getConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager",
				new Class[] { sClass}, code_nw7);

		String sStatus = (String) mRefUtil.invokeMethod(sdkstatus, "name",
				"com.fendelin.autoid.sdk.SdkStatus", null, null);
		SdkStatus sdkStatus = SdkStatus.valueOf(sStatus);

		if (sdkStatus != SdkStatus.SUCCESS) {
			sStatus = sdkStatus.name();
			return SdkStatus.valueOf(sStatus);
		}

		cn.minLength = (Integer) mRefUtil.invokeGetField(code_nw7[0],
				"minLength",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
		cn.maxLength = (Integer) mRefUtil.invokeGetField(code_nw7[0],
				"maxLength",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");

		Object remoteCheckDigitType = mRefUtil.invokeGetField(code_nw7[0],
				"checkDigitType",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
		// Both CodabarNw7 enums are mapped by setMyEnum against their nested local enum classes; a
		// remote constant with no local match is resolved by setMyEnum, not here.
		cn.checkDigitType = (CodabarNw7.CheckDigitType) setMyEnum(remoteCheckDigitType,
				CodabarNw7.CheckDigitType.class);

		cn.reportCheckDigit = (Boolean) mRefUtil
				.invokeGetField(code_nw7[0], "reportCheckDigit",
						"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");

		Object remoteReportStartStopCode = mRefUtil.invokeGetField(
				code_nw7[0], "reportStartStopCode",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
		cn.reportStartStopCode = (CodabarNw7.ReportStartStopCode) setMyEnum(
				remoteReportStartStopCode, CodabarNw7.ReportStartStopCode.class);

		cn.clsiConversion = (Boolean) mRefUtil.invokeGetField(code_nw7[0],
				"clsiConversion",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");

		Object remoteMarginCheck = mRefUtil
				.invokeGetField(code_nw7[0], "marginCheck",
						"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
		cn.marginCheck = (ClassMarginCheck) setMyEnum(remoteMarginCheck,
				ClassMarginCheck.class);

		cn.decodeMatchCount = (Integer) mRefUtil.invokeGetField(
				code_nw7[0], "decodeMatchCount",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");

		// Reaching here means the status was SUCCESS, and re-mapping it by name returns SUCCESS.
		sStatus = sdkStatus.name();
		return SdkStatus.valueOf(sStatus);
	}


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

  public SdkStatus getConfig(final Coop2Of5 param) {
    // Without a bound target object there is nothing to call, so this returns before any
    // reflection work is done.
    if (mScanManager == null) {
      return SdkStatus.NOT_PERMIT;
    }

    final Class<?> class_ = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
    // If the parameter class cannot be resolved, the method signature cannot be built, so the call
    // is not attempted.
    if (class_ == null) {
      return SdkStatus.FAIL;
    }

    // The target fills this fresh instance, not the caller's param. That keeps param unchanged
    // when the call fails.
    final Object obj_codeParams = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
    final Object obj_status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
        new Class<?>[]{class_}, new Object[]{obj_codeParams});
    // The returned status may belong to the reflected class, not to this SdkStatus. Its name() is
    // read and mapped through valueOf. A name with no matching constant here makes valueOf throw
    // IllegalArgumentException.
    final String status_name = (String) mRefUtil.invokeMethod(obj_status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
    final SdkStatus state = SdkStatus.valueOf(status_name);
    // On any non-SUCCESS result, param is returned untouched, without partial copies.
    if (state != SdkStatus.SUCCESS) {
      return SdkStatus.valueOf(state.name());
    }

    // Field names must match the reflected class exactly. Each value is cast straight to the
    // caller's field type.
    param.minLength = (Integer) mRefUtil.invokeGetField(obj_codeParams, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
    param.maxLength = (Integer) mRefUtil.invokeGetField(obj_codeParams, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
    // The reflected enum value goes through setMyEnum to become this side's ClassMarginCheck,
    // because a plain cast would not match that type.
    param.marginCheck = (ClassMarginCheck) setMyEnum(mRefUtil.invokeGetField(obj_codeParams, "marginCheck", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5")
    , ClassMarginCheck.class);
    param.decodeMatchCount = (Integer) mRefUtil.invokeGetField(obj_codeParams, "decodeMatchCount", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");

    return SdkStatus.valueOf(state.name());
  }

  public SdkStatus getConfig(final Code93 param) {
    if (mScanManager == null) {
      return SdkStatus.NOT_PERMIT;
    }

    final Class<?> class_ = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");
    if (class_ == null) {
      return SdkStatus.FAIL;
    }

    final Object obj_codeParams = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");
    final Object obj_status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
        new Class<?>[]{class_}, new Object[]{obj_codeParams});
    final String status_name = (String) mRefUtil.invokeMethod(obj_status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
    final SdkStatus state = SdkStatus.valueOf(status_name);
    if (state != SdkStatus.SUCCESS) {
      return SdkStatus.valueOf(state.name());
    }

    param.minLength = (Integer) mRefUtil.invokeGetField(obj_codeParams, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");
    param.maxLength = (Integer) mRefUtil.invokeGetField(obj_codeParams, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");
    param.marginCheck = (ClassMarginCheck) setMyEnum(mRefUtil.invokeGetField(obj_codeParams, "marginCheck", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93")
    , ClassMarginCheck.class);
    param.decodeMatchCount = (Integer) mRefUtil.invokeGetField(obj_codeParams, "decodeMatchCount", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");

    return SdkStatus.valueOf(state.name());
  }

  public SdkStatus getConfig(final CompositeGs1_128 param) {
    if (mScanManager == null) {
      return SdkStatus.NOT_PERMIT;
    }

    final Class<?> class_ = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128");
    if (class_ == null) {
      return SdkStatus.FAIL;
    }

    final Object obj_codeParams = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128");
    final Object obj_status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
        new Class<?>[]{class_}, new Object[]{obj_codeParams});
    final String status_name = (String) mRefUtil.invokeMethod(obj_status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
    final SdkStatus state = SdkStatus.valueOf(status_name);
    if (state != SdkStatus.SUCCESS) {
      return SdkStatus.valueOf(state.name());
    }

    // Only the decode type is carried over for this symbology. The reflected value is mapped to
    // CompositeGs1_128.DecodeType through setMyEnum.
    param.type = (CompositeGs1_128.DecodeType) setMyEnum(mRefUtil.invokeGetField(obj_codeParams, "type", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128")
    , CompositeGs1_128.DecodeType.class);

    return SdkStatus.valueOf(state.name());
  }

  public SdkStatus getConfig(final Postal param) {
    if (mScanManager == null) {
      return SdkStatus.NOT_PERMIT;
    }

    final Class<?> class_ = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");
    if (class_ == null) {
      return SdkStatus.FAIL;
    }

    final Object obj_codeParams = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");
    final Object obj_status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
        new Class<?>[]{class_}, new Object[]{obj_codeParams});
    final String status_name = (String) mRefUtil.invokeMethod(obj_status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
    final SdkStatus state = SdkStatus.valueOf(status_name);
    if (state != SdkStatus.SUCCESS) {
      return SdkStatus.valueOf(state.name());
    }

    param.minLength = (Integer) mRefUtil.invokeGetField(obj_codeParams, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");
    param.maxLength = (Integer) mRefUtil.invokeGetField(obj_codeParams, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");
    // The two flags are cast to Boolean and copied as booleans, not as lengths.
    param.intelligentMailBarcodes = (Boolean) mRefUtil.invokeGetField(obj_codeParams, "intelligentMailBarcodes", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");
    param.japanPostCodes = (Boolean) mRefUtil.invokeGetField(obj_codeParams, "japanPostCodes", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");

    return SdkStatus.valueOf(state.name());
  }

  public SdkStatus getConfig(final Aztec param) {
    if (mScanManager == null) {
      return SdkStatus.NOT_PERMIT;
    }

    // Aztec is only supported on 4D and DD models
    if (!ModelUtil.is4D() && !ModelUtil.isDD()) {
      // Resetting to defaults means callers on unsupported models still get a consistent object
      // alongside NOT_SUPPORT.
      param.setDefault();
      return SdkStatus.NOT_SUPPORT;
    }

    final Class<?> class_ = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec");
    if (class_ == null) {
      return SdkStatus.FAIL;
    }

    final Object obj_codeParams = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec");
    final Object obj_status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
        new Class<?>[]{class_}, new Object[]{obj_codeParams});
    final String status_name = (String) mRefUtil.invokeMethod(obj_status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
    final SdkStatus state = SdkStatus.valueOf(status_name);
    if (state != SdkStatus.SUCCESS) {
      return SdkStatus.valueOf(state.name());
    }

    // Aztec carries only the length range. No margin check or match count is copied.
    param.minLength = (Integer) mRefUtil.invokeGetField(obj_codeParams, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec");
    param.maxLength = (Integer) mRefUtil.invokeGetField(obj_codeParams, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec");

    return SdkStatus.valueOf(state.name());
  }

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

	/**
	 * Handling of tuning related parameters.
	 */
	public SdkStatus setConfig( TuningParams param ){
		SdkStatus res = SdkStatus.SUCCESS;

		// Tuning settings apply only to FB models; other models get NOT_SUPPORT.
		if( ModelUtil.isFB() ){
			if( mScanManager == null ){
				return SdkStatus.NOT_PERMIT;
			}

			Class<?> classTuning = mRefUtil.getClassObject( "com.fendelin.autoid.sdk.scan.scanparams.TuningParams" );
			if(classTuning == null){
				return SdkStatus.FAIL;
			}
			Object objTuning = mRefUtil.getReflectionInstance( "com.fendelin.autoid.sdk.scan.scanparams.TuningParams" );
			// The reflected instance starts from defaults, so only the fields copied below differ
			// from them.
			mRefUtil.invokeMethod( objTuning, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.TuningParams", null, null );

			try{
				// bankValid
				mRefUtil.invokeSetField( param.bankValid, objTuning, "bankValid",
							"com.fendelin.autoid.sdk.scan.scanparams.TuningParams" );
				// isTuned
				mRefUtil.invokeSetField( param.isTuned, objTuning, "isTuned",
							"com.fendelin.autoid.sdk.scan.scanparams.TuningParams" );
			}catch(NullPointerException e){
				// A null param ends up here, before anything is sent to the device.
				return SdkStatus.INVALID_PARAM;
			}

			Object objResult = mRefUtil.invokeMethod( mScanManager, "setConfig",
					"com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classTuning}, new Object[]{objTuning} );
			// The status comes back as an enum from another class loader, so it is matched by
			// name; a name this SdkStatus lacks makes valueOf throw IllegalArgumentException.
			res = SdkStatus.valueOf( (String)mRefUtil.invokeMethod( objResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null ) );

		}else{
			res = SdkStatus.NOT_SUPPORT;
		}

		return res;
	}


	public SdkStatus setConfig( FloattrigParams param ){
		SdkStatus res = SdkStatus.SUCCESS;

		// Only DD and 4D models support float trigger settings; any other model returns
		// NOT_SUPPORT before the manager is checked.
		if( ModelUtil.isDD() || ModelUtil.is4D() ){
		}else{
			return SdkStatus.NOT_SUPPORT;
		}

		// Without the underlying manager no call can be made, so NOT_PERMIT is returned.
		if( mScanManager == null ){
			return SdkStatus.NOT_PERMIT;
		}

		Class<?> classFloattrig = mRefUtil.getClassObject( "com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );
		if( classFloattrig == null ){
			return SdkStatus.FAIL;
		}
		Object objFloattrig = mRefUtil.getReflectionInstance( "com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );
		// The reflected instance starts from defaults, so the sub-objects read next exist and the
		// fields not copied keep their default values.
		mRefUtil.invokeMethod( objFloattrig, "setDefault", "com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams", null, null );

		try{
			Object objLiveview = mRefUtil.invokeGetField( objFloattrig, "liveview",
						"com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );
			Object objLiveviewPos = mRefUtil.invokeGetField( objFloattrig, "liveviewPosition",
						"com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );
			Object objLiveviewSize = mRefUtil.invokeGetField( objFloattrig, "liveviewSize",
						"com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );
			// mode
			mRefUtil.invokeSetField( param.liveview.mode, objLiveview, "mode",
					"com.fendelin.autoid.sdk.scan.floattrigparams.Liveview" );
			// transparent
			enum_SetField( param.liveview.transparent, objLiveview, "transparent",
					"com.fendelin.autoid.sdk.scan.floattrigparams.Liveview", enumFloattrig_Liveview_Transparent );
			// Only DD models take the image area, focus bar, position and size; on 4D models these
			// fields of param are ignored and the defaults from setDefault are sent.
			if( ModelUtil.isDD() ){
				// fullImageArea
				mRefUtil.invokeSetField( param.liveview.fullImageArea, objLiveview, "fullImageArea",
						"com.fendelin.autoid.sdk.scan.floattrigparams.Liveview" );
				// focusbar
				mRefUtil.invokeSetField( param.liveview.focusbar, objLiveview, "focusbar", "com.fendelin.autoid.sdk.scan.floattrigparams.Liveview" );
				// top
				mRefUtil.invokeSetField( param.liveviewPosition.top, objLiveviewPos, "top",
						"com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewPosition" );
				// left
				mRefUtil.invokeSetField( param.liveviewPosition.left, objLiveviewPos, "left",
						"com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewPosition" );
				// height
				mRefUtil.invokeSetField( param.liveviewSize.height, objLiveviewSize, "height",
						"com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewSize" );
				// width
				mRefUtil.invokeSetField( param.liveviewSize.width, objLiveviewSize, "width",
						"com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewSize" );
			}
		}catch(NullPointerException e){
			// A null param or a null liveview, liveviewPosition or liveviewSize sub-object ends up
			// here, and nothing is sent to the device.
			return SdkStatus.INVALID_PARAM;
		}

		Object objResult = mRefUtil.invokeMethod( mScanManager, "setConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classFloattrig}, new Object[]{objFloattrig} );
		res = SdkStatus.valueOf( (String)mRefUtil.invokeMethod( objResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null ) );

		return res;
	}


	public SdkStatus getConfig( TuningParams param ){
		SdkStatus res = SdkStatus.SUCCESS;

		if( ModelUtil.isFB() ){
			if( mScanManager == null ){
				return SdkStatus.NOT_PERMIT;
			}

			Class<?> classTuning = mRefUtil.getClassObject( "com.fendelin.autoid.sdk.scan.scanparams.TuningParams" );
			if(classTuning == null){
				return SdkStatus.FAIL;
			}
			Object objTuning = mRefUtil.getReflectionInstance( "com.fendelin.autoid.sdk.scan.scanparams.TuningParams" );

			Object objResult = mRefUtil.invokeMethod( mScanManager, "getConfig",
					"com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classTuning}, new Object[]{objTuning} );
			res = SdkStatus.valueOf( (String)mRefUtil.invokeMethod( objResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null ) );
			if( res != SdkStatus.SUCCESS ){
				// The status is passed back by name, and the caller's param keeps its old values
				// because the copy below is skipped.
				return SdkStatus.valueOf( res.name() );
			}
			// bankValid
			param.bankValid	= (Integer)mRefUtil.invokeGetField( objTuning, "bankValid",
						"com.fendelin.autoid.sdk.scan.scanparams.TuningParams" );
			// isTuned
			param.isTuned = (Boolean)mRefUtil.invokeGetField( objTuning, "isTuned",
						"com.fendelin.autoid.sdk.scan.scanparams.TuningParams" );
		}else{
			// On non-FB models param is reset to defaults so the caller still gets a defined state
			// along with NOT_SUPPORT.
			param.setDefault();
			res = SdkStatus.NOT_SUPPORT;
		}

		return SdkStatus.valueOf( res.name() );
	}


	/**
	 * Handling of float trigger processing related parameters.
	 */
	public SdkStatus getConfig( FloattrigParams param ){
		SdkStatus res = SdkStatus.SUCCESS;

		if( ModelUtil.isDD() || ModelUtil.is4D() ){
		}else{
			// On unsupported models param is reset to defaults so the caller still gets a defined
			// state along with NOT_SUPPORT.
			param.setDefault();
			return SdkStatus.NOT_SUPPORT;
		}

		if( mScanManager == null ){
			return SdkStatus.NOT_PERMIT;
		}

		Class<?> classFloattrig = mRefUtil.getClassObject( "com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );

		// The default copy is built before the device call and used only to fill the fields that
		// 4D models do not report.
		FloattrigParams param_default = new FloattrigParams();
		param_default.setDefault();

		if( classFloattrig == null ){
			return SdkStatus.FAIL;
		}
		Object objFloattrig = mRefUtil.getReflectionInstance( "com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );

		Object objResult = mRefUtil.invokeMethod( mScanManager, "getConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classFloattrig}, new Object[]{objFloattrig} );
		res = SdkStatus.valueOf( (String)mRefUtil.invokeMethod( objResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null ) );
		if( res != SdkStatus.SUCCESS ){
			return SdkStatus.valueOf( res.name() );
		}

		Object objLiveview = mRefUtil.invokeGetField( objFloattrig, "liveview",
				"com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );
		Object objLiveviewPos = mRefUtil.invokeGetField( objFloattrig, "liveviewPosition",
				"com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );
		Object objLiveviewSize = mRefUtil.invokeGetField( objFloattrig, "liveviewSize",
				"com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );

		// mode
		param.liveview.mode = (Boolean)mRefUtil.invokeGetField( objLiveview, "mode",
				"com.fendelin.autoid.sdk.scan.floattrigparams.Liveview" );
		// transparent
		param.liveview.transparent = (Liveview.Transparent)setMyEnum(
										mRefUtil.invokeGetField( objLiveview, "transparent",
											"com.fendelin.autoid.sdk.scan.floattrigparams.Liveview" ),
										Liveview.Transparent.class );
		if( ModelUtil.isDD() ){
			// fullImageArea
			param.liveview.fullImageArea = (Boolean)mRefUtil.invokeGetField( objLiveview, "fullImageArea",
					"com.fendelin.autoid.sdk.scan.floattrigparams.Liveview" );
			// focusbar
			param.liveview.focusbar = (Boolean)mRefUtil.invokeGetField( objLiveview, "focusbar",
					"com.fendelin.autoid.sdk.scan.floattrigparams.Liveview" );
			// top
			param.liveviewPosition.top = (Integer)mRefUtil.invokeGetField( objLiveviewPos, "top",
					"com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewPosition" );
			// left
			param.liveviewPosition.left = (Integer)mRefUtil.invokeGetField( objLiveviewPos, "left",
					"com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewPosition" );
			// height
			param.liveviewSize.height = (Integer)mRefUtil.invokeGetField( objLiveviewSize, "height",
					"com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewSize" );
			// width
			param.liveviewSize.width = (Integer)mRefUtil.invokeGetField( objLiveviewSize, "width",
					"com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewSize" );
		}else{
			// On 4D models only mode and transparent are read from the device; the rest are filled
			// from a fresh default so the caller never sees stale values from an earlier call.
			param.liveview.fullImageArea	= param_default.liveview.fullImageArea;
			param.liveview.focusbar			= param_default.liveview.focusbar;
			param.liveviewPosition.top		= param_default.liveviewPosition.top;
			param.liveviewPosition.left		= param_default.liveviewPosition.left;
			param.liveviewSize.height		= param_default.liveviewSize.height;
			param.liveviewSize.width		= param_default.liveviewSize.width;
		}

		return SdkStatus.valueOf( res.name() );
	}

    /**
     * Picks the subclass by model check order: FB, 3A, 6B, 4D, and DD for any other model. Returns
     * null only for a null context.
     */
    public static ScanManager createScanManager(Context aContext)
    {
        String model = Build.MODEL;

        if (aContext == null) {
            return null;
        }
        else if (ModelUtil.isFB()) {
            return new ScanManagerFB(aContext);
        }
        else if (ModelUtil.is3A()) {
            return new ScanManager3A(aContext);
        }
        else if (ModelUtil.is6B()) {
            return new ScanManager6B(aContext);
        }
        else if (ModelUtil.is4D()) {
            return new ScanManager4D(aContext);
        }

        return new ScanManagerDD(aContext);
    }

    /**
     * Copies the asset aLibName + ".obj" to files/aLibName.jar, loads it with a DexClassLoader and
     * creates the scan manager inside it. On an IOException the remaining fields stay null and
     * calls later return NOT_PERMIT.
     */
    public ScanManager(Context aContext, final String aLibName)
    {
        Resources resources = aContext.getResources();
        AssetManager assetManager = resources.getAssets();

        try {
            final String dexInternalStoragePath = aContext.getFilesDir().getAbsolutePath()
                    + "/" + aLibName + ".jar";
            final String optDexOutputPath = aContext.getFilesDir().getAbsolutePath();

            final File objFile = new File(dexInternalStoragePath);
            // The file was set read-only by an earlier run; it is made writable so it can be
            // overwritten with the current asset.
            objFile.setWritable(true);

            InputStream is = null;
            int len = 0;
            byte[] buffer = new byte[1024];

            // copy the bundled library asset into internal storage so it can be loaded as dex
            is = assetManager.open(aLibName + ".obj");
            try {
                // The copy always overwrites the file, so the loaded code matches the asset bundled
                // with the app.
                FileOutputStream fos = aContext.openFileOutput(aLibName + ".jar", Context.MODE_PRIVATE);
                try {
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                } finally {
                    fos.close();
                }
            } finally {
                is.close();
            }

            // The file is made read-only before loading, since newer Android versions refuse to
            // load dex files that are writable.
            objFile.setReadOnly();

            // The app's files directory also holds the optimized dex output; no native library
            // path and no parent loader are given.
            final DexClassLoader classLoader =
                    new DexClassLoader(dexInternalStoragePath, optDexOutputPath, null,
                            null);

            mRefUtil = new ReflectionUtil(classLoader);
            // A null target means the static createScanManager of the library's ScanManager is
            // called, with the same context.
            mScanManager = mRefUtil.invokeMethod(null, "createScanManager",
                    "com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[] { Context.class }, new Object[] { aContext });

            enumScanParams_TriggerMode = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger",
                            "TriggerMode");
            enumScanParams_AimerTarget = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target",
                            "AimerTarget");
            enumScanParams_DecodeArea = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target",
                            "DecodeArea");
            enumScanParams_ReadDistance = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target",
                            "ReadDistance");
            enumScanParams_CenterPointReading = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer",
                            "CenterPointReading");
            enumScanParams_CameraType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder",
                            "CameraType");
            enumScanParams_ColorInversion =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder",
                            "ColorInversion");
            enumScanParams_MirrorInversion =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder",
                            "MirrorInversion");
            enumScanParams_IlluminationLed =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder",
                            "IlluminationLed");
            enumScanParams_ScanningLevel =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder",
                            "ScanningLevel");
            enumScanParams_FilterSetting =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder",
                            "FilterSetting");
            enumScanParams_Method =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection",
                            "Method");
            enumDataFormat_TrimMode =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim",
                            "TrimMode");
            enumDataFormat_Encoding =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.DataFormat",
                            "Encoding");
            enumDataOutput_Terminator =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput",
                            "Terminator");
            enumDataOutput_KeyStroke_DeliveryType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput",
                            "DeliveryType");
            enumDataOutput_Intent_DeliveryType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput",
                            "DeliveryType");
	        enumDataOutput_CodeSeparator =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection",
                            "CodeSeparator");
            enumUserFeedback_SoundType=  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams",
                            "SoundType");
            enumUserFeedback_Led=  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams",
                            "Led");
            enumUserFeedback_success_Save =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                            "Save");
            enumUserFeedback_success_SaveSize =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                            "SaveSize");
            enumUserFeedback_success_Distance =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                            "Distance");
            enumUserFeedback_ocrAlert_ResultMode =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert",
                            "ResultMode");
            // This enum is a top-level class, so no inner name is given.
            enumCodeParams_ClassMarginCheck =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck",
                            null);
            enumCode128_DecodeType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128",
                            "DecodeType");
            enumCode128_ClassDecodeLevel =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128",
                            "ClassDecodeLevel");
            enumCode39_ClassDecodeLevel =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39",
                            "ClassDecodeLevel");
            enumDatamatrix_GS1Type =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix",
                            "GS1Type");
            enumQrCode_GS1Type =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode",
                            "GS1Type");
            enumPdf417_DecodeType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417",
                            "DecodeType");
            enumPdf417_ClassDecodeLevel =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417",
                            "ClassDecodeLevel");
            enumCodabarNw7_CheckDigitType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7",
                            "CheckDigitType");
            enumCodabarNw7_ReportStartStopCode =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7",
                            "ReportStartStopCode");
            enumCompositeGs1_128_DecodeType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128",
                            "DecodeType");
            enumOcr_SubstringType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "SubstringType");
            enumOcr_SubstringMode =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "SubstringMode");
            enumOcr_YearMonthDateInputOrder =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "YearMonthDateInputOrder");
	        enumOcr_OneDigitMonthDate =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "OneDigitMonthDate");
            enumOcr_YearFormat =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "YearFormat");
	        enumOcr_YearJPN_Calendar =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "YearJPN_Calendar");
	        enumOcr_MonthInEnglish =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "MonthInEnglish");
            enumOcr_DateFormat =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "DateFormat");
	        enumOcr_YearMonthDateOutputOrder =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "YearMonthDateOutputOrder");
	        enumOcr_DateOutputSeparator =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "DateOutputSeparator");
            enumOcr_ColorInversion =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "ColorInversion");
            enumOcr_StringRotation =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "StringRotation");
            enumOcr_BackgroundIrregularLevel =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "BackgroundIrregularLevel");
	        enumOcr_SubstringArrangement =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "SubstringArrangement");
            enumOcrDetection_Mode =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection",
                            "Mode");
            enumOcrDetection_CharactersShapeType = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection",
                            "CharactersShapeType");
            enumScanParams_Camera_CameraType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera",
                            "CameraType");
            enumScanParams_Camera_CaptureMode = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera",
                            "CaptureMode");
            enumScanParams_Camera_Focus = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera",
                            "Focus");
            enumFloattrig_Liveview_Transparent = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.floattrigparams.Liveview",
                            "Transparent");

        } catch (IOException e) {
            // The failure is only logged; the object is still built, with mScanManager left null.
            e.printStackTrace();
        }
    }

	/**
     * Add a DecodeResult listener instance to this ScanManager.
     *
     * A proxy for the listener is registered with the loaded scan manager.
     *
     * @param aListener The listener to be informed when the barcode has
     * 					finished decoding.
     *
     * @return NOT_PERMIT if no scan manager was created, FAIL if the listener
     *         is null or an argument is rejected, ALREADY_EXIST if the
     *         listener was already added, otherwise the status reported by
     *         the scan manager (SUCCESS if the listener was added).
	 */
    public SdkStatus addDataListener(DataListener aListener)
    {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        if (aListener == null) {
            return SdkStatus.FAIL;
        }

        try {
            Object ret;
            String strRet;
            SdkStatus status;

            final Class<?> listenerClass = mRefUtil
                    .getClassObject("com.fendelin.autoid.sdk.scan.ScanManager$DataListener");

            // A listener already in the map is refused before any proxy is made, so each listener
            // is registered with the loaded scan manager at most once.
            if( mapDataListener.get(aListener) != null ) {
                return SdkStatus.ALREADY_EXIST;
            }

            // mDataListener holds only the most recent listener; the handler returned by
            // getResultListenerProxyHandler decides how callbacks reach it.
            mDataListener = aListener;
            // The proxy is created before the duplicate check can be bypassed; the map keeps the
            // listener-to-proxy pairing so that later removal can hand the same proxy back to the
            // loaded scan manager.
            Object proxy = Proxy.newProxyInstance(mRefUtil.getClassLoader(),
                    new Class[] {listenerClass}, getResultListenerProxyHandler());

            ret = mRefUtil.invokeMethod(mScanManager, "addDataListener",
            		"com.fendelin.autoid.sdk.scan.ScanManager",
            		new Class[] { listenerClass }, new Object[] { proxy });
            // The loaded library returns its own SdkStatus enum, which is a different class from
            // this one; its constant name is read and mapped with valueOf, so both enums must keep
            // matching constant names or valueOf throws IllegalArgumentException.
            strRet = (String)mRefUtil.invokeMethod(ret, "name",
            		"com.fendelin.autoid.sdk.SdkStatus",
            		null,null);
            // An unknown name makes valueOf throw IllegalArgumentException, which the catch below
            // turns into FAIL.
            status = SdkStatus.valueOf(strRet);

            // The listener is recorded only when the loaded scan manager reports SUCCESS; any
            // other status leaves the map unchanged, so the same listener can be added again
            // later.
            if( status == SdkStatus.SUCCESS ) {
                mapDataListener.put(aListener, proxy);
            }

            return status;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
    }

	/**
     * Add a status listener instance to this ScanManager (DD models only).
     *
     * A proxy for the listener is registered with the loaded scan manager.
     *
     * @param aListener The listener to be informed of status changes.
     *
	 * @return NOT_SUPPORT on models other than DD, NOT_PERMIT if no scan
	 *         manager was created, FAIL if the listener is null, no handler
	 *         is available or an argument is rejected, ALREADY_EXIST if the
	 *         listener was already added, otherwise the status reported by
	 *         the scan manager (SUCCESS if the listener was added).
	 */
    public SdkStatus addStatusListener(StatusListener aListener)
    {
        // Only DD models accept status listeners; the model check comes before the null check, so
        // other models get NOT_SUPPORT even when loading failed.
        if (!ModelUtil.isDD()) {
        	return SdkStatus.NOT_SUPPORT;
        }

        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        if (aListener == null) {
            return SdkStatus.FAIL;
        }

        try {
            Object ret;
            String strRet;
            SdkStatus status;

            final Class<?> listenerClass = mRefUtil
            		.getClassObject("com.fendelin.autoid.sdk.scan.ScanManager$StatusListener");

            // The handler is asked for before the duplicate check, but a null handler is reported
            // as FAIL only after a duplicate has been ruled out, so a duplicate still returns
            // ALREADY_EXIST.
            MultipleDecodeResultListenerProxyHandlerBase handler = getMultipleResultListenerProxyHandler();

            if( mapStatusListener.get(aListener) != null ) {
                return SdkStatus.ALREADY_EXIST;
            }

            if( handler == null ) {
                return SdkStatus.FAIL;
            }

            mStatusListener = aListener;
            Object proxy = Proxy.newProxyInstance(mRefUtil.getClassLoader(),
                    new Class[] {listenerClass}, handler);

            ret = mRefUtil.invokeMethod(mScanManager, "addStatusListener",
            		"com.fendelin.autoid.sdk.scan.ScanManager",
            		new Class[] { listenerClass }, new Object[] { proxy });
            strRet = (String)mRefUtil.invokeMethod(ret, "name",
            		"com.fendelin.autoid.sdk.SdkStatus",
            		null,null);
            status = SdkStatus.valueOf(strRet);

            // As with data listeners, the pairing is stored only on SUCCESS.
            if( status == SdkStatus.SUCCESS ) {
                mapStatusListener.put(aListener, proxy);
            }

            return status;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
    }

	/**
     * Change to another configuration group (FB and 4D models only).
     *
     * @param aConfigGroupId The configuration group to load.
     *
     * @return NOT_PERMIT if no scan manager was created, FAIL on models other
     *         than FB and 4D, otherwise the status reported by the scan
     *         manager.
     */
    synchronized public SdkStatus changeConfigGroupId(int aConfigGroupId)
    {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
    	else if ((ModelUtil.isFB())||(ModelUtil.is4D())){
            Object ret;
            String strRet;
            SdkStatus status;

            ret = mRefUtil.invokeMethod(mScanManager, "changeConfigGroupId",
            		"com.fendelin.autoid.sdk.scan.ScanManager",
            		new Class[] { int.class }, new Object[] { aConfigGroupId });
            strRet = (String)mRefUtil.invokeMethod(ret, "name",
            		"com.fendelin.autoid.sdk.SdkStatus",
            		null,null);
            status = SdkStatus.valueOf(strRet);
            return status;
    	}
        else if (ModelUtil.is3A()) {
            return SdkStatus.FAIL;
        }
        else if (ModelUtil.is6B()) {
            return SdkStatus.FAIL;
        }

        return SdkStatus.FAIL;
    }
	
	/**
	* InvocationHandler that receives the device-side decode result callback,
	* converts it into a DecodeResult and passes it to the registered DataListener.
	* Subclasses provide the model-specific conversion of the decode data list.
	*/
	public abstract class DecodeResultListenerProxyHandlerBase implements InvocationHandler {
		// Each handler keeps the listener that was the latest when it was made (hiding ScanManager's
		// mDataListener), so each proxy delivers to its own listener and a later add changes none.
		private final DataListener mDataListener = ScanManager.this.mDataListener;

		@Override
		public Object invoke(Object proxy, Method method, Object[] args){
			/*
			* Get the decode data list and the result of the device-side object,
			* build a DecodeResult from them and pass it to onDataReceived in DataListener.
			* */
			ArrayList<DecodeData> _arrayListDecodeData = getDecodeDataList(args[0]);
			// The device result crosses by constant name: its name() is passed to valueOf here, so
			// a device constant with no local counterpart throws IllegalArgumentException instead
			// of mapping.
			DecodeResult.Result _Result = DecodeResult.Result.valueOf((String)mRefUtil.invokeMethod(mRefUtil.invokeMethod(args[0], "getResult", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null), "name", "com.fendelin.autoid.sdk.scan.DecodeResult$Result", null, null));
			DecodeResult decodeResult = new DecodeResult(_Result, _arrayListDecodeData);
			// This relies on mDataListener having been set before the device can fire this
			// callback. The proxy always returns null, which suits a void listener method.
			mDataListener.onDataReceived(decodeResult);
			return null;
		}

		public abstract ArrayList<DecodeData> getDecodeDataList(Object scanData);
	}


	/**
	* InvocationHandler that receives the device-side multiple decode result callback,
	* converts it into a MultipleDecodeResult and passes it to the registered StatusListener.
	* Subclasses provide the model-specific conversion of the decode data list.
	*/
	public abstract class MultipleDecodeResultListenerProxyHandlerBase implements InvocationHandler {
		@Override
		public Object invoke(Object proxy, Method method, Object[] args){
			/*
			* Get the multiple decode data list and the result of the device-side object,
			* build a MultipleDecodeResult from them and pass it to onStatusChanged in StatusListener.
			* */
			ArrayList<MultipleDecodeData> _arrayListMultipleDecodeData = getMultipleDecodeDataList(args[0]);
			// The result is matched by constant name, as in the single-read handler. A name
			// unknown to MultipleDecodeResult.Result makes valueOf throw.
			MultipleDecodeResult.Result _ResultMultiple = MultipleDecodeResult.Result.valueOf((String)mRefUtil.invokeMethod(mRefUtil.invokeMethod(args[0], "getResult", "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null), "name", "com.fendelin.autoid.sdk.scan.MultipleDecodeResult$Result", null, null));
			MultipleDecodeResult multipleDecodeResult = new MultipleDecodeResult(_ResultMultiple, _arrayListMultipleDecodeData);
			// Multiple-read results are delivered through mStatusListener, not mDataListener, so
			// that listener must be set before multiple reading can call back.
			mStatusListener.onStatusChanged(multipleDecodeResult);
			return null;
		}

		public abstract ArrayList<MultipleDecodeData> getMultipleDecodeDataList(Object scanData);
	}
	
	/**
	* Returns the model-specific DecodeResultListenerProxyHandlerBase.
	*/
	public abstract DecodeResultListenerProxyHandlerBase getResultListenerProxyHandler();

	/**
	* Returns the model-specific MultipleDecodeResultListenerProxyHandlerBase.
	*/
	public abstract MultipleDecodeResultListenerProxyHandlerBase getMultipleResultListenerProxyHandler();
	
	/**
	* 스캔을 개시해서, 그 결과를 반환 값으로 리턴하는 메소드.
	* 
	* 一旦スキャンを開始して、その結果を戻り値で返すメソッド。
	* 
	* A method starting scans and return the result as a return value.
	*
	* @return
	* NOT_PERMIT: No scan manager is available.
	* Otherwise the status returned by the device.
	* */
	public synchronized SdkStatus startRead() {
		// With no scan manager, nothing is sent to the device.
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		
		Object _Result = mRefUtil.invokeMethod(mScanManager, "startRead", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);

		// The device's SdkStatus is a different class, so it is converted by name.
		String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
		return SdkStatus.valueOf(_enumStatus);
	}

	/**
	* A method to end scanning.
	* */
	public synchronized void stopRead() {
		if (mScanManager == null) return;

		mRefUtil.invokeMethod(mScanManager, "stopRead", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);
	}
	

	/**
	* 스캔이 실행 중인지 여부를 확인하는 메소드.
	* 
	* スキャン中であるかを確認するメソッド。
	* 
	* A method to check whether the scanning is in progress.
	*
	* @return
	* スキャン中の場合：true
	* スキャン中でない場合：false
	* 
	* To check if
	*	 Scanning: true
	*	 Not scanning: false
	* 
	* */
	public synchronized boolean isReading() {
		if (mScanManager == null) { return false; }
		
		// The device returns a boxed Boolean, which is unboxed by this cast.
		boolean _Result = (boolean)mRefUtil.invokeMethod(mScanManager, "isReading", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);

		return _Result;
	}

	
	/**
	* A method to unlock the scanner.
	*
	* @return
	* true: Successfully unlocked.
	* false: Failed to unlock, or no scan manager is available.
	* */
	public synchronized boolean unlockScanner() {
		if (mScanManager == null) { return false; }

		boolean _Result = (boolean)mRefUtil.invokeMethod(mScanManager, "unlockScanner", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);

		return _Result;
	}

	
	/**
	* A method to lock the scanner.
	*
	* @return
	* true: Successfully locked.
	* false: Failed to lock, or no scan manager is available.
	* */
	public synchronized boolean lockScanner() {
		if (mScanManager == null) { return false; }
		
		boolean _Result = (boolean)mRefUtil.invokeMethod(mScanManager, "lockScanner", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);

		return _Result;
	}
	
	
	/**
	* 멀티 리드 시작
	*
	* @return
	* NOT_PERMIT: No scan manager is available.
	* NOT_SUPPORT: The model is not a DD series device.
	* Otherwise the status returned by the device.
	*/
	public synchronized SdkStatus startMultipleRead() {
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		
		// Multiple reading is offered only on DD models.
		if (!ModelUtil.isDD()) { return SdkStatus.NOT_SUPPORT; }
		
		Object _Result = mRefUtil.invokeMethod(mScanManager, "startMultipleRead", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);

		String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
		return SdkStatus.valueOf(_enumStatus);
	}
	
	
	/**
	* 멀티 리드 종료
	* */
	public synchronized void stopMultipleRead() {
		if (mScanManager == null) { return; }
		
		// On non-DD models this returns without contacting the device, matching startMultipleRead.
		if (!ModelUtil.isDD()) { return; }

		mRefUtil.invokeMethod(mScanManager, "stopMultipleRead", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);
	}
	
	
	/**
	* 현재 사용중인 스캔 설정 번호를 반환하는 메소드.
	* 
	* 現在使用しているスキャン設定の番号を返すメソッド。
	* 
	* A method to return the scan setting number currently using.
	*
	* @return
	* The scan setting number on FB and 4D series, 0 otherwise.
	*
	* */
	public synchronized int getConfigGroupId() {
		if (mScanManager == null) { return 0; }
		
		// Every model other than FB and 4D gets 0, so 0 cannot tell "group 0" apart from "not
		// supported".
		if (!ModelUtil.isFB() && !ModelUtil.is4D()) {
			if (ModelUtil.is3A()) {
				return 0;
			} else if (ModelUtil.is6B()) {
				return 0;
			}
			return 0;
		}

		// The device returns a boxed Integer, which is unboxed by this cast.
		return (int) mRefUtil.invokeMethod(mScanManager, "getConfigGroupId", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);
	}
	
	
	/**
	* A method to remove a registered data listener.
	*
	* @return
	* FAIL: 'listener' is null.
	* NOT_PERMIT: No scan manager is available.
	* INVALID_PARAM: 'listener' is not registered.
	* Otherwise the status returned by the device.
	* */
	public SdkStatus removeDataListener(DataListener listener) {
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		if (listener == null) { return SdkStatus.FAIL; }

		try {
			Class<?> _DataListener = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.ScanManager$DataListener");

			//Obtaining the converted listener registered for this one.
			Object _convDataListener = mapDataListener.get(listener);
			// A listener that was never added, or was already removed, has no entry. It is
			// reported as INVALID_PARAM without calling the device.
			if (_convDataListener == null) {return SdkStatus.INVALID_PARAM;}

			Object _Result = mRefUtil.invokeMethod(mScanManager, "removeDataListener", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[] { _DataListener }, new Object[] { _convDataListener });

			String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
			SdkStatus _enum = SdkStatus.valueOf(_enumStatus);
			// The entry is dropped only on SUCCESS, so after a failed removal the same listener
			// can be passed again.
			if (_enum == SdkStatus.SUCCESS) {
				mapDataListener.remove(listener);
			}
			return _enum;
		}
		catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return SdkStatus.FAIL;
	}


	/**
	* 코드 집계를 해제하는 메소드.
	* 
	* コードの集計を解除するメソッド。
	* 
	* A method to cancel code aggregation.
	*
	* @return
	* FAIL: The model is not an FB or 4D series device.
	* NOT_PERMIT: No scan manager is available.
	* Otherwise the status returned by the device.
	* 
	* */
	public synchronized SdkStatus clearCollectedCodes() {
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		
		// Only FB and 4D reach the device. Every other model, including 3A and 6B, gets FAIL.
		if (ModelUtil.isFB() || ModelUtil.is4D()) {
			Object _Result = mRefUtil.invokeMethod(mScanManager, "clearCollectedCodes", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);

			String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
			return SdkStatus.valueOf(_enumStatus);

		} else if (ModelUtil.is3A()) {
			return SdkStatus.FAIL;
		} else if (ModelUtil.is6B()) {
			return SdkStatus.FAIL;
		}
		return SdkStatus.FAIL;
	}

	
	/**
	 * This finds the constant whose toString matches enumValue within the enum type of enumObj.
	 * enumObj is used only for its class. It returns null when nothing matches.
	 */
	public Object findKikiEnum(Object enumObj, String enumValue) {
		for (Object obj : enumObj.getClass().getEnumConstants()) {
			if (obj.toString().equals(enumValue)) {
				return obj;
			}
		}
		return null;
	}

	
	/**
	 * This works like findKikiEnum but takes the enum class directly. It returns null when nothing
	 * matches.
	 */
	public Object findMyEnum(Class<?> enumClass, String enumValue) {
		for (Object obj : enumClass.getEnumConstants()) {
			if (obj.toString().equals(enumValue)) {
				return obj;
			}
		}
		return null;
	}
	
	
	/**
	 * This maps between the two enum types by constant text. For example, a local constant whose
	 * toString is "ON" maps to the kikiEnum-type constant that also prints "ON", or to null if
	 * there is none.
	 */
	public Object setKikiEnum(Object myEnum, Object kikiEnum) {
		return findKikiEnum(kikiEnum, myEnum.toString());
	}

	
	/**
	 * This is the reverse mapping, from a device-side constant to the local enum class, again by
	 * toString. It returns null if there is no match.
	 */
	public Object setMyEnum(Object kiki, Class<?> myEnumClass) {
		return findMyEnum(myEnumClass, kiki.toString());
	}

	
	public abstract Object getFieldForIlluminationLed(Object obj);

	
	public abstract boolean setFieldForIlluminationLed(Object obj, Object value, Class<?> enumClass);

	
	public abstract boolean setFieldForTriggerMode(Object obj, Object value, Class<?> enumClass);

	
	public SdkStatus removeStatusListener(StatusListener listener) {
		//If not Double Dash,(DD), abort.
		if (!ModelUtil.isDD()) { return SdkStatus.NOT_SUPPORT; }
		
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		if (listener == null) { return SdkStatus.FAIL; }
		
		try {
			Class<?> _StatusListener = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.ScanManager$StatusListener");

			//Obtaining the converted listener registered for this one.
			Object _convStatusListener = mapStatusListener.get(listener);
			if (_convStatusListener == null) {return SdkStatus.INVALID_PARAM;}

			Object _Result = mRefUtil.invokeMethod(mScanManager, "removeStatusListener", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[] { _StatusListener }, new Object[] { _convStatusListener });

			String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
			SdkStatus _enum = SdkStatus.valueOf(_enumStatus);
			if (_enum == SdkStatus.SUCCESS) {
				mapStatusListener.remove(listener);
			}
			return _enum;
		}
		catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return SdkStatus.FAIL;
	}

	
	public synchronized SdkStatus setMultipleOutputCodes(MultipleOutputStatus status) {
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		
		if (!ModelUtil.isDD()) { return SdkStatus.NOT_SUPPORT; }

		Class<?> _mMultipleOutputStatus = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus");
		// If the device-side class cannot be loaded, this returns FAIL before anything is built.
		if (_mMultipleOutputStatus == null) { return SdkStatus.FAIL; }
		
		try {
			Object _convMultipleOutputStatus = mRefUtil.getReflectionInstance(
					"com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus",
					new Class[] { String.class, SparseArray.class },
					new Object[] { "", status.getOutputCodes() });

			if(_convMultipleOutputStatus == null){ return SdkStatus.FAIL; }

			//Copy mMultipleOutputStatusList into the device-side instance.
			mRefUtil.invokeSetField(status.mMultipleOutputStatusList, _convMultipleOutputStatus, "mMultipleOutputStatusList", "com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus");

			Object _Result = mRefUtil.invokeMethod(
					mScanManager
					,"setMultipleOutputCodes"
					,"com.fendelin.autoid.sdk.scan.ScanManager"
					,new Class[] {_mMultipleOutputStatus}
					,new Object[] {_convMultipleOutputStatus});

			String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
			return SdkStatus.valueOf(_enumStatus);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return SdkStatus.FAIL;
	}
	
	
	public synchronized SdkStatus clearMultipleOutputCodes() {
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		
		if (!ModelUtil.isDD()) { return SdkStatus.NOT_SUPPORT; }
		
		Object _Result = mRefUtil.invokeMethod(mScanManager, "clearMultipleOutputCodes", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);

		String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
		return SdkStatus.valueOf(_enumStatus);
	}
	
	
	/**
	* データを送信し、エディタアクションを実行するメソッド。
	*
	* @param str 送信するデータ
	*
	* @return
	* NOT_PERMIT: No scan manager is available.
	* FAIL: Not a FENDELIN device.
	* Otherwise the status returned by the device.
	*/
	public synchronized SdkStatus sendDataWithEditorAction(String str) {
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		// Sending is attempted only on FENDELIN devices. Any other device gets FAIL.
		if (ModelUtil.isFendelinDevice()) {
			Object _Result = mRefUtil.invokeMethod(mScanManager, "sendDataWithEditorAction", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[] { String.class }, new Object[] { str });
			String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
			return SdkStatus.valueOf(_enumStatus);
		}
		return SdkStatus.FAIL;
	}
	
	
	/**
	* データを送信するメソッド。
	*
	* @param str 送信するデータ
	* @param startIndex 第 2 引数
	* @param endIndex 第 3 引数
	*
	* @return
	* NOT_PERMIT: No scan manager is available.
	* FAIL: Not a FENDELIN device.
	* Otherwise the status returned by the device.
	*/
	public synchronized SdkStatus sendData(String str, int startIndex, int endIndex) {
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		
		if (ModelUtil.isFendelinDevice()) {
			// The indices are passed through unchecked. Their meaning and range are left to the
			// device.
			Object _Result = mRefUtil.invokeMethod(mScanManager, "sendData", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[] { String.class, int.class, int.class }, new Object[] { str, startIndex, endIndex });
			String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
			return SdkStatus.valueOf(_enumStatus);
		}
		return SdkStatus.FAIL;
	}
	
	
	/**
	* ScanManager のインスタンスを解放する
	* */
	public void releaseScanManager() {
		if (mScanManager == null) { return; }

		mRefUtil.invokeMethod(mScanManager, "releaseScanManager", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);
		// After release, clearing the reference makes every later call take its no-manager branch,
		// such as NOT_PERMIT or false. A second release is then a no-op.
		mScanManager = null;
	}
    
}
