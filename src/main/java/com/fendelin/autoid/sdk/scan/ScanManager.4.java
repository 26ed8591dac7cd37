package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim;

/**
 * Base for scan managers that forward settings to a second scan manager reached through
 * reflection. Local parameter and status objects are copied field by field into same-named
 * reflected counterparts, and status values come back by enum name.
 */
abstract public class ScanManager {
    /**
     * Scan Manager instance reached through reflection
     */
    protected Object mScanManager = null;
    protected ReflectionUtil mRefUtil;


    /**
     * Enum class objects handed to enum_SetField for the matching reflected enum fields. They must
     * be assigned before setConfig is called with non-null enum values.
     */
    Class<?> enumDataFormat_Encoding;
    Class<?> enumDataFormat_TrimMode;

    Class<?> enumDataOutput_KeyStroke_DeliveryType;
    Class<?> enumDataOutput_Intent_DeliveryType;
    Class<?> enumDataOutput_Terminator;
    Class<?> enumDataOutput_CodeSeparator;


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

}
