/*
 * Builds an OnDeviceTextRecognizer for a ModelSource and picks its detector from the Play services
 * APK version and the model type. The event logger is looked up by the options' logging name. It
 * goes to the recognizer, and also to the detector when that is a TextDetector.
 */
package ondevice.textrecognition;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_text_common.zzuc;
import com.google.android.gms.internal.mlkit_vision_text_common.zzun;

import common.ContextProvider;
import common.InstanceFactory;
import compat.LegacyDetector;
import playservices.ServicesAvailability;
import textoptions.ModelSource;

public final class RecognizerFactory extends InstanceFactory {

  public final ContextProvider provider;

  public RecognizerFactory(ContextProvider provider) {
    this.provider = provider;
  }

  @Override
  public final Object create(Object input) {
    final zzuc eventLogger =
        zzun.zzb(((ModelSource) input).getLoggingName());

    final Detector detector;
    Context context = provider.getContext();
    // Below version 204700000 without the thick model, the legacy detector is used
    if (ServicesAvailability.getApkVersion(context) < 204700000 && !((ModelSource) input).usesThickModel()) {
      detector = new LegacyDetector(context);
    } else {
      detector = new TextDetector(
          context, (ModelSource) input, eventLogger);
    }

    return new OnDeviceTextRecognizer(eventLogger, detector, (ModelSource) input);
  }


}
