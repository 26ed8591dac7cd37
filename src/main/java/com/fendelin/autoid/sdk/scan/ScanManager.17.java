package com.fendelin.autoid.sdk.scan;

import android.util.SparseArray;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ScanManager {

	protected DataListener mDataListener;
	protected StatusListener mStatusListener;
	protected Object mScanManager = null;
	//Map for translating passed listener into KIKI listener.
	protected Map<DataListener, Object> mapDataListener = new HashMap<>();
	protected Map<StatusListener, Object> mapStatusListener = new HashMap<>();
	protected ReflectionUtil mRefUtil;
	
	/**
	* InvocationHandler that receives the device-side decode result callback,
	* converts it into a DecodeResult and passes it to the registered DataListener.
	* Subclasses provide the model-specific conversion of the decode data list.
	*/
	public abstract class DecodeResultListenerProxyHandlerBase implements InvocationHandler {
		@Override
		public Object invoke(Object proxy, Method method, Object[] args){
			/*
			* Get the decode data list and the result of the device-side object,
			* build a DecodeResult from them and pass it to onDataReceived in DataListener.
			* */
			ArrayList<DecodeData> _arrayListDecodeData = getDecodeDataList(args[0]);
			// The device result crosses by constant name: its name() is passed to valueOf here, so
			// a device constant with no local counterpart throws IllegalArgumentException instead
			// of mapping.
			DecodeResult.Result _Result = DecodeResult.Result.valueOf((String)mRefUtil.invokeMethod(mRefUtil.invokeMethod(args[0], "getResult", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null), "name", "com.fendelin.autoid.sdk.scan.DecodeResult$Result", null, null));
			DecodeResult decodeResult = new DecodeResult(_Result, _arrayListDecodeData);
			// This relies on mDataListener having been set before the device can fire this
			// callback. The proxy always returns null, which suits a void listener method.
			mDataListener.onDataReceived(decodeResult);
			return null;
		}

		public abstract ArrayList<DecodeData> getDecodeDataList(Object scanData);
	}


	/**
	* InvocationHandler that receives the device-side multiple decode result callback,
	* converts it into a MultipleDecodeResult and passes it to the registered StatusListener.
	* Subclasses provide the model-specific conversion of the decode data list.
	*/
	public abstract class MultipleDecodeResultListenerProxyHandlerBase implements InvocationHandler {
		@Override
		public Object invoke(Object proxy, Method method, Object[] args){
			/*
			* Get the multiple decode data list and the result of the device-side object,
			* build a MultipleDecodeResult from them and pass it to onStatusChanged in StatusListener.
			* */
			ArrayList<MultipleDecodeData> _arrayListMultipleDecodeData = getMultipleDecodeDataList(args[0]);
			// The result is matched by constant name, as in the single-read handler. A name
			// unknown to MultipleDecodeResult.Result makes valueOf throw.
			MultipleDecodeResult.Result _ResultMultiple = MultipleDecodeResult.Result.valueOf((String)mRefUtil.invokeMethod(mRefUtil.invokeMethod(args[0], "getResult", "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null), "name", "com.fendelin.autoid.sdk.scan.MultipleDecodeResult$Result", null, null));
			MultipleDecodeResult multipleDecodeResult = new MultipleDecodeResult(_ResultMultiple, _arrayListMultipleDecodeData);
			// Multiple-read results are delivered through mStatusListener, not mDataListener, so
			// that listener must be set before multiple reading can call back.
			mStatusListener.onStatusChanged(multipleDecodeResult);
			return null;
		}

		public abstract ArrayList<MultipleDecodeData> getMultipleDecodeDataList(Object scanData);
	}
	
	/**
	* Returns the model-specific DecodeResultListenerProxyHandlerBase.
	*/
	public abstract DecodeResultListenerProxyHandlerBase getResultListenerProxyHandler();

	/**
	* Returns the model-specific MultipleDecodeResultListenerProxyHandlerBase.
	*/
	public abstract MultipleDecodeResultListenerProxyHandlerBase getMultipleResultListenerProxyHandler();


	/**
	* Listener receiving decode results.
	*/
	public interface DataListener {

		/**
		* Called with the result of a read.
		*/
		abstract public void onDataReceived(DecodeResult result);
	}
	
	/**
	* Listener receiving multiple read results.
	*/
	public interface StatusListener {

		/**
		* Called with the result of a multiple read.
		*/
		abstract public void onStatusChanged(MultipleDecodeResult multipleDecodeResult);
	}
	
	/**
	* 스캔을 개시해서, 그 결과를 반환 값으로 리턴하는 메소드.
	* 
	* 一旦スキャンを開始して、その結果を戻り値で返すメソッド。
	* 
	* A method starting scans and return the result as a return value.
	*
	* @return
	* NOT_PERMIT: No scan manager is available.
	* Otherwise the status returned by the device.
	* */
	public synchronized SdkStatus startRead() {
		// With no scan manager, nothing is sent to the device.
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		
		Object _Result = mRefUtil.invokeMethod(mScanManager, "startRead", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);

		// The device's SdkStatus is a different class, so it is converted by name.
		String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
		return SdkStatus.valueOf(_enumStatus);
	}

	/**
	* A method to end scanning.
	* */
	public synchronized void stopRead() {
		if (mScanManager == null) return;

		mRefUtil.invokeMethod(mScanManager, "stopRead", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);
	}
	

	/**
	* 스캔이 실행 중인지 여부를 확인하는 메소드.
	* 
	* スキャン中であるかを確認するメソッド。
	* 
	* A method to check whether the scanning is in progress.
	*
	* @return
	* スキャン中の場合：true
	* スキャン中でない場合：false
	* 
	* To check if
	*	 Scanning: true
	*	 Not scanning: false
	* 
	* */
	public synchronized boolean isReading() {
		if (mScanManager == null) { return false; }
		
		// The device returns a boxed Boolean, which is unboxed by this cast.
		boolean _Result = (boolean)mRefUtil.invokeMethod(mScanManager, "isReading", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);

		return _Result;
	}

	
	/**
	* A method to unlock the scanner.
	*
	* @return
	* true: Successfully unlocked.
	* false: Failed to unlock, or no scan manager is available.
	* */
	public synchronized boolean unlockScanner() {
		if (mScanManager == null) { return false; }

		boolean _Result = (boolean)mRefUtil.invokeMethod(mScanManager, "unlockScanner", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);

		return _Result;
	}

	
	/**
	* A method to lock the scanner.
	*
	* @return
	* true: Successfully locked.
	* false: Failed to lock, or no scan manager is available.
	* */
	public synchronized boolean lockScanner() {
		if (mScanManager == null) { return false; }
		
		boolean _Result = (boolean)mRefUtil.invokeMethod(mScanManager, "lockScanner", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);

		return _Result;
	}
	
	
	/**
	* 멀티 리드 시작
	*
	* @return
	* NOT_PERMIT: No scan manager is available.
	* NOT_SUPPORT: The model is not a DD series device.
	* Otherwise the status returned by the device.
	*/
	public synchronized SdkStatus startMultipleRead() {
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		
		// Multiple reading is offered only on DD models.
		if (!ModelUtil.isDD()) { return SdkStatus.NOT_SUPPORT; }
		
		Object _Result = mRefUtil.invokeMethod(mScanManager, "startMultipleRead", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);

		String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
		return SdkStatus.valueOf(_enumStatus);
	}
	
	
	/**
	* 멀티 리드 종료
	* */
	public synchronized void stopMultipleRead() {
		if (mScanManager == null) { return; }
		
		// On non-DD models this returns without contacting the device, matching startMultipleRead.
		if (!ModelUtil.isDD()) { return; }

		mRefUtil.invokeMethod(mScanManager, "stopMultipleRead", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);
	}
	
	
	/**
	* 현재 사용중인 스캔 설정 번호를 반환하는 메소드.
	* 
	* 現在使用しているスキャン設定の番号を返すメソッド。
	* 
	* A method to return the scan setting number currently using.
	*
	* @return
	* The scan setting number on FB and 4D series, 0 otherwise.
	*
	* */
	public synchronized int getConfigGroupId() {
		if (mScanManager == null) { return 0; }
		
		// Every model other than FB and 4D gets 0, so 0 cannot tell "group 0" apart from "not
		// supported".
		if (!ModelUtil.isFB() && !ModelUtil.is4D()) {
			if (ModelUtil.is3A()) {
				return 0;
			} else if (ModelUtil.is6B()) {
				return 0;
			}
			return 0;
		}

		// The device returns a boxed Integer, which is unboxed by this cast.
		return (int) mRefUtil.invokeMethod(mScanManager, "getConfigGroupId", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);
	}
	
	
	/**
	* A method to remove a registered data listener.
	*
	* @return
	* FAIL: 'listener' is null.
	* NOT_PERMIT: No scan manager is available.
	* INVALID_PARAM: 'listener' is not registered.
	* Otherwise the status returned by the device.
	* */
	public SdkStatus removeDataListener(DataListener listener) {
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		if (listener == null) { return SdkStatus.FAIL; }

		try {
			Class<?> _DataListener = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.ScanManager$DataListener");

			//Obtaining the converted listener registered for this one.
			Object _convDataListener = mapDataListener.get(listener);
			// A listener that was never added, or was already removed, has no entry. It is
			// reported as INVALID_PARAM without calling the device.
			if (_convDataListener == null) {return SdkStatus.INVALID_PARAM;}

			Object _Result = mRefUtil.invokeMethod(mScanManager, "removeDataListener", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[] { _DataListener }, new Object[] { _convDataListener });

			String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
			SdkStatus _enum = SdkStatus.valueOf(_enumStatus);
			// The entry is dropped only on SUCCESS, so after a failed removal the same listener
			// can be passed again.
			if (_enum == SdkStatus.SUCCESS) {
				mapDataListener.remove(listener);
			}
			return _enum;
		}
		catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return SdkStatus.FAIL;
	}


	/**
	* 코드 집계를 해제하는 메소드.
	* 
	* コードの集計を解除するメソッド。
	* 
	* A method to cancel code aggregation.
	*
	* @return
	* FAIL: The model is not an FB or 4D series device.
	* NOT_PERMIT: No scan manager is available.
	* Otherwise the status returned by the device.
	* 
	* */
	public synchronized SdkStatus clearCollectedCodes() {
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		
		// Only FB and 4D reach the device. Every other model, including 3A and 6B, gets FAIL.
		if (ModelUtil.isFB() || ModelUtil.is4D()) {
			Object _Result = mRefUtil.invokeMethod(mScanManager, "clearCollectedCodes", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);

			String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
			return SdkStatus.valueOf(_enumStatus);

		} else if (ModelUtil.is3A()) {
			return SdkStatus.FAIL;
		} else if (ModelUtil.is6B()) {
			return SdkStatus.FAIL;
		}
		return SdkStatus.FAIL;
	}

	
	/**
	 * This finds the constant whose toString matches enumValue within the enum type of enumObj.
	 * enumObj is used only for its class. It returns null when nothing matches.
	 */
	public Object findKikiEnum(Object enumObj, String enumValue) {
		for (Object obj : enumObj.getClass().getEnumConstants()) {
			if (obj.toString().equals(enumValue)) {
				return obj;
			}
		}
		return null;
	}

	
	/**
	 * This works like findKikiEnum but takes the enum class directly. It returns null when nothing
	 * matches.
	 */
	public Object findMyEnum(Class<?> enumClass, String enumValue) {
		for (Object obj : enumClass.getEnumConstants()) {
			if (obj.toString().equals(enumValue)) {
				return obj;
			}
		}
		return null;
	}
	
	
	/**
	 * This maps between the two enum types by constant text. For example, a local constant whose
	 * toString is "ON" maps to the kikiEnum-type constant that also prints "ON", or to null if
	 * there is none.
	 */
	public Object setKikiEnum(Object myEnum, Object kikiEnum) {
		return findKikiEnum(kikiEnum, myEnum.toString());
	}

	
	/**
	 * This is the reverse mapping, from a device-side constant to the local enum class, again by
	 * toString. It returns null if there is no match.
	 */
	public Object setMyEnum(Object kiki, Class<?> myEnumClass) {
		return findMyEnum(myEnumClass, kiki.toString());
	}

	
	public abstract Object getFieldForIlluminationLed(Object obj);

	
	public abstract boolean setFieldForIlluminationLed(Object obj, Object value, Class<?> enumClass);

	
	public abstract boolean setFieldForTriggerMode(Object obj, Object value, Class<?> enumClass);

	
	public SdkStatus removeStatusListener(StatusListener listener) {
		//If not Double Dash,(DD), abort.
		if (!ModelUtil.isDD()) { return SdkStatus.NOT_SUPPORT; }
		
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		if (listener == null) { return SdkStatus.FAIL; }
		
		try {
			Class<?> _StatusListener = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.ScanManager$StatusListener");

			//Obtaining the converted listener registered for this one.
			Object _convStatusListener = mapStatusListener.get(listener);
			if (_convStatusListener == null) {return SdkStatus.INVALID_PARAM;}

			Object _Result = mRefUtil.invokeMethod(mScanManager, "removeStatusListener", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[] { _StatusListener }, new Object[] { _convStatusListener });

			String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
			SdkStatus _enum = SdkStatus.valueOf(_enumStatus);
			if (_enum == SdkStatus.SUCCESS) {
				mapStatusListener.remove(listener);
			}
			return _enum;
		}
		catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return SdkStatus.FAIL;
	}

	
	public synchronized SdkStatus setMultipleOutputCodes(MultipleOutputStatus status) {
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		
		if (!ModelUtil.isDD()) { return SdkStatus.NOT_SUPPORT; }

		Class<?> _mMultipleOutputStatus = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus");
		// If the device-side class cannot be loaded, this returns FAIL before anything is built.
		if (_mMultipleOutputStatus == null) { return SdkStatus.FAIL; }
		
		try {
			Object _convMultipleOutputStatus = mRefUtil.getReflectionInstance(
					"com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus",
					new Class[] { String.class, SparseArray.class },
					new Object[] { "", status.getOutputCodes() });

			if(_convMultipleOutputStatus == null){ return SdkStatus.FAIL; }

			//Copy mMultipleOutputStatusList into the device-side instance.
			mRefUtil.invokeSetField(status.mMultipleOutputStatusList, _convMultipleOutputStatus, "mMultipleOutputStatusList", "com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus");

			Object _Result = mRefUtil.invokeMethod(
					mScanManager
					,"setMultipleOutputCodes"
					,"com.fendelin.autoid.sdk.scan.ScanManager"
					,new Class[] {_mMultipleOutputStatus}
					,new Object[] {_convMultipleOutputStatus});

			String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
			return SdkStatus.valueOf(_enumStatus);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return SdkStatus.FAIL;
	}
	
	
	public synchronized SdkStatus clearMultipleOutputCodes() {
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		
		if (!ModelUtil.isDD()) { return SdkStatus.NOT_SUPPORT; }
		
		Object _Result = mRefUtil.invokeMethod(mScanManager, "clearMultipleOutputCodes", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);

		String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
		return SdkStatus.valueOf(_enumStatus);
	}
	
	
	/**
	* データを送信し、エディタアクションを実行するメソッド。
	*
	* @param str 送信するデータ
	*
	* @return
	* NOT_PERMIT: No scan manager is available.
	* FAIL: Not a FENDELIN device.
	* Otherwise the status returned by the device.
	*/
	public synchronized SdkStatus sendDataWithEditorAction(String str) {
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		// Sending is attempted only on FENDELIN devices. Any other device gets FAIL.
		if (ModelUtil.isFendelinDevice()) {
			Object _Result = mRefUtil.invokeMethod(mScanManager, "sendDataWithEditorAction", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[] { String.class }, new Object[] { str });
			String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
			return SdkStatus.valueOf(_enumStatus);
		}
		return SdkStatus.FAIL;
	}
	
	
	/**
	* データを送信するメソッド。
	*
	* @param str 送信するデータ
	* @param startIndex 第 2 引数
	* @param endIndex 第 3 引数
	*
	* @return
	* NOT_PERMIT: No scan manager is available.
	* FAIL: Not a FENDELIN device.
	* Otherwise the status returned by the device.
	*/
	public synchronized SdkStatus sendData(String str, int startIndex, int endIndex) {
		if (mScanManager == null) { return SdkStatus.NOT_PERMIT; }
		
		if (ModelUtil.isFendelinDevice()) {
			// The indices are passed through unchecked. Their meaning and range are left to the
			// device.
			Object _Result = mRefUtil.invokeMethod(mScanManager, "sendData", "com.fendelin.autoid.sdk.scan.ScanManager", new Class[] { String.class, int.class, int.class }, new Object[] { str, startIndex, endIndex });
			String _enumStatus = (String) mRefUtil.invokeMethod(_Result, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null);
			return SdkStatus.valueOf(_enumStatus);
		}
		return SdkStatus.FAIL;
	}
	
	
	/**
	* ScanManager のインスタンスを解放する
	* */
	public void releaseScanManager() {
		if (mScanManager == null) { return; }

		mRefUtil.invokeMethod(mScanManager, "releaseScanManager", "com.fendelin.autoid.sdk.scan.ScanManager", null, null);
		// After release, clearing the reference makes every later call take its no-manager branch,
		// such as NOT_PERMIT or false. A second release is then a no-op.
		mScanManager = null;
	}

}
