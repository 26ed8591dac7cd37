/*
 * Specializes ScanManager for the "FB" model. Its DecodeResult exposes parallel lists that the
 * handler pairs by index into DecodeData entries, and no multiple-result handler is given. The
 * device's LED enum uses the names ALL and PARTIAL, so the getter maps those texts to PARAM1 and
 * PARAM2, the setter maps them back, and DISABLE passes through by name. Trigger mode writes
 * refuse CONTINUOUS and DOUBLE_CLICK.
 */
package com.fendelin.autoid.sdk.scan;

import android.content.Context;

import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

import java.util.ArrayList;

/**
 * ScanManager for FB
 */
public class ScanManagerFB extends ScanManager
{
    public ScanManagerFB(Context context)
    {
        super(context, "FB");
    }

    public class DecodeResultListenerProxyHandlerFB extends DecodeResultListenerProxyHandlerBase
    {
        @Override
        public ArrayList<DecodeData> getDecodeDataList(Object obj)
        {
            ArrayList<DecodeData> datas = new ArrayList<>();

            // The three lists are read by method name and expected to line up by index.
            ArrayList<String> codetypes = (ArrayList<String>)     mRefUtil.invokeMethod(obj, "getCodeTypeList", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
            ArrayList<byte[]> rowdatas  = (ArrayList<byte[]>)     mRefUtil.invokeMethod(obj, "getRawDataList",  "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
            ArrayList<String> alldata   = (ArrayList<String>)     mRefUtil.invokeMethod(obj, "getDataList",     "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);

            // codetypes sets the count; an empty list yields an empty result, and a shorter
            // raw-data or text list makes get(i) throw.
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
        return new DecodeResultListenerProxyHandlerFB();
    }


    @Override
    public Object getFieldForIlluminationLed(Object o)
    {
        // Handles null before toString is called on it.
        if(o == null) {
            return Decoder.IlluminationLed.DISABLE;
        }

        // Matching is on the value's text, so a device enum constant and a plain String behave
        // alike. For example "PARTIAL" gives PARAM2, and any unmatched text such as "DISABLE"
        // falls through to DISABLE.
        final String parma = o.toString();
        if(parma.equals("ALL")) {
            return Decoder.IlluminationLed.PARAM1;
        } else if (parma.equals("PARTIAL")) {
            return Decoder.IlluminationLed.PARAM2;
        }
        return Decoder.IlluminationLed.DISABLE;
    }

    @Override
    public boolean setFieldForIlluminationLed(Object o, Object target, Class<?> enumClass)
    {
        // Only DISABLE, PARAM1 and PARAM2 are accepted, as names or constants; PARAM3, null and
        // values of any other type return false.
        if (o instanceof String) {
            if (!o.equals(Decoder.IlluminationLed.DISABLE.name()) && !o.equals(Decoder.IlluminationLed.PARAM1.name()) && !o.equals(Decoder.IlluminationLed.PARAM2.name()))
                return false;
            // A name is taken as its constant, so the checks below map it like the constant.
            o = Decoder.IlluminationLed.valueOf((String) o);
        } else {
            if(o != Decoder.IlluminationLed.DISABLE && o != Decoder.IlluminationLed.PARAM1 && o != Decoder.IlluminationLed.PARAM2) {
                return false;
            }
        }

        // Map the generic parameters to the scanner SDK's enum constant names
        String str_ill_led = o.toString();
        // The identity check matches only enum constants. A name string such as "PARAM1" keeps its
        // text only until the String branch above turns it into its constant.
        if(o == Decoder.IlluminationLed.PARAM1) {
            str_ill_led = "ALL";
        } else if(o == Decoder.IlluminationLed.PARAM2) {
            str_ill_led = "PARTIAL";
        }
        // DISABLE reaches this lookup with its toString text, while PARAM1 and PARAM2 arrive as
        // "ALL" and "PARTIAL"; the resolved constant is then written to illuminationLed.
        Object value = mRefUtil.getEnumObj(enumClass, str_ill_led);
        mRefUtil.invokeSetField(value, target,  "illuminationLed",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

        return true;
    }

    /**
     * CONTINUOUS and DOUBLE_CLICK are refused with false, and a null mode throws on equals; any
     * other mode is forwarded to enum_SetField with the shared TriggerMode mapping.
     */
    @Override
    public boolean setFieldForTriggerMode(Object triggerMode, Object target, Class<?> enumClass)
    {
        if(triggerMode.equals(Trigger.TriggerMode.CONTINUOUS)) {
            return false;
        }
        if(triggerMode.equals(Trigger.TriggerMode.DOUBLE_CLICK)) {
            return false;
        }
        enum_SetField(triggerMode, target, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger", enumScanParams_TriggerMode);
        return true;
    }
}
