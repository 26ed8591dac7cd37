package com.fendelin.autoid.sdk.scan;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Facade over a scan manager loaded at runtime from a library bundled as an asset; each call is
 * forwarded by reflection, and every public method returns NOT_PERMIT when loading failed and
 * mScanManager stayed null.
 */
public abstract class ScanManager
{
    /**
     * Instance from the loaded library; null when the constructor could not copy or load it.
     */
    protected Object mScanManager = null;

    protected DataListener mDataListener;
    /**
     * Maps each caller listener to the proxy registered for it; a non-null entry means the
     * listener is already added.
     */
    protected Map<DataListener, Object> mapDataListener = new HashMap<DataListener, Object>();

    protected StatusListener mStatusListener;
    protected Map<StatusListener, Object> mapStatusListener = new HashMap<StatusListener, Object>();

    protected ReflectionUtil mRefUtil;

    public interface DataListener
    {
        void onDataReceived(DecodeResult result);
    }

    public interface StatusListener
    {
        void onStatusChanged(MultipleDecodeResult status);
    }

    /**
     * Picks the subclass by model check order: FB, 3A, 6B, 4D, and DD for any other model. Returns
     * null only for a null context.
     */
    public static ScanManager createScanManager(Context aContext)
    {
        String model = Build.MODEL;

        if (aContext == null) {
            return null;
        }
        else if (ModelUtil.isFB()) {
            return new ScanManagerFB(aContext);
        }
        else if (ModelUtil.is3A()) {
            return new ScanManager3A(aContext);
        }
        else if (ModelUtil.is6B()) {
            return new ScanManager6B(aContext);
        }
        else if (ModelUtil.is4D()) {
            return new ScanManager4D(aContext);
        }

        return new ScanManagerDD(aContext);
    }

    /**
     * Enum classes of the loaded library, resolved once in the constructor so parameter values can
     * be converted across the two class loaders.
     */
    Class<?> enumScanParams_TriggerMode;
    Class<?> enumScanParams_AimerTarget;
    Class<?> enumScanParams_DecodeArea;
    Class<?> enumScanParams_ReadDistance;
    Class<?> enumScanParams_CenterPointReading;
    Class<?> enumScanParams_CameraType;
    Class<?> enumScanParams_ColorInversion;
    Class<?> enumScanParams_MirrorInversion;
    Class<?> enumScanParams_IlluminationLed;
    Class<?> enumScanParams_ScanningLevel;
    Class<?> enumScanParams_FilterSetting;
    Class<?> enumScanParams_Method;
    Class<?> enumDataFormat_TrimMode;
    Class<?> enumDataFormat_Encoding;
    Class<?> enumDataOutput_Terminator;
    Class<?> enumDataOutput_KeyStroke_DeliveryType;
    Class<?> enumDataOutput_Intent_DeliveryType;
    Class<?> enumDataOutput_CodeSeparator;
    Class<?> enumUserFeedback_SoundType;
    Class<?> enumUserFeedback_Led;
    Class<?> enumUserFeedback_success_Save;
    Class<?> enumUserFeedback_success_SaveSize;
    Class<?> enumUserFeedback_success_Distance;
    Class<?> enumUserFeedback_ocrAlert_ResultMode;
    Class<?> enumCodeParams_ClassMarginCheck;
    Class<?> enumCode128_DecodeType;
    Class<?> enumCode128_ClassDecodeLevel;
    Class<?> enumCode39_ClassDecodeLevel;
    Class<?> enumDatamatrix_GS1Type;
    Class<?> enumQrCode_GS1Type;
    Class<?> enumPdf417_DecodeType;
    Class<?> enumPdf417_ClassDecodeLevel;
    Class<?> enumCodabarNw7_CheckDigitType;
    Class<?> enumCodabarNw7_ReportStartStopCode;
    Class<?> enumCompositeGs1_128_DecodeType;
    Class<?> enumOcr_SubstringType;
    Class<?> enumOcr_SubstringMode;
    Class<?> enumOcr_YearMonthDateInputOrder;
    Class<?> enumOcr_OneDigitMonthDate;
    Class<?> enumOcr_YearFormat;
    Class<?> enumOcr_YearJPN_Calendar;
    Class<?> enumOcr_MonthInEnglish;
    Class<?> enumOcr_DateFormat;
    Class<?> enumOcr_YearMonthDateOutputOrder;
    Class<?> enumOcr_DateOutputSeparator;
    Class<?> enumOcr_ColorInversion;
    Class<?> enumOcr_StringRotation;
    Class<?> enumOcr_BackgroundIrregularLevel;
    Class<?> enumOcr_SubstringArrangement;
    Class<?> enumOcrDetection_Mode;
    Class<?> enumOcrDetection_CharactersShapeType;
    Class<?> enumScanParams_Camera_CameraType;
    Class<?> enumScanParams_Camera_CaptureMode;
    Class<?> enumScanParams_Camera_Focus;
    Class<?> enumFloattrig_Liveview_Transparent;

