/*
 * Watches bitmap frames, those with format -1, passed to a detector and warns when they arrive too
 * fast. It keeps the last five arrival times and gives at most one warning every five seconds.
 */
package camera.detect;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;

import imaging.InputFrame;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

/** Helper class to check frame's format. */
public final class FrameFormatChecker {

  public static final GmsLogger logger = new GmsLogger("StreamingFormatChecker", "");

  public final LinkedList<Long> frameTimestamps = new LinkedList<>();
  /**
   * -1 means no warning has been given yet.
   */
  public long lastWarningTime = -1;

  public FrameFormatChecker() {}

  public final void checkFrame(InputFrame frame) {
    if (frame.format != -1) {
      // Only bitmap frames are checked.
      return;
    }
    long timestamp = SystemClock.elapsedRealtime();
    frameTimestamps.add(timestamp);
    // Keeps at most five timestamps by dropping the oldest.
    if (frameTimestamps.size() > 5) {
      frameTimestamps.removeFirst();
    }

    if (frameTimestamps.size() == 5) {
      // Warn when five bitmap frames arrive within five seconds.
      Long oldestTimestamp = frameTimestamps.peekFirst();
      Preconditions.checkNotNull(oldestTimestamp);
      // For example frames at 0, 1000, 2000, 3000 and 4000 ms span 4000 ms, under 5000, so a
      // warning is given and lastWarningTime becomes 4000. A frame at 5000 also gives a span of
      // 4000 but is only 1000 ms after that warning, so none is given.
      if (timestamp - oldestTimestamp < 5000L) {
        if (lastWarningTime == -1
            || timestamp - lastWarningTime >= TimeUnit.SECONDS.toMillis(5)) {
          lastWarningTime = timestamp;
          // lastWarningTime is updated even when level 5, Log.WARN, is not loggable, so the
          // five-second spacing holds either way.
          if (Log.isLoggable(logger.a, 5)) {
            logger.b(
                "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap"
                    + " object. This is inefficient. Please use YUV_420_888 format for camera2 API"
                    + " or NV21 format for (legacy) camera API and directly pass down the byte array"
                    + " to ML Kit.");
          }
        }
      }
    }
  }
}
