/*
 * Runs text detection through a Detector and logs each attempt that succeeds or fails with an
 * MlKitException. process times the detect call. logEvent then sends a per-event record through an
 * EventWrapper supplier, queues an aggregated record on a shared executor, and reports start and
 * end times to a metrics logger. The static isFirstRun flag is shared by every instance: a
 * successful detection clears it and release sets it again.
 */
package ondevice.textrecognition;

import common.ImageRecognitionBindingBase;
import common.ContextProvider;

import app.core.WorkerBase;
import compat.LegacyDetector;
import textoptions.ModelSource;
import imaging.InputFrame;

import android.os.SystemClock;

import com.google.android.gms.internal.mlkit_vision_text_common.zzeq;
import com.google.android.gms.internal.mlkit_vision_text_common.zzou;
import com.google.android.gms.internal.mlkit_vision_text_common.zzov;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsb;
import com.google.android.gms.internal.mlkit_vision_text_common.zzub;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuc;
import com.google.android.gms.internal.mlkit_vision_text_common.zzue;
import com.google.mlkit.common.MlKitException;

import java.util.Objects;

import app.text.TextResultBuilder;

public final class OnDeviceTextRecognizer extends WorkerBase {

  public static final LegacyDetector DEFAULT_OPTIONS = new LegacyDetector((byte) 0, 2);
  public static boolean isFirstRun = true;

  public final Detector detector;
  public final zzuc eventLogger;
  public final ModelSource options;
  public final zzue metricsLogger;

  public OnDeviceTextRecognizer(
      zzuc eventLogger,
      Detector detector,
      ModelSource options) {
    super(DEFAULT_OPTIONS);

    Objects.requireNonNull(options);
    this.eventLogger = eventLogger;
    this.detector = detector;
    // metricsLogger is bound to the context from ContextProvider, while the caller supplies
    // eventLogger.
    this.metricsLogger = zzue.zza(ContextProvider.getInstance().getContext());
    this.options = options;
  }

  @Override
  public final synchronized void initialize() throws MlKitException {
    detector.start();
  }

  @Override
  public final synchronized void release() {
    isFirstRun = true;
    detector.release();
  }

  @Override
  public final synchronized Object process(InputFrame image) {
    final long startMs = SystemClock.elapsedRealtime();
    try {
      TextResultBuilder result = detector.detect(image);
      // Logging runs before isFirstRun is cleared, so the first successful call is logged as a
      // first run.
      logEvent(zzou.NO_ERROR, startMs, image);
      isFirstRun = false;
      return result;
    } catch (Exception e) {
      // detect() can throw MlKitException without declaring it; anything else passes through unlogged
      if (!(e instanceof MlKitException)) {
        throw e;
      }
      // Code 14 is reported as MODEL_NOT_DOWNLOADED and any other code as UNKNOWN_ERROR. A failure
      // leaves isFirstRun unchanged.
      logEvent(
          ((MlKitException) e).W == 14 ? zzou.MODEL_NOT_DOWNLOADED : zzou.UNKNOWN_ERROR,
          startMs,
          image);
      throw e;
    }
  }

  public final void logEvent(zzou error, long startMs,
      InputFrame image) {
    // elapsedRealtime is monotonic, so wall-clock changes do not affect the duration.
    final long elapsedMs = SystemClock.elapsedRealtime() - startMs;
    final zzub eventSupplier = new EventWrapper(this, elapsedMs, error, image);
    eventLogger.zzf(eventSupplier, zzov.ON_DEVICE_TEXT_DETECT);

    final Object log = new zzeq()
        .zza(error)
        .zzb(isFirstRun)
        .zzc(new zzsa()
            .zza(zzsb.LATIN_AND_JAPANESE)
            .zzc())
        .zzd();
    final RecognizerRef recognizer = new RecognizerRef(this);
    // The aggregated record is logged on the shared executor, not on the calling thread, and
    // carries this recognizer in a RecognizerRef.
    ImageRecognitionBindingBase.INSTANCE.execute(() -> eventLogger.zzh(zzov.AGGREGATED_ON_DEVICE_TEXT_DETECTION, log, elapsedMs, recognizer));

    final long endMs = System.currentTimeMillis();
    // Start is set back from the wall-clock end: an end of 1,000,000 ms with 250 ms elapsed gives
    // a start of 999,750.
    final long startUtcMs = endMs - elapsedMs;
    final int featureId = this.options.usesThickModel() ? 24318 : 24332;
    metricsLogger.zzc(featureId, error.zza(), startUtcMs, endMs);
  }
}
