package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

/**
 * Base class that holds a handle to a scan manager object reached only through reflection.
 * Subclasses are expected to set mRefUtil and mScanManager; until mScanManager is set, every call
 * reports NOT_PERMIT.
 */
public abstract class ScanManager {

    protected ReflectionUtil mRefUtil;

    protected Object mScanManager = null;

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

}
