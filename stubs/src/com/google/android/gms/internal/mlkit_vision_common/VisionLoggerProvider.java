// Stand-in for ML Kit vision-common's internal logger lookup (ML Kit is served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)), used by
// app/ui/injection/ImageRecognitionMlLambda; only the members it calls.
package com.google.android.gms.internal.mlkit_vision_common;

/** Hands out the ML Kit logger of a component. */
public final class VisionLoggerProvider {
    private VisionLoggerProvider() {
    }

    public static String getLogger(String component) {
        return component;
    }
}
