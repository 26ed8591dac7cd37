package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;

/**
 * スキャンの設定やトリガ開始・終了などの制御を行います。
 * SDKにおけるスキャン機能で中心的役割を果たす必要なクラスとなります。
 * 
 */
public abstract class ScanManager {
    /**
     * リフレクションで呼び出す先のScanManagerインスタンス
     */
    protected Object mScanManager = null;
    /** リフレクションユーティリティ */
    protected ReflectionUtil mRefUtil;

    /**
     * These hold the enum types of the target side. enum_SetField receives one of them to turn a
     * caller's enum field into the matching target constant, so each must be set before setConfig
     * copies enum fields.
     */
    Class<?> enumUserFeedback_SoundType;
    Class<?> enumUserFeedback_Led;
    Class<?> enumUserFeedback_success_Save;
    Class<?> enumUserFeedback_success_SaveSize;
    Class<?> enumUserFeedback_success_Distance;
    Class<?> enumUserFeedback_ocrAlert_ResultMode;

    /**
     * ユーザーフィードバック設定を行います。<br>
     * 詳細はUserFeedbackを参照ください。
     * 
     * @param userFeedback
     *            ユーザーフィードバック設定
     * @return スキャナ設定成否<br>
     *         NOT_PERMIT:SDK未初期化<br>
     *         INVALID_PARAM:パラメータにnullを含む<br>
     *         FAIL:クラス取得失敗<br>
     *         それ以外:設定処理の結果
     */
    public SdkStatus setConfig(UserFeedback userFeedback) {
        // A null target means the SDK has not been initialised, so nothing is read from
        // userFeedback and NOT_PERMIT is returned before any reflection work.
        if (mScanManager == null) {
            return SdkStatus.NOT_PERMIT;
        }

        // The class must resolve here, because it is needed as the parameter type when looking up
        // the target setConfig. If it is missing, FAIL is returned before any parameter instance
        // is built.
        Class<?> clsUserfeedback = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
        if (clsUserfeedback == null) {
            return SdkStatus.FAIL;
        }

        // params is the instance actually sent to the target, built through the reflection utility
        // rather than taken from the caller. setDefault runs first so that every field a branch
        // below does not copy (for example, trigger on FB, 3A and 6B, or image on 4D) keeps its
        // default value rather than being left unset.
        Object params = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
        // UserFeedbackのsetDefaultを実行
        mRefUtil.invokeMethod(params, "setDefault", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback", null, null);
        // Only the first matching model branch runs, so the order of the model checks decides
        // which field set is copied. On a model matching none of them, params is sent with only
        // its setDefault values and userFeedback is not read at all. Any NullPointerException
        // inside this block becomes INVALID_PARAM, whether userFeedback itself, one of its nested
        // groups such as pattern or image, or an object returned by a reflected field read was
        // null.
        try {
            // DD
            if (ModelUtil.isDD()) {
                // 内部クラスオブジェクトを取得
                Object success = mRefUtil.invokeGetField(params, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object error = mRefUtil.invokeGetField(params, "error", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object ocrAlert = mRefUtil.invokeGetField(params, "ocrAlert", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object dataSend = mRefUtil.invokeGetField(params, "dataSend", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object trigger = mRefUtil.invokeGetField(params, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

                // The pattern objects are fetched once per group, and the onPeriod, offPeriod and
                // repeatCount values below are written into them as FeedbackPattern fields.
                Object pattern1 = mRefUtil.invokeGetField(success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                Object pattern2 = mRefUtil.invokeGetField(error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                Object pattern3 = mRefUtil.invokeGetField(ocrAlert, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                Object pattern4 = mRefUtil.invokeGetField(trigger, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

                Object successImage = mRefUtil.invokeGetField(success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

                // Enum値を個別設定
                enum_SetField(userFeedback.success.sound, success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.success.soundTone,
                        success,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                mRefUtil.invokeSetField(userFeedback.success.vibrator,
                        success,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                enum_SetField(userFeedback.success.led, success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_Led);
                // DD copies only the save setting of the success image. Every other image field
                // keeps its default.
                enum_SetField(userFeedback.success.image.save, 
                        successImage, 
                        "save",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                        enumUserFeedback_success_Save);
                mRefUtil.invokeSetField(userFeedback.success.pattern.onPeriod,
                        pattern1,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.offPeriod,
                        pattern1,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.repeatCount,
                        pattern1,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.error.sound, error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.error.soundTone,
                        error,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                mRefUtil.invokeSetField(userFeedback.error.vibrator,
                        error,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                enum_SetField(userFeedback.error.led, error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.error.pattern.onPeriod,
                        pattern2,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.offPeriod,
                        pattern2,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.repeatCount,
                        pattern2,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.soundTone,
                        ocrAlert,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.vibrator,
                        ocrAlert,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.sound, ocrAlert, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_SoundType);
                enum_SetField(userFeedback.ocrAlert.led, ocrAlert, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.onPeriod,
                        pattern3,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.offPeriod,
                        pattern3,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.repeatCount,
                        pattern3,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                // resultMode exists only in the OCR alert group, and it is converted with its own
                // enum type.
                enum_SetField(userFeedback.ocrAlert.resultMode, ocrAlert, "resultMode", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_ocrAlert_ResultMode);
                enum_SetField(userFeedback.dataSend.sound, dataSend, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.dataSend.soundTone,
                        dataSend,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                mRefUtil.invokeSetField(userFeedback.dataSend.vibrator,
                        dataSend,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                enum_SetField(userFeedback.dataSend.led, dataSend, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_Led);
                enum_SetField(userFeedback.trigger.sound, trigger, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.trigger.soundTone,
                        trigger,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");
                mRefUtil.invokeSetField(userFeedback.trigger.vibrator,
                        trigger,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");
                enum_SetField(userFeedback.trigger.led, trigger, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.onPeriod,
                        pattern4,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.offPeriod,
                        pattern4,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.repeatCount,
                        pattern4,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
            // 4D
            } else if (ModelUtil.is4D()) {
                // 内部クラスオブジェクトを取得
                Object success = mRefUtil.invokeGetField(params, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object error = mRefUtil.invokeGetField(params, "error", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object ocrAlert = mRefUtil.invokeGetField(params, "ocrAlert", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object dataSend = mRefUtil.invokeGetField(params, "dataSend", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                // 4D copies all five groups but reads no success image object, so no image setting
                // reaches the target on this model.
                Object trigger = mRefUtil.invokeGetField(params, "trigger", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

                Object pattern1 = mRefUtil.invokeGetField(success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                Object pattern2 = mRefUtil.invokeGetField(error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                Object pattern3 = mRefUtil.invokeGetField(ocrAlert, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                Object pattern4 = mRefUtil.invokeGetField(trigger, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");

                // Enum値を個別設定
                enum_SetField(userFeedback.success.sound, success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.success.soundTone,
                        success,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                mRefUtil.invokeSetField(userFeedback.success.vibrator,
                        success,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                enum_SetField(userFeedback.success.led, success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.success.pattern.onPeriod,
                        pattern1,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.offPeriod,
                        pattern1,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.repeatCount,
                        pattern1,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.error.sound, error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.error.soundTone,
                        error,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                mRefUtil.invokeSetField(userFeedback.error.vibrator,
                        error,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                enum_SetField(userFeedback.error.led, error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.error.pattern.onPeriod,
                        pattern2,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.offPeriod,
                        pattern2,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.repeatCount,
                        pattern2,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.soundTone,
                        ocrAlert,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.vibrator,
                        ocrAlert,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.sound, ocrAlert, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_SoundType);
                enum_SetField(userFeedback.ocrAlert.led, ocrAlert, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.onPeriod,
                        pattern3,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.offPeriod,
                        pattern3,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.repeatCount,
                        pattern3,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.ocrAlert.resultMode, ocrAlert, "resultMode", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_ocrAlert_ResultMode);
                enum_SetField(userFeedback.dataSend.sound, dataSend, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.dataSend.soundTone,
                        dataSend,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                mRefUtil.invokeSetField(userFeedback.dataSend.vibrator,
                        dataSend,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                enum_SetField(userFeedback.dataSend.led, dataSend, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_Led);
                enum_SetField(userFeedback.trigger.sound, trigger, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.trigger.soundTone,
                        trigger,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");
                mRefUtil.invokeSetField(userFeedback.trigger.vibrator,
                        trigger,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger");
                enum_SetField(userFeedback.trigger.led, trigger, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.onPeriod,
                        pattern4,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.offPeriod,
                        pattern4,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.trigger.pattern.repeatCount,
                        pattern4,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");

                // FB
            } else if (ModelUtil.isFB()) {
                // 内部クラスオブジェクトを取得
                Object success = mRefUtil.invokeGetField(params, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object error = mRefUtil.invokeGetField(params, "error", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object ocrAlert = mRefUtil.invokeGetField(params, "ocrAlert", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                // FB copies success, error, ocrAlert and dataSend. trigger is not read, so the
                // target keeps its default trigger feedback.
                Object dataSend = mRefUtil.invokeGetField(params, "dataSend", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

                Object pattern1 = mRefUtil.invokeGetField(success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                Object pattern2 = mRefUtil.invokeGetField(error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                Object pattern3 = mRefUtil.invokeGetField(ocrAlert, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");

                Object successImage = mRefUtil.invokeGetField(success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");

                // Enum値を個別設定
                mRefUtil.invokeGetField(params, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

                enum_SetField(userFeedback.success.sound, success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.success.soundTone,
                        success,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                mRefUtil.invokeSetField(userFeedback.success.vibrator,
                        success,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                enum_SetField(userFeedback.success.led, success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.success.pattern.onPeriod,
                        pattern1,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.offPeriod,
                        pattern1,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.repeatCount,
                        pattern1,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                // FB is the only model that copies image quality and illumination. It also copies
                // save and distance. saveSize is left at its default.
                enum_SetField(userFeedback.success.image.save,
                        successImage,
                        "save",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                        enumUserFeedback_success_Save);
                mRefUtil.invokeSetField(userFeedback.success.image.quality,
                        successImage,
                        "quality",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput");
                mRefUtil.invokeSetField(userFeedback.success.image.illumination,
                        successImage,
                        "illumination",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput");
                enum_SetField(userFeedback.success.image.distance,
                        successImage,
                        "distance",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                        enumUserFeedback_success_Distance);
                enum_SetField(userFeedback.error.sound, error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.error.soundTone,
                        error,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                mRefUtil.invokeSetField(userFeedback.error.vibrator,
                        error,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                enum_SetField(userFeedback.error.led, error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.error.pattern.onPeriod,
                        pattern2,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.offPeriod,
                        pattern2,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.repeatCount,
                        pattern2,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.soundTone,
                        ocrAlert,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.vibrator,
                        ocrAlert,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.sound, ocrAlert, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_SoundType);
                enum_SetField(userFeedback.ocrAlert.led, ocrAlert, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.onPeriod,
                        pattern3,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.offPeriod,
                        pattern3,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.repeatCount,
                        pattern3,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.ocrAlert.resultMode, ocrAlert, "resultMode", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_ocrAlert_ResultMode);
                enum_SetField(userFeedback.dataSend.sound, dataSend, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.dataSend.soundTone,
                        dataSend,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                mRefUtil.invokeSetField(userFeedback.dataSend.vibrator,
                        dataSend,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend");
                enum_SetField(userFeedback.dataSend.led, dataSend, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend", enumUserFeedback_Led);
            // 3A
            } else if (ModelUtil.is3A()) {
                // 内部クラスオブジェクトを取得
                Object success = mRefUtil.invokeGetField(params, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object error = mRefUtil.invokeGetField(params, "error", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                // On 3A only success, error and ocrAlert are copied. dataSend, trigger and image
                // are left at their setDefault values.
                Object ocrAlert = mRefUtil.invokeGetField(params, "ocrAlert", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

                mRefUtil.invokeGetField(params, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");

                // On 3A the success and error groups are written as FeedbackParams, and their
                // onPeriod, offPeriod and repeatCount go straight onto the group object, not onto
                // a nested pattern object as on the other models.
                enum_SetField(userFeedback.success.sound,
                        success,
                        "sound",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams",
                        enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.success.soundTone,
                        success,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.success.vibrator,
                        success,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                enum_SetField(userFeedback.success.led, success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.success.pattern.onPeriod,
                        success,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.success.pattern.offPeriod,
                        success,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.success.pattern.repeatCount,
                        success,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");

                enum_SetField(userFeedback.error.sound,
                        error,
                        "sound",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams",
                        enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.error.soundTone,
                        error,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.error.vibrator,
                        error,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                enum_SetField(userFeedback.error.led, error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.error.pattern.onPeriod,
                        error,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.error.pattern.offPeriod,
                        error,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");
                mRefUtil.invokeSetField(userFeedback.error.pattern.repeatCount,
                        error,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams");

                mRefUtil.invokeSetField(userFeedback.ocrAlert.soundTone,
                        ocrAlert,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.vibrator,
                        ocrAlert,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.sound, ocrAlert, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_SoundType);
                enum_SetField(userFeedback.ocrAlert.led, ocrAlert, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_Led);
                // On 3A the OCR alert pattern values are written directly on the ocrAlert object,
                // named as OcrAlert, in the same flat layout as success and error above.
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.onPeriod,
                        ocrAlert,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.offPeriod,
                        ocrAlert,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.repeatCount,
                        ocrAlert,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.resultMode, ocrAlert, "resultMode", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_ocrAlert_ResultMode);
            // 6B
            } else if (ModelUtil.is6B()){
                // 内部クラスオブジェクトを取得
                Object success = mRefUtil.invokeGetField(params, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                Object error = mRefUtil.invokeGetField(params, "error", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                // 6B copies success, error and ocrAlert only. dataSend and trigger keep their
                // setDefault values.
                Object ocrAlert = mRefUtil.invokeGetField(params, "ocrAlert", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                
                Object pattern1 = mRefUtil.invokeGetField(success, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                Object pattern2 = mRefUtil.invokeGetField(error, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error"); 
                Object pattern3 = mRefUtil.invokeGetField(ocrAlert, "pattern", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                
                Object successImage = mRefUtil.invokeGetField(success, "image", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                
                mRefUtil.invokeGetField(params, "success", "com.fendelin.autoid.sdk.scan.scanparams.UserFeedback");
                
                //Enum値を個別設定
                enum_SetField(userFeedback.success.sound, success, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.success.soundTone,
                        success,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                mRefUtil.invokeSetField(userFeedback.success.vibrator,
                        success,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success");
                enum_SetField(userFeedback.success.led, success, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.success.pattern.onPeriod,
                        pattern1,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.offPeriod,
                        pattern1,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.success.pattern.repeatCount,
                        pattern1,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.success.image.save,
                        successImage,
                        "save",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                        enumUserFeedback_success_Save);
                // 6B copies save, saveSize and distance of the success image, but not quality or
                // illumination.
                enum_SetField(userFeedback.success.image.saveSize,
                        successImage,
                        "saveSize",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                        enumUserFeedback_success_SaveSize);
                enum_SetField(userFeedback.success.image.distance,
                        successImage,
                        "distance",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput",
                        enumUserFeedback_success_Distance);
                enum_SetField(userFeedback.error.sound, error, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_SoundType);
                mRefUtil.invokeSetField(userFeedback.error.soundTone,
                        error,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                mRefUtil.invokeSetField(userFeedback.error.vibrator,
                        error,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error");
                enum_SetField(userFeedback.error.led, error, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.error.pattern.onPeriod,
                        pattern2,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.offPeriod,
                        pattern2,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.error.pattern.repeatCount,
                        pattern2,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.soundTone,
                        ocrAlert,
                        "soundTone",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.vibrator,
                        ocrAlert,
                        "vibrator",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert");
                enum_SetField(userFeedback.ocrAlert.sound, ocrAlert, "sound", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_SoundType);
                enum_SetField(userFeedback.ocrAlert.led, ocrAlert, "led", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_Led);
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.onPeriod,
                        pattern3,
                        "onPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.offPeriod,
                        pattern3,
                        "offPeriod",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                mRefUtil.invokeSetField(userFeedback.ocrAlert.pattern.repeatCount,
                        pattern3,
                        "repeatCount",
                        "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackPattern");
                enum_SetField(userFeedback.ocrAlert.resultMode, ocrAlert, "resultMode", "com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert", enumUserFeedback_ocrAlert_ResultMode);
            }
        } catch (NullPointerException e) {
            // UserFeedback内のパラメータがnullの場合はINVALID_PARAMを返す 
            return SdkStatus.INVALID_PARAM;
        }

        // The UserFeedback class object fetched earlier is the parameter type used to find the
        // target's setConfig(UserFeedback) method. Only the fully filled params instance is sent.
        // If a NullPointerException occurred, the method has already returned, so a half-copied
        // configuration is never sent.
        Object status = mRefUtil.invokeMethod(mScanManager,
                "setConfig",
                "com.fendelin.autoid.sdk.scan.ScanManager",
                new Class[] { clsUserfeedback },
                new Object[] { params });
        // The reflected call returns an SdkStatus object from the target's own class, not this
        // package's enum. It is carried across by name() and valueOf(), so every constant name it
        // can return must also exist in the local SdkStatus.
        SdkStatus retEnum = SdkStatus.valueOf((String) mRefUtil.invokeMethod(status, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));

        return retEnum;
    }

}
