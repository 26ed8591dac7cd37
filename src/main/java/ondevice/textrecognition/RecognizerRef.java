package ondevice.textrecognition;

/** Holds the OnDeviceTextRecognizer that is passed along with the aggregated detection log. */
public final class RecognizerRef {
  /**
   * Set once at construction and never changed.
   */
  public final OnDeviceTextRecognizer recognizer;

  public RecognizerRef(OnDeviceTextRecognizer recognizer) {
    this.recognizer = recognizer;
  }
}
