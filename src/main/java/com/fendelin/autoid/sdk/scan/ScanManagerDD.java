/*
 * Specializes ScanManager for the "DD" model and supplies both result handlers. One turns a
 * MultipleDecodeResult into MultipleDecodeData entries that also carry an int array and a code ID
 * each. The other turns a DecodeResult's parallel lists into DecodeData. Each handler reads its
 * lists by method name through mRefUtil and pairs them by index. The LED setter passes DISABLE or
 * PARAM1 to PARAM3 to the device enum by name, the getter answers DISABLE, and every trigger mode
 * is forwarded without filtering.
 */
package com.fendelin.autoid.sdk.scan;

import android.content.Context;

import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;

import java.util.ArrayList;

/**
 * ScanManager for DD
 */
public class ScanManagerDD extends ScanManager
{
    public ScanManagerDD(Context context)
    {
        super(context, "DD");
    }

    /**
     * Returned by getMultipleResultListenerProxyHandler; reads five lists from the result object
     * by method name.
     */
    public class MultipleDecodeResultListenerProxyHandler extends MultipleDecodeResultListenerProxyHandlerBase
    {
        @Override
        public ArrayList<MultipleDecodeData> getMultipleDecodeDataList(Object obj)
        {
            ArrayList<MultipleDecodeData> datas = new ArrayList<>();

            ArrayList<String> codetypes = (ArrayList<String>)     mRefUtil.invokeMethod(obj, "getCodeTypeList", "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null);
            ArrayList<byte[]> rowdatas  = (ArrayList<byte[]>)     mRefUtil.invokeMethod(obj, "getRawDataList",  "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null);
            ArrayList<String> alldata   = (ArrayList<String>)     mRefUtil.invokeMethod(obj, "getDataList",     "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null);
            ArrayList<int[]> verDatas   = (ArrayList<int[]>)      mRefUtil.invokeMethod(obj, "getVerDataList",  "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null);
            ArrayList<Integer> codeIds  = (ArrayList<Integer>)    mRefUtil.invokeMethod(obj, "getCodeIdList",   "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null);

            // codetypes drives the loop, so the other four lists need at least that many entries
            // or get(i) throws; each code ID is unboxed with intValue, so a null entry throws.
            for(int i = 0; i < codetypes.size(); i++) {
                datas.add(new MultipleDecodeData(codetypes.get(i), rowdatas.get(i), alldata.get(i), verDatas.get(i), codeIds.get(i).intValue()));
            }

            return datas;
        }
    }

    /**
     * Reads list getters from a DecodeResult, so one result may yield several DecodeData entries,
     * one per code type.
     */
    public class DecodeResultListenerProxyHandler extends DecodeResultListenerProxyHandlerBase
    {
        @Override
        public ArrayList<DecodeData> getDecodeDataList(Object obj)
        {
            ArrayList<DecodeData> datas = new ArrayList<>();

            ArrayList<String> codetypes = (ArrayList<String>)     mRefUtil.invokeMethod(obj, "getCodeTypeList", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
            ArrayList<byte[]> rowdatas  = (ArrayList<byte[]>)     mRefUtil.invokeMethod(obj, "getRawDataList",  "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
            ArrayList<String> alldata   = (ArrayList<String>)     mRefUtil.invokeMethod(obj, "getDataList",     "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);

            // An empty codetypes list returns an empty result, and a shorter raw-data or text list
            // makes get(i) throw.
            for(int i = 0; i < codetypes.size(); i++) {
                datas.add(new DecodeData(codetypes.get(i), rowdatas.get(i), alldata.get(i)));
            }

            return datas;
        }
    }

    @Override
    public MultipleDecodeResultListenerProxyHandlerBase getMultipleResultListenerProxyHandler()
    {
        return new MultipleDecodeResultListenerProxyHandler();
    }

    @Override
    public DecodeResultListenerProxyHandlerBase getResultListenerProxyHandler()
    {
        return new DecodeResultListenerProxyHandler();
    }


    /**
     * The argument is ignored and DISABLE is returned.
     */
    @Override
    public Object getFieldForIlluminationLed(Object o)
    {
        return Decoder.IlluminationLed.DISABLE;
    }

    @Override
    public boolean setFieldForIlluminationLed(Object o, Object target, Class<?> enumClass)
    {
        // Names are compared as strings and constants by identity, so null or a value of any other
        // type returns false.
        if (o instanceof String) {
            if (!o.equals(Decoder.IlluminationLed.DISABLE.name()) && !o.equals(Decoder.IlluminationLed.PARAM1.name()) && !o.equals(Decoder.IlluminationLed.PARAM2.name()) && !o.equals(Decoder.IlluminationLed.PARAM3.name()))
                return false;
        } else {
            if(o != Decoder.IlluminationLed.DISABLE && o != Decoder.IlluminationLed.PARAM1 && o != Decoder.IlluminationLed.PARAM2 && o != Decoder.IlluminationLed.PARAM3) {
                return false;
            }
        }

        // The accepted value is looked up in enumClass by its text, so PARAM3 and "PARAM3" resolve
        // the same constant, provided the constant's toString gives its name.
        Object value = mRefUtil.getEnumObj(enumClass, o.toString());
        mRefUtil.invokeSetField(value, target,  "illuminationLed",  "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");

        return true;
    }

    /**
     * No mode is refused: every value goes to enum_SetField with the shared TriggerMode mapping,
     * and true is returned.
     */
    @Override
    public boolean setFieldForTriggerMode(Object triggerMode, Object target, Class<?> enumClass)
    {
        enum_SetField(triggerMode, target, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger", enumScanParams_TriggerMode);
        return true;
    }
}
