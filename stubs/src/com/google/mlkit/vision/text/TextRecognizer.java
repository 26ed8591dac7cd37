/*
 * Stand-in for com.google.mlkit.vision.text.TextRecognizer of ML Kit text recognition, which is served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README).
 */
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

public interface TextRecognizer extends Closeable {

    Task<Text> process(InputImage image);

    @Override
    void close();
}
