package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal;

/**
 * Each getConfig overload forwards to the object in mScanManager by reflection. It looks up the
 * parameter class by its fully qualified name, passes in a fresh instance, then copies that
 * instance's fields into the caller's object. The caller's object changes only when the call
 * returns SUCCESS.
 */
public abstract class ScanManager {

  public SdkStatus getConfig(final Coop2Of5 param) {
    // Without a bound target object there is nothing to call, so this returns before any
    // reflection work is done.
    if (mScanManager == null) {
      return SdkStatus.NOT_PERMIT;
    }

    final Class<?> class_ = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
    // If the parameter class cannot be resolved, the method signature cannot be built, so the call
    // is not attempted.
    if (class_ == null) {
      return SdkStatus.FAIL;
    }

    // The target fills this fresh instance, not the caller's param. That keeps param unchanged
    // when the call fails.
    final Object obj_codeParams = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
    final Object obj_status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
        new Class<?>[]{class_}, new Object[]{obj_codeParams});
    // The returned status may belong to the reflected class, not to this SdkStatus. Its name() is
    // read and mapped through valueOf. A name with no matching constant here makes valueOf throw
    // IllegalArgumentException.
    final String status_name = (String) mRefUtil.invokeMethod(obj_status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
    final SdkStatus state = SdkStatus.valueOf(status_name);
    // On any non-SUCCESS result, param is returned untouched, without partial copies.
    if (state != SdkStatus.SUCCESS) {
      return SdkStatus.valueOf(state.name());
    }

    // Field names must match the reflected class exactly. Each value is cast straight to the
    // caller's field type.
    param.minLength = (Integer) mRefUtil.invokeGetField(obj_codeParams, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
    param.maxLength = (Integer) mRefUtil.invokeGetField(obj_codeParams, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
    // The reflected enum value goes through setMyEnum to become this side's ClassMarginCheck,
    // because a plain cast would not match that type.
    param.marginCheck = (ClassMarginCheck) setMyEnum(mRefUtil.invokeGetField(obj_codeParams, "marginCheck", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5")
    , ClassMarginCheck.class);
    param.decodeMatchCount = (Integer) mRefUtil.invokeGetField(obj_codeParams, "decodeMatchCount", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");

    return SdkStatus.valueOf(state.name());
  }

  public SdkStatus getConfig(final Code93 param) {
    if (mScanManager == null) {
      return SdkStatus.NOT_PERMIT;
    }

    final Class<?> class_ = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");
    if (class_ == null) {
      return SdkStatus.FAIL;
    }

    final Object obj_codeParams = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");
    final Object obj_status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
        new Class<?>[]{class_}, new Object[]{obj_codeParams});
    final String status_name = (String) mRefUtil.invokeMethod(obj_status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
    final SdkStatus state = SdkStatus.valueOf(status_name);
    if (state != SdkStatus.SUCCESS) {
      return SdkStatus.valueOf(state.name());
    }

    param.minLength = (Integer) mRefUtil.invokeGetField(obj_codeParams, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");
    param.maxLength = (Integer) mRefUtil.invokeGetField(obj_codeParams, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");
    param.marginCheck = (ClassMarginCheck) setMyEnum(mRefUtil.invokeGetField(obj_codeParams, "marginCheck", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93")
    , ClassMarginCheck.class);
    param.decodeMatchCount = (Integer) mRefUtil.invokeGetField(obj_codeParams, "decodeMatchCount", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");

    return SdkStatus.valueOf(state.name());
  }

  public SdkStatus getConfig(final CompositeGs1_128 param) {
    if (mScanManager == null) {
      return SdkStatus.NOT_PERMIT;
    }

    final Class<?> class_ = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128");
    if (class_ == null) {
      return SdkStatus.FAIL;
    }

    final Object obj_codeParams = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128");
    final Object obj_status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
        new Class<?>[]{class_}, new Object[]{obj_codeParams});
    final String status_name = (String) mRefUtil.invokeMethod(obj_status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
    final SdkStatus state = SdkStatus.valueOf(status_name);
    if (state != SdkStatus.SUCCESS) {
      return SdkStatus.valueOf(state.name());
    }

    // Only the decode type is carried over for this symbology. The reflected value is mapped to
    // CompositeGs1_128.DecodeType through setMyEnum.
    param.type = (CompositeGs1_128.DecodeType) setMyEnum(mRefUtil.invokeGetField(obj_codeParams, "type", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128")
    , CompositeGs1_128.DecodeType.class);

    return SdkStatus.valueOf(state.name());
  }

  public SdkStatus getConfig(final Postal param) {
    if (mScanManager == null) {
      return SdkStatus.NOT_PERMIT;
    }

    final Class<?> class_ = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");
    if (class_ == null) {
      return SdkStatus.FAIL;
    }

    final Object obj_codeParams = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");
    final Object obj_status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
        new Class<?>[]{class_}, new Object[]{obj_codeParams});
    final String status_name = (String) mRefUtil.invokeMethod(obj_status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
    final SdkStatus state = SdkStatus.valueOf(status_name);
    if (state != SdkStatus.SUCCESS) {
      return SdkStatus.valueOf(state.name());
    }

    param.minLength = (Integer) mRefUtil.invokeGetField(obj_codeParams, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");
    param.maxLength = (Integer) mRefUtil.invokeGetField(obj_codeParams, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");
    // The two flags are cast to Boolean and copied as booleans, not as lengths.
    param.intelligentMailBarcodes = (Boolean) mRefUtil.invokeGetField(obj_codeParams, "intelligentMailBarcodes", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");
    param.japanPostCodes = (Boolean) mRefUtil.invokeGetField(obj_codeParams, "japanPostCodes", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");

    return SdkStatus.valueOf(state.name());
  }

  public SdkStatus getConfig(final Aztec param) {
    if (mScanManager == null) {
      return SdkStatus.NOT_PERMIT;
    }

    // Aztec is only supported on 4D and DD models
    if (!ModelUtil.is4D() && !ModelUtil.isDD()) {
      // Resetting to defaults means callers on unsupported models still get a consistent object
      // alongside NOT_SUPPORT.
      param.setDefault();
      return SdkStatus.NOT_SUPPORT;
    }

    final Class<?> class_ = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec");
    if (class_ == null) {
      return SdkStatus.FAIL;
    }

    final Object obj_codeParams = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec");
    final Object obj_status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager",
        new Class<?>[]{class_}, new Object[]{obj_codeParams});
    final String status_name = (String) mRefUtil.invokeMethod(obj_status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
    final SdkStatus state = SdkStatus.valueOf(status_name);
    if (state != SdkStatus.SUCCESS) {
      return SdkStatus.valueOf(state.name());
    }

    // Aztec carries only the length range. No margin check or match count is copied.
    param.minLength = (Integer) mRefUtil.invokeGetField(obj_codeParams, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec");
    param.maxLength = (Integer) mRefUtil.invokeGetField(obj_codeParams, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec");

    return SdkStatus.valueOf(state.name());
  }

  /**
   * A null value here marks every call as NOT_PERMIT. Subclasses are expected to assign it.
   */
  protected Object mScanManager = null;
  /**
   * This helper performs all class lookups, instance creation, method calls and field reads. It is
   * dereferenced without a null check once mScanManager is set.
   */
  protected ReflectionUtil mRefUtil;

}
