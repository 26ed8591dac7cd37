// Stand-in for ML Kit vision-common's input-image logging (ML Kit is served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)), used by
// app/ui/injection/ImageRecognitionMlLambda; only the members it calls.
package com.google.android.gms.internal.mlkit_vision_common;

import android.util.Log;

/** Logs the format and size of an image handed to a detector. */
public final class ImageLogging {
    private ImageLogging() {
    }

    public static void logInputImage(String logger, int format, int source, long startMillis, int height, int width, int byteCount, int rotation) {
        if (Log.isLoggable(logger, Log.VERBOSE)) {
            Log.v(logger, "input image " + width + "x" + height + " format=" + format + " bytes=" + byteCount + " rotation=" + rotation);
        }
    }
}
