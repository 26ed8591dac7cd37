package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode;

/**
 * Forwards barcode settings to the scan manager object held in mScanManager, working only through
 * reflection and class names, so it compiles without the platform classes. Each method returns
 * NOT_PERMIT while mScanManager is null and FAIL when the named class cannot be loaded.
 */
public abstract class ScanManager {

    protected Object mScanManager = null;
    protected ReflectionUtil mRefUtil;
    /**
     * Target enum classes that enum_SetField uses to convert this SDK's enum values. They must be
     * assigned before the setConfig overload that uses them is called.
     */
    Class<?> enumDatamatrix_GS1Type;
    Class<?> enumQrCode_GS1Type;
    Class<?> enumPdf417_DecodeType;
    Class<?> enumPdf417_ClassDecodeLevel;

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
}
