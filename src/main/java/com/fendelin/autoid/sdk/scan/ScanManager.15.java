package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams;
import com.fendelin.autoid.sdk.scan.floattrigparams.Liveview;
import com.fendelin.autoid.sdk.scan.scanparams.TuningParams;

public abstract class ScanManager {

	/**
	 * Reflected instance of the platform scan manager; null means no device calls are allowed and
	 * the methods return NOT_PERMIT.
	 */
	protected Object mScanManager = null;
	protected ReflectionUtil mRefUtil;
	/**
	 * Enum class used to convert the transparent value when writing it through enum_SetField.
	 */
	Class<?> enumFloattrig_Liveview_Transparent;

	/**
	 * Handling of tuning related parameters.
	 */
	public SdkStatus setConfig( TuningParams param ){
		SdkStatus res = SdkStatus.SUCCESS;

		// Tuning settings apply only to FB models; other models get NOT_SUPPORT.
		if( ModelUtil.isFB() ){
			if( mScanManager == null ){
				return SdkStatus.NOT_PERMIT;
			}

			Class<?> classTuning = mRefUtil.getClassObject( "com.fendelin.autoid.sdk.scan.scanparams.TuningParams" );
			if(classTuning == null){
				return SdkStatus.FAIL;
			}
			Object objTuning = mRefUtil.getReflectionInstance( "com.fendelin.autoid.sdk.scan.scanparams.TuningParams" );
			// The reflected instance starts from defaults, so only the fields copied below differ
			// from them.
			mRefUtil.invokeMethod( objTuning, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.TuningParams", null, null );

			try{
				// bankValid
				mRefUtil.invokeSetField( param.bankValid, objTuning, "bankValid",
							"com.fendelin.autoid.sdk.scan.scanparams.TuningParams" );
				// isTuned
				mRefUtil.invokeSetField( param.isTuned, objTuning, "isTuned",
							"com.fendelin.autoid.sdk.scan.scanparams.TuningParams" );
			}catch(NullPointerException e){
				// A null param ends up here, before anything is sent to the device.
				return SdkStatus.INVALID_PARAM;
			}

			Object objResult = mRefUtil.invokeMethod( mScanManager, "setConfig",
					"com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classTuning}, new Object[]{objTuning} );
			// The status comes back as an enum from another class loader, so it is matched by
			// name; a name this SdkStatus lacks makes valueOf throw IllegalArgumentException.
			res = SdkStatus.valueOf( (String)mRefUtil.invokeMethod( objResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null ) );

		}else{
			res = SdkStatus.NOT_SUPPORT;
		}

		return res;
	}


	public SdkStatus setConfig( FloattrigParams param ){
		SdkStatus res = SdkStatus.SUCCESS;

		// Only DD and 4D models support float trigger settings; any other model returns
		// NOT_SUPPORT before the manager is checked.
		if( ModelUtil.isDD() || ModelUtil.is4D() ){
		}else{
			return SdkStatus.NOT_SUPPORT;
		}

		// Without the underlying manager no call can be made, so NOT_PERMIT is returned.
		if( mScanManager == null ){
			return SdkStatus.NOT_PERMIT;
		}

		Class<?> classFloattrig = mRefUtil.getClassObject( "com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );
		if( classFloattrig == null ){
			return SdkStatus.FAIL;
		}
		Object objFloattrig = mRefUtil.getReflectionInstance( "com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );
		// The reflected instance starts from defaults, so the sub-objects read next exist and the
		// fields not copied keep their default values.
		mRefUtil.invokeMethod( objFloattrig, "setDefault", "com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams", null, null );

		try{
			Object objLiveview = mRefUtil.invokeGetField( objFloattrig, "liveview",
						"com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );
			Object objLiveviewPos = mRefUtil.invokeGetField( objFloattrig, "liveviewPosition",
						"com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );
			Object objLiveviewSize = mRefUtil.invokeGetField( objFloattrig, "liveviewSize",
						"com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );
			// mode
			mRefUtil.invokeSetField( param.liveview.mode, objLiveview, "mode",
					"com.fendelin.autoid.sdk.scan.floattrigparams.Liveview" );
			// transparent
			enum_SetField( param.liveview.transparent, objLiveview, "transparent",
					"com.fendelin.autoid.sdk.scan.floattrigparams.Liveview", enumFloattrig_Liveview_Transparent );
			// Only DD models take the image area, focus bar, position and size; on 4D models these
			// fields of param are ignored and the defaults from setDefault are sent.
			if( ModelUtil.isDD() ){
				// fullImageArea
				mRefUtil.invokeSetField( param.liveview.fullImageArea, objLiveview, "fullImageArea",
						"com.fendelin.autoid.sdk.scan.floattrigparams.Liveview" );
				// focusbar
				mRefUtil.invokeSetField( param.liveview.focusbar, objLiveview, "focusbar", "com.fendelin.autoid.sdk.scan.floattrigparams.Liveview" );
				// top
				mRefUtil.invokeSetField( param.liveviewPosition.top, objLiveviewPos, "top",
						"com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewPosition" );
				// left
				mRefUtil.invokeSetField( param.liveviewPosition.left, objLiveviewPos, "left",
						"com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewPosition" );
				// height
				mRefUtil.invokeSetField( param.liveviewSize.height, objLiveviewSize, "height",
						"com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewSize" );
				// width
				mRefUtil.invokeSetField( param.liveviewSize.width, objLiveviewSize, "width",
						"com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewSize" );
			}
		}catch(NullPointerException e){
			// A null param or a null liveview, liveviewPosition or liveviewSize sub-object ends up
			// here, and nothing is sent to the device.
			return SdkStatus.INVALID_PARAM;
		}

		Object objResult = mRefUtil.invokeMethod( mScanManager, "setConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classFloattrig}, new Object[]{objFloattrig} );
		res = SdkStatus.valueOf( (String)mRefUtil.invokeMethod( objResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null ) );

		return res;
	}


	public SdkStatus getConfig( TuningParams param ){
		SdkStatus res = SdkStatus.SUCCESS;

		if( ModelUtil.isFB() ){
			if( mScanManager == null ){
				return SdkStatus.NOT_PERMIT;
			}

			Class<?> classTuning = mRefUtil.getClassObject( "com.fendelin.autoid.sdk.scan.scanparams.TuningParams" );
			if(classTuning == null){
				return SdkStatus.FAIL;
			}
			Object objTuning = mRefUtil.getReflectionInstance( "com.fendelin.autoid.sdk.scan.scanparams.TuningParams" );

			Object objResult = mRefUtil.invokeMethod( mScanManager, "getConfig",
					"com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classTuning}, new Object[]{objTuning} );
			res = SdkStatus.valueOf( (String)mRefUtil.invokeMethod( objResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null ) );
			if( res != SdkStatus.SUCCESS ){
				// The status is passed back by name, and the caller's param keeps its old values
				// because the copy below is skipped.
				return SdkStatus.valueOf( res.name() );
			}
			// bankValid
			param.bankValid	= (Integer)mRefUtil.invokeGetField( objTuning, "bankValid",
						"com.fendelin.autoid.sdk.scan.scanparams.TuningParams" );
			// isTuned
			param.isTuned = (Boolean)mRefUtil.invokeGetField( objTuning, "isTuned",
						"com.fendelin.autoid.sdk.scan.scanparams.TuningParams" );
		}else{
			// On non-FB models param is reset to defaults so the caller still gets a defined state
			// along with NOT_SUPPORT.
			param.setDefault();
			res = SdkStatus.NOT_SUPPORT;
		}

		return SdkStatus.valueOf( res.name() );
	}


	/**
	 * Handling of float trigger processing related parameters.
	 */
	public SdkStatus getConfig( FloattrigParams param ){
		SdkStatus res = SdkStatus.SUCCESS;

		if( ModelUtil.isDD() || ModelUtil.is4D() ){
		}else{
			// On unsupported models param is reset to defaults so the caller still gets a defined
			// state along with NOT_SUPPORT.
			param.setDefault();
			return SdkStatus.NOT_SUPPORT;
		}

		if( mScanManager == null ){
			return SdkStatus.NOT_PERMIT;
		}

		Class<?> classFloattrig = mRefUtil.getClassObject( "com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );

		// The default copy is built before the device call and used only to fill the fields that
		// 4D models do not report.
		FloattrigParams param_default = new FloattrigParams();
		param_default.setDefault();

		if( classFloattrig == null ){
			return SdkStatus.FAIL;
		}
		Object objFloattrig = mRefUtil.getReflectionInstance( "com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );

		Object objResult = mRefUtil.invokeMethod( mScanManager, "getConfig",
				"com.fendelin.autoid.sdk.scan.ScanManager", new Class[]{classFloattrig}, new Object[]{objFloattrig} );
		res = SdkStatus.valueOf( (String)mRefUtil.invokeMethod( objResult, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null ) );
		if( res != SdkStatus.SUCCESS ){
			return SdkStatus.valueOf( res.name() );
		}

		Object objLiveview = mRefUtil.invokeGetField( objFloattrig, "liveview",
				"com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );
		Object objLiveviewPos = mRefUtil.invokeGetField( objFloattrig, "liveviewPosition",
				"com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );
		Object objLiveviewSize = mRefUtil.invokeGetField( objFloattrig, "liveviewSize",
				"com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams" );

		// mode
		param.liveview.mode = (Boolean)mRefUtil.invokeGetField( objLiveview, "mode",
				"com.fendelin.autoid.sdk.scan.floattrigparams.Liveview" );
		// transparent
		param.liveview.transparent = (Liveview.Transparent)setMyEnum(
										mRefUtil.invokeGetField( objLiveview, "transparent",
											"com.fendelin.autoid.sdk.scan.floattrigparams.Liveview" ),
										Liveview.Transparent.class );
		if( ModelUtil.isDD() ){
			// fullImageArea
			param.liveview.fullImageArea = (Boolean)mRefUtil.invokeGetField( objLiveview, "fullImageArea",
					"com.fendelin.autoid.sdk.scan.floattrigparams.Liveview" );
			// focusbar
			param.liveview.focusbar = (Boolean)mRefUtil.invokeGetField( objLiveview, "focusbar",
					"com.fendelin.autoid.sdk.scan.floattrigparams.Liveview" );
			// top
			param.liveviewPosition.top = (Integer)mRefUtil.invokeGetField( objLiveviewPos, "top",
					"com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewPosition" );
			// left
			param.liveviewPosition.left = (Integer)mRefUtil.invokeGetField( objLiveviewPos, "left",
					"com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewPosition" );
			// height
			param.liveviewSize.height = (Integer)mRefUtil.invokeGetField( objLiveviewSize, "height",
					"com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewSize" );
			// width
			param.liveviewSize.width = (Integer)mRefUtil.invokeGetField( objLiveviewSize, "width",
					"com.fendelin.autoid.sdk.scan.floattrigparams.LiveviewSize" );
		}else{
			// On 4D models only mode and transparent are read from the device; the rest are filled
			// from a fresh default so the caller never sees stale values from an earlier call.
			param.liveview.fullImageArea	= param_default.liveview.fullImageArea;
			param.liveview.focusbar			= param_default.liveview.focusbar;
			param.liveviewPosition.top		= param_default.liveviewPosition.top;
			param.liveviewPosition.left		= param_default.liveviewPosition.left;
			param.liveviewSize.height		= param_default.liveviewSize.height;
			param.liveviewSize.width		= param_default.liveviewSize.width;
		}

		return SdkStatus.valueOf( res.name() );
	}

}
