package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert;

/**
 * Class to manage the operations of the scanning functions.
 */
abstract public class ScanManager {

	/** Instance of com.fendelin.autoid.sdk.scan.ScanManager */
	protected Object mScanManager = null;
	/** Object for Reflection API utility class	 */
	protected ReflectionUtil mRefUtil;

	/**
	 *
	 * Obtains the user feedback set in the device.
	 *
	 * <p>
	 * This method requests the device to return the user feedback parameters and returns them as the results.
	 *
	 * @param feedback Object that receives the values read from the device
	 * @return Enumeration indicating whether this method was executed successfully
	 *
	 */
	public SdkStatus getConfig(UserFeedback feedback) {
		SdkStatus ret = SdkStatus.FAIL;
		// With no underlying manager, no device call is attempted, and feedback is left untouched.
		if (null == mScanManager) {
			return SdkStatus.NOT_PERMIT;
		}

		// The device-side parameter class is resolved before anything is sent. If it cannot be
		// found, the method returns FAIL without calling the device.
		Class<?> parametersClass = mRefUtil.getClassObject(UserFeedback.class.getName());
		if (null == parametersClass) {
			return SdkStatus.FAIL;
		}
		// Defaults for the items the model does not report
		UserFeedback vl = new UserFeedback();
		// vl is never sent to the device. It only supplies default values for the items the
		// current model does not report, so it must be filled with setDefault before any branch
		// copies from it.
		vl.setDefault();
		// This instance is passed to the device and read back afterwards. It must be the
		// device-side class resolved by name, not a local UserFeedback.
		Object o = mRefUtil.getReflectionInstance(UserFeedback.class.getName());
		// The device-side getConfig is called by name on the reflected manager. It fills o, an
		// instance of the device-side UserFeedback class, not the caller's object. The caller's
		// feedback is filled only by the field-by-field copying further down.
		Object ret_o = mRefUtil.invokeMethod(mScanManager, "getConfig", ScanManager.class.getName(), new Class[] { parametersClass }, new Object[] { o });
		// The returned status belongs to the device-side SdkStatus class, so it cannot be cast to
		// this SdkStatus. It is carried across by its constant name instead.
		String enumName = (String) mRefUtil.invokeMethod(ret_o, "name", SdkStatus.class.getName(), null, null);
		// valueOf throws IllegalArgumentException if the name matches no SdkStatus constant, and
		// NullPointerException if the name is null.
		ret = SdkStatus.valueOf(enumName);

		// On any status other than SUCCESS, feedback is left exactly as the caller passed it, and
		// only the status is returned.
		if (ret == SdkStatus.SUCCESS) {
			// When the model is DD,
			if (ModelUtil.isDD()) {
				// Acquire and store the User Feedback settings

				// Items of the User Feedback settings
				Object success = null;
				Object error = null;
				Object ocralert = null;
				Object datasend = null;
				Object trigger = null;

				// The field names and declaring class names given as strings must match the
				// device-side classes exactly. The classes named only by string are not imported
				// here.
				success = mRefUtil.invokeGetField(o, "success", UserFeedback.class.getName());
				error = mRefUtil.invokeGetField(o, "error", UserFeedback.class.getName());
				ocralert = mRefUtil.invokeGetField(o, "ocrAlert", UserFeedback.class.getName());
				datasend = mRefUtil.invokeGetField(o, "dataSend", UserFeedback.class.getName());
				trigger = mRefUtil.invokeGetField(o, "trigger", UserFeedback.class.getName());

				// Feedback pattern
				Object s_pattern = mRefUtil.invokeGetField(success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
				// On this model each item keeps its on/off/repeat values in a nested pattern
				// object, so they are read from the pattern object rather than from the item
				// itself.
				Object e_pattern = mRefUtil.invokeGetField(error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
				Object ocr_pattern = mRefUtil.invokeGetField(ocralert, "pattern", OcrAlert.class.getName());
				Object trg_pattern = mRefUtil.invokeGetField(trigger, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

				// Image output
				Object image = mRefUtil.invokeGetField(success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success Sound
				feedback.success.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success"), FeedbackParams.SoundType.class);

				// Success SoundTone
				feedback.success.soundTone = (Integer) mRefUtil.invokeGetField(success, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success Vibrator
				feedback.success.vibrator = (Boolean) mRefUtil.invokeGetField(success, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success LED
				feedback.success.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success"), FeedbackParams.Led.class);

				// Success OnPeriod
				feedback.success.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(s_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Success OffPeriod
				feedback.success.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(s_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Success RepeatCount
				feedback.success.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(s_pattern, "repeatCount", FeedbackPattern.class.getName());

				// Success ImageOutput Save
				feedback.success.image.save = (ImageOutput.Save) setMyEnum(mRefUtil.invokeGetField(image, "save", ImageOutput.class.getName()), ImageOutput.Save.class);

				// Other ImageOutput items are taken from the defaults
				feedback.success.image.quality = vl.success.image.quality;
				// On this model only the save setting of the image output is read from the device.
				// The other image items come from vl.
				feedback.success.image.distance = vl.success.image.distance;
				feedback.success.image.illumination = vl.success.image.illumination;
				feedback.success.image.saveSize = vl.success.image.saveSize;

				// Error Sound
				feedback.error.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"), FeedbackParams.SoundType.class);

				// Error SoundTone
				feedback.error.soundTone = (Integer) mRefUtil.invokeGetField(error, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");

				// Error Vibrator
				feedback.error.vibrator = (Boolean) mRefUtil.invokeGetField(error, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");

				// Error LED
				feedback.error.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"), FeedbackParams.Led.class);

				// Error OnPeriod
				feedback.error.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(e_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Error OffPeriod
				feedback.error.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(e_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Error RepeatCount
				feedback.error.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(e_pattern, "repeatCount", FeedbackPattern.class.getName());

				// OCR Alert Sound
				feedback.ocrAlert.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(ocralert, "sound", OcrAlert.class.getName()), FeedbackParams.SoundType.class);

				// OCR Alert SoundTone
				feedback.ocrAlert.soundTone = (Integer) mRefUtil.invokeGetField(ocralert, "soundTone", OcrAlert.class.getName());

				// OCR Alert Vibrator
				feedback.ocrAlert.vibrator = (Boolean) mRefUtil.invokeGetField(ocralert, "vibrator", OcrAlert.class.getName());

				// OCR Alert LED
				feedback.ocrAlert.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(ocralert, "led", OcrAlert.class.getName()), FeedbackParams.Led.class);

				// OCR Alert OnPeriod
				feedback.ocrAlert.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(ocr_pattern, "onPeriod", FeedbackPattern.class.getName());

				// OCR Alert OffPeriod
				feedback.ocrAlert.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(ocr_pattern, "offPeriod", FeedbackPattern.class.getName());

				// OCR Alert RepeatCount
				feedback.ocrAlert.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(ocr_pattern, "repeatCount", FeedbackPattern.class.getName());

				// OCR Alert ResultMode
				feedback.ocrAlert.resultMode = (OcrAlert.ResultMode) setMyEnum(mRefUtil.invokeGetField(ocralert, "resultMode", OcrAlert.class.getName()), OcrAlert.ResultMode.class);

				// Data Send Sound
				feedback.dataSend.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(datasend, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend"), FeedbackParams.SoundType.class);

				// Data Send SoundTone
				feedback.dataSend.soundTone = (Integer) mRefUtil.invokeGetField(datasend, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");

				// Data Send Vibrator
				feedback.dataSend.vibrator = (Boolean) mRefUtil.invokeGetField(datasend, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");

				// Data Send LED
				feedback.dataSend.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(datasend, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend"), FeedbackParams.Led.class);

				// Trigger Sound
				feedback.trigger.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(trigger, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger"), FeedbackParams.SoundType.class);

				// Trigger SoundTone
				feedback.trigger.soundTone = (Integer) mRefUtil.invokeGetField(trigger, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

				// Trigger Vibrator
				feedback.trigger.vibrator = (Boolean) mRefUtil.invokeGetField(trigger, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

				// Trigger LED
				feedback.trigger.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(trigger, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger"), FeedbackParams.Led.class);

				// Trigger OnPeriod
				feedback.trigger.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(trg_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Trigger OffPeriod
				feedback.trigger.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(trg_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Trigger RepeatCount
				feedback.trigger.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(trg_pattern, "repeatCount", FeedbackPattern.class.getName());

			} else if (ModelUtil.is4D()) {
				// Acquire and store the User Feedback settings

				// Items of the User Feedback settings
				Object success = null;
				Object error = null;
				Object ocralert = null;
				Object datasend = null;
				Object trigger = null;

				// Same layout as the DD branch, including trigger, except that no image object is
				// read. All image output items come from vl.
				success = mRefUtil.invokeGetField(o, "success", UserFeedback.class.getName());
				error = mRefUtil.invokeGetField(o, "error", UserFeedback.class.getName());
				ocralert = mRefUtil.invokeGetField(o, "ocrAlert", UserFeedback.class.getName());
				datasend = mRefUtil.invokeGetField(o, "dataSend", UserFeedback.class.getName());
				trigger = mRefUtil.invokeGetField(o, "trigger", UserFeedback.class.getName());

				// Feedback pattern
				Object s_pattern = mRefUtil.invokeGetField(success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
				Object e_pattern = mRefUtil.invokeGetField(error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
				Object ocr_pattern = mRefUtil.invokeGetField(ocralert, "pattern", OcrAlert.class.getName());
				Object trg_pattern = mRefUtil.invokeGetField(trigger, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

				// Success Sound
				feedback.success.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success"), FeedbackParams.SoundType.class);

				// Success SoundTone
				feedback.success.soundTone = (Integer) mRefUtil.invokeGetField(success, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success Vibrator
				feedback.success.vibrator = (Boolean) mRefUtil.invokeGetField(success, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success LED
				feedback.success.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success"), FeedbackParams.Led.class);

				// Success OnPeriod
				feedback.success.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(s_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Success OffPeriod
				feedback.success.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(s_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Success RepeatCount
				feedback.success.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(s_pattern, "repeatCount", FeedbackPattern.class.getName());

				// ImageOutput is taken from the defaults
				feedback.success.image.save = vl.success.image.save;
				// Every image output item, including save, comes from the defaults on this model.
				feedback.success.image.quality = vl.success.image.quality;
				feedback.success.image.distance = vl.success.image.distance;
				feedback.success.image.illumination = vl.success.image.illumination;
				feedback.success.image.saveSize = vl.success.image.saveSize;

				// Error Sound
				feedback.error.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"), FeedbackParams.SoundType.class);

				// Error SoundTone
				feedback.error.soundTone = (Integer) mRefUtil.invokeGetField(error, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");

				// Error Vibrator
				feedback.error.vibrator = (Boolean) mRefUtil.invokeGetField(error, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");

				// Error LED
				feedback.error.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"), FeedbackParams.Led.class);

				// Error OnPeriod
				feedback.error.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(e_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Error OffPeriod
				feedback.error.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(e_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Error RepeatCount
				feedback.error.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(e_pattern, "repeatCount", FeedbackPattern.class.getName());

				// OCR Alert Sound
				feedback.ocrAlert.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(ocralert, "sound", OcrAlert.class.getName()), FeedbackParams.SoundType.class);

				// OCR Alert SoundTone
				feedback.ocrAlert.soundTone = (Integer) mRefUtil.invokeGetField(ocralert, "soundTone", OcrAlert.class.getName());

				// OCR Alert Vibrator
				feedback.ocrAlert.vibrator = (Boolean) mRefUtil.invokeGetField(ocralert, "vibrator", OcrAlert.class.getName());

				// OCR Alert LED
				feedback.ocrAlert.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(ocralert, "led", OcrAlert.class.getName()), FeedbackParams.Led.class);

				// OCR Alert OnPeriod
				feedback.ocrAlert.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(ocr_pattern, "onPeriod", FeedbackPattern.class.getName());

				// OCR Alert OffPeriod
				feedback.ocrAlert.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(ocr_pattern, "offPeriod", FeedbackPattern.class.getName());

				// OCR Alert RepeatCount
				feedback.ocrAlert.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(ocr_pattern, "repeatCount", FeedbackPattern.class.getName());

				// OCR Alert ResultMode
				feedback.ocrAlert.resultMode = (OcrAlert.ResultMode) setMyEnum(mRefUtil.invokeGetField(ocralert, "resultMode", OcrAlert.class.getName()), OcrAlert.ResultMode.class);

				// Data Send Sound
				feedback.dataSend.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(datasend, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend"), FeedbackParams.SoundType.class);

				// Data Send SoundTone
				feedback.dataSend.soundTone = (Integer) mRefUtil.invokeGetField(datasend, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");

				// Data Send Vibrator
				feedback.dataSend.vibrator = (Boolean) mRefUtil.invokeGetField(datasend, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");

				// Data Send LED
				feedback.dataSend.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(datasend, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend"), FeedbackParams.Led.class);

				// Trigger Sound
				feedback.trigger.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(trigger, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger"), FeedbackParams.SoundType.class);

				// Trigger SoundTone
				feedback.trigger.soundTone = (Integer) mRefUtil.invokeGetField(trigger, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

				// Trigger Vibrator
				feedback.trigger.vibrator = (Boolean) mRefUtil.invokeGetField(trigger, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

				// Trigger LED
				feedback.trigger.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(trigger, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger"), FeedbackParams.Led.class);

				// Trigger OnPeriod
				feedback.trigger.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(trg_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Trigger OffPeriod
				feedback.trigger.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(trg_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Trigger RepeatCount
				feedback.trigger.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(trg_pattern, "repeatCount", FeedbackPattern.class.getName());
			} else if (ModelUtil.isFB()) {
				// Acquire and store the User Feedback settings

				// Items of the User Feedback settings
				Object success = null;
				Object error = null;
				Object ocralert = null;
				Object datasend = null;

				// This model reads no trigger item. Trigger values are filled from the defaults by
				// the block after the model branches.
				success = mRefUtil.invokeGetField(o, "success", UserFeedback.class.getName());
				error = mRefUtil.invokeGetField(o, "error", UserFeedback.class.getName());
				ocralert = mRefUtil.invokeGetField(o, "ocrAlert", UserFeedback.class.getName());
				datasend = mRefUtil.invokeGetField(o, "dataSend", UserFeedback.class.getName());

				// Feedback pattern
				Object s_pattern = mRefUtil.invokeGetField(success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
				// Only success, error and OCR alert have a pattern object here, because trigger is
				// not read on this model.
				Object e_pattern = mRefUtil.invokeGetField(error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
				Object ocr_pattern = mRefUtil.invokeGetField(ocralert, "pattern", OcrAlert.class.getName());

				// Image output
				Object image = mRefUtil.invokeGetField(success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success Sound
				feedback.success.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success"), FeedbackParams.SoundType.class);

				// Success SoundTone
				feedback.success.soundTone = (Integer) mRefUtil.invokeGetField(success, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success Vibrator
				feedback.success.vibrator = (Boolean) mRefUtil.invokeGetField(success, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success LED
				feedback.success.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success"), FeedbackParams.Led.class);

				// Success OnPeriod
				feedback.success.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(s_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Success OffPeriod
				feedback.success.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(s_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Success RepeatCount
				feedback.success.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(s_pattern, "repeatCount", FeedbackPattern.class.getName());

				// Success ImageOutput save
				feedback.success.image.save = (ImageOutput.Save) setMyEnum(mRefUtil.invokeGetField(image, "save", ImageOutput.class.getName()), ImageOutput.Save.class);

				// Success ImageOutput quality
				feedback.success.image.quality = (Integer) mRefUtil.invokeGetField(image, "quality", ImageOutput.class.getName());

				// Success ImageOutput illumination
				feedback.success.image.illumination = (Boolean) mRefUtil.invokeGetField(image, "illumination", ImageOutput.class.getName());

				// Success ImageOutput distance
				feedback.success.image.distance = (ImageOutput.Distance) setMyEnum(mRefUtil.invokeGetField(image, "distance", ImageOutput.class.getName()), ImageOutput.Distance.class);

				// SaveSize is taken from the defaults
				feedback.success.image.saveSize = vl.success.image.saveSize;

				// Error Sound
				feedback.error.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"), FeedbackParams.SoundType.class);

				// Error SoundTone
				feedback.error.soundTone = (Integer) mRefUtil.invokeGetField(error, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");

				// Error Vibrator
				feedback.error.vibrator = (Boolean) mRefUtil.invokeGetField(error, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");

				// Error LED
				feedback.error.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"), FeedbackParams.Led.class);

				// Error OnPeriod
				feedback.error.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(e_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Error OffPeriod
				feedback.error.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(e_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Error RepeatCount
				feedback.error.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(e_pattern, "repeatCount", FeedbackPattern.class.getName());

				// OCR Alert Sound
				feedback.ocrAlert.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(ocralert, "sound", OcrAlert.class.getName()), FeedbackParams.SoundType.class);

				// OCR Alert SoundTone
				feedback.ocrAlert.soundTone = (Integer) mRefUtil.invokeGetField(ocralert, "soundTone", OcrAlert.class.getName());

				// OCR Alert Vibrator
				feedback.ocrAlert.vibrator = (Boolean) mRefUtil.invokeGetField(ocralert, "vibrator", OcrAlert.class.getName());

				// OCR Alert LED
				feedback.ocrAlert.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(ocralert, "led", OcrAlert.class.getName()), FeedbackParams.Led.class);

				// OCR Alert OnPeriod
				feedback.ocrAlert.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(ocr_pattern, "onPeriod", FeedbackPattern.class.getName());

				// OCR Alert OffPeriod
				feedback.ocrAlert.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(ocr_pattern, "offPeriod", FeedbackPattern.class.getName());

				// OCR Alert RepeatCount
				feedback.ocrAlert.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(ocr_pattern, "repeatCount", FeedbackPattern.class.getName());

				// OCR Alert ResultMode
				feedback.ocrAlert.resultMode = (OcrAlert.ResultMode) setMyEnum(mRefUtil.invokeGetField(ocralert, "resultMode", OcrAlert.class.getName()), OcrAlert.ResultMode.class);

				// Data Send Sound
				feedback.dataSend.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(datasend, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend"), FeedbackParams.SoundType.class);

				// Data Send SoundTone
				feedback.dataSend.soundTone = (Integer) mRefUtil.invokeGetField(datasend, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");

				// Data Send Vibrator
				feedback.dataSend.vibrator = (Boolean) mRefUtil.invokeGetField(datasend, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");

				// Data Send LED
				feedback.dataSend.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(datasend, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend"), FeedbackParams.Led.class);

			} else if (ModelUtil.is3A()) {
				// Items of the User Feedback settings
				Object success = null;
				// On this model the on/off/repeat values sit directly on each item, with
				// FeedbackParams as the declaring class, rather than in a nested pattern object.
				// For that reason no pattern objects are fetched.
				Object error = null;
				Object ocralert = null;

				// Only success, error and OCR alert are read on this model. dataSend and trigger
				// come from the defaults.
				success = mRefUtil.invokeGetField(o, "success", UserFeedback.class.getName());
				error = mRefUtil.invokeGetField(o, "error", UserFeedback.class.getName());
				ocralert = mRefUtil.invokeGetField(o, "ocrAlert", UserFeedback.class.getName());

				// Success Sound
				feedback.success.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(success, "sound", FeedbackParams.class.getName()), FeedbackParams.SoundType.class);

				// Success SoundTone
				feedback.success.soundTone = (Integer) mRefUtil.invokeGetField(success, "soundTone", FeedbackParams.class.getName());

				// Success Vibrator
				feedback.success.vibrator = (Boolean) mRefUtil.invokeGetField(success, "vibrator", FeedbackParams.class.getName());

				// Success LED
				feedback.success.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(success, "led", FeedbackParams.class.getName()), FeedbackParams.Led.class);

				// Success OnPeriod
				feedback.success.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(success, "onPeriod", FeedbackParams.class.getName());

				// Success OffPeriod
				feedback.success.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(success, "offPeriod", FeedbackParams.class.getName());

				// Success RepeatCount
				feedback.success.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(success, "repeatCount", FeedbackParams.class.getName());

				// Success ImageOutput is taken from the defaults
				feedback.success.image.save = vl.success.image.save;
				// No image object is read on this model, so all image output items are defaults.
				feedback.success.image.quality = vl.success.image.quality;
				feedback.success.image.illumination = vl.success.image.illumination;
				feedback.success.image.distance = vl.success.image.distance;
				feedback.success.image.saveSize = vl.success.image.saveSize;

				// Error Sound
				feedback.error.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(error, "sound", FeedbackParams.class.getName()), FeedbackParams.SoundType.class);

				// Error SoundTone
				feedback.error.soundTone = (Integer) mRefUtil.invokeGetField(error, "soundTone", FeedbackParams.class.getName());

				// Error Vibrator
				feedback.error.vibrator = (Boolean) mRefUtil.invokeGetField(error, "vibrator", FeedbackParams.class.getName());

				// Error LED
				feedback.error.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(error, "led", FeedbackParams.class.getName()), FeedbackParams.Led.class);

				// Error OnPeriod
				feedback.error.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(error, "onPeriod", FeedbackParams.class.getName());

				// Error OffPeriod
				feedback.error.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(error, "offPeriod", FeedbackParams.class.getName());

				// Error RepeatCount
				feedback.error.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(error, "repeatCount", FeedbackParams.class.getName());

				// OCR Alert Sound
				feedback.ocrAlert.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(ocralert, "sound", OcrAlert.class.getName()), FeedbackParams.SoundType.class);

				// OCR Alert SoundTone
				feedback.ocrAlert.soundTone = (Integer) mRefUtil.invokeGetField(ocralert, "soundTone", OcrAlert.class.getName());

				// OCR Alert Vibrator
				feedback.ocrAlert.vibrator = (Boolean) mRefUtil.invokeGetField(ocralert, "vibrator", OcrAlert.class.getName());

				// OCR Alert LED
				feedback.ocrAlert.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(ocralert, "led", OcrAlert.class.getName()), FeedbackParams.Led.class);

				// OCR Alert OnPeriod
				feedback.ocrAlert.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(ocralert, "onPeriod", OcrAlert.class.getName());

				// OCR Alert OffPeriod
				feedback.ocrAlert.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(ocralert, "offPeriod", OcrAlert.class.getName());

				// OCR Alert RepeatCount
				feedback.ocrAlert.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(ocralert, "repeatCount", OcrAlert.class.getName());

				// OCR Alert ResultMode
				feedback.ocrAlert.resultMode = (OcrAlert.ResultMode) setMyEnum(mRefUtil.invokeGetField(ocralert, "resultMode", OcrAlert.class.getName()), OcrAlert.ResultMode.class);

				// DataSend is taken from the defaults
				feedback.dataSend.sound = vl.dataSend.sound;
				// The dataSend pattern is not assigned on this model, so feedback.dataSend.pattern
				// keeps whatever value the caller's object already held.
				feedback.dataSend.soundTone = vl.dataSend.soundTone;
				feedback.dataSend.vibrator = vl.dataSend.vibrator;
				feedback.dataSend.led = vl.dataSend.led;
			} else if (ModelUtil.is6B()) {
				// Acquire and store the User Feedback settings

				// Items of the User Feedback settings
				Object success = null;
				Object error = null;
				Object ocralert = null;

				// On this model dataSend and trigger are not read from the device. Both are filled
				// from the defaults.
				success = mRefUtil.invokeGetField(o, "success", UserFeedback.class.getName());
				error = mRefUtil.invokeGetField(o, "error", UserFeedback.class.getName());
				ocralert = mRefUtil.invokeGetField(o, "ocrAlert", UserFeedback.class.getName());

				// Feedback pattern
				Object s_pattern = mRefUtil.invokeGetField(success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
				// The patterns are nested objects, read the same way as in the DD branch.
				Object e_pattern = mRefUtil.invokeGetField(error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
				Object ocr_pattern = mRefUtil.invokeGetField(ocralert, "pattern", OcrAlert.class.getName());

				// Image output
				Object image = mRefUtil.invokeGetField(success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success Sound
				feedback.success.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success"), FeedbackParams.SoundType.class);

				// Success SoundTone
				feedback.success.soundTone = (Integer) mRefUtil.invokeGetField(success, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success Vibrator
				feedback.success.vibrator = (Boolean) mRefUtil.invokeGetField(success, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

				// Success LED
				feedback.success.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success"), FeedbackParams.Led.class);

				// Success OnPeriod
				feedback.success.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(s_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Success OffPeriod
				feedback.success.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(s_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Success RepeatCount
				feedback.success.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(s_pattern, "repeatCount", FeedbackPattern.class.getName());

				// Success ImageOutput save
				feedback.success.image.save = (ImageOutput.Save) setMyEnum(mRefUtil.invokeGetField(image, "save", ImageOutput.class.getName()), ImageOutput.Save.class);

				// Success ImageOutput saveSize
				feedback.success.image.saveSize = (ImageOutput.SaveSize) setMyEnum(mRefUtil.invokeGetField(image, "saveSize", ImageOutput.class.getName()), ImageOutput.SaveSize.class);

				// Success ImageOutput distance
				feedback.success.image.distance = (ImageOutput.Distance) setMyEnum(mRefUtil.invokeGetField(image, "distance", ImageOutput.class.getName()), ImageOutput.Distance.class);

				// Success ImageOutput quality
				feedback.success.image.quality = vl.success.image.quality;

				// Success ImageOutput illumination
				feedback.success.image.illumination = vl.success.image.illumination;

				// Error Sound
				feedback.error.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"), FeedbackParams.SoundType.class);

				// Error SoundTone
				feedback.error.soundTone = (Integer) mRefUtil.invokeGetField(error, "soundTone", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");

				// Error Vibrator
				feedback.error.vibrator = (Boolean) mRefUtil.invokeGetField(error, "vibrator", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");

				// Error LED
				feedback.error.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"), FeedbackParams.Led.class);

				// Error OnPeriod
				feedback.error.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(e_pattern, "onPeriod", FeedbackPattern.class.getName());

				// Error OffPeriod
				feedback.error.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(e_pattern, "offPeriod", FeedbackPattern.class.getName());

				// Error RepeatCount
				feedback.error.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(e_pattern, "repeatCount", FeedbackPattern.class.getName());

				// OCR Alert Sound
				feedback.ocrAlert.sound = (FeedbackParams.SoundType) setMyEnum(mRefUtil.invokeGetField(ocralert, "sound", OcrAlert.class.getName()), FeedbackParams.SoundType.class);

				// OCR Alert SoundTone
				feedback.ocrAlert.soundTone = (Integer) mRefUtil.invokeGetField(ocralert, "soundTone", OcrAlert.class.getName());

				// OCR Alert Vibrator
				feedback.ocrAlert.vibrator = (Boolean) mRefUtil.invokeGetField(ocralert, "vibrator", OcrAlert.class.getName());

				// OCR Alert LED
				feedback.ocrAlert.led = (FeedbackParams.Led) setMyEnum(mRefUtil.invokeGetField(ocralert, "led", OcrAlert.class.getName()), FeedbackParams.Led.class);

				// OCR Alert OnPeriod
				feedback.ocrAlert.pattern.onPeriod = (Integer) mRefUtil.invokeGetField(ocr_pattern, "onPeriod", FeedbackPattern.class.getName());

				// OCR Alert OffPeriod
				feedback.ocrAlert.pattern.offPeriod = (Integer) mRefUtil.invokeGetField(ocr_pattern, "offPeriod", FeedbackPattern.class.getName());

				// OCR Alert RepeatCount
				feedback.ocrAlert.pattern.repeatCount = (Integer) mRefUtil.invokeGetField(ocr_pattern, "repeatCount", FeedbackPattern.class.getName());

				// OCR Alert ResultMode
				feedback.ocrAlert.resultMode = (OcrAlert.ResultMode) setMyEnum(mRefUtil.invokeGetField(ocralert, "resultMode", OcrAlert.class.getName()), OcrAlert.ResultMode.class);

				// DataSend is taken from the defaults
				feedback.dataSend.sound = vl.dataSend.sound;
				// As in the 3A branch, the dataSend pattern is left at the caller's value.
				feedback.dataSend.soundTone = vl.dataSend.soundTone;
				feedback.dataSend.vibrator = vl.dataSend.vibrator;
				feedback.dataSend.led = vl.dataSend.led;
			}

			// If they are not DD or 4D, take the items for Trigger from the defaults
			if (!ModelUtil.is4D() && !ModelUtil.isDD()) {
				// This block runs for every model other than DD and 4D, which includes a model
				// that matched none of the branches above. In that case trigger is the only part
				// of feedback that gets overwritten.
				feedback.trigger.sound = vl.trigger.sound;
				feedback.trigger.soundTone = vl.trigger.soundTone;
				feedback.trigger.vibrator = vl.trigger.vibrator;
				feedback.trigger.led = vl.trigger.led;
				feedback.trigger.pattern.onPeriod = vl.trigger.pattern.onPeriod;
				feedback.trigger.pattern.offPeriod = vl.trigger.pattern.offPeriod;
				// The trigger pattern is copied field by field, so feedback.trigger.pattern keeps
				// its own object identity.
				feedback.trigger.pattern.repeatCount = vl.trigger.pattern.repeatCount;
			}
			// enumName is the same string that was converted before the branches, so ret is
			// unchanged here.
			ret = SdkStatus.valueOf(enumName);
		}

		// The result is SUCCESS, NOT_PERMIT, FAIL, or whatever other status the device reported.
		return ret;
	}

}
