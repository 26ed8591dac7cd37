package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

public class Camera {

    /** Camera Type */
    public CameraType cameraType;
    /** Capture Mode */
    public CaptureMode captureMode;
    /** Focus */
    public Focus focus;
    /** Camera Access Other Than Scanner */
    public boolean cameraAccessOtherThanScanner;

    /**
     * インスタンス化したクラスのパラメータへデフォルト値をセットする
     */
    public void setDefault() {
        cameraType = CameraType.REAR;
        captureMode = CaptureMode.NORMAL;
        focus = Focus.AUTO;
        cameraAccessOtherThanScanner = true;

    }
    public enum Focus {
        AUTO,
        NEAR,
        MIDDLE,
        FAR
    }

    public enum CaptureMode {
        NORMAL,
        HIGH_RESOLUTION,
        WIDE_AREA,
        WIDE_AREA_HIGH_SPEED
    }

    public enum CameraType {
        REAR,   // Camera for back
        FRONT   // Camera for front
    }
}
