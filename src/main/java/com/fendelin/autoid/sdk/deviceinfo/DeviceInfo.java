/*
 * Gives a device-information API whose work is done by a model-specific implementation loaded at
 * run time. The static factory picks a subclass using ModelUtil's checks, and the subclass passes
 * a model tag to the constructor. The constructor copies the asset named after that tag plus
 * ".obj" into the app's files directory as tag plus ".jar", loads it with a DexClassLoader and
 * asks the loaded class for an instance. Each public method then forwards by name through
 * ReflectionUtil to that instance and converts its answer to a String or an SdkStatus.
 * releaseDeviceInfo drops the instance, after which the methods give their failure values.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class DeviceInfo {
    /**
     * Class name handed to ReflectionUtil to find both the static factory and the instance
     * methods; it equals this class's own name, and ReflectionUtil was given the class loader
     * built from the copied jar.
     */
    public static final String CLASS_DEVICEINFO = "com.fendelin.autoid.sdk.deviceinfo.DeviceInfo";

    public static final String CLASS_DEVICEINFO_LICENCEINFO = "com.fendelin.autoid.sdk.deviceinfo.LicenceInfo";

    public static final String CLASS_DEVICEINFO_UNITINFO = "com.fendelin.autoid.sdk.deviceinfo.UnitInfo";

    /**
     * Set from the loaded class's static createDeviceInfo(Context); it stays null when loading
     * fails or that call returns null, and is cleared again by releaseDeviceInfo. It is typed as
     * Object and reached only through reflection.
     */
    protected Object mDeviceInfo = null;

    /**
     * Stays null if the constructor throws before the class loader is built, so methods that call
     * it without first checking mDeviceInfo can throw NullPointerException.
     * Every method checks mDeviceInfo first and reports its failure value while it is null.
     */
    protected ReflectionUtil mRefUtil;

    /**
     * モデル別の実装をアセットから読み込み、DeviceInfoを生成する
     *
     * @param context
     * @param model
     */
    public DeviceInfo(Context context, String model) {
        AssetManager assetManager = context.getResources().getAssets();
        try {
            // For tag "6B" this opens asset "6B.obj"; a missing asset throws IOException, which is
            // caught below and leaves mDeviceInfo null.
            InputStream in = assetManager.open(model + ".obj");
            // For tag "6B" this is the files directory plus "/6B.jar", the same file
            // openFileOutput writes below, so the loader reads exactly what was just copied.
            String classPath = context.getFilesDir().getAbsolutePath() + "/" + model + ".jar";
            // Passed as DexClassLoader's second argument, its optimized-output directory; no
            // native library path and no parent loader are given.
            String soPath = context.getFilesDir().getAbsolutePath();

            // 読み込みファイルを一時的にコピーする
            File cpjar = new File(classPath);
            // A copy left by an earlier construction was made read-only at the end of that run, so
            // it is made writable again before being overwritten.
            cpjar.setWritable(true);
            // The output is closed in its own finally inside the one that closes the input, so
            // both streams are released even if a read or write throws.
            try {
                // MODE_PRIVATE replaces the file's contents, so each construction reloads the
                // current asset bytes instead of appending to an old copy.
                FileOutputStream fos = context.openFileOutput(model + ".jar", Context.MODE_PRIVATE);
                try {
                    byte[] buffer = new byte[1024];
                    int length = 0;
                    // read returns -1 at end of stream, and only the bytes actually read are
                    // written, so a last short chunk of, say, 300 bytes is not padded to 1024.
                    while ((length = in.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                    }
                } finally {
                    fos.close();
                }
            } finally {
                in.close();
            }
            // Marking the copy read-only before loading it matters on recent Android releases,
            // which refuse to load a writable dex file.
            cpjar.setReadOnly();

            // コピーした一時ファイルを読み込む
            mRefUtil = new ReflectionUtil(new DexClassLoader(classPath, soPath, null, null));
            // The null receiver makes this a static call on the loaded class; whatever it returns,
            // including null, becomes mDeviceInfo.
            mDeviceInfo = mRefUtil.invokeMethod(null, "createDeviceInfo", CLASS_DEVICEINFO, new Class<?>[]{Context.class}, new Object[]{context});
        } catch (IOException e) {
            // Only IOException is caught: the error is printed and the object is still returned to
            // the caller, uninitialized.
            e.printStackTrace();
        }
    }


    /**
     * デバイス情報を管理するDeviceInfoを作成する
     * <p>
     * Context の引数に null が指定された場合は null を返します。
     * </p>
     *
     * @param context ContextクラスのgetApplicationContext()メソッドが返すアプリケーションプロセスのContextを指定。
     * @return 成功時：DeviceInfo、失敗時：null
     */
    public static DeviceInfo createDeviceInfo(final Context context) {
        //モデル名取得
        final String model = Build.MODEL;
        // A null context yields null before any subclass is built, since the constructor needs it
        // for assets and the files directory.
        if (context == null) {
            return null;
        }
        // The checks run in this order and the first match wins; a device for which isFB() is true
        // gets the FB jar even if a later check would also hold.
        if (ModelUtil.isFB()) {
            return new DeviceInfoFB(context);
        } else if (ModelUtil.is3A()) {
            return new DeviceInfo3A(context);
        } else if (ModelUtil.is6B()) {
            return new DeviceInfo6B(context);
        } else if (ModelUtil.is4D()) {
            return new DeviceInfo4D(context);
        } else {
            // Any device matching none of the earlier checks, including non-FENDELIN devices, gets
            // the DD jar.
            return new DeviceInfoDD(context);
        }
    }

    /**
     * 端末のBluetooth MACアドレスを取得する。
     * <p>
     * KEYENCE端末以外から呼び出した場合、空文字を返します。 <br>
     * </p>
     *
     * @return 成功時：MACアドレス、失敗時：空文字
     */
    public String getBluetoothMACAddress() {
        if (mDeviceInfo == null) {
            return "";
        }
        // Non-FENDELIN devices get an empty string without touching the loaded object.
        if(ModelUtil.isFendelinDevice()){
        // The loaded object's answer is turned into text with toString(); a null answer becomes
        // the empty string, the same value used for failure.
        Object methodRet = mRefUtil.invokeMethod(mDeviceInfo, "getBluetoothMACAddress", CLASS_DEVICEINFO, null, null);
        if (methodRet == null) {
            return "";
        } else {
            return methodRet.toString();
        }}else{
            return "";
        }
    }

    /**
     * モデル4DかDX-DDに搭載されているeSIMのIMEIを取得します
     * <p>
     * 他のデバイスから呼び出した場合、空文字を返します。 <br>
     * </p>
     *
     * @return eSIMのIMEI、失敗時：空文字
     */
    public String getEsimIMEI() {
        if (mDeviceInfo == null) {
            return "";
        }
        // Only devices where is4D() or isDD() holds reach the loaded object; a device matched only
        // by isFB(), is3A() or is6B() gets the empty string.
        if (ModelUtil.is4D() || ModelUtil.isDD()) {
            Object methodRet = mRefUtil.invokeMethod(mDeviceInfo, "getEsimIMEI", CLASS_DEVICEINFO, null, null);
            if (methodRet == null) {
                return "";
            } else {
                return methodRet.toString();
            }
        } else {
            return "";
        }
    }

    /**
     * 端末IMEIを取得します
     * <p>
     * 他のデバイスから呼び出した場合、空文字を返します。 <br>
     * </p>
     *
     * @return 端末のIMEI、失敗時：空文字
     */
    public String getIMEI() {
        if (mDeviceInfo == null) {
            return "";
        }
        // A device matched only by isFB() or is3A() gets the empty string here even though a jar
        // was loaded for it.
        if (ModelUtil.is6B() || ModelUtil.is4D() || ModelUtil.isDD()) {
            Object methodRet = mRefUtil.invokeMethod(mDeviceInfo, "getIMEI", CLASS_DEVICEINFO, null, null);
            if (methodRet == null) {
                return "";
            } else {
                return methodRet.toString();
            }
        } else {
            return "";
        }
    }

    /**
     * OCR機能のライセンス情報を取得する。
     *
     * @param licenseInfo 取得結果を格納するLicenceInfoのインスタンス
     * @return 取得結果のステータス。初期化されていない場合はNOT_PERMIT
     */
    public SdkStatus getLicenceInfo(LicenceInfo licenseInfo) {
        // Starts as NOT_PERMIT so the uninitialized case returns it unchanged.
        SdkStatus sdkstatus = SdkStatus.NOT_PERMIT;
        if (mDeviceInfo == null) {
            return sdkstatus;
        }
        // The caller's LicenceInfo is not passed across; an instance of the loaded jar's
        // LicenceInfo class, created with that class's FunctionType OCR constant looked up by
        // name, receives the result.
        Class<?> licenseClass = mRefUtil.getClassObject(CLASS_DEVICEINFO_LICENCEINFO);
        Class<?> FunctionTypeClass = mRefUtil.getEnumClass(licenseClass, "FunctionType");
        Object enumObj = mRefUtil.getEnumObj(FunctionTypeClass, "OCR");
        Object licenseInfo2 = mRefUtil.getReflectionInstance(CLASS_DEVICEINFO_LICENCEINFO, FunctionTypeClass, enumObj);
        Object licenseMethodRet = mRefUtil.invokeMethod(mDeviceInfo, "getLicenceInfo", CLASS_DEVICEINFO, new Class<?>[]{licenseClass}, new Object[]{licenseInfo2});
        // The returned status is read through reflection as its name() text and mapped to the
        // local enum with valueOf, so "SUCCESS" becomes SdkStatus.SUCCESS.
        sdkstatus = SdkStatus.valueOf((String) mRefUtil.invokeMethod(licenseMethodRet, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
        // Only on SUCCESS is the caller's object written: its enable flag is copied from the
        // jar-side instance and its type is set to OCR; on any other status it is left untouched.
        if (sdkstatus == SdkStatus.SUCCESS) {
            LicenceInfo.FunctionType mFType = LicenceInfo.FunctionType.OCR;
            licenseInfo.setEnable((Boolean) mRefUtil.invokeMethod(licenseInfo2, "isEnable", CLASS_DEVICEINFO_LICENCEINFO, null, null));
            licenseInfo.setType(mFType);
        }
        return sdkstatus;
    }

    /**
     * 端末モデルを取得します
     *
     * <p>
     * KEYENCE端末以外から呼び出した場合、空文字を返します。 <br>
     * </p>
     *
     * @return 端末モデル 失敗時：空文字
     */
    public String getModel() {
        if (mDeviceInfo == null) {
            return "";
        }
        // As with the other text getters, a device failing isFendelinDevice() gets the empty
        // string without the loaded object being called.
        if(ModelUtil.isFendelinDevice()){
        Object methodRet = mRefUtil.invokeMethod(mDeviceInfo, "getModel", CLASS_DEVICEINFO, null, null);

        if (methodRet == null) {
            return "";
        } else {
            return methodRet.toString();
        }}else{
            return "";
        }
    }

    /**
     * 端末のシリアル番号を取得します
     *
     * <p>
     * KEYENCE端末以外から呼び出した場合、空文字を返します。 <br>
     * </p>
     *
     * @return 端末のシリアル番号、失敗時：空文字
     */
    public String getSerial() {
        if (mDeviceInfo == null) {
            return "";
        }
        if(ModelUtil.isFendelinDevice()){
        Object methodRet = mRefUtil.invokeMethod(mDeviceInfo, "getSerial", CLASS_DEVICEINFO, null, null);
        if (methodRet == null) {
            return "";
        } else {
            return methodRet.toString();
        }}else{
            return "";
        }
    }

    /**
     * 装着されているユニットの種類を取得する。
     * <p>
     * 6B以外のモデルではサポートされず、NOT_SUPPORTを返します。
     * </p>
     *
     * @param unitInfo UnitInfoのインスタンス
     * @return NOT_SUPPORT 対応していないデバイス <br>
     * NOT_PERMIT 初期化されていない <br>
     * その他 取得結果のステータス <br>
     */
    public SdkStatus getUnitInfo(UnitInfo unitInfo) {
        SdkStatus methodRet = null;
        // Model checks come before the null check, so unsupported models get NOT_SUPPORT even when
        // uninitialized; only the is6B() branch can report NOT_PERMIT.
        if (ModelUtil.isFB() || ModelUtil.is4D() || ModelUtil.isDD()) {
            //Not-supported status
            methodRet = SdkStatus.NOT_SUPPORT;
        } else if (ModelUtil.is3A()) {
            //Not-supported status
            methodRet = SdkStatus.NOT_SUPPORT;
        } else if (ModelUtil.is6B()) {
            SdkStatus sdkstatus = SdkStatus.NOT_PERMIT;
            if (mDeviceInfo == null) {
                return sdkstatus;
            }
            Class<?> unitInfoClass = mRefUtil.getClassObject(CLASS_DEVICEINFO_UNITINFO);
            // A fresh jar-side UnitInfo built with no arguments receives the unit type; the
            // caller's UnitInfo is filled from it afterwards.
            Object unitInfo2 = mRefUtil.getReflectionInstance(CLASS_DEVICEINFO_UNITINFO);
            Object unitinfoMethodRet = mRefUtil.invokeMethod(mDeviceInfo, "getUnitInfo", CLASS_DEVICEINFO, new Class<?>[]{unitInfoClass}, new Object[]{unitInfo2});
            //Acquire the information.
            sdkstatus = SdkStatus.valueOf((String) mRefUtil.invokeMethod(unitinfoMethodRet, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
            //When SUCCESS
            if (sdkstatus == SdkStatus.SUCCESS) {
                //Define the output information.
                UnitInfo.UnitType mUInfo = UnitInfo.UnitType.DX_UNKNOWN;
                // The jar-side unit type is matched to a local UnitType by comparing toString()
                // text with each local constant, so text "DX_RH1" selects DX_RH1.
                Object unittypeObj = mRefUtil.invokeMethod(unitInfo2, "getUnitType", CLASS_DEVICEINFO_UNITINFO, null, null);

                // If no local constant has the same text, mUInfo keeps DX_UNKNOWN, so an
                // unrecognized value is reported as unknown, not as DX_ERROR.
                for (UnitInfo.UnitType type : UnitInfo.UnitType.values()) {
                    if (type.toString().equals(unittypeObj.toString())) {
                        mUInfo = type;
                        break;
                    }
                }

                //Set the information to unitinfo.
                unitInfo.setUnitType(mUInfo);
            }
            // A status other than SUCCESS is returned as mapped, with the caller's UnitInfo left
            // as it was.
            methodRet = sdkstatus;
        } else {
            //Not-supported status
            methodRet = SdkStatus.NOT_SUPPORT;
        }
        return methodRet;
    }

    /**
     * 端末のWi-Fi MACアドレスを取得します
     *
     * <p>
     * KEYENCE端末以外から呼び出した場合、空文字を返します。 <br>
     * </p>
     *
     * @return MACアドレス 失敗時：空文字
     */
    public String getWiFiMACAddress() {
        if (mDeviceInfo == null) {
            return "";
        }
        if(ModelUtil.isFendelinDevice()){
        Object methodRet = mRefUtil.invokeMethod(mDeviceInfo, "getWiFiMACAddress", CLASS_DEVICEINFO, null, null);
        if (methodRet == null) {
            return "";
        } else {
            return methodRet.toString();
        }}else{
            return "";
        }
    }

    /**
     * DeviceInfoのリソースを解放する。
     */
    public void releaseDeviceInfo() {
        if (mDeviceInfo == null) {
            return;
        }
        // The loaded object's own release runs before the reference is cleared; afterwards a
        // second release does nothing and the getters return their failure or not-supported
        // values.
        mRefUtil.invokeMethod(mDeviceInfo, "releaseDeviceInfo", CLASS_DEVICEINFO, null, null);
        mDeviceInfo = null;
    }
}