    /**
     * Copies the asset aLibName + ".obj" to files/aLibName.jar, loads it with a DexClassLoader and
     * creates the scan manager inside it. On an IOException the remaining fields stay null and
     * calls later return NOT_PERMIT.
     */
    public ScanManager(Context aContext, final String aLibName)
    {
        Resources resources = aContext.getResources();
        AssetManager assetManager = resources.getAssets();

        try {
            final String dexInternalStoragePath = aContext.getFilesDir().getAbsolutePath()
                    + "/" + aLibName + ".jar";
            final String optDexOutputPath = aContext.getFilesDir().getAbsolutePath();

            final File objFile = new File(dexInternalStoragePath);
            // The file was set read-only by an earlier run; it is made writable so it can be
            // overwritten with the current asset.
            objFile.setWritable(true);

            InputStream is = null;
            int len = 0;
            byte[] buffer = new byte[1024];

            // copy the bundled library asset into internal storage so it can be loaded as dex
            is = assetManager.open(aLibName + ".obj");
            // The copy always overwrites the file, so the loaded code matches the asset bundled
            // with the app.
            FileOutputStream fos = aContext.openFileOutput(aLibName + ".jar", Context.MODE_PRIVATE);

            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }

            fos.close();
            is.close();

            // The file is made read-only before loading, since newer Android versions refuse to
            // load dex files that are writable.
            objFile.setReadOnly();

            // The app's files directory also holds the optimized dex output; no native library
            // path and no parent loader are given.
            final DexClassLoader classLoader =
                    new DexClassLoader(dexInternalStoragePath, optDexOutputPath, null,
                            null);

            mRefUtil = new ReflectionUtil(classLoader);
            // A null target means the static createScanManager of the library's ScanManager is
            // called, with the same context.
            mScanManager = mRefUtil.invokeMethod(null, "createScanManager",
                    "com.fendelin.autoid.sdk.scan.ScanManager",
                    new Class[] { Context.class }, new Object[] { aContext });

            enumScanParams_TriggerMode = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger",
                            "TriggerMode");
            enumScanParams_AimerTarget = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target",
                            "AimerTarget");
            enumScanParams_DecodeArea = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target",
                            "DecodeArea");
            enumScanParams_ReadDistance = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target",
                            "ReadDistance");
            enumScanParams_CenterPointReading = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer",
                            "CenterPointReading");
            enumScanParams_CameraType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder",
                            "CameraType");
            enumScanParams_ColorInversion =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder",
                            "ColorInversion");
            enumScanParams_MirrorInversion =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder",
                            "MirrorInversion");
            enumScanParams_IlluminationLed =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder",
                            "IlluminationLed");
            enumScanParams_ScanningLevel =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder",
                            "ScanningLevel");
            enumScanParams_FilterSetting =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder",
                            "FilterSetting");
            enumScanParams_Method =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection",
                            "Method");
            enumDataFormat_TrimMode =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim",
                            "TrimMode");
            enumDataFormat_Encoding =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.DataFormat",
                            "Encoding");
            enumDataOutput_Terminator =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput",
                            "Terminator");
            enumDataOutput_KeyStroke_DeliveryType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput",
                            "DeliveryType");
            enumDataOutput_Intent_DeliveryType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput",
                            "DeliveryType");
	        enumDataOutput_CodeSeparator =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection",
                            "CodeSeparator");
            enumUserFeedback_SoundType=  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams",
                            "SoundType");
            enumUserFeedback_Led=  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams",
                            "Led");
            enumUserFeedback_success_Save =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                            "Save");
            enumUserFeedback_success_SaveSize =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                            "SaveSize");
            enumUserFeedback_success_Distance =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                            "Distance");
            enumUserFeedback_ocrAlert_ResultMode =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert",
                            "ResultMode");
            // This enum is a top-level class, so no inner name is given.
            enumCodeParams_ClassMarginCheck =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck",
                            null);
            enumCode128_DecodeType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128",
                            "DecodeType");
            enumCode128_ClassDecodeLevel =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128",
                            "ClassDecodeLevel");
            enumCode39_ClassDecodeLevel =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39",
                            "ClassDecodeLevel");
            enumDatamatrix_GS1Type =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix",
                            "GS1Type");
            enumQrCode_GS1Type =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode",
                            "GS1Type");
            enumPdf417_DecodeType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417",
                            "DecodeType");
            enumPdf417_ClassDecodeLevel =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417",
                            "ClassDecodeLevel");
            enumCodabarNw7_CheckDigitType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7",
                            "CheckDigitType");
            enumCodabarNw7_ReportStartStopCode =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7",
                            "ReportStartStopCode");
            enumCompositeGs1_128_DecodeType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128",
                            "DecodeType");
            enumOcr_SubstringType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "SubstringType");
            enumOcr_SubstringMode =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "SubstringMode");
            enumOcr_YearMonthDateInputOrder =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "YearMonthDateInputOrder");
	        enumOcr_OneDigitMonthDate =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "OneDigitMonthDate");
            enumOcr_YearFormat =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "YearFormat");
	        enumOcr_YearJPN_Calendar =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "YearJPN_Calendar");
	        enumOcr_MonthInEnglish =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "MonthInEnglish");
            enumOcr_DateFormat =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "DateFormat");
	        enumOcr_YearMonthDateOutputOrder =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "YearMonthDateOutputOrder");
	        enumOcr_DateOutputSeparator =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "DateOutputSeparator");
            enumOcr_ColorInversion =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "ColorInversion");
            enumOcr_StringRotation =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "StringRotation");
            enumOcr_BackgroundIrregularLevel =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "BackgroundIrregularLevel");
	        enumOcr_SubstringArrangement =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr",
                            "SubstringArrangement");
            enumOcrDetection_Mode =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection",
                            "Mode");
            enumOcrDetection_CharactersShapeType = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection",
                            "CharactersShapeType");
            enumScanParams_Camera_CameraType =  mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera",
                            "CameraType");
            enumScanParams_Camera_CaptureMode = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera",
                            "CaptureMode");
            enumScanParams_Camera_Focus = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera",
                            "Focus");
            enumFloattrig_Liveview_Transparent = mRefUtil
                    .getEnumClass(
                            "com.fendelin.autoid.sdk.scan.floattrigparams.Liveview",
                            "Transparent");

        } catch (IOException e) {
            // The failure is only logged; the object is still built, with mScanManager left null.
            e.printStackTrace();
        }
    }

	/**
     * Add a DecodeResult listener instance to this ScanManager.
     *
     * A proxy for the listener is registered with the loaded scan manager.
     *
     * @param aListener The listener to be informed when the barcode has
     * 					finished decoding.
     *
     * @return NOT_PERMIT if no scan manager was created, FAIL if the listener
     *         is null or an argument is rejected, ALREADY_EXIST if the
     *         listener was already added, otherwise the status reported by
     *         the scan manager (SUCCESS if the listener was added).
	 */
    public SdkStatus addDataListener(DataListener aListener)
    {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        if (aListener == null) {
            return SdkStatus.FAIL;
        }

        try {
            Object ret;
            String strRet;
            SdkStatus status;

            final Class<?> listenerClass = mRefUtil
                    .getClassObject("com.fendelin.autoid.sdk.scan.ScanManager$DataListener");

            // A listener already in the map is refused before any proxy is made, so each listener
            // is registered with the loaded scan manager at most once.
            if( mapDataListener.get(aListener) != null ) {
                return SdkStatus.ALREADY_EXIST;
            }

            // mDataListener holds only the most recent listener; the handler returned by
            // getResultListenerProxyHandler decides how callbacks reach it.
            mDataListener = aListener;
            // The proxy is created before the duplicate check can be bypassed; the map keeps the
            // listener-to-proxy pairing so that later removal can hand the same proxy back to the
            // loaded scan manager.
            Object proxy = Proxy.newProxyInstance(mRefUtil.getClassLoader(),
                    new Class[] {listenerClass}, getResultListenerProxyHandler());

            ret = mRefUtil.invokeMethod(mScanManager, "addDataListener",
            		"com.fendelin.autoid.sdk.scan.ScanManager",
            		new Class[] { listenerClass }, new Object[] { proxy });
            // The loaded library returns its own SdkStatus enum, which is a different class from
            // this one; its constant name is read and mapped with valueOf, so both enums must keep
            // matching constant names or valueOf throws IllegalArgumentException.
            strRet = (String)mRefUtil.invokeMethod(ret, "name",
            		"com.fendelin.autoid.sdk.SdkStatus",
            		null,null);
            // An unknown name makes valueOf throw IllegalArgumentException, which the catch below
            // turns into FAIL.
            status = SdkStatus.valueOf(strRet);

            // The listener is recorded only when the loaded scan manager reports SUCCESS; any
            // other status leaves the map unchanged, so the same listener can be added again
            // later.
            if( status == SdkStatus.SUCCESS ) {
                mapDataListener.put(aListener, proxy);
            }

            return status;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
    }

	/**
     * Add a status listener instance to this ScanManager (DD models only).
     *
     * A proxy for the listener is registered with the loaded scan manager.
     *
     * @param aListener The listener to be informed of status changes.
     *
	 * @return NOT_SUPPORT on models other than DD, NOT_PERMIT if no scan
	 *         manager was created, FAIL if the listener is null, no handler
	 *         is available or an argument is rejected, ALREADY_EXIST if the
	 *         listener was already added, otherwise the status reported by
	 *         the scan manager (SUCCESS if the listener was added).
	 */
    public SdkStatus addStatusListener(StatusListener aListener)
    {
        // Only DD models accept status listeners; the model check comes before the null check, so
        // other models get NOT_SUPPORT even when loading failed.
        if (!ModelUtil.isDD()) {
        	return SdkStatus.NOT_SUPPORT;
        }

        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        if (aListener == null) {
            return SdkStatus.FAIL;
        }

        try {
            Object ret;
            String strRet;
            SdkStatus status;

            final Class<?> listenerClass = mRefUtil
            		.getClassObject("com.fendelin.autoid.sdk.scan.ScanManager$StatusListener");

            // The handler is asked for before the duplicate check, but a null handler is reported
            // as FAIL only after a duplicate has been ruled out, so a duplicate still returns
            // ALREADY_EXIST.
            MultipleDecodeResultListenerProxyHandlerBase handler = getMultipleResultListenerProxyHandler();

            if( mapStatusListener.get(aListener) != null ) {
                return SdkStatus.ALREADY_EXIST;
            }

            if( handler == null ) {
                return SdkStatus.FAIL;
            }

            mStatusListener = aListener;
            Object proxy = Proxy.newProxyInstance(mRefUtil.getClassLoader(),
                    new Class[] {listenerClass}, handler);

            ret = mRefUtil.invokeMethod(mScanManager, "addStatusListener",
            		"com.fendelin.autoid.sdk.scan.ScanManager",
            		new Class[] { listenerClass }, new Object[] { proxy });
            strRet = (String)mRefUtil.invokeMethod(ret, "name",
            		"com.fendelin.autoid.sdk.SdkStatus",
            		null,null);
            status = SdkStatus.valueOf(strRet);

            // As with data listeners, the pairing is stored only on SUCCESS.
            if( status == SdkStatus.SUCCESS ) {
                mapStatusListener.put(aListener, proxy);
            }

            return status;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
    }

	/**
     * Change to another configuration group (FB and 4D models only).
     *
     * @param aConfigGroupId The configuration group to load.
     *
     * @return NOT_PERMIT if no scan manager was created, FAIL on models other
     *         than FB and 4D, otherwise the status reported by the scan
     *         manager.
     */
    synchronized public SdkStatus changeConfigGroupId(int aConfigGroupId)
    {
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }
    	else if ((ModelUtil.isFB())||(ModelUtil.is4D())){
            Object ret;
            String strRet;
            SdkStatus status;

            ret = mRefUtil.invokeMethod(mScanManager, "changeConfigGroupId",
            		"com.fendelin.autoid.sdk.scan.ScanManager",
            		new Class[] { int.class }, new Object[] { aConfigGroupId });
            strRet = (String)mRefUtil.invokeMethod(ret, "name",
            		"com.fendelin.autoid.sdk.SdkStatus",
            		null,null);
            status = SdkStatus.valueOf(strRet);
            return status;
    	}
        else if (ModelUtil.is3A()) {
            return SdkStatus.FAIL;
        }
        else if (ModelUtil.is6B()) {
            return SdkStatus.FAIL;
        }

        return SdkStatus.FAIL;
    }
}
