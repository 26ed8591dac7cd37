package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode;

/*
 * Config read and write methods for several barcode code types, which copy values
 * between the SDK parameter objects and their reflected counterparts.
 */
@SuppressWarnings({"SameParameterValue"})
public abstract class ScanManager {

	/**
	 * Sets the reading parameters for Maxicode barcode.
	 * The reflected parameter object is reset to its defaults before the given lengths are applied.
	 * Only 4D and DD models are supported.
	 *
	 * @param param Reading parameters.
	 * @return Execution result.
	 */
	public SdkStatus setConfig(Maxi param) {
		// mScanManager stays null until a subclass sets it. Every method refuses with NOT_PERMIT
		// until then.
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		// The model check runs before any reflection, so unsupported models return NOT_SUPPORT
		// even when the reflected class is missing.
		if (!(ModelUtil.is4D() || ModelUtil.isDD())) {
			return SdkStatus.NOT_SUPPORT;
		}
		// A null class means the reflected counterpart could not be found on this device, and the
		// method reports FAIL.
		Class<?> paramClass = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi");
		if (paramClass == null) {
			return SdkStatus.FAIL;
		}
		Object[] args = new Object[1];
		Object maxi = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi");
		args[0] = maxi;
		// Resetting to defaults first means every field not copied below is sent with its default
		// value rather than whatever a fresh instance holds. Copying fields before this call would
		// have them overwritten.
		mRefUtil.invokeMethod(maxi, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi", null, null);
		try {
			mRefUtil.invokeSetField(param.minLength, maxi, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi");
			mRefUtil.invokeSetField(param.maxLength, maxi, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi");
		} catch (NullPointerException e) {
			return SdkStatus.INVALID_PARAM;
		}
		Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{paramClass}, args);
		// The returned status is an enum from the reflected class, so it is matched to the local
		// SdkStatus by constant name. Both enums must keep the same constant names, or valueOf
		// throws IllegalArgumentException.
		return SdkStatus.valueOf((String)mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
	}

	/**
	 * You can use this method to get the reading parameters for GS1 Databar.
	 *
	 * @param out Receives the reading parameters.
	 * @return Execution result.
	 */
	public SdkStatus getConfig(Gs1Databar out) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		Class<?> paramClass = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		if (paramClass == null) {
			return SdkStatus.FAIL;
		}
		Object[] args = new Object[1];
		Object param = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		args[0] = param;
		Object status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{paramClass}, args);
		SdkStatus result = SdkStatus.valueOf((String)mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
		// On any status other than SUCCESS, out is returned untouched, so callers must check the
		// result before reading its fields.
		if (result != SdkStatus.SUCCESS) {
			return SdkStatus.valueOf(result.name());
		}
		// The casts assume the reflected fields are Integer and Boolean. A different field type
		// throws ClassCastException instead of returning a status.
		out.minLength = (Integer)mRefUtil.invokeGetField(param, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.maxLength = (Integer)mRefUtil.invokeGetField(param, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.gs1DatabarExpanded = (Boolean)mRefUtil.invokeGetField(param, "gs1DatabarExpanded", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.gs1DatabarExpandStacked = (Boolean)mRefUtil.invokeGetField(param, "gs1DatabarExpandStacked", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.gs1DatabarExpandStackedMinNumberOfRows = (Integer)mRefUtil.invokeGetField(param, "gs1DatabarExpandStackedMinNumberOfRows", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.gs1DatabarExpandStackedMaxNumberOfRows = (Integer)mRefUtil.invokeGetField(param, "gs1DatabarExpandStackedMaxNumberOfRows", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.gs1DatabarLimited = (Boolean)mRefUtil.invokeGetField(param, "gs1DatabarLimited", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.gs1Databar = (Boolean)mRefUtil.invokeGetField(param, "gs1Databar", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.gs1DatabarStacked = (Boolean)mRefUtil.invokeGetField(param, "gs1DatabarStacked", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");
		out.decodeMatchCount = (Integer)mRefUtil.invokeGetField(param, "decodeMatchCount", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar");

		return SdkStatus.valueOf(result.name());
	}

	/**
	 * You can use this method to set the reading parameters for Industrial2Of5.
	 *
	 * @param param Reading Parameters.
	 * @return Execution result.
	 */
	public SdkStatus setConfig(Industrial2Of5 param) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		Class<?> paramClass = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
		if (paramClass == null) {
			return SdkStatus.FAIL;
		}
		Object[] args = new Object[1];
		Object industrial2Of5 = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
		// As with Maxi, fields that are not copied below keep the defaults set here.
		mRefUtil.invokeMethod(industrial2Of5, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5", null, null);
		try {
			mRefUtil.invokeSetField(param.minLength, industrial2Of5, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
			mRefUtil.invokeSetField(param.maxLength, industrial2Of5, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
			mRefUtil.invokeSetField(param.verifyCheckDigit, industrial2Of5, "verifyCheckDigit", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
			mRefUtil.invokeSetField(param.reportCheckDigit, industrial2Of5, "reportCheckDigit", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
			args[0] = industrial2Of5;
			// Enum values go through enum_SetField with the reflected enum class, because the
			// local enum type cannot be assigned to the reflected field directly.
			enum_SetField(param.marginCheck,industrial2Of5,"marginCheck","com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5",enumCodeParams_ClassMarginCheck);
			mRefUtil.invokeSetField(param.decodeMatchCount, industrial2Of5, "decodeMatchCount", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
		} catch (NullPointerException e) {
			return SdkStatus.INVALID_PARAM;
		}
		Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{paramClass}, args);
		return SdkStatus.valueOf((String)mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
	}

	/**
	 * You can use this method to get the reading parameters for Datamatrix.
	 * On models other than 4D and DD, dmre is reported as its default value.
	 *
	 * @param out Receives the reading parameters.
	 * @return Execution result.
	 */
	public SdkStatus getConfig(Datamatrix out) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		Class<?> paramClass = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix");
		if (paramClass == null) {
			return SdkStatus.FAIL;
		}
		Object[] args = new Object[1];
		Object param = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix");
		args[0] = param;
		Object status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{paramClass}, args);
		SdkStatus result = SdkStatus.valueOf((String)mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
		if (result != SdkStatus.SUCCESS) {
			return SdkStatus.valueOf(result.name());
		}
		out.minLength = (Integer)mRefUtil.invokeGetField(param, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix");
		out.maxLength = (Integer)mRefUtil.invokeGetField(param, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix");
		out.rectangular = (Boolean)mRefUtil.invokeGetField(param, "rectangular", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix");
		// setMyEnum maps the reflected GS1Type back to the local Datamatrix.GS1Type, and the cast
		// assumes it returns that type.
		out.gs1type = (Datamatrix.GS1Type) setMyEnum(mRefUtil.invokeGetField(param, "gs1type", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix"), Datamatrix.GS1Type.class);
		out.eci = (Boolean)mRefUtil.invokeGetField(param, "eci", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix");
		// dmre is only read from the device on 4D and DD models. Elsewhere the value comes from a
		// local default object, so out.dmre always gets a value.
		if (ModelUtil.is4D() || ModelUtil.isDD()) {
			out.dmre = (Boolean)mRefUtil.invokeGetField(param, "dmre", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix");
		} else {
			// A fresh local Datamatrix is used only to obtain the default dmre. Its other fields
			// are discarded.
			Datamatrix defaults = new Datamatrix();
			defaults.setDefault();
			out.dmre = defaults.dmre;
		}

		return SdkStatus.valueOf(result.name());
	}

	/**
	 * You can use this method to set the reading parameters for CodabarNw7.
	 *
	 * @param param Reading parameters.
	 * @return Execution result.
	 */
	public SdkStatus setConfig(CodabarNw7 param) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		Class<?> paramClass = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
		if (paramClass == null) {
			return SdkStatus.FAIL;
		}
		Object[] args = new Object[1];
		Object codabarNw7 = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
		// Defaults are applied before copying, so fields of the reflected CodabarNw7 that are not
		// listed below are sent as defaults.
		mRefUtil.invokeMethod(codabarNw7, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7", null, null);
		try {
			mRefUtil.invokeSetField(param.minLength, codabarNw7, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
			mRefUtil.invokeSetField(param.maxLength, codabarNw7, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
			// checkDigitType and reportStartStopCode are enums and need the matching reflected
			// enum class held in the fields below.
			enum_SetField(param.checkDigitType, codabarNw7, "checkDigitType", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7", enumCodabarNw7_CheckDigitType);
			mRefUtil.invokeSetField(param.reportCheckDigit, codabarNw7, "reportCheckDigit", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
			enum_SetField(param.reportStartStopCode, codabarNw7, "reportStartStopCode", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7", enumCodabarNw7_ReportStartStopCode);
			mRefUtil.invokeSetField(param.clsiConversion, codabarNw7, "clsiConversion", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
			args[0] = codabarNw7;
			enum_SetField(param.marginCheck,codabarNw7,"marginCheck","com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7",enumCodeParams_ClassMarginCheck);
			mRefUtil.invokeSetField(param.decodeMatchCount, codabarNw7, "decodeMatchCount", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
		} catch (NullPointerException e) {
			return SdkStatus.INVALID_PARAM;
		}
		Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{paramClass}, args);
		return SdkStatus.valueOf((String)mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
	}

	/**
	 * You can use this method to get the reading parameters for QrCode.
	 * relaxMisreadCheck is read only on 4D models.
	 *
	 * @param out Receives the reading parameters.
	 * @return Execution result.
	 */
	public SdkStatus getConfig(QrCode out) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		Class<?> paramClass = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode");
		if (paramClass == null) {
			return SdkStatus.FAIL;
		}
		Object[] args = new Object[1];
		Object param = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode");
		args[0] = param;
		Object status = mRefUtil.invokeMethod(mScanManager, "getConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{paramClass}, args);
		SdkStatus result = SdkStatus.valueOf((String)mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
		if (result != SdkStatus.SUCCESS) {
			return SdkStatus.valueOf(result.name());
		}
		out.minLength = (Integer)mRefUtil.invokeGetField(param, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode");
		out.maxLength = (Integer)mRefUtil.invokeGetField(param, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode");
		out.microQr = (Boolean)mRefUtil.invokeGetField(param, "microQr", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode");
		out.gs1type = (QrCode.GS1Type) setMyEnum(mRefUtil.invokeGetField(param, "gs1type", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode"), QrCode.GS1Type.class);
		out.eci = (Boolean)mRefUtil.invokeGetField(param, "eci", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode");
		// relaxMisreadCheck is read only on 4D models. On other models out.relaxMisreadCheck keeps
		// whatever value the caller had in it.
		if (ModelUtil.is4D()) {
			out.relaxMisreadCheck = (Boolean)mRefUtil.invokeGetField(param, "relaxMisreadCheck", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode");
		}
		return SdkStatus.valueOf(result.name());
	}

	/**
	 * You can use this method to set the reading parameters for Coop2Of5.
	 *
	 * @param param Reading parameters.
	 * @return Execution result.
	 */
	public SdkStatus setConfig(Coop2Of5 param) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		Class<?> paramClass = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
		if (paramClass == null) {
			return SdkStatus.FAIL;
		}
		Object[] args = new Object[1];
		Object coop2of5 = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
		// Fields that are not copied below keep the defaults set here.
		mRefUtil.invokeMethod(coop2of5, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5", null, null);
		try {
			mRefUtil.invokeSetField(param.minLength, coop2of5, "minLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
			mRefUtil.invokeSetField(param.maxLength, coop2of5, "maxLength", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
			args[0] = coop2of5;
			// marginCheck shares the ClassMarginCheck enum class with Industrial2Of5 and
			// CodabarNw7.
			enum_SetField(param.marginCheck,coop2of5,"marginCheck","com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5",enumCodeParams_ClassMarginCheck);
			mRefUtil.invokeSetField(param.decodeMatchCount, coop2of5, "decodeMatchCount", "com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5");
		} catch (NullPointerException e) {
			return SdkStatus.INVALID_PARAM;
		}
		Object status = mRefUtil.invokeMethod(mScanManager, "setConfig", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{paramClass}, args);
		return SdkStatus.valueOf((String)mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
	}

    // This holds the reflected ScanManager instance that every call is forwarded to. Null means no
    // instance is available, and every method returns NOT_PERMIT.
    protected Object mScanManager = null;
	protected ReflectionUtil mRefUtil;
	// These hold the reflected enum classes passed to enum_SetField. They must be set before any
	// setConfig that copies an enum field is called.
	Class<?> enumCodeParams_ClassMarginCheck;
	Class<?> enumCodabarNw7_CheckDigitType;
	Class<?> enumCodabarNw7_ReportStartStopCode;

}
