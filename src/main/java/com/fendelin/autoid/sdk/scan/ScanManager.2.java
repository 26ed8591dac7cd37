package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;

/**
 * This class fills the platform's own ScanParams through reflection, copying the caller's values
 * section by section. Which sections and fields are copied depends on the detected model.
 */
public abstract class ScanManager {
    protected ReflectionUtil mRefUtil;

    /**
     * This is the platform object that receives setConfig. While it is null, setConfig returns
     * NOT_PERMIT.
     */
    protected Object mScanManager = null;

    /**
     * These reflected enum classes give the target types for enum_SetField and the validating
     * helpers. Each starts as null.
     */
    Class<?> enumScanParams_TriggerMode = null;
    Class<?> enumScanParams_AimerTarget = null;
    Class<?> enumScanParams_DecodeArea = null;
    Class<?> enumScanParams_ReadDistance = null;
    Class<?> enumScanParams_CenterPointReading = null;
    Class<?> enumScanParams_CameraType = null;
    Class<?> enumScanParams_ColorInversion = null;
    Class<?> enumScanParams_MirrorInversion = null;
    Class<?> enumScanParams_IlluminationLed = null;
    Class<?> enumScanParams_ScanningLevel = null;
    Class<?> enumScanParams_FilterSetting = null;
    Class<?> enumScanParams_Method = null;
    Class<?> enumScanParams_Camera_CameraType = null;
    Class<?> enumScanParams_Camera_CaptureMode = null;
    Class<?> enumScanParams_Camera_Focus = null;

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

}
