package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan;

/**
 * Scanner is a class for access barcode reader in the device.
 *
 */
public abstract class ScanManager
{
    /**
     * Represents the SDK Object of Scanner in platform.
     */
    protected Object mScanManager = null;

    /**
     * Represents the class of scanparams.codeParams.Code128.DecodeType in platform.
     */
    Class<?> enumCode128_DecodeType;

    /**
     * Represents the class of scanparams.codeParams.Code128.ClassDecodeLevel in platform.
     */
    Class<?> enumCode128_ClassDecodeLevel;

    /**
     * Represents the class of scanparams.codeParams.Code39.ClassDecodeLevel in platform.
     */
    Class<?> enumCode39_ClassDecodeLevel;

    /**
     * Represents the class of scanparams.codeParams.CodeParams.ClassMarginCheck in platform.
     */
    Class<?> enumCodeParams_ClassMarginCheck;


    /**
     * Represents the utility class of performing reflection.
     */
    protected ReflectionUtil mRefUtil;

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

}
