/*
 * Specializes ScanManager for the "6B" model. Its result handler reads one code type, raw bytes
 * and text from a DecodeResult through mRefUtil and returns them as a single DecodeData, and no
 * multiple-result handler is offered. The illumination LED is stored as a boolean on the device
 * side, so only DISABLE and PARAM1 translate to and from that flag. Trigger mode writes refuse
 * CONTINUOUS and every mode numbered at or above HANDS_FREE.
 */
package com.fendelin.autoid.sdk.scan;

import android.content.Context;

import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

import java.util.ArrayList;

/**
 * ScanManager for 6B
 */
public class ScanManager6B extends ScanManager
{

    public ScanManager6B(Context context)
    {
        super(context, "6B");
    }


    public class DecodeResultListenerProxyHandler6B extends DecodeResultListenerProxyHandlerBase
    {
        @Override
        public ArrayList<DecodeData> getDecodeDataList(Object obj)
        {
            ArrayList<DecodeData> datas = new ArrayList<>();

            // Each getter is called by name with no arguments; the three values make up the one
            // entry returned.
            String codetype = (String) mRefUtil.invokeMethod(obj, "getCodeType", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
            byte[] rowdata  = (byte[]) mRefUtil.invokeMethod(obj, "getRawData",  "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
            String data     = (String) mRefUtil.invokeMethod(obj, "getData",     "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);

            datas.add(new DecodeData(codetype, rowdata, data));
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
        return new DecodeResultListenerProxyHandler6B();
    }



    @Override
    public Object getFieldForIlluminationLed(Object o)
    {
        // Expects a Boolean: true gives PARAM1 and false gives DISABLE, and null or another type
        // makes the cast throw.
        return ((boolean) o == true) ? Decoder.IlluminationLed.PARAM1 : Decoder.IlluminationLed.DISABLE;
    }

    @Override
    public boolean setFieldForIlluminationLed(Object o, Object target, Class<?> enumClass)
    {
        // equals is called on o, so null throws here; PARAM2 and PARAM3 are refused because the
        // target flag holds only two states.
        if(o.equals(true) || o.equals(false)) {
            // Boolean values are rejected; only the enum constants or their names are accepted
            return false;
        }

        if (o instanceof String) {
            if (!o.equals(Decoder.IlluminationLed.DISABLE.name()) && !o.equals(Decoder.IlluminationLed.PARAM1.name()))
                return false;
            // A name is taken as its constant, so the check below sees PARAM1 either way.
            o = Decoder.IlluminationLed.valueOf((String) o);
        } else {
            if(o != Decoder.IlluminationLed.DISABLE && o != Decoder.IlluminationLed.PARAM1)
                return false;
        }

        // The scanner SDK stores the illumination LED as a boolean flag
        boolean value = (o == Decoder.IlluminationLed.PARAM1) ? true : false;
        mRefUtil.invokeSetField(value, target, "illuminationLed", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

        return true;
    }

    @Override
    public boolean setFieldForTriggerMode(Object triggerMode, Object target, Class<?> enumClass)
    {
        // CONTINUOUS is refused by equality before the numeric bound below, and a null mode throws
        // on equals.
        if(triggerMode.equals(Trigger.TriggerMode.CONTINUOUS)) {
            return false;
        }
        // The cast requires a Trigger.TriggerMode; HANDS_FREE and every mode whose getValue() is
        // not below its value are refused, leaving only modes numbered beneath it.
        if(((Trigger.TriggerMode)triggerMode).getValue() >= Trigger.TriggerMode.HANDS_FREE.getValue()) {
            return false;
        }
        enum_SetField(triggerMode, target, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger", enumScanParams_TriggerMode);
        return true;
    }

}
