package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal;

/**
 * Reads and writes the configuration of individual barcode symbologies through reflection on
 * the SDK's scan manager.
 */
public abstract class ScanManager {

	/**
	 * Target of every reflective getConfig/setConfig call; while it is null every public method
	 * returns NOT_PERMIT before touching mRefUtil, so no reflection runs until a subclass has set
	 * it.
	 */
	protected Object mScanManager = null;
	protected ReflectionUtil mRefUtil;
	/**
	 * Remote enum class handed to enum_SetField when writing marginCheck; the local
	 * ClassMarginCheck type is never passed across directly, only converted through this class.
	 */
	Class<?> enumCodeParams_ClassMarginCheck;
	/**
	 * Remote enum class used to convert CompositeGs1_128.type on write.
	 */
	Class<?> enumCompositeGs1_128_DecodeType;

	/**
	 * Get the PDF417 decoding configuration value.
	 * @param pdf Object for storing the configuration value
	 * @return SdkStatus SUCCESS, FAIL, NOT_PERMIT, etc.
	 */
	public SdkStatus getConfig(final Pdf417 pdf) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		final Class<?> sClass = mRefUtil
				.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417");
		if (sClass == null) {
			return SdkStatus.FAIL;
		}
		// The remote getConfig fills this fresh remote Pdf417 in place, so the array element is
		// read back after the call rather than a return value.
		final Object[] pdf417pdf417 = { mRefUtil
				.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417") };
		Object sdkstatus = mRefUtil.invokeMethod(
				mScanManager,
				"getConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager",
				new Class[] { sClass },
				pdf417pdf417);

		// The remote call returns an SdkStatus of another class loader, so it is carried across by
		// its name() and mapped with valueOf; a name missing from the local enum makes valueOf
		// throw IllegalArgumentException.
		String sStatus = (String) mRefUtil.invokeMethod(sdkstatus, "name",
				"com.fendelin.autoid.sdk.SdkStatus", null, null);
		SdkStatus sdkStatus = SdkStatus.valueOf(sStatus);

		// On any non-success status the caller's object is left unchanged, with no partial copy of
		// fields.
		if (sdkStatus != SdkStatus.SUCCESS) {
			sStatus = sdkStatus.name();
			return SdkStatus.valueOf(sStatus);
		}

		// Unboxing casts: a remote field that comes back null leaves the Integer or Boolean field
		// null here, and a primitive target field would throw instead.
		pdf.minLength = (Integer) mRefUtil.invokeGetField(pdf417pdf417[0], "minLength",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417");
		pdf.maxLength = (Integer) mRefUtil.invokeGetField(pdf417pdf417[0], "maxLength",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417");

		Object remoteType = mRefUtil.invokeGetField(pdf417pdf417[0], "type",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417");
		// Remote enum values are translated by setMyEnum into the local enum class before the
		// cast.
		pdf.type = (Pdf417.DecodeType) setMyEnum(remoteType, Pdf417.DecodeType.class);
		
		// decodeLevel and checkCodewordNum are only read on 4D models; elsewhere those fields of
		// pdf keep whatever the caller already had.
		if (ModelUtil.is4D()) {
			Object remoteDecodeLevel = mRefUtil.invokeGetField(pdf417pdf417[0], "decodeLevel",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417");
			pdf.decodeLevel = (Pdf417.ClassDecodeLevel)setMyEnum(remoteDecodeLevel, Pdf417.ClassDecodeLevel.class);

			pdf.checkCodewordNum = (Boolean) mRefUtil.invokeGetField(
					pdf417pdf417[0], "checkCodewordNum",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417");
		}

		sStatus = sdkStatus.name();
		return SdkStatus.valueOf(sStatus);
	}

	/**
	 * Set the Code93 decoding configuration value.
	 * @param code Code93 Object with the configuration values
	 * @return SdkStatus
	 */
	public SdkStatus setConfig(final Code93 code) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		final Class<?> sClass = mRefUtil
				.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");
		if (sClass == null) {
			return SdkStatus.FAIL;
		}
		final Object[] param = new Object[1];
		param[0] = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");

		// The remote object starts from its defaults so that every field not copied below keeps
		// its default value instead of a constructor value.
		mRefUtil.invokeMethod(param[0], "setDefault",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93",
				null, null);

		// A null code, or a null boxed field unboxed on the way into the setter, surfaces as
		// NullPointerException and is reported as INVALID_PARAM; nothing has been sent to the
		// scanner yet at that point.
		try {
			mRefUtil.invokeSetField(code.minLength, param[0], "minLength",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");

			mRefUtil.invokeSetField(code.maxLength, param[0], "maxLength",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");

			// marginCheck is an enum and has to be converted into the remote ClassMarginCheck type
			// rather than set as a plain field.
			enum_SetField(code.marginCheck, param[0], "marginCheck",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93",
					enumCodeParams_ClassMarginCheck);

			mRefUtil.invokeSetField(code.decodeMatchCount, param[0],
					"decodeMatchCount",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93");
		} catch (NullPointerException e) {
			return SdkStatus.INVALID_PARAM;
		}

		// Only here is the configuration applied; the status of the remote setConfig is returned
		// unchanged after the name-based mapping.
		Object sdkstatus = mRefUtil.invokeMethod(
				mScanManager,
				"setConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager",
				new Class[] { sClass }, param);

		String sStatus = (String) mRefUtil.invokeMethod(sdkstatus, "name",
				"com.fendelin.autoid.sdk.SdkStatus", null, null);
		return SdkStatus.valueOf(sStatus);
	}

	/**
	 * Get the MAXICODE decoding configuration value.
	 * @param mc Object for storing the configuration value
	 * @return SdkStatus SUCCESS, FAIL, NOT_PERMIT, etc.
	 */
	public SdkStatus getConfig(final Maxi mc) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}

		// Maxi is only handled on 4D or DD models. Elsewhere mc is reset to its defaults, so the
		// caller never keeps stale values, and NOT_SUPPORT is returned without any reflection.
		if (!ModelUtil.is4D() && !ModelUtil.isDD()) {
			mc.setDefault();
			return SdkStatus.NOT_SUPPORT;
		}
		final Class<?> sClass = mRefUtil
				.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi");
		if (sClass == null) {
			return SdkStatus.FAIL;
		}
		final Object[] maxi = { mRefUtil
				.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi") };
		Object sdkstatus = mRefUtil.invokeMethod(
				mScanManager,
				"getConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager",
				new Class[] { sClass},
				maxi);

		String sStatus = (String) mRefUtil.invokeMethod(sdkstatus, "name",
				"com.fendelin.autoid.sdk.SdkStatus", null, null);
		SdkStatus sdkStatus = SdkStatus.valueOf(sStatus);

		if (sdkStatus != SdkStatus.SUCCESS) {
			sStatus = sdkStatus.name();
			return SdkStatus.valueOf(sStatus);
		}

		// Only the length limits are copied back for Maxi.
		mc.minLength = (Integer) mRefUtil.invokeGetField(maxi[0], "minLength",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi");
		mc.maxLength = (Integer) mRefUtil.invokeGetField(maxi[0], "maxLength",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi");

		sStatus = sdkStatus.name();
		return SdkStatus.valueOf(sStatus);
	}

	/**
	 * Set the COMPOSITE/GS1-128 decoding configuration value.
	 * @param cgs CompositeGs1_128 Object with the configuration values
	 * @return SdkStatus
	 */
	public SdkStatus setConfig(final CompositeGs1_128 cgs) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		final Class<?> sClass = mRefUtil
				.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128");
		if (sClass == null) {
			return SdkStatus.FAIL;
		}
		final Object[] param = new Object[1];
		param[0] = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128");

		mRefUtil.invokeMethod(
				param[0],
				"setDefault",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128",
				null, null);

		try {
			// type is the only field copied; every other CompositeGs1_128 setting is sent as the
			// remote default produced by setDefault above.
			enum_SetField(cgs.type, param[0], "type",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128",
					enumCompositeGs1_128_DecodeType);
		} catch (NullPointerException e) {
			return SdkStatus.INVALID_PARAM;
		}

		Object sdkstatus = mRefUtil.invokeMethod(
				mScanManager,
				"setConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager",
				new Class[] { sClass}, param);

		String sStatus = (String) mRefUtil.invokeMethod(sdkstatus, "name",
				"com.fendelin.autoid.sdk.SdkStatus", null, null);
		return SdkStatus.valueOf(sStatus);
	}

	/**
	 * Set the POSTAL decoding configuration values.
	 * @param postal Postal object with the configuration values
	 * @return SdkStatus
	 */
	public SdkStatus setConfig(final Postal postal) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		final Class<?> sClass = mRefUtil
				.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");
		if (sClass == null) {
			return SdkStatus.FAIL;
		}
		final Object[] param = new Object[1];
		param[0] = mRefUtil
				.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");

		mRefUtil.invokeMethod(
				param[0],
				"setDefault",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal",
				null, null);

		// The two boolean flags are sent along with the lengths; a null Boolean in any of them
		// makes the whole call INVALID_PARAM.
		try {
			mRefUtil.invokeSetField(postal.minLength, param[0], "minLength",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");

			mRefUtil.invokeSetField(postal.maxLength, param[0], "maxLength",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");

			mRefUtil.invokeSetField(postal.intelligentMailBarcodes, param[0],
					"intelligentMailBarcodes",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");

			mRefUtil.invokeSetField(postal.japanPostCodes, param[0],
					"japanPostCodes",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal");
		} catch (NullPointerException e) {
			return SdkStatus.INVALID_PARAM;
		}

		Object sdkstatus = mRefUtil.invokeMethod(
				mScanManager,
				"setConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager",
				new Class[] { sClass}, param);

		String sStatus = (String) mRefUtil.invokeMethod(sdkstatus, "name",
				"com.fendelin.autoid.sdk.SdkStatus", null, null);
		return SdkStatus.valueOf(sStatus);
	}

	/**
	 * Get the INDUSTRIAL 2 OF 5 decoding configuration values.
	 * @param ind Object for storing the configuration values
	 * @return SdkStatus SUCCESS, FAIL, NOT_PERMIT, etc.
	 */
	public SdkStatus getConfig(final Industrial2Of5 ind) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		final Class<?> sClass = mRefUtil
				.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
		if (sClass == null) {
			return SdkStatus.FAIL;
		}
		final Object[] indus2of5 = { mRefUtil
				.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5") };
		Object sdkstatus = mRefUtil.invokeMethod(
				mScanManager,
				"getConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager",
				new Class[] { sClass},
				indus2of5);

		String sStatus = (String) mRefUtil.invokeMethod(sdkstatus, "name",
				"com.fendelin.autoid.sdk.SdkStatus", null, null);
		SdkStatus sdkStatus = SdkStatus.valueOf(sStatus);

		if (sdkStatus != SdkStatus.SUCCESS) {
			sStatus = sdkStatus.name();
			return SdkStatus.valueOf(sStatus);
		}

		// Fields are copied in the order they are declared; a ClassCastException from any of them
		// would leave ind partly updated.
		ind.minLength = (Integer) mRefUtil.invokeGetField(indus2of5[0], "minLength",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
		ind.maxLength = (Integer) mRefUtil.invokeGetField(indus2of5[0], "maxLength",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
		ind.verifyCheckDigit = (Boolean) mRefUtil.invokeGetField(
				indus2of5[0], "verifyCheckDigit",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
		ind.reportCheckDigit = (Boolean) mRefUtil.invokeGetField(
				indus2of5[0], "reportCheckDigit",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");

		// marginCheck comes back as a remote enum and is mapped into the local ClassMarginCheck.
		Object remoteMarginCheck = mRefUtil.invokeGetField(indus2of5[0],
				"marginCheck",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");
		ind.marginCheck = (ClassMarginCheck) setMyEnum(remoteMarginCheck,
				ClassMarginCheck.class);

		ind.decodeMatchCount = (Integer) mRefUtil.invokeGetField(
				indus2of5[0], "decodeMatchCount",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5");

		sStatus = sdkStatus.name();
		return SdkStatus.valueOf(sStatus);
	}

	/**
	 * Set the AZTEC decoding configuration values.
	 * @param at Aztec Object with the configuration values
	 * @return SdkStatus
	 */
	public SdkStatus setConfig(final Aztec at) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}

		// Unlike getConfig(Maxi), this setter does not touch the argument on an unsupported model;
		// it just returns NOT_SUPPORT.
		if (!ModelUtil.is4D() && !ModelUtil.isDD()) {
			return SdkStatus.NOT_SUPPORT;
		}
		final Class<?> sClass = mRefUtil
				.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec");
		if (sClass == null) {
			return SdkStatus.FAIL;
		}
		final Object[] aztec = new Object[1];
		aztec[0] = mRefUtil
				.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec");

		mRefUtil.invokeMethod(
				aztec[0],
				"setDefault",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec",
				null, null);
		// Only the lengths are sent, and every other remote Aztec field stays at its default.
		try {
			mRefUtil.invokeSetField(at.minLength, aztec[0], "minLength",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec");

			mRefUtil.invokeSetField(at.maxLength, aztec[0], "maxLength",
					"com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec");
		} catch (NullPointerException e) {
			return SdkStatus.INVALID_PARAM;
		}

		Object sdkstatus = mRefUtil.invokeMethod(
				mScanManager,
				"setConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager",
				new Class[] { sClass}, aztec);

		String sStatus = (String) mRefUtil.invokeMethod(sdkstatus, "name",
				"com.fendelin.autoid.sdk.SdkStatus", null, null);
		return SdkStatus.valueOf(sStatus);
	}

	/**
	 * Get the CODABAR decoding configuration values.
	 * @param cn CodabarNw7 Object for storing the configuration values
	 * @return SdkStatus SUCCESS, FAIL, NOT_PERMIT, etc.
	 */
	public SdkStatus getConfig(final CodabarNw7 cn) {
		if (mScanManager == null) {
			return SdkStatus.NOT_PERMIT;
		}
		final Class<?> sClass = mRefUtil
				.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
		if (sClass == null) {
			return SdkStatus.FAIL;
		}
		final Object[] code_nw7 = { mRefUtil
				.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7") };
		Object sdkstatus = mRefUtil.invokeMethod(
				mScanManager,
				"getConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager",
				new Class[] { sClass}, code_nw7);

		String sStatus = (String) mRefUtil.invokeMethod(sdkstatus, "name",
				"com.fendelin.autoid.sdk.SdkStatus", null, null);
		SdkStatus sdkStatus = SdkStatus.valueOf(sStatus);

		if (sdkStatus != SdkStatus.SUCCESS) {
			sStatus = sdkStatus.name();
			return SdkStatus.valueOf(sStatus);
		}

		cn.minLength = (Integer) mRefUtil.invokeGetField(code_nw7[0],
				"minLength",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
		cn.maxLength = (Integer) mRefUtil.invokeGetField(code_nw7[0],
				"maxLength",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");

		Object remoteCheckDigitType = mRefUtil.invokeGetField(code_nw7[0],
				"checkDigitType",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
		// Both CodabarNw7 enums are mapped by setMyEnum against their nested local enum classes; a
		// remote constant with no local match is resolved by setMyEnum, not here.
		cn.checkDigitType = (CodabarNw7.CheckDigitType) setMyEnum(remoteCheckDigitType,
				CodabarNw7.CheckDigitType.class);

		cn.reportCheckDigit = (Boolean) mRefUtil
				.invokeGetField(code_nw7[0], "reportCheckDigit",
						"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");

		Object remoteReportStartStopCode = mRefUtil.invokeGetField(
				code_nw7[0], "reportStartStopCode",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
		cn.reportStartStopCode = (CodabarNw7.ReportStartStopCode) setMyEnum(
				remoteReportStartStopCode, CodabarNw7.ReportStartStopCode.class);

		cn.clsiConversion = (Boolean) mRefUtil.invokeGetField(code_nw7[0],
				"clsiConversion",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");

		Object remoteMarginCheck = mRefUtil
				.invokeGetField(code_nw7[0], "marginCheck",
						"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");
		cn.marginCheck = (ClassMarginCheck) setMyEnum(remoteMarginCheck,
				ClassMarginCheck.class);

		cn.decodeMatchCount = (Integer) mRefUtil.invokeGetField(
				code_nw7[0], "decodeMatchCount",
				"com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7");

		// Reaching here means the status was SUCCESS, and re-mapping it by name returns SUCCESS.
		sStatus = sdkStatus.name();
		return SdkStatus.valueOf(sStatus);
	}
}
