/*
 * Adapts a camera2 CaptureResult to the CaptureMetadata interface. Each getter reads one key from
 * the wrapped result and turns the platform's integer constants into the app's state enums or
 * codes. A missing key or an unlisted value gives an UNKNOWN-style fallback. writeExif first runs
 * the interface's default writer, then adds size, orientation, exposure, aperture, ISO, focal
 * length and white balance taken from the same result. Nothing is cached, so every call queries
 * the result again.
 */
package app.listeners;

import static android.hardware.camera2.CameraMetadata.*;

import android.graphics.Rect;
import android.hardware.camera2.CaptureResult;

import camera.AeState;
import camera.AfState;
import camera.AwbState;
import camera.CaptureMetadata;
import camera.CaptureTags;
import exif.ExifDataBuilder;

import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class CaptureResultMetadata implements CaptureMetadata {
    public final CaptureTags owner;
    public final CaptureResult captureResult;

    public CaptureResultMetadata(CaptureTags owner, CaptureResult captureResult) {
        this.owner = owner;
        this.captureResult = captureResult;
    }

    @Override
    public final CaptureTags getOwner() {
        return owner;
    }

    @Override
    public final long getTimestamp() {
        Long time = captureResult.get(CaptureResult.SENSOR_TIMESTAMP);
        // Returns -1 when the result has no sensor timestamp, so callers must treat a negative
        // value as missing rather than as a time.
        return time == null ? -1L : time;
    }

    @Override
    public final AwbState getAwbState() {
        Integer awbState = captureResult.get(CaptureResult.CONTROL_AWB_STATE);
        if (awbState == null) return AwbState.UNKNOWN;
        // SEARCHING is reported as METERING. Any value outside the four listed constants gives
        // UNKNOWN, as does a missing key.
        switch (awbState) {
            case CONTROL_AWB_STATE_INACTIVE: return AwbState.INACTIVE;
            case CONTROL_AWB_STATE_SEARCHING: return AwbState.METERING;
            case CONTROL_AWB_STATE_CONVERGED: return AwbState.CONVERGED;
            case CONTROL_AWB_STATE_LOCKED: return AwbState.LOCKED;
            default: return AwbState.UNKNOWN;
        }
    }

    @Override
    public final int getFlashState() {
        Integer flashState = captureResult.get(CaptureResult.FLASH_STATE);
        // A missing flash state and any unlisted value both give 1. UNAVAILABLE and CHARGING share
        // 2, READY gives 3, and FIRED and PARTIAL share 4.
        if (flashState == null) return 1;
        switch (flashState) {
            case FLASH_STATE_UNAVAILABLE:
            case FLASH_STATE_CHARGING: return 2;
            case FLASH_STATE_READY: return 3;
            case FLASH_STATE_FIRED:
            case FLASH_STATE_PARTIAL: return 4;
        }
        return 1;
    }

    @Override
    public final AeState getAeState() {
        Integer aeState = captureResult.get(CaptureResult.CONTROL_AE_STATE);
        if (aeState == null) return AeState.UNKNOWN;
        switch (aeState) {
            case CONTROL_AE_STATE_INACTIVE: return AeState.INACTIVE;
            // PRECAPTURE is folded into SEARCHING, so callers cannot tell a precapture sequence
            // apart from ordinary metering.
            case CONTROL_AE_STATE_SEARCHING:
            case CONTROL_AE_STATE_PRECAPTURE: return AeState.SEARCHING;
            case CONTROL_AE_STATE_CONVERGED: return AeState.CONVERGED;
            case CONTROL_AE_STATE_LOCKED: return AeState.LOCKED;
            case CONTROL_AE_STATE_FLASH_REQUIRED: return AeState.FLASH_REQUIRED;
        }
        return AeState.UNKNOWN;
    }

    @Override
    public final void writeExif(ExifDataBuilder exifData) {
        // The interface's default writer runs first, so the result-specific tags below are written
        // after it.
        CaptureMetadata.super.writeExif(exifData);
        final CaptureResult captureResult = this.captureResult;
        // The builder's attribute list is fetched once and passed to every setAttribute call
        // below.
        final ArrayList attributes = exifData.attributes;

        // Width and Height
        final Rect cropRect = captureResult.get(CaptureResult.SCALER_CROP_REGION);
        // Width and height come from the scaler crop region, not from the output image size. If
        // the key is absent, neither tag is written.
        if (cropRect != null) {
            exifData.setAttribute("ImageWidth", String.valueOf(cropRect.width()), attributes);
            exifData.setAttribute("ImageLength", String.valueOf(cropRect.height()), attributes);
        }

        // Orientation
        try {
            // A BufferUnderflowException from this block is swallowed. Only the orientation is
            // skipped, and the tags after it are still written.
            final Integer jpegOrientation = captureResult.get(CaptureResult.JPEG_ORIENTATION);
            if (jpegOrientation != null) {
                exifData.setOrientationDegrees(jpegOrientation);
            }
        } catch (BufferUnderflowException e) {
            // Swallow
        }

        // Exposure Time
        final Long exposureTime = captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        if (exposureTime != null) {
            // Nanoseconds are divided by the number of nanoseconds in a second to give decimal
            // seconds; for example, 33,333,333 ns becomes 0.033333333.
            exifData.setAttribute("ExposureTime",
                    String.valueOf((double) exposureTime / TimeUnit.SECONDS.toNanos(1)), attributes);
        }

        // FNumber
        final Float aperture = captureResult.get(CaptureResult.LENS_APERTURE);
        if (aperture != null) {
            // The aperture float is written as its decimal string, so 1.8f gives "1.8".
            exifData.setAttribute("FNumber", String.valueOf(aperture), attributes);
        }

        // ISO
        final Integer iso = captureResult.get(CaptureResult.SENSOR_SENSITIVITY);
        if (iso != null) {
            int adjustedIso = iso;
            // The boost is a percentage: ISO 400 with a boost of 150 gives (int)(400 * 1.5) = 600.
            // A boost of 100 leaves the value unchanged, and a missing boost leaves the raw ISO.
            final Integer postRawSensitivityBoost =
                    captureResult.get(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST);
            if (postRawSensitivityBoost != null) {
                adjustedIso = (int) (adjustedIso * (postRawSensitivityBoost / 100f));
            }
            exifData.setAttribute("SensitivityType", String.valueOf(3), attributes);
            // The value is capped at 65535, so an adjusted 80000 is written as 65535.
            exifData.setAttribute("PhotographicSensitivity", String.valueOf(Math.min(65535, adjustedIso)), attributes);
        }

        // Focal Length
        final Float focalLengthMm = captureResult.get(CaptureResult.LENS_FOCAL_LENGTH);
        if (focalLengthMm != null) {
            // Focal length is stored as a rational in thousandths, truncated toward zero; 4.5 mm
            // gives "4500/1000".
            final long exifFocalLength = (long) (1000 * focalLengthMm);
            exifData.setAttribute("FocalLength", exifFocalLength + "/1000", attributes);
        }

        // White Balance
        final Integer awbMode = captureResult.get(CaptureResult.CONTROL_AWB_MODE);
        if (awbMode != null) {
            String exifWhiteBalance = null;
            // Only whether the mode is OFF matters. OFF passes 2 and every other mode passes 1 to
            // ModelBinder.ordinalOf. An ordinal of 0 or 1 is written as that digit, and any other
            // ordinal leaves the value null.
            switch (ModelBinder.ordinalOf(
                    awbMode == CONTROL_AWB_MODE_OFF ? 2 : 1)) {
                case 0:
                    exifWhiteBalance = String.valueOf(0);
                    break;
                case 1:
                    exifWhiteBalance = String.valueOf(1);
                    break;
            }
            exifData.setAttribute("WhiteBalance", exifWhiteBalance, attributes);
        }
    }

    @Override
    public final CaptureResult getCaptureResult() {
        return captureResult;
    }

    @Override
    public final AfState getAfState() {
        Integer afState = captureResult.get(CaptureResult.CONTROL_AF_STATE);
        if (afState == null) return AfState.UNKNOWN;
        // Passive and active scans both report SCANNING. A missing key or any unlisted AF value
        // gives UNKNOWN.
        switch (afState) {
            case CONTROL_AF_STATE_INACTIVE: return AfState.INACTIVE;
            case CONTROL_AF_STATE_PASSIVE_SCAN:
            case CONTROL_AF_STATE_ACTIVE_SCAN: return AfState.SCANNING;
            case CONTROL_AF_STATE_PASSIVE_FOCUSED: return AfState.PASSIVE_FOCUSED;
            case CONTROL_AF_STATE_FOCUSED_LOCKED: return AfState.LOCKED_FOCUSED;
            case CONTROL_AF_STATE_NOT_FOCUSED_LOCKED: return AfState.LOCKED_NOT_FOCUSED;
            case CONTROL_AF_STATE_PASSIVE_UNFOCUSED: return AfState.PASSIVE_NOT_FOCUSED;
        }
        return AfState.UNKNOWN;
    }
}
