/*
 * Contract for text detection: OnDeviceTextRecognizer calls start from initialize, detect for each
 * frame, and release from its own release.
 */
package ondevice.textrecognition;

import app.text.TextResultBuilder;

import com.google.mlkit.common.MlKitException;

import imaging.InputFrame;

public interface Detector {

  TextResultBuilder detect(InputFrame image);

  void start() throws MlKitException;

  void release();

}
