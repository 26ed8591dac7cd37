package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput;

public abstract class ScanManager {

    protected ReflectionUtil mRefUtil;
    protected Object mScanManager = null;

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
            output.collection.separator = (Collection.CodeSeparator)setMyEnum(mRefUtil.invokeGetField(obj3, "separator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection"), Collection.CodeSeparator.class);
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

}
