package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import java.util.HashMap;
import java.util.Map;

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
    
}
