/*
 * Text recognition client that hands the recognizer and executor to VisionClientBase and reports
 * which optional module features it needs. Each construction logs one ON_DEVICE_TEXT_CREATE event
 * tagged with the thick or thin model type and the LATIN_AND_JAPANESE language group.
 */
package ondevice.textrecognition;

import common.ModuleFeatures;

import app.text.TextRecognizerClient;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.mlkit_vision_text_common.zzot;
import com.google.android.gms.internal.mlkit_vision_text_common.zzov;
import com.google.android.gms.internal.mlkit_vision_text_common.zzow;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsb;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuc;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuf;

import java.util.concurrent.Executor;

import textoptions.ModelSource;
import vision.VisionClientBase;

public final class OptionalFeatureModule extends VisionClientBase implements TextRecognizerClient {

  public final ModelSource options;

  public OptionalFeatureModule(
      OnDeviceTextRecognizer recognizer, Executor executor, zzuc eventLogger, ModelSource options) {
    super(recognizer, executor);
    this.options = options;
    final zzow output = new zzow()
        .zze(options.usesThickModel() ? zzot.TYPE_THICK : zzot.TYPE_THIN)
        .zzh(
            new zzrx()
                .zze(new zzsa()
                    .zza(zzsb.LATIN_AND_JAPANESE)
                    .zzc()).zzf());
    // Logged from the constructor, so each new client emits its create event before any
    // recognition runs.
    eventLogger.zzd(zzuf.zzg(output, 1), zzov.ON_DEVICE_TEXT_CREATE);
  }

  @Override
  public final Feature[] getOptionalFeatures() {
    // Thick options return the shared THICK_MODEL_FEATURES array itself, while thin options get a
    // new one-element array on every call.
    return options.usesThickModel() ? ModuleFeatures.THICK_MODEL_FEATURES : new Feature[] {ModuleFeatures.THIN_MODEL_FEATURE};
  }
}
