/*
 * Specializes ScanManager for the "4D" model. Its DecodeResult exposes parallel lists, which the
 * handler pairs by index into DecodeData entries, and no multiple-result handler is given. The LED
 * setter passes any of DISABLE and PARAM1 to PARAM3, as constants or names, to the device enum by
 * name, while the getter reports DISABLE for any input. Trigger mode writes refuse CONTINUOUS, and
 * also refuse HANDS_FREE when ModelUtil.is4DE() reports true.
 */
package com.fendelin.autoid.sdk.scan;

import android.content.Context;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

import java.util.ArrayList;

/**
 * ScanManager for 4D
 */
public class ScanManager4D extends ScanManager
{
    public ScanManager4D(Context context)
    {
        super(context, "4D");
    }

    public class DecodeResultListenerProxyHandler extends DecodeResultListenerProxyHandlerBase
    {
        @Override
        public ArrayList<DecodeData> getDecodeDataList(Object obj)
        {
            ArrayList<DecodeData> datas = new ArrayList<>();

            // The three lists are read by method name from the result object and are expected to
            // line up by index.
            ArrayList<String> codetypes = (ArrayList<String>)     mRefUtil.invokeMethod(obj, "getCodeTypeList", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
            ArrayList<byte[]> rowdatas  = (ArrayList<byte[]>)     mRefUtil.invokeMethod(obj, "getRawDataList",  "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
            ArrayList<String> alldata   = (ArrayList<String>)     mRefUtil.invokeMethod(obj, "getDataList",     "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);

            // codetypes sets the count, so the raw-data and text lists must be at least as long or
            // get(i) throws; an empty codetypes list yields an empty result.
            for(int i = 0; i < codetypes.size(); i++) {
                datas.add(new DecodeData(codetypes.get(i), rowdatas.get(i), alldata.get(i)));
            }

            return datas;
        }
    }

    @Override
    public MultipleDecodeResultListenerProxyHandlerBase getMultipleResultListenerProxyHandler()
    {
        return null;
    }

    @Override
    public DecodeResultListenerProxyHandlerBase getResultListenerProxyHandler()
    {
        return new DecodeResultListenerProxyHandler();
    }

    /**
     * The argument is not read.
     */
    @Override
    public Object getFieldForIlluminationLed(Object o)
    {
        return Decoder.IlluminationLed.DISABLE;
    }

    @Override
    public boolean setFieldForIlluminationLed(Object o, Object target, Class<?> enumClass)
    {
        // Strings are checked against the constant names and constants by identity; null or any
        // other type, such as a Boolean, returns false.
        if (o instanceof String) {
            if (!o.equals(Decoder.IlluminationLed.DISABLE.name()) && !o.equals(Decoder.IlluminationLed.PARAM1.name()) && !o.equals(Decoder.IlluminationLed.PARAM2.name()) && !o.equals(Decoder.IlluminationLed.PARAM3.name()))
                return false;
        } else {
            if(o != Decoder.IlluminationLed.DISABLE && o != Decoder.IlluminationLed.PARAM1 && o != Decoder.IlluminationLed.PARAM2 && o != Decoder.IlluminationLed.PARAM3) {
                return false;
            }
        }

        // Both forms reach the device enum through their text, a name as itself and a constant
        // through toString, so PARAM2 looks up the enumClass constant with that text.
        Object value = mRefUtil.getEnumObj(enumClass, o.toString());
        mRefUtil.invokeSetField(value, target,  "illuminationLed",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

        return true;
    }

    @Override
    public boolean setFieldForTriggerMode(Object triggerMode, Object target, Class<?> enumClass)
    {
        if(triggerMode.equals(Trigger.TriggerMode.CONTINUOUS)) {
            return false;
        }
        // HANDS_FREE is refused only when ModelUtil.is4DE() is true; on other models it is written
        // like any other mode.
        if(ModelUtil.is4DE() && triggerMode.equals(Trigger.TriggerMode.HANDS_FREE)) {
            return false;
        }
        enum_SetField(triggerMode, target, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger", enumScanParams_TriggerMode);
        return true;
    }
}
